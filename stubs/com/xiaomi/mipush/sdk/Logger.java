// Stand-in for Xiaomi push's logger setting (com.xiaomi.mipush.sdk.Logger): keeps the app's sink.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        // Kept but never written to, unlike the real SDK's log.
        logger = newLogger;
    }
}
