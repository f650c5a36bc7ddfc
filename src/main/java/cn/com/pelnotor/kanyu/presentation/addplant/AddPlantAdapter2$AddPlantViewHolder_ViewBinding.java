/*
 * Binds the ten view fields of an AddPlantAdapter2.AddPlantViewHolder to the views in its row
 * layout, and later clears them. The constructor looks up each view by id under the given source
 * view and assigns it directly to the holder's package-private fields. unbind reverses that once,
 * and a second call fails.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AddPlantAdapter2$AddPlantViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null so that a repeat call can be detected.
     */
    private AddPlantAdapter2.AddPlantViewHolder target;

    @UiThread
    public AddPlantAdapter2$AddPlantViewHolder_ViewBinding(AddPlantAdapter2.AddPlantViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view is not of the requested class, so a layout lacking any of these ids cannot bind.
        target.hotPlantImage = Utils.findRequiredViewAsType(source, R.id.hot_plant_image, "field 'hotPlantImage'", AppCompatImageView.class);
        target.hotPlantTv = Utils.findRequiredViewAsType(source, R.id.hot_plant_tv, "field 'hotPlantTv'", TextView.class);
        target.hotPlantBg = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg, "field 'hotPlantBg'", ImageView.class);
        target.hotPlantBgBottom = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg_bottom, "field 'hotPlantBgBottom'", ImageView.class);
        target.hotPlantDate = Utils.findRequiredViewAsType(source, R.id.item_add_plant_date, "field 'hotPlantDate'", TextView.class);
        target.hotPlantNumber = Utils.findRequiredViewAsType(source, R.id.item_add_plant_number, "field 'hotPlantNumber'", TextView.class);
        target.hotPlantUserName = Utils.findRequiredViewAsType(source, R.id.item_add_plant_user_name, "field 'hotPlantUserName'", TextView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.add_plant_top, "field 'mTop'", AppCompatImageView.class);
        target.mRecommend = Utils.findRequiredViewAsType(source, R.id.add_plant_recommend, "field 'mRecommend'", AppCompatImageView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.add_plants_state, "field 'mState'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPlantAdapter2.AddPlantViewHolder target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references means the holder no longer points at views of a layout that is
        // out of use.
        target.hotPlantImage = null;
        target.hotPlantTv = null;
        target.hotPlantBg = null;
        target.hotPlantBgBottom = null;
        target.hotPlantDate = null;
        target.hotPlantNumber = null;
        target.hotPlantUserName = null;
        target.mTop = null;
        target.mRecommend = null;
        target.mState = null;
    }
}
