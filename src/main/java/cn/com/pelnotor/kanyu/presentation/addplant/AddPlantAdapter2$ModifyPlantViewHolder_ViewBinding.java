/*
 * Binds the ten view fields of an AddPlantAdapter2.ModifyPlantViewHolder to views in its row
 * layout and releases them in unbind. It matches the AddPlantViewHolder binding, except that
 * item_template_name fills templateName where the other binds a view-count field.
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

public class AddPlantAdapter2$ModifyPlantViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null marks the bindings as cleared.
     */
    private AddPlantAdapter2.ModifyPlantViewHolder target;

    @UiThread
    public AddPlantAdapter2$ModifyPlantViewHolder_ViewBinding(AddPlantAdapter2.ModifyPlantViewHolder target,
            View source) {
        this.target = target;

        // Every id here is required: a missing view, or one of another class, makes construction
        // throw with the quoted field name in the message.
        target.hotPlantImage = Utils.findRequiredViewAsType(source, R.id.hot_plant_image, "field 'hotPlantImage'", AppCompatImageView.class);
        target.hotPlantTv = Utils.findRequiredViewAsType(source, R.id.hot_plant_tv, "field 'hotPlantTv'", TextView.class);
        target.hotPlantBg = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg, "field 'hotPlantBg'", ImageView.class);
        target.hotPlantBgBottom = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg_bottom, "field 'hotPlantBgBottom'", ImageView.class);
        target.hotPlantDate = Utils.findRequiredViewAsType(source, R.id.item_add_plant_date, "field 'hotPlantDate'", TextView.class);
        target.hotPlantUserName = Utils.findRequiredViewAsType(source, R.id.item_add_plant_user_name, "field 'hotPlantUserName'", TextView.class);
        // The only binding that differs from the add row: the template name text view.
        target.templateName = Utils.findRequiredViewAsType(source, R.id.item_template_name, "field 'templateName'", TextView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.add_plant_top, "field 'mTop'", AppCompatImageView.class);
        target.mRecommend = Utils.findRequiredViewAsType(source, R.id.add_plant_recommend, "field 'mRecommend'", AppCompatImageView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.add_plants_state, "field 'mState'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPlantAdapter2.ModifyPlantViewHolder target = this.target;
        // A repeated unbind throws instead of passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // The fields are nulled so the holder no longer references these views.
        target.hotPlantImage = null;
        target.hotPlantTv = null;
        target.hotPlantBg = null;
        target.hotPlantBgBottom = null;
        target.hotPlantDate = null;
        target.hotPlantUserName = null;
        target.templateName = null;
        target.mTop = null;
        target.mRecommend = null;
        target.mState = null;
    }
}
