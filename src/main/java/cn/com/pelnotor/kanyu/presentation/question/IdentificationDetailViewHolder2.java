/*
 * Binds one Question into the detail header row of an HFRecyclerView, filling author, text,
 * identification options, time and place, photos, votes and voters, original image, coin reward,
 * linked post, team and bounty panels. The constructor looks up every child view once, and bind
 * then stores the question in a field and runs a fixed series of bind helpers over it. Click and
 * long-click listeners read that stored field when they fire, so they act on the most recently
 * bound question, and the public set...Click methods take effect only when the owner calls them.
 * Taps open other activities, send a vote-up through Services tracked by a NetWorkCallManager, or
 * submit or cancel an identification through PlantIdentificationController and then post a
 * OneIdentificationEvent on EventBus. Taps on bounty progress entries are handed to an
 * OnItemClickListener supplied from outside.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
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
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.bounty.BountyDetailActivity;
import cn.com.pelnotor.kanyu.presentation.bounty.CreateBountyActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.RealNameActivity;
import cn.com.pelnotor.kanyu.presentation.compare.CompareSpecieActivity;
import cn.com.pelnotor.kanyu.presentation.exclusive.ExclusiveCommodityActivity;
import cn.com.pelnotor.kanyu.presentation.exclusive.ExclusiveResultActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.team.TeamDetailActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.AllocationCoinActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TeamUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.PlantIdentificationController;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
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
import cn.com.pelnotor.kanyu.widget.label.PendingLabelView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView2;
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
import java.util.stream.Collectors;

import zenvavik.bean.BoughtBountyProduct;
import zenvavik.bean.Exclusive;
import zenvavik.bean.Pending;
import zenvavik.bean.Question;
import zenvavik.bean.Reward;
import zenvavik.bean.Team;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import retrofit.Call;

/**
 * Keeps a reference to every child view of the question header so each bind only sets values;
 * apart from those views, its state is the bound question, the optional pending-item listener and
 * the call manager for vote requests.
 */
public class IdentificationDetailViewHolder2 extends HFRecyclerView.HFViewHolder {

    private static final String TAG = "DetailViewHolder";

    /**
     * Taken from the item view at construction; used for resources, colours and starting
     * activities, and tested against BottomInputActivity when the comment area is tapped.
     */
    private Context context;

    /**
     * Receives the Pending entry tapped in the bounty progress labels; while it is null those taps
     * are ignored.
     */
    private OnItemClickListener onItemClickListener;

    private CircleImageView hostPhoto;

    private TextView hostName;

    private TextView seeCount;

    private TextView voteCount;

    private TextView commentCount;

    private TextView dateText;

    private LinkTouchTextView contentText;

    private TextView locationText;

    private PhotosWidget photosWidget;

    private LinearLayout voteContainer;

    private LinearLayout commentContainer;

    /**
     * Null until bind receives a non-null question; every bind helper and every listener reads
     * this field, so a listener fired after a rebind acts on the newer question.
     */
    private Question question;

    // 议题选项 view
    private PlantIdentificationView2 optionsView;

    private VotePoraitList voteUsersList;

    // 点赞icon
    private ImageView voteIcon;

    /**
     * Assigned once in the constructor; its voted state comes from the question's Vote in bindVote
     * and is set again after a successful vote-up.
     */
    private final LikeButton likeButton;

    private LinearLayout topLayout;

    private TextView identificationName;

    private TextView identificationVotes;

    private RelativeLayout identificationLayout;

    private TextView originalText;

    private LinearLayout addLayout;

    private LinearLayout addIdentifyLayout;

    /**
     * One manager per holder; setVoteClick cancels everything it tracks before registering a new
     * vote-up call under the key questionVoteUp, so at most one vote request from this holder is
     * tracked at a time.
     */
    private NetWorkCallManager netWorkCallManager;

    private TextView hostLevel;

    private AppCompatImageView hostMedal;

    private LinearLayout coinLayout;

    private TextView coinText;

    private AppCompatImageView coinIcon;

    private View linkPostLayout;

    private AppCompatImageView linkPostAvatar;

    private TextView linkPostTitle;

    private TextView linkPostType;

    private TextView linkPostUser;

    private TextView teamName;

    private ImageView teamLogo;

    private LinearLayout teamLayout;


    // =============================悬赏=================================>
    // 专属布局
    private LinearLayout exclusiveLayout;

    // 专属标题
    private TextView exclusiveTitle;

    // 专属用户名称
    private TextView exclusiveUserName;

