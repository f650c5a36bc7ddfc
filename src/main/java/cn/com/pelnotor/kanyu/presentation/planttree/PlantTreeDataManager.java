/*
 * Process-wide static store for six levels of plant classification lists, plus a lazily parsed
 * tree read from the "tree.json" asset. Each clearFromLevelN empties level N and then calls the
 * next one, so every level below is cleared too. The level 1, 2, 4 and 5 setters copy into the
 * existing list, addLevel3Beans appends, and setLevel6Beans swaps the reference. getAllTrees and
 * findByName parse the asset on first need, turning nested JSON objects into
 * PlantClassificationBean trees through parseTree.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;

import cn.com.pelnotor.kanyu.data.planttree.PlantClassificationBean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据加载
 * 主要用处：
 * 1.缓存数据
 * 2.持有级联选择一系列适配器中的数据内容
 *
 */
public class PlantTreeDataManager {

    private static final String TAG = PlantTreeDataManager.class.getSimpleName();
    // Singleton
    private static PlantTreeDataManager instance;
    private static final Object instanceLock = new Object();



    /**
     * Guards the asset load in getAllTrees so that only one thread parses the file.
     */
    private static final Object cacheLock = new Object();

    /**
     * Lists to cache cascading selector data
     */
    public static List<PlantClassificationBean> level1Beans = new ArrayList<>(); // 门類列表
    public static List<PlantClassificationBean> level2Beans = new ArrayList<>(); // 綱列表
    public static List<PlantClassificationBean> level3Beans = new ArrayList<>(); // 目列表
    public static List<PlantClassificationBean> level4Beans = new ArrayList<>(); // 科列表
    public static List<PlantClassificationBean> level5Beans = new ArrayList<>(); // 属列表
    public static List<PlantClassificationBean> level6Beans = new ArrayList<>(); // 种列表


    /**
     * 清空该级别及其以下所有级别的数据
     */
    public static void clearFromLevel1() {
        // The chain runs downward, so clearing level 1 empties all six lists.
        level1Beans.clear();
        clearFromLevel2();
    }

    public static void clearFromLevel2() {
        level2Beans.clear();
        clearFromLevel3();
    }

    public static void clearFromLevel3() {
        level3Beans.clear();
        clearFromLevel4();
    }

    public static void clearFromLevel4() {
        level4Beans.clear();
        clearFromLevel5();
    }

    public static void clearFromLevel5() {
        level5Beans.clear();
        clearLevel6();
    }

    public static void clearLevel6() {
        level6Beans.clear();
    }

    public static List<PlantClassificationBean> getLevel1Beans() {
        return level1Beans;
    }

    public static List<PlantClassificationBean> getLevel2Beans() {
        return level2Beans;
    }

    public static List<PlantClassificationBean> getLevel3Beans() {
        return level3Beans;
    }

    public static List<PlantClassificationBean> getLevel4Beans() {
        return level4Beans;
    }

    public static List<PlantClassificationBean> getLevel5Beans() {
        return level5Beans;
    }

    public static List<PlantClassificationBean> getLevel6Beans() {
        return level6Beans;
    }

    /**
     * Clears and copies into the same list object, so references fetched earlier through the
     * getters see the new contents.
     */
    public static void setLevel1Beans(List<PlantClassificationBean> level1Beans) {
        PlantTreeDataManager.level1Beans.clear();
        PlantTreeDataManager.level1Beans.addAll(level1Beans);
    }

    public static void setLevel2Beans(List<PlantClassificationBean> level2Beans) {
        PlantTreeDataManager.level2Beans.clear();
        PlantTreeDataManager.level2Beans.addAll(level2Beans);
    }

    /**
     * Appends without clearing, so repeated calls accumulate entries until clearFromLevel3 or a
     * higher clear runs.
     */
    public static void addLevel3Beans(List<PlantClassificationBean> beans){
        PlantTreeDataManager.level3Beans.addAll(beans);
    }

