/*
 * Binds one question's detail header and keeps it in step with the user's taps. The header shows
 * the author, date, linked text, location, photos, answer count, praise, tags and plant
 * identification options. bind stores the question in a field and runs each update method against
 * it. The bind*Action methods register listeners that read that field only when tapped, so they
 * act on whichever question was bound last; bindCopyAction, bindOwnTopAction and
 * bindShopLinkAction register nothing if called before the first bind. Identification votes change
 * the local option objects and row views only after the server reports success, and then post a
 * PlantIdentificationEvent.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.QuestionConditionController;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.IdentificationUserView;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.label.BaseLabelView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;
import cn.com.pelnotor.kanyu.widget.label.QuestionConditionDisplayView;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.bumptech.glide.Glide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

import ptr.ptrview.HFRecyclerView;

/**
 * Header view holder for the question detail list; it works on one bound Question and rebuilds its
 * sections on each bind.
 */
public class QuestionDetailViewHolderV2 extends HFRecyclerView.HFViewHolder {
    private CircleImageView hostPhotoView;
    private TextView hostNameView;
    private RoundRectBgTextView hostUserTypeView;
    private RoundRectBgTextView hostUserHonorView;
    private TextView dateView;
    private LinkTouchTextView contentView;
    private TextView shopLinkView;
    private TextView locationView;
    private LinearLayout ownTopLayout;
    private LinearLayout belaudLayout;
    private TextView belaudNumberView;
    private TextView answerNumberView;
    private PhotosWidget photosWidget;
    private LinearLayout questionTopLayout;
    private QuestionConditionDisplayView conditionsView;
    private PlantIdentificationView identificationView;
    /**
     * Holds one inflated row per identification option, in the same order as
     * question.getPlantIdentificationOptions(); the vote loop in handleVoteClick matches child
     * index i to option i and relies on that order.
     */
    private final LinearLayout identificationsLayout;

    /**
     * Last non-null question passed to bind; every update method and every click listener reads
     * it.
     */
    private Question question;
    /**
     * Set when a vote or cancel request is sent and cleared in that request's callback, on success
     * or failure; while it is set, further taps on any option row return at once, so only one
     * identification request is in flight.
     */
    private boolean voteInProgress;


    public QuestionDetailViewHolderV2(View view) {
        super(view);

        hostPhotoView = view.findViewById(R.id.question_detail_host_photo_civ);
        hostNameView = view.findViewById(R.id.question_detail_host_name_tv);
        dateView = view.findViewById(R.id.question_detail_date_tv);
        contentView = view.findViewById(R.id.question_detail_content_tv);
        shopLinkView = view.findViewById(R.id.question_detail_shop_link_tv);
        locationView = view.findViewById(R.id.question_detail_location_tv);
        answerNumberView = view.findViewById(R.id.question_detail_answer_number_tv);
        belaudNumberView = view.findViewById(R.id.question_detail_belaud_number_tv);
        ownTopLayout = view.findViewById(R.id.question_detail_own_top_ll);
        hostUserTypeView = view.findViewById(R.id.question_detail_host_user_type_tv);
        hostUserHonorView = view.findViewById(R.id.question_detail_host_user_honor_tv);
        photosWidget = view.findViewById(R.id.question_detail_photosWidget);
        belaudLayout = view.findViewById(R.id.question_detail_belaud_ll);
        questionTopLayout = view.findViewById(R.id.question_detail_question_top_ll);
        conditionsView = view.findViewById(R.id.question_conditions_view);

        identificationView = view.findViewById(R.id.question_identification_view);
        identificationsLayout=view.findViewById(R.id.question_identifications_layout);
        // The single identification view stays hidden; option rows are built in
        // identificationsLayout instead.
        identificationView.setVisibility(View.GONE);
    }

