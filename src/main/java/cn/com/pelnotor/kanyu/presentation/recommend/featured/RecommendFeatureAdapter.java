/*
 * Drives a mixed recommendation feed in a RecyclerView, where every MultiItemBean in the list
 * reports its own view type through getItemType. getItemViewType passes that number through,
 * onCreateViewHolder inflates a layout and holder for it, and onBindViewHolder casts both the bean
 * and the holder to the matching concrete classes before filling the row; any unmatched type is
 * treated as a Diary row. The page type set by setPageType is shared with article and diary
 * holders at bind time, so it must be set before rows are bound. As an OnDataSetChangeCallback,
 * the adapter is handed to diary holders so they can ask it to refresh, rebind or remove rows.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.adapter.CommentListAdapter;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryEmptyViewHolder;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryTopicViewHolder;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryViewHolder;
import cn.com.pelnotor.kanyu.presentation.adapter.TrendHeadViewHolder;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeRecommendViewHolder;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationRecommendViewHolder;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityRecommendViewHolder;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingRecommendViewHolder;
import cn.com.pelnotor.kanyu.presentation.headline.RecommendHeadLineViewHolder;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationRecommendViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.AdOnePictureBigViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.ArticleEmptyViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.article.ArticleVHOnePicture;
import cn.com.pelnotor.kanyu.presentation.recommend.article.ArticleVHOnePictureBig;
import cn.com.pelnotor.kanyu.presentation.recommend.article.ArticleVHThreePictures;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.middlevideo.DiaryMiddleVideoViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topbanner.DiaryTopBannerViewHolder;
import cn.com.pelnotor.kanyu.presentation.team.RecommendTeamViewHolder;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.BannerBean;
import zenvavik.bean.ContributionRecommend;
import zenvavik.bean.Diary;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Question;
import zenvavik.bean.Recommend;
import zenvavik.bean.SpeciesClassify;
import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.WikiEdit;

import ptr.ptrview.HFRecyclerView.HFViewHolder;

/**
 * 推荐首页列表适配器
 *
 */
