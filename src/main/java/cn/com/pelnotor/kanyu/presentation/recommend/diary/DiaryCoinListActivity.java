/*
 * Shows how a diary's fish coins were allocated. launch stores the diary id in the Intent, and
 * onCreate builds a DiaryCoinListFragment for that id and shows it. The right-hand title text is
 * labelled as the rules link, and tapping it opens the coin rules URL in a WebActivity.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import zenvavik.network.BusinessConstants;

/**
 * 日记鱼币分配页
 */
public class DiaryCoinListActivity extends TitledActivityV2 {

    private static final String DIARY_ID_KEY = "diary_id";

    private DiaryCoinListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the fragment receives -1 as its diary id.
        fragment = DiaryCoinListFragment.newInstance(getIntent().getLongExtra(DIARY_ID_KEY, -1));
        replaceFragment(fragment);
        setTitleText("鱼币分配");
        getRightTextView().setText("规则说明");
    }

    @Override
    public void onRightClick() {
        // The parent handler runs first, then the rules page is opened over this activity.
        super.onRightClick();
        WebActivity.startWithUrl(this, BusinessConstants.DIARY_COIN_RULES_URL);
    }

    public static void launch(Context context, long diaryId) {
        Intent intent = new Intent(context, DiaryCoinListActivity.class);
        intent.putExtra(DIARY_ID_KEY, diaryId);
        context.startActivity(intent);
    }
}
