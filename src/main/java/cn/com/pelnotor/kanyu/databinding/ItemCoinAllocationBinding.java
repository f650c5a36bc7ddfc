/*
 * Wraps the item_coin_allocation layout so callers reach its five child views through final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each child by id and calls the private constructor only when all five are
 * present. Code that already holds an inflated view can call bind directly and goes through the
 * same checks.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemCoinAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView avatar;

  @NonNull
  public final TextView level;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view passed
   * here.
   */
  private ItemCoinAllocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView avatar, @NonNull TextView level,
      @NonNull AppCompatImageView medal, @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.level = level;
    this.medal = medal;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build the root's layout
    // params from that parent without adding the view. The add happens below only on request, so a
    // null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_coin_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinAllocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the wanted view. For
    // example, if item_coin_medal is absent, avatar and level are found and the message names
    // item_coin_medal.
    missingId: {
      id = R.id.item_coin_avatar;
      RoundRectImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_coin_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.item_coin_medal;
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.item_coin_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_coin_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemCoinAllocationBinding((RelativeLayout) rootView, avatar, level, medal, name,
          number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