    // 专属状态描述
    private TextView exclusiveState;

    // 悬赏布局
    private LinearLayout rewardLayout;

    // 悬赏标题
    private TextView rewardTitle;

    // 悬赏标注
    private TextView rewardPrice;

    // 悬赏状态
    private TextView rewardState;

    // 悬赏进行文案
    private PendingLabelView pendingLabelView;

    // 专属图标
    private ImageView exclusiveIcon;

    // 悬赏图标
    private ImageView rewardIcon;

    // <=============================悬赏=================================

    public IdentificationDetailViewHolder2(View view) {
        // The bind methods use these view fields without null checks, so every id looked up below
        // must exist in the layout passed in.
        super(view);
        context = view.getContext();

        netWorkCallManager = new NetWorkCallManager();

        hostPhoto = view.findViewById(R.id.question_detail_host_photo_civ);
        hostName = view.findViewById(R.id.question_detail_host_name_tv);
        seeCount = view.findViewById(R.id.tv_question_see_count);
        voteCount = view.findViewById(R.id.tv_question_vote_count);
        commentCount = view.findViewById(R.id.tv_question_comment_count);
        identificationName = view.findViewById(R.id.identification_name_tv);
        identificationVotes = view.findViewById(R.id.identification_votes_tv);
        dateText = view.findViewById(R.id.question_detail_date_tv);
        topLayout = view.findViewById(R.id.question_detail_question_top_ll);
        contentText = view.findViewById(R.id.question_detail_content_etv);
        locationText = view.findViewById(R.id.question_detail_location_tv);
        voteContainer = view.findViewById(R.id.ll_vote_count_container);
        commentContainer = view.findViewById(R.id.ll_comment_count_container);
        optionsView = view.findViewById(R.id.singleLineRelativeLayout);
        photosWidget = view.findViewById(R.id.pw_question_detail);
        likeButton = view.findViewById(R.id.like_button);
        identificationLayout = view.findViewById(R.id.rl_identification_view);
        voteIcon = view.findViewById(R.id.iv_question_vote);
        voteUsersList = view.findViewById(R.id.vpl_vote_identify);
        originalText = view.findViewById(R.id.original_tv);
        addLayout = view.findViewById(R.id.question_add_layout);
        addIdentifyLayout = view.findViewById(R.id.question_add_identify_layout);
        hostLevel = view.findViewById(R.id.question_detail_host_level);
        hostMedal = view.findViewById(R.id.question_detail_host_medal);
        coinLayout = view.findViewById(R.id.diary_coin_layout);
        coinText = view.findViewById(R.id.diary_coin_tv);
        coinIcon = view.findViewById(R.id.diary_coin_iv);
        linkPostLayout = view.findViewById(R.id.link_post_layout);
        linkPostAvatar = view.findViewById(R.id.link_post_avatar);
        linkPostTitle = view.findViewById(R.id.link_post_title);
        linkPostType = view.findViewById(R.id.link_post_type);
        linkPostUser = view.findViewById(R.id.link_post_user);
        teamName = view.findViewById(R.id.question_detail_team_name);
        teamLogo = view.findViewById(R.id.question_detail_team_logo);
        teamLayout = view.findViewById(R.id.question_detail_team_layout);

        // 专属布局
        exclusiveLayout = view.findViewById(R.id.exclusive_layout);

        // 专属标题
        exclusiveTitle = view.findViewById(R.id.exclusive_title);

        // 专属用户名称
        exclusiveUserName = view.findViewById(R.id.exclusive_user_name);

        // 专属状态描述
        exclusiveState = view.findViewById(R.id.exclusive_state);

        // 悬赏布局
        rewardLayout = view.findViewById(R.id.reward_layout);

        // 悬赏标题
        rewardTitle = view.findViewById(R.id.reward_title);

        // 悬赏标注
        rewardPrice = view.findViewById(R.id.reward_price);

        // 悬赏状态
        rewardState = view.findViewById(R.id.reward_state);

        // 悬赏进行文案
        pendingLabelView = view.findViewById(R.id.pending_labelview);

        // 专属图标
        exclusiveIcon = view.findViewById(R.id.exclusive_icon);

        // 悬赏图标
        rewardIcon = view.findViewById(R.id.reward_icon);

        // These three settings are the same for every question: the adopted marker is shown and
        // the root is marked selected but disabled, and no bind method changes them later.
        view.findViewById(R.id.iv_identification_adopted).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ll_root).setSelected(true);
        view.findViewById(R.id.ll_root).setEnabled(false);
    }


    /**
     * Shows the coin panel only for reward questions; text and icon are still set for other
     * questions but stay hidden. While the reward is open the amount uses the main colour and the
     * yubi icon, and once isRewardEnd is true it switches to the normal text colour and the yubih
     * icon.
     */
    private void bindCoin() {
        coinLayout.setVisibility(question.isReward() ? View.VISIBLE : View.GONE);
        coinText.setText("悬赏鱼币：" + DecimalFormatUtils.truncateOneDecimal(question.getCoin()));
        if (!question.isRewardEnd()) {
            coinText.setTextColor(context.getColor(R.color.main_color));
            coinIcon.setImageResource(R.mipmap.yubi);
        } else {
            coinText.setTextColor(context.getColor(R.color.main_text_normal_color));
            coinIcon.setImageResource(R.mipmap.yubih);
        }
        // Tapping opens the coin allocation screen for the bound question id, whether or not the
        // reward has ended.
        coinLayout.setOnClickListener(this::onCoinClick);

    }

    /**
     * Chooses between rich and plain text: rich when the question has links, or has other links
     * together with a non-empty description; otherwise plain text, or the view is hidden when the
     * description is empty. Every shown variant passes through decorateTitle, so top and recommend
     * badges are prefixed in all cases.
     */
    private void bindDescription() {
        // 文本
        if ((question.getLinks() != null && question.getLinks().size() > 0) ||
                (question.getLinkOthers() != null && question.getLinkOthers().size() > 0 &&
                        !TextUtils.isEmpty(question.getDescription()))) {
            contentText.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder =
                    SpannableContentUtils.buildMergedLinkText(this.itemView.getContext(), question.getDescription(), question.getLinks(), question.getLinkOthers());
            // A null result from the link builder falls back to the raw description; this branch
            // sets no movement method because the plain text carries no link spans.
            if (spannableStringBuilder == null) {
                spannableStringBuilder = new SpannableStringBuilder(question.getDescription());
                contentText.setText(decorateTitle(spannableStringBuilder));
            } else {
                contentText.setText(decorateTitle(spannableStringBuilder));
                // Clickable spans in a TextView only respond to touches through a movement method,
                // so it is set here where the merged link text was built.
                contentText.setMovementMethod(new LinkTouchMovementMethod());
            }
        } else {
            if (TextUtils.isEmpty(question.getDescription())) {
                contentText.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(question.getDescription());
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(decorateTitle(spannableStringBuilder));
            }
        }
    }

    /**
     * Returns before touching any counter when the question has no Vote, so the view and comment
     * counts are left unchanged as well. Otherwise the like button and vote count reflect whether
     * the current user has voted, and all three counters go through NumFormatUtils.formatLong.
     */
    private void bindVote() {
        if (null == question.getVote()) {
            return;
        }

        Vote vote = question.getVote();
        likeButton.setVote(vote.isVoted());
        voteCount.setSelected(vote.isVoted());
        seeCount.setText(NumFormatUtils.formatLong(question.getViewCount()));
        voteCount.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
        commentCount.setText(NumFormatUtils.formatLong(question.getAnswerCount()));
    }

    private void bindTimeAndLocation() {
        // The date is relative to the device clock at bind time and is not refreshed afterwards.
        // The location line is hidden first and only shown again when a POI with a non-empty name
        // exists.
        dateText.setText(TimeFormatUtils.formatRelativeTime(question.getCreationTime(), System.currentTimeMillis()));
        locationText.setVisibility(View.GONE);

        if (question.getPoi() == null || TextUtils.isEmpty(question.getPoi().getName())) {
            return;
        }

        locationText.setVisibility(View.VISIBLE);
        // With a city the line reads city·name, for example city A and name B give A·B; with a
        // null or empty city it shows just the name.
        if (question.getPoi().getCity() == null || question.getPoi().getCity().isEmpty()) {
            locationText.setText(question.getPoi().getName());
        } else {
            locationText.setText(question.getPoi().getCity() + "·" + question.getPoi().getName());
        }
        // The listener reads the question field when tapped, so after a rebind it opens the map
        // for the newer question's POI.
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressMapActivity.start(context, question.getPoi());
            }
        });
    }

    /**
     * Hides the options view when the list is null or empty. Otherwise labels are set from a copy
     * of the list, and a question state of 3 marks the options finished and hides the
     * add-identification entry.
     */
    private void bindOptions() {
        List<PlantIdentificationOption> optionsOriginal = question.getPlantIdentificationOptions();
        if (optionsOriginal == null || optionsOriginal.isEmpty()) {
            optionsView.setVisibility(View.GONE);
            return;
        }

        final List<PlantIdentificationOption> options = new ArrayList<>();
        options.addAll(optionsOriginal);

        optionsView.setVisibility(View.VISIBLE);
        // Removes the label views left from any earlier bind before the new labels are set.
        optionsView.removeAllViews();
        // 当议题结束时不能再进行鉴定
        optionsView.setFinished(question.getState() == 3);
        addIdentifyLayout.setVisibility(question.getState() == 3 ? View.GONE : View.VISIBLE);
        if (optionsOriginal.size() > 0) {
            optionsView.setLabels(options);
        } else {
            optionsView.setVisibility(View.GONE);
        }

        // The label listener looks up the option by position in the question's list at tap time,
        // while the compare listener uses the optionsOriginal list captured in this bind.
        optionsView.setOnItemClickListener(labelClickListener);
        optionsView.setOnItemCompareListener(option -> onOptionCompare(optionsOriginal, option));
    }

    /**
     * Only ever shows the original-image entry and wires its tap; when the URL is null or empty
     * the view is not touched.
     */
    private void bindOriginalUrl() {
        String url = question.getOriginalUrl();
        if (url != null && !url.isEmpty()) {
            originalText.setVisibility(View.VISIBLE);
            originalText.setOnClickListener(this::onOriginalClick);
        }
    }

    /**
     * With no pictures it returns without changing the widget. Otherwise the widget may show up to
     * 18 images and its capacity is set to the exact picture count.
     */
    private void bindPictures() {
        if (question.getPictureInfos() == null || question.getPictureInfos().size() <= 0) {
            return;
        }

        photosWidget.setImageMaxCount(18);
        photosWidget.setVisibility(View.VISIBLE);
        photosWidget.setImagesCapacity(question.getPictureInfos().size());
        photosWidget.setImageInfo(question.getPictureInfos());
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parent, View view, int position) {
                // Builds an ImageViewInfo from each child's photos_item_image view in child order,
                // so list indexes line up with the tapped position handed to the viewer.
                List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageViewInfo info = PhotoUtil.buildViewInfo((ImageView) parent.getChildAt(i).findViewById(R.id.photos_item_image));
                    imageViewInfos.add(info);
                }

                // Combines the question's picture data with those view infos plus the creation
                // time and POI; the viewer then opens at the tapped position for this question id.
                ArrayList<PictureBean> pictures = PictureBeanUtil.buildPictureBeans(question.getPictureInfos(),
                        imageViewInfos, false, question.getCreationTime(), question.getPoi());

                ShowPhotoVideoActivity.start(parent.getContext(), pictures, position,
                        2, question.getId());
            }
        });
    }

    /**
     * Derives what the exclusive and reward panels do on tap. existExclusive becomes true only for
     * an exclusive with a count above 0, and rewardType is 0 for no reward, 1 when the reward
     * status is 1 and 2 for any other status, with rewardId taken from the reward's bounty id.
     * With no bought product both listeners are still set, using false, 0 and 0.
     */
    private void bindBounty() {
        int rewardType = 0;
        long rewardId = 0;
        BoughtBountyProduct boughtBountyProduct = question.getBoughtBountyProduct();

        boolean existExclusive = false;
        if (boughtBountyProduct != null) {
            // 专属判断
            Exclusive exclusive = boughtBountyProduct.getExclusive();
            if (exclusive != null && exclusive.getCount() > 0) {
                existExclusive = true;
                // For example a count of 3 shows 专属鉴定（3）; clearing the tint list shows the icon in
                // its own colours.
                exclusiveTitle.setText(String.format("专属鉴定（%d）", exclusive.getCount()));
                exclusiveUserName.setText(exclusive.getUserName());
                exclusiveState.setText("查看>");
                exclusiveLayout.setBackgroundResource(R.drawable.zhuanshu_background);
                exclusiveIcon.setImageTintList(null);
            }

            // 悬赏判断
            Reward reward = boughtBountyProduct.getReward();
            if (reward != null) {
                rewardLayout.setBackgroundResource(R.drawable.xuanshang_background);
                rewardIcon.setImageTintList(null);
                // Money comes before coins: a price above 0 is shown with ¥, otherwise a coin
                // count above 0 with 鱼币, and when both are 0 the price text is not set.
                if (reward.getPrice() > 0) {
                    rewardPrice.setText("¥" + reward.getPrice());
                } else if (reward.getCoin() > 0) {
                    rewardPrice.setText(reward.getCoin() + "鱼币");
                }
                rewardTitle.setText("悬赏鉴定（1）");
                if (reward.getStatus() == 1) {
                    rewardType = 1;
                    rewardState.setText("去认领>");
                } else {
                    rewardType = 2;
                    rewardState.setText("查看>");
                }
                rewardId = reward.getBountyId();
            }

            // 悬赏进行文案
            List<Pending> pendingList = boughtBountyProduct.getPendingList();
            // Hidden for a missing or empty list; a tap on a label goes to onPendingClick with the
            // list captured here.
            if (pendingList != null && !pendingList.isEmpty()) {
                pendingLabelView.setVisibility(View.VISIBLE);
                pendingLabelView.setLabels(pendingList);
                pendingLabelView.setOnItemClickListener((view, position) -> onPendingClick(pendingList, view, position));
            } else {
                pendingLabelView.setVisibility(View.GONE);
            }
        }

        // Copies into effectively final locals so the lambdas can capture values that were
        // assigned inside the branches above.
        boolean finalExistExclusive = existExclusive;
        exclusiveLayout.setOnClickListener(view -> onExclusiveClick(finalExistExclusive, view));

        int finalRewardType = rewardType;
        long finalRewardId = rewardId;
        rewardLayout.setOnClickListener(view -> onRewardClick(finalRewardType, finalRewardId, view));
    }

    /**
     * Hides the team row when there is no team; otherwise loads the logo, sets the name and opens
     * the team detail by id on tap, using the Team captured at bind time.
     */
    private void bindTeam() {
        if (question == null || question.getTeamInfo() == null) {
            teamLayout.setVisibility(View.GONE);
            return;
        }

        teamLayout.setVisibility(View.VISIBLE);
        final Team teamInfo = question.getTeamInfo();
        TeamUtils.loadLogo(teamLogo, teamInfo.getLogo());
        teamName.setText(teamInfo.getName());
        teamLayout.setOnClickListener(view -> TeamDetailActivity.start(view.getContext(), teamInfo.getId()));
    }

    /**
     * Skips every author view when the question has no User. Avatar and nickname are tied to
     * question.getUserId rather than an id on the User, while the level badge and medal come from
     * the User's score and medal fields.
     */
    private void bindUser() {
        User user = question.getUser();
        if (user == null) {
            return;
        }

        UserUtils.loadAvatarAndUserId(hostPhoto, user.getAvatar(), question.getUserId());
        UserUtils.bindNicknameAndUserId(hostName, user.getNickname(), question.getUserId());

        UserUtils.setLevelBadge(hostLevel, user.getScoreName(), user.getScoreLevel());
        UserUtils.setHonorMedal(hostMedal, user.getMedalLevel());
    }

    /**
     * Takes the question as a parameter so the vote-up callback can redraw voters after prepending
     * the current user; the question must have a Vote, since the total points come from it.
     */
    private void bindVoteUsers(Question question) {
        voteUsersList.showVoters(question.getVoteUsers(), question.getVote().getTotalPoints(),
                question.getId(), 1);
    }

    /**
     * Lets the owner handle a tapped bounty progress entry; the holder only forwards the Pending
     * object.
     */
    public interface OnItemClickListener {
        void onItemClick(Pending pending);
    }

    private void onCoinClick(View view) {
        AllocationCoinActivity.start(context, question.getId());
    }

    /**
     * Comparison needs at least one picture because openCompare sends the first picture's large
     * URL; with no pictures the tap is ignored.
     */
    private void onOptionCompare(List<PlantIdentificationOption> optionsOriginal, PlantIdentificationOption option) {
        if (question != null && question.getPictureInfos() != null && !question.getPictureInfos().isEmpty()) {
            openCompare(optionsOriginal, option);
        }
    }

    /**
     * Opens the linked post through LinkUtils with the holder's context.
     */
    private void onLinkClick(Link link, View v) {
        LinkUtils.openLink(context, link);
    }

    /**
     * Wraps the original URL in a single PictureBean that uses it as URL, default path and source
     * path, flagged as original and selected with every handle type allowed, and opens the viewer
     * with it.
     */
    private void onOriginalClick(View view) {
        PictureBean temp = new PictureBean();
        temp.setUrl(question.getOriginalUrl());
        temp.setDefaultPath(question.getOriginalUrl());
        temp.setSourcePath(question.getOriginalUrl());
        temp.setHandleType(PictureBean.HANDLE_TYPE.ALL);
        temp.setOriginal(true);
        temp.setSelected(true);
        ShowPhotoVideoActivity.start26(context, temp);
    }

    /**
     * Looks up the tapped entry by position in the captured list and forwards it only when a
     * listener has been set.
     */
    private void onPendingClick(List<Pending> pendingList, View view, int position) {
        Pending item = pendingList.get(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }

    /**
     * An existing exclusive opens ExclusiveResultActivity for this question with 0; otherwise
     * ExclusiveCommodityActivity opens for the question.
     */
    private void onExclusiveClick(boolean exist, View view) {
        if (exist) {
            ExclusiveResultActivity.start(view.getContext(), question.getId(), 0);
        } else {
            ExclusiveCommodityActivity.start(view.getContext(), question.getId());
        }
    }

    /**
     * Routes on the rewardType computed in bindBounty. For type 0 only users whose stored
     * UserDetailInfo is authenticated can create a bounty, and others get a dialog whose action
     * opens real-name verification; type 1 opens the bounty detail by bounty id, and any other
     * type opens the result page with the question id, 1 and the bounty id.
     */
    private void onRewardClick(int type, long id, View view) {
        // 0代表没有，跳转到发布悬赏
        if (type == 0) {
            if (AccountCenter.getInstance().getUserDetailInfo() != null && AccountCenter.getInstance().getUserDetailInfo().isAuthenticated()) {
                CreateBountyActivity.launch(view.getContext(), question.getId(), question.getCategoryId());
            } else {
                DialogUtils.showAlertFragment("当前未实名", "未实名用户无法发布悬赏和认领悬赏",
                        () -> RealNameActivity.start(view.getContext()));
            }
            // 1代表存在悬赏，跳转进悬赏详情
        } else if (type == 1) {
            BountyDetailActivity.launch(view.getContext(), id);
            // 其余情况跳转结果页
        } else {
            ExclusiveResultActivity.startWithBounty(view.getContext(), question.getId(), 1, id);
        }

    }

    /**
     * Delegates to the photo widget's clearGlide; the bound question and other views are left as
     * they are.
     */
    public void clearPhotos() {
        photosWidget.clearGlide();
    }

    /**
     * The activity and questionId are captured as given rather than read from the bound question,
     * so the caller must pass the id that matches what is shown.
     */
    public void setClassificationClick(Activity activity, int questionId) {
        addLayout.setOnClickListener(v -> {
            ClassificationListActivity.startForResult(activity, questionId, 1);
        });
    }

    /**
     * Opens the comment input only when the item view's context is a BottomInputActivity; with any
     * other host the tap does nothing.
     */
    public void setCommentClick() {
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BottomInputActivity) {
                    ((BottomInputActivity) context).showCommentInput();
                }
            }
        });
    }

    /**
     * Must run after bind: with no question yet it returns without setting the listener. The menu
     * has a single copy entry, so any chosen index copies the description to the clipboard.
     */
    public void setTopLongClick() {
        if (question == null) {
            return;
        }

        topLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.createMenuListDialogFromStrings(v.getContext(), itemView.getContext().getString(R.string.copy)).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int index) {
                        SystemTools.copyToClipboard(MainApplication.getInstance(), question.getDescription());
                    }
                }).show();
                return true;
            }
        });
    }

    /**
     * Unlike setTopLongClick it does not check for a question; the description is read when the
     * copy entry is chosen.
     */
    public void setItemLongClick() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(v.getContext().getString(R.string.copy));
                DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int index) {
                        SystemTools.copyToClipboard(MainApplication.getInstance(), question.getDescription());
                    }
                }).show();
                return true;
            }
        });
    }

    /**
     * Debounced so rapid repeated taps fire once. A tap is refused without the stored login flag
     * or when the Vote is already marked voted; otherwise the like animation plays at once, before
     * the server replies.
     */
    public void setVoteClick() {
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }

                if (question.getVote().isVoted()) {
                    ToastUtils.showToastRes(R.string.already_voted);
                    return;
                }

                likeButton.like();
                // Drops any earlier vote request tracked by this holder before sending the new
                // one.
                netWorkCallManager.cancelAll();
                Call<Response<String>> upCall = Services.questionService.questionVoteUp(question.getId());
                upCall.enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // The local Vote changes only in this callback: voted becomes true and the
                        // total rises by one, for example 5 becomes 6, and the counter text is
                        // reformatted.
                        voteIcon.setSelected(true);
                        question.getVote().setVoted(true);
                        question.getVote().setTotalPoints(question.getVote().getTotalPoints() + 1);
                        voteCount.setText(NumFormatUtils.formatLong(question.getVote().getTotalPoints()));
                        voteCount.setSelected(true);
                        likeButton.setVote(true);
                        // A User built from the current account id, nickname and avatar, with an
                        // empty avatar when there is no current user, is put first in the voters
                        // list, which is created if missing, and the voter strip is redrawn.
                        User user = new User();
                        user.setId(AccountCenter.getInstance().getUserId());
                        user.setNickname(UserUtils.getNickname());
                        user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                        if (question.getVoteUsers() == null) {
                            ArrayList<User> users = new ArrayList<>();
                            question.setVoteUsers(users);
                        }
                        question.getVoteUsers().add(0, user);
                        bindVoteUsers(question);
                        // Extra text in the response, when present and non-empty, is shown as a
                        // global toast.
                        if (response.getExtra() != null &&
                                !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
                // Registered under a fixed key so the next tap's cancelAll can cancel this call.
                netWorkCallManager.addCall("questionVoteUp", upCall);
            }
        });
    }

    /**
     * A null argument is ignored and the previous question stays bound. The helpers run in this
     * order against the stored field, while bindVoteUsers and bindLinkPost get their input passed
     * in.
     */
    public void bind(Question question) {
        if (question == null) {
            return;
        }

        this.question = question;
        bindDescription();
        bindUser();
        bindOptions();
        bindTimeAndLocation();
        bindPictures();
        bindVote();
        bindVoteUsers(question);
        bindOriginalUrl();
        bindCoin();
        bindLinkPost(question.getLinkOthers());
        bindTeam();
        bindBounty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns without changing the card's visibility when links is null. Otherwise keeps the last
     * link that LinkUtils treats as a post link and shows the card for it, or hides the card when
     * there is none.
     */
    public void bindLinkPost(List<Link> links) {
        if (links == null) return;
        Link original = null;
        for (Link link : links) {
            if (LinkUtils.isPostLink(link)) {
                original = link;
            }
        }
        if (original != null) {
            linkPostLayout.setVisibility(View.VISIBLE);
            NbzGlide.with(context).load(original.getTargetPicture()).placeholder(R.drawable.default_image).into(linkPostAvatar);
            // 标题处理
            if (!TextUtils.isEmpty(original.getText())) {
                // Newlines are removed and then the first character dropped: for example Xab, a
                // newline and c give Xabc and then abc. An empty text leaves the title unchanged.
                String title = original.getText().replace("\n", "");
                linkPostTitle.setText(title.substring(1));
            }
            // 类型处理
            LinkUtils.setTargetTypeText(linkPostType, original.getTargetType());
            Link link = original;
            linkPostLayout.setOnClickListener(v -> onLinkClick(link, v));
            // 用户
            if (!TextUtils.isEmpty(original.getTargetAuthor())) {
                // Shows 作者：@ followed by the author, or clears the line so an author from an
                // earlier bind does not remain.
                linkPostUser.setText(String.format("作者：@%s", original.getTargetAuthor()));
            } else {
                linkPostUser.setText("");
            }
        } else {
            linkPostLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created by a field initializer, so it exists before the constructor body runs and before
     * bindOptions attaches it; it reads the question field at tap time.
     */
    private BaseLabelView.OnItemClickListener labelClickListener = new BaseLabelView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // 当议题结束时不能再进行鉴定
            if (question.getState() == 3) {
                ToastUtils.showToast("结果已经公布,不能在进行鉴定");
                return;
            }

            // The position indexes the question's own option list, which bindOptions copied into
            // the labels in the same order, so both refer to the same option.
            List<PlantIdentificationOption> option = question.getPlantIdentificationOptions();
            final PlantIdentificationOption plantIdentificationOption = option.get(position);

            UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();

            String dialogTitle ;

            // Picks the dialog title: the cancel wording when this option is already chosen, the
            // determine wording when the account's medal level is 7 or more, and the plain wording
            // otherwise, including when no account details are stored.
            if (plantIdentificationOption.isVote()) {
                dialogTitle = String.format(context.getString(R.string.dialog_identify_title_cancel), plantIdentificationOption.getName());
            } else {
                if (null != userInfo && userInfo.getMedalLevel() >= 7)
                    dialogTitle = String.format(context.getString(R.string.dialog_identify_title_determine), plantIdentificationOption.getName());
                else
                    dialogTitle = String.format(context.getString(R.string.dialog_identify_title), plantIdentificationOption.getName());
            }

            // The submission runs only from the dialog's callback, with the text entered there.
            DialogUtils.showEditCommentDialog(context, dialogTitle, content -> {
                submitIdentification(plantIdentificationOption, option, content);
            });
        }

        // Cancels the choice when the option is already voted and identifies it otherwise; both
        // calls pass whether the question state is 3, the result of hasPublishBefore on the
        // options, the question and option ids, the comment and the option name.
        private void submitIdentification(final PlantIdentificationOption plantIdentificationOption,
                                          List<PlantIdentificationOption> options, String content) {
            if (plantIdentificationOption.isVote()) {
                PlantIdentificationController.cancelIdentifyFish(question.getState() == 3,
                        PlantIdentificationController.hasPublishBefore(options),
                        question.getId(),
                        plantIdentificationOption.getId(),
                        content,
                        plantIdentificationOption.getName(),
                        new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    // On a true result posts a OneIdentificationEvent with the
                                    // question id and the option; a false result posts nothing.
                                    OneIdentificationEvent oneIdentificationEvent =
                                            new OneIdentificationEvent(question.getId());
                                    oneIdentificationEvent.setOption(plantIdentificationOption);
                                    EventBus.getDefault().post(oneIdentificationEvent);
                                }
                            }
                        });
            } else {
                PlantIdentificationController.identifyFish(question.getState() == 3,
                        PlantIdentificationController.hasPublishBefore(options),
                        question.getId(),
                        plantIdentificationOption.getId(),
                        content,
                        plantIdentificationOption.getName(),
                        new RemoteModule.OnRequestResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    // Posts the same event as the cancel branch, so subscribers
                                    // handle both outcomes alike.
                                    OneIdentificationEvent oneIdentificationEvent =
                                            new OneIdentificationEvent(question.getId());
                                    oneIdentificationEvent.setOption(plantIdentificationOption);
                                    EventBus.getDefault().post(oneIdentificationEvent);
                                }
                            }
                        });
            }
        }
    };

    // 装饰顶，荐两个字
    private SpannableStringBuilder decorateTitle(SpannableStringBuilder spannableStringBuilder) {
        // Mutates and returns the given builder. Each badge is a character inserted at index 0
        // whose image span covers it, followed by a space, and the top badge is added last so it
        // ends up first: abc with both flags becomes 荐 space abc, then 顶 space 荐 space abc, the
        // earlier span moving to index 2 to 3.
        if (question.isRecommend()) {
            spannableStringBuilder.insert(0, "荐");
            // Decoded from resources and scaled to 18 dp square each time a badge is added.
            Bitmap originalImg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tuijian);
            Bitmap temp = SpannableContentUtils.scaleBitmap(originalImg,
                    ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f));

            CenteredImageSpan imageSpan = new CenteredImageSpan(
                    context, temp);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the space inserted right
            // after it, and lets it shift right when the next badge is inserted in front.
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.insert(1, " ");
        }

        if (question.isTop()) {
            spannableStringBuilder.insert(0, "顶");
            Bitmap originalImg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhiding);
            Bitmap temp = SpannableContentUtils.scaleBitmap(originalImg,
                    ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f));

            CenteredImageSpan imageSpan = new CenteredImageSpan(
                    context, temp);
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.insert(1, " ");
        }

        return spannableStringBuilder;
    }

    // 打开物种对比页面
    private void openCompare(List<PlantIdentificationOption> plantIdentificationOptions,
                             PlantIdentificationOption mainPlantIdentificationOption) {
        // Computes the index for the compare screen: the option's position among species-level
        // options, or its position in the full list when it is not species-level. For options
        // genus A, species B and species C, tapping C gives 1 and tapping A gives 0; matching uses
        // equals through indexOf.
        List<PlantIdentificationOption> temp = plantIdentificationOptions.stream()
                .filter(option -> option.getLevel().equals("species")).collect(Collectors.toList());
        int index = temp.indexOf(mainPlantIdentificationOption);
        if (index == -1) {
            index = plantIdentificationOptions.indexOf(mainPlantIdentificationOption);
        }
        // Sends the first picture's large URL; onOptionCompare has already required a non-empty
        // picture list.
        CompareSpecieActivity
                .startIdentify(itemView.getContext(), question.getId(), question.getPictureInfos().get(0).getLargeUrl(), index);

    }

}
