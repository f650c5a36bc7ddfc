/*
 * Fills the product header row of the commodity detail list from one ProductsInfo: seller, time,
 * category, price, badged title, description, pictures, organisation link, location, tags, and
 * view, vote and comment counts. bindProduct stores the product and runs the binders in a fixed
 * order, while bindCommentClick and bindCopyOnLongClick are separate public calls. Click handlers
 * read the stored product when they fire, so a later bindProduct changes what they act on. Voting
 * changes the product's Vote and voter list in place once the server accepts it, then redraws the
 * counts and portraits, and picture taps collect view info and open ShowPhotoVideoProductActivity.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoProductActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DiaryTag;
import zenvavik.bean.OrgInfo;
import zenvavik.bean.POI;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class CommodityDetailViewHolder extends HFRecyclerView.HFViewHolder {

    /**
     * Context of the item view, used for inflating, resources, image loading and starting screens.
     */
    private Context context;

    @BindView(R.id.civ_commodity_avatar)
    CircleImageView mUserAvatar;

    @BindView(R.id.etv_commodity_user_name)
    EmojiTextView mUserName;

    @BindView(R.id.commodity_user_level)
    TextView mUserLevel;

    @BindView(R.id.commodity_user_medal)
    AppCompatImageView mUserMedal;

    @BindView(R.id.tv_commodity_time)
    TextView mTime;

    @BindView(R.id.categories_name)
    TextView mCategoryName;

    @BindView(R.id.tv_commodity_price)
    TextView mPrice;

    @BindView(R.id.tv_coin_discount)
    TextView mCoinDiscount;

    @BindView(R.id.tv_commodity_post_fee_layout)
    LinearLayout mPostFeeLayout;

    @BindView(R.id.tv_commodity_post_fee)
    TextView mPostFee;

    @BindView(R.id.tv_commodity_content)
    TextView mContent;

    @BindView(R.id.tv_commodity_title)
    TextView mTitle;

    @BindView(R.id.link_layout)
    RelativeLayout mLinkLayout;

    @BindView(R.id.link_post_avatar)
    ImageView mLinkAvatar;

    @BindView(R.id.link_post_title)
    TextView mLinkTitle;

    @BindView(R.id.link_post_user)
    TextView mLinkUser;

    @BindView(R.id.commodity_big_image_layout)
    LinearLayout mBigLayout;

    @BindView(R.id.pw_commodity)
    PhotosWidget mPhotosWidget;

    @BindView(R.id.pw_commodity_line)
    View mPhotosLine;

    @BindView(R.id.tv_commodity_buy_notice)
    TextView commentBuyNotice;

    @BindView(R.id.tv_commodity_comment_count)
    TextView commentCountTextView;

    @BindView(R.id.tv_commodity_vote_count)
    TextView voteCountTextView;

    @BindView(R.id.tv_commodity_see_count)
    TextView seeCountTextView;

    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;

    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;

    @BindView(R.id.tv_commodity_location)
    TextView tvCommodityLocation;

    @BindView(R.id.commodity_label_view)
    TagLabelView mLabelView;

    @BindView(R.id.commodity_comment_count)
    TextView mCommentCount;

    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;

    @BindView(R.id.like_button)
    LikeButton likeButton;

    @BindView(R.id.tv_commodity_identify_name)
    TextView identifyName;


    /**
     * Product currently shown; assigned first in bindProduct and read by most binders and by the
     * vote, picture and copy handlers, which expect it to be non-null.
     */
    private ProductsInfo productsInfo;

    /**
     * ButterKnife binds the annotated fields from itemView, so the layout must contain every id
     * listed above.
     */
    public CommodityDetailViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    private void bindEmpty() {

    }

    /**
     * Formats the view count through NumFormatUtils; needs a non-null count on the product.
     */
    public void bindSeeCount() {
        seeCountTextView.setText(NumFormatUtils.formatInt(productsInfo.getViewCount().intValue()));
    }

    /**
     * Shows the time relative to the current clock, whereas bindProduct sets an absolute date.
     */
    public void bindCreationTime(long creationTime) {
        String time = TimeFormatUtils.formatRelativeTime(creationTime, System.currentTimeMillis());
        mTime.setText(time);
    }

    /**
     * Null or empty tags hide the label view. Otherwise the old label views are removed before the
     * new labels are set, and a tap opens BaikeDetailActivity with the tapped tag's plant name.
     */
    private void bindTags(final List<DiaryTag> data) {
        if (data == null || data.size() == 0) {
            mLabelView.setVisibility(View.GONE);
            return;
        }
        mLabelView.setVisibility(View.VISIBLE);
        mLabelView.removeAllViews();
        mLabelView.setLabels(data);
        mLabelView.setOnItemClickListener((view, position) -> onTagClick(data, view, position));
    }

    private void bindBuyNotice() {
        commentBuyNotice.setOnClickListener(this::onBuyNoticeClick);
    }

    /**
     * Rebuilds the large-picture column on every bind, with one full-width inflated item per
     * picture in list order. imageViewInfoList gets one entry per image view in that same order,
     * so the index captured for a click points at both the tapped picture and its view info. index
     * is a final copy of i for the lambda.
     */
    private void bindBigPictures() {
        mBigLayout.removeAllViews();
        final List<PictureProduct> picturesLarge = productsInfo.getBigPictureList();
        List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
        if (picturesLarge != null && picturesLarge.size() > 0) {
            for (int i = 0; i < picturesLarge.size(); i++) {
                PictureProduct picture = picturesLarge.get(i);
                View bigImageView = LayoutInflater.from(context).inflate(R.layout.item_big_image,
                        null, false);
                bigImageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                AppCompatImageView imageView = bigImageView.findViewById(R.id.big_image_view);
                imageViewInfoList.add(PhotoUtil.buildViewInfo(imageView));
                int index = i;
                bigImageView.setOnClickListener(view -> onBigPictureClick(picturesLarge, imageViewInfoList, index, view));
                NbzGlide.with(context).load(picture.getLargeUrl()).into(imageView);
                mBigLayout.addView(bigImageView);
            }
        }
    }

    private void bindCategory() {
        mCategoryName.setText(productsInfo.getCategoryName());
    }

    /**
     * Price and postage carry a yuan sign, and missing postage shows as ¥0. The coin discount row
     * appears only above 0.01: null, 0 or 0.01 hide it, while 0.02 shows it through the
     * two-decimal formatter.
     */
    private void bindPrice() {
        mPrice.setText("¥" + productsInfo.getPrice());
        if (productsInfo.getCoinDiscount() == null || productsInfo.getCoinDiscount() == 0) {
            mCoinDiscount.setVisibility(View.GONE);
        } else {
            if (productsInfo.getCoinDiscount() > 0.01) {
                mCoinDiscount.setVisibility(View.VISIBLE);
                mCoinDiscount.setText(String.format("鱼币抵扣%s元", DecimalFormatUtils.formatTwoDecimals(productsInfo.getCoinDiscount())));
            } else {
                mCoinDiscount.setVisibility(View.GONE);
            }
        }
        if (productsInfo.getPostFee() != null) {
            mPostFee.setText("¥" + productsInfo.getPostFee());
        } else {
            mPostFee.setText("¥0");
        }
    }

    private void bindContent() {
        mContent.setText(productsInfo.getDetail());
    }

    /**
     * Each badge flag inserts a placeholder character, covers it with an 18dp image span and adds
     * a space after it. Top is handled after recommend but also at index 0, so it comes first: for
     * brand B with both flags the text becomes top icon, space, recommend icon, space, B. The
     * recommend span is exclusive at both ends, so it shifts right with the later insertions.
     */
    private void bindTitle() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(productsInfo.getBrand());
        if (productsInfo.isRecommend()) {
            stringBuilder.insert(0, "荐");
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.tuijian);
            CenteredImageSpan imageSpan = new CenteredImageSpan(context,
                    SpannableContentUtils.scaleBitmap(bitmap,
                            ConvertUtils.dp2px(18), ConvertUtils.dp2px(18)));
            stringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.insert(1, " ");
        }
        if (productsInfo.isTop()) {
            stringBuilder.insert(0, "顶");
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.zhiding);
            CenteredImageSpan imageSpan = new CenteredImageSpan(context,
                    SpannableContentUtils.scaleBitmap(bitmap,
                            ConvertUtils.dp2px(18), ConvertUtils.dp2px(18)));
            stringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.insert(1, " ");
        }
        mTitle.setText(stringBuilder);
    }

    /**
     * Hidden when there is no product or no organisation. The avatar and author line are set only
     * when their data exist, and a tap opens EnterpriseDetailActivity for the organisation id.
     */
    private void bindOrgLink() {
        if (productsInfo == null || productsInfo.getOrgInfo() == null) {
            mLinkLayout.setVisibility(View.GONE);
            return;
        }
        mLinkLayout.setVisibility(View.VISIBLE);
        OrgInfo orgInfo = productsInfo.getOrgInfo();
        if (orgInfo.getPicture() != null) {
            Glide.with(context).load(orgInfo.getPicture().getMediumUrl())
                    .placeholder(R.drawable.image_back)
                    .into(mLinkAvatar);
        }
        if (orgInfo.getUser() != null) {
            mLinkUser.setText("作者：@" + orgInfo.getUser().getUserName());
        }
        mLinkTitle.setText(orgInfo.getOrgName());
        mLinkLayout.setOnClickListener(v -> onOrgLinkClick(orgInfo, v));
    }

    /**
     * The photo widget and its divider line are shown or hidden together. Capacity is set to the
     * picture count before the infos are passed in, and taps go to onMixturePictureClick.
     */
    private void bindMixturePictures() {
        List<PictureProduct> picturesMixture = productsInfo.getMixturePictureList();
        if (picturesMixture != null && picturesMixture.size() > 0) {
            mPhotosWidget.setVisibility(View.VISIBLE);
            mPhotosLine.setVisibility(View.VISIBLE);
            mPhotosWidget.setImagesCapacity(picturesMixture.size());
            List<PictureInfo> pictureBeanList = PictureBeanUtil.productsToPictureInfos(picturesMixture);
            mPhotosWidget.setImageInfo(pictureBeanList);
            mPhotosWidget.setPhotoClickListener((parent, view, position) -> {
                onMixturePictureClick(picturesMixture, parent, view, position);
            });
        } else {
            mPhotosWidget.setVisibility(View.GONE);
            mPhotosLine.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the user views as they are when the product has no user info; UserUtils binds the
     * avatar and name together with the user id.
     */
    private void bindUser() {
        User user = productsInfo.getUserInfo();
        if (user != null) {
            UserUtils.bindAvatarAndUserId(mUserAvatar, user.getAvatar(), user.getId());
            UserUtils.bindNicknameAndUserId(mUserName, user.getNickname(), user.getId());
            UserUtils.setLevelBadge(mUserLevel, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(mUserMedal, user.getMedalLevel());
        }
    }

    private void onBuyNoticeClick(View v) {
        UserProtocolURLActivity.start(context, 4);
    }

    /**
     * Converts the pictures to PictureBean using the view infos collected in bindBigPictures, then
     * opens the viewer at the tapped index with the product id.
     */
    private void onBigPictureClick(List<PictureProduct> picturesLarge, List<ImageViewInfo> imageViewInfoList,
                                   int index, View v) {
        ArrayList<PictureBean> pictureBeanList =
                PictureBeanUtil.fromPictureInfosWithFlag(PictureBeanUtil.productsToPictureInfos(picturesLarge), imageViewInfoList, true);
        ShowPhotoVideoProductActivity.launch(context, pictureBeanList, index,
                2, productsInfo.getId());
    }

    private void onOrgLinkClick(OrgInfo orgInfo, View v) {
        EnterpriseDetailActivity.launch(context, orgInfo.getOrgId());
    }

    /**
     * View infos are read from the widget's children at tap time, one per child in child order, so
     * position picks the matching picture and view. Each child must hold a photos_item_image
     * ImageView.
     */
    private void onMixturePictureClick(List<PictureProduct> pictures, ViewGroup parent, View v,
                                       int position) {
        List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            imageViewInfoList.add(PhotoUtil.buildViewInfo((ImageView) parent.getChildAt(i)
                    .findViewById(R.id.photos_item_image)));
        }
        ArrayList<PictureBean> pictureBeanList =
                PictureBeanUtil.fromPictureInfosWithFlag(PictureBeanUtil.productsToPictureInfos(pictures), imageViewInfoList,
                        true);
        ShowPhotoVideoProductActivity.launch(parent.getContext(), pictureBeanList, position,
                2, productsInfo.getId());
    }

    /**
     * position indexes the list captured at bind time, the same list the label view was given.
     */
    private void onTagClick(List<DiaryTag> data, View v, int position) {
        DiaryTag diaryTag = data.get(position);
        BaikeDetailActivity.start(context, diaryTag.getPlantName());
    }

    /**
     * Hidden when there is no POI or its name is empty. The text is city·name, or the name alone
     * when the city is null or empty, and a tap opens AddressMapActivity for the same POI.
     */
    private void bindLocation(final POI a) {
        if (a == null || TextUtils.isEmpty(a.getName())) {
            tvCommodityLocation.setVisibility(View.GONE);
        } else {
            tvCommodityLocation.setVisibility(View.VISIBLE);
            if (a.getCity() == null || a.getCity().isEmpty()) {
                tvCommodityLocation.setText(a.getName());
            } else {
                tvCommodityLocation.setText(a.getCity() + "·" + a.getName());
            }
            tvCommodityLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressMapActivity.start(context, a);
                }
            });
        }
    }


    /**
     * Needs a non-null Vote, which bindProduct creates before it calls refreshVoteAndComments.
     */
    private void bindVotes() {
        votePoraitList.showVoters(productsInfo.getVoteUsers(), productsInfo.getVote().getTotalPoints(),
                productsInfo.getId(), 10);
    }

    /**
     * A null activity leaves the container without a listener. A tap opens the comment input only
     * when the activity is a CommodityDetailActivity.
     */
    public void bindCommentClick(final Activity a) {
        if (a == null) {
            return;
        }
        commentViewContainer.setOnClickListener(view -> {
            if (a instanceof CommodityDetailActivity) {
                ((CommodityDetailActivity) a).showCommentInput();
            }
        });
    }

    /**
     * Returning true consumes the long press. The detail text is read from productsInfo when the
     * menu item is chosen, not when the listener is set.
     */
    public void bindCopyOnLongClick() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The menu has a single entry, so any selected index passes the product detail
                // text to SystemTools.copyToClipboard.
                ArrayList<String> jubao = new ArrayList<>();
                jubao.add(v.getContext().getString(R.string.copy));
                DialogUtils.createMenuListDialog(v.getContext(), jubao)
                        .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                            @Override
                            public void onClickMenuItem(int position) {
                                SystemTools.copyToClipboard(MainApplication.getAppContext(), productsInfo.getDetail());
                            }
                        }).show();
                return true;
            }
        });
    }

    public void bindVoteClick() {
        // Guarded against rapid repeat taps by ClickUtils debouncing. Without the login flag a
        // login dialog is shown, and an already-voted product only gets a toast. Otherwise
        // likeButton.like() runs before the request is sent.
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                    return;
                } else if (productsInfo.getVote().isVoted()) {
                    ToastUtils.showRes(R.string.already_voted);
                    return;
                }
                likeButton.like();
                Services.yProductsService.publishVoteToProduct(productsInfo.getId())
                        .enqueue(new ListenerCallback<Response<String>>() {
                            @Override
                            public void onErrorResponse(InvocationError e) {
                                // On failure only NetWorkErrorUtils handles the error, and the
                                // local vote state stays unchanged.
                                NetWorkErrorUtils.handleError(e);
                            }

                            @Override
                            public void onResponse(Response<String> response) {
                                // On success the vote is recorded locally: the voted flag is set,
                                // total points rise by one (7 becomes 8), and the current user is
                                // put first in the voter list, which is created when it is null.
                                productsInfo.getVote().setVoted(true);
                                int count = productsInfo.getVote().getTotalPoints();
                                productsInfo.getVote().setTotalPoints(count + 1);
                                User localUser = new User();
                                localUser.setId(AccountCenter.getInstance().getUserId());
                                localUser.setNickname(UserUtils.getNickname());
                                // Without a UserUtils.getCurrentUser() value the avatar is set to an empty
                                // string.
                                localUser.setAvatar(UserUtils.getCurrentUser() == null ? "" :
                                        UserUtils.getCurrentUser().getAvatar());
                                if (productsInfo.getVoteUsers() == null) {
                                    productsInfo.setVoteUsers(new ArrayList<>());
                                }
                                productsInfo.getVoteUsers().add(0, localUser);
                                // Redraws the selected state, the counts and the voter portraits
                                // from the updated Vote.
                                setVoted2(true);
                                refreshVoteAndComments();
                                // Extra response text is shown as a global toast only when it is
                                // non-empty.
                                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                                    BaseActivity.showGlobalToast(response.getExtra().getText());
                                }
                            }
                        });
            }
        });
    }

    /**
     * The comment count here comes from Vote.getTotalCommentsNum, not from
     * ProductsInfo.getCommentCount, which feeds the separate header text in bindProduct. Needs a
     * non-null Vote.
     */
    public void refreshVoteAndComments() {
        int count = productsInfo.getVote().getTotalPoints();
        int commentCount = productsInfo.getVote().getTotalCommentsNum();
        setVoteCount(count);
        setCommentCount(commentCount);
        bindVotes();
    }

    public void setCommentCount(int comments) {
        commentCountTextView.setText(NumFormatUtils.formatInt(comments));
    }

    /**
     * Order matters. productsInfo is assigned first because the binders read the field. A missing
     * Vote is replaced by an empty one before refreshVoteAndComments and setVoted2 dereference it.
     * bindVoteClick can run earlier because it only registers a listener.
     */
    public void bindProduct(ProductsInfo productsInfo) {
        this.productsInfo = productsInfo;
        bindUser();
        mTime.setText(TimeFormatUtils.formatDate(productsInfo.getCreationTime()));
        bindCategory();
        bindPrice();
        bindContent();
        bindTitle();
        bindEmpty();
        bindBigPictures();
        bindMixturePictures();
        bindOrgLink();
        bindLocation(productsInfo.getPoi());
        bindSeeCount();
        bindVoteClick();
        bindBuyNotice();
        bindTags(productsInfo.getTagInfos());
        if (productsInfo.getVote() == null) {
            productsInfo.setVote(new Vote());
        }
        refreshVoteAndComments();
        setVoted2(productsInfo.getVote().isVoted());
        // The header count falls back to 0 when the product has no comment count.
        mCommentCount.setText(String.format("评论（%s）", productsInfo.getCommentCount() != null ?
                productsInfo.getCommentCount().toString() : "0"));
        // The identify name is shown, in brackets, only when it is non-empty.
        if (!TextUtils.isEmpty(productsInfo.getIdentifyName())) {
            identifyName.setVisibility(View.VISIBLE);
            identifyName.setText("【" + productsInfo.getIdentifyName() + "】");
        } else {
            identifyName.setVisibility(View.GONE);
        }
    }

    public void setVoteCount(int votes) {
        voteCountTextView.setText(NumFormatUtils.formatInt(votes));
    }

    /**
     * Keeps the vote count's selected state and the like button in step.
     */
    public void setVoted2(boolean voted) {
        voteCountTextView.setSelected(voted);
        likeButton.setVote(voted);
    }
}
