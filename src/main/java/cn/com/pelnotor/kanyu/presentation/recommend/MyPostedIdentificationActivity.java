/*
 * Opens a list of identification posts whose kind is chosen by an integer type extra. The three
 * static starters write extras under private keys, and onCreate reads the type back. It builds one
 * of two pageable fragments, sets the title and hands the fragment to replaceFragment. Types 0 and
 * 1 show fixed filtered lists with fixed titles, and type 3 shows a category list. Any other value
 * builds a map-bounded search list from the filter extras.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment3;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment4;

public class MyPostedIdentificationActivity extends TitledActivityV2 {

    /**
     * The keys are private, so only the starters below write these extras.
     */
    private static final String IDENTIFICATION_TYPE_KEY = "identification_type";
    private static final String IDENTIFICATION_TITLE_KEY = "identification_title";
    private static final String CATEGORY_ID_KEY = "category_id";
    private static final String MAP_LEVEL_KEY = "map_level";
    private static final String MIN_LAT_KEY = "minLat";
    private static final String MAX_LAT_KEY = "maxLat";
    private static final String MIN_LNG_KEY = "minLng";
    private static final String MAX_LNG_KEY = "maxLng";
    private static final String SEARCH_NAME_KEY = "searchName";

    /**
     * Passes only the type; for a type other than 0, 1 or 3, the search list gets category 0, map
     * level 0, zero bounds, and a null title and search.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, MyPostedIdentificationActivity.class);
        intent.putExtra(IDENTIFICATION_TYPE_KEY, type);
        context.startActivity(intent);
    }

    public static void startWithFilter(Context context, int type, long categoryId, String title, int mapLevel, double minLat, double maxLat, double minLng, double maxLng, String search) {
        Intent intent = new Intent(context, MyPostedIdentificationActivity.class);
        intent.putExtra(IDENTIFICATION_TYPE_KEY, type);
        intent.putExtra(CATEGORY_ID_KEY, categoryId);
        intent.putExtra(IDENTIFICATION_TITLE_KEY, title);
        intent.putExtra(MAP_LEVEL_KEY, mapLevel);
        intent.putExtra(MIN_LAT_KEY, minLat);
        intent.putExtra(MAX_LAT_KEY, maxLat);
        intent.putExtra(MIN_LNG_KEY, minLng);
        intent.putExtra(MAX_LNG_KEY, maxLng);
        intent.putExtra(SEARCH_NAME_KEY, search);
        context.startActivity(intent);
    }

    /**
     * Carries no map or search extras, so any type other than 0, 1 or 3 falls to the search branch
     * with zero bounds and no search text.
     */
    public static void startWithCategory(Context context, int type, Long categoryId, String title) {
        Intent intent = new Intent(context, MyPostedIdentificationActivity.class);
        intent.putExtra(IDENTIFICATION_TYPE_KEY, type);
        intent.putExtra(CATEGORY_ID_KEY, categoryId);
        intent.putExtra(IDENTIFICATION_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BasePageableFragment fragment = null;
        // A missing type reads as 0, which selects the PUBLISH filter.
        int type = getIntent().getIntExtra(IDENTIFICATION_TYPE_KEY, 0);
        if (type == 0) {
            fragment = RecommendIdentificationFragment3.newInstanceByFilter(RecommendIdentificationFragment3.FILTER.PUBLISH);
            setTitleText("我的发布");
        } else if (type == 1) {
            fragment = RecommendIdentificationFragment3.newInstanceByFilter(RecommendIdentificationFragment3.FILTER.PLANTIDENT);
            setTitleText("我的鉴定");
        } else if (type == 3) {
            long categoryId = getIntent().getLongExtra(CATEGORY_ID_KEY, 0);
            String title = getIntent().getStringExtra(IDENTIFICATION_TITLE_KEY);
            fragment = RecommendIdentificationFragment3.newInstanceByFilterAndCategory(RecommendIdentificationFragment3.FILTER.ALL, categoryId);
            setTitleText(title);
        } else {
            long categoryId = getIntent().getLongExtra(CATEGORY_ID_KEY, 0);
            String title = getIntent().getStringExtra(IDENTIFICATION_TITLE_KEY);
            int mapLevel = getIntent().getIntExtra(MAP_LEVEL_KEY, 0);
            double minLat = getIntent().getDoubleExtra(MIN_LAT_KEY, 0);
            double maxLat = getIntent().getDoubleExtra(MAX_LAT_KEY, 0);
            double minLng = getIntent().getDoubleExtra(MIN_LNG_KEY, 0);
            double maxLng = getIntent().getDoubleExtra(MAX_LNG_KEY, 0);
            String search = getIntent().getStringExtra(SEARCH_NAME_KEY);
            fragment = RecommendIdentificationFragment4.newInstanceWithSearch(mapLevel, minLat, maxLat, minLng, maxLng, categoryId, search);
            setTitleText(title);
        }
        // Every branch above assigns a fragment, so a non-null one is always passed here.
        replaceFragment(fragment);
    }
}
