/*
 * Drives a camera screen that photographs a plant, hands the shot to a presenter for recognition
 * and shows the returned candidates. The fragment is the contract's view: the shutter click calls
 * SimpleCamera.takePicture, keeps the three returned bitmaps and passes them to
 * presenter.recognizeImage, and the presenter calls back through showTip, showProgress,
 * showFlowers, showMessage and showEmpty to switch the layout between capture, waiting and result
 * states. detectId, flowerList, photoPath and the bitmaps are shared between these callbacks and
 * the click handlers, so selecting, correcting, sharing and asking for identification act on
 * whatever showFlowers and the capture last stored. When state is being restored, onCreateView
 * finishes the activity if setPresenter has not been called yet.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.chooseimage.ChooseImageActivityV2;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.RotateDetector;
import com.fenmenix.iflowercamera.SimpleCamera;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;
import zenvavik.bean.post.Select;

public class DiscernFragmentV3 extends BaseFragment implements DiscernContract.View {

    /**
     * Parallel to FLASH_MODES: the same flashModeIndex picks both the icon and the mode string, so
     * both arrays must keep the same order and length.
     */
    private static final int[] FLASH_ICONS = {R.drawable.icon_camera_fl_off, R.drawable.icon_camera_fl_on, R.drawable.icon_camera_fl_a};

    /**
     * Mode strings handed to SimpleCamera.setFlashMode; changeSplashMode cycles through them in
     * order off, on, auto, then back to off.
     */
    private static final String[] FLASH_MODES = {"off", "on", "auto"};

    /**
     * Set through setPresenter; the click handlers and lifecycle methods call into it without null
     * checks, except the restore path in onCreateView.
     */
    private DiscernContract.Presenter presenter;


    @BindView(R.id.simpleCamera)
    SimpleCamera mCameraView;

    @BindView(R.id.flashMode)
    ImageView mFlashModeImageView;

    @BindView(R.id.discern_flashMode)
    View mFlashModeLayout;

    @BindView(R.id.take_pic)
    View mTakePic;

    @BindView(R.id.share)
    View mShare;

    @BindView(R.id.gallery)
    View mGallery;

    @BindView(R.id.history)
    View mHistory;

    @BindView(R.id.menu)
    View mMenu;

    @BindView(R.id.msgView)
    View mMsgView;

    @BindView(R.id.showStep)
    TextView mStepView;

    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.fd_loadingView)
    View mLoadingView;

    @BindView(R.id.fd_backView)
    View mBackView;

    @BindView(R.id.rl_keep_screen_on)
    RelativeLayout mKeepScreenOnView;

    /**
     * Result card holding the top candidate's picture, confidence and names; showFlowers shows it
     * and every other state hides it.
     */
    @BindView(R.id.responseInfoContainer)
    View mResponseContainer;

    @BindView(R.id.responseImgView)
    ImageView mResponseImageView;

    @BindView(R.id.responseConfidenceView)
    TextView mResponseConfidenceView;

    @BindView(R.id.dri_name)
    TextView mTvName;

    @BindView(R.id.dri_alias)
    TextView mTvAlias;

    @BindView(R.id.dri_latin)
    TextView mTvLatin;

    @BindView(R.id.dri_genus)
    TextView mTvGenus;

    @BindView(R.id.dri_short_des)
    TextView mTvShortDes;

    @BindView(R.id.tv_pinyin)
    TextView mTvPinyin;

    @BindView(R.id.tv_poison)
    TextView mTvPoison;

    @BindView(R.id.tv_protect_level)
    TextView mTvProtectLevel;

    @BindView(R.id.iv_zan)
    ImageView mIvZan;

    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Shows the loading, upload-success and upload-fail states of an identification request.
     */
    @BindView(R.id.goto_identity)
    GotoIdentityView mGotoIdentity;

    /**
     * Slide-in list of all candidates; its GONE state also decides whether a fling navigates back.
     */
    @BindView(R.id.fd_listViewContainer)
    View mListViewContainer;

    @BindView(R.id.ldl_findCountTextView)
    TextView mFindCountTextView;

    @BindView(R.id.ldl_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ldl_askMasterTextView)
    TextView mLdlAskMaster;
    /**
     * Binding created in onCreateView that ties the annotated fields and click methods to the
     * inflated layout.
     */
    private Unbinder unbinder;
    /**
     * Holds the thumbnail path from showResult, and is overwritten with the file path whenever a
     * double tap saves the source bitmap.
     */
    private String savedPath;
    /**
     * Created in initViews over flowerList; showFlowers refills flowerList in place instead of
     * assigning a new list.
     */
    DiscernAdapterV2 adapter;
    /**
     * Empty here; initViews calls it just before the recycler view gets its layout manager and
     * adapter.
     */
    public void initRecyclerHook(){}
    /**
     * Makes the preview height screen width times the ratio DataCenter stores: with a 1080 px wide
     * screen and a ratio of 1.333 the height becomes 1440 px. When the camera reports its real
     * preview size, the listener stores the new ratio and recomputes the height on the same layout
     * params object.
     */
    private void setupCamera() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCameraView.getLayoutParams();
        layoutParams.height = (int) (widthPixels * DataCenter.getInstance().getCameraPreviewSize());
        mCameraView.setMaxPictureSize(500, 500);
        mCameraView.setCameraSizeListener(new SimpleCamera.OnCameraSizeListener() {

            @Override
            public void onPreviewSizeChanged(int targetWidth, int targetHeight) {
                DataCenter.getInstance().setCameraPreviewSize(targetWidth, targetHeight);
                layoutParams.height = (int) (widthPixels * DataCenter.getInstance().getCameraPreviewSize());
            }

            @Override
            public void onPictureSizeChanged(int width, int height) {
            }

        });
        mCameraView.setPictureQuality(2);
        // The modulo keeps the index inside the three modes; with the field's default of 0 the
        // camera starts with the flash off.
        mCameraView.setFlashMode(FLASH_MODES[flashModeIndex % FLASH_MODES.length]);
    }

    private int flashModeIndex;

    /**
     * Confirmation shown after a selection is posted: a custom-layout toast placed 50 dp above the
     * screen centre and cancelled by a Handler after 900 ms.
     */
    private void showCenterToast() {

        Toast toast = new Toast(getContext());
        toast.setView(LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null));
        toast.setGravity(Gravity.CENTER, 0, -DensityUtils.dp2px(getContext(), 50.0F));
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 900);
    }

    /**
     * Shown when the camera reports an error; the dialog cannot be dismissed by back or outside
     * taps, and its only button finishes the host activity.
     */
    private void showCameraPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permission_camera_error));
        builder.setNegativeButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void showToast(String message) {
        ToastUtils.show(message);
    }

    BlurTransformation blurTransform;


    /**
     * Returns to capture mode: the presenter is told the view is ready, the preview restarts if
     * the camera view is still bound, showEmpty restores the controls and showError(null) clears
     * detectId so later selections or corrections have no detection to refer to. showEmpty only
     * acts while the fragment is resumed.
     */
    private void resetCapture() {
        presenter.onViewReady();
        if (mCameraView != null) {
            mCameraView.restartPreview();
        }
        showEmpty();
        showError(null);
    }

    /**
     * true gives capture mode (shutter, flash, gallery and history shown, share hidden); false
     * gives result mode, where only share is shown. History stays hidden whenever the language
     * switch is supported, the same rule updateAskMasterVisibility applies.
     */
    private void setBottomControlsVisible(boolean visible) {
        mTakePic.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShare.setVisibility(visible ? View.GONE : View.VISIBLE);
        mFlashModeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (LanguageUtil.supportsLanguageSwitch()) {
            mHistory.setVisibility(View.GONE);
        } else {
            mHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        mGallery.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Slides the candidate list down by the discern_list dimension over 500 ms and sets it GONE
     * only when the animation ends. The null check covers the bound field being cleared before
     * then.
     */
    private void hideListWithAnimation(){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mListViewContainer,"translationY", getResources().getDimension(R.dimen.discern_list));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListViewContainer != null) {
                    mListViewContainer.setVisibility(View.GONE);

                }
            }
        });
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }
    /**
     * Order matters: flowerList must exist before the adapter is built over it and before any
     * showFlowers call, and the camera and recycler are set up only after ButterKnife has bound
     * the fields.
     */
    private void initViews() {
        MyLocation.getInstance().resumeLocation();

        flowerList = new ArrayList<>();
        mCameraView.setMaxPictureSize(500, 500);
        mCameraView.setPictureQuality(2);
        // Blur of radius 10 applied to gallery pictures in showPhotoPath; it keeps a context,
        // which onDestroy clears.
        blurTransform = new BlurTransformation(getActivity(), 10.0F);
        setupCamera();
        initPresenterHook();

        initRecyclerHook();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscernAdapterV2(flowerList);
        mRecyclerView.setAdapter(adapter);

        // Confirming a list item posts that candidate as the user's choice, slides the list away
        // and returns to capture.
        adapter.setOnClickOkItem(new DiscernAdapterV2.OnClickOkItem() {
            @Override
            public void onOkClick(int position) {
                selectResult(position);
                hideListWithAnimation();
                resetCapture();

            }
        });

        // The identify view's "go see" action only returns the screen to capture mode.
        mGotoIdentity.setGotoSeeListener(new GotoIdentityView.GotoSeeListener() {
            @Override
            public void onSeeClick() {

                resetCapture();
            }
        });

        // Uses the same index as setupCamera so the icon matches the mode the camera was given.
        mFlashModeImageView.setImageResource(FLASH_ICONS[flashModeIndex % FLASH_ICONS.length]);
        updateAskMasterVisibility();
    }

    private void initPresenterHook(){

    }

    public static DiscernFragmentV3 newInstance() {
        return new DiscernFragmentV3();
    }

    private boolean fromGallery = false;


    /**
     * Shows a chosen picture inside the camera view; the blur transform is only passed from API 17
     * (JELLY_BEAN_MR1) on, older devices get null. The stored path is what gotoIdetify and
     * onShareClicked use for gallery pictures.
     */
    @Override
    public void showPhotoPath(String photoPath) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mCameraView.showPicture(photoPath, null);
        } else {
            mCameraView.showPicture(photoPath, blurTransform);

        }
        this.photoPath = photoPath;
    }

    /**
     * Stores its argument as the current detection id; resetCapture passes null here to forget the
     * last detection.
     */
    @Override
    public void showError(String errorId) {
        this.detectId = errorId;
    }

    @Override
    public void setPresenter(DiscernContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the presenter's source URL and thumbnail path; savedPath can later be overwritten by a
     * double-tap save.
     */
    @Override
    public void showResult(String sourcePic, String thumbPic) {
        this.sourceUrl = sourcePic;
        this.savedPath = thumbPic;
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
    }

    @Override
    public void showCroppedImages(Uri sourceUri, Uri thumbUri) {
    }

    @Override
    public void showCandidates(List<DetectResult> candidates, Long detectId) {
    }

    @Override
    public void showNotice(String message) {
    }

    /**
     * Capture-state layout. Does nothing unless resumed, so a call while paused leaves the
     * previous state on screen.
     */
    @Override
    public void showEmpty() {
        if (!isResumed()) {
            return;
        }
        setBottomControlsVisible(true);
        mCameraView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        mMsgView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(getString(R.string.take_photo_hint));

        mResponseContainer.setVisibility(View.GONE);
        mGotoIdentity.setVisibility(View.GONE);
        photoPath = null;
        // The isRecycled check avoids recycling twice, and clearing the field stops gotoIdetify
        // from resending the crop of an earlier shot.
        if (cropBitmap != null && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
            cropBitmap = null;
        }
    }

    /**
     * Waiting state with the back view shown; the step argument is not used here, only the tip
     * text.
     */
    @Override
    public void showProgress(String tips, int step) {
        if (!isResumed()) {
            return;
        }
        mMsgView.setVisibility(View.VISIBLE);
        mBackView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(tips);
        mLoadingView.setVisibility(View.GONE);
        mGallery.setEnabled(true);
        mHistory.setEnabled(true);
        mResponseContainer.setVisibility(View.GONE);
        mGotoIdentity.setVisibility(View.GONE);
        setBottomControlsVisible(false);
    }

    /**
     * The literal "success" from the presenter marks the identification upload as done. Any other
     * text is toasted, and only text equal to discern_publish_fail also switches the identify view
     * to its failure state. The activity check comes first because getString needs an attached
     * context.
     */
    @Override
    public void showMessage(String msg) {
        if (getActivity() == null) {
            return;
        }
        mMsgView.setVisibility(View.GONE);
        if (TextUtils.equals(msg, "success")) {
            mGotoIdentity.showUploadSuccess();
        } else {
            ToastUtils.show(msg);
            if (msg.equals(getString(R.string.discern_publish_fail))) {
                mGotoIdentity.showUploadFail();
            }
        }

    }

    /**
     * Only the name is kept; it fills the share text in onShareClicked, the score is dropped.
     */
    @Override
    public void showScore(String name, Double score) {
        this.speciesName = name;
    }

    /**
     * Advances 0 → 1 → 2 → 0, applies the new mode and icon, and persists the index in DataCenter.
     */
    @OnClick(R.id.flashMode)
    void changeSplashMode() {
        flashModeIndex = (flashModeIndex + 1) % FLASH_MODES.length;
        mCameraView.setFlashMode(FLASH_MODES[flashModeIndex]);
        mFlashModeImageView.setImageResource(FLASH_ICONS[flashModeIndex]);
        DataCenter.getInstance().setFlashMode(flashModeIndex);
    }

    /**
     * Presenter-requested close; ends the host activity just like the close button below.
     */
    @Override
    public void close() {
        getActivity().finish();
    }

    @OnClick(R.id.close)
    void closeActivity() {
        getActivity().finish();
    }


    /**
     * Opens ChooseImageActivityV2 in single-selection mode, passing the step through unchanged.
     */
    @Override
    public void showStep(int step) {
        ChooseImageActivityV2.start(getActivity(), step, ChooseImageActivityV2.MODE_TYPE.SINGLE);
    }

    /**
     * Detection id kept as text; showFlowers writes String.valueOf of the presenter's Long, and
     * the handlers parse it back with Long.parseLong.
     */
    private String detectId;
    private String speciesName;
    private String shareUrl;

    /**
     * Opens the correction dialog for the current detection with the top candidate's name and
     * score and the key from the last showFlowers.
     */
    @OnClick(R.id.tv_jiuCuo)
    void goJiuCuo() {
        DialogUtils.showCorrectionDialog(getContext(), 1, Long.parseLong(detectId),flowerName, flowerScore,detectKey);
    }

    @OnClick(R.id.history)
    void goToHistory() {
        HistoryActivity.start(getContext());
    }


    /**
     * Sends the current picture for identification: the camera crop is preferred, the gallery
     * photoPath is the fallback, and nothing is sent when detectId is null or neither picture is
     * available. The UI switches to the hint text and the identify view's loading state before the
     * request is made.
     */
    @OnClick(R.id.ldl_askMasterTextView)
    void gotoIdetify() {
        mGotoIdentity.showLoading();
        mMsgView.setVisibility(View.GONE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(getString(R.string.take_photo_hint));
        mResponseContainer.setVisibility(View.GONE);
        hideListWithAnimation();
        if (detectId != null && cropBitmap != null) {
            presenter.onCapture(cropBitmap, Long.parseLong(detectId));
        } else if (detectId != null && !TextUtils.isEmpty(photoPath)) {
            presenter.onImageSaved(photoPath, Long.parseLong(detectId));
        }
    }

    /**
     * Checks that some activity can handle the intent before launching it; otherwise a toast is
     * shown. The intent is started from the host activity, so the result arrives at the activity's
     * onActivityResult.
     */
    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, requestCode);
        } else {
            showToast(getString(R.string.discern_can_not_open_photo_shear_plate));
        }
    }

    /**
     * flowerName, referenceUrl, detectKey and flowerScore are all copied from the first candidate
     * in showFlowers.
     */
    private String flowerName;
    private String referenceUrl;
    private String detectKey;
    private Double flowerScore;
    private List<FlowerInfo> flowerList;

    private String sourceUrl;

    /**
     * Fills the result card with the first candidate. Results are dropped once the fragment is
     * destroyed or while the shutter is visible, so a late answer after the user went back to
     * capture does not replace the capture screen; a null or empty list is also ignored.
     */
    @Override
    public void showFlowers(List<FlowerInfo> flowerInfos, Long id,String key) {

        if (!destroyed && mTakePic.getVisibility() != View.VISIBLE) {

            if(flowerInfos == null || flowerInfos.size() < 1){
                return;
            }

            detectKey = key;
            detectId = String.valueOf(id);
            flowerList.clear();
            // Drops the old item views before the list is refilled.
            mRecyclerView.removeAllViews();
            flowerList.addAll(flowerInfos);
            //只有一个结果，不用显示更多按钮
            if (flowerList != null && flowerList.size() <= 1) {
                // With one candidate the more button is hidden but keeps its space (INVISIBLE);
                // with 3 candidates it is shown.
                tvMore.setVisibility(View.INVISIBLE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
            }
            FlowerInfo flowerInfo = flowerInfos.get(0);

            referenceUrl = flowerInfo.getReferenceUrl();

            flowerName = flowerInfo.getName();
            flowerScore = flowerInfo.getScore();

            mMsgView.setVisibility(View.VISIBLE);
            mResponseContainer.setVisibility(View.VISIBLE);
            mBackView.setVisibility(View.VISIBLE);
            List<PictureInfo> picUrls = flowerInfo.getSamplePicUrls();

            if (picUrls != null && !picUrls.isEmpty()) {
                NbzGlide.with2(this).clear(mResponseImageView);
                NbzGlide.with2(this).load(picUrls.get(0).getPicSmall()).
                        into(mResponseImageView);
            }
            // The score and a "%" string are both supplied as format arguments to the credibility
            // resource.
            mResponseConfidenceView.setText(String.format(Locale.CHINA, getString(R.string.credibility_text), flowerInfo.getScore(), "%"));

            // Runs before the explicit setText calls below, which then set the name, alias and
            // Latin text themselves.
            LanguageUtil.updateFlowerNameViews(mTvName, mTvAlias, mTvLatin, flowerInfo);
            mTvName.setText(flowerInfo.getName());
            if (LanguageUtil.supportsLocaleChange()) {
                mTvName.setMaxLines(1);
            } else {
                mTvName.setMaxLines(2);
            }

            if (!TextUtils.isEmpty(flowerInfo.getAlias())) {
                // An alias such as "X" is shown as "(X)"; an empty alias clears the view.
                mTvAlias.setText(String.format(Locale.CHINA, "(%s)", flowerInfo.getAlias()));
            } else {
                mTvAlias.setText("");
            }
            mTvLatin.setText(flowerInfo.getLatin());
            mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
            mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
            // Each badge (pinyin, toxicity, protection level) is hidden when its value is empty.
            mTvPinyin.setVisibility(TextUtils.isEmpty(flowerInfo.getPinyin()) ? View.GONE : View.VISIBLE);
            mTvPoison.setVisibility(TextUtils.isEmpty(flowerInfo.getToxicityInfo()) ? View.GONE : View.VISIBLE);
            mTvProtectLevel.setVisibility(TextUtils.isEmpty(flowerInfo.getProtectLevel()) ? View.GONE : View.VISIBLE);
            mTvPinyin.setText(flowerInfo.getPinyin());
            mTvPoison.setText(flowerInfo.getToxicityInfo());
            mTvProtectLevel.setText(flowerInfo.getProtectLevel());

            // Re-enables the like button that zan disabled, so each new result can be confirmed
            // once.
            mIvZan.setEnabled(true);
            mLoadingView.setVisibility(View.GONE);
            mGallery.setEnabled(true);
            mHistory.setEnabled(true);
            setBottomControlsVisible(false);
            mStepView.setVisibility(View.GONE);

            // The double-tap save hint appears once, and only for camera results: the flag is set
            // after showing it, and gallery results neither show it nor set the flag.
            if(!DataCenter.getInstance().isFirstComeDiscern() && !fromGallery){
                Toast.makeText(MainApplication.getInstance(), "双击取景框保存原图", Toast.LENGTH_LONG).show();
                DataCenter.getInstance().setFirstComeDiscern(true);
            }
        }
    }

    /**
     * Disables the button first, then posts the top candidate as the user's choice.
     */
    @OnClick(R.id.iv_zan)
    void zan() {
        mIvZan.setEnabled(false);
        selectResult(0);
    }

    /**
     * Posts a Select built from the detection id and the chosen candidate's name; an out-of-range
     * position or an empty detectId does nothing and shows no toast.
     */
    private void selectResult(int selectPosition) {
        if (flowerList != null && flowerList.size() > selectPosition && !TextUtils.isEmpty(detectId)) {
            FlowerInfo flower = flowerList.get(selectPosition);
            Select select = new Select(Long.parseLong(detectId), flower.getName());
            presenter.postSelect(select);
            showCenterToast();
        }
    }

    /**
     * onTackPicClick passes the find_a_view text, so a camera shot shows the loading view with no
     * back button; any other tip shows the back button instead. Gallery and history stay disabled
     * until showEmpty, showProgress or showFlowers enables them again.
     */
    @Override
    public void showTip(String tip) {
        if (getActivity() == null) {
            return;
        }
        if (tip.equals(getString(R.string.find_a_view)))
        {
            mLoadingView.setVisibility(View.VISIBLE);
            mBackView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
            mBackView.setVisibility(View.VISIBLE);
        }
        mGallery.setEnabled(false);
        mHistory.setEnabled(false);
        mMsgView.setVisibility(View.VISIBLE);
        mStepView.setVisibility(View.VISIBLE);
        mStepView.setText(tip);
        mResponseContainer.setVisibility(View.GONE);
        mGotoIdentity.setVisibility(View.GONE);
        setBottomControlsVisible(false);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Requires the host to be DiscernActivity, because of the cast. Touch handling tracks drags in
     * isTouching and detects a double tap on release.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((DiscernActivity) getActivity()).addTouchListener(new DiscernActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isTouching = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouching = false;
                    long currentTime = System.currentTimeMillis();
                    // A second tap inside the preview frame within the interval counts as a double tap
                    if (currentTime - lastTapTime < DOUBLE_TAP_INTERVAL_MS
                            && event.getX() >= mCameraView.frameLeft
                            && event.getX() <= mCameraView.frameRight
                            && event.getY() >= mCameraView.frameTop
                            && event.getY() <= mCameraView.frameBottom) {
                        // Saving orignal bitmap


                        if(fromGallery){
                            Toast.makeText(getContext(),"相册中的图片无需保存",Toast.LENGTH_SHORT).show();
                        }else{
                            // Only camera shots set sourceBitmap. It is written as a JPEG named by
                            // a random UUID plus "_src.jpg" in the original directory, and a
                            // media-scan broadcast makes the file visible to the gallery. Any
                            // failure is only printed, and then no success toast appears.
                            if(sourceBitmap != null){
                                try {
                                    String saveName = UUID.randomUUID().toString();
                                    savedPath = FileUtils.saveBitmapAsJpeg(sourceBitmap,FileUtils.getOriginalDir(),saveName+"_src.jpg");

                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File file = new File(savedPath);
                                    Uri contentUri = Uri.fromFile(file);
                                    mediaScanIntent.setData(contentUri);
                                    getActivity().sendBroadcast(mediaScanIntent);
                                    Toast.makeText(getContext(),"已保存到相册中",Toast.LENGTH_SHORT).show();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                    lastTapTime = currentTime;
                }
            }
        });
    }

    /**
     * Results that reach the fragment are handed straight to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On recreation the presenter restores its state from the bundle before the layout exists;
     * with no presenter set, the activity is finished and no view is returned. initViews must run
     * after binding because it uses the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (presenter == null) {
                getActivity().finish();
                return null;
            }
            presenter.onRestoreState(savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_discern_v3, container, false);

        unbinder = ButterKnife.bind(this, view);
        initViews();


        // A fling on the root layout goes back only while the candidate list is GONE and the
        // activity is not finishing; the check is posted to the view's queue rather than run
        // inside the gesture callback.
        if (view instanceof InterceptEventRelativeLayout) {
            ((InterceptEventRelativeLayout) view).setFlingListener(new InterceptEventRelativeLayout.FlingListener() {
                @Override
                public void onFling2() {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!getActivity().isFinishing()) {
                                if(mListViewContainer.getVisibility() == View.GONE ){
                                    getActivity().onBackPressed();
                                }
                            }
                        }
                    });
                }
            });
        }
        mCameraView.setOnCameraErrorListener(new SimpleCamera.OnCameraErrorListener() {
            @Override
            public void onCameraError() {
                showCameraPermissionDialog();

            }
        });
        return view;
    }

    /**
     * Sets destroyed so a late showFlowers is ignored, clears the blur transform's context and
     * recycles all three captured bitmaps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;

        if (blurTransform != null) {
            blurTransform.clearContext();
            blurTransform = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (cropBitmap != null) {
            cropBitmap.recycle();
            cropBitmap = null;
        }
        if (thumbBitmap != null) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }

    }

    /**
     * Marks the next result as coming from the gallery, which turns off the double-tap save and
     * the first-use hint; the presenter's onRetake handles picking the picture.
     */
    @OnClick(R.id.gallery)
    void onGalleryClick() {
        fromGallery = true;
        presenter.onRetake();
    }

    /**
     * Logs the find_event analytics event, then calls hideLoading.
     */
    void onInfoClick() {
        UmOnEvent.logEvent("find_event");
        hideLoading();
    }

    /**
     * The presenter's label is kept as the URL passed in ShareInfo.
     */
    @Override
    public void showLabel(String name){
        this.shareUrl = name;
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Back from a result: returns to capture and drops the source and thumbnail references without
     * recycling them; cropBitmap is handled by showEmpty while resumed.
     */
    @OnClick(R.id.fd_backView)
    void onResponseCloseClick() {
        resetCapture();
        sourceBitmap = null;
        thumbBitmap = null;
    }


    /**
     * Opens the encyclopedia page by flower name, but only when both a reference URL and a name
     * came with the result.
     */
    @OnClick(R.id.responseInfoContainer)
    void onResponseInfoClick() {
        if (!TextUtils.isEmpty(referenceUrl) && !TextUtils.isEmpty(flowerName)) {
            UmOnEvent.logEventWithEntries("flower_detail_event",new AbstractMap.SimpleEntry<String, String>("点击事件","由首页进入植物详情"));
            BaikeDetailActivity.start(getContext(), flowerName);

        }
    }

    /**
     * The orientation listener forwards to rotateDetector, which onStart creates; onStart always
     * runs before onResume, so it is set. The login dialog appears when neither
     * UserUtils.isStoredFlagEnabled nor DataCenter's never-prompt flag is set.
     */
    @Override
    public void onResume() {

        super.onResume();
        mCameraView.setVisibility(View.VISIBLE);
        mCameraView.setOrientationChangedListener(new RotateDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged(int newOrientation) {
                rotateDetector.updateOrientation(newOrientation);
            }
        });
        boolean userLogin = UserUtils.isStoredFlagEnabled();
        boolean neverPrompt = DataCenter.getInstance().isNeverPromptLogin();
        if (!userLogin && !neverPrompt) {
            DialogUtils.showLoginNecessaryDialogCancelable(hostContext, true);
        }
    }

    /**
     * The presenter writes its own state into the bundle that onCreateView hands back on
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Chooses share content in order: a gallery photoPath is decoded from disk, otherwise the
     * camera thumbnail is used, and with neither the generic app text goes out with no image.
     * shareSource is set to 7, and the detection id is set only when one exists.
     */
    @OnClick(R.id.share)
    void onShareClicked() {
        HashMap<String, String> map = new HashMap<>();
        map.put("位置", "首页");
        MobclickAgent.onEvent(getContext(), "share", map);
        String text;
        Bitmap image = null;
        if (!TextUtils.isEmpty(photoPath)) {
            text = String.format(Locale.CHINA, getString(R.string.share_photo), speciesName);
            image = BitmapFactory.decodeFile(photoPath);
        } else if (thumbBitmap != null) {
            text = String.format(Locale.CHINA, getString(R.string.share_photo), speciesName);
            image = thumbBitmap;

        } else {
            text = getString(R.string.share_app);
        }
        SaveShareUtil.shareSource = 7;
        if (!TextUtils.isEmpty(detectId))
            SaveShareUtil.shareDetectId = Long.valueOf(detectId);

        ShareInfo shareInfo = new ShareInfo(image, detectId, shareUrl, text, LanguageUtil.buildQueryParams());
        DialogUtils.showShareDialog(getActivity(), shareInfo);
    }

    /**
     * isTouching is true from a drag until the next finger release.
     */
    boolean isTouching = false;
    /**
     * Two releases closer than this many milliseconds, the second inside the preview frame, count
     * as a double tap.
     */
    private final int DOUBLE_TAP_INTERVAL_MS = 400;
    private long lastTapTime = 0L;

    /**
     * Rebuilt in every onStart with an empty rotation callback; onResume feeds it the camera
     * view's orientation changes.
     */
    RotateDetector rotateDetector;

    @Override
    public void onStart() {
        super.onStart();
        rotateDetector = new RotateDetector(new RotateDetector.RotationDegreeListener() {
            @Override
            public void onRotationDegree(int newRotation) {

            }
        });
    }

    /**
     * Set in onDestroy; showFlowers checks it so results arriving afterwards are ignored.
     */
    private boolean destroyed = false;

    /**
     * Camera path: clears the gallery flag, shows the loading tip, then takes the picture. The
     * callback's array is used as source [0], crop [1] and thumbnail [2]; the thumbnail is
     * displayed first and then recognition starts. A null array returns early and leaves the
     * loading tip on screen.
     */
    @OnClick(R.id.take_pic)
    void onTackPicClick() {

        fromGallery = false;
        mGotoIdentity.setVisibility(View.GONE);
        showTip(getString(R.string.find_a_view));
        mCameraView.takePicture(7, new SimpleCamera.BitmapCallback<Bitmap[]>() {
            @Override
            public void onResult(Bitmap[] bitmaps) {
                if (bitmaps == null) {
                    return;
                }
                sourceBitmap = bitmaps[0];
                cropBitmap = bitmaps[1];
                thumbBitmap = bitmaps[2];
                presenter.onDisplayBitmap(thumbBitmap, 2);

                UmOnEvent.logEvent("src_camera_picture_event");
                presenter.recognizeImage(sourceBitmap, thumbBitmap, null);
            }
        });
    }

    /**
     * Full camera image: saved on double tap, sent for recognition, recycled in onDestroy.
     */
    @Nullable
    private Bitmap sourceBitmap;
    /**
     * Crop sent by gotoIdetify; recycled and cleared by showEmpty and onDestroy.
     */
    @Nullable
    private Bitmap cropBitmap;
    /**
     * Thumbnail displayed during recognition and used as the share image when no photoPath exists.
     */
    @Nullable
    private Bitmap thumbBitmap;
    /**
     * Path of a gallery picture from showPhotoPath; showEmpty clears it.
     */
    @Nullable
    private String photoPath;

    /**
     * The pack-up control only slides the candidate list away; the result card stays.
     */
    @OnClick(R.id.ll_pack_up)
    void packUp() {
        hideListWithAnimation();
    }

    /**
     * Shows the candidate count, expands the adapter and slides the list up from the discern_list
     * offset to 0 over 500 ms, the reverse of hideListWithAnimation. The offset is set right after
     * making the list visible, in the same frame, so it starts off-screen.
     */
    @OnClick(R.id.tv_more)
    void showMoreResult(){
        mFindCountTextView.setText(String.format(Locale.CHINA, getString(R.string.discern_find_some_plant), flowerList.size()));
        adapter.expandList();
        mListViewContainer.setVisibility(View.VISIBLE);
        mListViewContainer.setTranslationY(getResources().getDimension(R.dimen.discern_list));
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mListViewContainer,"translationY",0);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
        UmOnEvent.logEvent("show_more_event");
    }

    /**
     * With a language switch the ask-master text is shown and history hidden, otherwise the
     * reverse. The null checks let this public method run before binding or after views are gone.
     */
    public void updateAskMasterVisibility(){
        if (LanguageUtil.supportsLanguageSwitch()){
            if (mLdlAskMaster != null) {
                mLdlAskMaster.setVisibility(View.VISIBLE);
            }
            if (mHistory != null) {
                mHistory.setVisibility(View.GONE);
            }
        }else{
            if (mLdlAskMaster != null){
                mLdlAskMaster.setVisibility(View.GONE);
            }
            if (mHistory != null){
                mHistory.setVisibility(View.VISIBLE);
            }
        }
    }
}
