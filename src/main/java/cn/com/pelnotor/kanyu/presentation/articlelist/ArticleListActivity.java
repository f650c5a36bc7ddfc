/*
 * Opens a titled screen showing the article list for one feature id. The id travels in the intent
 * extra under featureIdKey and is handed to an ArticleListFragment, which sets the header title
 * through setHeaderTitle.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class ArticleListActivity extends TitledActivityV2 {
    static final String featureIdKey = "featureId";

    public static void start(Context context, long featureId) {
        Intent starter = new Intent(context, ArticleListActivity.class);
        starter.putExtra(featureIdKey, featureId);
        context.startActivity(starter);
    }

    void setHeaderTitle(String title) {
        setTitleText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, which the fragment treats as the unfiltered article list.
        replaceFragment(ArticleListFragment.newInstanceWithFeature(getIntent().getLongExtra(featureIdKey, -1)));
    }
}
