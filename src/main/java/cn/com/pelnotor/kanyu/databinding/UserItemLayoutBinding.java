/*
 * Holds references to the root LinearLayout of the user_item_layout resource and to twelve child
 * views found in it by id, so callers read fields instead of repeating lookups. Both inflate
 * overloads build the view tree and hand its root to bind, and bind is the one place where fields
 * are resolved. bind can also be called on a tree inflated elsewhere. Once constructed, an
 * instance never changes, and every field is non-null because bind throws before construction if
 * any id is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class UserItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView userItemAvatar;

  @NonNull
  public final AppCompatImageView userItemConcernIv;

  @NonNull
  public final LinearLayout userItemConcernLayout;

  @NonNull
  public final TextView userItemConcernTv;

  @NonNull
  public final AppCompatImageView userItemHonor;

  @NonNull
  public final LinearLayout userItemLayout;

  @NonNull
  public final TextView userItemLevel;

  @NonNull
  public final LinearLayout userItemLevelLayout;

  @NonNull
  public final TextView userItemName;

  @NonNull
  public final View userItemNameHd;

  @NonNull
  public final AppCompatImageView userItemSelect;

  @NonNull
  public final TextView userItemWord;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView userItemAvatar, @NonNull AppCompatImageView userItemConcernIv,
      @NonNull LinearLayout userItemConcernLayout, @NonNull TextView userItemConcernTv,
      @NonNull AppCompatImageView userItemHonor, @NonNull LinearLayout userItemLayout,
      @NonNull TextView userItemLevel, @NonNull LinearLayout userItemLevelLayout,
      @NonNull TextView userItemName, @NonNull View userItemNameHd,
      @NonNull AppCompatImageView userItemSelect, @NonNull TextView userItemWord) {
    this.rootView = rootView;
    this.userItemAvatar = userItemAvatar;
    this.userItemConcernIv = userItemConcernIv;
    this.userItemConcernLayout = userItemConcernLayout;
    this.userItemConcernTv = userItemConcernTv;
    this.userItemHonor = userItemHonor;
    this.userItemLayout = userItemLayout;
    this.userItemLevel = userItemLevel;
    this.userItemLevelLayout = userItemLevelLayout;
    this.userItemName = userItemName;
    this.userItemNameHd = userItemNameHd;
    this.userItemSelect = userItemSelect;
    this.userItemWord = userItemWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the root from a container.
   */
  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflater.inflate returning the layout's own root rather than parent, so
    // bind receives the view whose children it searches; a non-null parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.user_item_layout, parent, false);
    // The root is added to parent by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve ids under rootView in a fixed order and wraps the views it finds; rootView
   * itself must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static UserItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was being looked up.
    missingId: {
      // For example, if user_item_avatar and user_item_concern_iv are found but
      // user_item_concern_layout is not, the third break fires and id is left as
      // R.id.user_item_concern_layout.
      id = R.id.user_item_avatar;
      RoundRectImageView userItemAvatar = rootView.findViewById(id);
      if (userItemAvatar == null) {
        break missingId;
      }

      id = R.id.user_item_concern_iv;
      AppCompatImageView userItemConcernIv = rootView.findViewById(id);
      if (userItemConcernIv == null) {
        break missingId;
      }

      id = R.id.user_item_concern_layout;
      LinearLayout userItemConcernLayout = rootView.findViewById(id);
      if (userItemConcernLayout == null) {
        break missingId;
      }

      id = R.id.user_item_concern_tv;
      TextView userItemConcernTv = rootView.findViewById(id);
      if (userItemConcernTv == null) {
        break missingId;
      }

      id = R.id.user_item_honor;
      AppCompatImageView userItemHonor = rootView.findViewById(id);
      if (userItemHonor == null) {
        break missingId;
      }

      id = R.id.user_item_layout;
      LinearLayout userItemLayout = rootView.findViewById(id);
      if (userItemLayout == null) {
        break missingId;
      }

      id = R.id.user_item_level;
      TextView userItemLevel = rootView.findViewById(id);
      if (userItemLevel == null) {
        break missingId;
      }

      id = R.id.user_item_level_layout;
      LinearLayout userItemLevelLayout = rootView.findViewById(id);
      if (userItemLevelLayout == null) {
        break missingId;
      }

      id = R.id.user_item_name;
      TextView userItemName = rootView.findViewById(id);
      if (userItemName == null) {
        break missingId;
      }

      id = R.id.user_item_name_hd;
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View userItemNameHd = rootView.findViewById(id);
      if (userItemNameHd == null) {
        break missingId;
      }

      id = R.id.user_item_select;
      AppCompatImageView userItemSelect = rootView.findViewById(id);
      if (userItemSelect == null) {
        break missingId;
      }

      id = R.id.user_item_word;
      TextView userItemWord = rootView.findViewById(id);
      if (userItemWord == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new UserItemLayoutBinding((LinearLayout) rootView, userItemAvatar, userItemConcernIv,
          userItemConcernLayout, userItemConcernTv, userItemHonor, userItemLayout, userItemLevel,
          userItemLevelLayout, userItemName, userItemNameHd, userItemSelect, userItemWord);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
