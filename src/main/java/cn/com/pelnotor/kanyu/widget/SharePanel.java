/*
 * A bottom dialog that builds its share buttons once, in the constructor, from the static
 * ShareInfo.shareMedias array. Indices below FIRST_ROW_COUNT go to the first row and the rest to
 * the second. The content to share is attached afterwards with setShareInfo, which returns the
 * panel for chaining; show combines construction, setShareInfo and display. A tap checks the
 * content and the target app, hands both to SocialShare and dismisses the panel. bindShareItem is
 * public and static, so any holder of an ItemShareBinding can show the same icon and label for a
 * platform.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemShareBinding;
import cn.com.pelnotor.kanyu.databinding.SharePanelBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.CheckInstallAppUtil;

import com.fenmenix.umsocialize.ShareInfo;
import com.fenmenix.umsocialize.SocialShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom share sheet: one button per platform of ShareInfo.shareMedias, laid out over two rows
 * (three on the first), and a cancel row. A tap shares the ShareInfo to that platform when its
 * app is installed, then closes the sheet.
 */
public class SharePanel extends Dialog {

    /**
     * Positions 0 to 2 fill the first row. With six platforms, positions 3 to 5 go to the second
     * row; with three or fewer, the second row stays empty.
     */
    private static final int FIRST_ROW_COUNT = 3;

    private final Activity activity;
    private ShareInfo shareInfo;

    public SharePanel(Activity activity) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        SharePanelBinding binding = SharePanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SHARE_MEDIA[] medias = ShareInfo.shareMedias;
        for (int i = 0; i < medias.length; i++) {
            ViewGroup row = i < FIRST_ROW_COUNT ? binding.sharePanel1.panel : binding.sharePanel2.panel;
            row.addView(createShareItem(row, medias[i]));
        }
        binding.cancelTextView.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        // Window attributes are set after setContentView: a full-width sheet only as tall as its
        // content, anchored to the bottom and using the bottom-menu animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void show(Activity activity, ShareInfo shareInfo) {
        new SharePanel(activity).setShareInfo(shareInfo).show();
    }

    public SharePanel setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        return this;
    }

    private View createShareItem(ViewGroup parent, final SHARE_MEDIA media) {
        // Inflated against the row without attaching, so the row's layout params apply; the caller
        // adds the view to the row.
        ItemShareBinding item = ItemShareBinding.inflate(getLayoutInflater(), parent, false);
        bindShareItem(item, media);
        item.getRoot().setOnClickListener(v -> share(media));
        return item.getRoot();
    }

    private void share(SHARE_MEDIA media) {
        // With no ShareInfo set, or the platform's app not found by CheckInstallAppUtil, the tap
        // does nothing and the panel stays open.
        if (shareInfo == null || !CheckInstallAppUtil.checkInstalled(media, activity)) {
            return;
        }
        SocialShare socialShare = SocialShare.create(activity);
        // Messages from the share flow are shown through BaseActivity.showGlobalToast.
        socialShare.setDialogCallback(BaseActivity::showGlobalToast);
        socialShare.share2(shareInfo, media);
        // The panel closes right after share2 is called, without waiting for the share result.
        dismiss();
    }

    /**
     * Icon and name of a platform, as the share sheet screen shows them. SMS is shown as "other".
     */
    public static void bindShareItem(ItemShareBinding item, SHARE_MEDIA media) {
        int iconResId;
        int textResId;
        if (media == SHARE_MEDIA.QQ) {
            iconResId = R.drawable.share_qq;
            textResId = R.string.umeng_socialize_text_qq_key;
        } else if (media == SHARE_MEDIA.QZONE) {
            iconResId = R.drawable.share_qzon;
            textResId = R.string.umeng_socialize_text_qq_zone_key;
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            iconResId = R.drawable.share_circle;
            textResId = R.string.umeng_socialize_text_weixin_circle_key;
        } else if (media == SHARE_MEDIA.WEIXIN) {
            iconResId = R.drawable.share_wechart;
            textResId = R.string.umeng_socialize_text_weixin_key;
        } else if (media == SHARE_MEDIA.SINA) {
            iconResId = R.drawable.share_sina;
            textResId = R.string.umeng_socialize_text_sina_key;
        } else if (media == SHARE_MEDIA.SMS) {
            iconResId = R.drawable.share_other;
            textResId = R.string.other;
        } else {
            // Any platform not listed above falls back to the default image and default text, so
            // other entries in shareMedias still get a button.
            iconResId = R.drawable.default_image;
            textResId = R.string.default_value;
        }
        item.bottomShareItemImageView.setImageResource(iconResId);
        item.bottomShareItemTextView.setText(textResId);
    }
}
