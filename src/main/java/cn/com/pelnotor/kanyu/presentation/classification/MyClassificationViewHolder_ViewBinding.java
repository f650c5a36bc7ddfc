/*
 * Connects the four view fields of MyClassificationViewHolder to the row's image, title, path and
 * date views by ID, and clears them on unbind. The constructor throws if any ID is missing from
 * the source view or has another type. unbind sets the fields to null and may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class MyClassificationViewHolder_ViewBinding implements Unbinder {
  private MyClassificationViewHolder target;

  @UiThread
  public MyClassificationViewHolder_ViewBinding(MyClassificationViewHolder target, View source) {
    this.target = target;

    // The image view must be a RoundRectImageView in the layout, or the typed lookup throws.
    target.mClassificationIv = Utils.findRequiredViewAsType(source, R.id.item_classification_image, "field 'mClassificationIv'", RoundRectImageView.class);
    target.mClassificationName = Utils.findRequiredViewAsType(source, R.id.item_classification_name, "field 'mClassificationName'", TextView.class);
    target.mClassificationGenus = Utils.findRequiredViewAsType(source, R.id.item_classification_genus, "field 'mClassificationGenus'", TextView.class);
    target.mClassificationDate = Utils.findRequiredViewAsType(source, R.id.item_classification_date, "field 'mClassificationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any second unbind stops at the check above.
    this.target = null;

    target.mClassificationIv = null;
    target.mClassificationName = null;
    target.mClassificationGenus = null;
    target.mClassificationDate = null;
  }
}
