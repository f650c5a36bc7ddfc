/*
 * Binds an EmoticonFragment.EmoAdapter.EmoViewHolder's imageView to its item's required emo_image
 * view, failing when that view is missing or is not a SquareWImageView; unbind releases the
 * reference and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

public class EmoticonFragment$EmoAdapter$EmoViewHolder_ViewBinding implements Unbinder {
  private EmoticonFragment.EmoAdapter.EmoViewHolder target;

  @UiThread
  public EmoticonFragment$EmoAdapter$EmoViewHolder_ViewBinding(EmoticonFragment.EmoAdapter.EmoViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.emo_image, "field 'imageView'", SquareWImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoticonFragment.EmoAdapter.EmoViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
