/*
 * Row holder with a cancel button: a tap asks RemoteModule to delete the collection entry for the
 * bound article's id, and on success posts a MyColletionArticleEmptyBean holding that article on
 * EventBus. setArticle must be called before the tap, since the click listener reads the field at
 * click time.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.MyColletionArticleEmptyBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;

import de.greenrobot.event.EventBus;

import zenvavik.bean.Article;

import ptr.ptrview.HFRecyclerView;

public class ArticleEmptyViewHolder extends HFRecyclerView.HFViewHolder {

    private ImageView cancelIv;
    /**
     * Set on each bind, so a recycled holder acts on the article bound most recently.
     */
    private Article article;
    public Context context;

    public ArticleEmptyViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        initCancelButton();
    }

    private void initCancelButton() {

        cancelIv = itemView.findViewById(R.id.cancle_collection);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteModule.deleteCollectionById(article.getId(), new RemoteModule.OnRequestResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        // A failed deletion posts nothing and leaves the row as it is.
                        if (success) {
                            MyColletionArticleEmptyBean bean = new MyColletionArticleEmptyBean(article);
                            EventBus.getDefault().post(bean);
                        }
                    }
                });
            }
        });
    }

    public void setArticle(Article article) {
        this.article = article;
    }
}
