/*
 * Gives typed access to the views of the fragment_discern_v4 layout. Both inflate methods inflate
 * that layout and pass its root to bind, which looks up each required child by resource id in a
 * fixed order. The first lookup that returns null stops the search, and bind throws a
 * NullPointerException naming that id. When every lookup succeeds, bind passes the found views to
 * the private constructor, which stores them in final fields. The root view must itself be an
 * InterceptEventRelativeLayout, because bind casts it to that type twice.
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
 * Instances can only be made through bind, since the constructor is private. Every field is final,
 * so one binding always refers to the same view objects for its whole life.
 */
public final class FragmentDiscernV4Binding implements ViewBinding {
  /**
   * Holds the inflated root, returned by getRoot. It is the same object as the public
   * interceptLayout field, because bind passes the cast root view for both.
   */
  @NonNull
  private final InterceptEventRelativeLayout rootView;

  /**
   * This and each public view field below are non-null whenever a binding exists, because bind
   * checks every looked-up view before calling the constructor.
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

  /**
   * Filled from the resource id dis_indiscator, whose name differs from this field's name, so
   * renaming that id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final IndicatorView disIndicator;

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
   * Not looked up by id: bind takes it from the root view itself, so writes to it and to getRoot()
   * act on one view.
   */
  @NonNull
  public final InterceptEventRelativeLayout interceptLayout;

  @NonNull
  public final TextView showStep;

  /**
   * Found under R.id.simpleCamera like the other children, and cast in bind to this library type,
   * so the layout must declare that exact class or a subclass of it.
   */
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

  @NonNull
  public final SeekBar zoomSeekbar;

  /**
   * Called only from bind, with arguments in the same order as the fields. Passing them in a
   * different order that still type-checks would silently swap views of the same type, such as the
   * TextView fields.
   */
  private FragmentDiscernV4Binding(@NonNull InterceptEventRelativeLayout rootView,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull TextView action3,
      @NonNull AppCompatImageView actionImage1, @NonNull AppCompatImageView actionImage2,
      @NonNull AppCompatImageView actionImage3, @NonNull LinearLayout actionLayout1,
      @NonNull LinearLayout actionLayout2, @NonNull FrameLayout actionLayout3,
      @NonNull LinearLayout changeCamera, @NonNull TextView changeCameraHint,
      @NonNull ImageView close, @NonNull IndicatorView disIndicator,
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
      @NonNull ViewPager responseViewpager, @NonNull InterceptEventRelativeLayout interceptLayout,
      @NonNull TextView showStep, @NonNull SimpleCamera simpleCamera, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull LinearLayout takePic, @NonNull TextView tvPoison,
      @NonNull TextView tvProtectLevel, @NonNull SeekBar zoomSeekbar) {
    // Plain field stores with no checks here: bind has already rejected nulls before this runs.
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
    this.disIndicator = disIndicator;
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
    this.interceptLayout = interceptLayout;
    this.showStep = showStep;
    this.simpleCamera = simpleCamera;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.takePic = takePic;
    this.tvPoison = tvPoison;
    this.tvProtectLevel = tvProtectLevel;
    this.zoomSeekbar = zoomSeekbar;
  }

  /**
   * Narrows the ViewBinding return type from View to InterceptEventRelativeLayout, so callers get
   * the custom root without a cast.
   */
  @Override
  @NonNull
  public InterceptEventRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching. With a null parent, the
   * inflater has no container to build layout params for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentDiscernV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, since
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentDiscernV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when the caller asked for it. The parent is still
    // given so the inflater can build layout params for the root, and adding happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.fragment_discern_v4, parent, false);
    // The root is added before binding, so if bind later throws for a missing id, the inflated
    // view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, which for this layout is expected to hold every required id.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be an InterceptEventRelativeLayout and contain all the ids below
   * in its own tree. A root of another type fails with a ClassCastException at the interceptLayout
   * cast, not with the missing-id exception.
   */
  @NonNull
  public static FragmentDiscernV4Binding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the error path after
    // the block, skipping the constructor call.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // action_2 and close were absent, the message would name action_2, and fixing it would then
      // reveal close on the next run.
      id = R.id.action_1;
      // The cast is unchecked until runtime. A view that exists under this id but has another type
      // throws a ClassCastException here instead of the missing-id error.
      TextView action1 = (TextView) rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      TextView action2 = (TextView) rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      TextView action3 = (TextView) rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_image_1;
      AppCompatImageView actionImage1 = (AppCompatImageView) rootView.findViewById(id);
      if (actionImage1 == null) {
        break missingId;
      }

      id = R.id.action_image_2;
      AppCompatImageView actionImage2 = (AppCompatImageView) rootView.findViewById(id);
      if (actionImage2 == null) {
        break missingId;
      }

      id = R.id.action_image_3;
      AppCompatImageView actionImage3 = (AppCompatImageView) rootView.findViewById(id);
      if (actionImage3 == null) {
        break missingId;
      }

      id = R.id.action_layout_1;
      LinearLayout actionLayout1 = (LinearLayout) rootView.findViewById(id);
      if (actionLayout1 == null) {
        break missingId;
      }

      id = R.id.action_layout_2;
      LinearLayout actionLayout2 = (LinearLayout) rootView.findViewById(id);
      if (actionLayout2 == null) {
        break missingId;
      }

