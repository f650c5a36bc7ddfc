/*
 * Holds typed references to the views this class reads from the fragment_discern_v4_mate10 layout,
 * so callers reach them through fields instead of repeated lookups. Callers either hand an already
 * inflated tree to bind, or call inflate, which inflates the layout, optionally attaches it to a
 * parent, and then delegates to bind. bind looks up each required id in a fixed order. It stops at
 * the first id that is not found and throws with that id's resource name; otherwise it passes
 * every found view to the private constructor, which only stores them. The root of the tree must
 * be an InterceptEventRelativeLayout, and it is exposed both by getRoot and by the rootLayout
 * field.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.IndicatorView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;
import cn.com.pelnotor.kanyu.widget.SquareImageView;

import com.fenmenix.iflowercamera.SimpleCamera;

/**
 * Instances are created only by bind. Because of that, every field is non-null and fixed once the
 * binding is built, and each field holds the view that was found under its matching id when bind
 * ran.
 */
public final class FragmentDiscernV4Mate10Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * rootLayout.
   */
  @NonNull
  private final InterceptEventRelativeLayout rootView;

  /**
   * The action fields come in numbered sets of text, image and layout. actionLayout3 is a
   * FrameLayout while actionLayout1 and actionLayout2 are LinearLayouts, so code that treats the
   * three layouts alike has to go through their common ViewGroup supertype.
   */
  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final TextView action3;

  @NonNull
  public final AppCompatImageView actionImage1;

  @NonNull
  public final AppCompatImageView actionImage2;

  @NonNull
  public final AppCompatImageView actionImage3;

  @NonNull
  public final LinearLayout actionLayout1;

  @NonNull
  public final LinearLayout actionLayout2;

  @NonNull
  public final FrameLayout actionLayout3;

  @NonNull
  public final LinearLayout changeCamera;

  @NonNull
  public final TextView changeCameraHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorView disIndiscator;

  @NonNull
  public final LinearLayout discernControlContainer;

  @NonNull
  public final RelativeLayout discernControlContainerImage;

  @NonNull
  public final LinearLayout discernControlContainerWrapper;

  @NonNull
  public final LinearLayout discernFlashMode;

  @NonNull
  public final AppCompatImageView discernResultBackground;

  @NonNull
  public final SquareImageView discernResultImage;

  @NonNull
  public final TextView driAlias;

  @NonNull
  public final TextView driGenus;

  @NonNull
  public final TextView driLatin;

  @NonNull
  public final TextView driName;

  @NonNull
  public final TextView driShortDes;

  @NonNull
  public final ImageView fdBackView;

  @NonNull
  public final FrameLayout fdBottomCenterContainer;

  @NonNull
  public final ProgressBar fdLoadingView;

  @NonNull
  public final ImageView flashMode;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout instructionsForUse;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llGenus;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView responseConfidenceView;

  @NonNull
  public final LinearLayout responseInfoContainer;

  @NonNull
  public final ViewPager responseViewpager;

  /**
   * This view is not found by an id lookup. bind casts the root view itself into this field, so
   * rootLayout and getRoot always return the same instance.
   */
  @NonNull
  public final InterceptEventRelativeLayout rootLayout;

  @NonNull
  public final TextView showStep;

  @NonNull
  public final SimpleCamera simpleCamera;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final LinearLayout takePic;

  @NonNull
  public final TextView tvPoison;

  @NonNull
  public final TextView tvProtectLevel;

  /**
   * This is the last view bind looks up, so its absence is reported only when every earlier id was
   * found.
   */
  @NonNull
  public final SeekBar zoomSeekbar;

  /**
   * Only assigns its arguments and does no lookups or checks of its own, so it relies on bind to
   * have found every view. bind passes the same object as rootView and rootView2: one is kept
   * privately for getRoot, the other in the public rootLayout field.
   */
  private FragmentDiscernV4Mate10Binding(@NonNull InterceptEventRelativeLayout rootView,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull TextView action3,
      @NonNull AppCompatImageView actionImage1, @NonNull AppCompatImageView actionImage2,
      @NonNull AppCompatImageView actionImage3, @NonNull LinearLayout actionLayout1,
      @NonNull LinearLayout actionLayout2, @NonNull FrameLayout actionLayout3,
      @NonNull LinearLayout changeCamera, @NonNull TextView changeCameraHint,
      @NonNull ImageView close, @NonNull IndicatorView disIndiscator,
      @NonNull LinearLayout discernControlContainer,
      @NonNull RelativeLayout discernControlContainerImage,
      @NonNull LinearLayout discernControlContainerWrapper,
      @NonNull LinearLayout discernFlashMode, @NonNull AppCompatImageView discernResultBackground,
      @NonNull SquareImageView discernResultImage, @NonNull TextView driAlias,
      @NonNull TextView driGenus, @NonNull TextView driLatin, @NonNull TextView driName,
      @NonNull TextView driShortDes, @NonNull ImageView fdBackView,
      @NonNull FrameLayout fdBottomCenterContainer, @NonNull ProgressBar fdLoadingView,
      @NonNull ImageView flashMode, @NonNull LinearLayout gallery, @NonNull TextView history,
      @NonNull LinearLayout instructionsForUse, @NonNull ImageView ivZan,
      @NonNull LinearLayout llGenus, @NonNull LinearLayout llName,
      @NonNull TextView responseConfidenceView, @NonNull LinearLayout responseInfoContainer,
      @NonNull ViewPager responseViewpager, @NonNull InterceptEventRelativeLayout rootView2,
      @NonNull TextView showStep, @NonNull SimpleCamera simpleCamera, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull LinearLayout takePic, @NonNull TextView tvPoison,
      @NonNull TextView tvProtectLevel, @NonNull SeekBar zoomSeekbar) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.actionImage1 = actionImage1;
    this.actionImage2 = actionImage2;
    this.actionImage3 = actionImage3;
    this.actionLayout1 = actionLayout1;
    this.actionLayout2 = actionLayout2;
    this.actionLayout3 = actionLayout3;
    this.changeCamera = changeCamera;
    this.changeCameraHint = changeCameraHint;
    this.close = close;
    this.disIndiscator = disIndiscator;
    this.discernControlContainer = discernControlContainer;
    this.discernControlContainerImage = discernControlContainerImage;
    this.discernControlContainerWrapper = discernControlContainerWrapper;
    this.discernFlashMode = discernFlashMode;
    this.discernResultBackground = discernResultBackground;
    this.discernResultImage = discernResultImage;
    this.driAlias = driAlias;
    this.driGenus = driGenus;
    this.driLatin = driLatin;
    this.driName = driName;
    this.driShortDes = driShortDes;
    this.fdBackView = fdBackView;
    this.fdBottomCenterContainer = fdBottomCenterContainer;
    this.fdLoadingView = fdLoadingView;
    this.flashMode = flashMode;
    this.gallery = gallery;
    this.history = history;
    this.instructionsForUse = instructionsForUse;
    this.ivZan = ivZan;
    this.llGenus = llGenus;
    this.llName = llName;
    this.responseConfidenceView = responseConfidenceView;
    this.responseInfoContainer = responseInfoContainer;
    this.responseViewpager = responseViewpager;
    this.rootLayout = rootView2;
    this.showStep = showStep;
    this.simpleCamera = simpleCamera;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.takePic = takePic;
    this.tvPoison = tvPoison;
    this.tvProtectLevel = tvProtectLevel;
    this.zoomSeekbar = zoomSeekbar;
  }

  @Override
  @NonNull
  public InterceptEventRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscernV4Mate10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernV4Mate10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true.
    // That way inflate returns the layout's own root rather than the parent, while a non-null
    // parent is still used to build the root's LayoutParams. Attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_discern_v4_mate10, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout's root, not from parent, so it covers only the inflated
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragmentDiscernV4Mate10Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the constructor call and
    // lands on the error code after the block, with id still naming the lookup that failed. For
    // example, if action_1 and action_2 resolve but action_3 does not, id holds R.id.action_3 at
    // the break, and the exception message names that resource.
    missingId: {
      // findViewById checks the root and then its descendants, so a required id may sit at any
      // depth in the tree.
      id = R.id.action_1;
      TextView action1 = rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      TextView action2 = rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      TextView action3 = rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_image_1;
      AppCompatImageView actionImage1 = rootView.findViewById(id);
      if (actionImage1 == null) {
        break missingId;
      }

      id = R.id.action_image_2;
      AppCompatImageView actionImage2 = rootView.findViewById(id);
      if (actionImage2 == null) {
        break missingId;
      }

      id = R.id.action_image_3;
      AppCompatImageView actionImage3 = rootView.findViewById(id);
      if (actionImage3 == null) {
        break missingId;
      }

      id = R.id.action_layout_1;
      LinearLayout actionLayout1 = rootView.findViewById(id);
      if (actionLayout1 == null) {
        break missingId;
      }

      id = R.id.action_layout_2;
      LinearLayout actionLayout2 = rootView.findViewById(id);
      if (actionLayout2 == null) {
        break missingId;
      }

      id = R.id.action_layout_3;
      FrameLayout actionLayout3 = rootView.findViewById(id);
      if (actionLayout3 == null) {
        break missingId;
      }

      // The id resources mix naming styles, such as changeCamera here and action_layout_3 above;
      // each lookup must use the exact R.id name from the layout.
      id = R.id.changeCamera;
      LinearLayout changeCamera = rootView.findViewById(id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.changeCamera_hint;
      TextView changeCameraHint = rootView.findViewById(id);
      if (changeCameraHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dis_indiscator;
      IndicatorView disIndiscator = rootView.findViewById(id);
      if (disIndiscator == null) {
        break missingId;
      }

      id = R.id.discern_control_container;
      LinearLayout discernControlContainer = rootView.findViewById(id);
      if (discernControlContainer == null) {
        break missingId;
      }

      id = R.id.discern_control_container_image;
      RelativeLayout discernControlContainerImage = rootView.findViewById(id);
      if (discernControlContainerImage == null) {
        break missingId;
      }

      id = R.id.discern_control_container_wrapper;
      LinearLayout discernControlContainerWrapper = rootView.findViewById(id);
      if (discernControlContainerWrapper == null) {
        break missingId;
      }

      id = R.id.discern_flashMode;
      LinearLayout discernFlashMode = rootView.findViewById(id);
      if (discernFlashMode == null) {
        break missingId;
      }

      id = R.id.discern_result_background;
      AppCompatImageView discernResultBackground = rootView.findViewById(id);
      if (discernResultBackground == null) {
        break missingId;
      }

      id = R.id.discern_result_image;
      SquareImageView discernResultImage = rootView.findViewById(id);
      if (discernResultImage == null) {
        break missingId;
      }

      id = R.id.dri_alias;
      TextView driAlias = rootView.findViewById(id);
      if (driAlias == null) {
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

      id = R.id.fd_backView;
      ImageView fdBackView = rootView.findViewById(id);
      if (fdBackView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout fdBottomCenterContainer = rootView.findViewById(id);
      if (fdBottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_loadingView;
      ProgressBar fdLoadingView = rootView.findViewById(id);
      if (fdLoadingView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = rootView.findViewById(id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.instructions_for_use;
      LinearLayout instructionsForUse = rootView.findViewById(id);
      if (instructionsForUse == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout llGenus = rootView.findViewById(id);
      if (llGenus == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.responseConfidenceView;
      TextView responseConfidenceView = rootView.findViewById(id);
      if (responseConfidenceView == null) {
        break missingId;
      }

      id = R.id.responseInfoContainer;
      LinearLayout responseInfoContainer = rootView.findViewById(id);
      if (responseInfoContainer == null) {
        break missingId;
      }

      id = R.id.response_viewpager;
      ViewPager responseViewpager = rootView.findViewById(id);
      if (responseViewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check. The cast sits after the
      // response_viewpager lookup, so a root of another class throws ClassCastException only if
      // every earlier id was found; otherwise the missing-view exception comes first.
      InterceptEventRelativeLayout rootView2 = (InterceptEventRelativeLayout) rootView;

      // Lookups resume after the root cast. Their order decides only which id gets reported when
      // several are absent, because bind reports just the first failure.
      id = R.id.showStep;
      TextView showStep = rootView.findViewById(id);
      if (showStep == null) {
        break missingId;
      }

      id = R.id.simpleCamera;
      SimpleCamera simpleCamera = rootView.findViewById(id);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.take_pic;
      LinearLayout takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.tv_poison;
      TextView tvPoison = rootView.findViewById(id);
      if (tvPoison == null) {
        break missingId;
      }

      id = R.id.tv_protect_level;
      TextView tvProtectLevel = rootView.findViewById(id);
      if (tvProtectLevel == null) {
        break missingId;
      }

      id = R.id.zoom_seekbar;
      SeekBar zoomSeekbar = rootView.findViewById(id);
      if (zoomSeekbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order. Many of them share a type such as TextView or LinearLayout, so swapping
      // two of them would still compile yet bind the wrong views to the fields. rootView is cast
      // again here for the private root field.
      return new FragmentDiscernV4Mate10Binding((InterceptEventRelativeLayout) rootView, action1,
          action2, action3, actionImage1, actionImage2, actionImage3, actionLayout1, actionLayout2,
          actionLayout3, changeCamera, changeCameraHint, close, disIndiscator,
          discernControlContainer, discernControlContainerImage, discernControlContainerWrapper,
          discernFlashMode, discernResultBackground, discernResultImage, driAlias, driGenus,
          driLatin, driName, driShortDes, fdBackView, fdBottomCenterContainer, fdLoadingView,
          flashMode, gallery, history, instructionsForUse, ivZan, llGenus, llName,
          responseConfidenceView, responseInfoContainer, responseViewpager, rootView2, showStep,
          simpleCamera, tag1, tag2, takePic, tvPoison, tvProtectLevel, zoomSeekbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException, matching the @NonNull contract of the fields,
    // so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
