/*
 * Runs a camera screen that captures a photo, hands the bitmaps to a presenter for species
 * recognition, and shows the returned candidates with name, aliases, Latin name, family, genus,
 * toxicity, protection level and tags. The presenter drives the screen through the view callbacks:
 * showLoading and showTips while work is pending, then setPhotoPaths, setShareUrl, setUploadedPath
 * and setShareName to hand over data, then showResult or showEmpty. Candidates are kept in
 * flowerInfos with one extra placeholder entry at the end, and a ViewPager shows one page per
 * entry. selectedIndex tracks the page whose details fill the text views and whose entry the three
 * action buttons act on. onSaveInstanceState, onActivityResult and the click handlers call the
 * presenter without a null check, so setPresenter has to run before them.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.PermissionsActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.IndicatorView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import com.google.android.material.card.MaterialCardView;
import com.fenmenix.iflowercamera.RotateDetector;
import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import common.tool.PermissionsTools;

import glide.GlideApp;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;
import zenvavik.bean.nest.Tag;
import zenvavik.bean.post.Select;

/**
 * Fragment on the view side of DiscernContract; result state lives in the fields below and is
 * cleared again through resetCapture and showEmpty.
 */
public class DiscernFragmentV4 extends BaseFragment implements DiscernContract.View {
    /**
     * Takes no arguments; the presenter is attached afterwards through setPresenter.
     */
    public static DiscernFragmentV4 newInstance() {
        return new DiscernFragmentV4();
    }

    @BindView(R.id.simpleCamera)
    SimpleCamera mCameraView;

    @BindView(R.id.showStep)
    TextView mStepView;
    @BindView(R.id.discern_flashMode)
    View mFlashModeLayout;
    @BindView(R.id.flashMode)
    ImageView mFlashModeImageView;
    @BindView(R.id.history)
    View mHistory;
    @BindView(R.id.gallery)
    View mGallery;    //gallery on no recognize status
    @BindView(R.id.take_pic)
    View mTakePic;
    @BindView(R.id.fd_loadingView)
    View mLoadingView;
    @BindView(R.id.fd_backView)
    View mBackView;

    @BindView(R.id.responseInfoContainer)
    View mResponseContainer;
    @BindView(R.id.discern_control_container)
    View controlContainer;
    @BindView(R.id.discern_control_container_wrapper)
    LinearLayout discernControlContainerWrapper;

    @BindView(R.id.discern_control_container_image)
    View mResponseImage;
    @BindView(R.id.discern_result_background)
    AppCompatImageView backImage;
    @BindView(R.id.discern_result_image)
    AppCompatImageView resultImage;

    @BindView(R.id.responseConfidenceView)
    TextView mResponseConfidenceView;

    @BindView(R.id.dri_name)
    TextView mTvName;
    @BindView(R.id.dri_latin)
    TextView mTvLatin;
    @BindView(R.id.dri_alias)
    TextView mTvAlias;
    @BindView(R.id.dri_genus)
    TextView mTvGenus;
    @BindView(R.id.dri_short_des)
    TextView mTvShortDes;
    @BindView(R.id.tv_poison)
    TextView mTvPoison;
    @BindView(R.id.tv_protect_level)
    TextView mTvProtectLevel;

    @BindView(R.id.response_viewpager)
    ViewPager responseViewPager;
    @BindView(R.id.dis_indiscator)
    IndicatorView indicatorView;

    private ResponseImagePageAdapter responseAdapter;

    @BindView(R.id.changeCamera)
    View changeCamera;
    @BindView(R.id.instructions_for_use)
    View instructions;
    @BindView(R.id.rl_keep_screen_on)
    RelativeLayout mKeepScreenOnView;
    @BindView(R.id.changeCamera_hint)
    TextView changeCameraHint;

    @BindView(R.id.zoom_seekbar)
    SeekBar zoomSeekbar;

    @BindView(R.id.tag_1)
    TextView tag1;
    @BindView(R.id.tag_2)
    TextView tag2;

    @BindView(R.id.action_layout_3)
    FrameLayout actionLayout3;
    @BindView(R.id.action_1)
    TextView action1;
    @BindView(R.id.action_2)
    TextView action2;
    @BindView(R.id.action_3)
    TextView action3;
    @BindView(R.id.action_image_1)
    AppCompatImageView actionImage1;
    @BindView(R.id.action_image_2)
    AppCompatImageView actionImage2;
    @BindView(R.id.action_image_3)
    AppCompatImageView actionImage3;

    private Unbinder unbinder;

    /**
     * Flash settings in the order the flash button cycles through them, index-aligned with
     * FLASH_MODE_ICONS so that one flashModeIndex picks both the camera setting and its icon.
     */
    private static final String[] FLASH_MODE_NAMES = new String[]{
            Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_AUTO,
    };

    private static final int[] FLASH_MODE_ICONS = new int[]{
            R.drawable.icon_camera_fl_off,
            R.drawable.icon_camera_fl_on,
            R.drawable.icon_camera_fl_a,
    };

    /**
     * Smallest value calculateScale returns, reached once an item's center lies at least half the
     * parent's extent away from the parent's center.
     */
    private static final float MIN_SCALE = 0.8f;

