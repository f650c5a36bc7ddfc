/*
 * Binds the item_hot_live_item layout, exposing an image, an inner RelativeLayout and three text
 * views as final public fields under a RelativeLayout root. inflate creates the view tree and
 * routes it through bind. bind looks up the five children in a fixed order and either constructs
 * the holder or throws, naming the first child it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemHotLiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundRectImageView liveImage;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final TextView liveCount;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final TextView liveName;

  /**
   * Private so that only bind can construct it, after every one of the five lookups has returned a
   * non-null view.
   */
  private ItemHotLiveItemBinding(@NonNull RelativeLayout root,
      @NonNull RoundRectImageView liveImage, @NonNull RelativeLayout liveLayout,
      @NonNull TextView liveCount, @NonNull TextView liveDesc, @NonNull TextView liveName) {
    this.root = root;
    this.liveImage = liveImage;
    this.liveLayout = liveLayout;
    this.liveCount = liveCount;
    this.liveDesc = liveDesc;
    this.liveName = liveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attachment is left to the step below so
    // the returned binding's root is the item view, not the parent.
    View root = inflater.inflate(R.layout.item_hot_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLiveItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both tv_live_count
      // and tv_live_name are absent, the exception reports only tv_live_count.
      id = R.id.iv_live;
      RoundRectImageView liveImage = rootView.findViewById(id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView liveCount = rootView.findViewById(id);
      if (liveCount == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView liveDesc = rootView.findViewById(id);
      if (liveDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView liveName = rootView.findViewById(id);
      if (liveName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and fails with ClassCastException
      // otherwise.
      return new ItemHotLiveItemBinding((RelativeLayout) rootView, liveImage, liveLayout, liveCount,
          liveDesc, liveName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
