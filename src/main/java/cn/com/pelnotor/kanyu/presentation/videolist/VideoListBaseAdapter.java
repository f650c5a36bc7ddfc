/*
 * Binds a list of video beans to a RecyclerView, choosing a full video card or an "empty"
 * placeholder row by each bean's item type. Cards show the cover, title, author, counts, badges,
 * age and a mm:ss duration. A tap opens ShowVideoActivity at that position. A long press opens a
 * report or delete menu, whose actions call RemoteModule and confirm through DialogUtils.
 * Successful removals are posted on EventBus rather than applied to the list here, so a subscriber
 * is expected to update the data and refresh the adapter.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DeleteVideoBean;
import cn.com.pelnotor.kanyu.events.MyCollectionVideoBean;
import cn.com.pelnotor.kanyu.events.MyColletionVideoEmptyBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.nest.User;
import zenvavik.utils.RequestConstants;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder itself, and the
 * cast relies on getItemViewType and onCreateViewHolder agreeing on the type codes.
 */
public class VideoListBaseAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's own list reference, so changes made outside show up after the caller
     * notifies the adapter; the same list is handed to ShowVideoActivity on tap.
     */
    private List<MineVideoBottomBean> videos;

    /**
     * Stays 0 unless setSourceType is called; it is read when a card is tapped, not when it is
     * bound.
     */
    private int sourceType;
    Context context;
    /**
     * Decides which long-press menu a card offers: the collection variant or the report/delete
     * variant.
     */
    RequestConstants.VIDEO_LIST listType;
    /**
     * Passed to bindCoverImage as its width argument, which sets the cover's height.
     */
    private int itemHeight;

    public VideoListBaseAdapter(List<MineVideoBottomBean> videos, RequestConstants.VIDEO_LIST listType, Context context,int itemHeight) {
        this.context = context;
        this.videos = videos;
        this.listType = listType;
        this.itemHeight = itemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the video card layout; any other type value falls through to the empty
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_base_item, parent, false);
            return new VideoListBaseSocialContactViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_empty_layout, parent, false);
            return new VideoEmptyLayoutViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
        // A null entry returns without binding anything, so a recycled holder keeps what it last
        // showed.
        if (videos.get(itemPosition) == null) {
            return;
        }
        // Must take the same branch as onCreateViewHolder for this position, otherwise the holder
        // cast fails.
        if (videos.get(itemPosition).getItemType() == 0) {
            VideoListBaseSocialContactViewHolder socialHolder = (VideoListBaseSocialContactViewHolder) holder;
            MineVideoBottomBean bean = videos.get(itemPosition);
            // The empty-title case is set explicitly so a recycled card does not keep an earlier
            // row's title.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                socialHolder.titleView.setText(bean.getTitle());
            } else {
                socialHolder.titleView.setText("");
            }
            bindCoverImage(itemHeight,bean, socialHolder.coverImage);
            User user = bean.getUser();
            // With no user, the author and avatar views are not touched, and the long-press menu
            // treats the video as someone else's.
            if (user != null) {
                UserUtils.bindNicknameAndUserId(socialHolder.authorView, user.getNickname(), user.getId());
                UserUtils.loadAvatarAndUserId(socialHolder.avatarView,user.getAvatar(),user.getId());
            }
            socialHolder.lookCountView.setText(NumFormatUtils.formatLong(bean.getViewCount()));
            socialHolder.viewCountView.setText(NumFormatUtils.formatLong(bean.getViewCount()));
            // Likes and comments are only written when vote info exists; otherwise they keep their
            // previous text.
            if (bean.getVoteInfo() != null) {
                socialHolder.likeView.setText(bean.getVoteInfo().getTotalPoints() + "");
                socialHolder.commentView.setText(bean.getVoteInfo().getTotalCommentsNum() + "");
            }
            // Both branches set visibility because holders are reused across rows with different
            // flags.
            if (bean.isTop()) {
                socialHolder.topView.setVisibility(View.VISIBLE);
            } else {
                socialHolder.topView.setVisibility(View.GONE);
            }
            if (bean.isRecommend()) {
                socialHolder.recommendView.setVisibility(View.VISIBLE);
            } else {
                socialHolder.recommendView.setVisibility(View.GONE);
            }
            // Age is computed against the clock at bind time and only refreshes when the row is
            // rebound.
            socialHolder.dateView.setText(TimeFormatUtils.formatRelativeTime(bean.getCreationTime(), System.currentTimeMillis()));
            if (bean != null) {
                // Show the duration as mm:ss
                Duration duration = Duration.ofSeconds((int) bean.getDuration());
                long minute = duration.toMinutes() % 60;
                long second = duration.getSeconds() % 60;
                StringBuilder stringBuilder = new StringBuilder();
                if (minute < (long) 10) {
                    stringBuilder.append("0").append(minute);
                } else {
                    stringBuilder.append(minute);
                }
                stringBuilder.append(":");
                if (second < (long) 10) {
                    stringBuilder.append("0").append(second);
                } else {
                    stringBuilder.append(second);
                }
                socialHolder.durationView.setText(stringBuilder.toString());
            }

            // Passes the whole list and this position so the player can page through neighbours;
            // sourceType is the field's value at tap time.
            socialHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowVideoActivity.startWithPage(socialHolder.itemView.getContext(), videos, itemPosition, sourceType);
                }
            });
            socialHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The collection menu offers report only for a missing user or a video by
                    // someone else, and always offers the hard-coded delete-from-collection label.
                    if (listType == RequestConstants.VIDEO_LIST.collection) {
                        ArrayList<String> list = new ArrayList<>();
                        if (user == null || !UserUtils.isCurrentUser(user.getId())) {
                            list.add(view.getContext().getString(R.string.report));
                        }
                        list.add("删除收藏");
                        DialogUtils.createMenuListDialog(view.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                            @Override
                            public void onClickMenuItem(int position) {
                                // The tapped index is mapped back to an action by comparing the
                                // label text, because the menu's contents vary with ownership.
                                if (list.get(position).equals(context.getString(R.string.report))) {
                                    RemoteModule.openReport(context, 7, bean.getId());
                                } else if (list.get(position).equals("删除收藏")) {
                                    // Only a true result from the confirm dialog sends the remove
                                    // request.
                                    showCancelCollectionDialog(new DeleteCollectionListner() {
                                        @Override
                                        public void onCollectionDeleted(boolean delete) {
                                            if(delete){
                                                // On success the local followed flag is cleared and
                                                // MyCollectionVideoBean is posted, so a subscriber
                                                // can drop the item; a failure changes nothing.
                                                RemoteModule.deleteCollectionByType(context, 5, bean.getId(), new RemoteModule.OnRequestResultListener() {
                                                    @Override
                                                    public void onResult(boolean success) {
                                                        if(success){
                                                            if (bean.getVoteInfo() != null) {
                                                                bean.getVoteInfo().setFollowed(false);
                                                            }
                                                            EventBus.getDefault().post(new MyCollectionVideoBean(bean));
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });

                                }
                            }
                        }).show();
                    } else {
                        // The two conditions below are exact opposites, so this menu always holds
                        // exactly one entry: report for others' videos, or delete for the current
                        // user's own.
                        ArrayList<String> list = new ArrayList<>();
                        if (user == null || !UserUtils.isCurrentUser(user.getId())) {
                            list.add(view.getContext().getString(R.string.report));
                        }
                        if (user != null && UserUtils.isCurrentUser(user.getId())) {
                            list.add(context.getString(R.string.delete));
                        }
                        DialogUtils.createMenuListDialog(view.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                            @Override
                            public void onClickMenuItem(int position) {
                                if (list.get(position).equals(context.getString(R.string.report))) {
                                    RemoteModule.openReport(context, 7, bean.getId());
                                } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                    showDeleteVideoDialog(bean, itemPosition);
                                }
                            }
                        }).show();
                    }
                    // Returning true consumes the long press so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        } else {
            // Placeholder rows get only the cancel-collection action; the toast shows at once,
            // before the request result is known.
            VideoEmptyLayoutViewHolder emptyHolder = (VideoEmptyLayoutViewHolder) holder;
            MineVideoBottomBean data = videos.get(itemPosition);
            emptyHolder.cancelCollectionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.show("取消收藏");
                    // This removes by id, unlike the card menu's type-based removal. Success posts
                    // MyColletionVideoEmptyBean for a subscriber to act on.
                    RemoteModule.deleteCollectionById(data.getId(), new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                EventBus.getDefault().post(new MyColletionVideoEmptyBean(data));
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the delete request and, from the result callback, posts DeleteVideoBean with the video
     * id; list updates are left to the event's subscribers.
     */
    private void deleteVideo(MineVideoBottomBean bean, int position) {
        RemoteModule.deleteVideo(bean.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                EventBus.getDefault().post(new DeleteVideoBean(bean.getId()));
            }
        });
    }

    /**
     * Sizes the cover from its known aspect ratio, or as a square when either dimension is 0.
     * Example: width 540 with a 1080x1920 cover gives 540*1920/1080 = 960, using integer division.
     */
    private void bindCoverImage(int width, MineVideoBottomBean bean, ImageView imageView) {
        MineVideoBottomBean.CoverPictureInfoBean coverPictureInfoBean = bean.getCoverPictureInfo();
        if (coverPictureInfoBean != null) {
            int height = width;
            if (coverPictureInfoBean.getWidth() != 0 && coverPictureInfoBean.getHeight() != 0) {
                height = width * coverPictureInfoBean.getHeight() / coverPictureInfoBean.getWidth();
            }
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            imageView.setLayoutParams(layoutParams);
            // Clears any pending load on this reused view first, so an earlier row's image cannot
            // arrive after the new one.
            NbzGlide.clear(imageView);
            NbzGlide.with(context)
                    .load(coverPictureInfoBean.getMediumUrl())
                    .transform(new CenterCrop())
                    .into(imageView);
        } else {
            // Without cover info the view is a square and shows the bundled placeholder drawable
            // instead of loading anything.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.video_back);
        }
    }


    /**
     * Asks for confirmation and reports the choice to the listener: the first click handler
     * reports false and the second reports true.
     */
    final void showCancelCollectionDialog(final DeleteCollectionListner listener) {
        DialogUtils.showConfirmDialogOnDismiss(context, "", "确定取消收藏吗？",
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCollectionDeleted(false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCollectionDeleted(true);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * The second click handler runs deleteVideo, and the first does nothing, so the request is
     * only sent from the second.
     */
    final void showDeleteVideoDialog(MineVideoBottomBean bean, int position) {
        DialogUtils.showConfirmDialogOnDismiss(context, "", "是否删除该条视频",
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteVideo(bean, position);
                    }
                }, null);
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Rows already bound pick up a new value too, since the tap listener reads the field when it
     * fires.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never called for it.
        if (videos != null && videos.size() > 0) {
            return videos.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's own item type is the view type: 0 for a video card, anything else for the
        // placeholder.
        return videos.get(position).getItemType();
    }

    /**
     * Holds the placeholder row's views; only the cancel icon is given behaviour, in
     * onBindViewHolder.
     */
    class VideoEmptyLayoutViewHolder extends RecyclerView.ViewHolder {
        LinearLayout emptyLayout;
        ImageView cancelCollectionView;

        public VideoEmptyLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(R.id.video_empty_ly);
            cancelCollectionView = itemView.findViewById(R.id.cancle_collection);
        }
    }

    /**
     * Looks up each card view once at creation so binding only sets values on cached references.
     */
    class VideoListBaseSocialContactViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView coverImage;
        TextView titleView, authorView, lookCountView, likeView, commentView, dateView, durationView,viewCountView;
        CircleImageView avatarView;

        ImageView topView, recommendView;

        public VideoListBaseSocialContactViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            coverImage = itemView.findViewById(R.id.video_layout_img);
            titleView = itemView.findViewById(R.id.video_layout_title);
            authorView = itemView.findViewById(R.id.video_layout_author);
            lookCountView = itemView.findViewById(R.id.video_layout_looks);
            likeView = itemView.findViewById(R.id.video_layout_like);
            commentView = itemView.findViewById(R.id.video_layout_commons);
            avatarView = itemView.findViewById(R.id.plant_identification_user_avatar);
            dateView = itemView.findViewById(R.id.plant_identification_date);
            durationView = itemView.findViewById(R.id.video_time);
            topView = itemView.findViewById(R.id.video_top);
            recommendView = itemView.findViewById(R.id.video_recommend);
            viewCountView = itemView.findViewById(R.id.video_view_count);
        }
    }
}
