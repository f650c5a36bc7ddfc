/*
 * Binds one gallery entry to a grid cell. The cell shows the entry's picture sized to the given
 * column width, its author, plant names, view count, time and status icon. bind stores the entry
 * and then fills in the views. The click listener reads the stored entry when tapped, opens the
 * detail screen and raises the shown view count by one locally.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.StatusUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import zenvavik.bean.ContributingGallery;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PictureInfo;

import ptr.ptrview.HFRecyclerView;

public class ContributingViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.contributing_user_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.contributing_user_name)
    TextView mUserName;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.icon_multi_contributing)
    ImageView mMultiImage;
    @BindView(R.id.contributing_plant_name)
    TextView mPlantName;
    @BindView(R.id.contributing_plant_lt_name)
    TextView mPlantLtName;
    @BindView(R.id.tv_contributing_see_count)
    TextView mSeeCount;
    @BindView(R.id.contributing_status)
    ImageView mStatus;
    @BindView(R.id.tv_contributing_time)
    TextView mTime;

    /**
     * The entry last passed to bind. The click handler depends on it, so bind must run before the
     * first tap.
     */
    private ContributingGallery gallery;
    private Context context;

    public ContributingViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    private void setItemClickListener() {
        itemView.setOnClickListener((ignored)->{openDetailActivity(ignored);});
    }

    private void bindImage(int width) {
        PictureInfo pictureInfo = gallery.getPictureInfo();
        //这里适配高度
        if (pictureInfo != null) {
            // Keeps the picture's aspect ratio at the given width. A 525 px column and an 800 by
            // 600 picture give 525 * 600 / 800 = 393 px after integer division. A picture width of
            // zero falls back to wrap content.
            int height = pictureInfo.getWidth() != 0
                    ? width * pictureInfo.getHeight() / pictureInfo.getWidth()
                    : FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            mImageView.setLayoutParams(linearParams);
            // Clears any earlier load on this recycled view before starting the new one.
            NbzGlide.clear(mImageView);
            NbzGlide.with(context).loadWithDefault(pictureInfo.getMediumUrl()).clearOnDetach().into(mImageView);
        }
        // The multi-picture marker is set even when there is no picture info.
        mMultiImage.setVisibility(gallery.isMultiPicture() ? View.VISIBLE : View.GONE);
    }

    private void bindPlantNames() {
        mPlantName.setText(gallery.getPlantName());
        mPlantLtName.setText(gallery.getNameLt());
    }

    private void bindUser() {
        UserDetailInfo userInfo = gallery.getUserInfo();
        // Without user info, the avatar and name keep what the view showed before, but the time is
        // still updated.
        if (userInfo != null) {
            UserUtils.loadDefaultAvatarAndUserId(mAvatar, userInfo.getAvatar(), userInfo.getId());
            UserUtils.bindNicknameAndUserId(mUserName, userInfo.getNickname(), userInfo.getId());
        }
        mTime.setText(String.format(itemView.getContext().getString(R.string.baike_shoot_time), TimeFormatUtils.formatDate(gallery.getCreationTime())));
    }


    private void openDetailActivity(View ignored) {
        // Passes 1 as the last argument, where the recommendation row passes 0.
        ContributingDetailActivity.start(context, gallery.getId(),1);
        // The count is raised only in memory and on screen, so 7 becomes 8; nothing here sends it
        // to the server.
        gallery.setViewCount(gallery.getViewCount() + 1);
        mSeeCount.setText(String.valueOf(gallery.getViewCount()));

    }

    public void bind(ContributingGallery gallery, int width) {
        this.gallery = gallery;
        bindImage(width);
        bindUser();
        bindPlantNames();
        mSeeCount.setText(String.valueOf(gallery.getViewCount()));
        // The listener is set again on each bind; the handler reads the current entry when tapped.
        setItemClickListener();
        StatusUtil.setPreStatusIcon(mStatus,gallery.getStatus());
    }
}
