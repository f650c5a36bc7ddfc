/*
 * Binds the activity_menu layout, which is inflated straight into a parent supplied by the caller
 * rather than into a root of its own. The single inflate method adds the layout's views to the
 * parent and then runs bind on the parent, so getRoot returns that parent. bind looks up the seven
 * child views by id and throws a NullPointerException naming the first one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GradientColorText;

import java.util.Objects;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores the view it was given without a cast, which after
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View intercepterView;

  @NonNull
  public final View menuBack;

  @NonNull
  public final ImageView menuCloseIv;

  @NonNull
  public final View menuVirtualView;

  @NonNull
  public final LinearLayout pubContainer;

  @NonNull
  public final GradientColorText tvMenuSummary;

  @NonNull
  public final TextView tvTitlePublish;

  private ActivityMenuBinding(@NonNull View rootView, @NonNull View intercepterView,
      @NonNull View menuBack, @NonNull ImageView menuCloseIv, @NonNull View menuVirtualView,
      @NonNull LinearLayout pubContainer, @NonNull GradientColorText tvMenuSummary,
      @NonNull TextView tvTitlePublish) {
    this.rootView = rootView;
    this.intercepterView = intercepterView;
    this.menuBack = menuBack;
    this.menuCloseIv = menuCloseIv;
    this.menuVirtualView = menuVirtualView;
    this.pubContainer = pubContainer;
    this.tvMenuSummary = tvMenuSummary;
    this.tvTitlePublish = tvTitlePublish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated directly into the parent, which then serves as the root.
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message parent before any inflation, since
    // the later bind call would otherwise run findViewById on null.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // makes attachToRoot true.
    inflater.inflate(R.layout.activity_menu, parent);
    // bind searches the whole parent subtree, so a view already in parent with one of these ids
    // could be returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intercepter_view;
      View intercepterView = rootView.findViewById(id);
      if (intercepterView == null) {
        break missingId;
      }

      id = R.id.menu_back;
      View menuBack = rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_close_iv;
      ImageView menuCloseIv = rootView.findViewById(id);
      if (menuCloseIv == null) {
        break missingId;
      }

      id = R.id.menu_virtual_view;
      View menuVirtualView = rootView.findViewById(id);
      if (menuVirtualView == null) {
        break missingId;
      }

      id = R.id.pub_container;
      LinearLayout pubContainer = rootView.findViewById(id);
      if (pubContainer == null) {
        break missingId;
      }

      id = R.id.tv_menu_summary;
      GradientColorText tvMenuSummary = rootView.findViewById(id);
      if (tvMenuSummary == null) {
        break missingId;
      }

      id = R.id.tv_title_publish;
      TextView tvTitlePublish = rootView.findViewById(id);
      if (tvTitlePublish == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any View root as long as all seven ids resolve beneath
      // it.
      return new ActivityMenuBinding(rootView, intercepterView, menuBack, menuCloseIv,
          menuVirtualView, pubContainer, tvMenuSummary, tvTitlePublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
