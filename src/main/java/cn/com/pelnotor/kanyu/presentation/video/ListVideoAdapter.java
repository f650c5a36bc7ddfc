/*
 * Binds a list of video beans to the item views of a RecyclerView, filling in the title,
 * description, counts, author link, avatar and like state, and wiring each control. Most taps
 * become EventBus events that carry the bound bean, so another screen can handle playback,
 * comments, the comment panel and collection changes. Following and voting first send a request
 * and post an event when it succeeds; voting also plays a chained scale animation on the like
 * icon. Seek bar drags update the time label while moving and report the final progress to the
 * SeekListener only when the drag ends. Player code drives the bar through the holder's setPlayMax
 * and setPlayProgress.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.AttentionVideoUserEvent;
import cn.com.pelnotor.kanyu.events.LoveVideoEvent;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.events.VideoCollectionEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentEmojiClickEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentPanelClickEvent;
import cn.com.pelnotor.kanyu.events.VideoRequestPauseResumeEvent;
import cn.com.pelnotor.kanyu.events.VideoRequestResumeEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.update.AppManager;
import cn.com.pelnotor.kanyu.widget.LikeBottomCircleView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.VideoLoadingView;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class ListVideoAdapter extends RecyclerView.Adapter<ListVideoAdapter.VideoViewHolder> {
    /**
     * The list is kept as given, not copied, and positions passed to onBindViewHolder index
     * straight into it, so any change to it must be matched by a RecyclerView notify call.
     */
    private final List<MineVideoBottomBean> beans;
    /**
     * Receives the seek bar progress at the end of a drag. It may be null, and the drag handler
     * checks it before calling, so a drag with no listener only moves the bar and the time label.
     */
    private SeekListener seekListener;

    /**
     * The value passed is raw seek bar progress, in the same units as the maximum set through
     * setPlayMax.
     */
    public interface SeekListener {
        public void onSeekTo(int value);
    }

    public ListVideoAdapter(List<MineVideoBottomBean> beans, SeekListener onSeekListener) {
        this.beans = beans;
        this.seekListener = onSeekListener;
    }

    public SeekListener getSeekListener() {
        return seekListener;
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * The item is inflated with attachToRoot false because RecyclerView adds the view to the
     * parent itself.
     */
    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //正常复用View的操作，使用LayoutInflater进行加载View
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_play_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // Holders are reused across positions, so every view field is rewritten on each bind. That
        // is why each branch below also sets the empty case: blank text, the default avatar, a
        // hidden follow button or zero counts.
        MineVideoBottomBean bean = beans.get(position);//当前的视频是第几个

        bean.getCoverPictureInfo();

        User user = bean.getUser();
        Vote voteInfo = bean.getVoteInfo();
        // Hidden on every bind so that a recycled holder whose vote animation had shown the circle
        // does not carry it over to another video.
        holder.likeCircleView.setVisibility(View.GONE);
        //标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.titleText.setText(bean.getTitle());
        } else {
            holder.titleText.setText("");
        }

        //描述
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.descText.setText(bean.getDescription());
        } else {
            holder.descText.setText("");
        }

        //播放量
        String viewCount = NumFormatUtils.formatLong(bean.getViewCount());
        // The formatted count, for example a shortened form of a large number from NumFormatUtils,
        // is put into the string resource template.
        holder.viewerCountText.setText(String.format(holder.authorText.getResources().getString(R.string.video_view_count_temp), viewCount));

        //作者
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickname())) {
                String author = String.format(holder.authorText.getResources().getString(R.string.video_author_temp), user.getNickname());

                final SpannableString ss = new SpannableString(author);
                TouchableSpan span = new TouchableSpan(holder.itemView.getContext().getResources().getColor(R.color.white), holder.itemView.getContext().getResources().getColor(R.color.white), holder.itemView.getContext().getResources().getColor(R.color.link_text_press_background)) {

                    @Override
                    public void onClick(View widget) {
                        final View view = widget;
                        HomePageActivityV2.start(view.getContext(), user.getId());
                    }
                };
                // The clickable span runs from index 1 to nickname length plus 1, so it only
                // matches the name when the template puts exactly one character before it. For a
                // nickname "Ann" it covers indices 1 to 4, exclusive at the end.
                ss.setSpan(span, 1, user.getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.authorText.setText(ss);
                // Without a movement method, taps on the TextView would not reach the
                // TouchableSpan's onClick.
                holder.authorText.setMovementMethod(new LinkTouchMovementMethod());
            } else {
                holder.authorText.setText("");
            }

            //头像
            if (!TextUtils.isEmpty(user.getAvatar())) {
                NbzGlide.with(holder.avatarImage.getContext()).load(user.getAvatar()).into(holder.avatarImage);
            } else {
                holder.avatarImage.setImageResource(R.drawable.avatar);
            }

            // The follow button is hidden when the author is already followed or is the signed-in
            // user. This reads UserUtils.getCurrentUser() on every bind.
            if (user.isRelationFollow() || user.getId() == UserUtils.getCurrentUser().getId()) {
                holder.addAvatarImage.setVisibility(View.GONE);
            } else {
                holder.addAvatarImage.setVisibility(View.VISIBLE);
                // The listener is only set in the visible branch. It follows bean.getUserId(),
                // while the author link above uses user.getId().
                holder.addAvatarImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followUser(bean.getUserId());

                    }
                });
            }
        } else {
            holder.authorText.setText("");
            holder.avatarImage.setImageResource(R.drawable.avatar);
            holder.addAvatarImage.setVisibility(View.GONE);
        }

        //点赞
        if (voteInfo != null) {
            // A present vote record chooses between the voted and unvoted drawables. A null record
            // falls back to a third drawable with both counts at zero.
            if (voteInfo.isVoted()) {
                holder.loveIcon.setImageResource(R.drawable.ic_video_voted);
            } else {
                holder.loveIcon.setImageResource(R.drawable.ic_video_vote);
            }
            holder.loveCountText.setText(String.valueOf(voteInfo.getTotalPoints()));
            //评论次数
            holder.commentCountText.setText(String.valueOf(voteInfo.getTotalCommentsNum()));
        } else {
            holder.loveIcon.setImageResource(R.drawable.unlove);
            holder.loveCountText.setText(String.valueOf(0));
            //评论次数
            holder.commentCountText.setText(String.valueOf(0));
        }

        holder.commentIcon.setImageResource(R.drawable.comment_icon);
        holder.shareIcon.setImageResource(R.drawable.share);

        //分享次数
        holder.shareCountText.setText(String.valueOf(bean.getShareCount()));


        //头像点击
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivityV2.start(holder.itemView.getContext(), bean.getUserId());
            }
        });

        //点赞按钮点击
        holder.loveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // voteInfo is captured at bind time, so this check reflects the data as last
                // bound. An already-voted tap only shows a toast.
                if (voteInfo == null || !voteInfo.isVoted()) {
                    voteVideo(holder, bean);
                } else {
                    ToastUtils.show(R.string.already_voted);
                }
            }
        });

        //评论按钮点击
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button does no work itself. It posts the bean so that a listening
                // screen opens the comments.
                VideoCommentEvent event = new VideoCommentEvent(bean);
                EventBus.getDefault().post(event);
            }
        });

        //分享按钮点击
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button opens the bottom menu, which offers sharing together with
                // collect or report actions.
                showMoreMenu(bean);
            }
        });

        //播放按钮点击
        holder.playIcon.setVisibility(View.GONE);
        // The play icon is hidden on every bind. Its click still posts a resume request for this
        // bean if another part of the code shows it.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoRequestResumeEvent event = new VideoRequestResumeEvent(bean);
                EventBus.getDefault().post(event);
            }
        });

        holder.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the info area posts a single toggle event; the listener
                // decides whether to pause or resume.
                VideoRequestPauseResumeEvent event = new VideoRequestPauseResumeEvent(bean);
                EventBus.getDefault().post(event);
            }
        });

        //输入框
        holder.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCommentPanelClickEvent event = new VideoCommentPanelClickEvent(bean);
                EventBus.getDefault().post(event);
            }
        });

        //表情图标
        holder.emojiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCommentEmojiClickEvent event = new VideoCommentEmojiClickEvent(bean);
                EventBus.getDefault().post(event);
            }
        });

        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for user drags and also for setPlayProgress calls from the player, so
                // the time label follows both.
                holder.updatePlayTime(progress, seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //回调方法，开始拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //回调方法，拖动结束
                Log.i("video", "onStopTrackingTouch");
                // The seek is reported once, with the final progress, when the finger lifts, not
                // on every change during the drag.
                if (null != seekListener) {
                    seekListener.onSeekTo(seekBar.getProgress());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values and
     * listeners.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout statusLayout;
        public FrameLayout layoutContainer;
        public FrameLayout coverContainer;
        public FrameLayout infoContainer;
        public RoundRectImageView addAvatarImage;
        public ImageView coverImage;
        public VideoLoadingView loadingView;
        public LikeBottomCircleView likeCircleView;
        public ImageView playIcon;
        public TextView titleText;
        public TextView descText;
        public TextView authorText;
        public TextView viewerCountText;
        public RoundRectImageView avatarImage;
        public RoundRectImageView loveIcon;
        public TextView loveCountText;
        public RoundRectImageView commentIcon;
        public TextView commentCountText;
        public RoundRectImageView shareIcon;
        public TextView shareCountText;
        public LinearLayout inputLayout;
        public ImageView emojiIcon;
        public TextView playTimeText;
        public AppCompatSeekBar seekBar;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutContainer = itemView.findViewById(R.id.layoutContainer);
            coverContainer = itemView.findViewById(R.id.cover_container);
            infoContainer = itemView.findViewById(R.id.info_container);
            coverImage = itemView.findViewById(R.id.video_cover);
            titleText = itemView.findViewById(R.id.video_title);
            descText = itemView.findViewById(R.id.video_desc);
            authorText = itemView.findViewById(R.id.author);
            viewerCountText = itemView.findViewById(R.id.viewer_count);
            avatarImage = itemView.findViewById(R.id.avatar);
            addAvatarImage = itemView.findViewById(R.id.avatar_add);
            loveIcon = itemView.findViewById(R.id.love_icon);
            loveCountText = itemView.findViewById(R.id.love_count);
            commentIcon = itemView.findViewById(R.id.comment_icon);
            commentCountText = itemView.findViewById(R.id.comment_count);
            shareIcon = itemView.findViewById(R.id.share_icon);
            shareCountText = itemView.findViewById(R.id.share_count);
            playIcon = itemView.findViewById(R.id.play_icon);
            loadingView = itemView.findViewById(R.id.video_loading_view);
            inputLayout = itemView.findViewById(R.id.ll_input_view);
            emojiIcon = itemView.findViewById(R.id.video_input_emoji);
            likeCircleView = itemView.findViewById(R.id.she_xian);
            playTimeText = itemView.findViewById(R.id.play_time);
            seekBar = itemView.findViewById(R.id.play_seekbar);
            statusLayout = itemView.findViewById(R.id.video_status_ll);
        }

        /**
         * seekBar.setProgress triggers onProgressChanged on the listener set in onBindViewHolder,
         * so this also refreshes the time label.
         */
        public void setPlayProgress(int p) {
            seekBar.setProgress(p);
        }

        /**
         * Set the max before calling setPlayProgress so that progress values are not clamped to an
         * old range.
         */
        public void setPlayMax(int m) {
            seekBar.setMax(m);
        }

        public void updatePlayTime(int current, int max) {
            // Both values go through DateUtils.formatMinuteSecond and are joined as current/total,
            // in the same units the seek bar uses.
            playTimeText.setText(DateUtils.formatMinuteSecond(current) + "/" + DateUtils.formatMinuteSecond(max));
        }
    }

    /**
     * On success it posts a SocialContactBean marking the user as followed, shows a toast and
     * posts AttentionVideoUserEvent so listeners can hide the follow button. A failure does
     * nothing.
     */
    private void followUser(long follewUserId) {
        UserAttetionUtil.addAttention(follewUserId, new UserAttetionUtil.OnAttentionListner() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new SocialContactBean(follewUserId, true));
                Toast.makeText(MainApplication.getInstance(), "关注成功", Toast.LENGTH_SHORT).show();
                AttentionVideoUserEvent event = new AttentionVideoUserEvent(follewUserId);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * A null bean returns null instead of a list. Otherwise the list holds exactly one of
     * COLLECTION or CANCEL_COLLECTION, chosen by the vote record's followed flag, plus REPORT when
     * the video is not the current user's. A followed video by another user gives
     * CANCEL_COLLECTION and REPORT.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems(MineVideoBottomBean item) {
        if (item == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> menuItems = new ArrayList<>();

        if (item.getVoteInfo() != null && item.getVoteInfo().isFollowed()) {
            menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        if (!UserUtils.isCurrentUser(item.getUserId())) {
            menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }
        return menuItems;
    }

    private void showMoreMenu(final MineVideoBottomBean bean) {
        // The dialog is attached to whichever activity AppManager reports as topmost, not to a
        // context taken from the item view.
        final Activity activity = AppManager.getInstance().getTopActivity();
        {
            // These are static fields, so they always hold the values from the most recently
            // opened menu.
            SaveShareUtil.shareType = 6;
            SaveShareUtil.shareId = bean.getId();
            BottomMenu bottomMenu = DialogUtils.createBottomMenu(activity, buildMenuItems(bean));
            if (bean != null) {
                bottomMenu.setShareInfo(new ShareInfo(bean));
            }
            bottomMenu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {

                @Override
                public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                    // DELETE is ignored here. REPORT requires UserUtils.isStoredFlagEnabled(), and
                    // otherwise shows the login-required dialog and returns. The two collection
                    // items post a VideoCollectionEvent with false or true once the request
                    // callback runs.
                    if (item == BottomMenu.BOTTOM_MENU_ITEM.DELETE) {
                        //删除项不做处理
                    } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
                        //举报
                        if (!UserUtils.isStoredFlagEnabled()) {
                            DialogUtils.showLoginNecessaryDialog(activity);
                            return;
                        }
                        RemoteModule.openReport(activity, 7, bean.getId());
                    } else if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                        RemoteModule.deleteCollectionByType(activity, 5, bean.getId(), new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean followed) {
                                VideoCollectionEvent event = new VideoCollectionEvent(bean.getId(), false);
                                EventBus.getDefault().post(event);
                            }
                        });
                    } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                        RemoteModule.collectWithCallback(activity, 5, bean.getId(), new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean success) {
                                VideoCollectionEvent event = new VideoCollectionEvent(bean.getId(), true);
                                EventBus.getDefault().post(event);
                            }
                        });
                    }
                }
            });

            bottomMenu.show();
        }
    }

    /**
     * Callbacks for the video's play, pause, comment, share and like actions, each given the
     * affected video.
     */
    public interface VideoPlayEventListener {
        public void onPlayClicked(MineVideoBottomBean video);

        public void onPauseClicked(MineVideoBottomBean video);

        public void onCommentClicked(MineVideoBottomBean video);

        public void onShareClicked(MineVideoBottomBean video);

        public void onLikeClicked(MineVideoBottomBean video);
    }

    public void onPositionSelected(int position) {

    }

    /**
     * The request is queued asynchronously, and the animation starts at once without waiting for
     * the response. Success posts LoveVideoEvent with the video id, and errors go to
     * NetWorkErrorUtils.
     */
    private void voteVideo(VideoViewHolder holder, MineVideoBottomBean bean) {
        ListenerCallback callback = new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> info) {
                LoveVideoEvent event = new LoveVideoEvent(bean.getId());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        };
        Services.diariesService.publishVoteToVideo(bean.getId()).enqueue(callback);

        playVoteAnimation(holder, bean);
    }

    /**
     * Runs three chained stages, each started from the previous stage's end callback. First the
     * icon shrinks on both axes from 1.0 to 0 over 100 ms. Then it grows from 0 to 1.2 over 100 ms
     * with the circle shown. Finally it settles from 1.2 to 1.0 over 10 ms and the circle is
     * hidden, about 210 ms in all.
     */
    private void playVoteAnimation(VideoViewHolder holder, MineVideoBottomBean bean) {
        //创建一个组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorDismissSX = ObjectAnimator.ofFloat(holder.loveIcon, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorDismissSY = ObjectAnimator.ofFloat(holder.loveIcon, "scaleY", 1.0f, 0.0f);

        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        //设置动画
        animatorSet.play(animatorDismissSX).with(animatorDismissSY);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The drawable is swapped while the icon is scaled to zero, so the change from
                // unvoted to voted happens out of sight.
                holder.loveIcon.setImageResource(R.drawable.ic_video_voted);
                holder.likeCircleView.setVisibility(View.VISIBLE);

                AnimatorSet l_animatorSet = new AnimatorSet();
                ObjectAnimator l_animatorDismissSX = ObjectAnimator.ofFloat(holder.loveIcon, "scaleX", 0.0f, 1.2f);
                ObjectAnimator l_animatorDismissSY = ObjectAnimator.ofFloat(holder.loveIcon, "scaleY", 0.0f, 1.2f);
                ObjectAnimator l_animatorLoveAX = ObjectAnimator.ofFloat(holder.likeCircleView, "scaleX", 0.0f, 1.2f);
                ObjectAnimator l_animatorLoveAY = ObjectAnimator.ofFloat(holder.likeCircleView, "scaleY", 0.0f, 1.2f);

                l_animatorSet.setDuration(100);
                l_animatorSet.setInterpolator(new DecelerateInterpolator());
                //设置动画
                l_animatorSet.play(l_animatorDismissSX).with(l_animatorDismissSY);

                // Only the icon's two animators are added to this set. The circle is made visible
                // but is not scaled by this stage.
                l_animatorSet.start();
                l_animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet ll_animatorSet = new AnimatorSet();
                        ObjectAnimator ll_animatorDismissSX = ObjectAnimator.ofFloat(holder.loveIcon, "scaleX", 1.2f, 1.0f);
                        ObjectAnimator ll_animatorDismissSY = ObjectAnimator.ofFloat(holder.loveIcon, "scaleY", 1.2f, 1.0f);

                        ll_animatorSet.setDuration(10);
                        ll_animatorSet.setInterpolator(new DecelerateInterpolator());
                        ll_animatorSet.play(ll_animatorDismissSX).with(ll_animatorDismissSY);
                        ll_animatorSet.start();
                        ll_animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The circle is hidden again once the icon is back at scale 1.0,
                                // which matches the state onBindViewHolder sets.
                                holder.likeCircleView.setVisibility(View.GONE);
                                holder.loveIcon.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }
}
