/*
 * Static helpers that write a message to the Android log at debug, info, warn or error level under
 * the caller's tag; log, d and debug all log at debug level, and logInfo logs at info. Messages go
 * through String.valueOf, so a null one is logged as the text null. loggerForTag binds a tag once,
 * and its Logger offers only error.
 */
package common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by the app and the maker's libraries.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static Logger loggerForTag(String tag) {
        return new Logger(tag);
    }

    /**
     * Logger bound to one tag.
     */
    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void error(String msg) {
            LogUtil.error(tag, msg);
        }
    }
}
