/*
 * Binds the six views of one photo tile into a BaikeImageFragment.PicturesViewHolder and routes
 * both taps and long presses on the tile's root to the holder. The root view is the only one this
 * class keeps, because unbind must remove its click and long-click listeners after clearing the
 * holder's view fields.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class BaikeImageFragment$PicturesViewHolder_ViewBinding implements Unbinder {
  private BaikeImageFragment.PicturesViewHolder target;

  private View viewImageRoot;

  /**
   * Lookups search within source, the holder's item view, and throw if an id is missing or its
   * view has the wrong class.
   */
  @UiThread
  public BaikeImageFragment$PicturesViewHolder_ViewBinding(final BaikeImageFragment.PicturesViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.bottomImage = Utils.findRequiredViewAsType(source, R.id.baike_bottom_image, "field 'bottomImage'", AppCompatImageView.class);
    // The same root view gets both listeners, so its description names both handler methods for
    // error messages.
    view = Utils.findRequiredView(source, R.id.item_baike_image_root, "method 'onImageClick' and method 'onImageLongClick'");
    viewImageRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    // The result comes straight from onImageLongClick: true consumes the press, false leaves the
    // long press unhandled.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onImageLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeImageFragment.PicturesViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTime = null;
    target.mAddress = null;
    target.mHead = null;
    target.mUserName = null;
    target.bottomImage = null;

    viewImageRoot.setOnClickListener(null);
    // Both listeners must be removed here; clearing only the click one would leave the long-click
    // listener holding the holder.
    viewImageRoot.setOnLongClickListener(null);
    viewImageRoot = null;
  }
}