    /**
     * Toggles the current user's vote on one option: a voted option is cancelled, an unvoted one
     * is voted. The option object, its user list, the row's selected state and its vote text
     * change only when the server reports success; on failure only voteInProgress is cleared and
     * the row stays as it was.
     */
    private void handleVoteClick(
            PlantIdentificationOption identificationOption,
            IdentificationUserView usersView,
            TextView votesText,
            View itemView) {

        if (voteInProgress) {
            return;
        }
        UmOnEvent.logEventWithEntries("identify_label_event",new AbstractMap.SimpleEntry<>("点击事件","详情中的标签"));
        voteInProgress = true;

        // isVote decides which request is sent, so the local flag must match the server's view for
        // the toggle to go the right way.
        if (identificationOption.isVote()) {
            RemoteModule.cancelIdentificationVote(
                    question.getId(),
                    new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean isSucceed) {
                            voteInProgress = false;

                            if (isSucceed) {
                                identificationOption.setVote(false);
                                // The count is adjusted locally instead of being fetched again;
                                // for example, 5 votes become 4 and the text is reformatted
                                // through NumFormatUtils.
                                identificationOption.setVotes(identificationOption.getVotes() - 1);

                                UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
                                List<UserDetailInfo> labels = identificationOption.getUsers();
                                if (labels != null) {
                                    // indexOf finds the current user by UserDetailInfo equality;
                                    // the same index is removed from the option's list and from
                                    // usersView so the two stay aligned. If the user is not found,
                                    // index is -1 and nothing is removed.
                                    int index = labels.indexOf(userDetailInfo);
                                    if (index >= 0) {
                                        labels.remove(index);
                                        usersView.removeItemAt(index);
                                    }
                                }

                                itemView.setSelected(false);
                                votesText.setText(identificationsLayout.getContext().getString(R.string.format_identification_votes,
                                        NumFormatUtils.formatLong(identificationOption.getVotes())));

                                // The event carries a new list holding the same option objects, so
                                // later changes to the question's own list do not alter the
                                // event's list.
                                EventBus.getDefault().post(new PlantIdentificationEvent(
                                        question.getId(),
                                        new ArrayList<>(question.getPlantIdentificationOptions())));
                            }
                        }
                    });
        } else {

            RemoteModule.voteIdentification(
                    question.getId(),
                    identificationOption.getId(),
                    new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean isSucceed) {
                            voteInProgress = false;

                            if (isSucceed) {
                                identificationOption.setVote(true);
                                identificationOption.setVotes(identificationOption.getVotes() + 1);

                                votesText.setText(identificationsLayout.getContext().getString(R.string.format_identification_votes,
                                        NumFormatUtils.formatLong(identificationOption.getVotes())));

                                UserDetailInfo detailInfo = AccountCenter.getInstance().getUserDetailInfo();
                                List<UserDetailInfo> labels = identificationOption.getUsers();
                                // An option with no user list gets a fresh list, which is handed
                                // to usersView before the current user is added.
                                if (labels == null) {
                                    labels = new ArrayList<>();
                                    usersView.setLabels(labels);
                                }
                                labels.add(detailInfo);
                                identificationOption.setUsers(labels);
                                usersView.addItem(detailInfo);

                                // a user holds one vote: withdraw it from the other options
                                ViewGroup layout = identificationsLayout;
                                // Each voted option other than the tapped one loses the user's
                                // vote. For example, with options A, B and C and the vote on B,
                                // voting C calls clearOtherVote for A, which changes nothing, and
                                // for B, which drops its vote and lowers its count by one.
                                int count = layout.getChildCount();
                                for (int index = 0; index < count; index ++) {
                                    View view = layout.getChildAt(index);
                                    PlantIdentificationOption option = question.getPlantIdentificationOptions().get(index);

                                    if (option != identificationOption) {
                                        clearOtherVote(detailInfo, option, view);
                                    }
                                }

                                itemView.setSelected(true);

                                EventBus.getDefault().post(new PlantIdentificationEvent(
                                        question.getId(),
                                        new ArrayList<>(question.getPlantIdentificationOptions())));
                            }
                        }
                    });
        }
    }

    /**
     * Withdraws the current user's vote from one other option and updates that option's row, found
     * by id inside the row view; an option the user has not voted on is left untouched.
     */
    private void clearOtherVote(
            UserDetailInfo detailInfo,
            PlantIdentificationOption option,
            View view) {
        if (option.isVote()) {
            IdentificationUserView usersView = view.findViewById(R.id.identification_users);
            TextView votesText = view.findViewById(R.id.identification_votes_tv);
            List<UserDetailInfo> labels = option.getUsers();

            // Model flag, row selection and count are changed together, so the row stays in step
            // with the option object.
            option.setVote(false);
            view.setSelected(false);
            option.setVotes(option.getVotes() - 1);
            votesText.setText(identificationsLayout.getContext().getString(R.string.format_identification_votes,
                    NumFormatUtils.formatLong(option.getVotes())));

            // A null user list gives index -1, so the removal below is skipped.
            int index = labels != null ? labels.indexOf(detailInfo) : -1;
            if (index >= 0) {
                labels.remove(index);
                usersView.removeItemAt(index);
            }
        }
    }

    /**
     * The answer count label shows only for a positive count; zero or a negative count hides it.
     */
    private void updateAnswerCount() {
        if (question.getAnswerCount() > 0) {
            answerNumberView.setVisibility(View.VISIBLE);
            answerNumberView.setText(
                    itemView.getContext().getString(R.string.format_question_answer_number, question.getAnswerCount()));
        } else {
            answerNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * The tag string is parsed into condition items by QuestionConditionController; a null or
     * empty string hides the conditions view.
     */
    private void updateTags() {
        String tags = question.getTags();
        if (!TextUtils.isEmpty(tags)) {
            conditionsView.setVisibility(View.VISIBLE);
            conditionsView.setConditions(QuestionConditionController.fromTagString(tags));
        } else {
            conditionsView.setVisibility(View.GONE);
        }
    }

    /**
     * When buildLinkText returns null, the plain description is shown and no movement method is
     * set; otherwise the linked text gets LinkTouchMovementMethod so its link spans react to
     * touches.
     */
    private void updateContent() {
        SpannableStringBuilder sb = SpannableContentUtils.buildLinkText(itemView.getContext(), question.getDescription(),
                question.getLinks());
        if (sb == null) {
            contentView.setText(question.getDescription());
        } else {
            contentView.setText(sb);
            contentView.setMovementMethod(new LinkTouchMovementMethod());
        }

        // A null or empty region name hides the location line.
        if (TextUtils.isEmpty(question.getRegionFullName())) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(question.getRegionFullName());
        }
    }

    private void updateDate() {
        // The relative time is computed against the clock at bind time and is not refreshed until
        // the next bind.
        dateView.setText(TimeFormatUtils.formatRelativeTime(question.getCreationTime(), System.currentTimeMillis()));
    }

    /**
     * Rebuilds all option rows from the question's option list, one row per option in list order.
     * A null or empty list returns before the layout is touched.
     */
    private void updateIdentifications() {
        List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();

        if (options == null || options.size() == 0) {
            return;
        }

        identificationsLayout.removeAllViews();

        for (PlantIdentificationOption identificationOption : options) {
            View itemView = LayoutInflater.from(identificationsLayout.getContext()).
                    inflate(R.layout.item_identifications,identificationsLayout,false);
            TextView nameText = itemView.findViewById(R.id.identification_name_tv);
            TextView votesText = itemView.findViewById(R.id.identification_votes_tv);

            if (nameText != null) {
                // The option name is padded with one space on each side.
                nameText.setText(" " + identificationOption.getName() + " ");
            }
            if (votesText != null) {
                votesText.setText(identificationsLayout.getContext().getString(R.string.format_identification_votes, NumFormatUtils.formatLong(identificationOption.getVotes())));
            }

            IdentificationUserView usersView = itemView.findViewById(R.id.identification_users);
            if (identificationOption.getUsers() != null) {
                usersView.setLabels(identificationOption.getUsers());
            }

            // Taps on individual user labels inside a row do nothing.
            usersView.setOnItemClickListener(new BaseLabelView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            // Selected state mirrors whether the current user voted for this option.
            itemView.setSelected(identificationOption.isVote());
            // Each row's listener captures its own option and views, so a tap changes only that
            // row, plus any other row whose vote is withdrawn.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmOnEvent.logEventWithEntries("identify_label_event",new AbstractMap.SimpleEntry<>("点击事件","详情中的标签"));
                    handleVoteClick(identificationOption, usersView, votesText, itemView);
                }
            });
            identificationsLayout.addView(itemView);

        }
    }

    /**
     * The widget is hidden first and shown only for a non-empty thumbnail list; its capacity comes
     * from the thumbnail count while the images come from getPictureInfos.
     */
    private void updateImages() {
        photosWidget.setVisibility(View.GONE);
        if (question.getThumbnails() != null && question.getThumbnails().size() > 0) {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImagesCapacity(question.getThumbnails().size());
            photosWidget.setImageInfo(question.getPictureInfos());
        }
    }

    /**
     * Transaction questions show the shop link only when a link URL is set, and show the own-top
     * button to the author in place of the praise layout. Other question types hide both and
     * always show the praise layout. Nothing changes while question is null.
     */
    private void updateOwnership() {
        if (question != null ) {
            if (question.getType() == RequestConstants.QUESTION_TYPE.TRANSACTION.getIndex()) {

                String url = question.getLinkUrl();
                shopLinkView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);

                if (UserUtils.isCurrentUser(question.getUserId())) {
                    ownTopLayout.setVisibility(View.VISIBLE);
                    belaudLayout.setVisibility(View.GONE);
                } else {
                    ownTopLayout.setVisibility(View.GONE);
                    belaudLayout.setVisibility(View.VISIBLE);
                }
            } else {
                shopLinkView.setVisibility(View.GONE);
                ownTopLayout.setVisibility(View.GONE);
                belaudLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUserInfo() {
        User user = question.getUser();

        if (user != null) {
            UserUtils.bindAvatarAndUserId(hostPhotoView, user.getAvatar(), question.getUserId());
            UserUtils.bindNicknameAndUserId(hostNameView, user.getNickname(), question.getUserId());
            // Only user type 2 shows the type label; every other type hides it.
            if (user.getType() == 2) {
                hostUserTypeView.setVisibility(View.VISIBLE);
                UserUtils.applyUserTypeLabel(hostUserTypeView, user.getType());
            } else {
                hostUserTypeView.setVisibility(View.GONE);
            }
            // applyHonorLabel's boolean result decides whether the honor label is visible.
            if (UserUtils.applyHonorLabel(hostUserHonorView, user.getHonor())) {
                hostUserHonorView.setVisibility(View.VISIBLE);
            } else {
                hostUserHonorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null vote object hides the praise layout; otherwise the layout's selected state follows
     * isVoted and the total points are formatted as an integer.
     */
    private void updateVote() {
        Vote vote = question.getVote();
        if (vote != null) {
            belaudLayout.setVisibility(View.VISIBLE);
            belaudLayout.setSelected(vote.isVoted());
            belaudNumberView.setText(NumFormatUtils.formatInt(vote.getTotalPoints()));
        } else {
            belaudLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the photo widget's Glide work and then Glide's whole memory cache, not only this
     * holder's images.
     */
    public void recycle() {
        photosWidget.clearGlide();
        Glide.get(itemView.getContext()).clearMemory();
    }

    /**
     * Long-pressing the question area offers a one-item copy menu; the description copied is read
     * from the question field at the moment of the tap.
     */
    public void bindCopyAction() {
        if (question == null) return;
        questionTopLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                MenuListDialog ld = DialogUtils.createMenuListDialogFromStrings(v.getContext(),
                        itemView.getContext().getString(R.string.copy));

                ld.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        SystemTools.copyToClipboard(
                                MainApplication.getInstance(),
                                question.getDescription());
                    }
                }).show();
                return true;
            }
        });
    }

    /**
     * After RemoteModule.vote reports onVoted, the holder is rebound from the same question so the
     * praise view reads its vote object again, and the praise is then sent to the question
     * service. Both the response and the error of that second call are ignored.
     */
    public void bindVoteUpAction() {
        belaudLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteModule.vote(question.getUserId(), question.getVote(), new RemoteModule.UpdateCallBack() {
                    @Override
                    public void onVoted() {
                        bind(question);

                        Services.questionService.questionVoteUp(question.getId()).enqueue(new ListenerCallback<Response<String>>() {
                            @Override
                            public void onResponse(Response<String> response) {
                            }

                            @Override
                            public void onErrorResponse(InvocationError error) {
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the own-top request for the bound question. Success resets
     * ServiceTimerManager.lastBackupTime to 0 and shows a toast; errors go to NetWorkErrorUtils.
     */
    public void bindOwnTopAction() {
        if (question == null) return;
        ownTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Services.questionService.ownTopQuestion(question.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        ServiceTimerManager.lastBackupTime=0;
                        ToastUtils.showToast(R.string.own_top_success);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
            }
        });
    }

    /**
     * Opens the photo viewer at the tapped position. It collects view geometry for every child of
     * the photo layout in child order, then pairs it with the question's picture infos.
     */
    public void bindPhotoClickAction() {
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup layout, View view, int position) {
                if (question == null) return;

                List<ImageViewInfo> images = new ArrayList<>();
                int childCount = layout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    // Each child of the photo layout is expected to contain a photos_item_image
                    // view.
                    ImageView childView = layout.getChildAt(index).findViewById(R.id.photos_item_image);
                    ImageViewInfo info = PhotoUtil.buildViewInfo(childView);
                    images.add(info);
                }

                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(
                        question.getPictureInfos(),
                        images);

                ShowPhotoVideoActivity.start(layout.getContext(), pictureBeans, position,-1,-1L);

            }
        });
    }

    /**
     * The URL is read from the question when the link is tapped, not when the listener is set.
     */
    public void bindShopLinkAction() {
        if (question == null) return;

        shopLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWithUrl(itemView.getContext(), question.getLinkUrl());
            }
        });
    }

    /**
     * A null question is ignored, so the previous question and views stay as they were.
     */
    public void bind(Question question) {
        if (question != null) {
            this.question = question;

            updateUserInfo();
            updateDate();
            updateContent();
            updateImages();
            updateAnswerCount();
            updateVote();
            updateTags();
            updateIdentifications();

            // updateOwnership runs after updateVote, so its choice of praise layout visibility
            // replaces the one updateVote made.
            updateOwnership();
        }
    }
}
