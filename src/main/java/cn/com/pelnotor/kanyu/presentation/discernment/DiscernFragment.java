/*
 * Runs the camera recognition screen and is the view side of DiscernContract: a SimpleCamera
 * preview with flash, zoom buttons, a zoom seekbar and a shutter feeds captured bitmaps to the
 * presenter. The presenter answers through the view callbacks (showTip, showProgress, showFlowers,
 * showMessage, showEmpty), and these switch the layout between camera mode and a scrolling result
 * list. Several fields tie those callbacks and the animation listeners together: isTitleShown,
 * isMaskShown, isAnimating, scrollOffset, photoPath, recordId and the three capture bitmaps.
 * setPresenter must run before the view is created after a state restore, or the activity is
 * finished. isDestroyed, set in onDestroy, stops late animation and handler callbacks from
 * touching views.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.events.ResponseAdapterImagePositionEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.chooseimage.ChooseImageActivityV2;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.personal.PersonalFragment;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.update.UuidUtil;

import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import common.utils.LogUtil;

import compat.http.InvocationError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;
import zenvavik.bean.post.Select;

/**
 * Holds no recognition logic of its own. Every user action is forwarded to the presenter, and the
 * UI changes only when the presenter calls back one of the view methods.
 */
@Deprecated
public class DiscernFragment extends BaseFragment implements DiscernContract.View {
    /**
     * Parallel to flashModeIcons: the same flashModeIndex selects both the camera mode string and
     * its icon, so the two arrays must keep the same order and length (off, on, auto).
     */
    final static private String[] flashModeNames = new String[]{
            Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_AUTO
    };

    final static private int[] flashModeIcons = new int[]{
            R.drawable.flash_mode_off,
            R.drawable.flash_mode_on,
            R.drawable.flash_mode_auto,
    };

    /**
     * Durations are in milliseconds. The short one is used for title and bottom slides and for
     * showing the mask; the long one is used for hiding the mask, the list fade and slide, and the
     * picture return.
     */
    private final static int shortAnimDuration = 300;
    private final static int longAnimDuration = 500;

