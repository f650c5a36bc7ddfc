/*
 * Binds one row of the tag-selection list by finding the tag name text and the selection mark
 * image by id in the row view and storing them on the adapter's ViewHolder. unbind nulls both
 * fields and throws if it runs a second time.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSelectTagActivity$SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BaikeSelectTagActivity.SelectAdapter.ViewHolder target;

    @UiThread
    public BaikeSelectTagActivity$SelectAdapter$ViewHolder_ViewBinding(BaikeSelectTagActivity.SelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id in the row layout makes either lookup fail with an exception naming the
        // field.
        target.name = Utils.findRequiredViewAsType(source, R.id.modify_group_name, "field 'name'", TextView.class);
        target.groupIv = Utils.findRequiredViewAsType(source, R.id.modify_group_iv, "field 'groupIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeSelectTagActivity.SelectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.groupIv = null;
    }
}
