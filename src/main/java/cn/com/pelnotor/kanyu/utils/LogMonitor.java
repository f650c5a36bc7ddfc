/*
 * Detects main-thread stalls. startMonitor schedules a dump of the main thread's stack on a
 * background HandlerThread 20 ms later, and cancelMonitor removes that pending dump. If
 * cancelMonitor does not follow within the threshold, the stack is logged at error level.
 */
package cn.com.pelnotor.kanyu.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * 主线程超时未取消时打印主线程堆栈
 */

public class LogMonitor {

    /**
     * Delay in milliseconds before an uncancelled start logs the stack.
     */
    private static final long STALL_THRESHOLD_MS = 20;

    private HandlerThread thread;
    private Handler handler;

    private static LogMonitor instance = new LogMonitor();
    private static Runnable stackDumpTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder stackInfoSb = new StringBuilder();
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                // Writes one stack frame per line, listed from the innermost frame outward.
                stackInfoSb.append(stackTraceElement.toString() + "\n");
            }
            Log.e("TAG",stackInfoSb.toString());
        }
    };

    /**
     * Runs when the static instance is initialised, so the background thread exists before
     * getInstance returns.
     */
    private LogMonitor() {
        thread = new HandlerThread("log");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static LogMonitor getInstance() {
        return instance;
    }

    public void cancelMonitor() {
        handler.removeCallbacks(stackDumpTask);
    }

    public void startMonitor() {
        handler.postDelayed(stackDumpTask, STALL_THRESHOLD_MS);
    }
}