    public static void setLevel4Beans(List<PlantClassificationBean> level4Beans) {
        PlantTreeDataManager.level4Beans.clear();
        PlantTreeDataManager.level4Beans.addAll( level4Beans);
    }

    public static void setLevel5Beans(List<PlantClassificationBean> level5Beans) {
        PlantTreeDataManager.level5Beans.clear();
        PlantTreeDataManager.level5Beans.addAll( level5Beans);
    }

    public static void setLevel6Beans(List<PlantClassificationBean> level6Beans) {
        // Replaces the reference instead of copying. The caller's list becomes the stored one, and
        // a later clearLevel6 empties that list.
        PlantTreeDataManager.level6Beans = level6Beans;
    }

    public static PlantTreeDataManager getInstance() {

        // Double-checked creation: the unsynchronized check skips the lock once the instance
        // exists, and the check inside the lock prevents two instances.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PlantTreeDataManager();
                }
                return instance;
            }
        }

        return instance;
    }

    /**
     * Stays null until the first load. A failed load leaves it as an empty list.
     */
    private static List<PlantClassificationBean> cachedTree;

    private PlantTreeDataManager() {

    }


    // 对象值为子节点，否则键为id、值为名称
    private List<PlantClassificationBean> parseTree(JsonObject object) {
        // Each JSON entry becomes one bean. An object value makes the key the name and its
        // contents the children, parsed recursively. Any other value makes the key a long id and
        // the value the name. For example, {"Rosaceae":{"101":"Rosa"}} yields one bean named
        // "Rosaceae" with a single child of id 101 named "Rosa".
        List<PlantClassificationBean> list = new ArrayList<>();
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            PlantClassificationBean planti = new PlantClassificationBean();
            try {
                // getAsJsonObject throws when the value is not an object, which sends control to
                // the leaf branch in the catch.
                JsonObject element = object.getAsJsonObject(entry.getKey());
                planti.setName(entry.getKey());
                planti.setChildren(parseTree(element));
            } catch (Exception e) {
                // A non-numeric key with a primitive value throws NumberFormatException here. That
                // exception escapes parseTree and ends the whole load in loadTreeFromAssets.
                planti.setId(Long.parseLong(entry.getKey()));
                planti.setName(entry.getValue().getAsString());
            }

            list.add(planti);
        }
        return list;
    }

    private void loadTreeFromAssets(Context context) {
        // Set before reading, so any failure leaves an empty list rather than null.
        cachedTree = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        InputStreamReader isr = null;
        try {

            InputStream inputStream = context.getAssets().open("tree.json");
            isr = new InputStreamReader(inputStream, "UTF-8");

            BufferedReader bfr = new BufferedReader(isr);

            while ((line = bfr.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing tolerates because
                // newlines are only whitespace between tokens.
                stringBuilder.append(line);
            }

            isr.close();
            JsonObject jsonObject = new JsonParser().parse(stringBuilder.toString()).getAsJsonObject();
            cachedTree = parseTree(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(TAG, "e = " + e.toString());
        }finally {
            if(isr !=null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public PlantClassificationBean findByName(String name, Context context){
        // Loads only when the cache is null, so after a failed load (empty list) this method does
        // not retry.
        if(cachedTree == null){
           this.loadTreeFromAssets(context);
        }
        // Only top-level nodes are searched. The first name match wins, and null is returned when
        // nothing matches.
        for(PlantClassificationBean plantTree : cachedTree){
            if(plantTree.getName().equals(name)){
                return plantTree;
            }
        }
        return null;
    }

    public List<PlantClassificationBean> getAllTrees(Context context) {
        // Fast path without locking. An empty cache counts as not loaded, so a failed load is
        // retried under the lock.
        if (cachedTree != null && cachedTree.size() != 0) {
            return cachedTree;
        }

        synchronized (cacheLock) {
            if (cachedTree == null || cachedTree.size() == 0) {
                this.loadTreeFromAssets(context);
            }
            return cachedTree;
        }
    }


}
