/*
 * Connects a row holder of the image grid to its views. The constructor looks up the image and
 * date views by id and stores them in the holder's fields. unbind clears those fields and the
 * target reference, so a second call fails.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NearbyScenicImageFragment$ImageViewHolder_ViewBinding implements Unbinder {
  private NearbyScenicImageFragment.ImageViewHolder target;

  @UiThread
  public NearbyScenicImageFragment$ImageViewHolder_ViewBinding(
      NearbyScenicImageFragment.ImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.nearby_scenic_image_imageView, "field 'imageView'", ImageView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.nearby_scenic_image_date, "field 'dateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyScenicImageFragment.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.dateView = null;
  }
}
