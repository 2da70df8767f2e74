// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.Logger): only the members this app calls. It
// keeps the app's logger; MiPushClient writes its log lines there.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        }
    }
}
