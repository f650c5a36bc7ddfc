/*
 * Binds the account-and-security layout, exposing three LinearLayout rows found by id inside a
 * LinearLayout root. Calls run inflate, then bind, then the private constructor. bind checks the
 * rows in a fixed order (permission, cancel account, blacklist) and stops at the first missing
 * one. Because each field is typed LinearLayout, the XML elements behind those ids must be
 * LinearLayouts, or the implicit casts in the lookups fail.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityAccountNumberAndSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goPermissionLayout;

  @NonNull
  public final LinearLayout cancelAccountLayout;

  @NonNull
  public final LinearLayout userBlackListLayout;

  private ActivityAccountNumberAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goPermissionLayout, @NonNull LinearLayout cancelAccountLayout,
      @NonNull LinearLayout userBlackListLayout) {
    this.rootView = rootView;
    this.goPermissionLayout = goPermissionLayout;
    this.cancelAccountLayout = cancelAccountLayout;
    this.userBlackListLayout = userBlackListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountNumberAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountNumberAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root, not the parent, is returned and bound.
    // Attaching happens next through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_account_number_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountNumberAndSecurityBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_setting_go_permission;
      LinearLayout goPermissionLayout = rootView.findViewById(id);
      if (goPermissionLayout == null) {
        break missingId;
      }

      // Each lookup first stores its id in id, so a break reports exactly this id.
      id = R.id.cancel_an_account_ly;
      LinearLayout cancelAccountLayout = rootView.findViewById(id);
      if (cancelAccountLayout == null) {
        break missingId;
      }

      id = R.id.user_black_list;
      LinearLayout userBlackListLayout = rootView.findViewById(id);
      if (userBlackListLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on any other root throws
      // ClassCastException.
      return new ActivityAccountNumberAndSecurityBinding((LinearLayout) rootView,
          goPermissionLayout, cancelAccountLayout, userBlackListLayout);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
