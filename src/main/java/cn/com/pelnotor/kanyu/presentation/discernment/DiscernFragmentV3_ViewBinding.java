/*
 * Binds a DiscernFragmentV3 to its inflated layout. The constructor finds each id under source,
 * writes the views into the fragment's fields and wires click listeners to its handler methods.
 * unbind later clears all of them, once. Unlike V2 it has no sliding layout, bottom pager or left
 * and right views. It adds the response container with its image and confidence text, a
 * RecyclerView with a count view, an alias, the iv_zan view, pinyin, poison and protection-level
 * texts, and more and pack-up controls.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;

import com.fenmenix.iflowercamera.SimpleCamera;

public class DiscernFragmentV3_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is set to null by unbind, and a second unbind detects that
   * and throws.
   */
  private DiscernFragmentV3 target;

  /**
   * The View fields below exist only so unbind can remove the click listeners. jiuCuoView and
   * packUpView have no counterpart field on the fragment.
   */
  private View takePicView;

  private View backView;

  private View galleryView;

  private View moreView;

  private View historyView;

  private View responseContainerView;

  private View shareView;

  private View zanView;

  private View flashModeView;

  private View closeView;

  private View askMasterView;

  private View jiuCuoView;

  private View packUpView;

  /**
   * Must run on the main thread, and source must contain every id used below. A missing id or
   * wrong view type throws IllegalStateException from Utils midway, leaving the earlier fields and
   * listeners set.
   */
  @UiThread
  public DiscernFragmentV3_ViewBinding(final DiscernFragmentV3 target, View source) {
    this.target = target;

    View view;
    // The camera view gets no listener, so it only needs a typed lookup and is released by nulling
    // the fragment field.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.simpleCamera, "field 'mCameraView'", SimpleCamera.class);
    view = Utils.findRequiredView(source, R.id.take_pic, "field 'mTakePic' and method 'onTackPicClick'");
    target.mTakePic = view;
    takePicView = view;
    // Clicks are debounced across all DebouncingOnClickListener instances. After one accepted
    // click, others are ignored until the main thread runs the posted re-enable task.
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
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'showMoreResult'");
    // tvMore is cast to TextView for the fragment, while the same view is kept untyped in moreView
    // for listener removal.
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMoreResult();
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
    // The whole response container is clickable and reaches onResponseInfoClick. The field is a
    // plain View, so the container's concrete type is not checked.
    view = Utils.findRequiredView(source, R.id.responseInfoContainer, "field 'mResponseContainer' and method 'onResponseInfoClick'");
    target.mResponseContainer = view;
    responseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResponseInfoClick();
      }
    });
    // These lookups are typed but get no listeners. A view with one of these ids but a different
    // class throws during construction.
    target.mResponseImageView = Utils.findRequiredViewAsType(source, R.id.responseImgView, "field 'mResponseImageView'", ImageView.class);
    target.mResponseConfidenceView = Utils.findRequiredViewAsType(source, R.id.responseConfidenceView, "field 'mResponseConfidenceView'", TextView.class);
    target.mListViewContainer = Utils.findRequiredView(source, R.id.fd_listViewContainer, "field 'mListViewContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ldl_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFindCountTextView = Utils.findRequiredViewAsType(source, R.id.ldl_findCountTextView, "field 'mFindCountTextView'", TextView.class);
    target.mTvGenus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'mTvGenus'", TextView.class);
    target.mTvShortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'mTvShortDes'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.dri_name, "field 'mTvName'", TextView.class);
    target.mTvAlias = Utils.findRequiredViewAsType(source, R.id.dri_alias, "field 'mTvAlias'", TextView.class);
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
    // A failed cast to ImageView throws here, before the zan listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'zan'");
    target.mIvZan = Utils.castView(view, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zan();
      }
    });
    target.mFlashModeImageView = Utils.findRequiredViewAsType(source, R.id.flashMode, "field 'mFlashModeImageView'", ImageView.class);
    // The click target is discern_flashMode, separate from the flashMode image bound just above,
    // and it calls changeSplashMode.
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
    // Only TextView is required here, so a Button, which extends TextView, would also pass. V2
    // demands a Button for this id.
    target.mLdlAskMaster = Utils.castView(view, R.id.ldl_askMasterTextView, "field 'mLdlAskMaster'", TextView.class);
    askMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoIdetify();
      }
    });
    target.mTvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'mTvPinyin'", TextView.class);
    target.mTvPoison = Utils.findRequiredViewAsType(source, R.id.tv_poison, "field 'mTvPoison'", TextView.class);
    target.mTvProtectLevel = Utils.findRequiredViewAsType(source, R.id.tv_protect_level, "field 'mTvProtectLevel'", TextView.class);
    // Method-only binding because the fragment has no field for it. jiuCuoView is the only
    // reference unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_jiu_cuo, "method 'goJiuCuo'");
    jiuCuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goJiuCuo();
      }
    });
    // Same pattern for ll_pack_up: the click goes to packUp and the view is remembered only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_pack_up, "method 'packUp'");
    packUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.packUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscernFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field assigned in the constructor, 32 in all, so the fragment keeps no
    // views after its layout is discarded.
    target.mCameraView = null;
    target.mTakePic = null;
    target.mBackView = null;
    target.mLoadingView = null;
    target.mMsgView = null;
    target.mStepView = null;
    target.mGallery = null;
    target.tvMore = null;
    target.mHistory = null;
    target.mResponseContainer = null;
    target.mResponseImageView = null;
    target.mResponseConfidenceView = null;
    target.mListViewContainer = null;
    target.mRecyclerView = null;
    target.mFindCountTextView = null;
    target.mTvGenus = null;
    target.mTvShortDes = null;
    target.mTvName = null;
    target.mTvAlias = null;
    target.mTvLatin = null;
    target.mGotoIdentity = null;
    target.mMenu = null;
    target.mShare = null;
    target.mIvZan = null;
    target.mFlashModeImageView = null;
    target.mFlashModeLayout = null;
    target.mClose = null;
    target.mKeepScreenOnView = null;
    target.mLdlAskMaster = null;
    target.mTvPinyin = null;
    target.mTvPoison = null;
    target.mTvProtectLevel = null;

    // The anonymous listeners capture the fragment. Removing them keeps the views from holding it,
    // and nulling these fields drops this object's references to the views.
    takePicView.setOnClickListener(null);
    takePicView = null;
    backView.setOnClickListener(null);
    backView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    responseContainerView.setOnClickListener(null);
    responseContainerView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    flashModeView.setOnClickListener(null);
    flashModeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    askMasterView.setOnClickListener(null);
    askMasterView = null;
    jiuCuoView.setOnClickListener(null);
    jiuCuoView = null;
    packUpView.setOnClickListener(null);
    packUpView = null;
  }
}
