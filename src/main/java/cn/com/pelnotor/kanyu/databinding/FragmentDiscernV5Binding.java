/*
 * Gives typed access to the views of the fragment_discern_v5 layout. Either inflate overload
 * inflates that layout and passes the result to bind. bind looks up each required view by ID under
 * the root, in a fixed order, and stops at the first one that is absent. When every view is found,
 * they all go into the private constructor, so a binding only exists with each field non-null.
 * When one is missing, bind throws a NullPointerException naming that view's resource, and no
 * binding is made.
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
import cn.com.pelnotor.kanyu.widget.DetectionView;
import cn.com.pelnotor.kanyu.widget.IndicatorView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.SimpleCamera;

public final class FragmentDiscernV5Binding implements ViewBinding {
  /**
   * Always the same object as interceptRoot, because bind passes the cast root view to both
   * constructor parameters; getRoot returns it with its concrete type, so callers need no cast.
   */
  @NonNull
  private final InterceptEventRelativeLayout rootView;

  /**
   * action1 to action3 are the three TextViews with IDs action_1 to action_3, kept in the same
   * numbering as actionImage1 to actionImage3 and actionLayout1 to actionLayout3. The third action
   * container is a FrameLayout, while the first two are LinearLayouts.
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

  /**
   * Field names here do not always match the layout IDs. For example, this field is filled from
   * R.id.changeCamera and disIndicator from R.id.dis_indiscator, so search for the ID in bind
   * before renaming either side.
   */
  @NonNull
  public final LinearLayout changeCameraLayout;

  @NonNull
  public final TextView changeCameraHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final DetectionView detectionView;

  @NonNull
  public final IndicatorView disIndicator;

  @NonNull
  public final LinearLayout discernControlContainer;

  @NonNull
  public final RelativeLayout discernControlContainerImage;

  @NonNull
  public final LinearLayout discernControlContainerWrapper;

  @NonNull
  public final LinearLayout discernFlashModeLayout;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout bottomCenterContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView flashModeView;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final LinearLayout instructionsForUseLayout;

  @NonNull
  public final LinearLayout responseInfoContainer;

  @NonNull
  public final ViewPager responseViewPager;

  @NonNull
  public final AppCompatImageView resultPrompt;

  /**
   * Not a child lookup: bind fills it by casting the root view itself, so it refers to the same
   * view as rootView and getRoot().
   */
  @NonNull
  public final InterceptEventRelativeLayout interceptRoot;

  @NonNull
  public final TextView showStepText;

  @NonNull
  public final LinearLayout showStepLayout;

  /**
   * Camera view type from the com.fenmenix.iflowercamera library. It is required like every other
   * field here, so a layout without R.id.simpleCamera cannot be bound.
   */
  @NonNull
  public final SimpleCamera simpleCamera;

  @NonNull
  public final LinearLayout takePicLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final SeekBar zoomSeekBar;

  /**
   * Only bind calls this, and it does so after every lookup has succeeded. The arguments are
   * positional, and several neighbours share a type (three TextViews, three AppCompatImageViews),
   * so a swapped argument compiles and silently binds the wrong view; keep this order identical to
   * the call in bind.
   */
  private FragmentDiscernV5Binding(@NonNull InterceptEventRelativeLayout rootView,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull TextView action3,
      @NonNull AppCompatImageView actionImage1, @NonNull AppCompatImageView actionImage2,
      @NonNull AppCompatImageView actionImage3, @NonNull LinearLayout actionLayout1,
      @NonNull LinearLayout actionLayout2, @NonNull FrameLayout actionLayout3,
      @NonNull LinearLayout changeCameraLayout, @NonNull TextView changeCameraHint,
      @NonNull ImageView close, @NonNull LinearLayout cropLayout, @NonNull DetectionView detectionView,
      @NonNull IndicatorView disIndicator, @NonNull LinearLayout discernControlContainer,
      @NonNull RelativeLayout discernControlContainerImage,
      @NonNull LinearLayout discernControlContainerWrapper,
      @NonNull LinearLayout discernFlashModeLayout, @NonNull ImageView backView,
      @NonNull FrameLayout bottomCenterContainer, @NonNull ProgressBar loadingView,
      @NonNull ImageView flashModeView, @NonNull LinearLayout galleryLayout,
      @NonNull TextView historyText, @NonNull LinearLayout instructionsForUseLayout,
      @NonNull LinearLayout responseInfoContainer, @NonNull ViewPager responseViewPager,
      @NonNull AppCompatImageView resultPrompt, @NonNull InterceptEventRelativeLayout interceptRoot,
      @NonNull TextView showStepText, @NonNull LinearLayout showStepLayout,
      @NonNull SimpleCamera simpleCamera, @NonNull LinearLayout takePicLayout,
      @NonNull TextView tipText, @NonNull SeekBar zoomSeekBar) {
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
    this.changeCameraLayout = changeCameraLayout;
    this.changeCameraHint = changeCameraHint;
    this.close = close;
    this.cropLayout = cropLayout;
    this.detectionView = detectionView;
    this.disIndicator = disIndicator;
    this.discernControlContainer = discernControlContainer;
    this.discernControlContainerImage = discernControlContainerImage;
    this.discernControlContainerWrapper = discernControlContainerWrapper;
    this.discernFlashModeLayout = discernFlashModeLayout;
    this.backView = backView;
    this.bottomCenterContainer = bottomCenterContainer;
    this.loadingView = loadingView;
    this.flashModeView = flashModeView;
    this.galleryLayout = galleryLayout;
    this.historyText = historyText;
    this.instructionsForUseLayout = instructionsForUseLayout;
    this.responseInfoContainer = responseInfoContainer;
    this.responseViewPager = responseViewPager;
    this.resultPrompt = resultPrompt;
    this.interceptRoot = interceptRoot;
    this.showStepText = showStepText;
    this.showStepLayout = showStepLayout;
    this.simpleCamera = simpleCamera;
    this.takePicLayout = takePicLayout;
    this.tipText = tipText;
    this.zoomSeekBar = zoomSeekBar;
  }

  /**
   * Narrows the ViewBinding return type from View to InterceptEventRelativeLayout, which is valid
   * only because bind has already cast the root to that type.
   */
  @Override
  @NonNull
  public InterceptEventRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static FragmentDiscernV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_discern_v5 and binds it. attachToParent decides whether the new root is
   * added to parent, so a caller passing true must also pass a non-null parent.
   */
  @NonNull
  public static FragmentDiscernV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that suit it, but
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_discern_v5, parent, false);
    // Attaching is done here by hand after inflation, so that root still refers to the inflated
    // layout when bind receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscernV5Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still holding the view that was not found. Falling out of
    // the block only happens on that path, since the block ends in a return.
    missingId: {
      id = R.id.action_1;
      TextView action1 = rootView.findViewById(R.id.action_1);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      TextView action2 = rootView.findViewById(R.id.action_2);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      TextView action3 = rootView.findViewById(R.id.action_3);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_image_1;
      AppCompatImageView actionImage1 = rootView.findViewById(R.id.action_image_1);
      if (actionImage1 == null) {
        break missingId;
      }

      id = R.id.action_image_2;
      AppCompatImageView actionImage2 = rootView.findViewById(R.id.action_image_2);
      if (actionImage2 == null) {
        break missingId;
      }

      id = R.id.action_image_3;
      AppCompatImageView actionImage3 = rootView.findViewById(R.id.action_image_3);
      if (actionImage3 == null) {
        break missingId;
      }

      id = R.id.action_layout_1;
      LinearLayout actionLayout1 = rootView.findViewById(R.id.action_layout_1);
      if (actionLayout1 == null) {
        break missingId;
      }

      id = R.id.action_layout_2;
      LinearLayout actionLayout2 = rootView.findViewById(R.id.action_layout_2);
      if (actionLayout2 == null) {
        break missingId;
      }

      id = R.id.action_layout_3;
      FrameLayout actionLayout3 = rootView.findViewById(R.id.action_layout_3);
      if (actionLayout3 == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      LinearLayout changeCameraLayout = rootView.findViewById(R.id.changeCamera);
      if (changeCameraLayout == null) {
        break missingId;
      }

      id = R.id.changeCamera_hint;
      TextView changeCameraHint = rootView.findViewById(R.id.changeCamera_hint);
      if (changeCameraHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.crop_layout;
      LinearLayout cropLayout = rootView.findViewById(R.id.crop_layout);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.detectionView;
      DetectionView detectionView = rootView.findViewById(R.id.detectionView);
      if (detectionView == null) {
        break missingId;
      }

      id = R.id.dis_indiscator;
      IndicatorView disIndiscator = rootView.findViewById(R.id.dis_indiscator);
      if (disIndiscator == null) {
        break missingId;
      }

      id = R.id.discern_control_container;
      LinearLayout discernControlContainer = rootView.findViewById(R.id.discern_control_container);
      if (discernControlContainer == null) {
        break missingId;
      }

      id = R.id.discern_control_container_image;
      RelativeLayout discernControlContainerImage = rootView.findViewById(R.id.discern_control_container_image);
      if (discernControlContainerImage == null) {
        break missingId;
      }

      id = R.id.discern_control_container_wrapper;
      LinearLayout discernControlContainerWrapper = rootView.findViewById(R.id.discern_control_container_wrapper);
      if (discernControlContainerWrapper == null) {
        break missingId;
      }

      id = R.id.discern_flashMode;
      LinearLayout discernFlashMode = rootView.findViewById(R.id.discern_flashMode);
      if (discernFlashMode == null) {
        break missingId;
      }

      id = R.id.fd_backView;
      ImageView backView = rootView.findViewById(R.id.fd_backView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout bottomCenterContainer = rootView.findViewById(R.id.fd_bottomCenterContainer);
      if (bottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_loadingView;
      ProgressBar loadingView = rootView.findViewById(R.id.fd_loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = rootView.findViewById(R.id.flashMode);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = rootView.findViewById(R.id.gallery);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(R.id.history);
      if (history == null) {
        break missingId;
      }

      id = R.id.instructions_for_use;
      LinearLayout instructionsForUse = rootView.findViewById(R.id.instructions_for_use);
      if (instructionsForUse == null) {
        break missingId;
      }

      id = R.id.responseInfoContainer;
      LinearLayout responseInfoContainer = rootView.findViewById(R.id.responseInfoContainer);
      if (responseInfoContainer == null) {
        break missingId;
      }

      id = R.id.response_viewpager;
      ViewPager responseViewpager = rootView.findViewById(R.id.response_viewpager);
      if (responseViewpager == null) {
        break missingId;
      }

      id = R.id.result_prompt;
      AppCompatImageView resultPrompt = rootView.findViewById(R.id.result_prompt);
      if (resultPrompt == null) {
        break missingId;
      }

      // The cast comes after resultPrompt is found and before the showStep lookup. If the root is
      // another view type, bind fails here with a ClassCastException rather than the missing-view
      // NullPointerException.
      InterceptEventRelativeLayout interceptRoot = (InterceptEventRelativeLayout) rootView;

      id = R.id.showStep;
      TextView showStep = rootView.findViewById(R.id.showStep);
      if (showStep == null) {
        break missingId;
      }

      id = R.id.showStep_layout;
      LinearLayout showStepLayout = rootView.findViewById(R.id.showStep_layout);
      if (showStepLayout == null) {
        break missingId;
      }

      id = R.id.simpleCamera;
      SimpleCamera simpleCamera = rootView.findViewById(R.id.simpleCamera);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.take_pic;
      LinearLayout takePic = rootView.findViewById(R.id.take_pic);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.zoom_seekbar;
      SeekBar zoomSeekbar = rootView.findViewById(R.id.zoom_seekbar);
      if (zoomSeekbar == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, and interceptRoot is passed as
      // well, so both constructor slots hold the same object.
      return new FragmentDiscernV5Binding((InterceptEventRelativeLayout) rootView, action1, action2,
          action3, actionImage1, actionImage2, actionImage3, actionLayout1, actionLayout2,
          actionLayout3, changeCameraLayout, changeCameraHint, close, cropLayout, detectionView,
          disIndiscator, discernControlContainer, discernControlContainerImage,
          discernControlContainerWrapper, discernFlashMode, backView, bottomCenterContainer,
          loadingView, flashMode, gallery, history, instructionsForUse, responseInfoContainer,
          responseViewpager, resultPrompt, interceptRoot, showStep, showStepLayout, simpleCamera,
          takePic, tipTv, zoomSeekbar);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message names the missing view, for example the one declared as
    // android:id="@+id/zoom_seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying the resource name,
    // and bind returns no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
