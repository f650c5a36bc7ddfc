/*
 * Binds the fragment_discern layout to typed, non-null view references. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands it to bind. bind looks
 * up each required child by resource id and fails fast on the first one that is absent. The root
 * must be a DrawerLayout, and that one root object is exposed twice: privately as rootView through
 * getRoot, and publicly as drawerLayout. All fields are final and set once in the private
 * constructor, so a binding instance always reflects the single view tree it was built from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.fenmenix.iflowercamera.SimpleCamera;

public final class FragmentDiscernBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final FrameLayout bottomCenterContainer;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final LinearLayout cameraConsolePanel;

  @NonNull
  public final FrameLayout cameraPictureContainer;

  @NonNull
  public final ImageView cropImageView;

  @NonNull
  public final ImageView croppedImage;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView flashMode;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView history;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final FrameLayout menuPersonal;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final ImageView notificationRedView;

  @NonNull
  public final ImageView notificationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView seekBarAdd;

  @NonNull
  public final ImageView seekBarSub;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView showStep;

  @NonNull
  public final SimpleCamera simpleCamera;

  @NonNull
  public final ImageView takePic;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final View viewMask;

  /**
   * Arguments are matched by position, and their order here differs from the field order
   * (croppedImage and drawerLayout follow rootView, loadingView and recyclerView precede
   * flashMode), so any added view must be inserted at the same position in both this signature and
   * the call at the end of bind.
   */
  private FragmentDiscernBinding(@NonNull DrawerLayout rootView, @NonNull ImageView croppedImage,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView backView,
      @NonNull ImageView blurImageView, @NonNull FrameLayout bottomCenterContainer,
      @NonNull View bottomMaskView, @NonNull LinearLayout cameraConsolePanel,
      @NonNull FrameLayout cameraPictureContainer, @NonNull ImageView cropImageView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView flashMode, @NonNull TextView gallery, @NonNull TextView history,
      @NonNull ImageView menu, @NonNull FrameLayout menuPersonal,
      @NonNull FrameLayout notificationContainer, @NonNull ImageView notificationRedView,
      @NonNull ImageView notificationView, @NonNull SeekBar seekBar,
      @NonNull ImageView seekBarAdd, @NonNull ImageView seekBarSub,
      @NonNull ImageView share, @NonNull TextView showStep, @NonNull SimpleCamera simpleCamera,
      @NonNull ImageView takePic, @NonNull LinearLayout titleContainer, @NonNull View viewMask) {
    this.rootView = rootView;
    this.backView = backView;
    this.blurImageView = blurImageView;
    this.bottomCenterContainer = bottomCenterContainer;
    this.bottomMaskView = bottomMaskView;
    this.cameraConsolePanel = cameraConsolePanel;
    this.cameraPictureContainer = cameraPictureContainer;
    this.cropImageView = cropImageView;
    this.croppedImage = croppedImage;
    this.drawerLayout = drawerLayout;
    this.flashMode = flashMode;
    this.gallery = gallery;
    this.history = history;
    this.loadingView = loadingView;
    this.menu = menu;
    this.menuPersonal = menuPersonal;
    this.notificationContainer = notificationContainer;
    this.notificationRedView = notificationRedView;
    this.notificationView = notificationView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.seekBarAdd = seekBarAdd;
    this.seekBarSub = seekBarSub;
    this.share = share;
    this.showStep = showStep;
    this.simpleCamera = simpleCamera;
    this.takePic = takePic;
    this.titleContainer = titleContainer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it. Attaching
    // is forced off here and done explicitly below, so the returned view is always the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_discern, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable annotation only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed sequence and the first absent one ends the search, so with two
   * missing ids only the earlier one in this sequence is reported.
   */
  @NonNull
  public static FragmentDiscernBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // croppedImage is looked up before the root is cast, so a tree lacking it reports the
      // missing id even if its root is not a DrawerLayout.
      id = R.id.croppedImage;
      ImageView croppedImage = rootView.findViewById(id);
      if (croppedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a DrawerLayout; this is reached only
      // after croppedImage was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fd_backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fd_blurImageView;
      ImageView blurImageView = rootView.findViewById(id);
      if (blurImageView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout bottomCenterContainer = rootView.findViewById(id);
      if (bottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_bottomMaskView;
      View bottomMaskView = rootView.findViewById(id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.fd_cameraConsolePanel;
      LinearLayout cameraConsolePanel = rootView.findViewById(id);
      if (cameraConsolePanel == null) {
        break missingId;
      }

      id = R.id.fd_cameraPictureContainer;
      FrameLayout cameraPictureContainer = rootView.findViewById(id);
      if (cameraPictureContainer == null) {
        break missingId;
      }

      id = R.id.fd_cropImageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.fd_loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.fd_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = rootView.findViewById(id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_personal;
      FrameLayout menuPersonal = rootView.findViewById(id);
      if (menuPersonal == null) {
        break missingId;
      }

      id = R.id.notification_container;
      FrameLayout notificationContainer = rootView.findViewById(id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_red_view;
      ImageView notificationRedView = rootView.findViewById(id);
      if (notificationRedView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      ImageView notificationView = rootView.findViewById(id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarAdd;
      ImageView seekBarAdd = rootView.findViewById(id);
      if (seekBarAdd == null) {
        break missingId;
      }

      id = R.id.seekBarSub;
      ImageView seekBarSub = rootView.findViewById(id);
      if (seekBarSub == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showStep;
      TextView showStep = rootView.findViewById(id);
      if (showStep == null) {
        break missingId;
      }

      id = R.id.simpleCamera;
      // findViewById's result is cast to the camera widget type at this assignment, so a view of
      // another class under R.id.simpleCamera fails with ClassCastException rather than with the
      // missing-view error below.
      SimpleCamera simpleCamera = rootView.findViewById(id);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // argument, giving the same object already held as drawerLayout.
      return new FragmentDiscernBinding((DrawerLayout) rootView, croppedImage, drawerLayout,
          backView, blurImageView, bottomCenterContainer, bottomMaskView, cameraConsolePanel,
          cameraPictureContainer, cropImageView, loadingView, recyclerView, flashMode, gallery,
          history, menu, menuPersonal, notificationContainer, notificationRedView,
          notificationView, seekBar, seekBarAdd, seekBarSub, share, showStep, simpleCamera,
          takePic, titleContainer, viewMask);
    }
    // Reached only via break, so id still holds the last id tried, the one whose lookup returned
    // null. For example, if fd_loadingView is absent, id equals R.id.fd_loadingView, and
    // getResourceName yields a string of the form package:id/fd_loadingView, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
