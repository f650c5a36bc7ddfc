/*
 * Wires the views of a DiscernFragmentV5 layout into the fragment's fields and sends taps on
 * thirteen views to fragment methods. The constructor finds each view by id under the given root,
 * checks its type, assigns it, and for clickable views adds a debouncing listener and records the
 * view in a target field. unbind() undoes both steps: it nulls the fragment's view fields and then
 * removes and drops every stored listener. A binding can be unbound only once.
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
import cn.com.pelnotor.kanyu.widget.DetectionView;
import cn.com.pelnotor.kanyu.widget.IndicatorView;

import com.fenmenix.iflowercamera.SimpleCamera;

/**
 * An instance is tied to a single fragment and the view tree passed to its constructor.
 */
public class DiscernFragmentV5_ViewBinding implements Unbinder {
    /**
     * Serves as the bound/unbound flag: set in the constructor, set to null by the first unbind(),
     * and checked there to reject a second call.
     */
    private DiscernFragmentV5 fragment;
    /**
     * The target fields exist so unbind() can reach every view that got a listener, including
     * resultPromptTarget, cropTarget, action1Target and action2Target, which have no fragment
     * field.
     */
    private View takePicTarget;
    private View backViewTarget;
    private View galleryTarget;
    private View historyTarget;
    private View flashModeTarget;
    private View closeTarget;
    private View changeCameraTarget;
    private View instructionsTarget;
    private View action3Target;
    private View action1Target;
    private View resultPromptTarget;
    private View action2Target;
    private View cropTarget;

