/*
 * Logs errors under a tag fixed when the Logger is created; a null message is logged as the text
 * null.
 */
package dorrenex.util;

import android.util.Log;

/**
 * Logs through a logger named by its tag: {@code LogUtil.loggerForTag(TAG).error(msg)}.
 */
public class LogUtil {

    public static Logger loggerForTag(String tag) {
        return new Logger(tag);
    }

    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void error(String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
