/*
 * Shows a list of pictures in a full-screen pager and offers actions on the shown picture. The
 * static start methods put the picture list and starting page into the static PhotoCache, then
 * launch the activity with target or number extras, so a start method must run before onCreate
 * reads the cache. onCreate reads the extras and the cache, builds one OnlineImageFragment per
 * picture, calls initPager and fills the bottom panel for the first page. After that,
 * onPageSelected refills the panel and rebinds the button listeners each time the user moves to
 * another page. Actions either download the picture through loadLocalImage and then open the
 * upload or discern screen, or load the full-resolution image into the current fragment. A back
 * press lets the fragment play its dismiss animation before the activity finishes.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.ResponseAdapterImagePositionEvent;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeImageUploadPreviewV2Activity;
import cn.com.pelnotor.kanyu.presentation.discernment.DiscernActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.OnlineImageFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import common.tool.ImageTools;
import common.tool.PermissionsTools;
import common.ui.widget.CircleIndicator;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.IdentificationInfo;

/**
 * 带动画的图片预览
 */

public class ShowPhotosAnimActivity extends BaseFragmentActivity implements ShowPhotoCallBack {
    /**
     * Request code that startDiscern passes to requestPermissions; onRequestPermissionsResult only
     * acts on REQUEST_STORAGE_PERMISSION, so a grant under this code does not reopen the discern
     * flow by itself.
     */
    static final int REQUEST_PERMISSIONS = 1;
    private static final String TAG = ShowPhotosAnimActivity.class.getName();
    /**
     * Intent extra read into pendingPosition; only startWithNumber sets it.
     */
    private static final String EXTRA_NUMBER = "extraNumber";
    /**
     * The only request code that onRequestPermissionsResult acts on, by retrying a plain download
     * of pendingPath.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x36;

    private android.widget.ImageView pullImage;
    private RelativeLayout bottomLayout;
    /**
     * Stays -1 unless the activity was opened through startWithNumber, and onBackPressed posts its
     * event only when this is not -1.
     */
    private int pendingPosition = -1;
    /**
     * Holds one fragment per picture and is filled in onCreate before initPager; getItem hands out
     * these instances by index, so the size of this list must match photoList.
     */
    private ArrayList<OnlineImageFragment> fragments = new ArrayList<>();
    private RelativeLayout pullView;
    private android.widget.ImageView downloadImageView;
    private ViewPager viewPager;
    private ImageView backImage;
    private PagerAdapter pagerAdapter;
    private CircleIndicator indicator;
    /**
     * Copy of the cached picture list, filled once in onCreate; every page index is an index into
     * this list.
     */
    private List<PictureBean> photoList;
    /**
     * First page to show, taken from the cached bean's type; startWithTarget sets it from
     * currentTab and startWithNumber sets it to 0.
     */
    private int initialPosition;
    TextView nameText;
    TextView scoreText;
    android.widget.TextView tkButton;
    /**
     * Page that the onCreate listeners act on, read at click time; the listeners set in
     * onPageSelected capture their own position instead.
     */
    private int currentPosition;
    /**
     * Set when getItem builds the starting page, so only that page gets animateOnEnter; a page the
     * state adapter builds again later opens without the enter animation.
     */
    private boolean initialAnimated;
    ValueAnimator titleAnimator;
    private boolean bottomExpanded = false;
    TextView jcButton;
    private LinearLayout bottomBottomLayout;
    TextView nameRightText;
    private android.widget.ImageView originalImage;
    private TextView originalProgress;
    private OnlineImageFragment currentFragment;
    /**
     * Top-scored identification of the last page with a non-empty identification list; the name
     * text and jcButton read it on click.
     */
    private IdentificationInfo currentIdentification;
    /**
     * targetId and targetType come from the intent extras, default to -1 and are passed unchanged
     * to the correction dialog.
     */
    private long targetId;
    private int targetType;
    private String pendingPath;

