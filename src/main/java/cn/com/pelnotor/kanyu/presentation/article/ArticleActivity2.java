/*
 * Shows one article's detail page in a StateWebView and lets the user comment on it. The article
 * id comes from the launching intent, and refreshPage/loadArticleDetail fetch the Article. That
 * response fills the shared article and isFollowed fields, chooses between rendering inline
 * contents and loading a URL, and sets the comment count. Page JavaScript calls back into the
 * @JavascriptInterface methods under the name "articleevent" to vote, follow, reply, reward, play
 * video or open a location. Comments go out through the inherited bottom input (onInputSent). A
 * successful publish posts an ArticleActivityEvent that this activity also receives, which bumps
 * the count before the reload replaces it.
 */
package cn.com.pelnotor.kanyu.presentation.article;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.ArticleActivityEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.MyColletionArticleBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.ad.AdDetailsActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.comment.PostActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoUrlPlayActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.XingeUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.StateWebView;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import common.tool.SystemTools;
import common.ui.inter.OnReloadListener;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.POI;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.ArticleComment;
import zenvavik.service.Services;

/**
 * Detail screen built on BottomInputActivity, which supplies the input dialog, pictures, links,
 * chosen index and input mode read here. loadArticleDetail's callback writes to webView and
 * commentCountView, which onCreate assigns.
 */
public class ArticleActivity2 extends BottomInputActivity {

    /**
     * Wrapper that holds the real WebView and a load/fail state; the reload listener and the
     * JavaScript bridge are attached to it in onCreate.
     */
    private StateWebView webView;
    /**
     * Null until the first detail response arrives. Menu building, link copying and collection
     * callbacks all read it, and showMoreMenu checks it before use.
     */
    private Article article;
    /**
     * Mirrors article.getVote().isFollowed(); set on each load and updated by the collect and
     * uncollect callbacks.
     */
    private boolean isFollowed;
    /**
     * Intent extra key shared by start3, which writes it, and initContent, which reads it.
     */
    private static final String ARTICLE_ID_KEY = "articleId";
    /**
     * Name under which this activity is exposed to page JavaScript, so the page calls e.g.
     * articleevent.vote(...).
     */
    private static final String JS_INTERFACE_NAME = "articleevent";
    /**
     * Id read from the intent; -1 when the extra is missing. It is used for every request and to
     * filter incoming ArticleActivityEvents.
     */
    private long articleId;

    private TextView commentCountView;
    private LinearLayout commentBarLayout;
    // 针对于回复评论之上添加的子评论
    private long targetCommentId = 0;

    /**
     * Null until the first onPause; onResume and onDestroy check for null before abandoning focus.
     */
    private AudioManager audioManager;
    /**
     * No-op listener; kept in a field because abandonAudioFocus must receive the same listener
     * that requestAudioFocus registered.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Builds the overflow menu items in a fixed order: collection toggle, then delete or report,
     * then links, then repost. For example, a followed article owned by someone else gives
     * [CANCEL_COLLECTION, REPORT, LINKS, REPOST]. Returns null when no article is loaded yet;
     * showMoreMenu only calls it after checking that article is set.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems() {
        if (article == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        // Offers uncollect when the server's vote says the article is already followed, otherwise
        // collect.
        if (article.getVote().isFollowed()) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        // Owners get delete and everyone else gets report, never both.
        if (UserUtils.isCurrentUser(article.getUserId())) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.DELETE);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }
        items.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return items;
    }

    /**
     * Deletes a comment on the server and, on success, reloads the whole article so the page's
     * comment list and count come from the server again.
     */
    private void deleteComment(Long commentId) {
        Services
                .commentService
                .deleteComments(commentId)
                .enqueue(
                        new ListenerCallback<Response<Object>>() {
                            @Override
                            public void onResponse(Response<Object> response) {
                                refreshPage();
                            }

                            @Override
                            public void onErrorResponse(InvocationError invocationError) {
                                NetWorkErrorUtils.handleError(invocationError);
                            }
                        });
    }

