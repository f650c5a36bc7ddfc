/*
 * Shows a page in a ProgressWebViewWrap. The page comes from whichever static start method built
 * the intent: a URL, a content string, or manuals fetched from flowerService when only the type
 * flag is set. onCreate checks those extras in that priority order, and the protected getters read
 * the intent again each time they are called. Links with http or https schemes stay in the same
 * WebView, while other schemes are sent out as ACTION_VIEW intents. The supportClose extra shows a
 * left close text, and the showShare extra adds a menu icon whose click opens a share dialog for
 * the URL.
 */
package cn.com.pelnotor.kanyu.presentation.webview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.Manuals;
import zenvavik.service.Services;

public class WebActivity extends TitledActivityV2 {

    /**
     * Intent extra keys. Each startWith method writes some of them and the protected getters read
     * them back. The close flag uses the literal key "supportClose" instead of a constant.
     */
    public static final String showShareTag = "tagShowShare";
    protected static final String contentTag = "tag_content";
    protected static final String typeTag = "tag_type";
    public static final String urlTag = "tagUrl";
    public static final String titleTag = "tagTitle";
    public static final String descTag = "tagDesc";
    public static final String imageUrlTag = "tagImageUrl";

    /**
     * Assigned by ButterKnife.bind in onCreate and set to null by the binding's unbind, which is
     * why onBackPressed checks it for null.
     */
    @BindView(R.id.aw_webView)
    public ProgressWebViewWrap mWebView;

    /**
     * Created in onPause. onResume and onDestroy abandon focus only when it is non-null, which
     * means after at least one pause.
     */
    private AudioManager audioManager;
    /**
     * Kept in a field because abandonAudioFocus must be given the same listener instance that
     * requestAudioFocus received.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Set from the supportClose extra by both getTitleResId and onCreate.
     */
    private boolean closeSupported;

    /**
     * Fetches the manuals asynchronously. On success the payload's title replaces the title text
     * and its contents are loaded into the web view; on failure the error goes to
     * NetWorkErrorUtils. Called only from onCreate, when neither a URL nor a content extra is
     * present.
     */
    private void loadManuals() {
        Services.flowerService.getManualsApi().enqueue(new ListenerCallback<Response<Manuals>>() {
            @Override
            public void onResponse(Response<Manuals> response) {
                Manuals manuals = response.getPayload();
                setTitleText(manuals.getTitle());
                mWebView.loadContent(manuals.getContents());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Same as startWithClose with supportClose false, so the close text stays hidden.
     */
    public static void startWithUrl(Context context, String url) {
        startWithClose(context, url, false);
    }

    /**
     * Starts nothing when url is null or empty. supportClose is not put, so the screen opens
     * without the close text, and the share icon depends on showShare.
     */
    public static void startWithShare(Context context, String url, String title, String desc, String imageUrl,
                                      boolean showShare) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(urlTag, url);
        intent.putExtra(titleTag, title);
        intent.putExtra(descTag, desc);
        intent.putExtra(imageUrlTag, imageUrl);
        intent.putExtra(showShareTag, showShare);
        context.startActivity(intent);
    }

    public static void startWithClose(Context context, String url, boolean supportClose) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(urlTag, url);
        intent.putExtra("supportClose", supportClose);
        context.startActivity(intent);
    }

    /**
     * Puts only the type flag, so onCreate finds no URL or content and falls back to loadManuals.
     */
    public static void startWithTypeFlag(Context context) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(typeTag, true);
        context.startActivity(intent);
    }

    /**
     * Null or empty content starts nothing. With no URL in the intent, onCreate loads this
     * content, and onRightClick never shares because getUrl is empty.
     */
    public static void startWithContent(Context context, String title, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(titleTag, title);
        intent.putExtra(contentTag, content);
        intent.putExtra("supportClose", false);
        context.startActivity(intent);
    }

    protected String getContent() {
        return getIntent().getStringExtra(contentTag);
    }

    protected boolean isTypeFlag() {
        return getIntent().getBooleanExtra(typeTag, false);
    }

    protected String getDesc() {
        return getIntent().getStringExtra(descTag);
    }

    protected String getImageUrl() {
        return getIntent().getStringExtra(imageUrlTag);
    }

    protected String getShareTitle() {
        return getIntent().getStringExtra(titleTag);
    }

    /**
     * Reads showShare and, when it is true, shows the menu icon as a side effect. Called in
     * onCreate and again on every right click, where its return value gates sharing.
     */
    protected boolean enableShareMenu() {
        boolean hasShare = getIntent().getBooleanExtra(showShareTag, false);
        if (hasShare) {
            showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);
        }
        return hasShare;
    }

    protected String getUrl() {
        return getIntent().getStringExtra(urlTag);
    }


    /**
     * Reads supportClose itself and stores it in closeSupported. True selects
     * R.string.default_value and false selects R.string.detail.
     */
    @Override
    public int getTitleResId() {
        closeSupported = getIntent().getBooleanExtra("supportClose", false);
        if (closeSupported) {
            return R.string.default_value;
        } else {
            return R.string.detail;
        }
    }

    /**
     * Walks back through the WebView's history first. The activity handles back itself only when
     * there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        mWebView.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    // Non-web schemes are handed to the system
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception, such as no app being able to handle the intent, returns false
                    // so the WebView loads the URL itself.
                    return false;
                }
                return true;
            }
        });
        // Only one source loads. A non-empty URL wins over content, and the manuals request runs
        // only when both are empty and the type flag is set. With none of these, nothing is
        // loaded.
        if (getUrl() != null && !getUrl().isEmpty()) {
            mWebView.loadUrl(getUrl());
        } else if (getContent() != null && !getContent().isEmpty()) {
            mWebView.loadContent(getContent());
        } else if (isTypeFlag()) {
            loadManuals();
        }
        closeSupported = getIntent().getBooleanExtra("supportClose", false);
        // The left text always gets the close label, but it is visible only when supportClose was
        // true.
        getLeftTextView().setText(R.string.close);
        getLeftTextView().setVisibility(closeSupported ? View.VISIBLE : View.GONE);
        enableShareMenu();
        // With close support the wrapper receives the title view; in this case getTitleResId chose
        // the default_value string.
        if (closeSupported) {
            mWebView.setTitleView(getTitleNameView());
        }
    }

    /**
     * The new intent is not passed to setIntent, so the getters keep reading the extras that
     * created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        // Each pause requests transient audio focus on the music stream with a listener that
        // ignores focus changes. The manager and listener are stored so that onResume and
        // onDestroy can abandon this same request.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }


    @Override
    protected void onLeftTextClick() {
        super.onBackPressed();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (enableShareMenu() && !TextUtils.isEmpty(getUrl())) {
            DialogUtils.showShareDialog(this, new ShareInfo(getShareTitle(),
                    getDesc(), getUrl(), getImageUrl()));
        }
    }
}
