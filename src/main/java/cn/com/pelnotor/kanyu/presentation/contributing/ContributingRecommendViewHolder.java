/*
 * Binds one recommended contribution to a feed row and wires up its clicks. bind stores the item
 * in the recommend field, then fills in the author, pictures, vote counts, voter avatars, plant
 * names and time, plus either an owner mention or a shooting location. The click handlers read
 * recommend at tap time, so setItemClickListener and setVoteClickListener can attach once and keep
 * following whichever item the row shows later. Voting requires login. It plays the like animation
 * at once but updates the item's vote data and the row only after the server answers.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidgetWiki;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ContributionRecommend;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class ContributingRecommendViewHolder extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.contributing_host_photo_civ)
    CircleImageView mQuestionHostPhotoCiv;
    @BindView(R.id.contributing_host_name_tv)
    EmojiTextView mQuestionHostNameTv;
    @BindView(R.id.contributing_date_tv)
    TextView mQuestionDateTv;//时间

    @BindView(R.id.ll_vote_count_container)
    LinearLayout llVoteVountContainer;
    @BindView(R.id.ll_comment_count_container)
    LinearLayout llCommentCountContainer;//评论
    @BindView(R.id.ll_contributing_plant)
    LinearLayout llCountContainerPlant;//植物

    @BindView(R.id.tv_question_see_count)
    TextView tvQuestionSeeCount;//查看数量
    @BindView(R.id.tv_question_vote_count)
    TextView tvQuestionVoteCount;//点赞数量
    @BindView(R.id.tv_question_comment_count)
    TextView tvQuestionCommentCount;//评论数量

    @BindView(R.id.like_button)
    LikeButton mLinkButton;
    @BindView(R.id.iv_question_vote)
            ImageView mIvVote;
    @BindView(R.id.vpl_vote_identify)
            VotePoraitList mVotePorait;
    @BindView(R.id.contributing_host_level)
    TextView mQuestionLevel; //等级
    @BindView(R.id.contributing_host_medal)
    AppCompatImageView mQuestionMedal; //勋章
    //植物控件

    @BindView(R.id.contributing_plant_name)
    TextView mBaikeName;  //中文名
    @BindView(R.id.contributing_name_lt)
    TextView mBaikeLtName;// lt名称
    @BindView(R.id.tv_serial_number)
    TextView serialNumber;
    @BindView(R.id.tv_training_num)
    TextView trainingNum;
    @BindView(R.id.tv_training_results)
    TextView trainingResults;

//地点架构
    @BindView(R.id.contributing_location_tv)
    TextView mLocationTv;
    @BindView(R.id.contributing_at_layout)
    LinearLayout mAtLayout;
    @BindView(R.id.tv_contributing_at)
    TextView mAtLTv;
//图片控件
    @BindView(R.id.pw_contributing)
    PhotosWidgetWiki photosWidget;

    /**
     * Holds the item currently shown. bind sets it and every click handler reads it, so bind must
     * run before any handler fires.
     */
    private ContributionRecommend recommend;

    public ContributingRecommendViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void openDetailActivity(View ignored){
        // Opens the detail screen with 0 as the last argument; the gallery grid row passes 1
        // instead.
        ContributingDetailActivity.start(itemView.getContext(), recommend.getId(), 0);
    }

    private void openOwnerProfile(View ignored){
        // A tap on an item whose owner id is 0 does nothing.
        if(recommend.getOwner()!=0){
            HomePageActivityV2.start(itemView.getContext(),recommend.getOwner());
        }
    }
    private void openBaikeDetail(View ignored){
        BaikeDetailActivity.start(itemView.getContext(), recommend.getNameCn());
    }


    private void bindVoteInfo() {
        // Without vote info, all three counters, including the view count, are left as they were.
        if(recommend.getVoteInfo()==null){
            return;
        }
        Vote voteInfo = recommend.getVoteInfo();
        // The like button and the vote count share the voted state, so both look selected
        // together.
        mLinkButton.setVote(voteInfo.isVoted());
        tvQuestionVoteCount.setSelected(voteInfo.isVoted());
        tvQuestionSeeCount.setText(NumFormatUtils.formatLong(recommend.getViewCount()));
        tvQuestionVoteCount.setText(NumFormatUtils.formatLong(voteInfo.getTotalPoints()));
        tvQuestionCommentCount.setText(NumFormatUtils.formatLong(voteInfo.getTotalCommentsNum()));
    }

    private void bindPictures() {
        // A null or empty picture list hides the widget entirely.
        if (recommend.getPictureInfos() != null && recommend.getPictureInfos().size()>0) {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImagesCapacity(recommend.getPictureInfos().size());
            photosWidget.setImageInfo(recommend.getPictureInfos());
            // The listener reads recommend when tapped, so it shows the pictures of the item bound
            // at that moment.
            photosWidget.setPhotoClickListener((photoContainerLayout, view, position) -> {

                List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                // Records each thumbnail's view info in child order, so entry i lines up with
                // picture i when the two lists are paired below.
                for (int i = 0; i < photoContainerLayout.getChildCount(); i++) {
                    ImageView childAt = (ImageView) (photoContainerLayout.getChildAt(i).findViewById(R.id.photos_item_image));
                    imageViewInfos.add(PhotoUtil.buildViewInfo(childAt));
                }

                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(recommend.getPictureInfos(), imageViewInfos);
                // Opens the viewer at the tapped position, passing 2 and the item id.
                ShowPhotoVideoActivity.start(photoContainerLayout.getContext(), pictureBeans, position, 2, recommend.getId()
                );
            });
        } else {
            photosWidget.setVisibility(View.GONE);
        }
    }

    private void bindUserInfo(){
        User userInfo = recommend.getUserInfo();
        // With no user info, the author views keep their previous contents.
        if (userInfo != null) {
            UserUtils.bindAvatarAndUserId(mQuestionHostPhotoCiv, userInfo.getAvatar(), userInfo.getId());
            UserUtils.bindNicknameAndUserId(mQuestionHostNameTv, userInfo.getNickname(), userInfo.getId());

            UserUtils.setLevelBadge(mQuestionLevel,userInfo.getScoreName(),userInfo.getScoreLevel());
            UserUtils.setHonorMedal(mQuestionMedal, userInfo.getMedalLevel());
        }
    }

    private void bindVoteUsers(ContributionRecommend questionRecommend) {
        // Reads total points straight from vote info, so nothing is shown when vote info is absent.
        if (questionRecommend.getVoteInfo() == null) {
            return;
        }
        mVotePorait.showVoters(questionRecommend.getVoteUsers(), questionRecommend.getVoteInfo().getTotalPoints(), questionRecommend.getId(), 11);
    }

    private void bindPlantNames() {
        mBaikeName.setText(recommend.getNameCn());
        mBaikeLtName.setText(recommend.getNameLt());
        // Numeric fields are shown as plain decimal strings, without the count formatting used for
        // votes.
        serialNumber.setText(String.valueOf(recommend.getSerialNumber()));
        trainingNum.setText(String.valueOf(recommend.getTrainingNum()));
        trainingResults.setText(String.valueOf(recommend.getTrainingResults()));
        // Tapping the plant block opens BaikeDetailActivity for the item's nameCn.
        llCountContainerPlant.setOnClickListener((ignored)->{openBaikeDetail(ignored);});
    }



    public void setItemClickListener(){
        // One call per holder is enough, because openDetailActivity reads the bound item at tap
        // time.
        itemView.setOnClickListener((ignored)->{openDetailActivity(ignored);});
    }

    public void setVoteClickListener() {
        // The debounce means a quick double tap sends only one vote request.
        ClickUtils.applySingleDebouncing(llVoteVountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users without the stored login flag get a login prompt, and no request is sent.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(view.getContext());
                    return;
                }

                // An item that is already voted only shows a toast, so the count is never raised
                // twice. Missing vote info counts as not voted yet.
                if (recommend.getVoteInfo() == null) {
                    recommend.setVoteInfo(new Vote());
                }
                if (recommend.getVoteInfo().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                    return;
                }

                // The like animation plays before the request, so it runs whatever the outcome of
                // the request.
                mLinkButton.like();
                // Keeps a reference to the item being voted on, because recommend may point to
                // another item by the time the response arrives after the row is recycled.
                final ContributionRecommend voted = recommend;
                Services.wikiService.contributingVoteUp(recommend.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        voted.getVoteInfo().setVoted(true);
                        // The total grows by one on success, so 5 points become 6.
                        voted.getVoteInfo().setTotalPoints(voted.getVoteInfo().getTotalPoints() + 1);
                        User meUser = new User();
                        meUser.setId(AccountCenter.getInstance().getUserId());
                        meUser.setNickname(UserUtils.getNickname());
                        // When there is no current user, the new voter gets an empty avatar
                        // string.
                        meUser.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                        if (voted.getVoteUsers() == null) {
                            List<User> users = new ArrayList<>();
                            users.add(meUser);
                            voted.setVoteUsers(users);
                        } else {
                            // The current user is inserted at index 0, so the newest voter is
                            // listed first.
                            voted.getVoteUsers().add(0, meUser);
                        }
                        // The row is redrawn only while it still shows the voted item.
                        if (recommend == voted) {
                            mIvVote.setSelected(true);
                            tvQuestionVoteCount.setText(NumFormatUtils.formatLong(voted.getVoteInfo().getTotalPoints()));
                            tvQuestionVoteCount.setSelected(true);
                            mLinkButton.setVote(true);
                            bindVoteUsers(voted);
                        }
                        // Any non-empty text in the response extra is shown as a global toast.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // On failure the vote info is left unchanged, so the item still counts as
                        // not voted and can be tapped again.
                        NetWorkErrorUtils.handleError(error);

                    }
                });
            }
        });
    }

    public void bind(ContributionRecommend recommendation) {
        // Stores the item first, because every bind helper below reads recommend.
        recommend = recommendation;
        bindUserInfo();
        bindPictures();
        bindVoteInfo();
        bindVoteUsers(recommend);
        bindPlantNames();
        bindCreationTime(recommend.getCreationTime());
        int pictureSource = recommend.getPictureSource();
        // A picture source of 1 shows an @nickname mention of the owner instead of the location.
        // Any other value shows the shooting position instead.
        if (pictureSource == 1) {
            mLocationTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(recommend.getOwnerNickName())) {
                mAtLayout.setVisibility(View.VISIBLE);
                mAtLTv.setText("@" + recommend.getOwnerNickName());
            } else {
                mAtLayout.setVisibility(View.GONE);
            }
            // The listener is set even when the mention is hidden; openOwnerProfile itself skips
            // owner id 0.
            mAtLayout.setOnClickListener((ignored)->{openOwnerProfile(ignored);});

        } else {
            mAtLayout.setVisibility(View.GONE);
            // A null or empty shooting position hides the location text.
            mLocationTv.setVisibility(TextUtils.isEmpty(recommend.getShootPosition()) ? View.GONE : View.VISIBLE);
            mLocationTv.setText(recommend.getShootPosition());
        }

    }
    public void bindCreationTime(long creationTime) {
        // The relative time is computed once at bind time against the current clock. It is not
        // refreshed while the row stays on screen.
        String dateDisplay = TimeFormatUtils.formatRelativeTime(creationTime, System.currentTimeMillis());
        mQuestionDateTv.setText(dateDisplay);
    }
}
