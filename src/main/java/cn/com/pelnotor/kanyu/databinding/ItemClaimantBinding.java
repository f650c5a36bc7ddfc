/*
 * Holds the seven views of a claimant cell as final fields for the adapter to fill: the main
 * image, the top and bottom images, and the name, view count, author and date texts. The subclass
 * constructor passes them in once. With no bindable variables, nothing here changes a view on its
 * own.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for item_claimant, a claimant grid cell. It binds no variables: the adapter
 * fills the views itself.
 */
public abstract class ItemClaimantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  protected ItemClaimantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView topImage, ImageView bottomImage, TextView nameText,
      TextView viewCountText, TextView authorText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.nameText = nameText;
    this.viewCountText = viewCountText;
    this.authorText = authorText;
    this.dateText = dateText;
  }
}
