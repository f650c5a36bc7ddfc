/*
 * Binds one comment into a list row and wires the row's actions. bindComment fills the text,
 * location, vote count and state, author details and photo strip from a Comment, and stores the
 * comment id as the row's tag. bindBelaudClick, bindLongClick and bindPhotos attach listeners that
 * keep a reference to that same Comment. Voting and deleting call the comment service
 * asynchronously; their callbacks update the shared Comment and the views, then report back
 * through OnBelaudCallBack or OnDataSetChangeCallback. The view fields are filled by ButterKnife
 * in the constructor, so every other method relies on that having run.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.events.ArticleActivityEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.blankj.utilcode.util.ClickUtils;

import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * Extends HFRecyclerView.HFViewHolder, whose getAdapterPositionNoHeader supplies the position
 * handed to onItemRemoved when a delete succeeds.
 */
public class PostViewHolder extends HFRecyclerView.HFViewHolder {

    private static final String TAG = "PostViewHolder";
    @BindView(R.id.comment_avatarImageView)
    CircleImageView avatarImageView;
    @BindView(R.id.comment_userNameTextView)
    TextView userNameTextView;
    @BindView(R.id.comment_userTypeContainer)
    View typeContainer;
    @BindView(R.id.comment_typeTextView)
    TextView typeTextView;
    @BindView(R.id.comment_userHonorContainer)
    View honorContainer;
    @BindView(R.id.comment_honorTextView)
    TextView honorTextView;
    @BindView(R.id.comment_timeTextView)
    TextView timeTextView;
    @BindView(R.id.comment_contentTextView)
    TextView contentTextView;
    @BindView(R.id.comment_locationContainer)
    View locationContainer;
    @BindView(R.id.comment_locationTextView)
    TextView locationTextView;
    @BindView(R.id.comment_belaudContainer)
    View mBelaudContainer;
    @BindView(R.id.like_button)
    LikeButton likeButton;
    @BindView(R.id.comment_belaudCountTextView)
    TextView belaudCountTextView;
    @BindView(R.id.pw_article)
    PhotosWidget photosWidget;

