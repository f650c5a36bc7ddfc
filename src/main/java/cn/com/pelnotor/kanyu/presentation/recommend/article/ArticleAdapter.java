/*
 * Shows Article rows in a RecyclerView, choosing each row's holder from the article's line style.
 * getItemViewType maps the line style to a view type, and onCreateViewHolder inflates the matching
 * layout. For the three picture types it also passes on pageType and showPictureInfo as they stand
 * at that moment. onBindViewHolder casts the holder back by the same type and binds the article.
 * The adapter is also the OnDataSetChangeCallback handed to the picture holders' long-click
 * binding, so they can refresh or remove rows through it.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.recommend.AdOnePictureBigViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;

import java.util.List;

import zenvavik.bean.Article;

import ptr.ptrview.HFRecyclerView;

/**
 * 文章列表适配器
 */

public class ArticleAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {

    /**
     * View type ids, not line styles, though several share a number. For example, line style 6
     * gives view type 6, and line style 0 with advertising gives 11.
     */
    private static final int TYPE_ONE_PICTURE = 1;
    private static final int TYPE_ONE_PICTURE_BIG = 2;
    private static final int TYPE_THREE_PICTURES = 3;

    private static final int TYPE_AD = 11;
    private static final int TYPE_EMPTY = 6;

    public  static final int TYPE_CATEGORIES = 7;

    /**
     * The caller's list is kept as the same reference; onItemRemoved removes from it directly, and
     * getItemCount requires it to be non-null.
     */
    private List<Article> articles;

    /**
     * Read only in onCreateViewHolder, so set this and pageType before rows are created; holders
     * that already exist keep the old values.
     */
    private boolean showPictureInfo;
    private PageType pageType;

    public ArticleAdapter(List<Article> articles) {

        this.articles = articles;
    }

    public PageType getPageType() {
        return pageType;
    }

    public boolean isShowPictureInfo() {
        return showPictureInfo;
    }

    @Override
    public void onBindViewHolder(HFRecyclerView.HFViewHolder holder, int position) {
        Article article = articles.get(position);
        int itemViewType = getItemViewType(position);
        // Each cast relies on onCreateViewHolder having built the holder class that matches the
        // type returned by getItemViewType for this position.
        switch (itemViewType) {
            case TYPE_ONE_PICTURE:
                ArticleVHOnePicture onePicture = (ArticleVHOnePicture) holder;
                onePicture.bind(article);
                onePicture.bindLongClick(article, this);
                break;
            case TYPE_ONE_PICTURE_BIG:
                ArticleVHOnePictureBig onePictureBig = (ArticleVHOnePictureBig) holder;
                onePictureBig.bind(article);
                onePictureBig.setLongClickListener(article, this);

                break;
            case TYPE_THREE_PICTURES:
                ArticleVHThreePictures threePictures = (ArticleVHThreePictures) holder;
                threePictures.bind(article);
                threePictures.setItemLongClickListener(article, this);
                break;
            case TYPE_EMPTY:
                ArticleEmptyViewHolder emptyViewHolder = (ArticleEmptyViewHolder) holder;
                emptyViewHolder.setArticle(article);
                break;
            case TYPE_AD:
                AdOnePictureBigViewHolder bigViewHolder = (AdOnePictureBigViewHolder) holder;
                bigViewHolder.bindArticle(article);
                break;
            case TYPE_CATEGORIES:
                ArticleVHTypes articleVHTypes = (ArticleVHTypes) holder;
                articleVHTypes.bindArticle(article);
                break;
        }
    }

    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type not listed below; getItemViewType returns only listed
        // types.
        HFRecyclerView.HFViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ONE_PICTURE: // 文章图像
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_article_image, parent, false);
                ArticleVHOnePicture onePicture = new ArticleVHOnePicture(view);
                holder = onePicture;
                onePicture.setPageType(pageType);
                onePicture.setCollectionMode(showPictureInfo);

                break;
            case TYPE_ONE_PICTURE_BIG:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_article_one_picture_big, parent, false);
                ArticleVHOnePictureBig onePictureBig = new ArticleVHOnePictureBig(view);
                holder = onePictureBig;
                onePictureBig.setPageType(pageType);
                onePictureBig.setCollectionMode(showPictureInfo);
                break;
            case TYPE_THREE_PICTURES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_article_images, parent, false);
                ArticleVHThreePictures threePictures = new ArticleVHThreePictures(view);
                holder = threePictures;
                threePictures.setPageType(pageType);
                threePictures.setCollectionMode(showPictureInfo);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_empty, parent, false);
                ArticleEmptyViewHolder emptyViewHolder = new ArticleEmptyViewHolder(view);
                holder = emptyViewHolder;
                break;
            case TYPE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_one_picture_big, parent, false);
                AdOnePictureBigViewHolder viewHolder = new AdOnePictureBigViewHolder(view);
                holder = viewHolder;
                break;
            case TYPE_CATEGORIES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_categories_item, parent, false);
                ArticleVHTypes articleVHTypes = new ArticleVHTypes(view);
                holder = articleVHTypes;
                break;

        }
        return holder;
    }

    public void setShowPictureInfo(boolean showPictureInfo) {
        this.showPictureInfo = showPictureInfo;
    }


    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Out-of-range positions are ignored. A valid one is removed from the list before
        // notifyItemRemoved, so the count the RecyclerView sees matches the data.
        if (position >= 0 && articles != null && position < articles.size()) {
            articles.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        Article article = articles.get(position);
        // Line styles 1, 2, 3, 6 and 7 map directly. Style 0 is an ad row only when
        // isShowAdvertising is true. Otherwise it falls through, as does any other style such as
        // 4, to TYPE_ONE_PICTURE.
        switch (article.getLineStyle()) {
            case 1:
                return TYPE_ONE_PICTURE;
            case 2:
                return TYPE_ONE_PICTURE_BIG;
            case 3:
                return TYPE_THREE_PICTURES;
            case 0:
                if (article.isShowAdvertising()) {
                    return TYPE_AD;
                }
                break;
            case 6:
                return TYPE_EMPTY;
            case 7:
                return TYPE_CATEGORIES;
        }
        return TYPE_ONE_PICTURE;
    }
}
