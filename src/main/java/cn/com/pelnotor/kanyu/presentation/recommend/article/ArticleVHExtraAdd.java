/*
 * Row holder whose bind takes an article but changes nothing, so the row shows its layout exactly
 * as inflated.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.view.View;

import zenvavik.bean.Article;

import ptr.ptrview.HFRecyclerView;

/**
 * 文章列表中其他类型的 ViewHolder
 */
public class ArticleVHExtraAdd extends HFRecyclerView.HFViewHolder {
    public ArticleVHExtraAdd(View itemView) {
        super(itemView);
    }

    public void bind(Article article) {

    }

}
