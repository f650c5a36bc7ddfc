/*
 * Binds one Question to the header view of an identification detail list: the description with its
 * links, the author, the identification options, the date and place, the photos, the vote counts
 * and voter avatars, an original-photo button, the coin reward and a linked-post card. The
 * constructor looks up every child view once. bindQuestion stores the question in a field that all
 * later click handlers read when they fire, so they always act on the question bound last.
 * bindCommentClick, bindCopyLongClick and bindVoteClick are separate public calls that attach
 * those handlers. Voting on the question updates the shared Question and the views in place, while
 * picking an identification option goes through PlantIdentificationController and posts the new
 * option list on EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.AllocationCoinActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.PlantIdentificationController;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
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
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView2;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.blankj.utilcode.util.ClickUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import retrofit.Call;

import de.greenrobot.event.EventBus;

/**
 * View holder for the question header row of an HFRecyclerView; one instance keeps its view
 * references and its network-call manager for its whole life.
 */
public class IdentificationDetailViewHolder extends HFRecyclerView.HFViewHolder{

    private static final String TAG = "DetailViewHolder";

    private LinearLayout voteContainer;
    private LinearLayout commentContainer;

    PlantIdentificationView2 plantIdentificationView;

    private PhotosWidget photosWidget;

    private CircleImageView hostPhoto;
    private TextView identificationNameTv;

    private AppCompatImageView hostMedalIv;

    private TextView hostName;

    /**
     * Switched to its voted look from the stored Vote on bind, and animated with like() on a vote
     * click before the request returns.
     */
    private final LikeButton likeButton;

    private TextView identificationVotesTv;

    private TextView dateTv;
    private LinearLayout questionTopLayout;
    private TextView locationTv;
    private LinkTouchTextView contentView;
    private TextView seeCountTv;
    private TextView voteCountTv;
    private TextView commentCountTv;
    /**
     * Made visible only when the bound question has a non-empty original URL.
     */
    private TextView originalTv;//原图

    private LinearLayout coinLayout;
    private TextView coinTv;
    private AppCompatImageView coinIv;
    private TextView hostLevelTv;

    private RelativeLayout identificationLayout;
    private ImageView voteIcon;
    private VotePoraitList votePortraitList;

    /**
     * Taken from the item view and used for every activity start, dialog and resource lookup
     * below.
     */
    Context context;
    /**
     * Holds the pending vote request under the key "questionVoteUp"; cancelAll runs before each
     * new vote, so at most one vote call from this holder is tracked.
     */
    private NetWorkCallManager callManager;

    /**
     * Set by bindQuestion and read by every listener at click time, not at the moment the listener
     * was attached.
     */
    Question question;

    private View linkPostLayout;
    private AppCompatImageView linkPostAvatar;
    private TextView linkPostTitle;
    private TextView linkPostType;
    private TextView linkPostUser;

    /**
     * Looks up every child view once. The IDs must exist in the inflated layout, because later
     * calls use these fields without null checks.
     */
    public IdentificationDetailViewHolder(View v) {
        super(v);
        context = v.getContext();
        callManager = new NetWorkCallManager();

        hostPhoto = v.findViewById(R.id.question_detail_host_photo_civ);
        hostName = v.findViewById(R.id.question_detail_host_name_tv);
        seeCountTv = v.findViewById(R.id.tv_question_see_count);
        voteCountTv = v.findViewById(R.id.tv_question_vote_count);
        commentCountTv = v.findViewById(R.id.tv_question_comment_count);
        identificationNameTv = v.findViewById(R.id.identification_name_tv);
        identificationVotesTv = v.findViewById(R.id.identification_votes_tv);
        dateTv = v.findViewById(R.id.question_detail_date_tv);
        questionTopLayout = v.findViewById(R.id.question_detail_question_top_ll);
        contentView = v.findViewById(R.id.question_detail_content_etv);
        locationTv = v.findViewById(R.id.question_detail_location_tv);

        voteContainer = v.findViewById(R.id.ll_vote_count_container);
        commentContainer = v.findViewById(R.id.ll_comment_count_container);

        plantIdentificationView = v.findViewById(R.id.singleLineRelativeLayout);

        photosWidget = v.findViewById(R.id.pw_question_detail);

        likeButton = v.findViewById(R.id.like_button);

        identificationLayout = v.findViewById(R.id.rl_identification_view);
        voteIcon = v.findViewById(R.id.iv_question_vote);
        votePortraitList = v.findViewById(R.id.vpl_vote_identify);
        originalTv = v.findViewById(R.id.original_tv);
        hostLevelTv = v.findViewById(R.id.question_detail_host_level);
        hostMedalIv = v.findViewById(R.id.question_detail_host_medal);

        coinLayout = v.findViewById(R.id.diary_coin_layout);
        coinTv = v.findViewById(R.id.diary_coin_tv);
        coinIv = v.findViewById(R.id.diary_coin_iv);

        linkPostLayout = v.findViewById(R.id.link_post_layout);
        linkPostAvatar = v.findViewById(R.id.link_post_avatar);
        linkPostTitle = v.findViewById(R.id.link_post_title);
        linkPostType = v.findViewById(R.id.link_post_type);
        linkPostUser = v.findViewById(R.id.link_post_user);

        // Shows the adopted mark and leaves ll_root selected but disabled. These states are set
        // once here and are not touched again on bind.
        v.findViewById(R.id.iv_identification_adopted).setVisibility(View.VISIBLE);
        v.findViewById(R.id.ll_root).setSelected(true);
        v.findViewById(R.id.ll_root).setEnabled(false);
    }

