/*
 * Holds shared static millisecond timestamps for periodic jobs, plus one two-hour timeout test
 * that works for any of them. A timestamp of 0 makes isTimedOut return true, because the current
 * time is far more than two hours past the epoch. The reset methods therefore force the matching
 * jobs to count as due.
 */
package cn.com.pelnotor.kanyu.manager;

public class ServiceTimerManager {

    private static final long TIMEOUT_MS = 2 * 3600 * 1000;//超时时间，单位毫秒/MILLISECONDS，2hrs

    public static long lastSyncTime;
    public static long lastPingTime;
    public static long lastHeartbeatTime;
    public static long lastCheckTime;
    public static long lastUploadTime;
    public static long lastReportTime;
    public static long lastCleanTime;
    public static long lastBackupTime;
    public static long lastRefreshTime;
    public static long lastPollTime;
    public static long lastAccessTime;
    public static long lastExpireTime;
    public static long lastSaveTime;

    /**
     * Zeros ten of the timestamps; lastPollTime, lastExpireTime and lastSaveTime keep their
     * values.
     */
    public static void resetAll() {
        lastSyncTime = 0;
        lastPingTime = 0;
        lastHeartbeatTime = 0;

        lastCheckTime = 0;
        lastUploadTime = 0;
        lastReportTime = 0;

        lastCleanTime = 0;
        lastBackupTime = 0;
        lastRefreshTime = 0;
        lastAccessTime = 0;
    }

    public static void resetPollTime() {
        lastPollTime = 0;
    }


    public static void resetCheckUploadReport() {
        lastCheckTime = 0;
        lastUploadTime = 0;
        lastReportTime = 0;
    }

    public static void resetCheckTime() {
        lastCheckTime = 0;
    }

    public static void resetUploadTime() {
        lastUploadTime = 0;
    }

    public static void resetReportTime() {
        lastReportTime = 0;
    }
    public static void resetCleanTime() {
        lastCleanTime = 0;
    }

    /**
     * A lastTime exactly 7,200,000 ms ago returns true because of >=, while one 7,199,999 ms ago
     * returns false.
     */
    public static boolean isTimedOut(final long lastTime) {
        return System.currentTimeMillis() - lastTime >= TIMEOUT_MS;
    }

}
