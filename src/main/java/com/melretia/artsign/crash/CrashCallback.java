package com.melretia.artsign.crash;

/**
 * Hooks called by {@link CrashGuard} for an exception no code caught.
 */
public abstract class CrashCallback {

    /**
     * The guard has taken over an uncaught exception; called first, before the other hooks.
     */
    protected abstract void onIntercept();

    /**
     * Every uncaught exception, with the thread it ended.
     */
    protected abstract void onUncaughtException(Thread t, Throwable e);

    /**
     * An exception on a background thread: that thread has ended, the app goes on.
     */
    protected abstract void onCaughtException(Throwable e);

    /**
     * An exception on the main thread: its message loop is gone, so the screen would stay
     * black or frozen.
     */
    protected abstract void onBlackScreen(Throwable e);
}
