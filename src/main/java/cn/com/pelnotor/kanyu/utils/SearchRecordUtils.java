/*
 * Keeps the search history in DataCenter as a JSON string list, newest first and at most ten
 * entries. Every method reads the whole list, changes it and writes it back as JSON.
 */
package cn.com.pelnotor.kanyu.utils;

import android.text.TextUtils;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordUtils {

    /**
     * 清空搜索记录
     */
    public static void clearSearchHistory() {
        // getSearchHistory reads this empty string back as an empty list.
        DataCenter.getInstance().setSearchRecord("");
    }

    /**
     * 获取搜索历史记录
     *
     * @return 返回搜索历史
     */
    public static List<String> getSearchHistory() {
        String searchRecordJson = DataCenter.getInstance().getSearchRecord();
        Gson gson = new Gson();
        List<String> searchRecordList = new ArrayList<>();
        if (!TextUtils.isEmpty(searchRecordJson)) {
            // The null checks in the methods below cover Gson returning null, as it does for the
            // JSON text null.
            searchRecordList = gson.fromJson(searchRecordJson, new TypeToken<List<String>>() {
            }.getType());
        }
        return searchRecordList;
    }


    /**
     * 功能：移除搜索记录
     */
    public static boolean removeSearchRecordAt(int position) {
        List<String> searchRecordList = getSearchHistory();
        // An out-of-range position leaves the store untouched and returns false.
        if (searchRecordList != null && searchRecordList.size() > 0 && position >= 0 && position < searchRecordList.size()) {
            searchRecordList.remove(position);
            DataCenter.getInstance().setSearchRecord(new Gson().toJson(searchRecordList));
            return true;
        }
        return false;
    }

    /**
     * 移除搜索记录
     *
     * @param text 关键字
     */
    public static boolean removeSearchRecord(String text) {
        List<String> searchRecordList = getSearchHistory();
        // List.remove(Object) drops only the first equal entry, and addSearchRecord keeps entries
        // unique.
        if (searchRecordList != null && searchRecordList.size() > 0 && searchRecordList.contains(text)) {
            searchRecordList.remove(text);
            DataCenter.getInstance().setSearchRecord(new Gson().toJson(searchRecordList));
            return true;
        }
        return false;
    }

    /**
     * 功能：添加搜索记录
     */
    public static void addSearchRecord(String text) {
        // Empty or null text is ignored and nothing is written.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> searchRecordList = getSearchHistory();
        if (searchRecordList == null) {
            searchRecordList = new ArrayList<>();
            searchRecordList.add(0, text);
        } else {
            // A repeated term moves to the front without changing the count, so no trimming is
            // needed.
            if (searchRecordList.contains(text)) {
                searchRecordList.remove(text);
                searchRecordList.add(0, text);
            } else {
                searchRecordList.add(0, text);
                // With ten stored entries the new one makes eleven, and index 10, the oldest, is
                // dropped.
                if (searchRecordList.size() > 10) {
                    searchRecordList.remove(10);
                }
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(searchRecordList);
        DataCenter.getInstance().setSearchRecord(json);
    }
}
