/*
 * Keeps one app-wide value, the time of the last version check, in private preferences behind a
 * singleton built on first use. Callers read it with getLastCheckVersionTime and store it with
 * setLastCheckVersionTime.
 */
package cn.com.pelnotor.kanyu.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * App-wide values kept across starts, in the private app_data preferences.
 */
public class AppData {
    private static final String LAST_CHECK_VERSION_TIME = "lastCheckVersionTime";
    private static AppData instance;
    private final SharedPreferences preferences;

    private AppData(Context context) {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads asking at once still build only one instance. It uses
     * MainApplication.getInstance() as the context.
     */
    public static synchronized AppData getInstance() {
        if (instance == null) {
            instance = new AppData(MainApplication.getInstance());
        }
        return instance;
    }

    /**
     * When the server was last asked for a newer version, 0 if never.
     */
    public long getLastCheckVersionTime() {
        return preferences.getLong(LAST_CHECK_VERSION_TIME, 0L);
    }

    public void setLastCheckVersionTime(long time) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a get right after returns it.
        preferences.edit().putLong(LAST_CHECK_VERSION_TIME, time).apply();
    }
}