      id = R.id.action_layout_3;
      FrameLayout actionLayout3 = (FrameLayout) rootView.findViewById(id);
      if (actionLayout3 == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      LinearLayout changeCamera = (LinearLayout) rootView.findViewById(id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.changeCamera_hint;
      TextView changeCameraHint = (TextView) rootView.findViewById(id);
      if (changeCameraHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The lookup uses dis_indiscator as the id, matching the layout resource rather than the
      // field name disIndicator.
      id = R.id.dis_indiscator;
      IndicatorView disIndicator = (IndicatorView) rootView.findViewById(id);
      if (disIndicator == null) {
        break missingId;
      }

      id = R.id.discern_control_container;
      LinearLayout discernControlContainer = (LinearLayout) rootView.findViewById(id);
      if (discernControlContainer == null) {
        break missingId;
      }

      id = R.id.discern_control_container_image;
      RelativeLayout discernControlContainerImage = (RelativeLayout) rootView.findViewById(id);
      if (discernControlContainerImage == null) {
        break missingId;
      }

      id = R.id.discern_control_container_wrapper;
      LinearLayout discernControlContainerWrapper = (LinearLayout) rootView.findViewById(id);
      if (discernControlContainerWrapper == null) {
        break missingId;
      }

      id = R.id.discern_flashMode;
      LinearLayout discernFlashMode = (LinearLayout) rootView.findViewById(id);
      if (discernFlashMode == null) {
        break missingId;
      }

      id = R.id.discern_result_background;
      AppCompatImageView discernResultBackground = (AppCompatImageView) rootView.findViewById(id);
      if (discernResultBackground == null) {
        break missingId;
      }

      id = R.id.discern_result_image;
      // SquareImageView is an app widget, so this id must refer to that class in the layout, not
      // to a plain ImageView.
      SquareImageView discernResultImage = (SquareImageView) rootView.findViewById(id);
      if (discernResultImage == null) {
        break missingId;
      }

      id = R.id.dri_alias;
      TextView driAlias = (TextView) rootView.findViewById(id);
      if (driAlias == null) {
        break missingId;
      }

      id = R.id.dri_genus;
      TextView driGenus = (TextView) rootView.findViewById(id);
      if (driGenus == null) {
        break missingId;
      }

      id = R.id.dri_latin;
      TextView driLatin = (TextView) rootView.findViewById(id);
      if (driLatin == null) {
        break missingId;
      }

      id = R.id.dri_name;
      TextView driName = (TextView) rootView.findViewById(id);
      if (driName == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView driShortDes = (TextView) rootView.findViewById(id);
      if (driShortDes == null) {
        break missingId;
      }

      id = R.id.fd_backView;
      ImageView fdBackView = (ImageView) rootView.findViewById(id);
      if (fdBackView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout fdBottomCenterContainer = (FrameLayout) rootView.findViewById(id);
      if (fdBottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_loadingView;
      ProgressBar fdLoadingView = (ProgressBar) rootView.findViewById(id);
      if (fdLoadingView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = (ImageView) rootView.findViewById(id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = (LinearLayout) rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = (TextView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.instructions_for_use;
      LinearLayout instructionsForUse = (LinearLayout) rootView.findViewById(id);
      if (instructionsForUse == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout llGenus = (LinearLayout) rootView.findViewById(id);
      if (llGenus == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.responseConfidenceView;
      TextView responseConfidenceView = (TextView) rootView.findViewById(id);
      if (responseConfidenceView == null) {
        break missingId;
      }

      id = R.id.responseInfoContainer;
      LinearLayout responseInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (responseInfoContainer == null) {
        break missingId;
      }

      id = R.id.response_viewpager;
      // After this check, id still holds response_viewpager, but no break follows until showStep
      // resets id, so the error path never reports it wrongly.
      ViewPager responseViewpager = (ViewPager) rootView.findViewById(id);
      if (responseViewpager == null) {
        break missingId;
      }

      // The root view is used directly with no findViewById and no null check. The cast fails if
      // the layout root is any other class.
      InterceptEventRelativeLayout interceptLayout = (InterceptEventRelativeLayout) rootView;

      // From here on, the lookups and checks follow the same pattern as those above the root cast.
      id = R.id.showStep;
      TextView showStep = (TextView) rootView.findViewById(id);
      if (showStep == null) {
        break missingId;
      }

      id = R.id.simpleCamera;
      SimpleCamera simpleCamera = (SimpleCamera) rootView.findViewById(id);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = (TextView) rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = (TextView) rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.take_pic;
      LinearLayout takePic = (LinearLayout) rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.tv_poison;
      TextView tvPoison = (TextView) rootView.findViewById(id);
      if (tvPoison == null) {
        break missingId;
      }

      id = R.id.tv_protect_level;
      TextView tvProtectLevel = (TextView) rootView.findViewById(id);
      if (tvProtectLevel == null) {
        break missingId;
      }

      // The final check in the chain: falling past it means all the looked-up views were non-null.
      id = R.id.zoom_seekbar;
      SeekBar zoomSeekbar = (SeekBar) rootView.findViewById(id);
      if (zoomSeekbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and interceptLayout are one
      // object in the new binding.
      return new FragmentDiscernV4Binding((InterceptEventRelativeLayout) rootView, action1, action2,
          action3, actionImage1, actionImage2, actionImage3, actionLayout1, actionLayout2,
          actionLayout3, changeCamera, changeCameraHint, close, disIndicator, discernControlContainer,
          discernControlContainerImage, discernControlContainerWrapper, discernFlashMode,
          discernResultBackground, discernResultImage, driAlias, driGenus, driLatin, driName,
          driShortDes, fdBackView, fdBottomCenterContainer, fdLoadingView, flashMode, gallery,
          history, instructionsForUse, ivZan, llGenus, llName, responseConfidenceView,
          responseInfoContainer, responseViewpager, interceptLayout, showStep, simpleCamera, tag1,
          tag2, takePic, tvPoison, tvProtectLevel, zoomSeekbar);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, for example a name ending in id/close when the close view is
    // absent. An id that cannot be resolved makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, so code that inflates this layout
    // cannot get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
