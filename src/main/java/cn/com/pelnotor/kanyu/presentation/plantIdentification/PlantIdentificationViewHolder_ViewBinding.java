/*
 * Looks up each view that a plant-identification list item needs inside its root view, stores it
 * in the matching field of a PlantIdentificationViewHolder, and clears those fields again on
 * unbind. The constructor must run on the UI thread, with the item view as source. Every lookup is
 * required, so a layout missing any listed id fails during construction rather than when the field
 * is first used. unbind detaches the holder before nulling its fields, so a second call throws
 * instead of quietly doing nothing.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

public class PlantIdentificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private PlantIdentificationViewHolder target;

    @UiThread
    public PlantIdentificationViewHolder_ViewBinding(PlantIdentificationViewHolder target, View source) {
        this.target = target;

        // Each lookup also casts to the given class, so an id that resolves to a view of another
        // type fails here with a message naming the field.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.plant_identification_iv, "field 'mImageView'", ImageView.class);
        target.mPlantIdentificationView = Utils.findRequiredViewAsType(source, R.id.plant_identification_view, "field 'mPlantIdentificationView'", PlantIdentificationView.class);
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_avatar, "field 'mUserAvatarIv'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_name, "field 'mUserNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_date, "field 'mDateTv'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_identification_root, "field 'llRoot'", LinearLayout.class);
        target.commentIv = Utils.findRequiredViewAsType(source, R.id.plant_idnetification_comment, "field 'commentIv'", ImageView.class);
        target.multiImageIcon = Utils.findRequiredViewAsType(source, R.id.icon_multi_identification, "field 'multiImageIcon'", ImageView.class);
        target.coinImageIcon = Utils.findRequiredViewAsType(source, R.id.icon_multi_coin, "field 'coinImageIcon'", ImageView.class);
        target.exclusiveImageIcon = Utils.findRequiredViewAsType(source, R.id.icon_exclusive, "field 'exclusiveImageIcon'", ImageView.class);
        target.rewardImageIcon = Utils.findRequiredViewAsType(source, R.id.icon_reward, "field 'rewardImageIcon'", ImageView.class);
        // These two lookups need the ids to resolve to AppCompatImageView or a subclass of it in
        // the item layout.
        target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.identification_top, "field 'mTopIcon'", AppCompatImageView.class);
        target.mRecommendIcon = Utils.findRequiredViewAsType(source, R.id.identification_recommend, "field 'mRecommendIcon'", AppCompatImageView.class);
        target.mSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_question_see_count, "field 'mSeeCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantIdentificationViewHolder target = this.target;
        // Guards against unbinding twice: the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        target.mImageView = null;
        target.mPlantIdentificationView = null;
        target.mUserAvatarIv = null;
        target.mUserNameTv = null;
        target.mDateTv = null;
        target.llRoot = null;
        target.commentIv = null;
        target.multiImageIcon = null;
        target.coinImageIcon = null;
        target.exclusiveImageIcon = null;
        target.rewardImageIcon = null;
        target.mTopIcon = null;
        target.mRecommendIcon = null;
        target.mSeeCount = null;
    }
}