    public PostViewHolder(View itemView) {
        super(itemView);
        // ButterKnife uses the generated PostViewHolder_ViewBinding to assign every @BindView
        // field; a missing id in the item layout throws here rather than at first use.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sends the delete request, and on success removes the row and posts an ArticleActivityEvent
     * with HANDLER.DELETE and the comment's target id on the default EventBus. Reached from the
     * long-press menu's delete entry. On failure the error is logged and passed to
     * NetWorkErrorUtils, and the list is left unchanged.
     */
    final void deleteComment(Comment comment, OnDataSetChangeCallback onDataSetChangeCallback) {
        // Captured now because the holder may be recycled before the response arrives; bindComment
        // rewrites the tag on each rebind, e.g. tag 42 against commentId 17 skips the removal.
        final long commentId = comment.getId();
        Services.commentService.deleteComments(comment.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> value) {
                        // Only remove the item if this holder still shows the deleted comment
                        if (onDataSetChangeCallback != null && ((Long) itemView.getTag()).longValue() == commentId) {
                            onDataSetChangeCallback.onItemRemoved(getAdapterPositionNoHeader());
                            EventBus.getDefault().post(new ArticleActivityEvent(HANDLER.DELETE, comment.getTargetId()));
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        LogUtil.error(TAG, error.getMessage());
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    private void setContent(String text) {
        this.contentTextView.setText(text);
    }

    /**
     * The container is shown only when UserUtils reports that it applied a label for this honor
     * value; otherwise it is hidden, so a recycled row does not keep showing the previous author's
     * honor.
     */
    private void updateHonor(Integer honor) {
        boolean applied = UserUtils.applyHonorLabel(this.honorTextView, honor);
        if (applied) {
            this.honorContainer.setVisibility(View.VISIBLE);
        } else {
            this.honorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty region hides the whole container. The text view is only written when the
     * container is shown.
     */
    private void updateLocation(String regionFullName) {
        if (TextUtils.isEmpty(regionFullName)) {
            this.locationContainer.setVisibility(View.GONE);
        } else {
            this.locationContainer.setVisibility(View.VISIBLE);
            this.locationTextView.setText(regionFullName);
        }
    }

    /**
     * Same visibility rule as updateHonor, driven by the result of applyUserTypeLabel.
     */
    private void updateUserType(int type) {
        boolean applied = UserUtils.applyUserTypeLabel(this.typeTextView, type);
        if (applied) {
            this.typeContainer.setVisibility(View.VISIBLE);
        } else {
            this.typeContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Formatted relative to the moment of binding. The text is not refreshed afterwards, so it
     * ages until the row is bound again.
     */
    private void updateTime(long time) {
        String text = TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis());
        timeTextView.setText(text);
    }

    private void updateAvatar(String avatar, long userId) {
        UserUtils.loadAvatarAndUserId(this.avatarImageView, avatar, userId);
    }

    private void updateUserName(String name, long userId) {
        UserUtils.bindNicknameAndUserId(this.userNameTextView, name, userId);
    }

    private void updateBelaudCount(int belaudCount) {
        this.belaudCountTextView.setText(String.valueOf(belaudCount));
    }

    private void markUnvoted() {
        likeButton.setVote(false);
    }

    private void markVoted() {
        likeButton.setVote(true);
    }

    /**
     * Invoked only from the success path of voteUp, never on a request error.
     */
    interface OnBelaudCallBack {
        void onSuccess();
    }

    /**
     * likeButton.like() runs before the request is sent, so it happens whether or not the request
     * succeeds; setVote(true) and the count update follow only on success.
     */
    private void voteUp(Comment comment, OnBelaudCallBack onBelaudCallBack) {
        likeButton.like();
        Services.commentService.publishCommentVoteUp(comment.getId())
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> value) {
                        // Re-enabled on both the success and the error path.
                        mBelaudContainer.setEnabled(true);
                        // The count is bumped locally rather than reread from the server, e.g. 7
                        // becomes 8, and the comment is marked voted so a second tap only shows a
                        // toast. A comment without a vote object gets one, counting from 0.
                        if (comment.getVote() == null) {
                            comment.setVote(new Vote());
                        }
                        comment.getVote().setTotalPoints(comment.getVote().getTotalPoints() + 1);
                        comment.getVote().setVoted(true);
                        updateBelaudCount(comment.getVote().getTotalPoints());
                        markVoted();
                        onBelaudCallBack.onSuccess();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        mBelaudContainer.setEnabled(true);
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * ClickUtils debounces the container so rapid taps collapse into one click. Without the stored
     * flag from UserUtils a login dialog is shown instead. Once a vote succeeds, the Comment's
     * vote is marked, so later taps show the already-voted toast instead of sending another
     * request.
     */
    public void bindBelaudClick(Comment comment, OnBelaudCallBack onBelaudCallBack) {
        ClickUtils.applySingleDebouncing(mBelaudContainer, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserUtils.isStoredFlagEnabled()) {
                    if (comment.getVote() != null && comment.getVote().isVoted()) {
                        ToastUtils.showToast(R.string.already_voted);
                    } else {
                        voteUp(comment, onBelaudCallBack);
                    }
                } else {
                    DialogUtils.showLoginNecessaryDialog(itemView.getContext());
                }
            }
        });
    }

    /**
     * The menu opens only when the stored flag is set. Report and copy are then always offered,
     * and delete only when the current user wrote the comment. Menu positions follow insertion
     * order: 0 is report, 1 is copy, and 2 is delete, which exists only for the author.
     */
    public void bindLongClick(Comment comment, OnDataSetChangeCallback callBack) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                ArrayList<String> items = new ArrayList<>();
                items.add(v.getContext().getString(R.string.report));
                items.add(v.getContext().getString(R.string.copy));
                if (UserUtils.isCurrentUser(comment.getUserId())) {
                    items.add(v.getContext().getString(R.string.delete));
                }
                DialogUtils.createMenuListDialog(v.getContext(), items)
                        .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                            @Override
                            public void onClickMenuItem(int position) {
                                if (position == 0) {
                                    // Opens the report screen through RemoteModule, passing the
                                    // comment id.
                                    RemoteModule.openReport(v.getContext(), 4, comment.getId());
                                } else if (position == 1) {
                                    // Copies the raw comment contents using the application
                                    // context rather than the dialog's context.
                                    SystemTools.copyToClipboard(MainApplication.getInstance(), comment.getContents());
                                } else if (position == 2) {
                                    deleteComment(comment, callBack);
                                }
                            }
                        })
                        .show();
                return false;
            }
        });
    }

    /**
     * On a photo tap, builds an ImageViewInfo for each child's image in layout order and passes
     * those, together with the comment's pictures, to PictureBeanUtil. The viewer is then started
     * at the tapped position.
     */
    public void bindPhotos(Comment comment) {
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup group, View clicked, int position) {
                List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                // Every child of the group is expected to contain a photos_item_image view, which
                // is cast to ImageView without a check.
                for (int i = 0; i < group.getChildCount(); i++) {
                    imageViewInfos.add(PhotoUtil.buildViewInfo((ImageView) group.getChildAt(i).findViewById(R.id.photos_item_image)));
                }
                ArrayList<PictureBean> beanArrayList = PictureBeanUtil.fromPictureInfosWithViews(comment.getPictureInfos(), imageViewInfos);
                ShowPhotoVideoActivity.start(group.getContext(), beanArrayList, position, 3, comment.getId());
            }
        });
    }

    /**
     * Must be called on every rebind: the tag written first is what deleteComment's callback
     * compares against. The vote views and time are written only when the Comment has a vote
     * object, and the author views only when it has a user; otherwise those views keep whatever
     * the previous comment left.
     */
    public void bindComment(Comment comment) {
        itemView.setTag(comment.getId());
        setContent(comment.getContents());
        updateLocation(comment.getRegionFullName());
        if (comment.getVote() != null) {
            updateBelaudCount(comment.getVote().getTotalPoints());
            updateTime(comment.getCreationTime());
            if (comment.getVote().isVoted()) {
                markVoted();
            } else {
                markUnvoted();
            }
        }
        User user = comment.getUser();
        if (user != null) {
            updateAvatar(user.getAvatar(), comment.getUserId());
            updateUserName(user.getNickname(), comment.getUserId());
            updateUserType(user.getType());
            updateHonor(user.getHonor());
        }
        List<PictureInfo> pictureInfos = comment.getPictureInfos();
        // The image count is set before the image info, and the tap listener is attached only for
        // rows that have pictures. A null or empty list hides the widget.
        if (pictureInfos != null && pictureInfos.size() > 0) {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImagesCount(pictureInfos.size(), false);
            photosWidget.setImageInfo(pictureInfos);
            bindPhotos(comment);
        } else {
            photosWidget.setVisibility(View.GONE);
        }

    }

}