    /**
     * The View parameter is unused; it only matches View.OnClickListener so the method can be
     * passed as this::openCoinAllocation.
     */
    private void openCoinAllocation(View view) {
        AllocationCoinActivity.start(context, question.getId());
    }
    private void openLink(Link link, View view) {
        LinkUtils.openLink(context, link);
    }

    /**
     * Opens the viewer on a single PictureBean whose default path, source path and URL are all the
     * question's original URL, marked selected and checked with HANDLE_TYPE.ALL.
     */
    private void showOriginalPhoto(View v){
        PictureBean mainBean = new PictureBean();
        mainBean.setDefaultPath(question.getOriginalUrl());
        mainBean.setSourcePath(question.getOriginalUrl());
        mainBean.setUrl(question.getOriginalUrl());
        mainBean.setHandleType(PictureBean.HANDLE_TYPE.ALL);
        mainBean.setSelected(true);
        mainBean.setChecked(true);
        ShowPhotoVideoActivity.start26(context, mainBean);
    }
    /**
     * The label is "悬赏鱼币：" followed by the coin amount from truncateOneDecimal. While the reward
     * is open the text uses main_color with the yubi icon; once isRewardEnd is true it uses the
     * normal text color with yubih. The click listener is set even when layoutCoin has hidden the
     * layout.
     */
    private void bindCoinReward () {
        layoutCoin();
        coinTv.setText("悬赏鱼币：" + DecimalFormatUtils.truncateOneDecimal(question.getCoin()));
        if (!question.isRewardEnd()){
            coinTv.setTextColor(context.getColor(R.color.main_color));
            coinIv.setImageResource(R.mipmap.yubi);
        }else {
            coinTv.setTextColor(context.getColor(R.color.main_text_normal_color));
            coinIv.setImageResource(R.mipmap.yubih);
        }
        coinLayout.setOnClickListener(this::openCoinAllocation);
    }

    /**
     * Visibility depends only on isReward; whether the reward has ended changes only the colors
     * set by the caller.
     */
    private void layoutCoin(){
        if (question.isReward()) {
            coinLayout.setVisibility(View.VISIBLE);
        }else {
            coinLayout.setVisibility(View.GONE);
        }
    }

    private void bindDescription() {
        // Because && binds tighter than ||, this is true when links is non-empty, or when
        // linkOthers is non-empty and the description is not empty. For example, one entry in
        // links with an empty description still takes this branch.
        if((question.getLinks() != null && question.getLinks().size() > 0) || (question.getLinkOthers() != null && question.getLinkOthers().size() > 0) && !TextUtils.isEmpty(question.getDescription())) {
            // 含有link的文字处理
            contentView.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = SpannableContentUtils.buildMergedLinkText(this.itemView.getContext(), question.getDescription(), question.getLinks(), question.getLinkOthers());
            // If no merged spans are built, plain text is shown and no link movement method is
            // installed.
            if(ssb == null) {
                contentView.setText(question.getDescription());
            }else {
                contentView.setText(ssb);
                // Without a movement method the clickable spans in ssb would draw but not respond
                // to touches.
                contentView.setMovementMethod(new LinkTouchMovementMethod());
            }
        }else if(TextUtils.isEmpty(question.getDescription())) {
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(question.getDescription());
        }
    }

