/*
 * Feed adapter for a mixed list of Diary items, where each item's getItemType picks its row: top
 * banner, middle video strip, big-picture ad, empty placeholder, category grid, topic or diary
 * card. getItemViewType, onCreateViewHolder and onBindViewHolder branch on the same constants, so
 * a type value must map to the same holder class in both places. Unmatched values fall through to
 * DiaryViewHolder. The page type should be set before holders are created, because collection mode
 * is fixed at creation while the page type is reapplied on each bind. As an
 * OnDataSetChangeCallback, the adapter lets diary holders remove or refresh rows.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.recommend.AdOnePictureBigViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.middlevideo.DiaryMiddleVideoViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topbanner.DiaryTopBannerViewHolder;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.BannerBean;
import zenvavik.bean.Diary;
import zenvavik.bean.MineVideoBottomBean;

import ptr.ptrview.HFRecyclerView;

public class DiaryAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {

    public DiaryAdapter(List<Diary> diaries) {
        this.diaries = diaries;
    }

    /**
     * These values come straight from Diary.getItemType. They are not contiguous, so every
     * dispatch tests for equality.
     */
    public static final int VIEW_TYPE_TOP_BANNER = 0;
    public static final int VIEW_TYPE_DIARY = 1;
    public static final int VIEW_TYPE_MIDDLE_VIDEO = 2;
    public static final int VIEW_TYPE_AD_ONE_PICTURE_BIG = 11;

    public static final int VIEW_TYPE_EMPTY = 3;
    public static final int VIEW_TYPE_CATEGORY = 13;
    public static final int VIEW_TYPE_TOPIC = 4;


    private void bindTopBanner(DiaryTopBannerViewHolder holder, List<BannerBean> bannerBeans) {
        holder.setBanners(bannerBeans);
    }

    /**
     * The delete listener removes the comment from the diary model, then refreshes the count and
     * vote display from diary.getVote().
     */
    private void bindDiary(DiaryViewHolder holder, Diary diary) {
        holder.bindDiaryPreviewWithComments(diary, new CommentListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteComment(long commentId) {
                diary.removeCommentsById(commentId);
                holder.setCommentCount(diary.getVote().getTotalCommentsNum());
                holder.bindDiaryVote(diary);
            }
        });
        holder.setDiaryClickListener(diary);
        holder.setDiaryLongClickListener(diary, this); //长按事件
        holder.setDiaryPhotoClickListener(diary);
        holder.setDiaryVoteListener(diary);
        holder.setDiaryCommentClick(diary);
    }

    private void bindTopic(DiaryTopicViewHolder holder, Diary diary) {
        holder.bind(diary);
    }

    private void bindMiddleVideo(DiaryMiddleVideoViewHolder holder, List<MineVideoBottomBean> mineVideoBottomBeans) {
        holder.setVideos(mineVideoBottomBeans);
    }

    @NonNull
    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOP_BANNER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_top_banner, parent, false);
            return new DiaryTopBannerViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_MIDDLE_VIDEO) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_middle_video_layout, parent, false);
            return new DiaryMiddleVideoViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_AD_ONE_PICTURE_BIG) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_one_picture_big, parent, false);
            return new AdOnePictureBigViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_empty, parent, false);
            return new DiaryEmptyViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_CATEGORY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.identification_categories_item,
                    parent,
                    false);
            return new DiaryCategoryViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_TOPIC) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_topic, parent, false);
            return new DiaryTopicViewHolder(itemView);
        } else {
            // Any type without its own branch, VIEW_TYPE_DIARY included, gets the diary layout.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_recommend, parent, false);
            DiaryViewHolder holder = new DiaryViewHolder(itemView);

            // Read once, when the holder is created. A holder created before setPageType, or with
            // any other page type, is not in collection mode.
            if (pageType == PageType.MY_COLLECTION) {
                holder.setCollectionMode(true);
            } else {
                holder.setCollectionMode(false);
            }
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
        Diary diary = diaries.get(position);
        if (diary.getItemType() == VIEW_TYPE_TOP_BANNER) {
            bindTopBanner((DiaryTopBannerViewHolder) holder, diary.getBannerBeans());
        } else if (diary.getItemType() == VIEW_TYPE_MIDDLE_VIDEO) {
            bindMiddleVideo((DiaryMiddleVideoViewHolder) holder, diary.getVideosList());
        } else if (diary.getItemType() == VIEW_TYPE_AD_ONE_PICTURE_BIG) {
            ((AdOnePictureBigViewHolder) holder).bindDiary(diary);
        } else if (diary.getItemType() == VIEW_TYPE_EMPTY) {
            ((DiaryEmptyViewHolder) holder).setDiary(diary);
        } else if (diary.getItemType() == VIEW_TYPE_CATEGORY) {
            ((DiaryCategoryViewHolder) holder).setCategories(diary.getThemeCategories());
        } else if (diary.getItemType() == VIEW_TYPE_TOPIC) {
            bindTopic((DiaryTopicViewHolder) holder, diary);
        } else {

            // The page type, image limit and photo capacity (from the encoded picture count) are
            // applied before bindDiary fills the card.
            DiaryViewHolder h = (DiaryViewHolder) holder;
            int photoCount = diary.getPictureInfos().size();
            h.setPageType(pageType);
            h.updateImageMaxCount();
            h.resetPhotoCapacity(PhotosWidget.encodeCount(photoCount));
            bindDiary(h, diary);


        }
    }

    /**
     * Diary holders whose item was not removed have their photos cleared and their avatar load
     * cleared. Glide's memory cache is also cleared each time. Holders of removed items skip this.
     */
    @Override
    public void onViewRecycled(@NonNull HFRecyclerView.HFViewHolder holder) {
        if (holder instanceof DiaryViewHolder) {
            DiaryViewHolder h = (DiaryViewHolder) holder;
            if (!((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
                h.clearPhotos();
                //清除头像
                Glide.with(holder.itemView.getContext()).clear(h.userPortraitImageView);
                Glide.get(holder.itemView.getContext()).clearMemory();
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return diaries.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    private List<Diary> diaries;

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    private PageType pageType;

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Indexes out of range, or a null list, are ignored without notifying.
     */
    @Override
    public void onItemRemoved(int index) {
        if (index < 0 || diaries == null || index >= diaries.size()) return;

        diaries.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public void onItemChanged(int index) {
        notifyItemChanged(index);
    }

    /**
     * Log tag for this adapter.
     */
    private static final String TAG = "DiaryAdapter";
}
