/*
 * Opens a diary category page. launch puts the category id and title into the Intent. onCreate
 * reads them back, sets up a RecommendDiaryFragment with the diary recommend page type and that id
 * as its filter, shows it, and uses the title as the page title.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;

/**
 * 日记分类页展示活动页
 */
public class DiaryCategoryActivity extends TitledActivityV2 {

    public static final String CATEGORY_TITLE_KEY = "category_title";

    public static final String DIARY_CATEGORY_ID_KEY = "diary_category_id";

    public static void launch(Context context, long diaryCategoryId, String categoryTitle) {
        Intent intent = new Intent(context, DiaryCategoryActivity.class);
        intent.putExtra(DIARY_CATEGORY_ID_KEY, diaryCategoryId);
        intent.putExtra(CATEGORY_TITLE_KEY, categoryTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, -1 is passed to setFilterId unchanged.
        long diaryCategoryId = getIntent().getLongExtra(DIARY_CATEGORY_ID_KEY, -1);
        String title = getIntent().getStringExtra(CATEGORY_TITLE_KEY);
        RecommendDiaryFragment mRecommendDiaryFragment = new RecommendDiaryFragment();
        // Both settings are applied before replaceFragment hands the fragment over, so the
        // fragment already has them when it is shown.
        mRecommendDiaryFragment.setPageType(PageType.DIARY_RECOMMEND);
        mRecommendDiaryFragment.setFilterId(diaryCategoryId);
        replaceFragment(mRecommendDiaryFragment);
        setTitleText(title);
    }
}
