/*
 * Fills a DiscernBottomItem's image and confidence text fields from its inflated view. unbind()
 * nulls them again and throws if called twice.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class DiscernBottomItem_ViewBinding implements Unbinder {
  private DiscernBottomItem target;

  @UiThread
  public DiscernBottomItem_ViewBinding(DiscernBottomItem target, View source) {
    this.target = target;

    // The image view must be a CircleImageView; a missing id or another type throws with a message
    // naming the field.
    target.discernBottomImage = Utils.findRequiredViewAsType(source, R.id.discern_bottom_image, "field 'discernBottomImage'", CircleImageView.class);
    target.discernBottomValue = Utils.findRequiredViewAsType(source, R.id.discern_bottom_value, "field 'discernBottomValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernBottomItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discernBottomImage = null;
    target.discernBottomValue = null;
  }
}
