/*
 * Shows one submitted taxonomy classification as a list row: the submitter's avatar, name, level
 * and medal, a thumbnail, the Chinese and Latin names for the classification's own rank, the full
 * rank path, and labels for add or modify, review status, pinned and recommended. The holder's
 * view fields are filled by ButterKnife in the constructor. bindClassify stores the item in the
 * classify field, and every name, status and click helper reads that field. initClickListener is
 * separate from binding, and its listener reads classify only when tapped, so a recycled row opens
 * whichever item it currently shows.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PlantPhoto;
import zenvavik.bean.SpeciesClassify;
import zenvavik.bean.nest.User;

import ptr.ptrview.HFRecyclerView;

public class ClassificationRecommendViewHolder extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.classification_host_photo_civ)
    CircleImageView mQuestionHostPhotoCiv;
    @BindView(R.id.classification_host_name_tv)
    EmojiTextView mQuestionHostNameTv;
    @BindView(R.id.classification_date_tv)
    TextView mQuestionDateTv;
    @BindView(R.id.classification_host_level)
    TextView mQuestionLevel;
    @BindView(R.id.classification_host_medal)
    AppCompatImageView mQuestionMedal;
    @BindView(R.id.classification_plant_name)
    TextView mBaikeName;
    @BindView(R.id.classification_name_lt)
    TextView mBaikeLtName;
    @BindView(R.id.tv_classification)
    TextView mClassification;
    @BindView(R.id.classification_round_iv)
    RoundRectImageView mRoundIv;
    @BindView(R.id.classification_top)
    AppCompatImageView mTop;
    @BindView(R.id.classification_recommend)
    AppCompatImageView mRecommend;
    @BindView(R.id.classification_status)
    TextView mStatus;
    @BindView(R.id.classification_type)
    TextView mType;
    /**
     * The item most recently passed to bindClassify. It is null until the first bind, so
     * getClassificationName or a row tap before then dereferences null.
     */
    private SpeciesClassify classify;

    public ClassificationRecommendViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; all bind methods below need this to have run
        // first.
        ButterKnife.bind(this, itemView);

    }

    /**
     * Joins the non-empty ranks from kingdom down to genus with "-", skipping null or empty ones.
     * For example, ("A", "B", "", "", "", "") gives "A-B". Every rank after kingdom is written
     * with a leading dash, so ("", "B", "", "", "", "") gives "-B".
     */
    private static String joinNames(String kingdom, String phylum, String classs, String order, String family, String genus) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(kingdom)) {
            sb.append(kingdom);
        }
        if (!TextUtils.isEmpty(phylum)) {
            sb.append("-").append(phylum);
        }
        if (!TextUtils.isEmpty(classs)) {
            sb.append("-").append(classs);
        }
        if (!TextUtils.isEmpty(order)) {
            sb.append("-").append(order);
        }
        if (!TextUtils.isEmpty(family)) {
            sb.append("-").append(family);
        }
        if (!TextUtils.isEmpty(genus)) {
            sb.append("-").append(genus);
        }
        return sb.toString();
    }

    /**
     * Picks the Chinese name of the rank named by getLevel. An unknown level falls back to the
     * kingdom name. A null level throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    private String getCnNameByLevel() {

        switch (classify.getLevel()) {
            case "kingdom":
                return classify.getKingdomCn();
            case "phylum":
                return classify.getPhylumCn();
            case "class":
                return classify.getClassCn();
            case "family":
                return classify.getFamilyCn();
            case "genus":
                return classify.getGenusCn();
            case "order":
                return classify.getOrderCn();
            default:
                return classify.getKingdomCn();

        }
    }

    /**
     * Same rank choice and fallback as getCnNameByLevel, but returns the Latin name.
     */
    private String getLtNameByLevel() {
        switch (classify.getLevel()) {
            case "kingdom":
                return classify.getKingdomLt();
            case "phylum":
                return classify.getPhylumLt();
            case "class":
                return classify.getClassLt();
            case "family":
                return classify.getFamilyLt();
            case "genus":
                return classify.getGenusLt();
            case "order":
                return classify.getOrderLt();
            default:
                return classify.getKingdomLt();
        }
    }

    /**
     * Status 1 and status 2 each have their own label, read as review passed and review failed.
     * Every other value, including 0, gets the pending-review label.
     */
    private String getStatusText() {
        switch (classify.getStatus()) {
            case 1:
                return "（审核通过）";
            case 2:
                return "（审核未通过）";
            default:
                return "（待审核）";
        }
    }

    /**
     * The View parameter is unused but lets this method serve as an OnClickListener method
     * reference. The detail screen gets the level, the id and the constant 1.
     */
    private void openDetail(View v) {
        ClassificationDetailActivity.startWithType(itemView.getContext(), classify.getLevel(), classify.getId(), 1);
    }

    public void initClickListener() {
        itemView.setOnClickListener(this::openDetail);
    }

    /**
     * Wraps the photo together with view info taken from the thumbnail widget into a PictureBean,
     * then starts the photo viewer from that widget's context.
     */
    private void showPhoto(PlantPhoto pictureInfo, View v) {
        List<ImageViewInfo> viewInfos = new ArrayList<>();
        ImageViewInfo viewInfo = PhotoUtil.buildViewInfo(mRoundIv);
        viewInfos.add(viewInfo);
        PictureBean pictureBean = PictureBeanUtil.fromPlantPhoto(pictureInfo, viewInfo);
        ShowPhotoVideoActivity.start26(mRoundIv.getContext(), pictureBean);
    }

    /**
     * Builds the rank path from kingdom down to the item's own level. For example, level "order"
     * joins kingdom, phylum, class and order into "K-P-C-O", and joinNames drops any empty rank.
     * An unknown level shows only the kingdom name.
     */
    public String getClassificationName() {
        String content;
        switch (classify.getLevel()) {
            case "kingdom":
                content = classify.getKingdomCn();
                break;
            case "phylum":
                content = joinNames(classify.getKingdomCn(), classify.getPhylumCn(), "", "", "", "");
                break;
            case "class":
                content = joinNames(classify.getKingdomCn(), classify.getPhylumCn(), classify.getClassCn(), "", "", "");
                break;
            case "order":
                content = joinNames(classify.getKingdomCn(), classify.getPhylumCn(), classify.getClassCn(), classify.getOrderCn(), "", "");
                break;
            case "family":
                content = joinNames(classify.getKingdomCn(), classify.getPhylumCn(), classify.getClassCn(), classify.getOrderCn(), classify.getFamilyCn(), "");
                break;
            case "genus":
                content = joinNames(classify.getKingdomCn(), classify.getPhylumCn(), classify.getClassCn(), classify.getOrderCn(), classify.getFamilyCn(), classify.getGenusCn());
                break;
            default:
                content = classify.getKingdomCn();
                break;
        }
        return content;
    }

    /**
     * classify must be assigned before the helper calls, because each of them reads the field
     * rather than the parameter.
     */
    public void bindClassify(SpeciesClassify classify) {
        this.classify = classify;
        bindUser();
        bindPhoto();
        bindNames();
        bindType();
        bindDate(this.classify.getCreationTime());
        // Both flags set visibility in both directions, so a recycled row never keeps the previous
        // item's pinned or recommended marker.
        mTop.setVisibility(classify.isTop() ? View.VISIBLE : View.GONE);
        mRecommend.setVisibility(classify.isRecommend() ? View.VISIBLE : View.GONE);
        mStatus.setText(getStatusText());

    }

    /**
     * The no-picture branch resets the image and its tap, so a recycled row neither keeps the
     * previous item's thumbnail nor opens its photo; a tap on it then opens the row.
     */
    private void bindPhoto() {
        if (classify.getPictureInfo() != null) {
            PlantPhoto pictureInfo = classify.getPictureInfo();
            RequestManager requests = Glide.with(itemView.getContext());
            // Glide shows image_back if the thumbnail fails to load, matching the no-picture
            // branch.
            RequestBuilder<Drawable> builder = requests.load(pictureInfo.getThumbnail_path()).error(R.drawable.image_back);
            builder.into(mRoundIv);
            // The lambda captures this bind's pictureInfo, so a tap shows the photo of the item
            // bound last.
            mRoundIv.setOnClickListener(v -> showPhoto(pictureInfo, v));
        } else {
            mRoundIv.setImageResource(R.drawable.image_back);
            mRoundIv.setOnClickListener(null);
            mRoundIv.setClickable(false);
        }

    }

    /**
     * Only the exact value "modify" gets the modify label. Null, empty or any other value is
     * labelled as an added classification. The isEmpty check keeps equals from being called on
     * null.
     */
    private void bindType() {
        String addType = classify.getAddType();
        if (!TextUtils.isEmpty(addType) && addType.equals("modify")) {
            mType.setText("-修改分类-");
        } else {
            mType.setText("-新增分类-");
        }
    }

    /**
     * Sets the avatar, nickname, level badge and medal through UserUtils, passing the user id with
     * the avatar and nickname.
     */
    private void bindUser() {
        User user = classify.getUserInfo();
        if (user != null) {
            UserUtils.bindAvatarAndUserId(mQuestionHostPhotoCiv, user.getAvatar(), user.getId());
            UserUtils.bindNicknameAndUserId(mQuestionHostNameTv, user.getNickname(), user.getId());
            UserUtils.setLevelBadge(mQuestionLevel, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(mQuestionMedal, user.getMedalLevel());
        }
    }

    private void bindNames() {
        mBaikeName.setText(getCnNameByLevel());
        mBaikeLtName.setText(getLtNameByLevel());
        mClassification.setText(getClassificationName());
    }

    /**
     * Formats the time relative to the clock at bind time, so the label stays as it was until the
     * row is bound again.
     */
    public void bindDate(long date) {
        String timeLabel = TimeFormatUtils.formatRelativeTime(date, System.currentTimeMillis());
        mQuestionDateTv.setText(timeLabel);
    }
}
