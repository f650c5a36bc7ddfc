/*
 * Binds one answer to a question to a recycled list row and handles the row's actions: adopting
 * the answer, up-voting it, a long-press menu and opening its photos. bind stores the answer and
 * question in fields and tags the row with the answer id. It then fills every view from those
 * fields, so each show method and each listener reads whatever was bound last. The adapter
 * installs the listeners through the separate set methods. Network callbacks that change the list
 * first check that the row tag still matches an answer id, because the holder may have been
 * rebound to another answer while the request was pending.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.answer.ToAnswerActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.ExpandableTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.bumptech.glide.Glide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

import ptr.ptrview.HFRecyclerView;

/**
 * Extends HFRecyclerView.HFViewHolder, which supplies getAdapterPositionNoHeader for removals
 * reported to the data-set callback.
 */
public class AnswerViewHolderV2 extends HFRecyclerView.HFViewHolder {

    private CircleImageView avatarView;

    private TextView nameView;

    private TextView dateView;

    private TextView locationView;

    private TextView belaudCountView;

    private RoundRectBgTextView userTypeView;

    private RoundRectBgTextView honorView;

    private ExpandableTextView contentView;

    private PhotosWidget photosWidget;

    private ImageView adoptView;

    private ImageView locationIcon;

    private ImageView adoptedIcon;

    private View dividerLine;

    private LinearLayout contentContainer;

    private LinearLayout belaudContainer;

    private LinearLayout locationContainer;

    /**
     * Answer from the latest bind call; it stays null until the first bind, and every show method
     * assumes it is set.
     */
    Answer answer;

    /**
     * Question from the latest bind call; it may be null, and showAdoptView and the adopt success
     * path check for that.
     */
    Question question;

    /**
     * Looks up every child view once, so bind only sets their contents.
     */
    public AnswerViewHolderV2(View itemView, int imageLoaderKey) {
        super(itemView);
        locationContainer =itemView.findViewById(R.id.question_detail_answer_location_container);
        avatarView = itemView.findViewById(R.id.question_detail_answer_photo_civ);
        nameView = itemView.findViewById(R.id.question_detail_answer_name_tv);
        dateView = itemView.findViewById(R.id.question_detail_answer_date_tv);
        locationView = itemView.findViewById(R.id.question_detail_answer_location_tv);
        belaudCountView = itemView.findViewById(R.id.question_detail_answer_belaud_number_tv);
        userTypeView = itemView.findViewById(R.id.question_detail_answer_user_type_tv);
        honorView = itemView.findViewById(R.id.question_detail_answer_user_honor_tv);
        contentView = itemView.findViewById(R.id.question_detail_answer_content_etv);
        photosWidget = itemView.findViewById(R.id.question_detail_answer_photosWidget);
        // The photo grid's capacity comes from the key passed in by the creator, through
        // PhotosWidget.decodeCount.
        photosWidget.setImagesCapacity(PhotosWidget.decodeCount(imageLoaderKey));
        adoptView = itemView.findViewById(R.id.question_detail_answer_adopt_iv);
        locationIcon = itemView.findViewById(R.id.question_detail_answer_location_iv);
        adoptedIcon = itemView.findViewById(R.id.question_detail_answer_adopted);
        dividerLine = itemView.findViewById(R.id.question_detail_answer_line);
        contentContainer = itemView.findViewById(R.id.question_detail_answer_ll);
        belaudContainer = itemView.findViewById(R.id.question_detail_answer_belaud_ll);
    }