    /**
     * Index into both flash arrays; it starts at 0, the off entry, and changeSplashMode keeps it
     * within 0..2.
     */
    private int flashModeIndex;
    /**
     * Set true when the gallery button starts a pick and false when a photo is taken, recording
     * where the current recognition input came from.
     */
    private boolean fromGallery = false;
    private DiscernContract.Presenter presenter;
    private boolean destroyed = false;
    private String photoPath;
    /**
     * Bitmaps delivered by takePicture: the full image sent for recognition, a thumbnail that
     * showEmpty recycles, and a share image used both for recognition and as the fallback share
     * picture. onDestroy recycles whichever of them is still referenced.
     */
    private Bitmap mainBitmap;
    private Bitmap thumbBitmap;
    private Bitmap shareBitmap;
    boolean hasResult = false;
    /**
     * Remote photo URL and local file path set by the presenter through setPhotoPaths; photoUrl
     * feeds the result images and the placeholder page, and localPath is the first choice for the
     * full-screen preview.
     */
    private String photoUrl;
    private String localPath;
    private String identifyNote;
    /**
     * Record id of the saved recognition as text; selectFlower, goJiuCuo, gotoIdetify and
     * onShareClicked parse it to a long, and showError overwrites it, with resetCapture passing
     * null.
     */
    private String recordId;
    /**
     * Name, score and reference URL of the selected candidate. showFlowerAt blanks them on the
     * placeholder page, so onResponseInfoClick returns early there and goJiuCuo receives an empty
     * name and a score of 0.0.
     */
    private String flowerName;
    private Double score;
    private String shareUrl;
    private String shareName;
    private String referenceUrl;
    /**
     * Path of the uploaded photo, set by setUploadedPath; until it arrives, gotoIdetify only shows
     * a wait toast instead of opening the publish screen.
     */
    private String uploadedPath;

    /**
     * Candidates from the last showResult followed by one placeholder entry marked notAll; the
     * pager adapter and each index lookup read this list. initViews creates it, so it is non-null
     * once the view exists.
     */
    private List<FlowerInfo> flowerInfos;
    /**
     * Position of the page currently shown; showFlowerAt updates it and showResult resets it to 0.
     * onClickAction1, onClickAction3 and the card click handler act on this entry.
     */
    private int selectedIndex;
    //裁剪结果的路径
    private String cropResultPath;

    @BindView(R.id.iv_zan)
    ImageView mIvZan;

    /**
     * Blur used for the result background and, from API 17 on, for the captured photo in
     * showPhoto; created in initViews and released in onDestroy.
     */
    BlurTransformation blurTransform;
    /**
     * Created in onStart and fed orientation values by the listener set in onResume, so onStart
     * has to run first.
     */
    RotateDetector rotateDetector;
    private final int maxHeight = 400;
    private long lastClickTime = 0L;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Restoring needs the presenter to reload its state, and the presenter is only set from
        // outside through setPresenter. If none is attached yet, the host activity is finished and
        // no view is created.
        if (savedInstanceState != null) {
            if (presenter != null) {
                presenter.onRestoreState(savedInstanceState);
            } else {
                getActivity().finish();
                return null;
            }
        }
        View v = null;

        // Two specific device model strings get an alternate layout; the pager adapter makes the
        // same check for its item layout.
        if (Build.MODEL.equals("ALP-AL00") || Build.MODEL.equals("ALP-TL00")) {
            v = inflater.inflate(R.layout.fragment_discern_v4_mate10, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_discern_v4, container, false);
        }
        // Binding has to happen before initViews, which touches the bound camera, seek bar and
        // text views.
        unbinder = ButterKnife.bind(this, v);
        initViews();

