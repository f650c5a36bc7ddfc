/*
 * Wraps the item_baike_search_image_library layout: a RelativeLayout root and seven children found
 * by id, exposed as typed final fields. The inflate overloads build the tree and pass it to bind,
 * and bind can also wrap a tree built elsewhere. bind looks the children up in a fixed order and
 * throws on the first one missing, so an instance exists only when all seven are present. Several
 * ids match those in item_baike_search, so code that uses only the shared fields can fill either
 * layout the same way.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemBaikeSearchImageLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView genus;

  /**
   * Declared as a plain ImageView here, not RoundRectImageView, so only ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLt;

  @NonNull
  public final RelativeLayout rootAlias;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemBaikeSearchImageLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout check, @NonNull ImageView checkImage, @NonNull LinearLayout close,
      @NonNull TextView genus, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView nameLt, @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.check = check;
    this.checkImage = checkImage;
    this.close = close;
    this.genus = genus;
    this.image = image;
    this.name = name;
    this.nameLt = nameLt;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeSearchImageLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeSearchImageLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so that root is always the
    // layout's own top view for bind. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_baike_search_image_library, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeSearchImageLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, a missing
    // item_baike_search_namelt leaves id at R.id.item_baike_search_namelt, and the throw below
    // reports it.
    missingId: {
      id = R.id.item_baike_search_check;
      LinearLayout check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.item_baike_search_check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.item_baike_search_close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item_baike_search_genus;
      TextView genus = rootView.findViewById(id);
      if (genus == null) {
        break missingId;
      }

      id = R.id.item_baike_search_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_baike_search_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_baike_search_namelt;
      TextView nameLt = rootView.findViewById(id);
      if (nameLt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; id is not touched.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new ItemBaikeSearchImageLibraryBinding((RelativeLayout) rootView, check, checkImage,
          close, genus, image, name, nameLt, rootAlias);
    }
    // Resolves the id to its resource name so the exception text can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
