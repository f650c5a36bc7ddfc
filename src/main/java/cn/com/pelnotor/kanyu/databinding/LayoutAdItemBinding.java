/*
 * Holds direct references to the views of the ad item layout: a RelativeLayout root, thirteen
 * image views, a LinearLayout and one plain view. inflate creates the layout from its resource and
 * passes the root to bind. bind looks up every child by id and either builds the binding or
 * throws. The binding keeps no state beyond these final references, so one instance belongs to one
 * inflated view tree.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * Instances come only from bind, through the private constructor, after every lookup has returned
 * a non-null view.
 */
public final class LayoutAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields follow the order in which bind looks up the ids: 1, then 10 to 13, then 2 to 9.
   */
  @NonNull
  public final ImageView ivName1;

  @NonNull
  public final ImageView ivName10;

  @NonNull
  public final ImageView ivName11;

  @NonNull
  public final ImageView ivName12;

  @NonNull
  public final ImageView ivName13;

  @NonNull
  public final ImageView ivName2;

  @NonNull
  public final ImageView ivName3;

  @NonNull
  public final ImageView ivName4;

  @NonNull
  public final ImageView ivName5;

  @NonNull
  public final ImageView ivName6;

  @NonNull
  public final ImageView ivName7;

  @NonNull
  public final ImageView ivName8;

  @NonNull
  public final ImageView ivName9;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final View viewTemp;

  /**
   * The parameter order must match the call at the end of bind, where the image views arrive as 1,
   * 10 to 13, then 2 to 9. Swapping two ImageView arguments would still compile but attach the
   * wrong view to a field.
   */
  private LayoutAdItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivName1,
      @NonNull ImageView ivName10, @NonNull ImageView ivName11, @NonNull ImageView ivName12,
      @NonNull ImageView ivName13, @NonNull ImageView ivName2, @NonNull ImageView ivName3,
      @NonNull ImageView ivName4, @NonNull ImageView ivName5, @NonNull ImageView ivName6,
      @NonNull ImageView ivName7, @NonNull ImageView ivName8, @NonNull ImageView ivName9,
      @NonNull LinearLayout llText, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivName1 = ivName1;
    this.ivName10 = ivName10;
    this.ivName11 = ivName11;
    this.ivName12 = ivName12;
    this.ivName13 = ivName13;
    this.ivName2 = ivName2;
    this.ivName3 = ivName3;
    this.ivName4 = ivName4;
    this.ivName5 = ivName5;
    this.ivName6 = ivName6;
    this.ivName7 = ivName7;
    this.ivName8 = ivName8;
    this.ivName9 = ivName9;
    this.llText = llText;
    this.viewTemp = viewTemp;
  }

  /**
   * Returns the RelativeLayout that bind cast from the inflated view, which is the view callers
   * add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach; the caller must add getRoot itself.
   */
  @NonNull
  public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout parameters and the
    // addView below controls attachment. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout goes through the same checks, so a layout file lacking one of the
    // ids fails here.
    return bind(root);
  }

  @NonNull
  public static LayoutAdItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Example: if iv_name_1 resolves but iv_name_10 does not, id still holds iv_name_10 when the
      // block breaks, and the message names that resource.
      id = R.id.iv_name_1;
      ImageView ivName1 = rootView.findViewById(id);
      if (ivName1 == null) {
        break missingId;
      }

      id = R.id.iv_name_10;
      ImageView ivName10 = rootView.findViewById(id);
      if (ivName10 == null) {
        break missingId;
      }

      id = R.id.iv_name_11;
      ImageView ivName11 = rootView.findViewById(id);
      if (ivName11 == null) {
        break missingId;
      }

      id = R.id.iv_name_12;
      ImageView ivName12 = rootView.findViewById(id);
      if (ivName12 == null) {
        break missingId;
      }

      id = R.id.iv_name_13;
      ImageView ivName13 = rootView.findViewById(id);
      if (ivName13 == null) {
        break missingId;
      }

      id = R.id.iv_name_2;
      ImageView ivName2 = rootView.findViewById(id);
      if (ivName2 == null) {
        break missingId;
      }

      id = R.id.iv_name_3;
      ImageView ivName3 = rootView.findViewById(id);
      if (ivName3 == null) {
        break missingId;
      }

      id = R.id.iv_name_4;
      ImageView ivName4 = rootView.findViewById(id);
      if (ivName4 == null) {
        break missingId;
      }

      id = R.id.iv_name_5;
      ImageView ivName5 = rootView.findViewById(id);
      if (ivName5 == null) {
        break missingId;
      }

      id = R.id.iv_name_6;
      ImageView ivName6 = rootView.findViewById(id);
      if (ivName6 == null) {
        break missingId;
      }

      id = R.id.iv_name_7;
      ImageView ivName7 = rootView.findViewById(id);
      if (ivName7 == null) {
        break missingId;
      }

      id = R.id.iv_name_8;
      ImageView ivName8 = rootView.findViewById(id);
      if (ivName8 == null) {
        break missingId;
      }

      id = R.id.iv_name_9;
      ImageView ivName9 = rootView.findViewById(id);
      if (ivName9 == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = rootView.findViewById(id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new LayoutAdItemBinding((RelativeLayout) rootView, ivName1, ivName10, ivName11,
          ivName12, ivName13, ivName2, ivName3, ivName4, ivName5, ivName6, ivName7, ivName8,
          ivName9, llText, viewTemp);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