    /**
     * ButterKnife binds all of these views in onCreateView and unbinds them in onDestroy, so they
     * are only usable between those two calls.
     */
    @BindView(R.id.gallery)
    View gallery;
    @BindView(R.id.take_pic)
    View takePic;
    @BindView(R.id.history)
    View mHistory;
    @BindView(R.id.croppedImage)
    ImageView croppedImageView;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.showStep)
    TextView mStepView;
    @BindView(R.id.lis_pic)
    ImageView mSharePic;
    @BindView(R.id.lis_mainTextView)
    TextView mShareContentTextView;
    @BindView(R.id.invisibleView)
    View mShareHelperView;
    @BindView(R.id.fd_backView)
    View backView;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.menu_personal)
    View mMenuView;
    @BindView(R.id.notification_container)
    FrameLayout mNotificationView;
    @BindView(R.id.fd_cameraConsolePanel)
    View mCameraConsoleView;
    @BindView(R.id.fd_cameraPictureContainer)
    View mPictureContainer;
    @BindView(R.id.fd_loadingView)
    View loadingView;
    @BindView(R.id.fd_blurImageView)
    ImageView mBlurImageView;
    @BindView(R.id.fd_cropImageView)
    ImageView mCropImageView;
    @BindView(R.id.fd_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fd_bottomCenterContainer)
    View mBottomContainer;
    @BindView(R.id.fd_bottomMaskView)
    View mBottomMaskView;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.flashMode)
    ImageView mFlashModeImageView;
    /**
     * Several places null-check this field because delayed handler runnables can run after the
     * views have been unbound.
     */
    @BindView(R.id.simpleCamera)
    SimpleCamera mCameraView;
    @BindView(R.id.titleContainer)
    View mTitleView;

    private static final String TAG = DiscernFragment.class.getSimpleName();
    /**
     * Evaluated once at class load. The list must scroll this many pixels past scrollPadding
     * before the dark mask fades in.
     */
    private static final int scrollThreshold = DensityUtils.dp2px(20);

    private Unbinder unbinder;
    private PersonalFragment personalFragment;
    private ObjectAnimator showMaskAnimator;
    private ObjectAnimator hideMaskAnimator;
    private Animation notificationInAnim;
    private Animation notificationOutAnim;

    /**
     * Created with radius 50 in onCreateView; its context is cleared and the field nulled in
     * onDestroy.
     */
    BlurTransformation blurTransformation;
    /**
     * Screen metrics are read in onCreateView and drive the picture container height, the hint
     * margin and pictureOffset.
     */
    int screenWidth;
    int screenHeight;
    int statusBarHeight;

    /**
     * Kept in step with the slide animations so the scroll listener starts a show or hide only
     * when the state actually changes, not on every scroll event.
     */
    private boolean isTitleShown = true;
    /**
     * False only while slideInRecyclerView's animation runs; restoreCameraView returns early in
     * that window so camera mode cannot be restored mid-slide.
     */
    private boolean isAnimating = true;
    /**
     * Running sum of the list's scroll dy values, reset to 0 by showEmpty and showFlowers, and
     * compared against scrollThreshold + scrollPadding.
     */
    private int scrollOffset = 0;
    private boolean isMaskShown = false;
    /**
     * Computed in onCreateView and never negative. showFlowers scrolls the list by this amount
     * before the slide-in begins.
     */
    private int scrollPadding = 0;

    /**
     * 是否销毁
     */
    private boolean isDestroyed = false;
    /**
     * 是否正在拖动Seekbar
     */
    private boolean isSeekTracking;

    /**
     * 照片所在路径
     */
    private String photoPath;

    /**
     * Starts at 0 (off). It is advanced and stored to DataCenter in changeSplashMode; the reads in
     * setupCamera and onCreateView apply a modulo, so any stored value maps back into the arrays.
     */
    private int flashModeIndex;

    /**
     * Set from indexes 0, 1 and 2 of the takePicture result. They are recycled and nulled by
     * recycleBitmaps, so null means no live capture.
     */
    private Bitmap rawBitmap;
    private Bitmap croppedBitmap;
    private Bitmap shareBitmap;
    /**
     * Distance the picture container slides up in result mode, computed in onCreateView as a sixth
     * of the screen height minus the title bar height.
     */
    private int pictureOffset;
    /**
     * Set only through showError; null clears it. It is parsed as a long by the retry listener and
     * passed to sharing.
     */
    private String recordId;
    private String flowerName;

    private String shareUrl;
    /**
     * The same list instance is handed to DiscernAdapter, so clearing and refilling it in
     * showFlowers changes the adapter's data directly.
     */
    private List<FlowerInfo> flowers;
    private DiscernAdapter adapter;
    /**
     * The camera view is revealed this long after creation; showPhotoPath waits 50 ms longer so
     * its hide lands after that reveal.
     */
    private static final int uiDelayMs = 1000;
    private DiscernContract.Presenter presenter;

    /**
     * Clears the flag first so the scroll listener does not request the fade again. It cancels a
     * running show so the two alpha animators do not fight, and builds the hide animator once and
     * reuses it. The mask goes GONE only when the animation ends and the fragment is still alive.
     */
    private void fadeOutMask() {
        isMaskShown = false;
        if (showMaskAnimator != null && showMaskAnimator.isRunning()) {
            showMaskAnimator.cancel();
        }

        if (null == hideMaskAnimator) {
            hideMaskAnimator = ObjectAnimator.ofFloat(mViewMask, "alpha", 0.8f, 0.0f);
            hideMaskAnimator.setDuration(longAnimDuration);
            hideMaskAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isDestroyed) {
                        return;
                    }
                    mViewMask.setVisibility(View.GONE);
                }
            });
        }
        hideMaskAnimator.start();
    }

    private void hideRecyclerView() {
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Forces the list visible so the fade is seen even if it was hidden. It ends INVISIBLE rather
     * than GONE, so the list keeps its layout height for the next slide-in.
     */
    private void fadeOutRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1.0f, 0.0f);
        fadeOut.setDuration(longAnimDuration);
        fadeOut.start();
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isDestroyed) {
                    return;
                }
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Moves the title up by its own height, and the bottom container and bottom mask down by the
     * container's height, so the mask moves exactly with the container. Heights are read when
     * called, so an unlaid view moves by 0.
     */
    private void hideTitleAndBottom() {
        isTitleShown = false;
        ObjectAnimator offsetTitle = ObjectAnimator.ofFloat(mTitleView,
                "translationY",
                0, -mTitleView.getHeight());

        ObjectAnimator offsetBottomGroup = ObjectAnimator.ofFloat(mBottomContainer,
                "translationY",
                0, mBottomContainer.getHeight());

        ObjectAnimator offsetBottomMask = ObjectAnimator.ofFloat(mBottomMaskView,
                "translationY",
                0, mBottomContainer.getHeight());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(offsetTitle, offsetBottomGroup, offsetBottomMask);
        set.setDuration(shortAnimDuration).start();

    }


    /**
     * The banner starts hidden and opens the notification center on click. The out-animation hides
     * it again on end, with a null check because the view may already be unbound.
     */
    private void initNotification() {
        mNotificationView.setVisibility(View.INVISIBLE);
        mNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationCenterActivity.start(getContext());
            }
        });
        notificationInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.notification_in);
        notificationOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.notification_out);
        notificationOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNotificationView != null) {
                    mNotificationView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Looks for an existing fragment in the menu container first, so a fragment manager that
     * already holds one after recreation does not get a second copy.
     */
    private void addPersonalFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        personalFragment = (PersonalFragment) fragmentManager.findFragmentById(R.id.menu_personal);
        if (personalFragment == null) {
            personalFragment = PersonalFragment.newInstance();
            fragmentManager.r().g(R.id.menu_personal, personalFragment).r();
        }
    }

    public static DiscernFragment newInstance() {
        return new DiscernFragment();
    }

    /**
     * Recycling and nulling together make the later null checks reliable: retry falls back to
     * photoPath and sharing falls back to the app message once these are gone.
     */
    private void recycleBitmaps() {
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        if (rawBitmap != null) {
            rawBitmap.recycle();
            rawBitmap = null;
        }
    }

    /**
     * Reverses showPictureAnimation by sliding the container from -pictureOffset back to 0 while
     * fading out the bottom mask. The set's 500 ms duration is applied to both children, replacing
     * the 250 ms set on the slide. The crop image fades on its own 250 ms animator.
     */
    private void hidePictureContainer() {
        ObjectAnimator pictureSlideInAnim = ObjectAnimator.ofFloat(mPictureContainer,
                "translationY",
                -pictureOffset, 0);

        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(mBottomMaskView, "alpha", 1.0f, 0.0f);
        pictureSlideInAnim.setDuration(250);

        AnimatorSet set = new AnimatorSet();
        if (mCropImageView.getVisibility() == View.VISIBLE) {
            mCropImageView.animate()
                    .alpha(0.0f)
                    .setDuration(250)
                    .start();
        }
        set.playTogether(pictureSlideInAnim, fadeOutAnim);
        set.setDuration(longAnimDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.d(TAG, "onAnimationEnd mIsDestory = " + isDestroyed);
                if (isDestroyed) {
                    return;
                }
                mCropImageView.setVisibility(View.GONE);
                mBottomMaskView.setVisibility(View.INVISIBLE);

                mCameraConsoleView.setAlpha(0.0f);
                mCameraConsoleView.setVisibility(View.VISIBLE);
                mCameraView.setMaskViewVisibility(View.VISIBLE);
                mCameraConsoleView.animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .start();
            }
        });
        set.start();
    }

    /**
     * Sizes the preview container as screen width times the stored camera ratio, for example 1080
     * * 1.333 = 1440 px. It updates the same params object again once the real preview size is
     * known.
     */
    private void setupCamera() {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPictureContainer.getLayoutParams();
        layoutParams.height = (int) (screenWidth * DataCenter.getInstance().getCameraRatio());

        mCameraView.setTargetSize(500, 500);

        mCameraView.setCameraSizeListener(new SimpleCamera.OnCameraSizeListener() {
            @Override
            public void onPreviewSize(int w, int h) {
                DataCenter.getInstance().setCameraSize(w, h);
                layoutParams.height = (int) (screenWidth * DataCenter.getInstance().getCameraRatio());
            }

            @Override
            public void onPictureSize(int w, int h) {
            }
        });

        mCameraView.setPictureQuality(4);
        mCameraView.setFlashMode(flashModeNames[flashModeIndex % flashModeNames.length]);
        mCameraView.setZoomingListener(new SimpleCamera.OnCameraZoomingListener() {
            // The camera pushes zoom to the seekbar only while the user is not dragging, and the
            // seekbar pushes zoom to the camera only while dragging, so the two never feed each
            // other.
            @Override
            public void onZoomChanged(int progress) {
                if (!isSeekTracking) {
                    mSeekBar.setProgress(progress);
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isSeekTracking) {
                    mCameraView.setZoom(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekTracking = false;
            }
        });
    }

    /**
     * Shows a custom layout centred 50 dp above the middle of the screen, then cancels it after
     * 900 ms for a shorter display than the standard toast lengths.
     */
    private void showToast() {
        final Toast toast = new Toast(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, -DensityUtils.dp2px(getContext(), 50));
        toast.show();
        //自定义时常
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 900);
    }

    /**
     * Mirrors fadeOutMask. The mask must be made visible before its alpha rises from 0 to 0.8, or
     * the animation would not be seen.
     */
    private void showMaskView() {
        isMaskShown = true;
        if (hideMaskAnimator != null && hideMaskAnimator.isRunning()) {
            hideMaskAnimator.cancel();
        }

        mViewMask.setVisibility(View.VISIBLE);
        if (null == showMaskAnimator) {
            showMaskAnimator = ObjectAnimator.ofFloat(mViewMask, "alpha", 0.0f, 0.8f);
            showMaskAnimator.setDuration(shortAnimDuration);
        }
        showMaskAnimator.start();
    }

    /**
     * Resets alpha because fadeOutRecyclerView may have left it at 0, then slides the list up from
     * its own height. isAnimating blocks restoreCameraView until the animation ends or is
     * cancelled. 100 ms after the end, onRawBitmapShown receives whatever rawBitmap holds at that
     * time.
     */
    private void slideInRecyclerView() {
        isAnimating = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAlpha(1.0f);

        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(mRecyclerView,
                "translationY",
                mRecyclerView.getHeight(), 0);
        slideAnim.setDuration(longAnimDuration);
        slideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isDestroyed) {
                    return;
                }
                isAnimating = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRawBitmapShown(rawBitmap);
                    }
                }, 100);
            }
        });
        slideAnim.start();

    }

    private void showTitleAndBottom() {
        isTitleShown = true;
        ObjectAnimator slideTitleAnim = ObjectAnimator.ofFloat(mTitleView, "translationY", -mTitleView.getHeight(), 0.0f);
        ObjectAnimator slideBottomGroupAnim = ObjectAnimator.ofFloat(mBottomContainer, "translationY", mBottomContainer.getHeight(), 0);
        ObjectAnimator slideBottomMaskAnim = ObjectAnimator.ofFloat(mBottomMaskView, "translationY", mBottomContainer.getHeight(), 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideTitleAnim, slideBottomGroupAnim, slideBottomMaskAnim);
        set.setDuration(shortAnimDuration).start();
    }

    /**
     * Returns to camera mode in a fixed order: notify the presenter, restart the preview, reset
     * the UI through showEmpty, then clear recordId with showError(null). It is reached from the
     * back button, the home item, close and the OK item.
     */
    private void restoreCameraView() {

        if (!isAnimating) {
            return;
        }

        presenter.onViewReady();
        if (mCameraView != null) {
            mCameraView.restartPreview();
        }

        showEmpty();
        showError(null);
    }

    /**
     * Hides the camera controls, then after a 200 ms delay slides the picture up by pictureOffset
     * while fading in the bottom mask over 300 ms.
     */
    private void showPictureAnimation() {
        mCameraView.setMaskViewVisibility(View.GONE);
        mCameraConsoleView.setVisibility(View.GONE);
        mBottomMaskView.setVisibility(View.VISIBLE);

        ObjectAnimator pictureSlideInAnim = ObjectAnimator.ofFloat(mPictureContainer,
                "translationY",
                0, -pictureOffset);

        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(mBottomMaskView, "alpha", 0.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();//合成一个动画集
        set.setStartDelay(200);
        set.playTogether(pictureSlideInAnim, fadeInAnim);
        set.setDuration(shortAnimDuration);
        set.start();
    }

    /**
     * While the camera view is still unbound, the hide is posted after uiDelayMs + 50 so it runs
     * after onCreateView's delayed reveal. The path is stored for sharing and retry before the
     * image is loaded into the crop view.
     */
    @Override
    public void showPhotoPath(String photoPath) {
        if (null == mCameraView) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mCameraView) {
                        mCameraView.setVisibility(View.GONE);
                    }
                }
            }, uiDelayMs + 50);
        } else {
            mCameraView.setVisibility(View.GONE);
        }
        hideRecyclerView();
        this.photoPath = photoPath;
        mCropImageView.setVisibility(View.VISIBLE);
        mCropImageView.setAlpha(1.0f);

        NbzGlide.with(this).load(photoPath).into(mCropImageView);

        onPhotoPathShown(photoPath);
    }

    /**
     * Only records the id that retry and share use; passing null clears it.
     */
    @Override
    public void showError(String recordId) {
        this.recordId = recordId;
    }


    @Override
    public void showEmpty() {
        // Skipped when the fragment is not resumed, so presenter callbacks that arrive in the
        // background leave the UI as it was.
        if (!isResumed()) {
            return;
        }
        takePic.setVisibility(View.VISIBLE);
        mCameraView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        gallery.setEnabled(true);
        mHistory.setEnabled(true);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(MainApplication.getInstance().getString(R.string.take_photo_hint));
        croppedImageView.setImageBitmap(null);
        croppedImageView.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.GONE);

        // A hidden camera console means result mode is showing, so only then are the title, mask,
        // picture container and list animated back.
        if (mCameraConsoleView.getVisibility() != View.VISIBLE) {
            if (!isTitleShown) {
                showTitleAndBottom();
            }
            if (isMaskShown) {
                fadeOutMask();
            }
            hidePictureContainer();
            fadeOutRecyclerView();
        }
        // Runs after the animations are started, so the next capture starts with no bitmaps, no
        // path and a zero scroll offset.
        recycleBitmaps();
        photoPath = null;
        scrollOffset = 0;
    }

    @Override
    public void showResult(String result, String url) {
    }

    /**
     * Shows the progress text with the back button and hides the shutter, while leaving gallery
     * and history enabled, unlike showTip.
     */
    @Override
    public void showProgress(String debugMsg, int level) {
        if (!isResumed()) {
            return;
        }
        backView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(debugMsg);
        loadingView.setVisibility(View.GONE);
        gallery.setEnabled(true);
        mHistory.setEnabled(true);
        takePic.setVisibility(View.GONE);
    }

    /**
     * The string "success" switches the adapter to its result state. The publish-fail string
     * resets it to the initial state, and other messages are only toasted. The item count is one
     * more than the flowers, for example 3 flowers give 4 items.
     */
    @Override
    public void showMessage(String msg) {
        if (TextUtils.equals(msg, "success")) {
            adapter.setStateResult();
            adapter.updateItemCount(flowers.size() + 1);
        } else {
            ToastUtils.show(msg);
            if (msg.equals(MainApplication.getInstance().getString(R.string.discern_publish_fail))) {
                adapter.setStateInitial();
                adapter.updateItemCount(flowers.size() + 1);
            }
        }
    }

    /**
     * Uses reflection on DrawerLayout's private mLeftDragger and its mEdgeSize to enlarge the
     * left-edge touch zone to at least 15% of the screen width, for example 162 px on a 1080 px
     * screen. Any exception, such as a missing field, leaves the default edge unchanged.
     */
    public void widenDrawerEdge() {
        try {
            Field mLeftDraggerField = mDrawerLayout.getClass().getDeclaredField("mLeftDragger");
            mLeftDraggerField.setAccessible(true);
            ViewDragHelper mLeftDragger = (ViewDragHelper) mLeftDraggerField.get(mDrawerLayout);

            Field mEdgeSizeField = mLeftDragger.getClass().getDeclaredField("mEdgeSize");
            mEdgeSizeField.setAccessible(true);
            int edge = mEdgeSizeField.getInt(mLeftDragger);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mEdgeSizeField.setInt(mLeftDragger, Math.max(edge, (int) (dm.widthPixels * 0.15)));
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void setPresenter(DiscernContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the first argument is kept, and it becomes the flower name inserted into the share
     * message.
     */
    @Override
    public void showScore(String score, Double probability) {
        this.flowerName = score;
    }

    /**
     * Cycles off, on, auto and back, for example index 2 gives (2 + 1) % 3 = 0. It applies the
     * mode, swaps the icon and stores the index in DataCenter.
     */
    @OnClick(R.id.flashMode)
    void changeSplashMode() {
        flashModeIndex = (flashModeIndex + 1) % flashModeNames.length;
        mCameraView.setFlashMode(flashModeNames[flashModeIndex]);
        mFlashModeImageView.setImageResource(flashModeIcons[flashModeIndex]);
        DataCenter.getInstance().setFlashModeIndex(flashModeIndex);
    }

    /**
     * Back handling has three steps: the first branch checks the drawer's menu view; otherwise, if
     * the result list or back button is visible, camera mode is restored; only from plain camera
     * mode is the activity finished.
     */
    @Override
    public void close() {
        if (mDrawerLayout.D(mMenuView)) {
            mDrawerLayout.f(mMenuView);
        } else if (mRecyclerView.getVisibility() == View.VISIBLE || backView.getVisibility() == View.VISIBLE) {
            restoreCameraView();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showStep(int isKnow) {
        ChooseImageActivityV2.start(getActivity(), isKnow, ChooseImageActivityV2.MODE_TYPE.SINGLE);
    }

    @Override
    public void showLabel(String label) {
        this.shareUrl = label;
    }

    /**
     * Starts through the activity, so the result arrives at the activity. If no app resolves the
     * intent, the message goes through showMessage and is therefore toasted.
     */
    @Override
    public void startIntentForResult(Intent intent, int result_crop_photo) {
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, result_crop_photo);
        } else {
            showMessage(MainApplication.getInstance().getString(R.string.discern_can_not_open_photo_shear_plate));
        }
    }

    @Override
    public void hideLoading() {
        startActivity(new Intent(getContext(), HistoryActivity.class));
    }

    /**
     * A visible shutter means camera mode was already restored, so a late result is dropped. The
     * OK listener uses the flowers parameter, not the field, to look up the selected name, and
     * restores camera mode 100 ms after posting the selection and showing the toast.
     */
    @Override
    public void showFlowers(List<FlowerInfo> flowers, Long flowerId, String flowerName) {
        if (isDestroyed)
            return;
        if (takePic.getVisibility() == View.VISIBLE)
            return;

        this.flowers.clear();
        this.flowers.addAll(flowers);
        adapter.clearFlowers();
        adapter.setStateInitial();
        adapter.setOkListener(new DiscernAdapter.OnClickOkItem() {
            @Override
            public void onOkClick(int position) {
                presenter.postSelect(new Select(flowerId, flowers.get(position).getName()));
                showToast();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restoreCameraView();
                    }
                }, 100);
            }
        });

        // scrollOffset is reset to 0 inside this call, and then the list is scrolled by
        // scrollPadding. The scroll listener recognises that first dy, equal to scrollPadding, and
        // skips the title toggling for it.
        mRecyclerView.G1(scrollOffset = 0);
        mRecyclerView.scrollBy(0, scrollPadding);

        showPictureAnimation();
        slideInRecyclerView();

        loadingView.setVisibility(View.GONE);
        gallery.setEnabled(true);
        mHistory.setEnabled(true);
        takePic.setVisibility(View.GONE);
        mStepView.setVisibility(View.GONE);
    }

    @Override
    public void showTip(String tip) {
        if (isDestroyed) {
            return;
        }

        // The find-a-view tip, sent by onTakePicClick, shows the spinner; any other tip shows the
        // back button instead. In both cases gallery and history stay disabled until another
        // callback enables them.
        if (tip.equals(MainApplication.getInstance().getString(R.string.find_a_view))) {
            loadingView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }

        gallery.setEnabled(false);
        mHistory.setEnabled(false);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(tip);
        takePic.setVisibility(View.GONE);
    }

    @Override
    public void showName(String name) {

    }

    @Override
    public void showCandidates(List<DetectResult> results, Long recordId) {

    }

    @Override
    public void showBitmap(Bitmap dst) {

    }

    @Override
    public void showCroppedImages(Uri originUri, Uri edgeUri) {
    }

    /**
     * All activity results go to the presenter, including the ones started through
     * startIntentForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Moves the chosen sample picture to the front of that flower's list, for example
     * imagePosition 3 goes to index 0 and indexes 0 to 2 shift to 1 to 3. The item count passed is
     * adapterPosition + 1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAdapterImageChanged(ResponseAdapterImagePositionEvent event) {
        FlowerInfo flowerInfo = flowers.get(event.adapterPosition);
        PictureInfo pictureInfo = flowerInfo.getSamplePicUrls().remove(event.imagePosition);
        // 更新Flower图中的位置
        flowerInfo.getSamplePicUrls().add(0, pictureInfo);

        adapter.updateItemCount(event.adapterPosition + 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setPageName("拍照页");
        // After a restore, the presenter must already be set; otherwise there is nothing to
        // restore into, so the activity is finished and no view is returned.
        if (savedInstanceState != null) {
            if (presenter == null) {
                getActivity().finish();
                return null;
            }
            presenter.onRestoreState(savedInstanceState);
        }

        // Registered before the views exist, so the adapter image event can arrive at any time;
        // onDestroy unregisters only if registration happened.
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.fragment_discern, container, false);

        unbinder = ButterKnife.bind(this, view);

        flowers = new ArrayList<>();
        adapter = new DiscernAdapter(this.flowers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.v(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Toggles the title only on clear movement beyond 5 px either way, so small jitter
                // is ignored.
                if (scrollPadding == dy) {
                    // the first dy value is scrollPadding, just ignore
                } else {
                    if (dy < -5) {
                        if (!isTitleShown) {
                            // 标题和底部菜单动画
                            showTitleAndBottom();
                        }
                    } else if (dy > 5) {
                        if (isTitleShown) {
                            hideTitleAndBottom();
                        }
                    }
                }

                // With 60 px for 20 dp and a scrollPadding of 100, the mask appears once the
                // offset passes 160 and fades when it falls back to 160 or less.
                scrollOffset += dy;
                if (scrollOffset > scrollThreshold + scrollPadding && !isMaskShown) {
                    showMaskView();
                } else if (scrollOffset <= scrollThreshold + scrollPadding && isMaskShown) {
                    fadeOutMask();
                }
            }
        });

        // Retry prefers the camera's cropped bitmap and falls back to the gallery photo path; with
        // neither, nothing is sent.
        adapter.setRetryListener(new DiscernAdapter.OnBottomItemClickListener() {
            @Override
            public void onClick2() {
                if (croppedBitmap != null)
                    presenter.onCapture(croppedBitmap, Long.parseLong(recordId));
                else if (!TextUtils.isEmpty(photoPath)) {
                    presenter.onImageSaved(photoPath, Long.parseLong(recordId));
                }
            }
        });

        adapter.setHomeListener(new DiscernAdapter.OnBottomItemClickListener() {

            @Override
            public void onClick2() {
                restoreCameraView();
            }
        });

        // 计算显示屏的尺寸
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        statusBarHeight = SystemUtils.getStatusBarHeight();

        // 计算提示文字的位置，正方形区域高度+1/6屏幕高度
        int squareHeight = screenWidth * 2 / 3;
        // For example a 1080 x 1920 screen gives squareHeight 720 and diff 320, so the hint sits
        // 1040 px from the top.
        int diff = screenHeight / 6;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStepView.getLayoutParams();
        params.topMargin = squareHeight + diff;

        // For example with diff 320 and a 144 px title bar, the picture slides up 176 px.
        pictureOffset = diff - getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        // 防止显示的item不足一屏幕时，scrollOffset的值不对
        // 最后一个item高度的 0.1 用来显示已裁减的部分
        int totalHidden = (int) (DensityUtils.getDimension(R.dimen.discern_response_place_holder_item_height)
                + DensityUtils.getDimension(R.dimen.discern_response_item_height) * 1.1f
                - (screenHeight - statusBarHeight - DensityUtils.getDimension(R.dimen.discern_bottom_height)));

        // For example a 600 px placeholder plus 440 px for 1.1 items is 1040 px, against 1660 px
        // of visible height, giving -620, which is clamped to 0. Padding only applies when the
        // items overflow the screen.
        scrollPadding = totalHidden;
        if (scrollPadding < 0) {
            scrollPadding = 0;
        }

        // 初始化相机
        setupCamera();
        // The modulo keeps the icon index in range for any stored value.
        mFlashModeImageView.setImageResource(flashModeIcons[flashModeIndex % flashModeIcons.length]);
        // 初始化模糊处理
        blurTransformation = new BlurTransformation(getActivity(), 50);

        // 初始化个人中心
        addPersonalFragment();

        // On success the personal drawer refreshes its user info if it exists; errors leave it
        // unchanged.
        RemoteModule.refreshUserDetail(new OnCacheUserDetailListener() {
            @Override
            public void onSuccess() {
                if (personalFragment != null) {
                    personalFragment.refreshUserInfo();
                }
            }

            @Override
            public void onError(InvocationError error) {

            }
        });
        // 加宽侧滑菜单左侧可出现抽屉距离屏幕的滑动距离
        widenDrawerEdge();

        // Reveals the preview one second after creation, with a null check in case the views were
        // unbound before the runnable fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mCameraView) {
                    mCameraView.setVisibility(View.VISIBLE);
                }
            }
        }, uiDelayMs);
        return view;
    }

    /**
     * Releases the camera first, then sets isDestroyed so pending animation callbacks stop
     * touching views. Bitmaps, the blur context and the event bus are cleaned up before the views
     * are unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCameraView != null) {
            mCameraView.release();
        }
        isDestroyed = true;
        recycleBitmaps();

        if (blurTransformation != null) {
            blurTransformation.clearContext();
            blurTransformation = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != unbinder)
            unbinder.unbind();
    }

    /**
     * The gallery button only notifies the presenter; picking the image and cropping it come back
     * through showStep and startIntentForResult.
     */
    @OnClick(R.id.gallery)
    void onGalleryClick() {
        presenter.onRetake();
    }

    @OnClick(R.id.menu_checkNotificationTextView)
    void onInfoClick() {
    }

    /**
     * Clicking the drawer layout passes Gravity.START to the drawer; the lint suppression covers
     * that constant argument.
     */
    @OnClick(R.id.drawerlayout)
    @SuppressLint("WrongConstant")
    void onGropeActivity() {
        mDrawerLayout.K(Gravity.START);
    }

    /**
     * Zoom moves in steps of 10 from the camera's current zoom.
     */
    @OnClick(R.id.zoomIn)
    void zoomUp() {
        mCameraView.setZoom(mCameraView.getCurrentZoom() + 10);
    }

    @OnClick(R.id.zoomOut)
    void zoomDown() {
        mCameraView.setZoom(mCameraView.getCurrentZoom() - 10);
    }

    @OnClick(R.id.fd_backView)
    void onResponseCloseClick() {
        restoreCameraView();
    }

    /**
     * The presenter saves its state after the framework does, and onCreateView gives it back on
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Logs a share analytics event, then picks the image: the gallery photo decoded from file,
     * else the camera share bitmap, else the app share text with no image. The flower name comes
     * from showScore. The static share fields are set before the dialog opens, and shareId only
     * when a record exists.
     */
    @OnClick(R.id.lis_shareImageView)
    void onShareClicked() {
        HashMap<String, String> map = new HashMap<>();
        map.put("位置", "首页");
        MobclickAgent.onEvent(getContext(), "share", map);

        Bitmap bitmap = null;

        String shareMsg = "";
        if (!TextUtils.isEmpty(photoPath)) {
            shareMsg = String.format(Locale.CHINA, MainApplication.getInstance().getString(R.string.share_photo), flowerName);
            bitmap = BitmapFactory.decodeFile(photoPath);
        } else if (shareBitmap != null) {
            shareMsg = String.format(Locale.CHINA, MainApplication.getInstance().getString(R.string.share_photo), flowerName);
            bitmap = shareBitmap;
        } else {
            // 初始页面分享
            shareMsg = MainApplication.getInstance().getString(R.string.share_app);
        }

        SaveShareUtil.shareType = 7;
        if (!TextUtils.isEmpty(recordId)) {
            SaveShareUtil.shareId = Long.valueOf(recordId);
        }
        DialogUtils.showShareDialog(getActivity(),
                new ShareInfo(bitmap, recordId, shareUrl, shareMsg, LanguageUtil.buildQueryParams()));

    }

    /**
     * The find-a-view tip is shown before capture so the spinner appears and the other controls
     * are locked. Result slots are 0 raw, 1 cropped and 2 share; the share bitmap is displayed and
     * both the raw and share bitmaps go to recognition. A null result returns with the tip still
     * showing.
     */
    @OnClick(R.id.take_pic)
    void onTakePicClick() {

        if (mCameraView == null) {
            return;
        }
        showTip(MainApplication.getInstance().getString(R.string.find_a_view));
        mCameraView.takePicture(7, new SimpleCamera.BitmapCallback<Bitmap[]>() {
            @Override
            public void onResult(Bitmap[] result) {
                if (result == null) {
                    return;
                }
                rawBitmap = result[0];
                croppedBitmap = result[1];
                shareBitmap = result[2];
                presenter.onDisplayBitmap(shareBitmap, 2);
                UmOnEvent.logEvent("src_camera_picture_event");
                presenter.recognizeImage(rawBitmap, shareBitmap, null);
            }
        });
    }

    /**
     * Reached 100 ms after the result list finishes sliding in, with the current rawBitmap.
     */
    private void onRawBitmapShown(Bitmap bitmap) {

    }

    /**
     * Reached at the end of showPhotoPath with the stored gallery path.
     */
    private void onPhotoPathShown(@NonNull String photoPath) {

    }

    /**
     * EventBus delivers notification-center events here on the main thread while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)

    public void onEvent(NotificationCenterEvent event) {
    }
}
