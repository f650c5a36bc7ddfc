/*
 * Binds one question to a row of a header/footer RecyclerView: author, text, time, location,
 * photos, vote counters, voter avatars and a nested list of replies. Callers set the display mode,
 * bind the data with bindFullQuestion or rebindWithComments, and attach the item, comment, photo,
 * vote and long-press handlers with the bind*Click methods. The mode (0, 1 or 2) is state shared
 * by several steps: it decides whether voters, replies and the view counter are shown. The row's
 * tag holds the id of the bound question, so an async delete result can check that the row still
 * shows that question.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.adapter.CommentListAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryCommentSendable;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryRecommendReplyAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.question.QuestionDetailActivityV3;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NoDoubleClickUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.SendDiaryComment;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Question;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class QuestionListViewHolder extends HFRecyclerView.HFViewHolder {

    /**
     * Static, so it is shared by all holders. Only the two-argument constructor sets it, and
     * bindCommentClick uses it to work out the scroll offset.
     */
    private static int screenHeight;
    @BindView(R.id.civ_diary_avatar)
    CircleImageView userPortraitImageView;
    @BindView(R.id.etv_diary_user_name)
    TextView usernameTextView;
    @BindView(R.id.etv_diary_content)
    TextView contentTextView;
    @BindView(R.id.tv_diary_time)
    TextView timeTextView;
    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;
    @BindView(R.id.iv_diary_vote)
    ImageView voteImage;
    @BindView(R.id.tv_diary_vote_count)
    TextView voteCountTextView;
    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;
    @BindView(R.id.ll_see_count_container)
    View seeCountViewContainer;
    @BindView(R.id.tv_diary_comment_count)
    TextView commentCountTextView;
    @BindView(R.id.pw_diary)
    PhotosWidget flowerPhotos;
    @BindView(R.id.rv_recommend_diary)
    RecyclerView commentList;
    @BindView(R.id.tv_diary_see_count)
    TextView seeCountTextView;
    /**
     * Backing list of replyAdapter; setComments refills it in place, and the adapter sees the
     * change because both hold the same list.
     */
    List<Comment> comments;
    DiaryRecommendReplyAdapter replyAdapter;
    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;
    @BindView(R.id.ll_diary_recommend_reply)
    LinearLayout llDiaryRecommendReply;
    @BindView(R.id.tv_diary_location)
    TextView tvDiaryLocation;
    private Context context;
    /**
     * 0, 1 or 2; read by bindVoteUsers, setComments and updateSeeCountVisibility.
     */
    private int displayMode;

    public QuestionListViewHolder(View view) {
        super(view);
        context = view.getContext();
        ButterKnife.bind(this, view);
        setupCommentList();
    }

    public QuestionListViewHolder(View view, int imagesCapacity) {
        super(view);
        context = view.getContext();
        screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
        ButterKnife.bind(this, view);
        // The incoming capacity is decoded by PhotosWidget before use. bindFullQuestion instead
        // sets the raw picture count.
        flowerPhotos.setImagesCapacity(PhotosWidget.decodeCount(imagesCapacity));
        setupCommentList();
    }

    /**
     * Deletes the question on the server. On success it removes the row only if the tag still
     * equals this question's id, because the holder may have been recycled for another question
     * while the request was running.
     */
    final void notifyRemoteResult(Question question,
                                  OnDataSetChangeCallback onDataSetChangeCallback) {
        RemoteModule.deleteQuestion(question.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess && onDataSetChangeCallback != null) {
                    long idTag = (long) itemView.getTag();
                    if (idTag == question.getId()) {
                        // Uses the position without the header rows, so the callback gets an index
                        // into the data rather than into the RecyclerView.
                        onDataSetChangeCallback.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            }
        });
    }

    private String getNicknameOrAnonymous(User user) {
        Context context = itemView.getContext();
        return user.getNickname() == null ? context.getString(R.string.anonymity) :
                user.getNickname();
    }

    /**
     * Builds a fresh list and adapter together so the adapter always wraps the current comments
     * list. Calling it again drops any replies shown before.
     */
    private void setupCommentList() {
        comments = new ArrayList<>();
        replyAdapter = new DiaryRecommendReplyAdapter(context, R.layout.item_reply, comments);
        commentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Keeps the inner reply list from taking part in nested scrolling with the list that
        // contains the row.
        commentList.setNestedScrollingEnabled(false);
        commentList.setAdapter(replyAdapter);
        commentList.setNestedScrollingEnabled(false);
    }

    /**
     * The tag is set first so later async callbacks compare against the current question.
     * Everything is read from the question, and bindVoteUsers reads displayMode, so the mode must
     * be set before binding.
     */
    private void bindQuestion(final Question question) {
        itemView.setTag(question.getId());
        setAvatar(question.getUser().getAvatar(), question.getUser().getId());
        setUsername(question.getUser().getNickname(), question.getUser().getId());
        setContent(question.getDescription());
        setTime(question.getCreationTime());
        setLocation(question.getRegionFullName());
        setPictures(question.getPictureInfos());
        bindVoteUsers(question);
        setVoteStats(question.getVote());
        setVoteIcon(question.getVote());
        refreshVote(question);
    }

    private void setLocation(String regionFullName) {
        if (TextUtils.isEmpty(regionFullName)) {
            tvDiaryLocation.setVisibility(View.GONE);
        } else {
            tvDiaryLocation.setVisibility(View.VISIBLE);
            tvDiaryLocation.setText(regionFullName);
        }
    }

    /**
     * A mode other than 2 never sets the counter back to visible here.
     */
    private void updateSeeCountVisibility() {
        // only display mode 2 hides the view counter
        switch (displayMode) {
            case 0:
            case 1:
                break;
            case 2:
                seeCountViewContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Voters are shown only when there is at least one and the mode is 0 or 2. For example, mode 1
     * with three voters hides the list.
     */
    private void bindVoteUsers(Question question) {
        if (question.getVoteUsers().size() > 0
            && ((displayMode == 0) || (displayMode == 2))) {
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(question.getVoteUsers(), question.getVote().getTotalPoints(), question.getId(), 1);
        } else {
            votePoraitList.setVisibility(View.GONE);
        }
    }

    public void clearPhotos() {
        flowerPhotos.clearGlide();
    }

    public void bindCommentClick(final Question question) {
        commentViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The item's bottom edge in window coordinates is found and the panel height
                // added; the amount past the screen height is the distance the list must scroll.
                // For example, screen 1920, item bottom 1500, panel 600 gives an offset of 180.
                int[] loc = new int[2];
                itemView.getLocationInWindow(loc);
                int y = loc[1] + itemView.getHeight();

                // Only a context that implements DiaryCommentSendable and has a sender can open
                // the reply panel; otherwise the click does nothing.
                if (context instanceof DiaryCommentSendable) {
                    SendDiaryComment commentSender = ((DiaryCommentSendable) context).getCommentSender();
                    if (commentSender != null) {
                        commentSender.setReplyInfo(question.getId(), 0,
                                question.getUser().getNickname());
                        commentSender.setScrollOffset(commentSender.getPanelHeight() + y - screenHeight);
                    }
                }
            }
        });
    }

    public void bindItemClick(final Question question) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated clicks are ignored so the detail screen is not opened more than
                // once.
                if (!NoDoubleClickUtils.isFastClickView(v)) {
                    QuestionDetailActivityV3.start(v.getContext(), question.getId());
                }
            }
        });
    }

    public void bindLongClick(final Question question,
                              final OnDataSetChangeCallback onDataSetChangeCallback) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                // Returning false leaves the long press unconsumed, so no menu appears.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                ArrayList<String> menus = new ArrayList<>();
                menus.add(view.getContext().getString(R.string.collect));
                menus.add(view.getContext().getString(R.string.report));
                menus.add(view.getContext().getString(R.string.copy));
                // Menu ids follow insertion order: 0 collect, 1 report, 2 copy, 3 delete. Id 3
                // exists only when the current user wrote the question.
                if (UserUtils.isCurrentUser(question.getUserId())) {
                    menus.add(view.getContext().getString(R.string.delete));
                }
                MenuListDialog menuListDialog = DialogUtils.createMenuListDialog(view.getContext()
                        , menus);
                menuListDialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int menuId) {
                        if (menuId == 0) {
                            RemoteModule.collect(view.getContext(), 2, question.getId());
                        } else if (menuId == 1) {
                            RemoteModule.openReport(view.getContext(), 3, question.getId());
                        } else if (menuId == 2) {
                            SystemTools.copyToClipboard(MainApplication.getInstance(),
                                    question.getDescription());
                        } else if (menuId == 3) {
                            notifyRemoteResult(question, onDataSetChangeCallback);
                        }
                    }
                }).show();
                return true;
            }
        });
    }

    public void bindPhotoClick(final Question question) {
        flowerPhotos.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup photoParent, View view, int position) {
                // One view info is built per child, in child order, so the clicked position
                // indexes both this list and the picture infos paired with it.
                List<ImageViewInfo> viewInfos = new ArrayList<>();
                for (int i = 0; i < photoParent.getChildCount(); i++) {
                    ImageView photoImageView = photoParent.getChildAt(i).findViewById(R.id.photos_item_image);
                    ImageViewInfo imageViewInfo = PhotoUtil.buildViewInfo(photoImageView);
                    viewInfos.add(imageViewInfo);
                }
                ArrayList<PictureBean> list = PictureBeanUtil.fromPictureInfosWithViews(
                        question.getPictureInfos(), viewInfos);
                ShowPhotoVideoActivity.start(photoParent.getContext(), list, position, -1, -1);
            }
        });
    }

    public void bindVoteClick(final Question question, final OnVotedSuccess callback) {
        votePointerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A question already voted on only shows a toast. Otherwise the vote-up request is
                // sent, and the local vote state is left to the callback, which must not be null.
                if (question.getVote() != null && question.getVote().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                } else {
                    Services.questionService.questionVoteUp(question.getId()).enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> response) {
                            callback.onSuccess();
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            NetWorkErrorUtils.handleError(error);
                        }
                    });
                }
            }
        });
    }

    public interface OnVotedSuccess {
        void onSuccess();
    }

    public RecyclerView getCommentList() {
        return commentList;
    }

    public LinearLayout getReplyLayout() {
        return llDiaryRecommendReply;
    }

    /**
     * Updates only the counters and replies, without rebinding the rest of the row.
     */
    public void refreshVoteAndComments(Question question) {
        setVoteStats(question.getVote());
        setComments(question.getComments());
    }

    public void refreshVote(Question question) {
        setVoteStats(question.getVote());
        bindVoteUsers(question);
    }

    public void setComments(List<Comment> comments) {
        // Cleared first so replies from a previously bound question never remain. Replies are
        // hidden when there are none or in mode 2.
        this.comments.clear();
        if (comments != null && comments.size() > 0 && displayMode != 2) {
            this.comments.addAll(comments);
            llDiaryRecommendReply.setVisibility(View.VISIBLE);
            replyAdapter.notifyDataSetChanged();
        } else {
            llDiaryRecommendReply.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    public void setVoteStats(Vote vote) {
        // A missing vote shows all three counters as zero.
        if (vote == null) {
            seeCountTextView.setText(NumFormatUtils.formatLong(0));
            voteCountTextView.setText(NumFormatUtils.formatLong(0));
            commentCountTextView.setText(NumFormatUtils.formatLong(0));
        } else {
            seeCountTextView.setText(NumFormatUtils.formatLong(vote.getViewCount()));
            voteCountTextView.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
            commentCountTextView.setText(NumFormatUtils.formatLong(vote.getTotalCommentsNum()));
        }
    }

    public void bindFullQuestion(Question question) {
        // Sets the capacity to the actual picture count, with 0 when the list is null, before the
        // pictures are bound.
        int imagesCapacity = question.getPictureInfos() == null ? 0 : question.getPictureInfos().size();
        flowerPhotos.setImagesCapacity(imagesCapacity);
        bindQuestion(question);
    }

    public void rebindWithComments(Question question,
                                   CommentListAdapter.OnDeleteListener onDeleteListener) {

        // Binds the row and then fills in the replies; the delete listener is not used here.
        bindQuestion(question);
        refreshVoteAndComments(question);
    }

    /**
     * Set before binding, because the mode is read while voters and replies are bound.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        updateSeeCountVisibility();
    }

    public void setPictures(List<PictureInfo> infos) {
        // The widget is hidden for null or empty lists but still receives the list.
        if (infos == null || infos.size() == 0) {
            flowerPhotos.setVisibility(View.GONE);
        } else {
            flowerPhotos.setVisibility(View.VISIBLE);
        }
        flowerPhotos.setImageInfo(infos);
    }

    public void setTime(long creationTime) {
        // Formats the time relative to the current clock, so the text is fixed at bind time and
        // does not update later.
        String formatTime = TimeFormatUtils.formatRelativeTime(creationTime, System.currentTimeMillis());
        timeTextView.setText(formatTime);
    }

    public void setUsername(String nickname, long userId) {
        UserUtils.bindNicknameAndUserId(usernameTextView, nickname, userId);
    }

    public void setAvatar(String url, long userId) {
        UserUtils.bindAvatarAndUserId(userPortraitImageView, url, userId);
    }

    /**
     * Also rebuilds the reply list and adapter, so any replies shown before are dropped until
     * setComments runs again.
     */
    public void resetPhotoCapacity(int imagesCount) {
        flowerPhotos.setImagesCapacity(PhotosWidget.decodeCount(imagesCount));
        setupCommentList();
    }

    public void setVoteIcon(Vote vote) {
        if (vote != null && vote.isVoted()) {
            voteImage.setImageResource(R.drawable.ic_has_voted);
        } else {
            voteImage.setImageResource(R.drawable.ic_vote);
        }
    }
}
