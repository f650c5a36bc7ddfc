/*
 * Gives typed access to the views of the item_baike_edit layout, whose root is a RelativeLayout:
 * text views for date, genus, name and state, and a RoundRectImageView. inflate builds the tree
 * and hands it to bind. bind searches for each child by id in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws an exception naming the first id that was
 * missing.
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

public final class ItemBaikeEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBaikeSearchDate;

  @NonNull
  public final TextView itemBaikeSearchGenus;

  @NonNull
  public final RoundRectImageView itemBaikeSearchImage;

  @NonNull
  public final TextView itemBaikeSearchName;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView itemBaikeState;

  private ItemBaikeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemBaikeSearchDate, @NonNull TextView itemBaikeSearchGenus,
      @NonNull RoundRectImageView itemBaikeSearchImage, @NonNull TextView itemBaikeSearchName,
      @NonNull RelativeLayout rootLayout, @NonNull TextView itemBaikeState) {
    this.rootView = rootView;
    this.itemBaikeSearchDate = itemBaikeSearchDate;
    this.itemBaikeSearchGenus = itemBaikeSearchGenus;
    this.itemBaikeSearchImage = itemBaikeSearchImage;
    this.itemBaikeSearchName = itemBaikeSearchName;
    this.rootLayout = rootLayout;
    this.itemBaikeState = itemBaikeState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation. Inflating with attach false keeps the item root as the returned view.
   */
  @NonNull
  public static ItemBaikeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baike_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeEditBinding bind(@NonNull View rootView) {
    // Finds each required child view in turn; on the first missing one, breaks out with its id set.
    int id;
    missingId: {
      id = R.id.item_baike_search_date;
      TextView itemBaikeSearchDate = rootView.findViewById(id);
      if (itemBaikeSearchDate == null) {
        break missingId;
      }

      id = R.id.item_baike_search_genus;
      TextView itemBaikeSearchGenus = rootView.findViewById(id);
      if (itemBaikeSearchGenus == null) {
        break missingId;
      }

      id = R.id.item_baike_search_image;
      RoundRectImageView itemBaikeSearchImage = rootView.findViewById(id);
      if (itemBaikeSearchImage == null) {
        break missingId;
      }

      id = R.id.item_baike_search_name;
      TextView itemBaikeSearchName = rootView.findViewById(id);
      if (itemBaikeSearchName == null) {
        break missingId;
      }

      // The root needs no search or null check, so id still holds the previous value. The next
      // step overwrites id before its own search, which keeps failure messages accurate. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.item_baike_state;
      TextView itemBaikeState = rootView.findViewById(id);
      if (itemBaikeState == null) {
        break missingId;
      }

      return new ItemBaikeEditBinding((RelativeLayout) rootView, itemBaikeSearchDate,
          itemBaikeSearchGenus, itemBaikeSearchImage, itemBaikeSearchName, rootLayout,
          itemBaikeState);
    }
    // Example: if item_baike_state is absent and the other views exist, id holds
    // R.id.item_baike_state here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
