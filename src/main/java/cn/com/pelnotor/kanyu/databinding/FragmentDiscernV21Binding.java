/*
 * Binds the fragment_discern_v2_1 layout, whose root must be an InterceptEventRelativeLayout, to
 * typed view references. inflate creates the tree and passes it to bind. bind finds each required
 * child by id in a fixed sequence and throws on the first one absent. The root is not looked up
 * but cast, and it is held both as the private rootView returned by getRoot and as the public
 * interceptLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.SimpleCamera;

public final class FragmentDiscernV21Binding implements ViewBinding {
  @NonNull
  private final InterceptEventRelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout bottomCenterContainer;

  @NonNull
  public final LinearLayout discernFlashMode;

  @NonNull
  public final ImageView flashMode;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final GotoIdentityView gotoIdentity;

  @NonNull
  public final TextView history;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final InterceptEventRelativeLayout interceptLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final FrameLayout msgView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView showStep;

  @NonNull
  public final SimpleCamera simpleCamera;

  @NonNull
  public final ImageView takePic;

  /**
   * Arguments go by position in the order bind passes them, with close right after rootView, so
   * adding a view means inserting it at the same place in both this list and the call in bind.
   */
  private FragmentDiscernV21Binding(@NonNull InterceptEventRelativeLayout rootView,
      @NonNull ImageView close,
      @NonNull ImageView backView, @NonNull FrameLayout bottomCenterContainer,
      @NonNull LinearLayout discernFlashMode, @NonNull ImageView flashMode,
      @NonNull LinearLayout gallery, @NonNull GotoIdentityView gotoIdentity,
      @NonNull TextView history, @NonNull InterceptEventRelativeLayout interceptLayout,
      @NonNull ProgressBar loadingView, @NonNull ImageView menu, @NonNull FrameLayout msgView,
      @NonNull ImageView share, @NonNull TextView showStep, @NonNull SimpleCamera simpleCamera,
      @NonNull ImageView takePic) {
    this.rootView = rootView;
    this.close = close;
    this.backView = backView;
    this.bottomCenterContainer = bottomCenterContainer;
    this.discernFlashMode = discernFlashMode;
    this.flashMode = flashMode;
    this.gallery = gallery;
    this.gotoIdentity = gotoIdentity;
    this.history = history;
    this.interceptLayout = interceptLayout;
    this.loadingView = loadingView;
    this.menu = menu;
    this.msgView = msgView;
    this.share = share;
    this.showStep = showStep;
    this.simpleCamera = simpleCamera;
    this.takePic = takePic;
  }

  @Override
  @NonNull
  public InterceptEventRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscernV21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernV21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while the false flag keeps
    // the returned view the layout root. Attaching is done below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discern_v2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are absent: only the first
   * missing one in this sequence is named.
   */
  @NonNull
  public static FragmentDiscernV21Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.discern_flashMode;
      LinearLayout discernFlashMode = rootView.findViewById(id);
      if (discernFlashMode == null) {
        break missingId;
      }

      id = R.id.fd_backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout bottomCenterContainer = rootView.findViewById(id);
      if (bottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = rootView.findViewById(id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      // gallery is a LinearLayout here, while the fragment_discern binding expects a TextView
      // under the same id, so a view of another type under R.id.gallery throws ClassCastException
      // at this assignment.
      LinearLayout gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.goto_identity;
      GotoIdentityView gotoIdentity = rootView.findViewById(id);
      if (gotoIdentity == null) {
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

      id = R.id.msgView;
      FrameLayout msgView = rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      // The cast sits after the msgView lookup, so a missing earlier view is reported first. A
      // root of another type throws ClassCastException here, even though every preceding lookup
      // passed.
      InterceptEventRelativeLayout interceptLayout = (InterceptEventRelativeLayout) rootView;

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
      SimpleCamera simpleCamera = rootView.findViewById(id);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups returned non-null; the second cast of the root
      // yields the same object as interceptLayout.
      return new FragmentDiscernV21Binding((InterceptEventRelativeLayout) rootView, close,
          backView, bottomCenterContainer, discernFlashMode, flashMode, gallery, gotoIdentity,
          history, interceptLayout, loadingView, menu, msgView, share, showStep, simpleCamera,
          takePic);
    }
    // id still holds the id whose lookup returned null; for example, a tree without goto_identity
    // produces a message ending in id/goto_identity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
