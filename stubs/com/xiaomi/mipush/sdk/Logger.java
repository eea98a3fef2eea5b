package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's log setup: keeps the app's logger.

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    private Logger() {
    }

    /**
     * Keeps the logger; the stand-in has nothing to log.
     */
    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
