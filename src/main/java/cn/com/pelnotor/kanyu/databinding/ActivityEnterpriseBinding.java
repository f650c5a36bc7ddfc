/*
 * Binds the activity_enterprise layout, whose root is a FrameLayout, to seven typed view fields.
 * inflate builds the view tree and passes it to bind. bind looks up each child by id in field
 * order and builds the binding only when all of them are found; otherwise it throws, naming the
 * first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widget.LoadStateView;

public final class ActivityEnterpriseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout enterpriseFrag;

  @NonNull
  public final FloatingActionButton fabPublish;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llRecommendSearch;

  /**
   * Typed as LoadStateView, so the view with id lsv_enterprise must be of that class;
   * findViewById's result is cast on assignment in bind, so a view of another class there throws
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final LoadStateView lsvEnterprise;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchTitle;

  private ActivityEnterpriseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout enterpriseFrag, @NonNull FloatingActionButton fabPublish,
      @NonNull ImageView ivPublish, @NonNull LinearLayout llRecommendSearch,
      @NonNull LoadStateView lsvEnterprise, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.enterpriseFrag = enterpriseFrag;
    this.fabPublish = fabPublish;
    this.ivPublish = ivPublish;
    this.llRecommendSearch = llRecommendSearch;
    this.lsvEnterprise = lsvEnterprise;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching is done separately
    // below, so root stays the inflated FrameLayout.
    View root = inflater.inflate(R.layout.activity_enterprise, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // First in order: if enterprise_frag is absent the error names it and none of the other six
      // ids are searched.
      id = R.id.enterprise_frag;
      FrameLayout enterpriseFrag = rootView.findViewById(id);
      if (enterpriseFrag == null) {
        break missingId;
      }

      id = R.id.fab_publish;
      FloatingActionButton fabPublish = rootView.findViewById(id);
      if (fabPublish == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_recommend_search;
      LinearLayout llRecommendSearch = rootView.findViewById(id);
      if (llRecommendSearch == null) {
        break missingId;
      }

      id = R.id.lsv_enterprise;
      LoadStateView lsvEnterprise = rootView.findViewById(id);
      if (lsvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type fails the cast after all seven
      // lookups have passed.
      return new ActivityEnterpriseBinding((FrameLayout) rootView, enterpriseFrag, fabPublish,
          ivPublish, llRecommendSearch, lsvEnterprise, tvSearchCancel, tvSearchTitle);
    }
    // Reports the id left in id, which is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
