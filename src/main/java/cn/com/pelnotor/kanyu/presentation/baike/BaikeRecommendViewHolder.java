/*
 * Fills one list row that describes a species wiki edit: the contributor's avatar, name, level and
 * medal, the photos, view/vote/comment counts, recent voters, taxonomy fields, age and an
 * add-or-modify label. bind() stores the record in wikiEdit and runs the private bind steps, and
 * all of them read that shared field. setItemClick() and setVoteClick() also read the field when
 * tapped, so they act on whichever record was bound last. A vote tap sends an up-vote request; on
 * success it updates the record's vote state and voter list, and redraws the row only if it still
 * shows the same record. Photo taps open a full-screen viewer, passing view info gathered from the
 * row's image views.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.bean.post.WikiEdit;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import retrofit.Call;

public class BaikeRecommendViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * The record currently shown. It is null until the first bind() with a non-null record, and it
     * is replaced each time the holder is reused for another row.
     */
    private WikiEdit wikiEdit;
    private static final String TAG = "DetailViewHolder";

    private CircleImageView hostPhoto;
    private TextView hostName;
    private TextView seeCount;
    private TextView voteCount;
    private TextView commentCount;
    private TextView dateText;
    private LinearLayout voteContainer;
    private LinearLayout commentContainer;
    private final LikeButton likeButton;
    private ImageView voteIcon;
    private TextView hostLevel;
    private AppCompatImageView hostMedal;
    /**
     * Tracks the pending vote request so a new tap can cancel it.
     */
    private NetWorkCallManager netWorkCallManager;
    private PhotosWidgetWiki photosWidget;
    private LinearLayout imageLayout;
    private AppCompatImageView image1;
    private AppCompatImageView image2;
    private AppCompatImageView image3;
    private TextView topTag;

    private Context context;
    private VotePoraitList voteUsersList;
    private TextView plantName;
    private TextView plantLatinName;
    private TextView plantAlias;
    private TextView plantClass;
    private TextView plantSynonym;
    private TextView serialNumber;
    private TextView trainingResults;
    private TextView trainingNum;
    private AppCompatImageView addTopIcon;
    private AppCompatImageView addRecommendIcon;

    public BaikeRecommendViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Each holder has its own manager, so cancelAll() in the vote handler only affects this
        // row's requests.
        netWorkCallManager = new NetWorkCallManager();
        hostPhoto = (CircleImageView) itemView.findViewById(R.id.question_detail_host_photo_civ);
        hostName = (TextView) itemView.findViewById(R.id.question_detail_host_name_tv);
        seeCount = (TextView) itemView.findViewById(R.id.tv_question_see_count);
        voteCount = (TextView) itemView.findViewById(R.id.tv_question_vote_count);
        commentCount = (TextView) itemView.findViewById(R.id.tv_question_comment_count);
        dateText = (TextView) itemView.findViewById(R.id.question_detail_date_tv);
        voteContainer = (LinearLayout) itemView.findViewById(R.id.ll_vote_count_container);
        commentContainer = (LinearLayout) itemView.findViewById(R.id.ll_comment_count_container);
        likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
        voteIcon = (ImageView) itemView.findViewById(R.id.iv_question_vote);
        voteUsersList = (VotePoraitList) itemView.findViewById(R.id.vpl_vote_identify);
        hostLevel = (TextView) itemView.findViewById(R.id.question_detail_host_level);
        hostMedal = (AppCompatImageView) itemView.findViewById(R.id.question_detail_host_medal);
        plantName = (TextView) itemView.findViewById(R.id.plant_name);
        plantLatinName = (TextView) itemView.findViewById(R.id.plant_ltname);
        plantAlias = (TextView) itemView.findViewById(R.id.plant_alias);
        plantClass = (TextView) itemView.findViewById(R.id.plant_class);
        serialNumber = (TextView) itemView.findViewById(R.id.baike_serial_number);
        trainingNum = (TextView) itemView.findViewById(R.id.baike_training_num);
        trainingResults = (TextView) itemView.findViewById(R.id.baike_training_results);
        plantSynonym = (TextView) itemView.findViewById(R.id.plant_synonym);
        photosWidget = (PhotosWidgetWiki) itemView.findViewById(R.id.pw_question_detail);
        imageLayout = (LinearLayout) itemView.findViewById(R.id.baike_image_layout);
        image1 = (AppCompatImageView) itemView.findViewById(R.id.baike_image1);
        image2 = (AppCompatImageView) itemView.findViewById(R.id.baike_image2);
        image3 = (AppCompatImageView) itemView.findViewById(R.id.baike_image3);
        topTag = (TextView) itemView.findViewById(R.id.baike_top_tag);
        addTopIcon = (AppCompatImageView) itemView.findViewById(R.id.add_plant_top);
        addRecommendIcon = (AppCompatImageView) itemView.findViewById(R.id.add_plant_recommend);
    }

    /**
     * Builds one ImageViewInfo per child of imageLayout and pairs them by index with the record's
     * pictures. It then opens the viewer at the given index; a null record id is sent as 0.
     */
    private void showPictures(int position) {
        List<ImageViewInfo> infos = new ArrayList<>();
        for (int i = 0; i < imageLayout.getChildCount(); i++) {
            ImageView view = (ImageView) imageLayout.getChildAt(i);
            infos.add(PhotoUtil.buildViewInfo(view));
        }
        ArrayList<PictureBean> beans = PictureBeanUtil
                .fromPictureInfosWithViews(wikiEdit.getPictureInfos(), infos);
        ShowPhotoVideoActivity.start(context, beans, position, 2
                , wikiEdit.getId() == null ? 0 : wikiEdit.getId());
    }

    private void openBaikeDetail(View v) {
        BaikeDetailActivity.startAsLink(context, this.wikiEdit.getStdName(), true);
    }

    private void onImageClick(int position, View v) {
        showPictures(position);
    }

    /**
     * Returns before touching any view when there is no vote, so the like state and counts keep
     * the values last set on this holder. The view count is set here too, so it is only updated
     * when a vote exists.
     */
    private void bindVoteInfo() {
        if (wikiEdit.getVote() == null) {
            return;
        }
        Vote vote = wikiEdit.getVote();
        likeButton.setVote(vote.isVoted());
        voteCount.setSelected(vote.isVoted());
        seeCount.setText(NumFormatUtils.formatLong(wikiEdit.getViewCount()));
        voteCount.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
        commentCount.setText(NumFormatUtils.formatLong(vote.getTotalCommentsNum()));
    }

    private void bindImages() {
        // A null list and an empty list both hide the image strip.
        if (wikiEdit.getPictureInfos() == null || wikiEdit.getPictureInfos().size() <= 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        List<PictureInfo> pictures = wikiEdit.getPictureInfos();
        // Each branch loads one to three images in order. For two pictures, image1 and image2 are
        // loaded and image3 is made INVISIBLE rather than GONE, so its slot keeps its space in the
        // layout.
        if (pictures.size() == 1) {
            // Every branch uses the same options: corners rounded by 5 dp converted to pixels, and
            // no fade-in animation.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(ScreenUtil.dp2px(context, 5.0F)))
                    .dontAnimate();
            Glide.with(context)
                    .load(pictures.get(0).getMediumUrl())
                    .apply(options)
                    .into(image1);
            image2.setVisibility(View.INVISIBLE);
            image3.setVisibility(View.INVISIBLE);
        } else if (pictures.size() == 2) {
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(ScreenUtil.dp2px(context, 5.0F)))
                    .dontAnimate();
            Glide.with(context)
                    .load(pictures.get(0).getMediumUrl())
                    .apply(options)
                    .into(image1);
            Glide.with(context)
                    .load(pictures.get(1).getMediumUrl())
                    .apply(options)
                    .into(image2);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.INVISIBLE);
        } else if (pictures.size() == 3) {
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(ScreenUtil.dp2px(context, 5.0F)))
                    .dontAnimate();
            Glide.with(context)
                    .load(pictures.get(0).getMediumUrl())
                    .apply(options)
                    .into(image1);
            Glide.with(context)
                    .load(pictures.get(1).getMediumUrl())
                    .apply(options)
                    .into(image2);
            Glide.with(context)
                    .load(pictures.get(2).getMediumUrl())
                    .apply(options)
                    .into(image3);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.VISIBLE);
        }

        // position is copied into a final local so each lambda captures its own child index;
        // tapping the second image opens the viewer at index 1.
        for (int i = 0; i < imageLayout.getChildCount(); i++) {
            final int position = i;
            AppCompatImageView image = (AppCompatImageView) imageLayout.getChildAt(i);
            image.setOnClickListener((v) -> {
                onImageClick(position, v);
            });
        }
    }

    private void bindPhotos() {
        // Same empty check as bindImages(): an absent or empty list hides the grid widget.
        if (wikiEdit.getPictureInfos() == null || wikiEdit.getPictureInfos().size() <= 0) {
            photosWidget.setVisibility(View.GONE);
            return;
        }
        photosWidget.setVisibility(View.VISIBLE);
        photosWidget.setImagesCapacity(wikiEdit.getPictureInfos().size());
        photosWidget.setImageInfo(wikiEdit.getPictureInfos());
        photosWidget.setPhotoClickListener(new PhotosWidgetWiki.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup photosWidget, View view, int position) {
                // The view infos are collected at tap time from the widget's current children,
                // looking up the image view inside each item. This keeps them matched to the
                // photos on screen at that moment.
                List<ImageViewInfo> infos = new ArrayList<>();
                for (int i = 0; i < photosWidget.getChildCount(); i++) {
                    ImageView image = (ImageView) photosWidget.getChildAt(i).findViewById(R.id.photos_item_image);
                    infos.add(PhotoUtil.buildViewInfo(image));
                }
                ArrayList<PictureBean> beans = PictureBeanUtil
                        .fromPictureInfosWithViews(wikiEdit.getPictureInfos(), infos);
                ShowPhotoVideoActivity.start(photosWidget.getContext(), beans, position, 2
                        , wikiEdit.getId());
            }
        });
    }

    /**
     * With no user info, the header views are left untouched and keep whatever this holder showed
     * before.
     */
    private void bindUser() {
        User user = wikiEdit.getUserInfo();
        if (user != null) {
            UserUtils.bindAvatarAndUserId(hostPhoto, user.getAvatar(), wikiEdit.getUserId());
            UserUtils.bindNicknameAndUserId(hostName, user.getNickname(), wikiEdit.getUserId());
            UserUtils.setLevelBadge(hostLevel, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(hostMedal, user.getMedalLevel());
        }
    }

    private void bindVoteUsers(WikiEdit wikiEdit) {
        // Like bindVoteInfo(), a record without a vote is skipped; bind() always calls this.
        if (wikiEdit.getVote() == null) {
            return;
        }
        // The record is taken as a parameter rather than read from the field, so the vote callback
        // can redraw using the exact edit it updated.
        voteUsersList.showVotersByKey(wikiEdit.getVoteUsers(), wikiEdit.getVote().getTotalPoints(), 4, wikiEdit.getStdName());
    }

    private void bindPlantInfo(){
        plantName.setText(wikiEdit.getStdName());
        plantLatinName.setText(wikiEdit.getLatinName());
        // The alias and synonym rows are hidden when their value is null or empty, so a record
        // without them shows no blank labelled line.
        if (!TextUtils.isEmpty(wikiEdit.getAlias())){
            plantAlias.setVisibility(View.VISIBLE);
            plantAlias.setText(String.format("别名：%s",wikiEdit.getAlias()));
        }else {
            plantAlias.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(wikiEdit.getSynonym())){
            plantSynonym.setVisibility(View.VISIBLE);
            plantSynonym.setText(String.format("同物异名：%s",wikiEdit.getSynonym()));
        }else {
            plantSynonym.setVisibility(View.GONE);
        }
        serialNumber.setText(wikiEdit.getSerialNumber());
        trainingNum.setText(String.valueOf(wikiEdit.getTrainingNum()));
        trainingResults.setText(String.valueOf(wikiEdit.getTrainingResults()));
        // Joins six taxonomy ranks with hyphens, kingdom first and genus last. For ranks A through
        // F the text is "A-B-C-D-E-F", and a null rank appears as the word null.
        plantClass.setText(String.format("%s-%s-%s-%s-%s-%s",wikiEdit.getKingdom(),wikiEdit.getPhylum(),wikiEdit.getwClass(),wikiEdit.getOrder(),wikiEdit.getFamily(),wikiEdit.getGenus()));
    }

    /**
     * Must be called after bind(), since it does nothing before a record is set. The listener
     * reads the field at tap time, so it opens whichever record is bound then.
     */
    public void setItemClick() {
        if (wikiEdit == null) {
            return;
        }
        itemView.setOnClickListener((v) -> {
            openBaikeDetail(v);
        });
    }

    public void setVoteClick() {
        // Single debouncing ignores further taps on the container for a short interval after one
        // is handled.
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the stored flag is off, the login dialog is shown and no request is sent.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                // Without vote data there is no state to update, so no request is sent.
                if (wikiEdit.getVote() == null) {
                    return;
                }
                // A record already marked voted only shows a toast, so this row never sends a
                // second up-vote for it.
                if (wikiEdit.getVote().isVoted()) {
                    ToastUtils.showToast(R.string.already_voted);
                    return;
                }
                // The like animation runs before the request as immediate feedback; the counts
                // change only once the server answers.
                likeButton.like();
                // Cancelling first leaves at most one vote request pending for this holder.
                netWorkCallManager.cancelAll();
                // The record is captured here because a rebind may replace wikiEdit while the
                // request is in flight.
                final WikiEdit votedEdit = wikiEdit;
                Call<Response<String>> call = Services.wikiService.wikiVoteUp(votedEdit.getStdName());
                call.enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // If the holder now shows a different record, only the captured data is
                        // updated and the views are left alone.
                        boolean stillBound = wikiEdit == votedEdit;
                        if (stillBound) {
                            voteIcon.setSelected(true);
                        }
                        votedEdit.getVote().setVoted(true);
                        // Adds one point per vote, so a total of 12 becomes 13.
                        votedEdit.getVote().setTotalPoints(votedEdit.getVote().getTotalPoints() + 1);
                        if (stillBound) {
                            voteCount.setText(NumFormatUtils.formatLong(votedEdit.getVote().getTotalPoints()));
                            voteCount.setSelected(true);
                            likeButton.setVote(true);
                        }
                        // The current user is built from locally stored account data and put first
                        // in the voter list, so they appear as the newest voter.
                        User user = new User();
                        user.setId(AccountCenter.getInstance().getUserId());
                        user.setNickname(UserUtils.getNickname());
                        // When there is no current user, the avatar is an empty string.
                        user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                        // A record that had no voter list gets a new one, so the insert below
                        // always has a list to add to.
                        if (votedEdit.getVoteUsers() == null) {
                            List<User> users = new ArrayList<>();
                            votedEdit.setVoteUsers(users);
                        }
                        votedEdit.getVoteUsers().add(0, user);
                        if (stillBound) {
                            bindVoteUsers(votedEdit);
                        }
                        // Any message text the server sends with a successful vote is shown as a
                        // global toast.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
                // Registered under a fixed key so the next cancelAll() on this manager cancels it.
                netWorkCallManager.addCall("questionVoteUp", call);
            }
        });
    }

    /**
     * A null record is ignored and the holder keeps its previous content. The field is assigned
     * first because every bind step reads it.
     */
    public void bind(WikiEdit wikiEdit) {
        if (wikiEdit != null) {
            this.wikiEdit = wikiEdit;
            bindUser();
            bindPhotos();
            bindVoteInfo();
            bindVoteUsers(wikiEdit);
            bindPlantInfo();
            bindTime(this.wikiEdit.getCreationTime());
            // The "add" type gets the added-species label; every other type gets the
            // modified-species label.
            if (wikiEdit.getType().equals("add")){
                topTag.setText("-物种新增-");
            }else {
                topTag.setText("-物种修改-");
            }
            // A null flag leaves the icon's visibility as it was last set.
            if (wikiEdit.getTop()!=null){
                addTopIcon.setVisibility(wikiEdit.getTop() ? View.VISIBLE : View.GONE);
            }
            if (wikiEdit.getRecommend()!=null){
                addRecommendIcon.setVisibility(wikiEdit.getRecommend() ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void bindTime(long time) {
        // Measured against the current clock, so the text reflects the moment of binding and is
        // not refreshed afterwards.
        String timeStr = TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis());
        dateText.setText(timeStr);
    }

    public void releaseResources() {

    }
}
