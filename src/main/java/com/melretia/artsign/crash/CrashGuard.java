package com.melretia.artsign.crash;

import android.os.Looper;

/**
 * Installs a default uncaught-exception handler that routes each exception to a
 * {@link CrashCallback} instead of the platform handler (which would kill the process).
 */
public final class CrashGuard {

    private static boolean installed;

    private CrashGuard() {
    }

    /**
     * Only the first call installs; later calls are ignored. A hook that throws hands its
     * exception to the handler that was the default before install.
     */
    public static synchronized void install(final CrashCallback callback) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    callback.onIntercept();
                    callback.onUncaughtException(t, e);
                    Looper main = Looper.getMainLooper();
                    if (main != null && t == main.getThread()) {
                        callback.onBlackScreen(e);
                    } else {
                        callback.onCaughtException(e);
                    }
                } catch (Throwable hookError) {
                    if (previous != null) {
                        previous.uncaughtException(t, hookError);
                    }
                }
            }
        });
    }
}
