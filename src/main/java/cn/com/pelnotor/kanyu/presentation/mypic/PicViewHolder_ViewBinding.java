/*
 * Wires each PicViewHolder field to the view with the matching id in the row layout and later
 * clears them. Every lookup uses the id, and all except mLineFailReason also check the class. A
 * missing view or a wrong widget type therefore throws during construction, with the field named
 * in the message.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PicViewHolder_ViewBinding implements Unbinder {
    private PicViewHolder target;

    @UiThread
    public PicViewHolder_ViewBinding(PicViewHolder target, View source) {
        this.target = target;

        target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
        target.mPlantName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPlantName'", TextView.class);
        target.mShootAddress = Utils.findRequiredViewAsType(source, R.id.tv_shoot_address, "field 'mShootAddress'", TextView.class);
        target.mShootTime = Utils.findRequiredViewAsType(source, R.id.tv_shoot_time, "field 'mShootTime'", TextView.class);
        target.mUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'mUploadTime'", TextView.class);
        target.mReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mReason'", TextView.class);
        target.mIvFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'mIvFail'", ImageView.class);
        // A plain lookup without a type check, which matches the field's View type.
        target.mLineFailReason = Utils.findRequiredView(source, R.id.line_fail_reason, "field 'mLineFailReason'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PicViewHolder target = this.target;
        // A second call sees a null target and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping the old views reachable.
        target.mDelete = null;
        target.mPhoto = null;
        target.mPlantName = null;
        target.mShootAddress = null;
        target.mShootTime = null;
        target.mUploadTime = null;
        target.mReason = null;
        target.mIvFail = null;
        target.mLineFailReason = null;
    }
}
