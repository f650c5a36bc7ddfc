/*
 * Bottom-anchored dialog built entirely in its constructor: one share button for each
 * ShareInfo.shareMedias entry, then one row for each given menu item, with the share row and its
 * divider hidden. setShareInfo shows or hides them and stores what share sends. Both setters
 * return this, so calls can be chained after construction. share checks the stored info and the
 * target app before handing off to SocialShare.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.BottomMenuBinding;
import cn.com.pelnotor.kanyu.databinding.BottomMenuItemBinding;
import cn.com.pelnotor.kanyu.databinding.ItemShareBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.CheckInstallAppUtil;
import cn.com.pelnotor.kanyu.widget.SharePanel;

import com.fenmenix.umsocialize.ShareInfo;
import com.fenmenix.umsocialize.SocialShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * The "more" sheet of detail screens: a row of share platforms (shown once setShareInfo gave
 * something to share), a row of actions given as BOTTOM_MENU_ITEMs, and a cancel row. An action
 * tap closes the sheet and reports the item.
 */
public class BottomMenu extends Dialog {

    /**
     * Each constant carries the label and platform drawable shown on its row; the listener
     * receives the constant itself.
     */
    public enum BOTTOM_MENU_ITEM {
        REPOST("转发", android.R.drawable.ic_menu_send),
        LINKS("复制链接", android.R.drawable.ic_menu_share),
        COPYURL("复制网址", android.R.drawable.ic_menu_share),
        BROWSER("浏览器打开", android.R.drawable.ic_menu_view),
        COLLECTION("收藏", android.R.drawable.btn_star_big_off),
        CANCEL_COLLECTION("取消收藏", android.R.drawable.btn_star_big_on),
        EDITOR("编辑", android.R.drawable.ic_menu_edit),
        EDITOR_TEAM("编辑小队", android.R.drawable.ic_menu_edit),
        SET_THEME("设为主题", android.R.drawable.ic_menu_gallery),
        EXIT_THEME("退出主题", android.R.drawable.ic_menu_revert),
        REPORT("举报", android.R.drawable.ic_menu_report_image),
        DELETE("删除", android.R.drawable.ic_menu_delete);

        private final String text;
        private final int iconResId;

        BOTTOM_MENU_ITEM(String text, int iconResId) {
            this.text = text;
            this.iconResId = iconResId;
        }
    }

    private final Activity activity;
    private final BottomMenuBinding binding;
    private ShareInfo shareInfo;
    private OnSettingItemClickListener onSettingItemClickListener;

    public BottomMenu(Activity activity, List<BOTTOM_MENU_ITEM> items) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        binding = BottomMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Share buttons are always built; only their visibility depends on setShareInfo.
        for (final SHARE_MEDIA media : ShareInfo.shareMedias) {
            ItemShareBinding item = ItemShareBinding.inflate(getLayoutInflater(), binding.shareView.shareContainer, false);
            SharePanel.bindShareItem(item, media);
            // Each lambda captures its own media, so every button shares to its own platform.
            item.getRoot().setOnClickListener(v -> share(media));
            binding.shareView.shareContainer.addView(item.getRoot());
        }
        // Hidden until setShareInfo supplies something non-null.
        binding.shareView.getRoot().setVisibility(View.GONE);
        binding.lineView.setVisibility(View.GONE);

        for (final BOTTOM_MENU_ITEM menuItem : items) {
            BottomMenuItemBinding item = BottomMenuItemBinding.inflate(getLayoutInflater(), binding.settingView.settingContainer, false);
            item.itemImageView.setImageResource(menuItem.iconResId);
            item.itemTextView.setText(menuItem.text);
            // Closes before reporting; with no listener the tap only closes.
            item.getRoot().setOnClickListener(v -> {
                dismiss();
                if (onSettingItemClickListener != null) {
                    onSettingItemClickListener.onItemClick(menuItem);
                }
            });
            binding.settingView.settingContainer.addView(item.getRoot());
        }
        // An empty item list hides the action row, leaving only share and cancel.
        binding.settingView.getRoot().setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        binding.cancelTextView.setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public BottomMenu setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        // Passing null hides the share row and divider again.
        boolean shareable = shareInfo != null;
        binding.shareView.getRoot().setVisibility(shareable ? View.VISIBLE : View.GONE);
        binding.lineView.setVisibility(shareable ? View.VISIBLE : View.GONE);
        return this;
    }

    public BottomMenu setOnSettingItemClickListener(OnSettingItemClickListener listener) {
        this.onSettingItemClickListener = listener;
        return this;
    }

    private void share(SHARE_MEDIA media) {
        // With no share info, or when CheckInstallAppUtil returns false for the platform, the tap
        // does nothing and the sheet stays open.
        if (shareInfo == null || !CheckInstallAppUtil.checkInstalled(media, activity)) {
            return;
        }
        SocialShare socialShare = SocialShare.create(activity);
        // Messages from the share flow are shown through BaseActivity.showGlobalToast.
        socialShare.setDialogCallback(BaseActivity::showGlobalToast);
        socialShare.share2(shareInfo, media);
        // Closes only after the share has been started.
        dismiss();
    }

    public interface OnSettingItemClickListener {
        void onItemClick(BOTTOM_MENU_ITEM item);
    }
}
