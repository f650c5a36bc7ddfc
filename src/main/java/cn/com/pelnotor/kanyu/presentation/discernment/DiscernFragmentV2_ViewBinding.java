/*
 * Connects a DiscernFragmentV2 to the views of its inflated layout. The constructor looks up each
 * view by resource id under the given root and stores it in the fragment's fields. It also
 * attaches click listeners that forward to the fragment's handler methods. unbind reverses this
 * once, clearing those fields and detaching every listener, so after it neither the views nor this
 * object keep the fragment reachable.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;

import com.fenmenix.iflowercamera.SimpleCamera;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class DiscernFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DiscernFragmentV2 target;

  /**
   * The View fields below hold each view that got a click listener, so unbind can detach it. This
   * includes backView2 and jiuCuoView, which have no field on the fragment.
   */
  private View discernBottomLeftView;

  private View discernBottomRightView;

  private View takePicView;

  private View backView;

  private View galleryView;

  private View historyView;

  private View shareView;

  private View flashModeView;

  private View closeView;

  private View askMasterView;

  private View backView2;

  private View jiuCuoView;

  /**
   * Must run on the main thread, with source being a root that contains every id below. A missing
   * id or a view of the wrong type makes Utils throw IllegalStateException partway through, and
   * bindings already made stay in place.
   */
  @UiThread
  public DiscernFragmentV2_ViewBinding(final DiscernFragmentV2 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when lookup fails. findRequiredView plus
    // castView is used here instead of findRequiredViewAsType because the untyped view is also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.discern_bottom_left, "field 'discernBottomLeft' and method 'onViewClicked'");
    target.discernBottomLeft = Utils.castView(view, R.id.discern_bottom_left, "field 'discernBottomLeft'", ImageView.class);
    discernBottomLeftView = view;
    // DebouncingOnClickListener ignores clicks until the re-enable task it posts to the main
    // thread has run. That state is shared by all such listeners, so a fast double tap, or taps on
    // two bound views at once, reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The left and right views both call onViewClicked with the clicked view. The handler has
        // to tell them apart from that argument, for example by id.
        target.onViewClicked(v);
      }
    });
    // Typed lookup with no listener, so unbind only nulls the fragment's field for it.
    target.discernBottomPager = Utils.findRequiredViewAsType(source, R.id.discern_bottom_pager, "field 'discernBottomPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.discern_bottom_right, "field 'discernBottomRight' and method 'onViewClicked'");
    target.discernBottomRight = Utils.castView(view, R.id.discern_bottom_right, "field 'discernBottomRight'", ImageView.class);
    discernBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.simpleCamera, "field 'mCameraView'", SimpleCamera.class);
    view = Utils.findRequiredView(source, R.id.take_pic, "field 'mTakePic' and method 'onTackPicClick'");
    // mTakePic is a plain View, so no cast is made and any view type with this id is accepted.
    target.mTakePic = view;
    takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTackPicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fd_backView, "field 'mBackView' and method 'onResponseCloseClick'");
    target.mBackView = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResponseCloseClick();
      }
    });
    target.mLoadingView = Utils.findRequiredView(source, R.id.fd_loadingView, "field 'mLoadingView'");
    target.mMsgView = Utils.findRequiredView(source, R.id.msgView, "field 'mMsgView'");
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.showStep, "field 'mStepView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gallery, "field 'mGallery' and method 'onGalleryClick'");
    target.mGallery = view;
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'mHistory' and method 'goToHistory'");
    target.mHistory = view;
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHistory();
      }
    });
    target.mTvGenus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'mTvGenus'", TextView.class);
    target.mTvShortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'mTvShortDes'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.dri_name, "field 'mTvName'", TextView.class);
    target.mTvLatin = Utils.findRequiredViewAsType(source, R.id.dri_latin, "field 'mTvLatin'", TextView.class);
    target.mGotoIdentity = Utils.findRequiredViewAsType(source, R.id.goto_identity, "field 'mGotoIdentity'", GotoIdentityView.class);
    target.mMenu = Utils.findRequiredView(source, R.id.menu, "field 'mMenu'");
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onShareClicked'");
    target.mShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    target.mFlashModeImageView = Utils.findRequiredViewAsType(source, R.id.flashMode, "field 'mFlashModeImageView'", ImageView.class);
    // Clicks are taken on the discern_flashMode view, not on the flashMode image bound just above,
    // and they go to changeSplashMode.
    view = Utils.findRequiredView(source, R.id.discern_flashMode, "field 'mFlashModeLayout' and method 'changeSplashMode'");
    target.mFlashModeLayout = view;
    flashModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSplashMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeActivity'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
    target.mKeepScreenOnView = Utils.findRequiredViewAsType(source, R.id.rl_keep_screen_on, "field 'mKeepScreenOnView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ldl_askMasterTextView, "field 'mLdlAskMaster' and method 'gotoIdetify'");
    // Here the view must be a Button, while the V3 binding accepts any TextView for the same id.
    target.mLdlAskMaster = Utils.castView(view, R.id.ldl_askMasterTextView, "field 'mLdlAskMaster'", Button.class);
    askMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoIdetify();
      }
    });
    // Only the click is bound because the fragment has no field for this view. backView2 is the
    // sole reference later used to detach its listener.
    view = Utils.findRequiredView(source, R.id.fd_backView2, "method 'onResponseCloseClick2'");
    backView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResponseCloseClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiu_cuo, "method 'goJiuCuo'");
    jiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goJiuCuo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment holds no views after its
    // layout is gone.
    target.discernBottomLeft = null;
    target.discernBottomPager = null;
    target.discernBottomRight = null;
    target.slidingLayout = null;
    target.mCameraView = null;
    target.mTakePic = null;
    target.mBackView = null;
    target.mLoadingView = null;
    target.mMsgView = null;
    target.mStepView = null;
    target.mGallery = null;
    target.mHistory = null;
    target.mTvGenus = null;
    target.mTvShortDes = null;
    target.mTvName = null;
    target.mTvLatin = null;
    target.mGotoIdentity = null;
    target.mMenu = null;
    target.mShare = null;
    target.mFlashModeImageView = null;
    target.mFlashModeLayout = null;
    target.mClose = null;
    target.mKeepScreenOnView = null;
    target.mLdlAskMaster = null;

    // Each listener is an anonymous class that captures the fragment. Detaching it stops the view
    // from keeping the fragment reachable, and nulling the field drops this object's hold on the
    // view.
    discernBottomLeftView.setOnClickListener(null);
    discernBottomLeftView = null;
    discernBottomRightView.setOnClickListener(null);
    discernBottomRightView = null;
    takePicView.setOnClickListener(null);
    takePicView = null;
    backView.setOnClickListener(null);
    backView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    flashModeView.setOnClickListener(null);
    flashModeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    askMasterView.setOnClickListener(null);
    askMasterView = null;
    backView2.setOnClickListener(null);
    backView2 = null;
    jiuCuoView.setOnClickListener(null);
    jiuCuoView = null;
  }
}
