/*
 * Shows one advertisement in a web view, chosen by the Advertising object passed in through the
 * start intent. onCreate reads that object and calls loadContent, which either loads the ad's URL
 * or renders its inline contents, depending on its type code. The same object drives the menu:
 * type 5 gets a browser and copy-URL menu, and every other type gets a share dialog. Back presses
 * walk the web history before leaving, and audio focus is taken on pause and given back on resume
 * or destroy.
 */
package cn.com.pelnotor.kanyu.presentation.ad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.KeyboardListenerFrameLayout;
import cn.com.pelnotor.kanyu.widget.StateWebView;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import zenvavik.bean.post.Advertising;

public class AdDetailsActivity extends TitledActivity {

    /**
     * Intent extra key: start writes the ad under it and onCreate reads it back, so both must use
     * this constant.
     */
    private static final String EXTRA_ADVERTISING = "Advertising";

    private static final String TAG2 = "ArticleActivity";

    @BindView(R.id.news_detail_contentWebView)
    StateWebView mWebView;

    @BindView(R.id.news_detail_rootView)
    KeyboardListenerFrameLayout mRootView;

    private Advertising advertising;

    private AudioManager audioManager;

    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * The intent is built from the application context and carries FLAG_ACTIVITY_NEW_TASK, which
     * lets any context, including a non-activity one, launch this screen. The ad travels as a
     * serializable extra.
     */
    public static void start(Context context, Advertising advertising) {
        Intent intent = new Intent(context.getApplicationContext(), AdDetailsActivity.class);
        intent.putExtra(EXTRA_ADVERTISING, advertising);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Types 2, 4 and 5 load the ad URL with the TBJD client, type 1 renders the ad's contents
     * directly, and any other type leaves the web view empty. advertising must already be set, as
     * onCreate ensures before calling.
     */
    private void loadContent() {
        if (advertising.getType() == 2 || advertising.getType() == 4) {
            mWebView.setWebViewClient(StateWebView.CLIENT_TYPE.TBJD);
            mWebView.loadUrl(advertising.getUrl());
        } else if (advertising.getType() == 1) {
            mWebView.setContent(advertising.getContents());
        }
        if(advertising.getType() == 5){
            mWebView.setWebViewClient(StateWebView.CLIENT_TYPE.TBJD);
            mWebView.loadUrl(advertising.getUrl());
        }
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // The intent may carry no ad; then nothing happens beyond the base menu behaviour.
        if (advertising != null) {
            if (advertising.getType() == 5) {
                BottomMenu menu = DialogUtils.createBottomMenuFromArray(this,
                        new BottomMenu.BOTTOM_MENU_ITEM[]{BottomMenu.BOTTOM_MENU_ITEM.BROWSER,
                                BottomMenu.BOTTOM_MENU_ITEM.COPYURL});
                menu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
                    @Override
                    public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                        if (item == BottomMenu.BOTTOM_MENU_ITEM.BROWSER) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(advertising.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COPYURL) {
                            copyToClipboard(advertising.getUrl(), AdDetailsActivity.this);
                        }
                    }
                });
                menu.show();
            } else {
                // These static fields on SaveShareUtil are set before the dialog opens, so the
                // share flow can read the type and id of what is being shared.
                SaveShareUtil.shareType = 5;
                SaveShareUtil.shareId = advertising.getId();
                DialogUtils.showShareDialog(this, new ShareInfo(advertising, LanguageUtil.buildQueryParams()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links inside the ad, two back presses return to the
        // first page and a third closes the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds views, and the views must
        // be bound before mRootView and mWebView are used below.
        setContentView(R.layout.activity_ad_detail);
        ButterKnife.bind(this);
        showMenu();
        mRootView.setInterceptTouchEventEnable(false);
        advertising = (Advertising) getIntent().getSerializableExtra(EXTRA_ADVERTISING);
        // DOM storage is switched on before loadContent, so the first page loaded already has it.
        mWebView.getWebView().getSettings().setDomStorageEnabled(true);
        setTitle(R.string.news_detail);
        loadContent();
    }

    @Override
    protected void onPause() {
        // Take transient audio focus so media started by the page stops when leaving
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The listener ignores focus changes; it is kept in a field because abandonAudioFocus must
        // receive the same instance that requested focus.
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // audioManager is null until the first onPause, so the first resume has no focus to give
        // back.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives back the focus taken in onPause when the activity is destroyed without resuming
        // again.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text, using the given context, and confirms
     * with a toast.
     */
    public void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show("已复制到粘贴板");
    }
}
