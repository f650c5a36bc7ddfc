/*
 * Binds the fragment_discern_v2_bttom layout, rooted at a FrameLayout, to eleven typed child
 * views. inflate builds the tree, and bind looks up each child by id, failing with the resource
 * name of the first one missing. The root itself is only cast, and only after all lookups succeed.
 * Several field names differ from their ids: for example, backButton comes from fd_backView2 and
 * askMasterButton from ldl_askMasterTextView.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class FragmentDiscernV2BttomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button askMasterButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView bottomLeft;

  @NonNull
  public final ViewPager bottomPager;

  @NonNull
  public final ImageView bottomRight;

  @NonNull
  public final TextView driGenus;

  @NonNull
  public final TextView driLatin;

  @NonNull
  public final TextView driName;

  @NonNull
  public final TextView driShortDes;

  @NonNull
  public final LinearLayout genusContainer;

  @NonNull
  public final TextView jiuCuoView;

  /**
   * Arguments are positional, in field order with rootView first; bind looks the views up in a
   * different order, so an added view must be placed consistently in this list and in bind's call.
   */
  private FragmentDiscernV2BttomBinding(@NonNull FrameLayout rootView,
      @NonNull Button askMasterButton, @NonNull Button backButton, @NonNull ImageView bottomLeft,
      @NonNull ViewPager bottomPager, @NonNull ImageView bottomRight, @NonNull TextView driGenus,
      @NonNull TextView driLatin, @NonNull TextView driName, @NonNull TextView driShortDes,
      @NonNull LinearLayout genusContainer, @NonNull TextView jiuCuoView) {
    this.rootView = rootView;
    this.askMasterButton = askMasterButton;
    this.backButton = backButton;
    this.bottomLeft = bottomLeft;
    this.bottomPager = bottomPager;
    this.bottomRight = bottomRight;
    this.driGenus = driGenus;
    this.driLatin = driLatin;
    this.driName = driName;
    this.driShortDes = driShortDes;
    this.genusContainer = genusContainer;
    this.jiuCuoView = jiuCuoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscernV2BttomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernV2BttomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: parent supplies layout params only, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discern_v2_bttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscernV2BttomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.discern_bottom_left;
      ImageView bottomLeft = rootView.findViewById(id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.discern_bottom_pager;
      ViewPager bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.discern_bottom_right;
      ImageView bottomRight = rootView.findViewById(id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.dri_genus;
      TextView driGenus = rootView.findViewById(id);
      if (driGenus == null) {
        break missingId;
      }

      id = R.id.dri_latin;
      TextView driLatin = rootView.findViewById(id);
      if (driLatin == null) {
        break missingId;
      }

      id = R.id.dri_name;
      TextView driName = rootView.findViewById(id);
      if (driName == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView driShortDes = rootView.findViewById(id);
      if (driShortDes == null) {
        break missingId;
      }

      id = R.id.fd_backView2;
      // A Button is expected under this id, so a view of another type there throws
      // ClassCastException instead of the missing-view error.
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ldl_askMasterTextView;
      Button askMasterButton = rootView.findViewById(id);
      if (askMasterButton == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout genusContainer = rootView.findViewById(id);
      if (genusContainer == null) {
        break missingId;
      }

      id = R.id.tv_jiu_cuo;
      TextView jiuCuoView = rootView.findViewById(id);
      if (jiuCuoView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout is detected only after all
      // eleven lookups have passed, as a ClassCastException.
      return new FragmentDiscernV2BttomBinding((FrameLayout) rootView, askMasterButton, backButton,
          bottomLeft, bottomPager, bottomRight, driGenus, driLatin, driName, driShortDes,
          genusContainer, jiuCuoView);
    }
    // For example, if tv_jiu_cuo is absent, every earlier lookup has already passed and id was set
    // to it last, so the message names id/tv_jiu_cuo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
