/*
 * Binds the activity_medal_privilege layout, a LinearLayout root holding four AppCompatImageView
 * and TextView pairs, into one field per view. Creation always goes through bind, either directly
 * or from the inflate overloads, and bind resolves the eight ids one after another, image before
 * text within each pair. A binding is returned only when all eight views exist; otherwise a
 * NullPointerException carries the resource name of the first absent one.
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

public final class ActivityMedalPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView jiandingIv;

  @NonNull
  public final TextView jiandingTv;

  @NonNull
  public final AppCompatImageView leibieIv;

  @NonNull
  public final TextView leibieTv;

  @NonNull
  public final AppCompatImageView mourenIv;

  @NonNull
  public final TextView mourenTv;

  @NonNull
  public final AppCompatImageView qunzuIv;

  @NonNull
  public final TextView qunzuTv;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and its null checks
   * ensure that every field is non-null.
   */
  private ActivityMedalPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView jiandingIv, @NonNull TextView jiandingTv,
      @NonNull AppCompatImageView leibieIv, @NonNull TextView leibieTv,
      @NonNull AppCompatImageView mourenIv, @NonNull TextView mourenTv,
      @NonNull AppCompatImageView qunzuIv, @NonNull TextView qunzuTv) {
    this.rootView = rootView;
    this.jiandingIv = jiandingIv;
    this.jiandingTv = jiandingTv;
    this.leibieIv = leibieIv;
    this.leibieTv = leibieTv;
    this.mourenIv = mourenIv;
    this.mourenTv = mourenTv;
    this.qunzuIv = qunzuIv;
    this.qunzuTv = qunzuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached to it, so its root receives the
    // parent's layout params; addView below then attaches it when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_medal_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves the failing id in place; if only qunzu_tv
    // were absent, seven lookups succeed and the message names qunzu_tv.
    missingId: {
      id = R.id.jianding_iv;
      AppCompatImageView jiandingIv = rootView.findViewById(id);
      if (jiandingIv == null) {
        break missingId;
      }

      id = R.id.jianding_tv;
      TextView jiandingTv = rootView.findViewById(id);
      if (jiandingTv == null) {
        break missingId;
      }

      id = R.id.leibie_iv;
      AppCompatImageView leibieIv = rootView.findViewById(id);
      if (leibieIv == null) {
        break missingId;
      }

      id = R.id.leibie_tv;
      TextView leibieTv = rootView.findViewById(id);
      if (leibieTv == null) {
        break missingId;
      }

      id = R.id.mouren_iv;
      AppCompatImageView mourenIv = rootView.findViewById(id);
      if (mourenIv == null) {
        break missingId;
      }

      id = R.id.mouren_tv;
      TextView mourenTv = rootView.findViewById(id);
      if (mourenTv == null) {
        break missingId;
      }

      id = R.id.qunzu_iv;
      AppCompatImageView qunzuIv = rootView.findViewById(id);
      if (qunzuIv == null) {
        break missingId;
      }

      id = R.id.qunzu_tv;
      TextView qunzuTv = rootView.findViewById(id);
      if (qunzuTv == null) {
        break missingId;
      }

      return new ActivityMedalPrivilegeBinding((LinearLayout) rootView, jiandingIv, jiandingTv,
          leibieIv, leibieTv, mourenIv, mourenTv, qunzuIv, qunzuTv);
    }
    // The resource name replaces the raw integer in the message, giving a string that ends in id/
    // followed by the entry name, such as id/leibie_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
