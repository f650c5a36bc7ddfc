/*
 * Keeps a short list of recently opened plant names in a singleton. The constructor loads the
 * stored JSON array once, and every add rewrites the whole array. getInstance needs a context the
 * first time and ignores it on later calls. getList hands out the list that add changes, so
 * callers see each add at once.
 */
package cn.com.pelnotor.kanyu.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The plant entries the user opened last, newest first, kept as JSON in the private
 * baike_history preferences. Each entry is {"name": ..., "time": ...}.
 */
public class BaikeHistory {
    private static final String KEY_LIST = "list";
    private static final String KEY_NAME = "name";
    private static final String KEY_TIME = "time";
    /**
     * As many as the encyclopedia page shows.
     */
    private static final int MAX_SIZE = 6;

    private static BaikeHistory instance;
    private final SharedPreferences preferences;
    /**
     * Parsed entries are held in memory so add can search and reorder them without parsing the
     * stored string again.
     */
    private final List<JSONObject> list = new ArrayList<>();

    private BaikeHistory(Context context) {
        preferences = context.getSharedPreferences("baike_history", Context.MODE_PRIVATE);
        // A missing key reads as "[]" and gives an empty history. A bad element makes the catch
        // clear the whole list, including entries already read.
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
    }

    public static synchronized BaikeHistory getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds on to the
            // caller's activity.
            instance = new BaikeHistory(context.getApplicationContext());
        }
        return instance;
    }

    public static String getName(JSONObject entry) {
        // optString gives "" for an entry without a name instead of throwing.
        return entry.optString(KEY_NAME);
    }

    /**
     * The entries, newest first.
     */
    public List<JSONObject> getList() {
        return list;
    }

    /**
     * Puts name first; an earlier entry with the same name moves up, and the oldest beyond
     * MAX_SIZE is dropped.
     */
    public synchronized void add(String name) {
        // Walks backwards so that removing index i does not shift indices still to be checked.
        // Every copy of name goes, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (name.equals(getName(list.get(i)))) {
                list.remove(i);
            }
        }
        JSONObject entry = new JSONObject();
        try {
            entry.put(KEY_NAME, name);
            entry.put(KEY_TIME, System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        list.add(0, entry);
        // Trims from the tail, the oldest end. With six stored and a new name, the list briefly
        // holds seven and the last one is removed, leaving six.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        // The whole list is saved as one JSON string each time, and the constructor parses it back
        // on the next start.
        preferences.edit().putString(KEY_LIST, new JSONArray(list).toString()).apply();
    }
}
