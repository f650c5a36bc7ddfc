/*
 * Full-screen photo preview that pages through local image paths in one of three modes, look,
 * delete or select, chosen by an intent extra. The static start methods put their input into a
 * PhotoCache bean and launch the activity. onCreate reads that bean back, fills photoPaths and the
 * selection list, and builds a ViewPager of LocalImageFragment pages. currentIndex is the shared
 * cursor: page swipes update it, and deletion, selection and the "n/total" title all read it.
 * Leaving writes the edited list back into the same cache bean and returns RESULT_OK, so callers
 * read results from the cache rather than from the intent.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.PhotoDeleteBean;
import cn.com.pelnotor.kanyu.data.photo.PhotoLookBean;
import cn.com.pelnotor.kanyu.data.photo.PhotoSelectBean;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.LocalImageFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.ui.widget.StateNPSImageView;

import java.util.ArrayList;

public class ShowPhotosActivity extends BaseFragmentActivity implements ShowPhotoCallBack {
    /**
     * Mode values passed as the EXTRA_TYPE extra; onCreate branches on them, and an absent extra
     * yields 0, which matches none of them.
     */
    private static final int MODE_LOOK = 0x55;
    private static final int MODE_DELETE = 0x56;
    private static final int MODE_SELECT = 0x57;
    private static final String CLASS_NAME = ShowPhotosActivity.class.getName();
    private static final String EXTRA_TYPE = CLASS_NAME + ".TYPE";
    private static final String EXTRA_SAVE_TYPE = CLASS_NAME + ".SAVE_TYPE";
    private static final String EXTRA_SAVE_IMAGES = CLASS_NAME + ".SAVE_IMAGES";
    private static final String EXTRA_SAVE_SELECTED_IMAGES = CLASS_NAME + ".SAVE_SELECTED_IMAGES";
    private static final String EXTRA_SAVE_INDEX = CLASS_NAME + ".SAVE_INDEX";
    private static final String EXTRA_SAVE_SELECTED_NUMBER = CLASS_NAME + ".SAVE_SELECTED_NUMBER";

    /**
     * Request codes the delete and select entry points pass to startActivityForResult;
     * onBackPressed answers both with RESULT_OK.
     */
    public static final int REQUEST_DELETE = 0x45;//预览图片请求码
    public static final int REQUEST_SELECT = 0x46;//预览图片请求码

    @BindView(R.id.show_photos_ivp)
    ViewPager mViewPager;
    @BindView(R.id.main_title_rl)
    RelativeLayout mTitleView;
    @BindView(R.id.title_left_iv)
    StateNPSImageView mLeftIv;
    @BindView(R.id.title_left_tv)
    TextView mLeftTv;
    @BindView(R.id.title_name_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mRightTv;
    @BindView(R.id.title_line)
    View mLineView;
    @BindView(R.id.title_right_iv)
    StateNPSImageView mRightIv;

    @BindView(R.id.show_photos_select_rl)
    RelativeLayout mSelectRl;
    @BindView(R.id.show_photos_select_siv)
    StateNPSImageView mSelectIv;
    @BindView(R.id.show_photos_beautify_tv)
    TextView mBeautifyTv;
    @BindView(R.id.show_photos_select_tv)
    TextView mSelectTv;

    /**
     * Created by setupViewPager only when there is at least one path, so it stays null for an
     * empty list.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Index of the page in view; set from the cache bean in onCreate, then kept in step with the
     * pager by onPageSelected and by the delete handler.
     */
    private int currentIndex;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Upper bound on selectedPaths in select mode; toggleSelect refuses additions once it is
     * reached, and updateFinishButton shows it as the total.
     */
    private int maxSelectCount;
    /**
     * Paths ticked in select mode; toggleSelect adds a path only when contains() is false, so the
     * list holds no duplicates.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Fade animations shared by the title bar and the select bar; their listeners make the views
     * visible as a show starts and invisible once a hide ends, so the views stay visible while
     * fading.
     */
    private AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
    private AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0f);
    /**
     * One of the MODE_ constants; it decides which cache bean onCreate reads, which controls
     * setupModeUi shows and what onBackPressed writes back.
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("选择图片预览页", false);
        SystemBarUtils.initSystemBar(this, true);
        setContentView(R.layout.activity_show_photos);
        ButterKnife.bind(this);

        Intent data = getIntent();
        // Input comes from the PhotoCache bean that the matching start method stored, not from
        // extras; the null checks leave photoPaths empty rather than null when a bean holds no
        // list.
        mode = data.getIntExtra(EXTRA_TYPE, 0);
        if (mode == MODE_SELECT) {
            PhotoSelectBean selectBean = PhotoCache.getPhotoSelectBean();
            ArrayList<String> tempPhotoPaths = selectBean.getSelectedPaths();
            if (tempPhotoPaths != null) {
                photoPaths.addAll(tempPhotoPaths);
            }

            currentIndex = selectBean.getMaxCount();

            selectedPaths.addAll(selectBean.getPreviewPaths());
            maxSelectCount = selectBean.getCurrentIndex();
        } else if (mode == MODE_LOOK) {
            PhotoLookBean lookBean = PhotoCache.getPhotoLookBean();
            if (lookBean.getPaths() != null) {
                photoPaths.addAll(lookBean.getPaths());
            }

            currentIndex = lookBean.getPosition();
        } else if (mode == MODE_DELETE) {
            PhotoDeleteBean deleteBean = PhotoCache.getPhotoDeleteBean();
            ArrayList<String> tempPhotoPaths = deleteBean.getPaths();
            if (tempPhotoPaths != null) {
                photoPaths.addAll(tempPhotoPaths);
            }

            currentIndex = deleteBean.getPosition();
        }

        // The title bar is styled as a translucent overlay above the photos, with its divider
        // hidden.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        mLineView.setVisibility(View.GONE);
        mLeftIv.setImageResource(R.drawable.back_icon_white);
        // With no paths, none of the pager, the animations or the mode controls are set up, so
        // only the title bar shows; this also covers a missing or unknown mode, since no branch
        // above then adds paths.
        if (photoPaths.size() > 0) {
            setupViewPager();
            initAnimations();

            setupModeUi();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Syncs the tick icon with whether the current page's path is in selectedPaths; the size guard
     * avoids calling get() on an empty list.
     */
    private void updateSelectState() {
        if (photoPaths.size() <= 0) {
            return;
        }

        String path = photoPaths.get(currentIndex);
        if (selectedPaths.contains(path)) {
            mSelectIv.setSelected(true);
        } else {
            mSelectIv.setSelected(false);
        }
    }

    /**
     * Look and delete share one layout; the only difference, hiding the delete icon in look mode,
     * is made inside setupDeleteMode.
     */
    private void setupModeUi() {
        switch (mode) {
            case MODE_DELETE:
            case MODE_LOOK:
                setupDeleteMode();
                break;
            case MODE_SELECT:
                setupSelectMode();
                break;
        }
    }

    /**
     * 200 ms fades; because visibility flips only at the start of a show and the end of a hide,
     * each toggle ends in a stable state that toggleTitleBar later reads.
     */
    private void initAnimations() {
        showAnimation.setDuration(200);
        hideAnimation.setDuration(200);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTitleView.setVisibility(View.VISIBLE);
                // The select bar only takes part in select mode, so it fades with the title only
                // then.
                if (mode == MODE_SELECT) {
                    mSelectRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTitleView.setVisibility(View.INVISIBLE);
                if (mode == MODE_SELECT) {
                    mSelectRl.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The left text view carries the "n/total" index in place of a title, so the centre title is
     * hidden; its colour is white from Lollipop on and light black below.
     */
    private void setupLeftTitle() {
        mLeftTv.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLeftTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            mLeftTv.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        }
        mTitleTv.setVisibility(View.GONE);
    }

    private void setupDeleteMode() {
        setupLeftTitle();
        // Look mode reuses this layout but hides the delete icon, so the delete listener below
        // cannot be reached there.
        mRightIv.setVisibility(mode == MODE_LOOK ? View.GONE : View.VISIBLE);
        updateIndexText();
        mRightIv.setImageResource(R.drawable.ic_delete);
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal happens only in the yes-button listener of the confirmation dialog.
                DialogUtils.showYesNoDialog(ShowPhotosActivity.this, ((ShowPhotosActivity.this)).getResources().getString(R.string.app_name), ((ShowPhotosActivity.this)).getResources().getString(R.string.delete_the_picture), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A page before the last is removed and the index stays, so the next photo
                        // slides into place; e.g. 4 paths at index 1 leave 3 paths still at index
                        // 1, shown as 2/3.
                        if (currentIndex < photoPaths.size() - 1) {
                            photoPaths.remove(currentIndex);
                            // POSITION_NONE in the adapter makes this rebuild every page, so the
                            // removed photo does not stay on screen.
                            pagerAdapter.notifyDataSetChanged();
                            mViewPager.setCurrentItem(currentIndex);
                            updateIndexText();
                        } else if (currentIndex == photoPaths.size() - 1) {
                            if (photoPaths.size() > 1) {
                                photoPaths.remove(currentIndex);
                                currentIndex = photoPaths.size() - 1;
                                pagerAdapter.notifyDataSetChanged();
                                mViewPager.setCurrentItem(currentIndex);
                                updateIndexText();
                            } else {
                                // Deleting the only photo leaves an empty list, which
                                // onBackPressed writes back to the cache before finishing.
                                photoPaths.remove(currentIndex);
                                onBackPressed();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the finish button and the select bar, then syncs the finish text, the index text and
     * the tick with the data loaded in onCreate; the tick icon and its label share one listener.
     */
    private void setupSelectMode() {
        setupLeftTitle();
        mRightTv.setVisibility(View.VISIBLE);
        mSelectRl.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(getResources().getColor(R.color.white));
        mRightTv.setBackgroundResource(R.drawable.round_rectangle_back_green_selector);
        updateFinishButton();
        updateIndexText();
        updateSelectState();
        View.OnClickListener selectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect();
            }
        };
        mSelectIv.setOnClickListener(selectClickListener);
        mSelectTv.setOnClickListener(selectClickListener);
        // Finish leaves through onBackPressed, which stores selectedPaths; updateFinishButton
        // keeps the button unclickable while nothing is selected.
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Pages are LocalImageFragment instances built on demand from photoPaths.
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return LocalImageFragment.newInstance(photoPaths.get(position));
            }

            @Override
            public int getCount() {
                return photoPaths == null ? 0 : photoPaths.size();
            }

            // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all
            // pages, which the delete handler relies on after removing a path.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        // The listener is added only after this jump, so it never sees the starting page; the mode
        // setup sets the initial index text and tick itself.
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes are where currentIndex follows the pager; the tick is refreshed only in
                // select mode.
                currentIndex = position;
                updateIndexText();
                if (mode == MODE_SELECT) {
                    updateSelectState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 图片预览页（可删除）
     */
    public static void startDeletePreview(Activity activity, ArrayList<String> photoPaths, int index) {
        // The list travels through PhotoCache, not the intent; after the activity finishes through
        // onBackPressed, the possibly shortened list is in the cached delete bean.
        PhotoDeleteBean photoDeleteBean = new PhotoDeleteBean();
        photoDeleteBean.setPaths(photoPaths);
        photoDeleteBean.setPosition(index);
        PhotoCache.setPhotoDeleteBean(photoDeleteBean);
        Intent intent = new Intent(activity, ShowPhotosActivity.class);
        intent.putExtra(EXTRA_TYPE, MODE_DELETE);
        activity.startActivityForResult(intent, REQUEST_DELETE);
    }

    /**
     * Look mode starts without a request code, so no result is delivered; isAlphaMask is stored on
     * the bean as its show-original setting.
     */
    public static void startLookPreview(Context context, ArrayList<String> photoPaths, int index, boolean isAlphaMask) {
        PhotoLookBean photoLookBean = new PhotoLookBean();
        photoLookBean.setPaths(photoPaths);
        photoLookBean.setPosition(index);
        photoLookBean.setShowOriginal(isAlphaMask);
        PhotoCache.setPhotoLookBean(photoLookBean);
        Intent intent = new Intent(context, ShowPhotosActivity.class);
        intent.putExtra(EXTRA_TYPE, MODE_LOOK);
        context.startActivity(intent);
    }

    /**
     * 选择图片预览页
     */
    public static void startSelectPreview(Activity activity, ArrayList<String> photoSelectedPaths, int maxCount,
                                          ArrayList<String> photoPreviewPaths, int currentIndex) {
        // Stores the start data in PhotoCache for onCreate; on return, onBackPressed has replaced
        // the bean's preview paths with the selection made here.
        PhotoSelectBean photoSelectBean = new PhotoSelectBean();
        photoSelectBean.setSelectedPaths(photoSelectedPaths);
        photoSelectBean.setMaxCount(maxCount);
        photoSelectBean.setPreviewPaths(photoPreviewPaths);
        photoSelectBean.setCurrentIndex(currentIndex);
        PhotoCache.setPhotoSelectBean(photoSelectBean);
        Intent intent = new Intent(activity, ShowPhotosActivity.class);
        intent.putExtra(EXTRA_TYPE, MODE_SELECT);
        activity.startActivityForResult(intent, REQUEST_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unticks a selected path, or ticks it while the count is below maxSelectCount; at the limit a
     * toast is shown instead, e.g. with maxSelectCount 3 and three paths ticked, a fourth tap only
     * shows the toast. The finish button is refreshed in every case.
     */
    private void toggleSelect() {
        if (photoPaths.size() <= 0) {
            return;
        }

        String path = photoPaths.get(currentIndex);
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            mSelectIv.setSelected(false);
        } else {
            if (selectedPaths.size() < maxSelectCount) {
                selectedPaths.add(path);
                mSelectIv.setSelected(true);
            } else {
                ToastUtils.show(getString(R.string.format_choose_image_limit, maxSelectCount));
            }
        }
        updateFinishButton();
    }

    /**
     * Chooses a fade-out when the title bar is visible and a fade-in otherwise; in select mode the
     * bottom select bar runs the same animation.
     */
    private void toggleTitleBar() {
        if (mTitleView.getVisibility() == View.VISIBLE) {
            mTitleView.startAnimation(hideAnimation);
            if (mode == MODE_SELECT) {
                mSelectRl.startAnimation(hideAnimation);
            }
        } else {
            mTitleView.startAnimation(showAnimation);
            if (mode == MODE_SELECT) {
                mSelectRl.startAnimation(showAnimation);
            }
        }
    }

    private void updateIndexText() {
        // One-based position over the total, e.g. index 0 of 5 paths reads 1/5.
        String text = (currentIndex + 1) + "/" + photoPaths.size();
        mLeftTv.setText(text);
    }

    /**
     * Enabled with a count suffix only for 1 up to maxSelectCount selections, e.g. 2 of 9 gives
     * the finish text plus finish_schedule formatted with 2 and 9; otherwise it shows the plain
     * finish text at half opacity and cannot be clicked.
     */
    private void updateFinishButton() {
        int currentCount = selectedPaths.size();
        if (currentCount > 0 && currentCount <= maxSelectCount) {
            mRightTv.setClickable(true);
            mRightTv.setAlpha(1f);

            String schedule = getString(R.string.finish_schedule, currentCount, maxSelectCount);
            mRightTv.setText(getString(R.string.finish) + schedule);
        } else {
            mRightTv.setText(getString(R.string.finish));
            mRightTv.setClickable(false);
            mRightTv.setAlpha(0.5f);
        }
    }

    @Override
    public void onShowStateChanged(boolean selectedButtonHidden, boolean selected) {

    }

    @Override
    public void onPhotoClick(View view) {
        toggleTitleBar();
    }

    @OnClick(R.id.title_left_ll)
    void onLeftLl() {
        onBackPressed();
    }

    /**
     * The back key, the left title area, the finish button and deleting the last photo all end
     * here, so this is where the current mode's results are written into its cache bean before
     * RESULT_OK is set.
     */
    @Override
    public void onBackPressed() {
        if (mode == MODE_SELECT) {
            PhotoCache.getPhotoSelectBean().setPreviewPaths(selectedPaths);
        } else if (mode == MODE_DELETE) {
            PhotoCache.getPhotoDeleteBean().setPaths(photoPaths);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
