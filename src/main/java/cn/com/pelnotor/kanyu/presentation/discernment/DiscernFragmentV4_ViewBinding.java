/*
 * Binds the views of a DiscernFragmentV4 layout to the fragment's fields and routes taps on eleven
 * views to fragment methods. The constructor looks up each view by id under a root view, checks
 * its type and stores it on the fragment. Each clickable view also gets a debouncing listener and
 * is kept in a private target field. unbind() is the required counterpart: it nulls every fragment
 * view field and then detaches and forgets each listener. It may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.IndicatorView;

import com.fenmenix.iflowercamera.SimpleCamera;

/**
 * Each instance serves exactly one fragment and one inflated view tree, from construction until
 * unbind().
 */
public class DiscernFragmentV4_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null here as the sign that the
     * bindings were already cleared.
     */
    private DiscernFragmentV4 fragment;
    /**
     * Each target field holds a view that got a click listener, so unbind() can detach that
     * listener later; some targets, such as action1Target and action2Target, have no matching
     * fragment field.
     */
    private View takePicTarget;
    private View backViewTarget;
    private View galleryTarget;
    private View historyTarget;
    private View zanTarget;
    private View flashModeTarget;
    private View closeTarget;
    private View changeCameraTarget;
    private View instructionsTarget;
    private View action3Target;
    private View action1Target;
    private View action2Target;

    @UiThread
    public DiscernFragmentV4_ViewBinding(DiscernFragmentV4 fragment, View source) {
        this.fragment = fragment;
        fragment.mCameraView = Utils.findRequiredViewAsType(source, R.id.simpleCamera, "field 'mCameraView'", SimpleCamera.class);
        // findRequiredView returns a plain View, so the same instance can go straight into the
        // fragment field and the target field without a cast.
        View view = Utils.findRequiredView(source, R.id.take_pic, "field 'mTakePic' and method 'onTackPicClick'");
        fragment.mTakePic = view;
        takePicTarget = view;
        // Butterknife's debouncing listener ignores a second click that comes in quick succession,
        // so a double tap starts only one capture. The anonymous class captures the constructor
        // parameter, not this.fragment, so it keeps calling into the fragment until unbind()
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onTackPicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fd_backView, "field 'mBackView' and method 'onResponseCloseClick'");
        fragment.mBackView = view;
        backViewTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onResponseCloseClick();
            }
        });
        // mLoadingView is typed as View, so only presence is checked, not type.
        fragment.mLoadingView = Utils.findRequiredView(source, R.id.fd_loadingView, "field 'mLoadingView'");
        fragment.mStepView = Utils.findRequiredViewAsType(source, R.id.showStep, "field 'mStepView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gallery, "field 'mGallery' and method 'onGalleryClick'");
        fragment.mGallery = view;
        galleryTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "field 'mHistory' and method 'goToHistory'");
        fragment.mHistory = view;
        historyTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.goToHistory();
            }
        });
        fragment.mResponseContainer = Utils.findRequiredView(source, R.id.responseInfoContainer, "field 'mResponseContainer'");
        fragment.mResponseImage = Utils.findRequiredView(source, R.id.discern_control_container_image, "field 'mResponseImage'");
        fragment.mResponseConfidenceView = Utils.findRequiredViewAsType(source, R.id.responseConfidenceView, "field 'mResponseConfidenceView'", TextView.class);
        fragment.mTvGenus = Utils.findRequiredViewAsType(source, R.id.dri_genus, "field 'mTvGenus'", TextView.class);
        fragment.mTvShortDes = Utils.findRequiredViewAsType(source, R.id.dri_short_des, "field 'mTvShortDes'", TextView.class);
        fragment.mTvName = Utils.findRequiredViewAsType(source, R.id.dri_name, "field 'mTvName'", TextView.class);
        fragment.mTvAlias = Utils.findRequiredViewAsType(source, R.id.dri_alias, "field 'mTvAlias'", TextView.class);
        fragment.mTvLatin = Utils.findRequiredViewAsType(source, R.id.dri_latin, "field 'mTvLatin'", TextView.class);
        // The view stays as a plain View in the local variable for the listener, while castView
        // checks it is an ImageView before it is stored as mIvZan.
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'zan'");
        fragment.mIvZan = Utils.castView(view, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
        zanTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.zan();
            }
        });
        // The icon under flashMode is only stored; the click goes to the separate
        // discern_flashMode view on the next line.
        fragment.mFlashModeImageView = Utils.findRequiredViewAsType(source, R.id.flashMode, "field 'mFlashModeImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.discern_flashMode, "field 'mFlashModeLayout' and method 'changeSplashMode'");
        fragment.mFlashModeLayout = view;
        flashModeTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.changeSplashMode();
            }
        });
        // castView throws if the close view is not an ImageView, and the listener is attached only
        // after that check passes.
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeActivity'");
        fragment.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        closeTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.closeActivity();
            }
        });
        fragment.mKeepScreenOnView = Utils.findRequiredViewAsType(source, R.id.rl_keep_screen_on, "field 'mKeepScreenOnView'", RelativeLayout.class);
        fragment.mTvPoison = Utils.findRequiredViewAsType(source, R.id.tv_poison, "field 'mTvPoison'", TextView.class);
        fragment.mTvProtectLevel = Utils.findRequiredViewAsType(source, R.id.tv_protect_level, "field 'mTvProtectLevel'", TextView.class);
        fragment.controlContainer = Utils.findRequiredView(source, R.id.discern_control_container, "field 'controlContainer'");
        view = Utils.findRequiredView(source, R.id.changeCamera, "field 'changeCamera' and method 'changeCamera'");
        fragment.changeCamera = view;
        changeCameraTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.changeCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.instructions_for_use, "field 'instructions' and method 'onClickInstructions'");
        fragment.instructions = view;
        instructionsTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onClickInstructions();
            }
        });
        fragment.responseViewPager = Utils.findRequiredViewAsType(source, R.id.response_viewpager, "field 'responseViewPager'", ViewPager.class);
        fragment.indicatorView = Utils.findRequiredViewAsType(source, R.id.dis_indiscator, "field 'indicatorView'", IndicatorView.class);
        fragment.action1 = Utils.findRequiredViewAsType(source, R.id.action_1, "field 'action1'", TextView.class);
        fragment.action2 = Utils.findRequiredViewAsType(source, R.id.action_2, "field 'action2'", TextView.class);
        fragment.action3 = Utils.findRequiredViewAsType(source, R.id.action_3, "field 'action3'", TextView.class);
        // The FrameLayout cast applies only to the fragment field; action3Target keeps the same
        // object as a View for unbind().
        view = Utils.findRequiredView(source, R.id.action_layout_3, "field 'actionLayout3' and method 'onClickAction3'");
        fragment.actionLayout3 = Utils.castView(view, R.id.action_layout_3, "field 'actionLayout3'", FrameLayout.class);
        action3Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onClickAction3();
            }
        });
        fragment.actionImage1 = Utils.findRequiredViewAsType(source, R.id.action_image_1, "field 'actionImage1'", AppCompatImageView.class);
        fragment.actionImage2 = Utils.findRequiredViewAsType(source, R.id.action_image_2, "field 'actionImage2'", AppCompatImageView.class);
        fragment.actionImage3 = Utils.findRequiredViewAsType(source, R.id.action_image_3, "field 'actionImage3'", AppCompatImageView.class);
        fragment.zoomSeekbar = Utils.findRequiredViewAsType(source, R.id.zoom_seekbar, "field 'zoomSeekbar'", SeekBar.class);
        fragment.changeCameraHint = Utils.findRequiredViewAsType(source, R.id.changeCamera_hint, "field 'changeCameraHint'", TextView.class);
        fragment.discernControlContainerWrapper = Utils.findRequiredViewAsType(source, R.id.discern_control_container_wrapper, "field 'discernControlContainerWrapper'", LinearLayout.class);
        fragment.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag1'", TextView.class);
        fragment.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag2'", TextView.class);
        fragment.backImage = Utils.findRequiredViewAsType(source, R.id.discern_result_background, "field 'backImage'", AppCompatImageView.class);
        fragment.resultImage = Utils.findRequiredViewAsType(source, R.id.discern_result_image, "field 'resultImage'", AppCompatImageView.class);
        // action_layout_1 is bound only for its click method, so the fragment holds no reference
        // to it; action1Target is the only handle through which unbind() can reach its listener.
        view = Utils.findRequiredView(source, R.id.action_layout_1, "method 'onClickAction1'");
        action1Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onClickAction1();
            }
        });
        // Like action_layout_1, this view serves only as a click source and has no fragment field.
        view = Utils.findRequiredView(source, R.id.action_layout_2, "method 'onClickAction2'");
        action2Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onClickAction2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscernFragmentV4 fragment = this.fragment;
        // A second call, or a call on a binding already cleared, ends here with the exception
        // instead of touching views again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before any other work, so an unbind() call that re-enters from a
        // view callback below also hits the check above.
        this.fragment = null;

        // Nulling each field stops the fragment from holding the old view tree after its view is
        // destroyed. From here on, fragment code that reads any of these fields sees null until a
        // new binding is made.
        fragment.mCameraView = null;
        fragment.mTakePic = null;
        fragment.mBackView = null;
        fragment.mLoadingView = null;
        fragment.mStepView = null;
        fragment.mGallery = null;
        fragment.mHistory = null;
        fragment.mResponseContainer = null;
        fragment.mResponseImage = null;
        fragment.mResponseConfidenceView = null;
        fragment.mTvGenus = null;
        fragment.mTvShortDes = null;
        fragment.mTvName = null;
        fragment.mTvAlias = null;
        fragment.mTvLatin = null;
        fragment.mIvZan = null;
        fragment.mFlashModeImageView = null;
        fragment.mFlashModeLayout = null;
        fragment.mClose = null;
        fragment.mKeepScreenOnView = null;
        fragment.mTvPoison = null;
        fragment.mTvProtectLevel = null;
        fragment.controlContainer = null;
        fragment.changeCamera = null;
        fragment.instructions = null;
        fragment.responseViewPager = null;
        fragment.indicatorView = null;
        fragment.action1 = null;
        fragment.action2 = null;
        fragment.action3 = null;
        fragment.actionLayout3 = null;
        fragment.actionImage1 = null;
        fragment.actionImage2 = null;
        fragment.actionImage3 = null;
        fragment.zoomSeekbar = null;
        fragment.changeCameraHint = null;
        fragment.discernControlContainerWrapper = null;
        fragment.tag1 = null;
        fragment.tag2 = null;
        fragment.backImage = null;
        fragment.resultImage = null;

        // Removing the listeners cuts the link from each view back to the fragment, which nulling
        // this.fragment alone does not cut. Every target is non-null at this point, because the
        // constructor either set all of them or threw.
        this.takePicTarget.setOnClickListener(null);
        this.takePicTarget = null;
        this.backViewTarget.setOnClickListener(null);
        this.backViewTarget = null;
        this.galleryTarget.setOnClickListener(null);
        this.galleryTarget = null;
        this.historyTarget.setOnClickListener(null);
        this.historyTarget = null;
        this.zanTarget.setOnClickListener(null);
        this.zanTarget = null;
        this.flashModeTarget.setOnClickListener(null);
        this.flashModeTarget = null;
        this.closeTarget.setOnClickListener(null);
        this.closeTarget = null;
        this.changeCameraTarget.setOnClickListener(null);
        this.changeCameraTarget = null;
        this.instructionsTarget.setOnClickListener(null);
        this.instructionsTarget = null;
        this.action3Target.setOnClickListener(null);
        this.action3Target = null;
        this.action1Target.setOnClickListener(null);
        this.action1Target = null;
        this.action2Target.setOnClickListener(null);
        this.action2Target = null;
    }
}
