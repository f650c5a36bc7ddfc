/*
 * Binds one Question to a list row: description text with badge images, author info, plant
 * identification options, relative date and place, photos, view/vote/comment counts, voter avatars
 * and the coin reward. bind() stores the question in a field, and every click handler reads that
 * field when it fires, so handlers follow whatever question the holder shows at that moment.
 * bindItemClick and bindLongClick do nothing until bind has stored a question. A vote click sends
 * a vote-up request and applies the result to the question model. It redraws the views only if the
 * holder still shows that same question. Tapping an option opens a comment dialog, then identifies
 * or cancels through PlantIdentificationController and posts OneIdentificationEvent on success.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.AllocationCoinActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.PlantIdentificationController;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.label.BaseLabelView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import retrofit.Call;

public class IdentificationRecommendViewHolder extends HFRecyclerView.HFViewHolder {

    /**
     * Taken from the item view. Used for resources, colors, dialogs and activity starts, and
     * checked for BottomInputActivity on comment clicks.
     */
    private Context context;

    /**
     * One manager per holder. Each vote click cancels every call it tracks before registering the
     * new request under "questionVoteUp".
     */
    private NetWorkCallManager netWorkCallManager;

    /**
     * Set only by bind(). Listeners registered earlier read it at event time, not at registration
     * time.
     */
    private Question question;
    private static final String TAG = "DetailViewHolder";
    private CircleImageView hostPhoto;
    private TextView hostName;
    private TextView seeCountTv;    //浏览数
    private TextView voteCountTv;   //投票数
    private TextView commentCountTv;    //评论数
    private TextView dateTv;
    private LinearLayout topLayout;
    private LinkTouchTextView contentView;
    private PlantIdentificationView plantIdentificationView;
    private PhotosWidget photosWidget;
    private TextView locationTv;
    private LinearLayout voteCountContainer;    //投票layout
    private LinearLayout commentCountContainer; //评论layout
    private final LikeButton likeButton;
    private ImageView voteIcon;
    private VotePoraitList voteUsersList;
    private TextView hostLevelTv;
    private AppCompatImageView hostMedalIv;

    private AppCompatImageView coinIv;
    private LinearLayout coinLayout;
    private TextView coinTv;

    /**
     * Only looks up child views. No data or listeners are applied until the bind methods run.
     */
    public IdentificationRecommendViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        netWorkCallManager = new NetWorkCallManager();


        hostPhoto = itemView.findViewById(R.id.question_detail_host_photo_civ);
        hostName = itemView.findViewById(R.id.question_detail_host_name_tv);
        seeCountTv = itemView.findViewById(R.id.tv_question_see_count);
        voteCountTv = itemView.findViewById(R.id.tv_question_vote_count);
        commentCountTv = itemView.findViewById(R.id.tv_question_comment_count);
        dateTv = itemView.findViewById(R.id.question_detail_date_tv);
        topLayout = itemView.findViewById(R.id.question_detail_question_top_ll);
        contentView = itemView.findViewById(R.id.question_detail_content_etv);
        locationTv = itemView.findViewById(R.id.question_detail_location_tv);
        voteCountContainer = itemView.findViewById(R.id.ll_vote_count_container);
        commentCountContainer = itemView.findViewById(R.id.ll_comment_count_container);
        plantIdentificationView = itemView.findViewById(R.id.singleLineRelativeLayout);
        photosWidget = itemView.findViewById(R.id.pw_question_detail);
        likeButton = itemView.findViewById(R.id.like_button);
        voteIcon = itemView.findViewById(R.id.iv_question_vote);
        voteUsersList = itemView.findViewById(R.id.vpl_vote_identify);
        hostLevelTv = itemView.findViewById(R.id.question_detail_host_level);
        hostMedalIv = itemView.findViewById(R.id.question_detail_host_medal);

        coinLayout = itemView.findViewById(R.id.diary_coin_layout);
        coinTv = itemView.findViewById(R.id.diary_coin_tv);
        coinIv = itemView.findViewById(R.id.diary_coin_iv);
    }

    private void openDetail(View v) {
        IdentificationDetailActivity3.start21(itemView.getContext(), question.getId());
    }

    private void openCoinAllocation(View v) {
        AllocationCoinActivity.start(context, question.getId());
    }


    /**
     * Mutates and returns the same builder. For each flag it inserts a placeholder character at
     * index 0, covers [0,1) with an 18dp image span, then inserts a space at index 1.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps that space out of the image span. The top check runs after
     * the recommend check, so with both flags set, "text" becomes "顶 荐 text" and the top badge
     * ends up leftmost.
     */
    private SpannableStringBuilder decorateTitle(SpannableStringBuilder builder) {

        if (question.isRecommend()) {
            builder.insert(0, "荐");
            Bitmap d = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.tuijian);
            builder.setSpan(new CenteredImageSpan(context, SpannableContentUtils.scaleBitmap(d, ConvertUtils.dp2px(18f),
                    ConvertUtils.dp2px(18f))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.insert(1, " ");
        }
        if (question.isTop()) {
            builder.insert(0, "顶");
            Bitmap d = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.zhiding);
            builder.setSpan(new CenteredImageSpan(context, SpannableContentUtils.scaleBitmap(d, ConvertUtils.dp2px(18f),
                    ConvertUtils.dp2px(18f))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.insert(1, " ");

        }
        return builder;

    }


    /**
     * Visibility follows isReward, but text, color, icon and click listener are set in every case.
     * A hidden layout still holds current values. The coin amount is truncated to one decimal
     * place. Color and icon switch between the active pair and the muted pair depending on
     * isRewardEnd.
     */
    private void bindReward() {
        coinLayout.setVisibility(question.isReward() ? View.VISIBLE : View.GONE);
        coinTv.setText("悬赏鱼币：" + DecimalFormatUtils.truncateOneDecimal(question.getCoin()));

        if (!question.isRewardEnd()) {
            coinTv.setTextColor(context.getColor(R.color.main_color));
            coinIv.setImageResource(R.mipmap.yubi);
        } else {
            coinTv.setTextColor(context.getColor(R.color.main_text_normal_color));
            coinIv.setImageResource(R.mipmap.yubih);
        }

        coinLayout.setOnClickListener(view -> openCoinAllocation(view));
    }

    private void bindContent() {

        // Takes the link path when links are non-empty, or when linkOthers are non-empty and the
        // description is non-empty. Other cases fall through to plain text or hide the view.
        if ((question.getLinks() != null && question.getLinks().size() > 0) ||
                (question.getLinkOthers() != null && question.getLinkOthers().size() > 0 && !TextUtils.isEmpty(question.getDescription()))) {
            contentView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = SpannableContentUtils.buildMergedLinkText(itemView.getContext(),
                    question.getDescription(),
                    question.getLinks(),
                    question.getLinkOthers()
            );

            // A null result from buildMergedLinkText falls back to the plain description with
            // badges. The link movement method is only installed when the merged builder is used.
            if (builder != null) {
                contentView.setText(decorateTitle(builder));
                contentView.setMovementMethod(new LinkTouchMovementMethod());
            } else {
                SpannableStringBuilder builder1 = new SpannableStringBuilder(question.getDescription());
                contentView.setText(decorateTitle(builder1));
            }
        } else {
            // With no links and an empty description the view is hidden, so badges alone are never
            // shown in this branch.
            if (TextUtils.isEmpty(question.getDescription())) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder1 = new SpannableStringBuilder(question.getDescription());
                contentView.setText(decorateTitle(builder1));
            }
        }

    }

    /**
     * When the question has no Vote object the method returns at once. The like state and the
     * view, vote and comment counts are then all left unchanged.
     */
    private void bindVote() {
        if (question.getVote() == null) {
            return;
        }
        Vote vote = question.getVote();
        likeButton.setVote(vote.isVoted());
        voteCountTv.setSelected(vote.isVoted());
        seeCountTv.setText(NumFormatUtils.formatLong(question.getViewCount()));
        voteCountTv.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
        commentCountTv.setText(NumFormatUtils.formatLong(question.getAnswerCount()));
    }

    private void bindDateAndLocation() {
        // Relative time is computed against the current clock at bind time and is not refreshed
        // afterwards.
        dateTv.setText(TimeFormatUtils.formatRelativeTime(question.getCreationTime(), System.currentTimeMillis()));
        // Hidden first so that a recycled row never keeps an old place. The place is shown only
        // when the POI has a non-empty name.
        locationTv.setVisibility(View.GONE);
        if (question.getPoi() == null || TextUtils.isEmpty(question.getPoi().getName())) {
            return;
        }
        locationTv.setVisibility(View.VISIBLE);
        // With a non-empty city the text is city and name joined by "·", for example city "A" and
        // name "B" give "A·B". Otherwise only the name is shown.
        if (question.getPoi() == null || question.getPoi().getCity() == null || question.getPoi().getCity().isEmpty())
            locationTv.setText(question.getPoi().getName());
        else
            locationTv.setText(question.getPoi().getCity() + "·" + question.getPoi().getName());
        // The listener is only set when a place is shown. On click it opens the map with whatever
        // POI the current question holds.
        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressMapActivity.start(context, question.getPoi());
            }
        });
    }

    /**
     * 植物鉴定选项
     */
    private void bindPlantOptions() {
        // Hides the label view when there are no options. Otherwise old labels are removed before
        // new ones are set, so rebinding does not pile up labels.
        List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();
        if (options == null || options.isEmpty()) {
            plantIdentificationView.setVisibility(View.GONE);
            return;
        }

        List<PlantIdentificationOption> showOptions = new ArrayList<>();
        showOptions.add(options.get(0));

        // State 3 is the state in which onItemClick refuses identification. In that state only the
        // first option is shown and the view is marked finished. In other states the question's
        // own list instance is handed to the view, so click positions index straight into it.
        if (question.getState() == 3) {
            options = showOptions;
        }
        plantIdentificationView.setVisibility(View.VISIBLE);
        plantIdentificationView.removeAllViews();
        plantIdentificationView.setFinished(question.getState() == 3);
        if (options.size() > 0) {
            plantIdentificationView.setLabels(options);
        } else {
            plantIdentificationView.setVisibility(View.GONE);
        }
        // The same listener field is attached on every bind. It reads the current question, not a
        // captured one.
        plantIdentificationView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * When there are pictures, capacity is set to the picture count before the infos are applied.
     */
    private void bindPictures() {
        if (question.getPictureInfos() == null || question.getPictureInfos().size() <= 0) {
            photosWidget.setVisibility(View.GONE);
        } else {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImagesCapacity(question.getPictureInfos().size());
            photosWidget.setImageInfo(question.getPictureInfos());

            photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(ViewGroup parent, View view, int position) {
                    // Builds one ImageViewInfo per child of the clicked container, in child order.
                    // Every child must contain a photos_item_image view. These infos are paired
                    // with the picture infos so the viewer opens at the tapped position.
                    List<ImageViewInfo> views = new ArrayList<>();
                    final int childCount = parent.getChildCount();
                    for (int child = 0; child < childCount; child++) {
                        ImageView iv = parent.getChildAt(child).findViewById(R.id.photos_item_image);
                        views.add(PhotoUtil.buildViewInfo(iv));
                    }

                    ArrayList<PictureBean> list = PictureBeanUtil.fromPictureInfosWithViews(question.getPictureInfos(), views);
                    // Starts the viewer with the paired list, the tapped index, mode value 2 and
                    // the question id.
                    ShowPhotoVideoActivity.start(parent.getContext(), list, position, 2, question.getId());
                }
            });
        }
    }

    /**
     * A null user leaves avatar, name, level and medal as they were from the previous bind.
     */
    private void bindUser() {
        User user = question.getUser();
        if (user != null) {
            UserUtils.bindAvatarAndUserId(hostPhoto, user.getAvatar(), question.getUserId());
            UserUtils.bindNicknameAndUserId(hostName, user.getNickname(), question.getUserId());
            UserUtils.setLevelBadge(hostLevelTv, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(hostMedalIv, user.getMedalLevel());
        }
    }

    /**
     * Uses the passed question rather than the field, and reads getVote() without a null check. It
     * shows the voters together with the total point count, the question id and the value 1.
     */
    private void bindVoteUsers(Question question) {
        voteUsersList.showVoters(question.getVoteUsers(), question.getVote().getTotalPoints(), question.getId(), 1);
    }

    /**
     * Clears the photo widget's Glide image loads for this row.
     */
    public void recycle() {
        photosWidget.clearGlide();
    }

    /**
     * Tapping the comment area opens comment input only when the context is a BottomInputActivity.
     * In any other host the tap has no effect.
     */
    public void bindCommentClick() {
        commentCountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof BottomInputActivity) {
                    ((BottomInputActivity) context).showCommentInput();
                }
            }
        });
    }

    /**
     * Returns early before the first bind. The method reference reads the question field when
     * clicked, so it opens the currently bound question.
     */
    public void bindItemClick() {
        if (question == null) {
            return;
        }
        itemView.setOnClickListener(this::openDetail);
    }

    public void bindLongClick() {
        if (question == null) {
            return;
        }
        // Shows a one-entry menu. Choosing any entry copies the current description through the
        // application context. Returning true consumes the long press so the normal click does not
        // also fire.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtils.createMenuListDialogFromStrings(view.getContext(), itemView.getContext().getString(R.string.copy))
                        .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                            @Override
                            public void onClickMenuItem(int position) {
                                SystemTools.copyText(MainApplication.getInstance(), question.getDescription());
                            }
                        })
                        .show();
                return true;
            }
        });

    }

    public void bindVoteClick() {
        // Debounced so rapid repeat taps do not send duplicate requests. Login is checked first,
        // then whether the question is already voted.
        ClickUtils.applySingleDebouncing(voteCountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                if (question.getVote().isVoted()) {
                    ToastUtils.showTextRes(R.string.already_voted);
                    return;
                }
                // The like animation runs before the request is sent, and before any response
                // arrives.
                likeButton.like();
                netWorkCallManager.cancelAll();

                // Captures the question as it was at click time. If the holder is rebound before
                // the response arrives, the model of the voted question is still updated, but the
                // views change only when votedQuestion is still the bound instance.
                final Question votedQuestion = question;
                Call<Response<String>> call = Services.questionService.questionVoteUp(votedQuestion.getId());
                call.enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        votedQuestion.getVote().setVoted(true);
                        // The total is bumped locally by one, not re-read from the server. For
                        // example 12 points shown become 13.
                        votedQuestion.getVote().setTotalPoints(votedQuestion.getVote().getTotalPoints() + 1);
                        if (votedQuestion == question) {
                            voteIcon.setSelected(true);
                            voteCountTv.setText(NumFormatUtils.formatLong(question.getVote().getTotalPoints()));
                            voteCountTv.setSelected(true);
                            likeButton.setVote(true);
                        }
                        // Builds the voter entry from the stored account id, nickname and current
                        // user avatar. The avatar becomes an empty string when there is no current
                        // user.
                        User voter = new User();
                        voter.setId(AccountCenter.getInstance().getUserId());
                        voter.setNickname(UserUtils.getNickname());
                        voter.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                        if (votedQuestion.getVoteUsers() == null) {
                            // 该帖子之前没有投票用户（未投票的帖子进该页）
                            ArrayList<User> voters = new ArrayList<>();
                            votedQuestion.setVoteUsers(voters);
                        }
                        // Inserted at index 0 so the newest voter is listed first. A missing list
                        // is created first so the add cannot fail on null.
                        votedQuestion.getVoteUsers().add(0, voter);
                        if (votedQuestion == question) {
                            bindVoteUsers(question);
                        }
                        // Shows the extra text from the server as a global toast only when it is
                        // present and non-empty.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }

                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);

                    }
                });

                // Registered after enqueue, so the next vote click's cancelAll can cancel it.
                netWorkCallManager.addCall("questionVoteUp", call);
            }
        });

    }


    /**
     * A null question is ignored and the previous binding stays. bindVoteUsers runs after bindVote
     * and receives the same question.
     */
    public void bind(Question question) {
        if (question == null) {
            return;
        }
        this.question = question;
        bindContent();
        bindUser();

        bindPlantOptions();
        bindDateAndLocation();
        bindPictures();
        bindVote();
        bindVoteUsers(question);
        bindReward();
    }

    /**
     * A single listener object for the option labels. It reads the holder's question field at
     * click time.
     */
    private BaseLabelView.OnItemClickListener onItemClickListener = new BaseLabelView.OnItemClickListener() {


        private void submitIdentification(
                PlantIdentificationOption option,
                List<PlantIdentificationOption> options,
                int position,
                String content
        ) {
            // An option the user already voted for is cancelled. Any other option is identified.
            // Both calls pass the state-3 flag, hasPublishBefore for the current options, the ids,
            // the comment text and the option name.
            if (option.isVote()) {
                PlantIdentificationController.cancelIdentifyFish(
                        question.getState() == 3,
                        PlantIdentificationController.hasPublishBefore(options),
                        question.getId(),
                        option.getId(),
                        content,
                        option.getName(),
                        new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean succeed) {
                                // On success the label view is updated locally at the same
                                // position, and OneIdentificationEvent with the question id is
                                // posted on the default EventBus so subscribers can refresh.
                                if (succeed) {
                                    PlantIdentificationController.cancelVote(plantIdentificationView, options, position);
                                    EventBus.getDefault().post(new OneIdentificationEvent(question.getId()));
                                }
                            }
                        }
                );
            } else {
                PlantIdentificationController.identifyFish(
                        question.getState() == 3,
                        PlantIdentificationController.hasPublishBefore(options),
                        question.getId(),
                        option.getId(),
                        content,
                        option.getName(),
                        new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean succeed) {
                                if (succeed) {
                                    PlantIdentificationController.voteFish(plantIdentificationView, options, position);
                                    EventBus.getDefault().post(new OneIdentificationEvent(question.getId()));
                                }
                            }
                        }
                );
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // Once the question is in state 3, identifying is refused with a toast and no dialog
            // opens.
            if (question.getState() == 3) {
                ToastUtils.showText("结果已经公布,不能在进行鉴定");
                return;
            }

            // Indexes the question's option list directly by the clicked position. This matches
            // what bindPlantOptions shows, because outside state 3 the full list is passed to the
            // view.
            List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();
            final PlantIdentificationOption option = options.get(position);

            String title;
            // The dialog title depends on the option: a cancel title if the option is already
            // voted. Otherwise users whose medal level is 7 or higher get the determine title, and
            // everyone else, including when no user info is stored, gets the default title.
            final UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
            if (option.isVote()) {
                title = String.format(context.getString(R.string.dialog_identify_title_cancel), option.getName());
            } else {
                if (userInfo != null && userInfo.getMedalLevel() >= 7) {
                    title = String.format(context.getString(R.string.dialog_identify_title_determine), option.getName());
                } else {
                    title = String.format(context.getString(R.string.dialog_identify_title), option.getName());
                }
            }

            // The comment typed in the dialog is passed on together with the option, the option
            // list and the position captured at click time.
            DialogUtils.showEditCommentDialog(context, title, (content) -> {
                submitIdentification(option, options, position, content);
            });

        }
    };
}