        // Applies only when the root is the intercepting layout. A fling leaves the screen through
        // onBackPressed, but only while no result is shown. The check runs in a posted Runnable,
        // after the current event has been handled.
        if (v instanceof InterceptEventRelativeLayout) {
            InterceptEventRelativeLayout ruid = (InterceptEventRelativeLayout) v;
            ruid.setFlingListener(new InterceptEventRelativeLayout.FlingListener() {
                @Override
                public void onFling2() {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!getActivity().isFinishing()) {
                                if (mResponseContainer.getVisibility() == View.GONE) {
                                    getActivity().onBackPressed();
                                }
                            }
                        }
                    });
                }
            });
        }

        // Touching the preview while a result is visible closes the result and returns to capture.
        // Returning false leaves the touch to the camera view's own handling, and the close is
        // posted so that it runs afterwards.
        mCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DiscernFragmentV4.this.getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!getActivity().isFinishing()) {
                            if (mResponseContainer.getVisibility() == View.VISIBLE) {
                                onResponseCloseClick();
                            }
                        }
                    }
                });
                return false;
            }
        });

        mCameraView.setOnCameraErrorListener(new SimpleCamera.OnCameraErrorListener() {
            @Override
            public void onError() {
                showCameraPermissionError();
            }
        });

        // After each autofocus the slider is resynced with the camera's zoom, so zoom changes made
        // by the camera itself show on the seek bar.
        mCameraView.setAutoFocusCallback(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                zoomSeekbar.setProgress(mCameraView.getCurrentZoom());
            }
        });

        // After a camera switch, the hint under the switch button shows the back-camera label or
        // the selfie label.
        mCameraView.setOnCameraChangeListener(new SimpleCamera.OnCameraChangeListener() {
            @Override
            public void onCameraChanged(boolean isCurrentBackCamera) {
                if (isCurrentBackCamera) {
                    changeCameraHint.setText("后置");
                } else {
                    changeCameraHint.setText("自拍");
                }
            }
        });
        // A click listener marks the panel clickable, so taps on it are consumed and do not reach
        // the preview beneath, whose touch listener would otherwise close the result.
        discernControlContainerWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved state is delegated to the presenter with no null check, so the presenter must be
        // attached by now.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        rotateDetector = new RotateDetector(new RotateDetector.RotationDegreeListener() {
            @Override
            public void onRotationDegree(int degree) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview is made visible again on each resume, and the orientation listener forwards
        // device orientation to rotateDetector.
        mCameraView.setVisibility(View.VISIBLE);
        mCameraView.setOrientationChangedListener(new RotateDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                rotateDetector.setOrientation(orientation);
            }
        });
        //检测登录
        boolean isLogin = UserUtils.isStoredFlagEnabled();
        // The login dialog appears on every resume while the user is not logged in and has not
        // chosen to stop the prompt.
        boolean neverPrompt = DataCenter.getInstance().isNeverPromptLogin();
        if (!isLogin && !neverPrompt) {
            DialogUtils.showLoginDialog(hostContext, true);
        }
    }

    @Override
    public void setPresenter(DiscernContract.Presenter Presenter) {
        this.presenter = Presenter;
    }

    private void setupCamera() {
        // The preview height is the screen width times the preview ratio stored in DataCenter; for
        // example, width 1080 and ratio 1.333 give 1439 after truncation to int.
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCameraView.getLayoutParams();
        layoutParams.height = (int) (screenWidth * DataCenter.getInstance().getCameraPreviewSize());
        mCameraView.setMaxSize(800, 800);
        mCameraView.setCameraSizeListener(new SimpleCamera.OnCameraSizeListener() {
            @Override
            public void onPreviewSizeChanged(int width, int height) {
                // When the camera settles on a new preview size, the ratio is stored in DataCenter
                // and the height on the same layout params object is recomputed.
                DataCenter.getInstance().setCameraPreviewSize(width, height);
                layoutParams.height = (int) (screenWidth * DataCenter.getInstance().getCameraPreviewSize());
            }

            @Override
            public void onPictureSizeChanged(int width, int height) {

            }
        });
        mCameraView.setPictureQuality(2);
        // The modulo keeps the lookup inside the array whatever value flashModeIndex holds.
        mCameraView.setFlashMode(FLASH_MODE_NAMES[flashModeIndex % FLASH_MODE_NAMES.length]);
        // Maps camera zoom back to slider progress, the inverse of the 0.8 factor in the seek bar
        // listener: zoom 40 gives round(40*100/80) = 50, which becomes progress 51 after the +1.
        mCameraView.setZoomingListener(new SimpleCamera.OnCameraZoomingListener() {
            @Override
            public void onZooming(int oldZoom) {
                int val = Math.round(oldZoom * 100f / 80f);
                zoomSeekbar.setProgress(val + 1);
            }
        });
    }

    /**
     * Places the step hint's top where a centered square with the shorter screen edge as its side
     * begins. For a 1080x2340 screen that is 2340/2 - 1080/2 = 1170 - 540 = 630 pixels; landscape
     * swaps the roles of width and height.
     */
    private void adjustStepViewMargin() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStepView.getLayoutParams();
        //取手机真实分辨率
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //考虑非16:9
        if (height > width) {
            layoutParams.topMargin = height / 2 - width / 2;
        } else {
            layoutParams.topMargin = width / 2 - height / 2;
        }
        mStepView.setLayoutParams(layoutParams);
    }

    /**
     * Order matters here: flowerInfos must exist before any result arrives, and setupCamera reads
     * flashModeIndex for the initial flash setting, which the icon below mirrors.
     */
    private void initViews() {
        // Location updates resume as soon as the view is built.
        MyLocation.getInstance().resumeLocation();
        flowerInfos = new ArrayList<>();
        mCameraView.setMaxSize(800, 800);
        mCameraView.setPictureQuality(2);
        blurTransform = new BlurTransformation(getActivity(), 10);
        adjustStepViewMargin();
        setupCamera();
        initDetectionState();
        prepareOverlay();


        //restore flash mode
        mFlashModeImageView.setImageResource(
                FLASH_MODE_ICONS[flashModeIndex % FLASH_MODE_ICONS.length]);
        //acquire zoom mode
        Log.i("DDDDD", "mCameraView.getCurrentZoom() = " + mCameraView.getCurrentZoom());

        // The slider starts at the camera's current zoom value.
        zoomSeekbar.setProgress(mCameraView.getCurrentZoom());
        zoomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to zoom as progress*0.8 truncated: progress 50 sets zoom 40, and
                // progress 99 sets zoom 79.
                mCameraView.setZoom((int) (progress * 0.8));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The history button's visibility follows the language rule from the start.
        updateHistoryVisibility();

        registerListeners();
    }

    /**
     * Runs on each showResult, so every result set gets a fresh adapter bound to the pager and the
     * indicator. The card tap handler looks at the selected entry: on the placeholder it goes to
     * publishing through gotoIdetify, and on a real candidate it opens the detail page through
     * onResponseInfoClick.
     */
    private void setupResponsePager() {
        float itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, getResources().getDisplayMetrics());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        responseAdapter = new ResponseImagePageAdapter();
        responseAdapter.setOnNotAllClickListener(new OnClickNotAllItem() {
            @Override
            public void onNotAllClick() {
                FlowerInfo flowerInfo = flowerInfos.get(selectedIndex);
                if (flowerInfo.isNotAll()) {
                    gotoIdetify();
                } else {
                    onResponseInfoClick();
                }
            }
        });
        responseViewPager.setAdapter(responseAdapter);
        indicatorView.setupWithViewPager(responseViewPager);

        responseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refills the details panel and the action buttons for the page the user swiped
                // to.
                showFlowerAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Scales a list item by its distance from the list center along the scroll axis, linearly from
     * 1 at the center down to MIN_SCALE at half the parent's extent. Example: a parent 1000 wide
     * has center 500; an item spanning 600..800 has center 700 and dx 200, giving
     * (500-200)/500*0.2+0.8 = 0.92. A null view returns -1.
     */
    private float calculateScale(RecyclerView recyclerView, View view) {
        if (view == null) {
            return -1;
        }
        float scale = 1;
        //如果为竖直方向的布局
        boolean verticalLayout = recyclerView.getLayoutManager().canScrollVertically();
        int start = verticalLayout ? view.getTop() : view.getLeft();
        int end = verticalLayout ? view.getBottom() : view.getRight();
        int parentCenterPoint = (verticalLayout ? recyclerView.getHeight() : recyclerView.getWidth()) / 2;
        int itemCenterPoint = (start + end) / 2;
        int dx = Math.abs(itemCenterPoint - parentCenterPoint);
        if (dx > parentCenterPoint) {
            scale = MIN_SCALE;
        } else {
            scale = 1.0f * (parentCenterPoint - dx) / parentCenterPoint * (1 - MIN_SCALE) + MIN_SCALE;
        }
        return scale;
    }

    private void registerListeners() {
    }

    private void initDetectionState() {

    }


    /**
     * Fills the details panel from flowerInfos[pos] and records pos as selectedIndex. The
     * placeholder entry blanks the text, hides toxicity and tags, turns action 1 into the
     * correction action and hides action 3. A real candidate fills every field, turns action 1
     * into sharing and shows action 3. A pos outside the list throws.
     */
    private void showFlowerAt(int pos) {
        FlowerInfo flowerInfo = flowerInfos.get(pos);
        selectedIndex = pos;
        if (flowerInfo.isNotAll()) {
            referenceUrl = "";
            flowerName = "";
            score = 0.0;

            mTvName.setText("");
            mTvAlias.setText("");
            mTvLatin.setText("");
            mTvGenus.setText("");
            mTvShortDes.setText("");
            mResponseConfidenceView.setText("");

            mTvPoison.setVisibility(View.GONE);
            mTvPoison.setText("");

            mTvProtectLevel.setVisibility(TextUtils.isEmpty(flowerInfo.getProtectLevel()) ? View.GONE : View.VISIBLE);
            mTvProtectLevel.setText("");

            action1.setText("纠错");
            actionImage1.setImageResource(R.mipmap.jiucuo);
            actionLayout3.setVisibility(View.GONE);

            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        } else {
            referenceUrl = flowerInfo.getReferenceUrl();
            flowerName = flowerInfo.getName();
            score = flowerInfo.getScore();
            LanguageUtil.setupNameViews(mTvName, mTvAlias, mTvLatin, flowerInfo);
            mTvName.setText(flowerInfo.getName());
            if (LanguageUtil.isSingleLineName()) {
                mTvName.setMaxLines(1);
            } else {
                mTvName.setMaxLines(2);
            }
            if (!TextUtils.isEmpty(flowerInfo.getAlias())) {
                // Only the first two space-separated alias parts are shown: "a b c" becomes "a b",
                // and "a" stays "a".
                String aliasName = flowerInfo.getAlias();
                String alias[] = aliasName.toString().split(" ");
                StringBuilder sb = new StringBuilder();
                sb.append(alias[0]);
                if (alias.length >= 2) {
                    sb.append(" ");
                    sb.append(alias[1]);
                }
                mTvAlias.setText(String.format(Locale.CHINA, "别名：%s", sb));
            } else {
                mTvAlias.setText("");
            }
            mTvLatin.setText(String.format(Locale.CHINA, "（%s）", flowerInfo.getLatin()));
            mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
            // A non-empty short description gets a "| " prefix; an empty one shows nothing.
            mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
            // The score and a literal percent sign are passed to credibility_text as separate
            // format arguments.
            mResponseConfidenceView.setText(String.format(Locale.CHINA, getString(R.string.credibility_text), flowerInfo.getScore(), "%"));
            mTvPoison.setVisibility(TextUtils.isEmpty(flowerInfo.getToxicityInfo()) ? View.GONE : View.VISIBLE);
            mTvPoison.setText(flowerInfo.getToxicityInfo());
            mTvProtectLevel.setVisibility(TextUtils.isEmpty((flowerInfo.getProtectLevel())) ? View.GONE : View.VISIBLE);
            mTvProtectLevel.setText(flowerInfo.getProtectLevel());

            action1.setText("分享");
            actionImage1.setImageResource(R.mipmap.fenxiang);
            actionLayout3.setVisibility(View.VISIBLE);

            // Shows up to two tags: with none both views are hidden, with one only tag1 is filled,
            // and with two or more tag1 and tag2 are filled and the rest are ignored.
            List<Tag> tagList = flowerInfo.getTags();
            if (tagList != null && tagList.size() > 0) {
                if (tagList.size() >= 2) {
                    tag1.setVisibility(View.VISIBLE);
                    tag2.setVisibility(View.VISIBLE);
                    tag1.setText(tagList.get(0).getName());
                    tag2.setText(tagList.get(1).getName());
                } else {
                    tag1.setVisibility(View.VISIBLE);
                    tag2.setVisibility(View.GONE);
                    tag1.setText(tagList.get(0).getName());
                }
            } else {
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads photoUrl twice: once shrunk to 100x100 and blurred as the backdrop, once at full size
     * in the foreground. Both fall back to a black drawable on error, and tapping the foreground
     * opens the full-screen preview.
     */
    private void loadResultImages() {
        //加载背景
        GlideApp.with(getContext())
                .load(photoUrl)
                .placeholder(R.drawable.ifc_black)
                .error(R.drawable.ifc_black)
                .override(100, 100)
                .transform(blurTransform)
                .into(backImage);

        GlideApp.with(getContext())
                .load(photoUrl)
                .placeholder(R.drawable.ifc_black)
                .error(R.drawable.ifc_black)
                .into(resultImage);

        resultImage.setOnClickListener(v -> {
            openPhotoPreview(v);
        });
    }

    /**
     * Shows the custom toast layout centered and lifted by 50dp, then cancels it after 900 ms
     * through a Handler on the calling thread's looper.
     */
    private void showToast() {
        Toast toast = new Toast(getContext());
        toast.setView(LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null));
        toast.setGravity(Gravity.CENTER, 0, -DensityUtils.dp2px(getContext(), 50));
        toast.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                toast.cancel();
            }
        }, 900);
    }

    /**
     * The camera error dialog cannot be dismissed with back or outside taps; its only button
     * finishes the host activity.
     */
    private void showCameraPermissionError() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(getString(R.string.permission_camera_error));
        dialog.setNegativeButton(getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showMessage2(String message) {
        ToastUtils.show(message);
    }


    @BindView(R.id.close)
    ImageView mClose;


    /**
     * Returns to capture mode: the presenter is told the view is ready, the preview restarts, the
     * control area comes back, showEmpty resets the panels, and showError(null) clears recordId.
     */
    private void resetCapture() {
        presenter.onViewReady();
        if (mCameraView != null) {
            mCameraView.restartPreview();
        }
        //控制区 activate
        controlContainer.setVisibility(View.VISIBLE);
        //清空结果区
        showEmpty();
        showError(null);

    }

    // Opens the current result photo in the full-screen viewer
    private void openPhotoPreview(View view) {
        PictureBean bean = new PictureBean();
        // localPath wins over cropResultPath; with neither set, no preview opens. The bitmap
        // currently shown in resultImage is handed over as well.
        if (localPath != null) {
            bean.setPath(localPath);
        } else {
            if (TextUtils.isEmpty(cropResultPath)) {
                return;
            }
            bean.setPath(cropResultPath);
        }
        // The preview opens without recognition and without deletion.
        bean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
        bean.setDeletable(false);
        bean.setImage(PhotoUtil.getImage(resultImage));
        ShowPhotoVideoActivity.start(requireContext(), bean);
    }

    @Override
    public void hideLoading() {
    }


    /**
     * The history button is hidden while the language rule says so and shown otherwise; the null
     * checks allow calls while no view is bound.
     */
    public void updateHistoryVisibility() {
        if (LanguageUtil.shouldHideHistory()) {
            if (mHistory != null) {
                mHistory.setVisibility(View.GONE);
            }
        } else {
            if (mHistory != null) {
                mHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    void showMoreResult() {
    }

    void packUp() {

    }

    //拍照控制区
    private void setCaptureControlsVisible(boolean visibility) {
        // Shows or hides the capture buttons together, except that history stays hidden regardless
        // while the language rule hides it.
        mTakePic.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mFlashModeLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (LanguageUtil.shouldHideHistory()) {
            mHistory.setVisibility(View.GONE);
        } else {
            mHistory.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        mGallery.setVisibility(visibility ? View.VISIBLE : View.GONE);
        instructions.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Capture mode uses the rounded panel background with 30dp top padding, and result mode the
     * plain background with 15dp; left, right and bottom padding keep their current values.
     */
    private void setControlPanelStyle(boolean isCapture) {
        int curLeftPadding = discernControlContainerWrapper.getPaddingLeft();
        int curBottomPading = discernControlContainerWrapper.getPaddingBottom();
        int curRightPading = discernControlContainerWrapper.getPaddingRight();
        int curTopPadding = discernControlContainerWrapper.getPaddingTop();
        if (isCapture) {
            discernControlContainerWrapper.setBackgroundResource(R.drawable.discern_control_panel_corner_bg);
            int topPadding = ScreenUtil.dp2px(getContext(), 30);
            discernControlContainerWrapper.setPadding(curLeftPadding, topPadding, curRightPading, curBottomPading);
        } else {
            discernControlContainerWrapper.setBackgroundResource(R.drawable.discern_control_panel_bg);
            int topPadding = ScreenUtil.dp2px(getContext(), 15);
            discernControlContainerWrapper.setPadding(curLeftPadding, topPadding, curRightPading, curBottomPading);
        }
    }

    /**
     * Records a share analytics event, then chooses the picture: the decoded photoPath file first,
     * shareBitmap second, and with neither of them a null bitmap and the app-share text instead of
     * the photo text.
     */
    void onShareClicked() {
        HashMap<String, String> map = new HashMap<>();
        map.put("位置", "首页");
        MobclickAgent.onEvent(getContext(), "share", map);

        String tips = "";
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(photoPath)) {
            tips = String.format(Locale.CHINA, getString(R.string.share_photo), shareName);
            bitmap = BitmapFactory.decodeFile(photoPath);
        } else if (shareBitmap != null) {
            tips = String.format(Locale.CHINA, getString(R.string.share_photo), shareName);
            bitmap = shareBitmap;
        } else {
            tips = getString(R.string.share_app);
        }
        // The static share fields are set before ShareInfo is created; when recordId is empty,
        // shareRecordId keeps whatever an earlier share left there.
        SaveShareUtil.shareSource = 7;
        if (!TextUtils.isEmpty(recordId)) {
            SaveShareUtil.shareRecordId = Long.valueOf(recordId);
        }
        ShareInfo link = ShareInfo.create(bitmap, recordId, shareUrl, tips, LanguageUtil.getLanguage(), shareName);
        DialogUtils.showShareDialog(getActivity(), link);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void setShareUrl(String url) {
        shareUrl = url;
    }

    @Override
    public void setUploadedPath(String path) {
        uploadedPath = path;
    }

    @Override
    public void setShareName(String shareName, Double score) {
        this.shareName = shareName;
    }


    /**
     * Resets to the idle capture screen and drops the thumbnail bitmap and photoPath. Nothing
     * happens when the fragment is not resumed, so a call arriving in the background leaves the
     * previous state on screen.
     */
    @Override
    public void showEmpty() {
        if (!isResumed()) {
            return;
        }
        setCaptureControlsVisible(true);
        mCameraView.setVisibility(View.VISIBLE);
        zoomSeekbar.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(getString(R.string.take_photo_hint));
        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        setControlPanelStyle(true);
        photoPath = null;
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
    }

    @Override
    public void showDetectResults(List<DetectResult> result, Long savedRecordId) {
    }

    public void prepareOverlay() {
    }

    /**
     * Shows a message with the back view, hides the capture controls and the result panels, and
     * re-enables gallery, switch and history. Like showEmpty, it does nothing when not resumed.
     */
    @Override
    public void showTips(String message, int screenMode) {
        if (!isResumed()) {
            return;
        }
        mBackView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(message);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);
        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        setControlPanelStyle(true);
        setCaptureControlsVisible(false);
    }

    /**
     * Hides the step hint; "success" ends there, and any other value is shown as a toast.
     */
    @Override
    public void showPublishResult(String error) {
        if ((getActivity() == null)) {
            return;
        }
        mStepView.setVisibility(View.GONE);
        if (TextUtils.equals(error, "success")) {
            return;
        }
        ToastUtils.show(error);
        if (error.equals(getString(R.string.discern_publish_fail))) {
        }
    }

    /**
     * Ignored after onDestroy, while the take-picture button is visible (the screen is back in
     * capture mode), or when there are no candidates.
     */
    @Override
    public void showResult(List<FlowerInfo> flowerInfos, Long savedRecordId, String identifyNote) {
        if (destroyed || mTakePic.getVisibility() == View.VISIBLE || flowerInfos == null || flowerInfos.size() < 1) {
            return;
        }

        this.identifyNote = identifyNote;
        // String.valueOf turns the Long into the decimal text that the action handlers parse
        // later.
        this.recordId = String.valueOf(savedRecordId);
        this.flowerInfos.clear();
        this.flowerInfos.addAll(flowerInfos);

        // The placeholder shows the user's own photo URL as the last pager page; it goes after the
        // real candidates, which keeps index 0 as the top candidate.
        FlowerInfo notAll = new FlowerInfo();
        notAll.setNotAll(true);
        notAll.setCropUrl(photoUrl);
        this.flowerInfos.add(notAll);
        setupResponsePager();
        responseAdapter.notifyDataSetChanged();
        selectedIndex = 0;

        // The panel is filled from the first entry of the parameter list, the same object as
        // this.flowerInfos at index 0, matching selectedIndex 0.
        FlowerInfo flowerInfo = flowerInfos.get(0);
        referenceUrl = flowerInfo.getReferenceUrl();
        flowerName = flowerInfo.getName();
        score = flowerInfo.getScore();
        setControlPanelStyle(false);
        mResponseContainer.setVisibility(View.VISIBLE);
        mResponseImage.setVisibility(View.VISIBLE);
        controlContainer.setVisibility(View.GONE);
        mBackView.setVisibility(View.GONE);
        zoomSeekbar.setVisibility(View.GONE);
        loadResultImages();

        mResponseConfidenceView.setText(String.format(Locale.CHINA, getString(R.string.credibility_text), flowerInfo.getScore(), "%"));
        LanguageUtil.setupNameViews(mTvName, mTvAlias, mTvLatin, flowerInfo);
        mTvName.setText(flowerInfo.getName());
        if (LanguageUtil.isSingleLineName()) {
            mTvName.setMaxLines(1);
        } else {
            mTvName.setMaxLines(2);
        }
        if (!TextUtils.isEmpty(flowerInfo.getAlias())) {
            String aliasName = flowerInfo.getAlias();
            String alias[] = aliasName.toString().split(" ");
            StringBuilder sb = new StringBuilder();
            sb.append(alias[0]);
            if (alias.length >= 2) {
                sb.append(" ");
                sb.append(alias[1]);
            }
            mTvAlias.setText(String.format(Locale.CHINA, "别名：%s", sb));
        } else {
            mTvAlias.setText("");
        }
        mTvLatin.setText(String.format(Locale.CHINA, "（%s）", flowerInfo.getLatin()));
        mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
        mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
        mTvPoison.setVisibility(TextUtils.isEmpty(flowerInfo.getToxicityInfo()) ? View.GONE : View.VISIBLE);
        mTvPoison.setText(flowerInfo.getToxicityInfo());
        mTvProtectLevel.setVisibility(TextUtils.isEmpty((flowerInfo.getProtectLevel())) ? View.GONE : View.VISIBLE);
        mTvProtectLevel.setText(flowerInfo.getProtectLevel());

        List<Tag> tagList = flowerInfo.getTags();
        if (tagList != null && tagList.size() > 0) {
            if (tagList.size() >= 2) {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag1.setText(tagList.get(0).getName());
                tag2.setText(tagList.get(1).getName());
            } else {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.GONE);
                tag1.setText(tagList.get(0).getName());
            }
        } else {
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        }

        // Re-enables the like button that zan disabled, and the gallery, switch and history
        // buttons that showLoading disabled.
        mIvZan.setEnabled(true);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        changeCamera.setEnabled(true);
        mHistory.setEnabled(true);

        setCaptureControlsVisible(false);
        mStepView.setVisibility(View.GONE);
    }

    @Override
    public void setPhotoPaths(String photoUrl, String localPath) {
        this.photoUrl = photoUrl;
        this.localPath = localPath;
    }

    @Override
    public void showError(String savedRecordId) {
        recordId = savedRecordId;
    }

    /**
     * Shows the captured file in the camera view, blurred from API 17 on, and keeps its path as
     * the first choice for the share picture.
     */
    @Override
    public void showPhoto(final String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mCameraView.showPicture(path, null);
        } else {
            mCameraView.showPicture(path, blurTransform);
        }
        photoPath = path;
    }


    /**
     * The find_a_view text selects the spinner; any other text shows the back view instead. In
     * both cases gallery, switch and history stay disabled until showResult, showTips or showEmpty
     * re-enables them. tips must be non-null.
     */
    @Override
    public void showLoading(String tips) {
        if ( getActivity() == null) {
            return;
        }
        if (tips.equals(getString(R.string.find_a_view))) {
            mLoadingView.setVisibility(View.VISIBLE);
            mBackView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
            mBackView.setVisibility(View.VISIBLE);
        }
        mGallery.setEnabled(false);
        changeCamera.setEnabled(false);
        mHistory.setEnabled(false);

        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(tips);
        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        setControlPanelStyle(true);
        setCaptureControlsVisible(false);
    }

    /**
     * Marks the source as the gallery and leaves it to the presenter to start the pick.
     */
    @OnClick(R.id.gallery)
    void onGalleryClick() {
        fromGallery = true;
        presenter.onRetake();
    }

    //拍照
    @OnClick(R.id.take_pic)
    void onTackPicClick() {
        fromGallery = false;
        // The spinner shows before capture. The callback gets three bitmaps in the order main,
        // thumbnail, share, and a null result leaves the loading state on screen.
        showLoading(getString(R.string.find_a_view));
        mCameraView.takePicture(7, new SimpleCamera.BitmapCallback<Bitmap[]>() {
            @Override
            public void onResult(Bitmap[] result) {
                if (result == null) {
                    return;
                }
                mainBitmap = result[0];
                thumbBitmap = result[1];
                shareBitmap = result[2];

                // The main and share bitmaps both go to recognition, and the share bitmap is also
                // passed on for display.
                presenter.recognizeImage(mainBitmap, shareBitmap, null);
                presenter.onDisplayBitmap(shareBitmap, 2);
                UmOnEvent.onEvent("src_camera_picture_event");
            }
        });
    }

    /**
     * Submits the top candidate as the user's pick; the button stays disabled until the next
     * showResult.
     */
    @OnClick(R.id.iv_zan)
    void zan() {
        mIvZan.setEnabled(false);
        selectFlower(0);
    }

    /**
     * Posts the chosen name for the saved record and shows the confirmation toast; it is skipped
     * when index is out of range or no record id is known.
     */
    private void selectFlower(int index) {
        if (flowerInfos!=null&&flowerInfos.size()>index&& !TextUtils.isEmpty(recordId)) {
                FlowerInfo flowerInfo = flowerInfos.get(index);
                presenter.postSelect(new Select(Long.parseLong(recordId), flowerInfo.getName()));
            showToast();
        }
    }

    /**
     * Opens the correction dialog for the current record with the selected name, score and
     * recognition note.
     */
    void goJiuCuo() {
        DialogUtils.showCorrectionDialog(getContext(), 1, Long.parseLong(recordId), flowerName, score, identifyNote);
    }

    @OnClick(R.id.history)
    void goToHistory() {
        HistoryActivity.start(getContext());
    }

    /**
     * Opens the encyclopedia detail by name; both a reference URL and a name are required, so the
     * placeholder page never navigates.
     */
    void onResponseInfoClick() {
        if (TextUtils.isEmpty(referenceUrl) || TextUtils.isEmpty(flowerName)) {
            return;
        }
        UmOnEvent.onEventWithValue("flower_detail_event", new AbstractMap.SimpleEntry<>("点击事件", "由首页进入植物详情"));
        BaikeDetailActivity.start(getContext(), flowerName);
    }

    /**
     * Opens the publish screen with the photo URL, the top candidate's name, the uploaded path and
     * the record id. While the uploaded path is still missing, a wait toast is shown instead.
     */
    void gotoIdetify() {
        if (flowerInfos != null && flowerInfos.size() > 0) {
            if (uploadedPath != null && !uploadedPath.isEmpty()) {
                FlowerInfo flowerInfo = flowerInfos.get(0);
                PublishActivityV2.start(getContext(), photoUrl, flowerInfo.getName(),
                        uploadedPath, Long.valueOf(recordId));
            } else {
                ToastUtils.show("图片上传中请稍等");
            }
        }
    }

    @OnClick(R.id.instructions_for_use)
    public void onClickInstructions() {
        UseNotesActivity.start(requireContext());
    }

    void onInfoClick() {
        UmOnEvent.onEvent("find_event");
        hideLoading();
    }

    @OnClick(R.id.changeCamera)
    public void changeCamera() {
        mCameraView.switchCamera();
    }

    /**
     * Cycles off, on, auto, then off again; applies the mode to the camera and the icon, and
     * stores the index in DataCenter.
     */
    @OnClick(R.id.flashMode)
    void changeSplashMode() {
        flashModeIndex++;
        flashModeIndex %= 3;
        mCameraView.setFlashMode(FLASH_MODE_NAMES[flashModeIndex]);
        mFlashModeImageView.setImageResource(FLASH_MODE_ICONS[flashModeIndex]);
        DataCenter.getInstance().setFlashMode(flashModeIndex);
    }

    @OnClick(R.id.close)
    void closeActivity() {
        getActivity().finish();
    }

    /**
     * Leaves the result view. The bitmap fields are dropped without recycling, so onDestroy no
     * longer recycles those objects.
     */
    @OnClick(R.id.discern_control_container_image)
    void onResponseCloseClick() {
        mainBitmap = null;
        shareBitmap = null;
        mResponseContainer.setVisibility(View.GONE);
        mResponseImage.setVisibility(View.GONE);
        setControlPanelStyle(true);
        resetCapture();
    }

    /**
     * Checks storage permission first. If it is missing, a dialog offers to start
     * PermissionsActivity with request code 1; otherwise a single-image picker opens with cameraId
     * as its request code.
     */
    @Override
    public void openGallery(int cameraId) {
        if (PermissionsTools.lacksPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showPermissionDialog(requireActivity(),
                    requireContext().getString(R.string.permission_dialog_title)
                    , requireContext().getString(R.string.permission_dialog_storage_content),
                    requireContext().getString(R.string.i_know),
                    requireContext().getString(R.string.cancel),
                    requireContext().getColor(R.color.black),
                    (View view) -> {
                    }, (View view) -> {
                        PermissionsActivity.start(requireActivity(), 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }, (DialogInterface dialogInterface) -> {
                    });
        } else {
            Matisse.from(getActivity())
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine()).forResult(cameraId);
        }
    }

    /**
     * Launches only when some activity can handle the intent, with the request going through the
     * host activity; otherwise a toast says the picture cannot be opened.
     */
    @Override
    public void startIntent(Intent intent, int cameraId) {
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, cameraId);
        } else {
            showMessage2(getString(R.string.discern_can_not_open_photo_shear_plate));
        }
    }

    /**
     * Remembers the source path as cropResultPath, the preview fallback when localPath is null;
     * the crop is fixed to a square, hides its bottom controls and is started from the host
     * activity.
     */
    @Override
    public void startCrop(Uri contentUri, Uri destUri) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        if (null != contentUri) {
            cropResultPath = contentUri.getPath();
        }
        UCrop.of(contentUri, destUri).
                withAspectRatio(1, 1).
                withOptions(options).
                start(requireActivity());
    }

    /**
     * Sets destroyed so that a late showResult is ignored, then releases the blur context and
     * recycles each bitmap still held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;

        if (blurTransform != null) {
            blurTransform.clearContext();
            blurTransform = null;
        }

        if (mainBitmap != null) {
            mainBitmap.recycle();
            mainBitmap = null;
        }

        if (thumbBitmap != null) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }

        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * Every activity result is handed to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Action 1 depends on the selected page: correction for the placeholder, sharing for a real
     * candidate, matching the label showFlowerAt set.
     */
    @OnClick(R.id.action_1)
    public void onClickAction1() {
        if (flowerInfos.get(selectedIndex).isNotAll()) {
            goJiuCuo();
        }
        else{
            onShareClicked();
        }
    }

    @OnClick(R.id.action_2)
    public void onClickAction2() {
        gotoIdetify();
    }

    /**
     * Submits the selected candidate as the user's choice, then returns to capture mode.
     */
    @OnClick(R.id.action_3)
    public void onClickAction3() {
        selectFlower(selectedIndex);
        resetCapture();
    }

    /**
     * Callback for taps on a pager card; setupResponsePager supplies it.
     */
    interface OnClickNotAllItem {
        void onNotAllClick();
    }

    /**
     * Builds pages straight from the fragment's flowerInfos, one per entry including the
     * placeholder. The page view itself is the key that instantiateItem returns and that
     * isViewFromObject compares by identity.
     */
    class ResponseImagePageAdapter extends PagerAdapter {
        private OnClickNotAllItem clickListener;

        void setOnNotAllClickListener(OnClickNotAllItem listener) {
            this.clickListener = listener;
        }


        /**
         * The count includes the trailing placeholder entry.
         */
        @Override
        public int getCount() {
            return flowerInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            // Same device model check as in onCreateView.
            if (Build.MODEL.equals("ALP-AL00") || Build.MODEL.equals("ALP-TL00")) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_discern_info2_mate10, container, false);
            } else {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_discern_info2, container, false);
            }
            FlowerInfo flowerInfo = flowerInfos.get(position);
            bindItemView(view, flowerInfo);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Fills one page: the placeholder shows the crop URL and its not-all label, and a real
         * candidate shows the small URL of its first sample picture, or an empty URL when it has
         * none. Each card forwards clicks to clickListener, which acts on selectedIndex rather
         * than on this page's position.
         */
        void bindItemView(View view, FlowerInfo flowerInfo) {
            ImageView imageView = view.findViewById(R.id.idi_imageView);
            MaterialCardView container = view.findViewById(R.id.idi_container);
            TextView confidentText = view.findViewById(R.id.dri_confidentText);
            TextView notAll = view.findViewById(R.id.dri_not_all);
            String url = "";
            if (flowerInfo.isNotAll()) {
                url = flowerInfo.getCropUrl();
            } else {
                if (flowerInfo.getSamplePicUrls() != null && !flowerInfo.getSamplePicUrls().isEmpty()) {
                    PictureInfo picture = flowerInfo.getSamplePicUrls().get(0);
                    url = picture.getPicSmall();
                }
            }

            NbzGlide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_default_no_image_2)
                    .into(imageView);
            if (flowerInfo.isNotAll()) {
                confidentText.setVisibility(View.GONE);
                notAll.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                confidentText.setVisibility(View.VISIBLE);
                notAll.setVisibility(View.GONE);
                confidentText.setText(String.format(Locale.CHINA, hostContext.getString(R.string.credibility_text), flowerInfo.getScore(), "%"));
                confidentText.setText(view.getResources().getString(R.string.discern_result_all_wrong));
                // On a real candidate's page, tapping outside the card opens that candidate's
                // detail directly by name.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmOnEvent.onEventWithValue("flower_detail_event", new AbstractMap.SimpleEntry<>("点击事件", "由首页更多进入物种详情"));
                        BaikeDetailActivity.start(hostContext, flowerInfo.getName());
                    }
                });
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onNotAllClick();
                    }
                }
            });
        }
    }
}
