/*
 * Wraps the view tree of the item_baike_search layout so callers reach its RelativeLayout root and
 * twelve child views through typed final fields instead of repeated lookups. Either inflate
 * overload builds the tree and hands it to bind. bind can also wrap a tree that already exists,
 * such as a recycled row. bind checks the children in a fixed order and stops at the first one it
 * cannot find, so a tree missing any required id never yields a binding.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemBaikeSearchBinding implements ViewBinding {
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

  @NonNull
  public final RoundRectImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameLt;

  /**
   * Holds the same object as rootView, cast once, so callers can reach the root as a public field
   * as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView trainingNum;

  @NonNull
  public final TextView trainingResults;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private ItemBaikeSearchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout check,
      @NonNull ImageView checkImage, @NonNull LinearLayout close, @NonNull TextView genus,
      @NonNull RoundRectImageView image, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameLt,
      @NonNull RelativeLayout rootAlias, @NonNull TextView state,@NonNull TextView serialNumber,
      @NonNull TextView trainingNum,@NonNull TextView trainingResults) {
    this.rootView = rootView;
    this.check = check;
    this.checkImage = checkImage;
    this.close = close;
    this.genus = genus;
    this.image = image;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameLt = nameLt;
    this.rootAlias = rootAlias;
    this.state = state;
    this.serialNumber=serialNumber;
    this.trainingNum=trainingNum;
    this.trainingResults=trainingResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_width and
    // layout_height attributes, so the caller should set params before adding the row to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching
    // stays false here and is done by hand below, so bind always gets the layout's own root rather
    // than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_baike_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    // Each lookup sets id first, and a null result breaks out of this block straight to the throw,
    // skipping the constructor. For example, if item_baike_state is absent, every earlier lookup
    // succeeds, id still holds R.id.item_baike_state when the break happens, and the message names
    // that id.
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
      RoundRectImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_baike_search_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_baike_search_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.item_baike_search_namelt;
      TextView nameLt = rootView.findViewById(id);
      if (nameLt == null) {
        break missingId;
      }

      // Needs no id lookup and leaves id unchanged; it throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.item_baike_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView serialNumber = rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.tv_training_num;
      TextView trainingNum = rootView.findViewById(id);
      if (trainingNum == null) {
        break missingId;
      }

      id = R.id.tv_training_results;
      TextView trainingResults = rootView.findViewById(id);
      if (trainingResults == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so every field is set.
      return new ItemBaikeSearchBinding((RelativeLayout) rootView, check, checkImage, close, genus,
          image, name, nameLayout, nameLt, rootAlias, state,serialNumber,trainingNum,trainingResults);
    }
    // Turns the numeric id into its package:type/entry resource name, so the error says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
