/*
 * Fills and clears the four view fields of GotoIdentityView by resource id. The two-argument
 * constructor looks up each id inside source, and GotoIdentityView.initView passes its inflated
 * layout as that source; the one-argument form searches the view itself. unbind releases the
 * target and nulls the fields, and a second call throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class GotoIdentityView_ViewBinding implements Unbinder {
  private GotoIdentityView boundView;

  @UiThread
  public GotoIdentityView_ViewBinding(GotoIdentityView view) {
    this(view, view);
  }

  @UiThread
  public GotoIdentityView_ViewBinding(GotoIdentityView target, View source) {
    this.boundView = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mTvUploadFail = Utils.findRequiredViewAsType(source, R.id.tv_upload_fail, "field 'mTvUploadFail'", TextView.class);
    target.mLlUploadSucess = Utils.findRequiredViewAsType(source, R.id.ll_upload_sucess, "field 'mLlUploadSucess'", LinearLayout.class);
    target.mTvToSee = Utils.findRequiredViewAsType(source, R.id.tv_to_see, "field 'mTvToSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GotoIdentityView target = this.boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundView = null;
    target.mTvLoading = null;
    target.mTvUploadFail = null;
    target.mLlUploadSucess = null;
    target.mTvToSee = null;
  }
}
