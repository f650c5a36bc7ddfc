/*
 * Shows a slide-up share panel over the current screen. startSharePanel checks the network, starts
 * this activity and posts the ShareInfo as a sticky event. onResume registers on EventBus, which
 * delivers that event to setShareInfo, and then slides the panel in. Items in the two rows map to
 * SHARE_MEDIAS by position: the top row comes first, and the bottom row continues after it. Each
 * way of leaving goes through hidePanel: a share item, the cancel text, a background tap or the
 * back key. Its animator calls finish when it ends.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.CheckInstallAppUtil;
import cn.com.pelnotor.kanyu.utils.ColorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.SharePanel;

import com.fenmenix.umsocialize.ShareInfo;
import com.fenmenix.umsocialize.SocialShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import dorrenex.http.RobuHttp;
import dorrenex.util.PhoneStateUtils;

public class SharePanelActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String EXTRA_SHARE_INFO = "share_info";

    private ViewGroup topSharePanel;
    private ViewGroup bottomSharePanel;
    private ShareInfo shareInfo;

    /**
     * The order of this array decides which service each panel slot shares to.
     */
    private static final SHARE_MEDIA[] SHARE_MEDIAS = ShareInfo.shareMedias;

    /**
     * showAnimator runs 0 to 1 and hideAnimator runs 1 to 0. Both drive the same background tint
     * and slide.
     */
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private static final int ANIMATION_DURATION = 300;
    @BindView(R.id.sp_backgroundView) View mBackgroundView;
    @BindView(R.id.sp_mainView) View mMainView;

    private void showPanel() {
        mMainView.setVisibility(View.VISIBLE);
        showAnimator.start();
    }

    /**
     * The show animation is cancelled so that two animators do not write the same views. Hide
     * always starts from 1, so a panel that is partly shown jumps to fully shown, then slides out
     * and finishes.
     */
    private void hidePanel() {
        if (showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        hideAnimator.start();
    }

    /**
     * Picks an icon and label for the slot from the media. SMS is shown as "other", and any media
     * not listed gets the default image and text.
     */
    private void bindShareItem(View view, SHARE_MEDIA share_media) {
        int iconResId;
        int textResId;
        if (share_media == SHARE_MEDIA.QQ) {
            iconResId = R.drawable.share_qq;
            textResId = R.string.umeng_socialize_text_qq_key;
        } else if (share_media == SHARE_MEDIA.QZONE) {
            iconResId = R.drawable.share_qzon;
            textResId = R.string.umeng_socialize_text_qq_zone_key;
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            iconResId = R.drawable.share_circle;
            textResId = R.string.umeng_socialize_text_weixin_circle_key;
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            iconResId = R.drawable.share_wechart;
            textResId = R.string.umeng_socialize_text_weixin_key;
        } else if (share_media == SHARE_MEDIA.SINA) {
            iconResId = R.drawable.share_sina;
            textResId = R.string.umeng_socialize_text_sina_key;
        } else if (share_media == SHARE_MEDIA.SMS) {
            iconResId = R.drawable.share_other;
            textResId = R.string.other;
        } else {
            iconResId = R.drawable.default_image;
            textResId = R.string.default_value;
        }
        ((ImageView) view.findViewById(R.id.bottom_share_item_imageView))
                .setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.bottom_share_item_textView)).setText(textResId);
    }

    /**
     * The network check uses RobuHttp's context, not the one passed in. The context must be an
     * Activity, or the cast on the transition call throws.
     */
    public static void startSharePanel(Context context, ShareInfo info) {
        if (!PhoneStateUtils.checkNetwork(RobuHttp.getContext())) {
            ToastUtils.show(context.getString(R.string.not_connect_internet));
        } else {
            context.startActivity(new Intent(context, SharePanelActivity.class));
            // The event is sticky, so it is kept after posting and reaches the new activity when
            // it registers in onResume.
            EventBus.getDefault().postSticky(info);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Item taps do nothing until the ShareInfo has arrived through setShareInfo.
        if (view.getId() == R.id.bottom_panel_cancelTextView) {
            hidePanel();
        } else if (shareInfo != null) {
            int i = 0;
            for (; i < topSharePanel.getChildCount(); i++) {
                if (topSharePanel.getChildAt(i) == view) {
                    // If the target app is not installed, the method returns without hiding, so
                    // the panel stays open.
                    if (!CheckInstallAppUtil.checkInstalled(SHARE_MEDIAS[i], this)) return;
                    SocialShare socialShare = SocialShare.create(this);
                    socialShare.setDialogCallback(BaseActivity::showGlobalToast);
                    socialShare.share2(shareInfo, SHARE_MEDIAS[i]);
                    hidePanel();
                    return;
                }
            }
            for (i = 0; i < bottomSharePanel.getChildCount(); i++) {
                if (bottomSharePanel.getChildAt(i) == view) {
                    // Bottom slots continue after the top row. With 4 top children, bottom child 1
                    // maps to SHARE_MEDIAS[5].
                    if (!CheckInstallAppUtil.checkInstalled(SHARE_MEDIAS[i + topSharePanel.getChildCount()], this)) return;
                    SocialShare socialShare = SocialShare.create(this);
                    socialShare.setDialogCallback(BaseActivity::showGlobalToast);
                    socialShare.share2(shareInfo, SHARE_MEDIAS[i + topSharePanel.getChildCount()]);
                    hidePanel();
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_panel);
        ButterKnife.bind(this);
        topSharePanel = (ViewGroup) findViewById(R.id.bottom_sharePanel_1);
        bottomSharePanel = (ViewGroup) findViewById(R.id.bottom_sharePanel_2);
        // Each top slot indexes SHARE_MEDIAS directly, so the array needs at least as many entries
        // as the top row has children.
        for (int i = 0; i < topSharePanel.getChildCount(); i++) {
            View view = topSharePanel.getChildAt(i);
            view.setOnClickListener(this);
            bindShareItem(view, SHARE_MEDIAS[i]);
        }
        for (int i = 0; i < bottomSharePanel.getChildCount(); i++) {
            View view = bottomSharePanel.getChildAt(i);
            // Bottom slots past the end of the array become invisible and get no listener. With 4
            // top slots, 6 media and 4 bottom slots, bottom slots 0 and 1 get media 4 and 5, and
            // slots 2 and 3 are hidden.
            if (i + topSharePanel.getChildCount() < SHARE_MEDIAS.length) {
                view.setOnClickListener(this);
                bindShareItem(view, SHARE_MEDIAS[i + topSharePanel.getChildCount()]);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        findViewById(R.id.bottom_panel_cancelTextView).setOnClickListener(this);
        setTaskRootFinish(false);

        showAnimator = ValueAnimator.ofFloat(0, 1);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The tint goes from clear to 60% black as the panel rises from one full height
                // below to its place. At value 0.5 with a height of 400, the alpha is 0.3 and
                // translationY is 200.
                mBackgroundView.setBackgroundColor(ColorUtils.withAlpha(Color.BLACK, 0.6F*value));
                mMainView.setTranslationY(mMainView.getHeight()*(1-value));
            }
        });
        showAnimator.setDuration(ANIMATION_DURATION);

        hideAnimator = ValueAnimator.ofFloat(1, 0);
        hideAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mBackgroundView.setBackgroundColor(ColorUtils.withAlpha(Color.BLACK, 0.6F*value));
                mMainView.setTranslationY(mMainView.getHeight()*(1-value));
            }
        });
        hideAnimator.setDuration(ANIMATION_DURATION);

        // Finishing only when the hide animation ends means the panel always slides out before the
        // activity closes.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken up here, so the panel animates out instead of the activity closing at
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hidePanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check avoids unregistering when registration never happened. onPause and onResume
        // keep the two calls paired.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here delivers the sticky ShareInfo to setShareInfo on the main thread.
        EventBus.getDefault().register(this);
        showPanel();
    }

    @OnClick(R.id.sp_backgroundView)
    void performBackgroundClick() {
        hidePanel();
    }

    /**
     * sticky = true means a ShareInfo posted before registration is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
