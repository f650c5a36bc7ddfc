/*
 * Shows a full-screen publishing menu whose nine entry tiles fly out of the top-right screen
 * corner when it opens and shrink back into it when it closes, each tile opening one publishing
 * screen. initViews binds the views, tints the gated tiles by the user's score level, builds the
 * animations and starts them. A global-layout callback then measures each tile's on-screen centre
 * and scales its enter duration by its distance from that corner. Closing goes through
 * startExitAnimation, whose baike animation listener calls finish, and finish chooses the window
 * transition from isExiting. Tile clicks check score level or real-name status before starting the
 * target screen and finishing this one.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeImageUploadPreviewV2Activity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.classification.PublishClassificationActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.RealNameActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.presentation.video.CameraActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.GradientColorText;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.User;

public class MenuActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Extra key set to true on each CameraActivity intent built in this class.
     */
    public static final String EXTRA_IS_OUT_JUMP = "isOutJump";
    /**
     * Base enter duration in ms; the photo-flower and question tiles get exactly this, and the
     * other tiles get it scaled by their distance ratio. It is also the fade-in time of the title
     * and close icon.
     */
    private static final long ENTER_DURATION = 260;
    /**
     * Start delays in ms for the staggered tiles; tiles given neither offset (photo flower,
     * question) start at once, then the 50 ms group, then the 100 ms group.
     */
    private static final long LONG_START_OFFSET = 100;
    private static final long SHORT_START_OFFSET = 50;
    /**
     * Fixed length of every exit animation, unlike the distance-based enter durations.
     */
    private static final long EXIT_DURATION = 400;


    /**
     * Moves a tile from the screen corner to its laid-out place while growing it from scale 0 to
     * 1. At interpolated time t the translation is (corner − centre)·(1 − t), so at t=0 the tile's
     * centre sits on screenCorner and at t=1 the offset is zero. The origin Point is held by
     * reference, so values that computeAnimationDurations later writes into it with set() reach
     * this animation.
     */
    class EnterAnimation extends Animation {
        private View view;
        private Point origin;

        public EnterAnimation(View view, Point origin) {
            this.view = view;
            this.origin = origin;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With an OvershootInterpolator t briefly exceeds 1, so the tile passes its home
            // position and scales above 1 before settling.
            ViewCompat.setTranslationX(view, -getOffset(origin, 1) * (1f - interpolatedTime));
            ViewCompat.setTranslationY(view, -getOffset(origin, 2) * (1f - interpolatedTime));

            ViewCompat.setScaleX(view, interpolatedTime);
            ViewCompat.setScaleY(view, interpolatedTime);
        }
    }

    /**
     * Reverse of EnterAnimation: as t goes from 0 to 1 the tile travels from its place back to the
     * corner and shrinks to 0. It also shrinks and fades the title, summary and close icon and
     * fades the bottom back region. Every tile's exit animation writes these same values, so those
     * views fade together whichever instance runs in a given frame.
     */
    class ExitAnimation extends Animation {
        private View view;
        private Point origin;

        public ExitAnimation(View view, Point origin) {
            this.view = view;
            this.origin = origin;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            // At t=1 the translation equals corner minus centre, which puts the tile's centre on
            // screenCorner.
            ViewCompat.setTranslationX(view, -getOffset(origin, 1) * (interpolatedTime));
            ViewCompat.setTranslationY(view, -getOffset(origin, 2) * ((interpolatedTime)));
            ViewCompat.setScaleX(view, 1F - interpolatedTime);
            ViewCompat.setScaleY(view, 1F - interpolatedTime);
            //动画渐消
            ViewCompat.setScaleX(titleText, 1F - interpolatedTime);
            ViewCompat.setScaleY(titleText, 1F - interpolatedTime);
            ViewCompat.setAlpha(titleText, 1F - interpolatedTime);

            ViewCompat.setScaleX(summaryText, 1F - interpolatedTime);
            ViewCompat.setScaleY(summaryText, 1F - interpolatedTime);
            ViewCompat.setAlpha(summaryText, 1F - interpolatedTime);

            ViewCompat.setScaleX(closeImage, 1F - interpolatedTime);
            ViewCompat.setScaleY(closeImage, 1F - interpolatedTime);
            ViewCompat.setAlpha(closeImage, 1F - interpolatedTime);

            //展示底部region渐消
            ViewCompat.setScaleY(view, 1F - interpolatedTime);
            ViewCompat.setAlpha(backView, 1F - interpolatedTime);
        }
    }


    /**
     * Per-tile enter durations in ms, rewritten each time computeAnimationDurations runs; they are
     * static, so all instances of this activity share them.
     */
    private static long baikeEnterDuration;
    private static long publishFlowerEnterDuration;
    private static long photoFlowerEnterDuration;
    private static long questionEnterDuration;
    private static long orgsEnterDuration;
    private static long productEnterDuration;
    private static long modificationBaikeEnterDuration;
    private static long contributionsEnterDuration;
    private static long classificationEnterDuration;

    /**
     * Baike duration plus its 100 ms start offset, i.e. when the baike enter animation ends,
     * measured from its start call.
     */
    private static long totalEnterDuration;


    private View virtualView;
    private View backView;//底部的一块region ,点击关闭页面
    private View interceptorView;//占位view 防止多次点击
    private LinearLayout pubContainer;

    private LinearLayout submitQuestionLayout, publishBaikeLayout, publishFlowerLayout, photoFlowerLayout,
            photoOrgsLayout, publishProductLayout, modificationBaikeLayout,
            contributionsLayout, classificationLayout;
    private ImageView spareIconView, secondSpareIconView, thirdSpareIconView, closeImage, modificationBaikeImage;
    private TextView modificationBaikeTitle;
    private TextView titleText;
    private GradientColorText summaryText;

    /**
     * One enter and one exit animation per tile, built once in initAnimations. Only baikeEnterAnim
     * and baikeExitAnim carry listeners, so the baike tile's timing drives the interceptor view,
     * the isEntering flag and finishing.
     */
    private EnterAnimation baikeEnterAnim, publishFlowerEnterAnim, photoFlowerEnterAnim, questionEnterAnim,
            orgsEnterAnim, productEnterAnim, modificationBaikeEnterAnim, contributionsEnterAnim,
            classificationEnterAnim;
    private ExitAnimation baikeExitAnim, publishFlowerExitAnim, photoFlowerExitAnim, questionExitAnim,
            orgsExitAnim, productExitAnim, modificationBaikeExitAnim, contributionsExitAnim,
            classificationExitAnim;
    private Animation.AnimationListener exitAnimationListener;
    private OvershootInterpolator baikeInterpolator, publishFlowerInterpolator, photoFlowerInterpolator,
            questionInterpolator, orgsInterpolator, productInterpolator, modificationBaikeInterpolator,
            contributionsInterpolator, classificationInterpolator, defaultInterpolator;

    /**
     * Reference point for all offsets and distances; computeAnimationDurations sets it to (screen
     * width, 0), the top-right corner.
     */
    private Point screenCorner = new Point();
    /**
     * Tile centres in screen coordinates, (0,0) until the first layout pass fills them. The
     * animation objects keep references to these Point instances, so they must be updated in place
     * and never reassigned.
     */
    private Point baikeCenter = new Point();
    private Point orgsCenter = new Point();
    private Point modificationBaikeCenter = new Point();
    private Point contributionsCenter = new Point();
    private Point productCenter = new Point();
    private Point reservedCenter = new Point();
    private Point questionCenter = new Point();
    private Point publishFlowerCenter = new Point();

    private Point photoFlowerCenter = new Point();
    private Point classificationCenter = new Point();


    /**
     * isExiting makes startExitAnimation run once and tells finish to skip the window transition.
     * isEntering is true while the baike enter animation runs, and it pauses the recomputing of
     * positions.
     */
    private boolean isExiting = false;
    private boolean isEntering = false;


    private User currentUser;

    /**
     * Must run after setContentView, because it looks up views from that layout and inflates the
     * tile layout into pub_container before finding the tiles. The animations are started here
     * before layout; their durations and origins are filled in later by the layout callback.
     */
    private void initViews() {

        virtualView = findViewById(R.id.menu_virtual_view);
        backView = findViewById(R.id.menu_back);
        pubContainer = (LinearLayout) findViewById(R.id.pub_container);
        // Snapshot of the user's details taken once here. The score-level checks in onClick use
        // this copy, while the product check reads AccountCenter again on each click.
        userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        // The tile views live in this inflated layout, so every findViewById for a tile must come
        // after this call.
        getLayoutInflater().inflate(R.layout.activity_menu_content_layout, pubContainer, true);
        submitQuestionLayout = (LinearLayout) findViewById(R.id.menu_submit_question_ll);
        publishBaikeLayout = (LinearLayout) findViewById(R.id.menu_publish_baike);
        publishFlowerLayout = (LinearLayout) findViewById(R.id.menu_publish_flower_ll);
        photoFlowerLayout = (LinearLayout) findViewById(R.id.menu_photo_flower_ll);
        photoOrgsLayout = (LinearLayout) findViewById(R.id.menu_photo_orgs_ll);
        publishProductLayout = (LinearLayout) findViewById(R.id.menu_publish_product);
        classificationLayout=(LinearLayout)findViewById(R.id.menu_publish_classification);
        closeImage = (ImageView) findViewById(R.id.menu_close_iv);
        interceptorView = findViewById(R.id.intercepter_view);
        titleText = (TextView) findViewById(R.id.tv_title_publish);
        summaryText = (GradientColorText) findViewById(R.id.tv_menu_summary);


        publishBaikeImage = (ImageView) findViewById(R.id.publish_baike_top_image);
        publishBaikeTitle = (TextView) findViewById(R.id.publish_baike_bottom_title);

        modificationBaikeLayout = (LinearLayout) findViewById(R.id.menu_publish_modification_baike);
        contributionsLayout = (LinearLayout) findViewById(R.id.menu_publish_contributions);
        modificationBaikeImage = (ImageView) findViewById(R.id.menu_publish_modification_baike_image);
        modificationBaikeTitle = (TextView) findViewById(R.id.menu_publish_modification_baike_title);

        classificationImage= (ImageView) findViewById(R.id.menu_publish_classification_image);
        classificationTitle =(TextView)findViewById(R.id.menu_publish_classification_title);

        // Levels above 3 unlock the edit-baike tile, the same threshold onClick checks for
        // menu_publish_modification_baike. A null snapshot falls back to the grey look.
        if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 3) {
            modificationBaikeImage.setImageResource(R.mipmap.publish_xiu_baike);
            modificationBaikeTitle.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            modificationBaikeImage.setImageResource(R.mipmap.publish_xiu_baike_h);
            modificationBaikeTitle.setTextColor(Color.parseColor("#9B9B9B"));
        }

        // Levels above 6 unlock publishing baike and classification, mirroring the checks in
        // onClick. For example, level 5 shows edit-baike active but these two grey.
        if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 6) {
            publishBaikeImage.setImageResource(R.mipmap.publish_baike);
            publishBaikeTitle.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            publishBaikeImage.setImageResource(R.mipmap.publish_baike_h);
            publishBaikeTitle.setTextColor(Color.parseColor("#9B9B9B"));
        }

        if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 6) {
            classificationImage.setImageResource(R.mipmap.publish_fenlei);
            classificationTitle.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            classificationImage.setImageResource(R.mipmap.publish_fenlei_h);
            classificationTitle.setTextColor(Color.parseColor("#9B9B9B"));
        }


        SystemBarUtils.applyStatusBarHeight(getResources(), virtualView);

        backView.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        publishBaikeLayout.setOnClickListener(this);
        publishFlowerLayout.setOnClickListener(this);
        photoFlowerLayout.setOnClickListener(this);
        submitQuestionLayout.setOnClickListener(this);
        photoOrgsLayout.setOnClickListener(this);
        publishProductLayout.setOnClickListener(this);
        modificationBaikeLayout.setOnClickListener(this);
        contributionsLayout.setOnClickListener(this);
        classificationLayout.setOnClickListener(this);

        //要拿到屏幕的宽高比例，需要等待layout完成以后进行
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every global layout, not only the first, because the listener is
                        // never removed; the isEntering guard inside skips passes while the baike
                        // tile is animating.
                        computeAnimationDurations();

                    }


                });


        // The animations must exist before the startAnimation calls below and before the layout
        // callback sets their durations.
        initAnimations();

        // Started before any layout pass, while the centres are still (0,0) and before the
        // durations are set. The layout callback fills both in, and because the Point objects are
        // shared, the started animations see the measured centres.
        publishBaikeLayout.startAnimation(baikeEnterAnim);
        publishFlowerLayout.startAnimation(publishFlowerEnterAnim);
        photoFlowerLayout.startAnimation(photoFlowerEnterAnim);
        submitQuestionLayout.startAnimation(questionEnterAnim);
        photoOrgsLayout.startAnimation(orgsEnterAnim);
        publishProductLayout.startAnimation(productEnterAnim);


        modificationBaikeLayout.startAnimation(modificationBaikeEnterAnim);
        contributionsLayout.startAnimation(contributionsEnterAnim);
        classificationLayout.startAnimation(classificationEnterAnim);

        fillSummaryGradient();
        currentUser=UserUtils.getCurrentUser();

    }


    /**
     * The isExiting guard means a second back press or close tap during the exit does nothing. The
     * activity finishes only when baikeExitAnim ends, through exitAnimationListener.
     */
    private void startExitAnimation() {
        if (isExiting) return;
        isExiting = true;
        publishBaikeLayout.startAnimation(baikeExitAnim);
        publishFlowerLayout.startAnimation(publishFlowerExitAnim);
        photoFlowerLayout.startAnimation(photoFlowerExitAnim);
        submitQuestionLayout.startAnimation(questionExitAnim);
        photoOrgsLayout.startAnimation(orgsExitAnim);
        publishProductLayout.startAnimation(productExitAnim);

        modificationBaikeLayout.startAnimation(modificationBaikeExitAnim);
        contributionsLayout.startAnimation(contributionsExitAnim);
        classificationLayout.startAnimation(classificationExitAnim);
    }

    /**
     * Signed component of p's offset from screenCorner: dim 1 gives x, dim 2 gives y, anything
     * else 0. With a 1080-wide screen and a centre at (270, 900), dim 1 gives −810 and dim 2 gives
     * 900, so EnterAnimation starts the tile 810 px right and 900 px up.
     */
    private int getOffset(Point p, int dim) {
        switch (dim) {
            case 1:
                //横向
                return p.x - screenCorner.x;
            case 2:
                //纵向
                return p.y - screenCorner.y;
            default:
                return 0;
        }
    }

    /**
     * Measures each tile's centre from its screen position and size, then scales ENTER_DURATION by
     * the tile's straight-line distance to the corner relative to the photo-flower tile's
     * distance. Example: with photo flower 500 px away and baike 750 px away, baike gets 260 × 1.5
     * = 390 ms, so farther tiles take longer and all travel at about the same speed.
     */
    private void computeAnimationDurations() {
        // Skipped while the baike enter animation runs, because getLocationOnScreen would then
        // include the tile's current animated translation and scale.
        if (isEntering) return;
        int[] submitQuestionLocation = new int[2];
        int[] publishFlowerLocation = new int[2];
        int[] photoFlowerLocation = new int[2];
        int[] photoOrgsLocation = new int[2];
        int[] publishBaikeLocation = new int[2];
        int[] publishProductLocation = new int[2];

        int[] modificationBaikeLocation = new int[2];
        int[] contributionsLocation = new int[2];
        int[] classificationLocation = new int[2];

        publishBaikeLayout.getLocationOnScreen(publishBaikeLocation);
        publishFlowerLayout.getLocationOnScreen(publishFlowerLocation);
        photoFlowerLayout.getLocationOnScreen(photoFlowerLocation);
        submitQuestionLayout.getLocationOnScreen(submitQuestionLocation);
        photoOrgsLayout.getLocationOnScreen(photoOrgsLocation);
        publishProductLayout.getLocationOnScreen(publishProductLocation);

        modificationBaikeLayout.getLocationOnScreen(modificationBaikeLocation);
        contributionsLayout.getLocationOnScreen(contributionsLocation);
        classificationLayout.getLocationOnScreen(classificationLocation);

        screenCorner.set(ScreenUtil.getScreenRect().width(), 0);

        // Centre is the top-left screen position plus half the size; for example, a 200×240 tile
        // at (100, 600) gives (200, 720).
        baikeCenter.set(publishBaikeLocation[0] + publishBaikeLayout.getWidth() / 2, publishBaikeLocation[1] + publishBaikeLayout.getHeight() / 2);
        orgsCenter.set(photoOrgsLocation[0] + photoOrgsLayout.getWidth() / 2, photoOrgsLocation[1] + photoOrgsLayout.getHeight() / 2);
        productCenter.set(publishProductLocation[0] + publishProductLayout.getWidth() / 2, publishProductLocation[1] + publishProductLayout.getHeight() / 2);
        publishFlowerCenter.set(publishFlowerLocation[0] + publishFlowerLayout.getWidth() / 2, publishFlowerLocation[1] + publishFlowerLayout.getHeight() / 2);
        photoFlowerCenter.set(photoFlowerLocation[0] + photoFlowerLayout.getWidth() / 2, photoFlowerLocation[1] + photoFlowerLayout.getHeight() / 2);
        questionCenter.set(submitQuestionLocation[0] + submitQuestionLayout.getWidth() / 2, submitQuestionLocation[1] + submitQuestionLayout.getHeight() / 2);

        modificationBaikeCenter.set(modificationBaikeLocation[0] + modificationBaikeLayout.getWidth() / 2, modificationBaikeLocation[1] + modificationBaikeLayout.getHeight() / 2);
        contributionsCenter.set(contributionsLocation[0] + contributionsLayout.getWidth() / 2, contributionsLocation[1] + contributionsLayout.getHeight() / 2);
        classificationCenter.set(classificationLocation[0] + classificationLayout.getWidth() / 2, classificationLocation[1] + classificationLayout.getHeight() / 2);


        //离屏幕点位、按钮的直线距离
        double lineDis = distanceToCorner(photoFlowerCenter);

        baikeEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(baikeCenter) / lineDis));
        publishFlowerEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(publishFlowerCenter) / lineDis));
        // Photo flower is the reference tile, so its ratio is 1; the question tile is pinned to
        // the base duration too rather than scaled.
        photoFlowerEnterDuration =  ENTER_DURATION;
        questionEnterDuration =  ENTER_DURATION;
        orgsEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(orgsCenter) / lineDis));
        productEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(productCenter) / lineDis));
        modificationBaikeEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(modificationBaikeCenter) / lineDis));
        contributionsEnterDuration = (long) (ENTER_DURATION * (distanceToCorner(contributionsCenter) / lineDis));
        classificationEnterDuration=(long) (ENTER_DURATION *(distanceToCorner(classificationCenter) / lineDis));

        totalEnterDuration = baikeEnterDuration + LONG_START_OFFSET;
        baikeEnterAnim.setDuration(baikeEnterDuration);
        publishFlowerEnterAnim.setDuration(publishFlowerEnterDuration);
        photoFlowerEnterAnim.setDuration(photoFlowerEnterDuration);
        questionEnterAnim.setDuration(questionEnterDuration);
        orgsEnterAnim.setDuration(orgsEnterDuration);
        productEnterAnim.setDuration(productEnterDuration);
        modificationBaikeEnterAnim.setDuration(modificationBaikeEnterDuration);
        contributionsEnterAnim.setDuration(contributionsEnterDuration);
        classificationEnterAnim.setDuration(classificationEnterDuration);

    }

    /**
     * Euclidean distance from p to screenCorner; Math.pow with 0.5 is a square root. For example,
     * an offset of (−810, 900) gives about 1210.8.
     */
    private double distanceToCorner(Point p) {
        int x = p.x - screenCorner.x;
        int y = p.y - screenCorner.y;
        return Math.pow(x * x + y * y, 0.5);
    }

    /**
     * Builds an enter and an exit animation per tile, each bound to the tile's shared centre
     * Point. It then gives the enter animations staggered start offsets and decreasing overshoot,
     * and starts the fade-in of the title and close icon. The enter durations are left to
     * computeAnimationDurations.
     */
    private void initAnimations() {
        baikeEnterAnim = new EnterAnimation(publishBaikeLayout, baikeCenter);
        publishFlowerEnterAnim = new EnterAnimation(publishFlowerLayout, publishFlowerCenter);
        photoFlowerEnterAnim = new EnterAnimation(photoFlowerLayout, photoFlowerCenter);
        questionEnterAnim = new EnterAnimation(submitQuestionLayout, questionCenter);
        orgsEnterAnim = new EnterAnimation(photoOrgsLayout, orgsCenter);
        productEnterAnim = new EnterAnimation(publishProductLayout, productCenter);
        modificationBaikeEnterAnim=new EnterAnimation(modificationBaikeLayout,modificationBaikeCenter);
        contributionsEnterAnim=new EnterAnimation(contributionsLayout,contributionsCenter);
        classificationEnterAnim=new EnterAnimation(classificationLayout,classificationCenter);



        baikeEnterAnim.setStartOffset(LONG_START_OFFSET);
        publishFlowerEnterAnim.setStartOffset(SHORT_START_OFFSET);
        orgsEnterAnim.setStartOffset(LONG_START_OFFSET);
        productEnterAnim.setStartOffset(SHORT_START_OFFSET);
        modificationBaikeEnterAnim.setStartOffset(LONG_START_OFFSET);
        contributionsEnterAnim.setStartOffset(SHORT_START_OFFSET);
        classificationEnterAnim.setStartOffset(SHORT_START_OFFSET);

        // Higher tension means a larger swing past the home position: classification swings
        // furthest, photo flower and question least.
        classificationInterpolator = new OvershootInterpolator(2.8f);
        contributionsInterpolator = new OvershootInterpolator(2.5f);
        modificationBaikeInterpolator = new OvershootInterpolator(2.3f);
        productInterpolator = new OvershootInterpolator(2.0f);
        orgsInterpolator = new OvershootInterpolator(1.8f);
        baikeInterpolator = new OvershootInterpolator(1.5f);
        publishFlowerInterpolator = new OvershootInterpolator(1.3f);
        photoFlowerInterpolator = new OvershootInterpolator(1.0f);
        questionInterpolator = new OvershootInterpolator(1.0f);
        defaultInterpolator = new OvershootInterpolator();

        classificationEnterAnim.setInterpolator(classificationInterpolator);
        contributionsEnterAnim.setInterpolator(contributionsInterpolator);
        modificationBaikeEnterAnim.setInterpolator(modificationBaikeInterpolator);
        productEnterAnim.setInterpolator(productInterpolator);
        orgsEnterAnim.setInterpolator(orgsInterpolator);
        baikeEnterAnim.setInterpolator(baikeInterpolator);
        publishFlowerEnterAnim.setInterpolator(publishFlowerInterpolator);
        photoFlowerEnterAnim.setInterpolator(photoFlowerInterpolator);
        questionEnterAnim.setInterpolator(questionInterpolator);

        // Only this tile's animation toggles isEntering and the interceptor view that swallows
        // taps. Other tiles may still be moving when it ends if their offset plus duration is
        // longer.
        baikeEnterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isEntering = true;
                interceptorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isEntering = false;
                interceptorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Attached only to baikeExitAnim. All exit animations start together with the same 400 ms
        // length, so its end marks the end of the whole exit, and the activity finishes there.
        exitAnimationListener = new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                interceptorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isExiting stays true before finish, so finish suppresses the window transition
                // instead of playing the transition resources.
                isExiting = true;
                finish();
                interceptorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        baikeExitAnim = new ExitAnimation(publishBaikeLayout, baikeCenter);
        publishFlowerExitAnim = new ExitAnimation(publishFlowerLayout, publishFlowerCenter);
        photoFlowerExitAnim = new ExitAnimation(photoFlowerLayout, photoFlowerCenter);
        questionExitAnim = new ExitAnimation(submitQuestionLayout, questionCenter);
        orgsExitAnim = new ExitAnimation(photoOrgsLayout, orgsCenter);
        productExitAnim = new ExitAnimation(publishProductLayout, productCenter);

        modificationBaikeExitAnim= new ExitAnimation(modificationBaikeLayout,modificationBaikeCenter);
        contributionsExitAnim= new ExitAnimation(contributionsLayout,contributionsCenter);
        classificationExitAnim= new ExitAnimation(classificationLayout,classificationCenter);




        baikeExitAnim.setDuration(EXIT_DURATION);
        publishFlowerExitAnim.setDuration(EXIT_DURATION);
        photoFlowerExitAnim.setDuration(EXIT_DURATION);
        questionExitAnim.setDuration(EXIT_DURATION);
        orgsExitAnim.setDuration(EXIT_DURATION);
        productExitAnim.setDuration(EXIT_DURATION);
        modificationBaikeExitAnim.setDuration(EXIT_DURATION);
        contributionsExitAnim.setDuration(EXIT_DURATION);
        classificationExitAnim.setDuration(EXIT_DURATION);
        baikeExitAnim.setAnimationListener(exitAnimationListener);


        //动画渐显text


        ObjectAnimator oa = ObjectAnimator.ofFloat(titleText, "alpha", new float[]{.0F, 1f});
        // The title and close icon fade in from alpha 0 over the base enter duration; the summary
        // gets no fade here.
        oa.setDuration(ENTER_DURATION);
        oa.start();
        ObjectAnimator oa5 = ObjectAnimator.ofFloat(closeImage, "alpha", new float[]{.0F, 1f});
        oa5.setDuration(ENTER_DURATION);
        oa5.start();


    }

    private static final int RESERVED_DELAY = 225;

    /**
     * Opens the real-name screen and closes the menu; it is the confirm action of the product
     * dialog.
     */
    private void openRealName() {

        RealNameActivity.start(this);
        finish();
    }

    /**
     * Starts the menu with a plain explicit intent, with no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MenuActivity.class);
        context.startActivity(intent);
    }

    private TextView publishBaikeTitle;
    private ImageView publishBaikeImage;

    private TextView classificationTitle;
    private ImageView classificationImage;

    /**
     * Sets the summary's progress straight to 1f, with no animation.
     */
    private void fillSummaryGradient() {
        summaryText.setProgress(1f);
    }

    /**
     * On Android 6.0+ both RECORD_AUDIO and CAMERA must already be granted to open CameraActivity;
     * otherwise both are requested with code 100, and onRequestPermissionsResult completes the
     * launch. Below 6.0 permissions are granted at install time, so the camera opens directly.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(EXTRA_IS_OUT_JUMP, true);
                startActivity(intent);
                finish();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, //这里添加动态权限请求
                        100);
            }
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(EXTRA_IS_OUT_JUMP, true);
            startActivity(intent);
            finish();
        }
    }

    private void requestCamera() {
        openCamera();
    }

    /**
     * super.finish() runs first, then the transition is chosen. After the exit animation no
     * transition plays, because the tiles have already animated out. When a tile opens another
     * screen, the activity_down_enter / activity_up_exit pair is used.
     */
    @Override
    public void finish() {
        super.finish();
        if (isExiting) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.activity_down_enter, R.anim.activity_up_exit);
        }
    }

    /**
     * Does not call super, so Back plays the exit animation and leaves finishing to
     * exitAnimationListener instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        backView.clearAnimation();
        startExitAnimation();
    }

    /**
     * Each branch that opens another screen also finishes this one with isExiting false, so finish
     * uses the transition resources. Refused actions leave the menu open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_back:
            case R.id.menu_close_iv:
                // Stops any running animation on backView before ExitAnimation fades it.
                backView.clearAnimation();
                startExitAnimation();
                break;
            case R.id.menu_publish_baike:
                // Same level-6 threshold as the tile styling in initViews. It reads the snapshot
                // taken there, so a level change while the menu is open is not seen.
                if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 6) {
                    BaikeEditorActivityV2.startNewWiki(this);
                    finish();
                } else {
                    ToastUtils.show("您的当前权限不足");
                }
                break;
            case R.id.menu_publish_product:
                // Reads AccountCenter on each click rather than the snapshot. A null user counts
                // as not authenticated and gets the dialog.
                if (AccountCenter.getInstance().getUserDetailInfo() != null && AccountCenter.getInstance().getUserDetailInfo().isAuthenticated()) {
                    PublishCommodityActivity.start19(this);
                    finish();
                } else {
                    DialogUtils.showAlertFragment("当前未实名", "未实名用户无法发布商品，是否前往实名", () -> openRealName());

                }
                break;
            case R.id.menu_submit_question_ll:
                PublishArticleActivity3.startArticle(this);
                finish();
                break;
            case R.id.menu_publish_flower_ll:
                PublishActivityV2.launchPublishDiary(this);
                finish();
                break;
            case R.id.menu_photo_flower_ll:
                PublishActivityV2.launchPhotoFlower(this);
                finish();
                break;
            case R.id.menu_photo_orgs_ll:
                PublishEnterpriseNewActivity.start(this);
                finish();
                break;

            case R.id.menu_publish_modification_baike:
                if (userDetailInfo != null && userDetailInfo.getScoreLevel() > 3) {
                    ClassificationListActivity.start(this );
                    finish();
                } else {
                    ToastUtils.show("您的当前权限不足");
                }
                break;


            case R.id.menu_publish_contributions:
                // Passes an empty plant name to the upload screen.
                BaikeImageUploadPreviewV2Activity.startWithPlantName(this, "");
                finish();
                break;
            case R.id.menu_publish_classification:
                if(userDetailInfo !=null&&userDetailInfo.getScoreLevel()>6){
                    PublishClassificationActivity.start(this);
                    finish();
                }else{
                    ToastUtils.show("您的当前权限不足");
                }
                break;
                default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //这里是关闭系统默认动画
        this.overridePendingTransition(0, 0);
        // initSystemBar is called before super.onCreate, and initViews comes last because it needs
        // the layout set by setContentView.
        SystemBarUtils.initSystemBar(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        setPageName("发表(菜单)页", false);
        initViews();
    }

    //动态权限请求的接口
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 from openCamera is handled. Results come in the order requested,
        // RECORD_AUDIO then CAMERA, and both must be granted. A result with fewer than two
        // entries, as when the request is interrupted, does nothing.
        if (requestCode == 100) {
            if (grantResults.length >= 2) {
                boolean hasPermission = true;
                if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    hasPermission = false;
                }
                if (!(grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    hasPermission = false;
                }

                if (hasPermission) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(EXTRA_IS_OUT_JUMP, true);
                    startActivity(intent);
                    finish();
                } else {
                    // On denial the menu stays open and shows a hint to enable the permissions in
                    // settings.
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Filled in initViews and read by the level checks in onClick; it is null when AccountCenter
     * has no details, which leaves the gated tiles disabled.
     */
    private UserDetailInfo userDetailInfo;
}
