/*
 * Connects a DiscernAdapterV2.DiscernVH to the views of one inflated row and later releases them.
 * The constructor looks up each view by id inside source and stores it in the same-named holder
 * field. unbind() sets those fields back to null and may run only once per instance.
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

public class DiscernAdapterV2$DiscernVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null, which is how a second call is detected.
   */
  private DiscernAdapterV2.DiscernVH target;

  @UiThread
  public DiscernAdapterV2$DiscernVH_ViewBinding(DiscernAdapterV2.DiscernVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // source or the view is not of the given class. A mismatched layout therefore fails as soon as
    // the holder is built.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.idi_imageView, "field 'imageView'", ImageView.class);
    // infoContainer is kept as a plain View, so only its presence is checked, not its type.
    target.infoContainer = Utils.findRequiredView(source, R.id.dri_infoContainer, "field 'infoContainer'");
    target.name = Utils.findRequiredViewAsType(source, R.id.dri_nameText, "field 'name'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.dri_aliasText, "field 'alias'", TextView.class);
    target.confident = Utils.findRequiredViewAsType(source, R.id.dri_confidentText, "field 'confident'", TextView.class);
    target.homegeneous = Utils.findRequiredViewAsType(source, R.id.dri_homegeneousText, "field 'homegeneous'", TextView.class);
    target.lationName = Utils.findRequiredViewAsType(source, R.id.dri_latin_name, "field 'lationName'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.dri_okText, "field 'ok'", TextView.class);
    target.shortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'shortDes'", TextView.class);
    target.mTvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'mTvPinyin'", TextView.class);
    target.mTvPoison = Utils.findRequiredViewAsType(source, R.id.tv_poison, "field 'mTvPoison'", TextView.class);
    target.mTvProtectLevel = Utils.findRequiredViewAsType(source, R.id.tv_protect_level, "field 'mTvProtectLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernAdapterV2.DiscernVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.infoContainer = null;
    target.name = null;
    target.alias = null;
    target.confident = null;
    target.homegeneous = null;
    target.lationName = null;
    target.ok = null;
    target.shortDes = null;
    target.mTvPinyin = null;
    target.mTvPoison = null;
    target.mTvProtectLevel = null;
  }
}