    /**
     * With no Vote, all three counters keep their previous text, including the view and comment
     * counts, which do not depend on the vote.
     */
    private void bindVoteInfo() {
        if (question.getVote() == null) return;

        Vote vote = question.getVote();

        likeButton.setVote(vote.isVoted());

        voteCountTv.setSelected(vote.isVoted());

        seeCountTv.setText(NumFormatUtils.formatLong(question.getViewCount()));

        voteCountTv.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));

        commentCountTv.setText(NumFormatUtils.formatLong(question.getAnswerCount()));
    }

    private void bindDateAndLocation() {
        // The creation time is formatted relative to the current clock, so the text reflects the
        // moment of binding.
        dateTv.setText(TimeFormatUtils.formatRelativeTime(question.getCreationTime(), System.currentTimeMillis()));

        // Hidden first, so a missing POI or a POI without a name leaves the row hidden even if the
        // view showed a location before.
        locationTv.setVisibility(View.GONE);
        if(question.getPoi() == null || TextUtils.isEmpty(question.getPoi().getName())) {
            return;
        }
        locationTv.setVisibility(View.VISIBLE);

        // With a city the text is city·name, for example city "杭州" and name "西湖" give "杭州·西湖";
        // otherwise only the name is shown.
        if(question.getPoi().getCity() != null && !question.getPoi().getCity().isEmpty()) {
            locationTv.setText(question.getPoi().getCity() + "·" + question.getPoi().getName());
        }else {
            locationTv.setText(question.getPoi().getName());
        }
        // Reads question.getPoi() when tapped, so it opens the map for the question bound at that
        // time.
        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressMapActivity.start(context, question.getPoi());
            }
        });
    }

    /**
     * Shows the option labels, or hides the view when there are none. State 3 marks the labels
     * finished; the click handler treats the same state as results already published.
     */
    private void bindPlantOptions() {
        List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();

        if(options == null || options.isEmpty()) {
            plantIdentificationView.setVisibility(View.GONE);
        }else {
            // The view gets its own copy of the list, while the click handler and the controller
            // keep working on the question's list by position, so the two must stay in the same
            // order.
            List<PlantIdentificationOption> myOptions = new ArrayList<>();
            myOptions.addAll(options);

            plantIdentificationView.setVisibility(View.VISIBLE);
            // Clears the labels from an earlier bind before setLabels adds the current ones.
            plantIdentificationView.removeAllViews();

            plantIdentificationView.setFinished(question.getState() == 3);
            if(options.size() > 0) {
                plantIdentificationView.setLabels(myOptions);
            }else {
                plantIdentificationView.setVisibility(View.GONE);
            }

            plantIdentificationView.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Only ever sets the button visible; it is never hidden here when the URL is empty.
     */
    private void bindOriginalButton() {
        String imageUrl = question.getOriginalUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            originalTv.setVisibility(View.VISIBLE);
            originalTv.setOnClickListener(this::showOriginalPhoto);
        }
    }

    private void bindPictures() {
        // With no pictures the widget's visibility is left as it was.
        if(question.getPictureInfos() == null || question.getPictureInfos().size() <= 0) return;

        photosWidget.setVisibility(View.VISIBLE);
        // Capacity is set to the exact picture count before the infos are handed over.
        photosWidget.setImagesCapacity(question.getPictureInfos().size());
        photosWidget.setImageInfo(question.getPictureInfos());
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parent, View v, int position) {
                // Records the on-screen geometry of each thumbnail in child order, so the viewer
                // can pair every picture with the view it starts from; position selects the
                // picture to open first.
                List<ImageViewInfo> list = new ArrayList<>();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView imageView = parent.getChildAt(i).findViewById(R.id.photos_item_image);
                    ImageViewInfo imageViewInfo = PhotoUtil.buildViewInfo(imageView);
                    list.add(imageViewInfo);
                }
                ArrayList<PictureBean> showBigPhotoList = PictureBeanUtil.fromPictureInfosWithViews(question.getPictureInfos(), list);
                ShowPhotoVideoActivity.start(parent.getContext(), showBigPhotoList, position, 2, question.getId());
            }
        });
    }

    /**
     * Fills the avatar, nickname, level badge and medal from the embedded User; with no User these
     * views keep their previous content.
     */
    private void bindUser() {
        User user = question.getUser();

        if(user != null) {
            UserUtils.bindAvatarAndUserId(hostPhoto, user.getAvatar(), question.getUserId());
            UserUtils.bindNicknameAndUserId(hostName, user.getNickname(), question.getUserId());

            UserUtils.setLevelBadge(hostLevelTv, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(hostMedalIv, user.getMedalLevel());
        }
    }

    /**
     * Takes the question as a parameter so the vote callback can refresh the avatars after it
     * changes the voter list; it passes the total points and the question id with it.
     */
    private void bindVoteUsers(Question question) {
        votePortraitList.showVoters(question.getVoteUsers(), question.getVote().getTotalPoints(), question.getId(), 1);
    }

    /**
     * Clears the photo widget's Glide loads; the caller decides when, since this holder never
     * calls it.
     */
    public void releasePhotos() {
        photosWidget.clearGlide();
    }

    /**
     * The comment input opens only when the context is a BottomInputActivity; in any other host
     * the click does nothing.
     */
    public void bindCommentClick() {
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof BottomInputActivity) {
                    ((BottomInputActivity)context).showCommentInput();
                }
            }
        });
    }

    public void bindCopyLongClick() {
        // Must run after bindQuestion; without a question no listener is attached.
        if(question == null) return;
        questionTopLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The menu has one entry, so any position copies the current description through
                // the application context.
                DialogUtils.createMenuListDialogFromStrings(v.getContext(), itemView.getContext().getString(R.string.copy)).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        SystemTools.copyToClipboard(MainApplication.getInstance(), question.getDescription());
                    }
                }).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    public void bindVoteClick() {
        // Debounced so a quick double tap sends one request. Not logged in shows the login dialog,
        // and an existing vote only shows a toast.
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtils.isStoredFlagEnabled()){

                    if(question.getVote().isVoted()) {
                        ToastUtils.showRes(R.string.already_voted);
                        return;
                    }

                    // Plays the like animation before the request; the stored Vote changes only in
                    // onResponse.
                    likeButton.like();
                    // Drops any earlier vote request still tracked, so only this one is stored
                    // under "questionVoteUp".
                    callManager.cancelAll();
                    Call<Response<String>> call = Services.questionService.questionVoteUp(question.getId());

                    call.enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> response) {
                            // Updates the model first and then the views from it: 41 points become
                            // 42, which is the formatted count shown.
                            voteIcon.setSelected(true);
                            question.getVote().setVoted(true);
                            question.getVote().setTotalPoints(question.getVote().getTotalPoints() + 1);

                            voteCountTv.setText(NumFormatUtils.formatLong(question.getVote().getTotalPoints()));
                            voteCountTv.setSelected(true);

                            likeButton.setVote(true);

                            User mUser = new User();
                            mUser.setId(AccountCenter.getInstance().getUserId());
                            mUser.setNickname(UserUtils.getNickname());
                            mUser.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());


                            // Creates the voter list when the question had none, so the add below
                            // has a list to insert into.
                            if (question.getVoteUsers() == null) {
                                ArrayList<User> list = new ArrayList<>();
                                question.setVoteUsers(list);
                            }
                            // Inserted at index 0 so the new voter is shown first among the
                            // avatars.
                            question.getVoteUsers().add(0, mUser);
                            bindVoteUsers(question);
                            // Shows the server's extra message only when it carries non-empty
                            // text.
                            if (response.getExtra() != null&&!TextUtils.isEmpty(response.getExtra().getText())){
                                BaseActivity.showGlobalToast(response.getExtra().getText());
                            }
                        }

                        @Override
                        public void onErrorResponse(InvocationError invocationError) {
                            // Errors go to the shared handler; the stored vote state is left
                            // unchanged.
                            NetWorkErrorUtils.handleError(invocationError);
                        }
                    });

                    // Registered after enqueue so the next vote click can cancel it.
                    callManager.addCall("questionVoteUp", call);
                }else {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                }
            }
        });
    }

    /**
     * Handles a tap on one identification option; position indexes the question's option list,
     * which has the same order as the copied labels.
     */
    private BaseLabelView.OnItemClickListener onItemClickListener = new BaseLabelView.OnItemClickListener() {
        @Override
        public void onItemClick(View v, final int position) {
            // Once results are published (state 3), only a toast is shown and no request is sent.
            if (question.getState() == 3) {
                ToastUtils.showText("结果已经公布,不能在进行鉴定");
                return;
            }
            // 获得鉴定选项的集合
            final List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();
            final PlantIdentificationOption plantIdentificationOption = options.get(position);
            // The account details decide the dialog text and whether OneIdentificationEvent is
            // posted; both checks use a medal level of 7 or more.
            final UserDetailInfo info = AccountCenter.getInstance().getUserDetailInfo();

            // 如果 plantIdentificationOption.isVote() 为true，说现在是选中的情况，走移除鉴定的逻辑
            if(plantIdentificationOption.isVote()) {
                // The first argument is false here, because state 3 returned above;
                // hasPublishBefore is given the option list.
                PlantIdentificationController.cancelIdentifyFlower(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), plantIdentificationOption.getId(),
                        new RemoteModule.OnRequestResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        if(success) {
                            // On success the controller updates the labels and the list at
                            // position, then listeners get a copy of the options so they do not
                            // share this list.
                            PlantIdentificationController.cancelVote2(plantIdentificationView, options, position);
                            EventBus.getDefault().post(new PlantIdentificationEvent(question.getId(), new ArrayList<PlantIdentificationOption>(options)));
                        }
                    }
                });
            }else { //未选中的情况，走添加鉴定的逻辑

                String formatString;
                // Medal level 7 or higher selects the coin confirmation text; lower levels get the
                // plain confirmation.
                if (info.getMedalLevel() >= 7){
                    formatString = context.getResources().getString(R.string.dialog_identify_coin_confirmation);
                }else {
                    formatString = context.getResources().getString(R.string.dialog_identify_confirmation);
                }

                // Empty title. The first click listener and the dismiss listener do nothing; the
                // second click listener sends the identification.
                DialogUtils.showConfirmDialogOnDismiss(context, "", formatString,
                        context.getResources().getString(R.string.dialog_ok),
                        context.getResources().getString(R.string.dialog_cancel),
                        R.color.button_color, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The finished flag and hasPublishBefore are evaluated when this
                                // button is pressed, not when the option was tapped.
                                PlantIdentificationController.identifyFlower(question.getState() == 3, PlantIdentificationController.hasPublishBefore(options), question.getId(), plantIdentificationOption.getId(), new RemoteModule.OnRequestResultListener() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if(success) {
                                            // Marks the option at position as voted by the current
                                            // user in both the list and the labels before the
                                            // events are posted.
                                            PlantIdentificationController.voteFishWithUser(plantIdentificationView, options, position);

                                            if (info.getMedalLevel() >= 7){
                                                // Sent only for medal level 7 or higher, before the
                                                // general option-list event.
                                                EventBus.getDefault().post(new OneIdentificationEvent(question.getId()));
                                            }

                                            EventBus.getDefault().post(new PlantIdentificationEvent(question.getId(), new ArrayList<PlantIdentificationOption>(options)));
                                        }
                                    }
                                });
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
            }
        }

    };

    /**
     * A null question is ignored and the previous binding stays. Otherwise the question is stored
     * first, because every bind helper and listener reads the field.
     */
    public void bindQuestion(Question question) {
        if(question != null) {
            this.question = question;
            bindDescription();
            bindUser();
            bindPlantOptions();
            bindDateAndLocation();
            bindPictures();
            bindVoteInfo();
            bindVoteUsers(question);
            bindOriginalButton();
            bindCoinReward();

            // Runs last and reads the same linkOthers list used by bindDescription.
            bindLinkOthers(question.getLinkOthers());
        }
    }

    public void bindLinkOthers(List<Link> linkOthers) {
        // A null list returns without hiding the card, so a card from an earlier bind stays
        // visible.
        if(linkOthers == null) return;

        Link tempLink = null;
        // There is no break, so when several post links exist the last one wins.
        for(Link link : linkOthers) {
            if(LinkUtils.isPostLink(link)) {
                tempLink = link;
            }
        }

        if(tempLink != null) {
            linkPostLayout.setVisibility(View.VISIBLE);

            // Loads the target picture and falls back to default_image if the load fails.
            NbzGlide.with(context).load(tempLink.getTargetPicture()).error(R.drawable.default_image).into(linkPostAvatar);

            if(!TextUtils.isEmpty(tempLink.getText())) {
                // Strips newlines and then drops the first character, for example "#Ferns\n"
                // becomes "#Ferns" and then "Ferns". If the text is empty the title is left as it
                // was.
                String tempAvatarString = tempLink.getText().replace("\n", "");
                String temp = tempAvatarString.substring(1);
                linkPostTitle.setText(temp);
            }

            LinkUtils.setTargetTypeText(linkPostType, tempLink.getTargetType());

            // The lambda needs an effectively final variable, and tempLink is reassigned in the
            // loop, so it is copied here.
            Link clickedLink = tempLink;
            linkPostLayout.setOnClickListener(view -> openLink(clickedLink, view));

            if (!TextUtils.isEmpty(tempLink.getTargetAuthor())) {
                // Shows "作者：@" plus the author, or clears the text so an earlier author does not
                // remain.
                linkPostUser.setText(String.format("作者：@%s", tempLink.getTargetAuthor()));
            }else {
                linkPostUser.setText("");
            }
        }else {
            linkPostLayout.setVisibility(View.GONE);
        }
    }

}
