/*
 * Hosts a CommodityFragment for one product category, optionally limited to one user. The static
 * starters put the category id, the title and, in startWithUser, the user id into the intent.
 * onCreate reads these back, passes both ids to the fragment and then sets the title.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

/**
 * 显示所选商品分类下的数据
 */
public class CommodityActivity extends TitledActivityV2  {

    private static final String CATEGORY_ID_EXTRA = "product_category_id";
    private static final String CATEGORY_TITLE_EXTRA = "product_category_title";
    private static final String USER_ID_EXTRA = "user_id";

    private CommodityFragment fragment;
    private long categoryId;
    private long userId;

    public static void startWithUser(Context context, long id, long userId, String title) {
        Intent intent = new Intent(context, CommodityActivity.class);
        intent.putExtra(CATEGORY_ID_EXTRA, id);
        intent.putExtra(CATEGORY_TITLE_EXTRA, title);
        intent.putExtra(USER_ID_EXTRA, userId);
        context.startActivity(intent);
    }

    /**
     * No user id is added here, so onCreate reads the default value 0 for it.
     */
    public static void start(Context context,long id, String title){
        Intent intent = new Intent(context,CommodityActivity.class);
        intent.putExtra(CATEGORY_ID_EXTRA,id);
        intent.putExtra(CATEGORY_TITLE_EXTRA,title);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, and the fragment receives both ids unchanged.
        categoryId = getIntent().getLongExtra(CATEGORY_ID_EXTRA, 0);
        userId = getIntent().getLongExtra(USER_ID_EXTRA, 0);
        fragment = CommodityFragment.newCategoryUserInstance(categoryId, userId);
        replaceFragment(fragment);
        // The title is null if the intent carries no title extra.
        String title = getIntent().getStringExtra(CATEGORY_TITLE_EXTRA);
        setTitleText(title);
    }

}