    /**
     * Rejects adopting your own answer with a toast and no dialog. Otherwise it asks for
     * confirmation and sends the adopt request only from the second button's listener; the first
     * listener does nothing.
     */
    private void showAdoptDialog(OnDataSetChangeCallback callback) {
        if (answer == null) {
            return;
        }
        if (UserUtils.isCurrentUser(answer.getUserId())) {
            ToastUtils.showToast(R.string.answer_adopt_of_own);
            return;
        }
        DialogUtils.showYesNoDialog(itemView.getContext(), itemView.getResources().getString(R.string.adopt),
                itemView.getResources().getString(R.string.dialog_adopt_content),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the fields at confirmation time, so the success handler updates
                        // the answer and question that were confirmed even if the row is rebound
                        // before the response arrives.
                        final Question question = AnswerViewHolderV2.this.question;
                        final Answer answer = AnswerViewHolderV2.this.answer;
                        Services.questionService.adoptAnswer(answer.getId()).enqueue(new ListenerCallback<Response<String>>() {

                            @Override
                            public void onResponse(Response<String> response) {
                                // Marking the question as adopted makes showAdoptView hide the
                                // adopt button on the next bind; the answer's own flag drives the
                                // adopted icon.
                                if (question != null) {
                                    question.setAdoptedAnswerId(answer.getId());
                                }
                                answer.setAdopted(true);
                                // Only refresh if this holder still shows the current answer
                                if (null != callback) {
                                    Long itemViewTag = (Long) itemView.getTag();
                                    if(itemViewTag == AnswerViewHolderV2.this.answer.getId()){
                                        callback.onDataSetChanged();
                                    }
                                }
                                ToastUtils.showToast(R.string.adopt_success);
                            }

                            @Override
                            public void onErrorResponse(InvocationError invocationError) {
                                // Business errors show the server's message; any other failure
                                // shows the generic adopt-failed string.
                                if (invocationError.getErrorType() == ErrorType.BUSINESS_ERROR) {
                                    ToastUtils.showMessage(invocationError.getMessage());
                                } else {
                                    ToastUtils.showToast(R.string.adopt_fail);
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Hands the answer's user id and vote object to RemoteModule.vote. Once it reports the vote
     * through onVoted, the row is rebound with its current answer and question so the vote state
     * and count redraw.
     */
    private void voteAnswer() {
        if (answer == null) {
            return;
        }
        RemoteModule.vote(answer.getUserId(), answer.getVote(), new RemoteModule.UpdateCallBack() {
            @Override
            public void onVoted() {
                AnswerViewHolderV2.this.bind(AnswerViewHolderV2.this.answer, AnswerViewHolderV2.this.question);

                // The up-vote request is sent after the redraw, and its response and error are
                // both ignored.
                Services.questionService.answerVoteUp(AnswerViewHolderV2.this.answer.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {

                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                    }
                });
            }
        });
    }

    private void loadAvatar(String url, long userId) {
        UserUtils.bindAvatarAndUserId(avatarView, url, userId);
    }

    private void loadNickname(String nickName, long userId) {
       UserUtils.bindNicknameAndUserId(nameView, nickName, userId);
    }

    /**
     * Honor visibility follows the boolean returned by UserUtils.applyHonorLabel, so a null or
     * unlabelled honor hides the label.
     */
    private void showHonor(Integer honor) {

        if (UserUtils.applyHonorLabel(honorView, honor)) {
            honorView.setVisibility(View.VISIBLE);
        } else {
            honorView.setVisibility(View.GONE);
        }
    }

    /**
     * Only user type 2 shows the type label and has it styled; every other value hides it.
     */
    private void showUserType(int userType) {

        if (userType == 2) {
            userTypeView.setVisibility(View.VISIBLE);
            UserUtils.applyUserTypeLabel(userTypeView, userType);
        } else {
            userTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the answer is not visible. The whole description gets one TouchableSpan whose two
     * colors are the same and whose click does nothing, and then the link movement method is
     * attached.
     */
    private void showDescription() {
        String strFormat = answer.getDescription();
        SpannableString spannableString = new SpannableString(strFormat);
        int color = itemView.getResources().getColor(R.color.block_border_bottom_color);
        spannableString.setSpan(new TouchableSpan(color, color) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, strFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        contentView.setMovementMethod(new LinkTouchMovementMethod());
    }

    /**
     * The adopt button shows only when all of these hold: a question is bound and has no adopted
     * answer, its type is neither 2 nor the TRANSACTION index, and its author is the current user.
     * The author check runs only when the earlier checks pass, because && stops at the first false
     * test.
     */
    private void showAdoptView() {
        final Question question = this.question;
        final boolean showAdoptView = question != null
                && question.getAdoptedAnswerId() == null
                && question.getType() != 2
                && UserUtils.isCurrentUser(question.getUser().getId())
                && question.getType() != RequestConstants.QUESTION_TYPE.TRANSACTION.getIndex();
        adoptView.setVisibility(showAdoptView ? View.VISIBLE : View.GONE);
    }

    private void showAdopted() {
        adoptedIcon.setVisibility(answer.isAdopted() ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses between three renderings: the non-visible description, plain linked text for a
     * direct answer, or a reply prefix followed by the description when the answer targets another
     * answer.
     */
    private void showContent() {
            if (!answer.isVisible()) {
                showDescription();
            } else {
                // With no target answer, the description's links are applied directly; if
                // buildLinkText returns null, the raw description is shown instead.
                if (answer.getTargetAnswerId() == null) {
                    SpannableStringBuilder spannableContent = SpannableContentUtils.buildLinkText(
                            itemView.getContext(),
                            answer.getDescription(),
                            answer.getLinks());
                    if (spannableContent == null) {
                        contentView.setText(answer.getDescription());
                    } else {
                        contentView.setText(spannableContent);
                        contentView.setMovementMethod(new LinkTouchMovementMethod());
                    }
                } else {
                    // The displayed text is the reply string, then the formatted target nickname,
                    // then the description; strFormat is the prefix in front of the description.
                    String reply = itemView.getContext().getString(R.string.reply);

                    String repeatedContent =
                            itemView.getContext().getString(R.string.format_reply_answer, answer.getTargetUser().getNickname());
                    String strFormat = reply + repeatedContent;

                    String content = strFormat + answer.getDescription();

                    // A synthetic link covers the nickname part and starts at offset 2 in the
                    // combined text.
                    Link link = new Link();
                    link.setText(repeatedContent);
                    link.setStartPosition(2);
                    List<Link> links = new ArrayList<>();
                    links.add(link);
                    if (answer.getLinks() != null) {
                        for (Link originalLink : answer.getLinks()) {
                            Link anotherLink = null;
                            try {
                                anotherLink = (Link) originalLink.clone();
                                // Original link offsets are relative to the description, so each
                                // clone is shifted by the prefix length. For example, with a
                                // 10-character prefix, a link at 4 in the description moves to 14
                                // in the content. A link that cannot be cloned is skipped.
                                anotherLink.setStartPosition(originalLink.getStartPosition() + strFormat.length());
                                links.add(anotherLink);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The target user's id is passed with the links; if building the spans returns
                    // null, the unstyled combined text is shown.
                    SpannableStringBuilder spannableContent =
                            SpannableContentUtils.buildLinkedText(itemView.getContext(),
                                    content, links, 0, answer.getTargetUser().getId());
                    if (spannableContent == null) {
                        contentView.setText(content);
                    } else {
                        contentView.setText(spannableContent);
                        contentView.setMovementMethod(new LinkTouchMovementMethod());
                    }
                }
            }
    }

    /**
     * The creation time is formatted relative to the current clock, so the label reflects the
     * moment of binding.
     */
    private void showDate() {
    dateView.setText(TimeFormatUtils.formatRelativeTime(answer.getCreationTime(),System.currentTimeMillis()));
    }

    /**
     * A null or empty region hides the whole location container; the text is still assigned either
     * way.
     */
    private void showLocation() {
        String locationInfo = answer.getRegionFullName();
        if(TextUtils.isEmpty(locationInfo)){
            locationContainer.setVisibility(View.GONE);
        }else {
            locationContainer.setVisibility(View.VISIBLE);
        }
        locationView.setText(locationInfo);
    }

    /**
     * A null or empty picture list hides the photo grid; otherwise the grid gets the list.
     */
    private void showPhotos() {
        List<PictureInfo> pictureInfos = answer.getPictureInfos();
        if (pictureInfos != null && pictureInfos.size() > 0) {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImageInfo(pictureInfos);
        } else {
            photosWidget.setVisibility(View.GONE);
        }
    }

    /**
     * When the answer has no user, none of the avatar, name, type or honor views are touched.
     */
    private void bindUser() {
        User user = answer.getUser();
        if (user != null) {
            loadAvatar(user.getAvatar(), user.getId());
            loadNickname(user.getNickname(), user.getId());
            showUserType(user.getType());
            showHonor(user.getHonor());
        }
    }

    /**
     * The container's selected state mirrors whether the vote is marked voted, and the count shows
     * the formatted total points; both read answer.getVote() without a null check.
     */
    private void showVote() {
        belaudContainer.setSelected(answer.getVote().isVoted());
        belaudCountView.setText(NumFormatUtils.formatLong(answer.getVote().getTotalPoints()));
    }

    /**
     * Does nothing for a null answer and leaves the row as it was. The tag is set before any view
     * updates, and the async handlers compare against it. The adopt and vote views depend on the
     * question and vote state, so this method is also the refresh path that voteAnswer calls.
     */
    public void bind(Answer answer, Question question) {
        if (answer == null) {
            return;
        }
        // The answer id in the tag is what the adopt and delete callbacks read back to tell
        // whether this row still shows their answer.
        itemView.setTag(answer.getId());
        this.answer = answer;
        this.question = question;
        bindUser();
        showDate();
        showLocation();
        showPhotos();
        showAdopted();
        showAdoptView();
        showVote();
        showContent();
    }

    /**
     * Releases the photo grid's image loads and then clears Glide's entire in-memory cache for the
     * application, not only this row's images.
     */
    public void onViewRecycled() {
        photosWidget.clearGlide();
            Glide.get(itemView.getContext()).clearMemory();
    }

    /**
     * The callback is captured once and forwarded to showAdoptDialog on every tap, so it outlives
     * individual binds.
     */
    public void setAdoptClickListener(final OnDataSetChangeCallback callback) {
        adoptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdoptDialog(callback);
            }
        });
    }

    /**
     * Each tap votes on whichever answer is bound at that moment.
     */
    public void setVoteClickListener() {
        belaudContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voteAnswer();
            }
        });
    }

    /**
     * The content container's click handler is supplied entirely by the caller.
     */
    public void setContentClickListener(View.OnClickListener onClickListener) {
        contentContainer.setOnClickListener(onClickListener);
    }

    /**
     * Long-pressing the content opens a menu of report, reply and copy; the current user's own
     * answers also get delete as a fourth entry.
     */
    public void setContentLongClickListener(final OnDataSetChangeCallback callback) {
        contentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // When the stored flag is off, it returns false so the long press is not consumed
                // and no menu appears.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                final Context context = v.getContext();
                MenuListDialog menuListDialog;
                // Menu order matters: the click handler dispatches on position, so delete at index
                // 3 exists only in the four-item menu.
                if (UserUtils.isCurrentUser(answer.getUser().getId())) {
                    menuListDialog = DialogUtils.createMenuListDialogFromStrings(context,
                            context.getString(R.string.report),
                            context.getString(R.string.reply),
                            context.getString(R.string.copy),
                            context.getString(R.string.delete));
                } else {
                    menuListDialog = DialogUtils.createMenuListDialogFromStrings(context,
                            context.getString(R.string.report),
                            context.getString(R.string.reply),
                            context.getString(R.string.copy));
                }
                menuListDialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        // Position 0 opens reporting with category 2 and the answer id, position 1
                        // opens the answer screen prefilled with the author's nickname, position 2
                        // copies the description, and position 3 deletes the answer.
                        if (position == 0) {
                            //举报
                            RemoteModule.openReport(context, 2, answer.getId());
                        } else if (position == 1) {
                            //回复
                            ToAnswerActivity.start(context, answer.getId(), context.getString(R.string.format_reply, answer.getUser().getNickname()));
                        } else if (position == 2) {
                            //复制文字
                            SystemTools.copyToClipboard(MainApplication.getInstance(), answer.getDescription());
                        } else if (position == 3) {
                            //删除本人回答
                            final Answer deletedAnswer = answer;
                            // The answer is captured before the request so that a rebind cannot
                            // change which id the result is matched against. The removal is
                            // reported only on success and only if the row tag still equals that
                            // id.
                            RemoteModule.deleteAnswer(deletedAnswer.getId(), new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        if (null != callback) {
                                            Long itemViewTag = (Long) itemView.getTag();
                                            if(itemViewTag == deletedAnswer.getId()){
                                                callback.onItemRemoved(getAdapterPositionNoHeader());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                menuListDialog.show();
                return true;
            }
        });
    }

    /**
     * Opens the photo viewer at the tapped position with view geometry for each thumbnail, so the
     * viewer can animate from the grid.
     */
    public void setPhotoClickListener() {
        // 设置图片的点击事件
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parent, View clickItem, int position) {
                // Collects one ImageViewInfo per grid child in child order; each child is expected
                // to contain a photos_item_image view.
                List<ImageViewInfo> infoList = new ArrayList<>();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    ImageView thumbnail = v.findViewById(R.id.photos_item_image);
                    ImageViewInfo info = PhotoUtil.buildViewInfo(thumbnail);
                    infoList.add(info);
                }
                // The thumbnail info is paired with the bound answer's picture list, and the
                // result is cast to ArrayList for the activity's start method.
                List<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(answer.getPictureInfos(), infoList);
                ShowPhotoVideoActivity.start(parent.getContext(), (ArrayList<PictureBean>) pictureBeans, position, -1, -1L);
            }
        });
    }

    /**
     * Sets the expandable text's expanded state directly; the caller keeps the per-item expansion
     * state.
     */
    public void setExpanded(boolean expand) {
        contentView.setExpand(expand);
    }

    public void setExpandStateListener(ExpandableTextView.OnExpandStateChangeListener onExpandStateChangeListener) {
        contentView.setOnExpandStateChangeListener(onExpandStateChangeListener);
    }
}
