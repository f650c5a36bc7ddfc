/*
 * Opens a titled screen for one article type. It reads the title and type id from its Intent and
 * hosts a single list fragment set to type mode.
 */
package cn.com.pelnotor.kanyu.presentation.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;

/**
 * Articles of one article type, titled with the type's name. The list is the recommend article
 * list in its ARTICLE_TYPE mode, which takes the type id where the wiki id goes.
 */
public class ArticlesWithTypeActivity extends TitledActivity {
    private static final String EXTRA_TYPE_ID = "typeId";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, long typeId, String title) {
        Intent intent = new Intent(context, ArticlesWithTypeActivity.class);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        // -1 is used when the Intent has no type id.
        RecommendArticleFragment2 fragment = RecommendArticleFragment2.newWikiInstance(getIntent().getLongExtra(EXTRA_TYPE_ID, -1));
        // Called after construction but before replaceContent, so the fragment is already in type
        // mode when it is added.
        fragment.setPageType(PageType.ARTICLE_TYPE);
        replaceContent(fragment);
    }
}
