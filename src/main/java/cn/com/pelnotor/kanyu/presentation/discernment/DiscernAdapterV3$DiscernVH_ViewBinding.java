/*
 * Connects a DiscernAdapterV3.DiscernVH to the card, image and two text views of its row. unbind()
 * clears them again and throws if called a second time.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.card.MaterialCardView;

public class DiscernAdapterV3$DiscernVH_ViewBinding implements Unbinder {
  private DiscernAdapterV3.DiscernVH target;

  @UiThread
  public DiscernAdapterV3$DiscernVH_ViewBinding(DiscernAdapterV3.DiscernVH target, View source) {
    this.target = target;

    // The card must be a MaterialCardView. findRequiredViewAsType throws, naming the field, when
    // any id is missing or has another type.
    target.idiContainer = Utils.findRequiredViewAsType(source, R.id.idi_container, "field 'idiContainer'", MaterialCardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.idi_imageView, "field 'imageView'", ImageView.class);
    target.confident = Utils.findRequiredViewAsType(source, R.id.dri_confidentText, "field 'confident'", TextView.class);
    target.mTvNotAll = Utils.findRequiredViewAsType(source, R.id.dri_not_all, "field 'mTvNotAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernAdapterV3.DiscernVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the already-cleared check.
    this.target = null;

    target.idiContainer = null;
    target.imageView = null;
    target.confident = null;
    target.mTvNotAll = null;
  }
}