public class RecommendFeatureAdapter extends RecyclerView.Adapter<HFViewHolder>
        implements OnDataSetChangeCallback {

    /**
     * 文章
     */
    public static final int TYPE_ARTICLE_LAYOUT = 1;
    /**
     * Bound with AdOnePictureBigViewHolder.bindAdvertising from an Advertising bean, and inflated
     * from the same layout as TYPE_AD_ONE_PICTURE_BIG.
     */
    public static final int TYPE_ADVERTISING = 11;
    private static final String LOG_TAG = "DiaryAdapter";

    /**
     * 动态视频
     */
    public static final int TYPE_DIARY_MIDDLE_VIDEO = 2;

    /**
     * Row whose Diary bean supplies the banner list through getBannerBeans.
     */
    public static final int TYPE_DIARY_TOP_BANNER = 0;
    /**
     * 文章的布局类型
     */
    private static final int TYPE_ARTICLE_ONE_PICTURE = 101;
    /**
     * Article layout values are private, yet beans must report exactly these numbers from
     * getItemType to match the switch cases; articleItemType is the public way to produce them.
     */
    private static final int TYPE_ARTICLE_ONE_PICTURE_BIG = 102;
    private static final int TYPE_ARTICLE_THREE_PICTURES = 103;
    private static final int TYPE_AD_ONE_PICTURE_BIG = 111;
    /**
     * Reuses the diary-empty layout, but is bound by ArticleEmptyViewHolder with an Article bean.
     */
    private static final int TYPE_ARTICLE_EMPTY = 106;

    /**
     * Only itemTypeCategory handles this value; neither create nor bind has a case for it, so a
     * 200 row is inflated and bound through the default Diary path.
     */
    private static final int TYPE_SPECIAL = 200;
    /**
     * 动态为空
     */
    public static final int TYPE_DIARY_EMPTY = 3;
    /**
     * 动态顶部
     */
    public static final int TYPE_TREND_HEAD = 300;
    /**
     * Recommendation cards: each value below has its own layout, holder and bean class, and the
     * bean must be of that class or the cast in onBindViewHolder throws.
     */
    public static final int TYPE_IDENTIFICATION = 400;
    public static final int TYPE_BAIKE = 404;
    public static final int TYPE_COMMODITY = 405;
    public static final int TYPE_CONTRIBUTING = 406;
    public static final int TYPE_CLASSIFICATION = 407;

    /**
     * Team and headline rows both take a Recommend bean, reading getTeamList or getHeadlineList
     * respectively.
     */
    public static final int TYPE_TEAM = 501;
    public static final int TYPE_HEADLINE = 502;
    /**
     * Holds the caller's list by reference, with no copy, so onItemRemoved shrinks the caller's
     * list too and outside changes show up here after a notify call.
     */
    private List<MultiItemBean> items;
    /**
     * Stays null until setPageType is called, and is then forwarded to holders on every later
     * bind.
     */
    private PageType pageType;

    public RecommendFeatureAdapter(List<MultiItemBean> items) {
        this.items = items;
    }

    /**
     * Maps an article's line style to a private layout type, starting from the one-picture layout
     * as the fallback. Trace: style 2 gives 102, style 3 gives 103, style 6 gives 106; style 0
     * gives 111 only when isShowAdvertising is true and otherwise keeps 101, as does any unlisted
     * style such as 4.
     */
    public static int articleItemType(Article article) {
        int type = TYPE_ARTICLE_ONE_PICTURE;
        switch (article.getLineStyle()) {
            case 1:
                type = TYPE_ARTICLE_ONE_PICTURE;
                break;
            case 0:
                if (article.isShowAdvertising()) {
                    type = TYPE_AD_ONE_PICTURE_BIG;
                }
                break;
            case 2:
                type = TYPE_ARTICLE_ONE_PICTURE_BIG;
                break;
            case 3:
                type = TYPE_ARTICLE_THREE_PICTURES;
                break;
            case 6:
                type = TYPE_ARTICLE_EMPTY;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Groups an item's view type into a coarse category: 1 for every article layout including the
     * ad article, 2 for TYPE_SPECIAL, and 0 for everything else. For example 103 yields 1, 200
     * yields 2, and 400 or an unknown 999 fall to the default and yield 0.
     */
    public static int itemTypeCategory(MultiItemBean item) {
        int category = 0;
        int type = item.getItemType();
        switch (type) {
            case TYPE_DIARY_TOP_BANNER:
            case TYPE_ADVERTISING:
                category = 0;
                break;

            case TYPE_ARTICLE_ONE_PICTURE:
            case TYPE_ARTICLE_ONE_PICTURE_BIG:
            case TYPE_ARTICLE_THREE_PICTURES:
            case TYPE_ARTICLE_EMPTY:
            case TYPE_AD_ONE_PICTURE_BIG:
                category = 1;
                break;

            case TYPE_SPECIAL:
                category = 2;
                break;
            case TYPE_DIARY_MIDDLE_VIDEO:
            case TYPE_DIARY_EMPTY:
            default:
                category = 0;
                break;
        }
        return category;
    }

    /**
     * Wires an Article into a diary-style holder: content first, then click, long-click, photo,
     * vote and comment listeners. The adapter itself is passed to the long-click listener so the
     * holder can report removals or changes back through the callback methods below.
     */
    private void bindDiaryArticle(@NonNull DiaryViewHolder holder, Article article) {
        holder.bindArticle(article);
        holder.setArticleClickListener(article);
        holder.setArticleLongClickListener(article, this);
        holder.setArticlePhotoClickListener(article);
        holder.setArticleVoteListener(article);
        holder.setCommentClickListener();
    }

    private void bindTopBanner(@NonNull DiaryTopBannerViewHolder holder, List<BannerBean> list) {
        holder.setBanners(list);
    }

    /**
     * Binds a diary preview with its comments and every interaction listener. The delete listener
     * removes the comment from the Diary model first, then reads the total comment count from the
     * diary's vote data and rebinds the vote area, so the displayed count reflects the deletion.
     */
    private void bindDiary(@NonNull DiaryViewHolder holder, @NonNull final Diary diary) {
        holder.bindDiaryPreviewWithComments(diary, new CommentListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteComment(long commentId) {
                diary.removeCommentsById(commentId);
                int count = diary.getVote().getTotalCommentsNum();
                holder.setCommentCount(count);
                holder.bindDiaryVote(diary);
            }
        });
        // Long clicks receive this adapter as the callback, which lets the holder trigger
        // onItemRemoved or onItemChanged for its row.
        holder.setDiaryClickListener(diary);
        holder.setDiaryLongClickListener(diary, this);
        holder.setDiaryPhotoClickListener(diary);
        holder.setDiaryVoteListener(diary);
        holder.setDiaryCommentClick(diary);
    }

    private void bindDiaryTopic(DiaryTopicViewHolder holder, Diary diary) {
        holder.bind(diary);
    }

    private void bindMiddleVideo(@NonNull DiaryMiddleVideoViewHolder holder, List<MineVideoBottomBean> list) {
        holder.setVideos(list);
    }

    /**
     * Re-reads the view type from the bean at this position, so the holder created for that type
     * and the bean class must agree; a mismatch fails with a ClassCastException at the casts
     * below.
     */
    @Override
    public void onBindViewHolder(@NonNull final HFViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_DIARY_TOP_BANNER:
                Diary bannerDiary = (Diary) items.get(position);
                bindTopBanner((DiaryTopBannerViewHolder) holder, bannerDiary.getBannerBeans());
                break;
            case TYPE_DIARY_MIDDLE_VIDEO:
                Diary mineDiary = (Diary) items.get(position);
                bindMiddleVideo((DiaryMiddleVideoViewHolder) holder, mineDiary.getVideosList());
                break;
            case TYPE_ARTICLE_ONE_PICTURE:
                // For each article layout, the page type is pushed to the holder before bind so
                // binding can already use it.
                Article articleVHOnePicture = (Article) items.get(position);
                ((ArticleVHOnePicture) holder).setPageType(pageType);
                ((ArticleVHOnePicture) holder).bind(articleVHOnePicture);
                break;
            case TYPE_ARTICLE_ONE_PICTURE_BIG:
                Article onePictureBig = (Article) items.get(position);
                ((ArticleVHOnePictureBig) holder).setPageType(pageType);
                ((ArticleVHOnePictureBig) holder).bind(onePictureBig);
                break;
            case TYPE_ARTICLE_THREE_PICTURES:
                Article articleVHThreePictures = (Article) items.get(position);
                ((ArticleVHThreePictures) holder).setPageType(pageType);
                ((ArticleVHThreePictures) holder).bind(articleVHThreePictures);
                break;
            case TYPE_DIARY_EMPTY:
                Diary diary = (Diary) items.get(position);
                ((DiaryEmptyViewHolder) holder).setDiary(diary);
                break;

            case TYPE_TEAM:
                // Team and headline rows receive only the lists from the Recommend bean, not the
                // bean itself.
                Recommend recommend = (Recommend) items.get(position);
                ((RecommendTeamViewHolder) holder).setTeams(recommend.getTeamList());
                break;

            case TYPE_HEADLINE:
                Recommend headLine = (Recommend) items.get(position);
                ((RecommendHeadLineViewHolder) holder).setHeadlines(headLine.getHeadlineList());
                break;
            case TYPE_ARTICLE_EMPTY:
                Article articleEmpty = (Article) items.get(position);
                ((ArticleEmptyViewHolder) holder).setArticle(articleEmpty);
                break;
            case TYPE_AD_ONE_PICTURE_BIG:
                Article adArticle = (Article) items.get(position);
                ((AdOnePictureBigViewHolder) holder).bindArticle(adArticle);
                break;
            // The trend head row has nothing to bind; its content comes entirely from the inflated
            // layout.
            case TYPE_TREND_HEAD:
                break;
            case TYPE_IDENTIFICATION:
                // Binds the question content, then attaches long-click, vote and item-click
                // handlers in that order, all on the same holder.
                Question question = (Question) items.get(position);
                ((IdentificationRecommendViewHolder) holder).bind(question);
                ((IdentificationRecommendViewHolder) holder).bindLongClick();
                ((IdentificationRecommendViewHolder) holder).bindVoteClick();
                ((IdentificationRecommendViewHolder) holder).bindItemClick();
                break;

            case TYPE_BAIKE: {
                WikiEdit wikiEdit = (WikiEdit) items.get(position);
                ((BaikeRecommendViewHolder) holder).bind(wikiEdit);
                ((BaikeRecommendViewHolder) holder).setVoteClick();
                ((BaikeRecommendViewHolder) holder).setItemClick();
                break;
            }
            case TYPE_COMMODITY: {
                // The commodity holder's own onViewRecycled is called right after bind and before
                // its click handlers are attached; this is the holder's method, not this
                // adapter's.
                ProductsInfo productsInfo = (ProductsInfo) items.get(position);
                ((CommodityRecommendViewHolder) holder).bind(productsInfo);
                ((CommodityRecommendViewHolder) holder).onViewRecycled();
                ((CommodityRecommendViewHolder) holder).bindVoteClick();
                ((CommodityRecommendViewHolder) holder).bindItemClick();
                break;
            }
            case TYPE_CLASSIFICATION: {
                SpeciesClassify contributionList = (SpeciesClassify) items.get(position);
                ((ClassificationRecommendViewHolder) holder).bindClassify(contributionList);
                ((ClassificationRecommendViewHolder) holder).initClickListener();
                break;
            }
            case TYPE_CONTRIBUTING: {
                ContributionRecommend contributionList = (ContributionRecommend) items.get(position);
                ((ContributingRecommendViewHolder) holder).bind(contributionList);
                ((ContributingRecommendViewHolder) holder).setVoteClickListener();
                ((ContributingRecommendViewHolder) holder).setItemClickListener();
                break;
            }
            // Plain Advertising beans share the ad holder class but go through bindAdvertising
            // instead of bindArticle.
            case TYPE_ADVERTISING:
                Advertising advertising = (Advertising) items.get(position);
                ((AdOnePictureBigViewHolder) holder).bindAdvertising(advertising);
                break;
            default:
                // Every type without its own case lands here and is treated as a Diary, including
                // TYPE_SPECIAL and any unknown value. The photo capacity is reset from the number
                // of picture infos before the max image count is updated, the page type is set,
                // and bindDiary runs, so the photo grid is sized before it is filled;
                // getPictureInfos must not be null.
                Diary diaryArticle = (Diary) items.get(position);
                final DiaryViewHolder diaryViewHolder = (DiaryViewHolder) holder;
                diaryViewHolder
                        .resetPhotoCapacity(PhotosWidget.encodeCount(diaryArticle.getPictureInfos().size()));
                diaryViewHolder.updateImageMaxCount();
                diaryViewHolder.setPageType(pageType);
                bindDiary(diaryViewHolder, diaryArticle);
                break;

        }
    }

    @Override
    public HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HFViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_IDENTIFICATION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.question_recommend_layout, parent, false);
                viewHolder = new IdentificationRecommendViewHolder(view);
                break;
            case TYPE_BAIKE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.baike_recommend_layout, parent, false);
                viewHolder = new BaikeRecommendViewHolder(view);
                break;
            case TYPE_COMMODITY:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_recommend_layout, parent, false);
                viewHolder = new CommodityRecommendViewHolder(view);
                break;
            case TYPE_DIARY_TOP_BANNER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_top_banner, parent, false);
                viewHolder = new DiaryTopBannerViewHolder(view);
                break;

            case TYPE_DIARY_MIDDLE_VIDEO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.diary_middle_video_layout, parent, false);
                viewHolder = new DiaryMiddleVideoViewHolder(view);
                break;
            case TYPE_ARTICLE_ONE_PICTURE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hot_article_image, parent, false);
                viewHolder = new ArticleVHOnePicture(view);
                break;
            case TYPE_ARTICLE_ONE_PICTURE_BIG:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_article_one_picture_big, parent, false);
                viewHolder = new ArticleVHOnePictureBig(view);
                break;
            case TYPE_ARTICLE_THREE_PICTURES:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hot_article_images, parent, false);
                viewHolder = new ArticleVHThreePictures(view);
                break;
            case TYPE_DIARY_EMPTY:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_empty, parent, false);
                viewHolder = new DiaryEmptyViewHolder(view);
                break;
            case TYPE_TEAM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.diary_team_layout, parent, false);
                viewHolder = new RecommendTeamViewHolder(view);
                break;
            case TYPE_HEADLINE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recommend_head_line_layout, parent, false);
                viewHolder = new RecommendHeadLineViewHolder(view);
                break;
            case TYPE_ARTICLE_EMPTY:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_empty, parent, false);
                viewHolder = new ArticleEmptyViewHolder(view);
                break;
            case TYPE_AD_ONE_PICTURE_BIG:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_one_picture_big, parent, false);
                viewHolder = new AdOnePictureBigViewHolder(view);
                break;
            // TYPE_ADVERTISING and TYPE_AD_ONE_PICTURE_BIG produce the same layout and holder
            // class and differ only in how they are bound.
            case TYPE_ADVERTISING:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_one_picture_big, parent, false);
                viewHolder = new AdOnePictureBigViewHolder(view);
                break;
            case TYPE_TREND_HEAD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trend_head, parent, false);
                viewHolder = new TrendHeadViewHolder(view);
                break;
            case TYPE_CLASSIFICATION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.classification_recommend_layout, parent, false);
                viewHolder = new ClassificationRecommendViewHolder(view);
                break;
            case TYPE_CONTRIBUTING:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.contributing_recommend_layout, parent, false);
                viewHolder = new ContributingRecommendViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_recommend, parent, false);
                viewHolder = new DiaryViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Only diary holders get cleanup. When the row is recycled because its item was removed from
     * the adapter, photos and the portrait are left alone; otherwise the photos are cleared, the
     * portrait's Glide request is cancelled, and Glide's whole in-memory cache is cleared, not
     * just this row's images.
     */
    @Override
    public void onViewRecycled(@NonNull HFViewHolder holder) {
        if (holder instanceof DiaryViewHolder) {
            DiaryViewHolder diaryViewHolder = (DiaryViewHolder) holder;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            boolean isRemove = lp.isItemRemoved();
            if (!isRemove) {
                diaryViewHolder.clearPhotos();
                Glide.with(holder.itemView.getContext()).clear(diaryViewHolder.userPortraitImageView);
                Glide.get(holder.itemView.getContext()).clearMemory();
            }
        }
    }

    /**
     * Does not notify the list; rows already on screen keep the old page type until they are bound
     * again.
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Triggers a full rebind of every visible row, with no item animations.
     */
    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Ignores positions outside the list and a null list, then removes the item from the shared
     * list before notifying, so the count and positions agree when RecyclerView asks. With 5
     * items, position 5 is ignored; position 2 is removed and the items formerly at 3 and 4 move
     * to 2 and 3.
     */
    @Override
    public void onItemRemoved(int position) {
        if (position < 0 || items == null || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }
}