    /**
     * Makes sure the picture at url exists as the local file that FileUtils.getFishFile(url) maps
     * it to, and downloads it first if needed. With a callback the file goes on to the upload or
     * discern flow; with a null callback the user only gets a saved toast, so null means a plain
     * download. If the save fails, only a failure toast is shown and the callback is never called.
     * The SuppressLint covers passing 2000 as the Toast duration.
     */
    @SuppressLint("WrongConstant")
    private void loadLocalImage(final String url, final DownLoadImageResult callback) {
        // A file that is already there is reused, so a second click does not download it again.
        if (FileUtils.getFishFile(url).exists()) {
            if (callback != null) {
                callback.onResult(FileUtils.getFishFile(url));
            } else {
                Toast.makeText(this, R.string.saved_picture, 2000).show();
            }
            return;
        }
        // The toast text depends on the mode: a processing message when an action is waiting for
        // the file, a download-started message otherwise.
        if (callback != null) {
            ToastUtils.showShort("处理中..");
        } else {
            ToastUtils.showShort("图片开始下载");
        }
        // The save finishes asynchronously, and the listener works out the same target file again
        // from url.
        ImageUtils.saveImage(this, url, FileUtils.getFishFile(url), new ImageTools.OnSaveListener() {
            @Override
            public void onSaved(boolean saved) {
                if (saved) {
                    if (callback != null) {
                        callback.onResult(FileUtils.getFishFile(url));
                    } else {
                        Toast.makeText(ShowPhotosAnimActivity.this, R.string.saved_picture, 2000).show();
                    }
                } else {
                    Toast.makeText(ShowPhotosAnimActivity.this, R.string.download_source_picture_failed, 2000).show();
                }
            }
        });
    }

    /**
     * Plain download of the original-size URL; the null callback makes loadLocalImage end with a
     * toast instead of an action.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void downloadOriginal(String imageUrl) {
        loadLocalImage(imageUrl, null);
    }

    /**
     * Uses the API 23 checkSelfPermission, so callers run it only behind an SDK check, as
     * startDiscern does.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Puts the pager adapter over the prebuilt fragments, moves to initialPosition and adds a
     * listener that updates the bottom panel per page. Needs photoList and fragments to be filled
     * first.
     */
    private void initPager() {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The options are built anew on every call, so a fragment that the state adapter
                // creates again gets the same picture and callback.
                OnlineImageFragment.Options options = new OnlineImageFragment.Options();
                options.picture = photoList.get(position);
                options.animEnabled = true;
                options.picture.setThumbnailPath(photoList.get(position).getThumbnailPath());
                options.callback = ShowPhotosAnimActivity.this;
                // only the first shown page plays the enter animation
                if (!initialAnimated && position == initialPosition) {
                    initialAnimated = true;
                    options.animateOnEnter = true;
                } else {
                    options.animateOnEnter = false;
                }
                // Returns the prebuilt instance for this index instead of a new fragment, so
                // fragments must have at least getCount() entries.
                OnlineImageFragment fragment = fragments.get(position);
                fragment.setOptions(options);
                return fragment;
            }

