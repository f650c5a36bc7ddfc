/*
 * Connects each view field of a DiscernAdapter.DiscernVH to its view in the inflated row by id,
 * and clears those fields again on unbind.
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

public class DiscernAdapter$DiscernVH_ViewBinding implements Unbinder {
  private DiscernAdapter.DiscernVH target;

  @UiThread
  public DiscernAdapter$DiscernVH_ViewBinding(DiscernAdapter.DiscernVH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.dri_image, "field 'image'", ImageView.class);
    target.infoContainer = Utils.findRequiredView(source, R.id.dri_infoContainer, "field 'infoContainer'");
    target.name = Utils.findRequiredViewAsType(source, R.id.dri_nameText, "field 'name'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.dri_aliasText, "field 'alias'", TextView.class);
    target.confident = Utils.findRequiredViewAsType(source, R.id.dri_confidentText, "field 'confident'", TextView.class);
    target.homegeneous = Utils.findRequiredViewAsType(source, R.id.dri_homegeneousText, "field 'homegeneous'", TextView.class);
    target.lationName = Utils.findRequiredViewAsType(source, R.id.dri_latin_name, "field 'lationName'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.dri_okText, "field 'ok'", TextView.class);
    target.shortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'shortDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernAdapter.DiscernVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.infoContainer = null;
    target.name = null;
    target.alias = null;
    target.confident = null;
    target.homegeneous = null;
    target.lationName = null;
    target.ok = null;
    target.shortDes = null;
  }
}
