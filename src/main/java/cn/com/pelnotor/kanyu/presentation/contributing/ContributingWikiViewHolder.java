/*
 * Draws one contributed-photo card in the grid: a thumbnail sized to the column, a multi-picture
 * icon, plant names, uploader, shoot time, view count and a first-add badge. bind stores the photo
 * and fills every view; the click listener reads that stored photo when tapped. A tap opens
 * ContributingWikiDetailActivity for the photo's batch and raises the local view count.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import zenvavik.bean.PlantPhoto;

import ptr.ptrview.HFRecyclerView;

/**
 * 贡献图库item view holder
 */
public class ContributingWikiViewHolder extends HFRecyclerView.HFViewHolder {

    /**
     * Replaced on each bind as the holder is recycled; the click handler reads it at tap time, so
     * it acts on the most recently bound photo.
     */
    private PlantPhoto photo;

    private Context context;

    @BindView(R.id.imageView)
    ImageView mImageView;

    @BindView(R.id.icon_multi_contributing)
    ImageView mMultiImage;

    @BindView(R.id.contributing_plant_name)
    TextView mPlantName;

    @BindView(R.id.contributing_plant_lt_name)
    TextView mPlantLtName;

    @BindView(R.id.contributing_user_avatar)
    CircleImageView mAvatar;

    @BindView(R.id.contributing_user_name)
    TextView mUserName;

    @BindView(R.id.tv_contributing_see_count)
    TextView mSeeCount;

    @BindView(R.id.tv_contributing_time)
    TextView mTime;

    @BindView(R.id.iv_first_add)
    ImageView mFirstAdd;

    public ContributingWikiViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        // ButterKnife fills the @BindView fields here; bind depends on them being set.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定item点击事件
     */
    private void bindClickListener() {
        itemView.setOnClickListener(
                v -> {
                    onItemClick(v);
                }
        );
    }

    /**
     * 绑定图片资源
     *
     * @param itemWidth 图片宽
     */
    private void bindImage(int itemWidth) {
        // When the thumbnail path is empty, the image view is neither resized nor reloaded.
        final String imageUrl = photo.getThumbnail_path();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image keeps the photo's aspect ratio at the column width. For example, 525 * 800
            // / 600 = 700 px high, using integer arithmetic that truncates.
            final int itemHeight = itemWidth * photo.getHeight() / photo
                    .getWidth();
            FrameLayout.LayoutParams itemLayoutParams = new FrameLayout
                    .LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);

            mImageView.setLayoutParams(itemLayoutParams);
            // Any earlier load on this recycled view is cancelled first, so an old image cannot
            // replace the new one.
            NbzGlide.clear(mImageView);
            NbzGlide.with(context)
                    .load(imageUrl)
                    .clearOnDetach()
                    .into(mImageView);
        }

        // The icon appears only for batches that hold more than one picture.
        mMultiImage.setVisibility(photo.isMultiPicture() ? View.VISIBLE :
                View.GONE);
    }

    /**
     * 绑定植物名称
     */
    private void bindNames() {
        mPlantName.setText(photo.getNameCn());
        mPlantLtName.setText(photo.getNameLt());
    }

    /**
     * 绑定用户信息
     */
    private void bindUser() {
        UserUtils.loadAvatarAndUserId(mAvatar, photo.getUserAvatar(), photo.getUserId());
        UserUtils.bindNicknameAndUserId(mUserName, photo.getUserName(), photo.getUserId());
        mTime.setText(String.format(itemView.getContext().getString(R
                .string.baike_shoot_time), TimeFormatUtils.formatTime(photo
                .getShootTime())));

        mFirstAdd.setVisibility(photo.isFirstAdd() ? View
                .VISIBLE : View.GONE);
    }

    /**
     * item点击事件
     *
     * @param v view
     */
    private void onItemClick(View v) {
        ContributingWikiDetailActivity.start(context, photo.getNameCn(),
                photo.getNameLt(), photo.getCreationTime(), photo
                        .getPictureBatchId());
        // Only the local object is changed; the fragment's onResume redraw shows the new count.
        photo.setViewCount(photo.getViewCount() + 1);
    }

    /**
     * @param photo     贡献图库数据实体
     * @param itemWidth item宽
     */
    public void bind(PlantPhoto photo, int itemWidth) {
        this.photo = photo;
        bindImage(itemWidth);
        bindUser();
        bindNames();
        mSeeCount.setText(String.valueOf(this.photo.getViewCount()));
        // The listener is set again on every bind, replacing the previous one; the handler itself
        // reads the stored photo.
        bindClickListener();
    }
}