    /**
     * Asks the server to delete the current article and closes the screen only when the result
     * reports success; on failure the page stays open.
     */
    private void deleteArticle() {
        RemoteModule.deleteArticle(articleId, new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean resultSuccess) {
                if (resultSuccess) {
                    finish();
                }
            }
        });
    }

    /**
     * Starts the screen from any Context. The application context needs FLAG_ACTIVITY_NEW_TASK
     * because it is not an Activity.
     */
    public static void start3(Context from, long articleId) {
        Intent intent = new Intent(from.getApplicationContext(), ArticleActivity2.class);
        intent.putExtra(ARTICLE_ID_KEY, articleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    /**
     * Resets the title and refetches the article. This is the single reload path used after
     * publishing, voting, following, deleting a comment and WebView retry.
     */
    private void refreshPage() {
        setTitle(R.string.news_detail);
        loadArticleDetail();
    }

    /**
     * Fetches the article and renders it by type. Type 2 loads article.getUrl() as a web page and
     * removes the JavaScript bridge. Type 1 and every other type render article.getContents()
     * inline with the bridge attached. On failure the WebView is switched to the FAIL state, which
     * shows its reload option.
     */
    private void loadArticleDetail() {
        Services.articleService.getArticleDetail(articleId).enqueue(
                new ListenerCallback<Response<Article>>() {
                    @Override
                    public void onResponse(Response<Article> response) {
                        article = response.getPayload();
                        // The response's vote object is read directly here, so the payload is
                        // expected to carry one.
                        isFollowed = article.getVote().isFollowed();
                        // Clears any earlier FAIL state before new content is shown.
                        webView.setState(StateWebView.LOAD_STATE.NO_FAIL);
                        // The bridge is removed only for URL pages, so remotely loaded pages
                        // cannot call the native methods below. Inline content keeps it, and
                        // re-adding covers a page that changed type since the last load.
                        if (article.getType() == 2) {
                            webView.getWebView().removeJavascriptInterface(JS_INTERFACE_NAME);
                        } else {
                            webView.getWebView().addJavascriptInterface(ArticleActivity2.this, JS_INTERFACE_NAME);
                        }
                        if (article.getType() == 1) {
                            webView.setContent(article.getContents());
                        } else if (article.getType() == 2) {
                            webView.loadUrl(article.getUrl());
                            webView.setWebViewClient(StateWebView.CLIENT_TYPE.HTTP);
                        } else {
                            webView.setContent(article.getContents());
                        }
                        // The server's total replaces whatever updateCommentCount had added since
                        // the last load.
                        int commentCount = article.getVote().getTotalCommentsNum();
                        commentCountView.setText(String.valueOf(commentCount));
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        NetWorkErrorUtils.handleError(invocationError);
                        webView.setState(StateWebView.LOAD_STATE.FAIL);
                    }
                });
    }

    /**
     * 投稿评论
     */
    private void publishComment(String content, List<Link> links) {
        // Builds and sends a comment on the article. Chosen index 0 means a text comment with any
        // uploaded pictures. Any other index builds the comment only from that index, sent as a
        // string such as "3", and ignores the content. The region code falls back to an empty
        // string when no user detail is stored.
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        ArticleComment articleComment = null;
        if (getChosenIndex() == 0) {
            articleComment =
                    new ArticleComment(
                            content,
                            userDetailInfo != null ? userDetailInfo.getRegionCode() : "");
            // Each upload contributes its file name and file token at the same position in two
            // parallel lists, so pictures.get(i) pairs with pictureAuthTokens.get(i).
            List<UploadBean> uploadBeans = getPictures();
            if (uploadBeans != null) {
                List<String> pictures = new ArrayList<>();
                List<String> pictureAuthTokens = new ArrayList<>();
                for (int i = 0; i < uploadBeans.size(); i++) {
                    UploadBean uploadBean = uploadBeans.get(i);
                    pictures.add(uploadBean.getResult().getFileName());
                    pictureAuthTokens.add(uploadBean.getResult().getFileToken());
                }
                articleComment.setPictures(pictures);
                articleComment.setPictureFileTokens(pictureAuthTokens);
            }
        } else {
            articleComment = new ArticleComment(String.valueOf(getChosenIndex()));
            articleComment.setRegionCode(userDetailInfo != null ? userDetailInfo.getRegionCode()
                    : "");
        }
        articleComment.setLinkOthers(links);
        // Zero means a top-level comment; any other value marks this as a reply to that comment.
        if (targetCommentId != 0) {
            articleComment.setTargetCommentId(targetCommentId);
        }
        Services
                .articleService
                .publishArticleComment(articleId, articleComment)
                .enqueue(
                        new ListenerCallback<Response<Long>>() {
                            @Override
                            public void onResponse(Response<Long> response) {
                                // Cleared only on success, so after a failure a retry still
                                // targets the same comment.
                                targetCommentId = 0;
                                // Another screen showing this article can update its count. This
                                // activity receives the event too, so its own count rises by one
                                // until refreshPage's response overwrites it.
                                EventBus.getDefault()
                                        .post(
                                                new ArticleActivityEvent(
                                                        HANDLER.ADD, articleId));
                                ToastUtils.showRes(R.string.publication_success);
                                refreshPage();
                                if (sendListener != null) {
                                    sendListener.onSend();
                                }
                                // Optional server message shown as a global toast, e.g. a reward
                                // notice, only when the extra text is non-empty.
                                if (response.getExtra() != null
                                        && !TextUtils.isEmpty(response.getExtra().getText())) {
                                    showGlobalToast(response.getExtra().getText());
                                }
                            }

                            @Override
                            public void onErrorResponse(InvocationError invocationError) {
                                NetWorkErrorUtils.handleError(invocationError);
                            }
                        });
    }

    /**
     * Builds an in-app link to this article, puts its text on the clipboard and stores the Link on
     * MainApplication. The title loses its newlines and is cut to 11 characters plus "...":
     * "Morning walk\nby the lake" becomes "Morning wal...". The label is then
     * "文章||<author>||<title>", with an empty author when the article has no user.
     */
    private void copyArticleLink() {
        String article = this.article.getTitle();
        article = article.replace("\n", "");
        if (article.length() > 11) {
            article = article.substring(0, 11) + "...";
        }
        String author = this.article.getUser() != null ? this.article.getUser().getNickname() : "";
        article =
                "文章||"
                        + author
                        + "||"
                        + article;
        // Passes the fixed type code 4 to Link along with the article id and label.
        Link link = new Link(articleId, 4, article);
        link.setTargetAuthor(author);
        List<PictureInfo> pictureInfos = this.article.getThumbnailPictureInfos();
        // The first thumbnail's medium URL, if any, becomes the link preview picture; articles
        // without thumbnails get none.
        if (pictureInfos != null && pictureInfos.size() != 0) {
            link.setTargetPicture(pictureInfos.get(0).getMediumUrl());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * Opens the bottom sheet for a loaded article and does nothing before the first load.
     * SaveShareUtil's static share type and id are set first, so any share started from the sheet
     * is recorded against this article.
     */
    private void showMoreMenu() {
        if (article != null) {
            SaveShareUtil.shareType = SaveShareUtil.TYPE_ARTICLE;
            SaveShareUtil.shareId = article.getId();
            BottomMenu menu = DialogUtils.createBottomMenu(this, buildMenuItems());
            menu.setShareInfo(new ShareInfo(article, LanguageUtil.buildQueryParams()));
            menu.setOnSettingItemClickListener(
                    new BottomMenu.OnSettingItemClickListener() {
                        @Override
                        public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                            if (item == BottomMenu.BOTTOM_MENU_ITEM.DELETE) {
                                confirmDeleteArticle();
                            } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
                                // Reporting requires the stored login flag; without it a login
                                // prompt is shown instead of the report screen.
                                if (!UserUtils.isStoredFlagEnabled()) {
                                    DialogUtils.showLoginNecessaryDialog(ArticleActivity2.this);
                                } else {
                                    // Opens the report screen with the fixed type code 8 and this
                                    // article's id.
                                    RemoteModule.openReport(
                                            ArticleActivity2.this,
                                            8,
                                            articleId);
                                }
                            } else if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                                // Removal is requested only when the dialog listener reports true.
                                confirmCancelCollection(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean deleted) {
                                        if (deleted) {
                                            RemoteModule.deleteCollectionByType(ArticleActivity2.this, 3,
                                                    articleId, new RemoteModule.OnRequestResultListener() {
                                                        @Override
                                                        public void onResult(boolean resultSuccess) {

                                                            // Success means the article is no longer followed,
                                                            // so followed becomes !resultSuccess. On failure it
                                                            // stays followed.
                                                            article.getVote().setFollowed(!resultSuccess);
                                                            isFollowed = !resultSuccess;
                                                        }
                                                    });
                                        }
                                    }
                                });
                            } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                                // Collects with type code 3. The local followed flag takes the
                                // request result, so a failed request leaves it false.
                                RemoteModule.collectWithCallback(
                                        ArticleActivity2.this,
                                        3,
                                        articleId,
                                        new RemoteModule.OnRequestResultListener() {
                                            @Override
                                            public void onResult(boolean resultSuccess) {
                                                article.getVote().setFollowed(resultSuccess);
                                                isFollowed = resultSuccess;
                                            }
                                        });
                            } else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
                                // The toast is shown before the copy runs.
                                ToastUtils.showText("已复制");
                                copyArticleLink();
                            } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
                                // The link is copied and stored on MainApplication before the
                                // publish screen is launched, so it is already in place when that
                                // screen opens.
                                copyArticleLink();
                                PublishActivityV2.launchDiaryFromLink(ArticleActivity2.this);
                            }
                        }
                    });
            menu.show();
        }
    }

    /**
     * Shows a confirm dialog for removing the collection. The first click listener reports false
     * and the second true, and only true leads to the removal request in showMoreMenu. Dismissal
     * reports nothing.
     */
    private void confirmCancelCollection(DeleteCollectionListner listner) {
        DialogUtils.showConfirmDialogOnDismiss(this, "", "确定取消收藏吗？",
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(true);
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * Confirm dialog for deleting the article. Only the second click listener acts, calling
     * deleteArticle; the other listener and dismissal do nothing.
     */
    private void confirmDeleteArticle() {
        DialogUtils.showConfirmDialogOnDismiss(
                this,
                "",
                getResources().getString(R.string.dialog_flower_delete_content),
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteArticle();
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
    }

    /**
     * Long-press menu for a comment. Someone else's comment gets [report, copy] and the user's own
     * gets [copy, delete]. Because the positions differ between the two cases, a click is resolved
     * by comparing the item's label text rather than its index.
     */
    private void showCommentMenu(
            final Context context, Long userId, Long commentId, String content) {
        final ArrayList<String> menuItems = new ArrayList<>();
        if (!UserUtils.isCurrentUser(userId)) {
            menuItems.add(context.getString(R.string.report));
        }

        menuItems.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(userId)) {
            menuItems.add(context.getString(R.string.delete));
        }
        DialogUtils.createMenuListDialog(context, menuItems).setOnClickMenuItemListener(
                new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int index) {
                        if (menuItems.get(index).equals(context.getString(R.string.report))) {
                            // Reports the comment with the fixed type code 4 and the comment id.
                            RemoteModule.openReport(
                                    context,
                                    4,
                                    commentId);
                        } else if (menuItems.get(index).equals(context.getString(R.string.copy))) {
                            SystemTools.copyToClipboard(MainApplication.getInstance(), content);
                        } else if (menuItems.get(index).equals(context.getString(R.string.delete))) {
                            deleteComment(commentId);
                        }
                    }
                }).show();
    }

    /**
     * Adds offset to the number currently shown, treating empty text as 0. Shown "5" with offset
     * -1 becomes "4"; empty text with offset 1 becomes "1". The displayed text must be an integer,
     * because Integer.valueOf throws on anything else.
     */
    private void updateCommentCount(int offset) {
        String countTxt = commentCountView.getText().toString();
        int count = 0;
        if (TextUtils.isEmpty(countTxt)) {
            countTxt = "0";
        }
        count = Integer.valueOf(countTxt);
        count += offset;
        commentCountView.setText(String.valueOf(count));
    }

    @Override
    public void onVideoSelected(String cover, String resPath) {
    }

    /**
     * Sends a reply through the diaries service to the input dialog's manuscript id.
     * CommentContentUtils packs the text, pictures, links and chosen index into one body. Success
     * does the same follow-up as publishComment except that targetCommentId is left as it is.
     */
    public void publishDiaryComment() {
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {

                    @Override
                    public void onResponse(Response<Long> response) {
                        EventBus.getDefault().post(new ArticleActivityEvent(HANDLER.ADD, articleId));
                        ToastUtils.showRes(R.string.publication_success);
                        refreshPage();
                        if (sendListener != null) {
                            sendListener.onSend();
                        }
                        if (response.getExtra() != null
                                && !TextUtils.isEmpty(response.getExtra().getText())) {
                            showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        NetWorkErrorUtils.handleError(invocationError);
                    }
                });
    }

    /**
     * Reads the article id, starts the first load, and gives the same id to the base class as the
     * manuscript id for the input dialog.
     */
    @Override
    protected void initContent() {
        articleId = getIntent().getLongExtra(ARTICLE_ID_KEY, -1);
        refreshPage();
        setManuscriptId(articleId);
    }

    @Override
    public void hideLoading(int callerId) {

    }

    /**
     * Input mode 0 posts a comment on the article itself; any other mode posts through
     * publishDiaryComment.
     */
    @Override
    protected void onInputSent() {
        // 发图文
        if (getInputMode() == 0) {
            publishComment(getInputText(), getLinks());
        } else {
            publishDiaryComment();
        }
    }

    /**
     * Registers for EventBus before anything can post, inflates the article layout into the base
     * activity, wires the WebView's reload, JavaScript bridge and link routing, and finds the
     * comment bar views inside the base input layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        inflateAndAddView(R.layout.activity_article2);
        webView = findViewById(R.id.news_detail_contentWebView);
        showDetailMenu();
        setTitleText(getResources().getString(R.string.detail));
        webView.setOnReloadListener(
                new OnReloadListener() {
                    @Override
                    public void onReload() {
                        refreshPage();
                    }
                });
        // Attached at creation so the bridge exists before the first load; loadArticleDetail then
        // removes or re-adds it by article type.
        webView.getWebView().addJavascriptInterface(this, JS_INTERFACE_NAME);
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String redirectUrl = request.getUrl().toString();
                if (redirectUrl.contains("kanyu://")) {
                    XingeUtils.openUri(view.getContext(), Uri.parse(redirectUrl));
                    return true;
                } else if ("https".equalsIgnoreCase(request.getUrl().getScheme())
                        && "app.example".equalsIgnoreCase(request.getUrl().getHost())) {
                    return false;
                } else {
                    Advertising advertising = new Advertising();
                    advertising.setType((byte) 5);
                    advertising.setUrl(redirectUrl);
                    AdDetailsActivity.start(ArticleActivity2.this, advertising);
                    return true;
                }
            }
        });
        RelativeLayout parentLayout = getInputLayout();
        commentBarLayout = parentLayout.findViewById(R.id.ll_comment);
        commentCountView = parentLayout.findViewById(R.id.tv_comment_count);
        LinearLayout commentCoverLayout = parentLayout.findViewById(R.id.ll_comment_cover);
        // The comment cover opens the full comment list, and only once an article has loaded,
        // since it needs article.getId().
        commentCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article != null) {
                    PostActivity.start(ArticleActivity2.this, article.getId());
                }
            }
        });
    }

    /**
     * Releases the audio focus requested in onPause and unregisters from EventBus. The
     * isRegistered check avoids unregistering twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Back steps through the WebView's own history first, such as pages opened from links, and
     * leaves the screen only when there is nothing to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly. Events for other
     * articles are ignored. DELETE lowers the shown count by one, ADD raises it, and any other
     * handler is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventCatched(ArticleActivityEvent event) {
        if (articleId != event.activityId) {
            return;
        }
        if (event.handler.equals(HANDLER.DELETE)) {
            updateCommentCount(-1);
        } else if (event.handler.equals(HANDLER.ADD)) {
            updateCommentCount(1);
        }
    }

    /**
     * The hardware menu key opens the same overflow menu as the toolbar button and consumes the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showMoreMenu();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // WebView
    @JavascriptInterface
    public void childVote(String modual, long id, String vote) {
        if ("article".equals(modual)) {
            if ("on".equals(vote)) {
                Services.commentService.publishCommentVoteUp(id).enqueue(
                        new ListenerCallback<Response<Long>>() {
                            @Override
                            public void onResponse(Response<Long> response) {
                                ToastUtils.showRes(R.string.vote_success);
                                refreshPage();
                                if (response.getExtra() != null
                                        && !TextUtils.isEmpty(response.getExtra().getText())) {
                                    BaseActivity.showGlobalToast(response.getExtra().getText());
                                }
                            }

                            @Override
                            public void onErrorResponse(InvocationError invocationError) {
                                ToastUtils.showText(invocationError.getMessage());
                            }
                        });
            } else if ("off".equals(vote)) {
                ToastUtils.showRes(R.string.already_voted);
            }
        }
    }

    @JavascriptInterface
    public void followUser(long id, String vote) {
        if ("on".equals(vote)) {
            UserAttetionUtil.addAttention(
                    id,
                    new UserAttetionUtil.OnAttentionListner() {
                        @Override
                        public void onFailure() {
                            ToastUtils.showRes(R.string.attention_fail);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showRes(R.string.attentioned);
                            refreshPage();
                        }
                    });
        } else if ("off".equals(vote)) {
            UserAttetionUtil.removeAttention(
                    id,
                    new UserAttetionUtil.OnAttentionListner() {

                        @Override
                        public void onFailure() {
                            ToastUtils.showRes(R.string.attention_cancel_fail);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showRes(R.string.attention_cancel);
                            refreshPage();
                        }
                    });
        }
    }

    @JavascriptInterface
    public void onLongTap(String className, long targetCommentId, long userId, String content) {
        if ("article".equals(className)) {
            runOnUiThread(() -> showCommentMenu(ArticleActivity2.this, userId, targetCommentId, content));
        }
    }

    @JavascriptInterface
    public void openPoi(String json) {
        if (!json.isEmpty()) {
            POI poi = new Gson().fromJson(json, POI.class);
            AddressMapActivity.start(ArticleActivity2.this, poi);
        }
    }

    @JavascriptInterface
    public void reward(String modual, long id, int type) {
        if ("article".equals(modual)) {
            RewardActivity.start(this, type, id);
        }
    }

    @JavascriptInterface
    public void toRemarks(String className, long targetCommentId, long userId, String userName) {
        if ("article".equals(className)) {
            if (userId != AccountCenter.getInstance().getUserId()) {
                runOnUiThread(() -> showReplyToUser(userName, targetCommentId));
            }
        }
    }

    @JavascriptInterface
    public void vote(String modual, long id, String vote) {
        if ("article".equals(modual)) {
            if ("on".equals(vote)) {
                Services.articleService.voteArticle(id).enqueue(
                        new ListenerCallback<Response<Long>>() {
                            @Override
                            public void onResponse(Response<Long> response) {
                                ToastUtils.showRes(R.string.vote_success);
                                refreshPage();
                                if (response.getExtra() != null
                                        && !TextUtils.isEmpty(response.getExtra().getText())) {
                                    BaseActivity.showGlobalToast(response.getExtra().getText());
                                }
                            }

                            @Override
                            public void onErrorResponse(InvocationError invocationError) {
                                ToastUtils.showText(invocationError.getMessage());
                            }
                        });
            } else if ("off".equals(vote)) {
                ToastUtils.showRes(R.string.already_voted);
            }
        }
    }

    @JavascriptInterface
    public void videoFun(String modual, String videoUrl) {
        if ("article".equals(modual)) {
            VideoUrlPlayActivity.start(this, videoUrl);
        }
    }

    @JavascriptInterface
    public void subComment(long commentId) {
        if (commentId != 0) {
            DialogUtils.showCommentDialog(commentId);
        }
    }

    @JavascriptInterface
    public void handleToWiki(String name, String englishName, long id) {
        DialogUtils.showSpeciesDialogById(englishName, name, id);
    }

    /**
     * Gives back the transient audio focus taken in the last onPause, if any.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Requests transient audio focus on the music stream with a no-op listener, then posts the
     * current article so collection screens can update. The article may still be null if the
     * detail request has not returned.
     */
    @Override
    protected void onPause() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
        EventBus.getDefault().post(new MyColletionArticleBean(article));
    }

    /**
     * The comment bar is hidden while the input is open and shown again in onInputDismissed, so
     * the two never appear together.
     */
    @Override
    protected void onInputShown() {
        super.onInputShown();
        commentBarLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onInputDismissed() {
        super.onInputDismissed();
        commentBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar's detail menu opens the same bottom sheet as the hardware menu key.
     */
    @Override
    protected void onDetailMenuClick() {
        showMoreMenu();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
    }
}
