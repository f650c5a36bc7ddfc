/*
 * Process-wide static store for six levels of WikiTree lists that the drill-down screens read as
 * breadcrumbs and write as selected paths. Each clearFromLevelN empties level N and every level
 * below it. Setters for levels 1 to 5 clear and copy into the existing list, while setLevel6Trees
 * swaps the reference. findByName scans a private top-level cache by name.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.WikiTree;

/**
 * 数据加载
 * 主要用处：
 * 1.缓存数据
 * 2.持有级联选择一系列适配器中的数据内容
 *
 */
public class PlantTreeDataManagerFromNet {

    private static final String TAG = PlantTreeDataManagerFromNet.class.getSimpleName();
    // Singleton
    private static PlantTreeDataManagerFromNet instance;
    private static final Object instanceLock = new Object();


    private static final Object cacheLock = new Object();

    /**
     * Lists to cache cascading selector data
     */
    public static List<WikiTree> level1Trees = new ArrayList<>(); // 门類列表
    public static List<WikiTree> level2Trees = new ArrayList<>(); // 綱列表
    public static List<WikiTree> level3Trees = new ArrayList<>(); // 目列表
    public static List<WikiTree> level4Trees = new ArrayList<>(); // 科列表
    public static List<WikiTree> level5Trees = new ArrayList<>(); // 属列表
    public static List<WikiTree> level6Trees = new ArrayList<>(); // 种列表


    /**
     * 清空该级别及其以下所有级别的数据
     */
    public static void clearFromLevel1() {
        // The chain runs downward, so clearing level 1 empties all six lists.
        level1Trees.clear();
        clearFromLevel2();
    }

    public static void clearFromLevel2() {
        level2Trees.clear();
        clearFromLevel3();
    }

    public static void clearFromLevel3() {
        level3Trees.clear();
        clearFromLevel4();
    }

    public static void clearFromLevel4() {
        level4Trees.clear();
        clearFromLevel5();
    }

    public static void clearFromLevel5() {
        level5Trees.clear();
        clearLevel6();
    }

    public static void clearLevel6() {
        level6Trees.clear();
    }

    public static void setLevel1Trees(List<WikiTree> level1Beans) {
        PlantTreeDataManagerFromNet.level1Trees.clear();
        PlantTreeDataManagerFromNet.level1Trees.addAll(level1Beans);
    }

    public static void setLevel2Trees(List<WikiTree> level2Beans) {
        PlantTreeDataManagerFromNet.level2Trees.clear();
        PlantTreeDataManagerFromNet.level2Trees.addAll(level2Beans);
    }

    public static void setLevel3Trees(List<WikiTree> beans){
        // Clears before copying, so each selected path replaces the previous one rather than
        // adding to it.
        PlantTreeDataManagerFromNet.level3Trees.clear();
        PlantTreeDataManagerFromNet.level3Trees.addAll(beans);
    }

    public static void setLevel4Trees(List<WikiTree> level4Beans) {
        PlantTreeDataManagerFromNet.level4Trees.clear();
        PlantTreeDataManagerFromNet.level4Trees.addAll( level4Beans);
    }

    public static void setLevel5Trees(List<WikiTree> level5Beans) {
        PlantTreeDataManagerFromNet.level5Trees.clear();
        PlantTreeDataManagerFromNet.level5Trees.addAll( level5Beans);
    }

    public static void setLevel6Trees(List<WikiTree> level6Beans) {
        // Stores the caller's list itself instead of copying into the existing one, so references
        // from earlier getLevel6Trees calls keep the old list.
        PlantTreeDataManagerFromNet.level6Trees = level6Beans;
    }

    public static PlantTreeDataManagerFromNet getInstance() {

        if (instance == null) {
            // Double-checked creation: the inner check stops two threads from both building an
            // instance.
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PlantTreeDataManagerFromNet();
                }
                return instance;
            }
        }

        return instance;
    }

    private static List<WikiTree> cachedTree = new ArrayList<>();

    private PlantTreeDataManagerFromNet() {

    }

    public static List<WikiTree> getLevel1Trees() {
        return level1Trees;
    }

    public static List<WikiTree> getLevel2Trees() {
        return level2Trees;
    }

    public static List<WikiTree> getLevel3Trees() {
        return level3Trees;
    }

    public static List<WikiTree> getLevel4Trees() {
        return level4Trees;
    }

    public static List<WikiTree> getLevel5Trees() {
        return level5Trees;
    }

    public static List<WikiTree> getLevel6Trees() {
        return level6Trees;
    }


    public WikiTree findByName(String name, Context context){
        // Returns the first top-level node whose name equals name, or null. The context argument
        // is not used.
        for(WikiTree plantTree : cachedTree){
            if(plantTree.getName().equals(name)){
                return plantTree;
            }
        }
        return null;
    }

}
