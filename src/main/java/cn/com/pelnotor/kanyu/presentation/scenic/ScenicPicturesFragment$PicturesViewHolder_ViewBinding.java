/*
 * Connects a PicturesViewHolder to its item layout. The constructor looks up the image, favorite
 * icon and favorite text views by id into the holder's fields. It also attaches debounced click
 * listeners to the favorite area and the image root, which call the holder's onFavoriteClick and
 * onImageClick. The two clickable views are kept here so that unbind can detach their listeners,
 * and unbind must run at most once.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ScenicPicturesFragment$PicturesViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ScenicPicturesFragment.PicturesViewHolder target;

  private View favoriteLayout;

  private View imageRoot;

  @UiThread
  public ScenicPicturesFragment$PicturesViewHolder_ViewBinding(
      final ScenicPicturesFragment.PicturesViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and its message names the method, so a
    // renamed id shows up when the holder is bound.
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'onFavoriteClick'");
    favoriteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_root, "method 'onImageClick'");
    imageRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicPicturesFragment.PicturesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.favoriteIcon = null;
    target.favoriteText = null;

    favoriteLayout.setOnClickListener(null);
    favoriteLayout = null;
    imageRoot.setOnClickListener(null);
    imageRoot = null;
  }
}