            @Override
            public int getCount() {
                // With no list the pager has zero pages.
                return photoList == null ? 0 : photoList.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // The listener is added only after setCurrentItem, so onPageSelected does not fire for the
        // starting page; onCreate sets up the panel for that page itself.
        viewPager.setCurrentItem(initialPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets the original-image button for the new page, undoing the hidden or
                // disabled state left by a full-resolution load on an earlier page.
                originalImage.setVisibility(View.VISIBLE);
                originalImage.setEnabled(true);
                originalImage.setImageResource(R.mipmap.yuantu);
                // instantiateItem returns the fragment the adapter holds for this position, or
                // creates it, which gives the live fragment to notify and to load the full image
                // into.
                currentFragment = (OnlineImageFragment) pagerAdapter.instantiateItem(viewPager, position);
                currentFragment.onSelected();
                currentPosition = position;
                // The bottom panel is shown only for pictures whose handle type is ALL; for any
                // other type it is hidden.
                if (PictureBean.HANDLE_TYPE.ALL.equals(photoList.get(position).getHandleType())) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    if (photoList.get(position).getIdentificationInfos() != null && photoList.get(position).getIdentificationInfos().size() > 0) {
                        // Sorts the page's identification list in place by score, highest first,
                        // so index 0 is the best match; for example scores 40, 92, 75 become 92,
                        // 75, 40. The list belongs to the PictureBean, so the new order stays for
                        // later visits.
                        Collections.sort(photoList.get(position).getIdentificationInfos(), new Comparator<IdentificationInfo>() {
                            @Override
                            public int compare(IdentificationInfo identificationInfo, IdentificationInfo t1) {
                                if (identificationInfo.getScore() < t1.getScore()) {
                                    return 1;
                                } else if (identificationInfo.getScore() > t1.getScore()) {
                                    return -1;
                                }
                                return 0;
                            }
                        });
                        currentIdentification = photoList.get(position).getIdentificationInfos().get(0);
                        // A null first entry counts as no identification and hides the name, the
                        // score and the action views.
                        boolean empty = currentIdentification == null;
                        setInfoVisible(empty);
                        // A zero-duration animation sets pullView's rotation to 180 at once, the
                        // same pose collapseBottom ends in.
                        ObjectAnimator pullAnimator = ObjectAnimator.ofFloat(pullView, "rotation", 0, 180);
                        pullAnimator.setDuration(0L);
                        pullAnimator.start();
                        if (!empty) {
                            nameText.setText(currentIdentification.getName());
                            // The score is rounded to a whole number before formatting; for
                            // example 87.6 is shown as 88.
                            scoreText.setText(getString(R.string.format_reliability, String.valueOf(Math.round(currentIdentification.getScore()))));
                        }
                    } else {
                        setInfoVisible(true);
                    }

                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                // The listeners are replaced on every selection with this page's position bound
                // into them, so a click always acts on the page selected last.
                nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaikeDetailActivity.start(ShowPhotosAnimActivity.this, currentIdentification.getName());
                    }
                });
                // tkButton starts the upload flow and nameRightText starts the discern flow, both
                // for this position.
                tkButton.setOnClickListener(v -> onUploadClick(v, position));
                nameRightText.setOnClickListener(v -> onDiscernClick(v, position));
                downloadImageView.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        downloadOriginal(photoList.get(position).getExtraOriginalUrl());
                    }
                });
                originalImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the loading spinner and disables the button so a second tap cannot
                        // start another load; the progress text stays visible until onReady.
                        showOriginalLoading();
                        originalImage.setEnabled(false);
                        originalProgress.setVisibility(View.VISIBLE);
                        currentFragment.loadImage(new OnlineImageFragment.OnResourceReady() {
                            @Override
                            public void onProgress(int percent) {
                                // The fragment reports whole percents; for example 42 is shown as
                                // "42%".
                                originalProgress.setText(percent + "%");
                            }

                            @Override
                            public void onReady() {
                                // Once the full image is shown, stops the spinner and hides both
                                // the button and the progress text.
                                originalImage.clearAnimation();
                                originalImage.setVisibility(View.INVISIBLE);
                                originalProgress.setVisibility(View.GONE);
                                originalProgress.setText("");
                            }
                        });
                        ToastUtils.showLong("正在查看原图");
                    }
                });
                jcButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the correction dialog with the target values from the intent, the
                        // top identification's name and score, and this page's source path.
                        DialogUtils.showCorrectionDialog(ShowPhotosAnimActivity.this, targetType, targetId, currentIdentification.getName(), currentIdentification.getScore(), photoList.get(position).getSourcePath());
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs once the picture is a local file: opens the upload preview with the shown name, the
     * file path and the owner data, then closes this screen.
     */
    private void uploadPhoto(PictureBean pictureBean, File file) {
        BaikeImageUploadPreviewV2Activity.startWithImage(this, nameText.getText().toString(), file.getPath(), pictureBean.getOwnerUserId(), pictureBean.getOwnerNickName());
        finish();
    }

    /**
     * Takes the file name from currentPosition rather than from the position captured at click
     * time; both are the same while that page stays selected.
     */
    private void discernPhoto(File file) {
        startDiscern(photoList.get(currentPosition).getFileName(), file.getPath());
    }

    /**
     * A file name that contains a dot goes straight to the upload preview with its URL and file
     * name. Any other name first has the image saved locally, and the preview then gets the saved
     * file's path. For example "leaf.jpg" takes the first path and "leaf" the second.
     */
    private void onUploadClick(View v, int position) {
        PictureBean pictureBean = photoList.get(position);
        if (pictureBean.getFileName().contains(".")) {
            BaikeImageUploadPreviewV2Activity.startWithFile(ShowPhotosAnimActivity.this, nameText.getText().toString(), pictureBean.getUrl(), pictureBean.getFileName(), pictureBean.getOwnerUserId(), pictureBean.getOwnerNickName());
            finish();
        } else {
            loadLocalImage(photoList.get(position).getUrl(), file -> uploadPhoto(pictureBean, file));
        }
    }

    /**
     * Discern always works from a local copy, so the picture is saved before discernPhoto runs.
     */
    private void onDiscernClick(View v, int position) {
        loadLocalImage(photoList.get(position).getUrl(), file -> discernPhoto(file));
    }

    /**
     * Swaps the button icon for a loading icon and plays progress_anim on it at a constant rate
     * until onReady clears it.
     */
    private void showOriginalLoading() {
        originalImage.setImageResource(R.mipmap.jiazai);
        Animation alphaAnimation = AnimationUtils.loadAnimation(ShowPhotosAnimActivity.this,
                R.anim.progress_anim);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        originalImage.startAnimation(alphaAnimation);
    }

    /**
     * On API 23 and above, collects the missing camera and fine-location permissions. If camera is
     * among them, it asks for them and returns without opening the discern screen. Otherwise it
     * opens DiscernActivity with both paths and finishes this activity.
     */
    private void startDiscern(final String fileFullPath, final String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>(4);
            if (!hasPermission(android.Manifest.permission.CAMERA)) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
            if (!hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (!permissions.isEmpty()) {
                // a missing location permission alone does not block the discern screen
                if (permissions.size() == 1 && permissions.get(0).equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                } else {
                    // The result comes back to onRequestPermissionsResult under
                    // REQUEST_PERMISSIONS.
                    ActivityCompat.requestPermissions(ShowPhotosAnimActivity.this,
                            permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS);
                    return;
                }

            }
        }
        DiscernActivity.startWithFile(ShowPhotosAnimActivity.this, fileFullPath, filePath);
        finish();
    }

    /**
     * Opens a single picture at page 0, with target type and target id both -1.
     */
    public static void startSingle(Context context, PictureBean picture) {
        ArrayList<PictureBean> pictures = new ArrayList<>();
        pictures.add(picture);
        startWithTarget(context, pictures, 0, -1, -1);
    }

    /**
     * The int targetId is widened to long for startWithTarget.
     */
    public static void start(Context context, ArrayList<PictureBean> pictures, int targetType, int targetId) {
        startWithTarget(context, pictures, 0, targetType, targetId);
    }

    /**
     * Hands the pictures and the starting page over through the static PhotoCache rather than the
     * intent, and onCreate reads them back from there. Another call that replaces the cache before
     * this activity is created changes what it shows.
     */
    public static void startWithTarget(Context context, ArrayList<PictureBean> pictures, int currentTab, int targetType, long targetId) {
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictures);
        multipleTypePhotoBean.setType(currentTab);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);
        Intent intent = new Intent(context, ShowPhotosAnimActivity.class);
        intent.putExtra("targetType", targetType);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    /**
     * Always starts at page 0 and passes number, which onBackPressed sends back with the final
     * page in ResponseAdapterImagePositionEvent. No target extras are set, so targetType and
     * targetId fall back to -1.
     */
    public static void startWithNumber(Context context, ArrayList<PictureBean> pictures, int number) {
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictures);
        multipleTypePhotoBean.setType(0);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);
        Intent intent = new Intent(context, ShowPhotosAnimActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    /**
     * The argument means that there is no identification: true hides the name, the score, the pull
     * icon and both buttons, and false shows them. bottomLayout and pullView are left as they are.
     */
    public void setInfoVisible(boolean empty) {
        if (empty) {
            nameRightText.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            pullImage.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            tkButton.setVisibility(View.GONE);
            jcButton.setVisibility(View.GONE);
        } else {
            nameRightText.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            pullImage.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            tkButton.setVisibility(View.VISIBLE);
            jcButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Over 300 ms, moves nameText, nameRightText and bottomBottomLayout down to a 400 px offset
     * and pullView down to 100 px, and turns pullView to rotation 0. Each animation starts from
     * the view's current offset, so a toggle in the middle of an animation continues from where
     * the views are.
     */
    public void expandBottom() {
        ObjectAnimator nameTextAni = ObjectAnimator.ofFloat(nameText, View.TRANSLATION_Y, nameText.getTranslationY(), 400);
        ObjectAnimator nameRightTextAni = ObjectAnimator.ofFloat(bottomBottomLayout, View.TRANSLATION_Y, bottomBottomLayout.getTranslationY(), 400);
        ObjectAnimator bottomBottomAni = ObjectAnimator.ofFloat(nameRightText, View.TRANSLATION_Y, nameRightText.getTranslationY(), 400);
        ObjectAnimator pullAni = ObjectAnimator.ofFloat(pullView, "rotation", 0);
        ObjectAnimator pullRLTextAni = ObjectAnimator.ofFloat(pullView, View.TRANSLATION_Y, pullView.getTranslationY(), 100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(nameTextAni, nameRightTextAni, bottomBottomAni, pullAni, pullRLTextAni);
        set.setDuration(300).start();
        bottomExpanded = true;
    }

    /**
     * Reverses expandBottom over 300 ms: every offset goes back to 0 and pullView turns back to
     * 180.
     */
    public void collapseBottom() {
        ObjectAnimator nameTextAni = ObjectAnimator.ofFloat(nameText, View.TRANSLATION_Y, nameText.getTranslationY(), 0);
        ObjectAnimator nameRightTextAni = ObjectAnimator.ofFloat(bottomBottomLayout, View.TRANSLATION_Y, bottomBottomLayout.getTranslationY(), 0);
        ObjectAnimator bottomBottomAni = ObjectAnimator.ofFloat(nameRightText, View.TRANSLATION_Y, nameRightText.getTranslationY(), 0);
        ObjectAnimator pullAni = ObjectAnimator.ofFloat(pullView, "rotation", 180);
        ObjectAnimator pullRLTextAni = ObjectAnimator.ofFloat(pullView, View.TRANSLATION_Y, pullView.getTranslationY(), 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(nameTextAni, nameRightTextAni, bottomBottomAni, pullAni, pullRLTextAni);
        set.setDuration(300).start();
        bottomExpanded = false;
    }

    /**
     * Hides the panel, restores the window flags and, when opened through startWithNumber, reports
     * the page the user ended on. It then lets the current fragment play its dismiss animation and
     * finishes inside the dismiss callback with no exit transition. super is not called, so a back
     * press while the fragment is already dismissing does nothing.
     */
    @Override
    public void onBackPressed() {
        bottomLayout.setVisibility(View.GONE);
        setFullScreen(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (pendingPosition != -1) {
            EventBus.getDefault().post(new ResponseAdapterImagePositionEvent(pendingPosition, viewPager.getCurrentItem()));
        }
        OnlineImageFragment fragment = (OnlineImageFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (!fragment.isDismissing()) {
            fragment.dismiss(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 100 ms after the dismiss animation before finishing.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ShowPhotosAnimActivity.this.finish();
                    ShowPhotosAnimActivity.this.overridePendingTransition(0, 0);
                }
            });
        }
    }

    /**
     * Toggles the zoom mode of every fragment in the list on each configuration change, skipping
     * null entries.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("onConfigurationChanged", "change");
        for (OnlineImageFragment fragment : fragments) {
            if (fragment != null) {
                fragment.toggleZoomMode();
            }
        }
    }

    /**
     * The order matters here: extras and view lookups come first, then the cache read and fragment
     * creation, then initPager, which needs both photoList and fragments, and last the panel setup
     * for the starting page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super so the activity opens without the default enter animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setFullScreen(true);
        setPageName("图片浏览页", false);
        setContentView(R.layout.activity_show_photos_full_screen);
        if (getIntent() != null) {
            pendingPosition = getIntent().getIntExtra(EXTRA_NUMBER, -1);
            targetType = getIntent().getIntExtra("targetType", -1);
            targetId = getIntent().getLongExtra("targetId", -1);
        }
        pullImage = (android.widget.ImageView) findViewById(R.id.show_big_img_bottom_pull_image);
        pullView = (RelativeLayout) findViewById(R.id.show_big_img_bottom_pull_image_view);
        downloadImageView = (android.widget.ImageView) findViewById(R.id.show_big_img_bottom_download_image);
        originalImage = (android.widget.ImageView) findViewById(R.id.show_original_image);
        originalProgress = (TextView) findViewById(R.id.original_image_progress);
        nameText = (TextView) findViewById(R.id.show_big_img_bottom_name);
        scoreText = (TextView) findViewById(R.id.show_big_img_bottom_kx);
        jcButton = (TextView) findViewById(R.id.show_big_img_bottom_jc);
        tkButton = (android.widget.TextView) findViewById(R.id.show_big_img_bottom_tk);
        backImage = (ImageView) findViewById(R.id.back_iv);
        bottomLayout = (RelativeLayout) findViewById(R.id.show_big_img_bottom_ly);
        viewPager = (ViewPager) findViewById(R.id.show_photos_ivp);
        indicator = (CircleIndicator) findViewById(R.id.show_photos_cpi);
        bottomBottomLayout = (LinearLayout) findViewById(R.id.show_big_img_bottom_bottom_ly);
        nameRightText = (TextView) findViewById(R.id.show_big_img_bottom_name_right);
        indicator.setVisibility(View.GONE);
        // backImage ends fully opaque: its alpha is set to 0 and then 1 before the animator
        // starts, and the animator's update listener changes nothing.
        titleAnimator = ValueAnimator.ofFloat(50, 50);
        titleAnimator.setDuration(50);
        ViewCompat.setAlpha(backImage, 0);
        titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        ViewCompat.setAlpha(backImage, 1);
        titleAnimator.setTarget(backImage);
        titleAnimator.start();
        photoList = new ArrayList<>();
        // Without a cached bean, photoList stays empty and initialPosition stays 0.
        if (PhotoCache.getMultipleTypePhotoBean() != null) {
            ArrayList<PictureBean> pictureBeanList = PhotoCache.getMultipleTypePhotoBean().getPictures();
            if (pictureBeanList != null) {
                photoList.addAll(pictureBeanList);
            }
            initialPosition = PhotoCache.getMultipleTypePhotoBean().getType();
            currentPosition = initialPosition;
        }
        // One fragment per picture, matching the count that getItem indexes into.
        for (int i = 0; i < photoList.size(); i++) {
            fragments.add(new OnlineImageFragment());
        }
        initPager();
        indicator.setViewPager(viewPager, initialPosition);
        pullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomExpanded) {
                    collapseBottom();
                } else {
                    expandBottom();
                }
            }
        });
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        // The download button is shown only when a user is logged in with a score level above 9;
        // for example level 10 shows it and level 9 hides it.
        downloadImageView.setVisibility(
                userDetailInfo != null && userDetailInfo.getScoreLevel() > 9 ?
                        View.VISIBLE : View.GONE);
        // Sets up the panel for the starting page the same way onPageSelected does for later
        // pages, and needs a non-empty photoList with currentPosition in range.
        if (PictureBean.HANDLE_TYPE.ALL.equals(photoList.get(currentPosition).getHandleType())) {
            if (photoList.get(currentPosition).getIdentificationInfos() != null && photoList.get(currentPosition).getIdentificationInfos().size() > 0) {
                Collections.sort(photoList.get(currentPosition).getIdentificationInfos(), new Comparator<IdentificationInfo>() {
                    @Override
                    public int compare(IdentificationInfo identificationInfo, IdentificationInfo t1) {
                        if (identificationInfo.getScore() < t1.getScore()) {
                            return 1;
                        } else if (identificationInfo.getScore() > t1.getScore()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                currentIdentification = photoList.get(currentPosition).getIdentificationInfos().get(0);
                boolean empty = currentIdentification == null;
                setInfoVisible(empty);
                ObjectAnimator pullAnimator = ObjectAnimator.ofFloat(pullView, "rotation", 0, 180);
                pullAnimator.setDuration(0L);
                pullAnimator.start();
                if (!empty) {
                    nameText.setText(currentIdentification.getName());
                    scoreText.setText(getString(R.string.format_reliability, String.valueOf(Math.round(currentIdentification.getScore()))));
                }
            } else {
                setInfoVisible(true);
            }
            // Pictures marked as checked start with the original-image button hidden;
            // onPageSelected later shows the button on every page it selects.
            if (photoList.get(currentPosition).isChecked()) {
                originalImage.setVisibility(View.INVISIBLE);
            } else {
                originalImage.setVisibility(View.VISIBLE);
            }

        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Unlike the onPageSelected listeners, these read currentPosition at click time, and they
        // stay in place until the first page selection replaces them.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaikeDetailActivity.start(ShowPhotosAnimActivity.this, currentIdentification.getName());
            }
        });
        tkButton.setOnClickListener(v -> onUploadClick(v, currentPosition));
        nameRightText.setOnClickListener(v -> onDiscernClick(v, currentPosition));
        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                downloadOriginal(photoList.get(currentPosition).getExtraOriginalUrl());
            }
        });
        originalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginalLoading();
                originalImage.setEnabled(false);
                originalProgress.setVisibility(View.VISIBLE);
                // Looks up the live fragment here because currentFragment is set only in
                // onPageSelected.
                currentFragment = (OnlineImageFragment) pagerAdapter.instantiateItem(viewPager, currentPosition);
                currentFragment.loadImage(new OnlineImageFragment.OnResourceReady() {
                    @Override
                    public void onProgress(int percent) {
                        originalProgress.setText(percent + "%");
                    }

                    @Override
                    public void onReady() {
                        originalImage.clearAnimation();
                        originalImage.setVisibility(View.INVISIBLE);
                        originalProgress.setVisibility(View.GONE);
                        originalProgress.setText("");
                    }
                });
                ToastUtils.showLong("正在查看原图");
            }
        });
        jcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCorrectionDialog(ShowPhotosAnimActivity.this, targetType, targetId, currentIdentification.getName(), currentIdentification.getScore(), photoList.get(currentPosition).getSourcePath());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPhotoClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!TextUtils.isEmpty(pendingPath) && PermissionsTools.isAllGranted(grantResults)) {
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                loadLocalImage(pendingPath, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen(true);
    }

    @Override
    public void onShowStateChanged(boolean visible, boolean isAnim) {
        if (indicator != null) {
            indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (backImage != null) {
            if (visible) {
                if (isAnim) {
                    if (titleAnimator != null) {
                        try {
                            titleAnimator.start();
                        } catch (Exception e) {
                            ViewCompat.setAlpha(backImage, 1);
                        }
                    } else {
                        ViewCompat.setAlpha(backImage, 1);
                    }
                } else {
                    ViewCompat.setAlpha(backImage, 1);
                }
            } else {
                ViewCompat.setAlpha(backImage, 0);
            }
        }
    }

    /**
     * Reports this screen as a full-screen page to the base activity.
     */
    @Override
    public boolean isFullScreenPage() {
        return true;
    }

    /**
     * Receives the local file once loadLocalImage has it on disk; it is not called when the
     * download fails.
     */
    public interface DownLoadImageResult {
        void onResult(File file);
    }
}