    @UiThread
    public DiscernFragmentV5_ViewBinding(DiscernFragmentV5 fragment, View source) {
        this.fragment = fragment;
        fragment.mCameraView = Utils.findRequiredViewAsType(source, R.id.simpleCamera, "field 'mCameraView'", SimpleCamera.class);
        // The untyped View serves as both the fragment field and the listener target.
        View view = Utils.findRequiredView(source, R.id.take_pic, "field 'mTakePic' and method 'onTackPicClick'");
        fragment.mTakePic = view;
        takePicTarget = view;
        // The debouncing listener drops a click that comes right after another one. The anonymous
        // class holds the constructor's fragment parameter, so it stays able to call the fragment
        // even after this.fragment is nulled, until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onTackPicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fd_backView, "field 'mBackView' and method 'onResponseCloseClick'");
        fragment.mBackView = view;
        backViewTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onResponseCloseClick();
            }
        });
        fragment.mLoadingView = Utils.findRequiredView(source, R.id.fd_loadingView, "field 'mLoadingView'");
        fragment.mStepView = Utils.findRequiredViewAsType(source, R.id.showStep, "field 'mStepView'", TextView.class);
        // The step text and its surrounding layout are bound separately, so the fragment can
        // change either one on its own.
        fragment.mStepViewLayout = Utils.findRequiredViewAsType(source, R.id.showStep_layout, "field 'mStepViewLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gallery, "field 'mGallery' and method 'onGalleryClick'");
        fragment.mGallery = view;
        galleryTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "field 'mHistory' and method 'goToHistory'");
        fragment.mHistory = view;
        historyTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.goToHistory();
            }
        });
        fragment.mResponseContainer = Utils.findRequiredView(source, R.id.responseInfoContainer, "field 'mResponseContainer'");
        fragment.mResponseImage = Utils.findRequiredView(source, R.id.discern_control_container_image, "field 'mResponseImage'");
        // Only the icon is stored here; taps are handled on discern_flashMode, bound next.
        fragment.mFlashModeImageView = Utils.findRequiredViewAsType(source, R.id.flashMode, "field 'mFlashModeImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.discern_flashMode, "field 'mFlashModeLayout' and method 'changeSplashMode'");
        fragment.mFlashModeLayout = view;
        flashModeTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.changeSplashMode();
            }
        });
        // castView checks for ImageView before the field is set, while the listener goes on the
        // uncast view.
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeActivity'");
        fragment.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        closeTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.closeActivity();
            }
        });
        fragment.mKeepScreenOnView = Utils.findRequiredViewAsType(source, R.id.rl_keep_screen_on, "field 'mKeepScreenOnView'", RelativeLayout.class);
        fragment.controlContainer = Utils.findRequiredView(source, R.id.discern_control_container, "field 'controlContainer'");
        view = Utils.findRequiredView(source, R.id.changeCamera, "field 'changeCamera' and method 'changeCamera'");
        fragment.changeCamera = view;
        changeCameraTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.changeCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.instructions_for_use, "field 'instructions' and method 'onClickInstructions'");
        fragment.instructions = view;
        instructionsTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClickInstructions();
            }
        });
        fragment.responseViewPager = Utils.findRequiredViewAsType(source, R.id.response_viewpager, "field 'responseViewPager'", ViewPager.class);
        fragment.indicatorView = Utils.findRequiredViewAsType(source, R.id.dis_indiscator, "field 'indicatorView'", IndicatorView.class);
        fragment.action1 = Utils.findRequiredViewAsType(source, R.id.action_1, "field 'action1'", TextView.class);
        fragment.action2 = Utils.findRequiredViewAsType(source, R.id.action_2, "field 'action2'", TextView.class);
        fragment.action3 = Utils.findRequiredViewAsType(source, R.id.action_3, "field 'action3'", TextView.class);
        // The FrameLayout cast is for the actionLayout3 field only; the listener and the target
        // field use the same object as a View.
        view = Utils.findRequiredView(source, R.id.action_layout_3, "field 'actionLayout3' and method 'onClickAction3'");
        fragment.actionLayout3 = Utils.castView(view, R.id.action_layout_3, "field 'actionLayout3'", FrameLayout.class);
        action3Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClickAction3();
            }
        });
        fragment.actionImage1 = Utils.findRequiredViewAsType(source, R.id.action_image_1, "field 'actionImage1'", AppCompatImageView.class);
        fragment.actionImage2 = Utils.findRequiredViewAsType(source, R.id.action_image_2, "field 'actionImage2'", AppCompatImageView.class);
        fragment.actionImage3 = Utils.findRequiredViewAsType(source, R.id.action_image_3, "field 'actionImage3'", AppCompatImageView.class);
        fragment.zoomSeekbar = Utils.findRequiredViewAsType(source, R.id.zoom_seekbar, "field 'zoomSeekbar'", SeekBar.class);
        fragment.changeCameraHint = Utils.findRequiredViewAsType(source, R.id.changeCamera_hint, "field 'changeCameraHint'", TextView.class);
        fragment.discernControlContainerWrapper = Utils.findRequiredViewAsType(source, R.id.discern_control_container_wrapper, "field 'discernControlContainerWrapper'", LinearLayout.class);
        // detectionView must be the DetectionView type from this app's widget package, or binding
        // throws.
        fragment.detectionView = Utils.findRequiredViewAsType(source, R.id.detectionView, "field 'detectionView'", DetectionView.class);
        fragment.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        // From here on, views are bound only for their click methods; none is stored on the
        // fragment, so the target field is their only reference.
        view = Utils.findRequiredView(source, R.id.action_layout_1, "method 'onClickAction1'");
        action1Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClickAction1();
            }
        });
        // result_prompt taps call toResultPrompt; unbind() removes this listener through
        // resultPromptTarget.
        view = Utils.findRequiredView(source, R.id.result_prompt, "method 'toResultPrompt'");
        resultPromptTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.toResultPrompt();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_layout_2, "method 'onClickAction2'");
        action2Target = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClickAction2();
            }
        });
        // crop_layout is the last view bound, so its lookup runs only after every earlier id has
        // been found.
        view = Utils.findRequiredView(source, R.id.crop_layout, "method 'onClickCrop'");
        cropTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClickCrop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscernFragmentV5 fragment = this.fragment;
        // Reached on a second unbind(), which makes calling it twice a hard error instead of a
        // silent no-op.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any nested call made while the cleanup below runs is rejected by
            // the check above.
            this.fragment = null;
            // Nulling the fields lets the old view tree be released while the fragment lives on;
            // any later access to these fields before rebinding gets null.
            fragment.mCameraView = null;
            fragment.mTakePic = null;
            fragment.mBackView = null;
            fragment.mLoadingView = null;
            fragment.mStepView = null;
            fragment.mStepViewLayout = null;
            fragment.mGallery = null;
            fragment.mHistory = null;
            fragment.mResponseContainer = null;
            fragment.mResponseImage = null;
            fragment.mFlashModeImageView = null;
            fragment.mFlashModeLayout = null;
            fragment.mClose = null;
            fragment.mKeepScreenOnView = null;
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
            fragment.detectionView = null;
            fragment.tipTv = null;
            // Each target is non-null here, since a binding exists only if the constructor
            // finished. Clearing each listener removes the view-to-fragment reference held by the
            // anonymous class.
            takePicTarget.setOnClickListener(null);
            takePicTarget = null;
            backViewTarget.setOnClickListener(null);
            backViewTarget = null;
            galleryTarget.setOnClickListener(null);
            galleryTarget = null;
            historyTarget.setOnClickListener(null);
            historyTarget = null;
            flashModeTarget.setOnClickListener(null);
            flashModeTarget = null;
            closeTarget.setOnClickListener(null);
            closeTarget = null;
            changeCameraTarget.setOnClickListener(null);
            changeCameraTarget = null;
            instructionsTarget.setOnClickListener(null);
            instructionsTarget = null;
            action3Target.setOnClickListener(null);
            action3Target = null;
            action1Target.setOnClickListener(null);
            action1Target = null;
            resultPromptTarget.setOnClickListener(null);
            resultPromptTarget = null;
            action2Target.setOnClickListener(null);
            action2Target = null;
            // This is the last listener removed, so after this line the binding holds no views and
            // no fragment.
            cropTarget.setOnClickListener(null);
            cropTarget = null;
        }
    }
}
