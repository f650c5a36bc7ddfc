/*
 * Shows one enterprise entry. It loads the entry's detail from the enterprise service using the
 * article id passed in the launch intent, renders the HTML contents in a state-aware web view, and
 * keeps the comment counter in the bottom input bar in step with the server. Page script calls
 * back into the activity through a JavaScript bridge registered as "orgevent" to handle replies,
 * long-tap menus, votes, rewards, maps, videos and products. Most of those handlers act only when
 * their first argument is "org". Comments typed in the inherited bottom input are built into an
 * ArticleComment and posted, and a successful post reloads the page. A bottom menu offers
 * collection, report, link copy, repost and editing, built from the loaded detail and the followed
 * flag. EventBus events for the same article adjust the counter locally.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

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
import cn.com.pelnotor.kanyu.events.EnterpriseActivityEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.ad.AdDetailsActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.comment.PostOrgsActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishEnterpriseNewActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishEnterpriseOldActivity;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoUrlPlayActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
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

import zenvavik.bean.EnterpriseDetail;
import zenvavik.bean.NewEnterprise;
import zenvavik.bean.POI;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.ArticleComment;
import zenvavik.bean.post.EnterprisePublish;
import zenvavik.service.Services;

public class EnterpriseDetailActivity extends BottomInputActivity {

    /**
     * Intent extra key: launch writes the id under it and initContent reads it back, with -1 as
     * the fallback when it is absent.
     */
    private static final String ARTICLE_ID_KEY = "articleId";
    /**
     * Static, so it is shared by every instance and by the static publishComment. When it is
     * non-zero, the next comment is sent as a reply to that comment id. It is reset to 0 only
     * after a successful post, so a failed post keeps the reply target for a retry.
     */
    private static long pendingTargetCommentId;
    /**
     * Comment bar inside the inherited input layout; it is hidden while the text input is shown
     * and restored when the input is dismissed.
     */
    private LinearLayout commentLayout2;
    /**
     * Its text is the only store of the displayed comment count. loadEnterpriseDetail sets it from
     * the server, and updateCommentCount parses it back to adjust it.
     */
    private TextView commentCountView;
    private long articleId;
    /**
     * Null until the first successful load. The menu builders, menu click paths and the share and
     * cover handlers check it or run only after it is set.
     */
    private EnterpriseDetail enterpriseDetail;
    /**
     * Local copy of the vote's followed flag. It is set on every load and overwritten by the
     * results of the collect and uncollect requests.
     */
    private boolean followed;
    private StateWebView contentWebView;
    /**
     * Created in onPause; it stays null until the first pause, so onResume and onDestroy check it
     * before abandoning focus.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Returns null while the detail is not loaded. Otherwise the order is: the collection toggle,
     * REPORT only for someone else's entry, LINKS, REPOST, then EDITOR only for the owner. For
     * example, the owner viewing an unfollowed entry gets COLLECTION, LINKS, REPOST, EDITOR. When
     * the detail has no user info, neither REPORT nor EDITOR is added.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems() {
        if (enterpriseDetail == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        if (followed) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }

        if (enterpriseDetail.getUserInfo() != null && !UserUtils.isCurrentUser(enterpriseDetail.getUserInfo().getId())) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }

        items.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        if (enterpriseDetail.getUserInfo() != null && UserUtils.isCurrentUser(enterpriseDetail.getUserInfo().getId())) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.EDITOR);
        }

        return items;
    }

    /**
     * Unlike buildMenuItems, this reads the followed state straight from the vote instead of the
     * field, and compares the current user with the detail's user id. The owner gets DELETE and
     * everyone else gets REPORT, so the list always holds exactly two items.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildCommentMenuItems() {
        if (enterpriseDetail == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();

        if (enterpriseDetail.getVote().isFollowed()) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }

        if (UserUtils.isCurrentUser(enterpriseDetail.getUserId())) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.DELETE);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }

        return items;
    }

    /**
     * On success the whole page is reloaded, so the counter comes back from the server rather than
     * being decremented here. Failures go to the shared network error handler.
     */
    private void deleteComment(Long id) {
        Services.commentService.deleteComments(id).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                refreshPage();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Used for text type 2. It fetches the editable form of the entry and opens the new-style
     * editor with it. A null payload opens nothing. It needs enterpriseDetail to be loaded, which
     * the menu guarantees by returning early otherwise.
     */
    private void editNewEnterprise() {
        Services.enterpriseService.getNewEnterpriseEdit(enterpriseDetail.getId()).enqueue(new ListenerCallback<Response<NewEnterprise>>() {
            @Override
            public void onResponse(Response<NewEnterprise> response) {
                NewEnterprise resp = response.getPayload();
                //      编辑企业部分资料。1：旧版；2：新版
                if (resp != null) {
                    PublishEnterpriseNewActivity.startForEdit(EnterpriseDetailActivity.this, enterpriseDetail.getId(), resp);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Used for every text type other than 2. It mirrors editNewEnterprise but fetches the
     * old-style form and opens the old editor.
     */
    private void editOldEnterprise() {
        Services.enterpriseService.getOldEnterpriseEdit(enterpriseDetail.getId()).enqueue(new ListenerCallback<Response<EnterprisePublish>>() {
            @Override
            public void onResponse(Response<EnterprisePublish> response) {
                EnterprisePublish resp = response.getPayload();
                //      编辑企业部分资料。1：旧版；2：新版
                if (resp != null) {
                    PublishEnterpriseOldActivity.start(EnterpriseDetailActivity.this, enterpriseDetail.getId(), resp);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Starts from the application context so any caller's context works. An application context
     * has no task of its own, which is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void launch(Context context, long articleId) {
        Intent intent = new Intent(context.getApplicationContext(), EnterpriseDetailActivity.class);
        intent.putExtra(ARTICLE_ID_KEY, articleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Single reload path, used on start, on the web view's reload request, and after every
     * successful post, vote or delete.
     */
    private void refreshPage() {
        setTitle(R.string.news_detail);
        loadEnterpriseDetail();
    }

    /**
     * On success this replaces the detail, copies the followed flag, clears the failure state and
     * then sets the content, and takes the counter from the server's total. On error the web view
     * is put in FAIL, which lets its reload listener call refreshPage again.
     */
    private void loadEnterpriseDetail() {
        Services.enterpriseService.getEnterpriseDetail(articleId).enqueue(new ListenerCallback<Response<EnterpriseDetail>>() {
            @Override
            public void onResponse(Response<EnterpriseDetail> response) {

                // The code goes on to use the payload and its vote without null checks, so a
                // successful response is expected to carry both.
                enterpriseDetail = response.getPayload();
                followed = enterpriseDetail.getVote().isFollowed();
                contentWebView.setState(StateWebView.LOAD_STATE.NO_FAIL);
                contentWebView.setContent(enterpriseDetail.getContents());
                int num = enterpriseDetail.getVote().getTotalCommentsNum();
                commentCountView.setText(String.valueOf(num));

            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                contentWebView.setState(StateWebView.LOAD_STATE.FAIL);
            }
        });
    }

    /**
     * Static counterpart of submitComment for callers without this activity. Inputs come in as
     * parameters and the outcome is reported through the callback. On success it posts an ADD
     * event so that any open detail page for the same article adds 1 to its counter. A choseIndex
     * of 0 sends text with pictures; any other value sends only the index as a string plus the
     * region code.
     */
    public static void publishComment(long articleId, String contents, List<UploadBean> pictures, final List<Link> others, int choseIndex, final PublishCommentCallback callback) {

        ArticleComment comment;
        // When no user detail is stored, the region code falls back to an empty string in both
        // branches.
        UserDetailInfo userDetail = AccountCenter.getInstance().getUserDetailInfo();
        new ArticleComment(contents, userDetail == null ? "" : userDetail.getRegionCode());
        if (choseIndex == 0) {
            comment = new ArticleComment(contents, userDetail == null ? "" : userDetail.getRegionCode());
            if (pictures != null) {
                ArrayList<String> picUId = new ArrayList<>();
                ArrayList<String> picFileToken = new ArrayList<>();

                // Builds two parallel lists, where position i in each refers to the same upload.
                // For example, two uploads give two file names and two tokens in the same order.
                // Each bean must already hold an upload result.
                for (int i = 0; i < pictures.size(); i++) {
                    UploadBean bean = pictures.get(i);
                    picUId.add(bean.getResult().getFileName());
                    picFileToken.add(bean.getResult().getFileToken());
                }
                comment.setPictures(picUId);
                comment.setPictureFileTokens(picFileToken);
            }
        } else {
            comment = new ArticleComment(String.valueOf(choseIndex));
            comment.setRegionCode(userDetail == null ? "" : userDetail.getRegionCode());
        }

        comment.setLinkOthers(others);
        // Attaches the shared reply target only when one is pending.
        if (pendingTargetCommentId != 0) {
            comment.setTargetCommentId(pendingTargetCommentId);
        }

        Services.enterpriseService.publishEnterpriseComment(articleId, comment).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // Cleared before anything else so that the next comment is not sent as a reply to
                // the same target.
                pendingTargetCommentId = 0;
                // Received by onEventCatched on every registered instance; only instances showing
                // this article id react to it.
                EventBus.getDefault().post(new EnterpriseActivityEvent(HANDLER.ADD, articleId));
                ToastUtils.showResource(R.string.publication_success);
                if (callback != null) {
                    callback.onResult(true);
                }

                // The server may attach an extra message, and it is shown only when its text is
                // non-empty.
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Instance version of publishComment that reads its text, pictures and chosen index from the
     * inherited input. On success it reloads the page to get the count from the server instead of
     * posting an ADD event, then notifies sendListener.
     */
    private void submitComment(String commentText, final List<Link> others) {

        ArticleComment comment;
        UserDetailInfo userDetail = AccountCenter.getInstance().getUserDetailInfo();
        if (getChosenIndex() == 0) {
            comment = new ArticleComment(commentText, userDetail == null ? "" : userDetail.getRegionCode());
            List<UploadBean> pics = getPictures();
            if (pics != null) {
                ArrayList<String> picUId = new ArrayList<>();
                ArrayList<String> picFileToken = new ArrayList<>();

                for (int i = 0; i < pics.size(); i++) {
                    UploadBean bean = pics.get(i);
                    picUId.add(bean.getResult().getFileName());
                    picFileToken.add(bean.getResult().getFileToken());
                }
                comment.setPictures(picUId);
                comment.setPictureFileTokens(picFileToken);
            }
        } else {
            comment = new ArticleComment(String.valueOf(getChosenIndex()));
            comment.setRegionCode(userDetail == null ? "" : userDetail.getRegionCode());
        }
        comment.setLinkOthers(others);
        if (pendingTargetCommentId != 0) {
            comment.setTargetCommentId(pendingTargetCommentId);
        }
        Services.enterpriseService.publishEnterpriseComment(articleId, comment).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // Resets the shared reply target so later comments from this or any other instance
                // are top-level again.
                pendingTargetCommentId = 0;
                ToastUtils.showResource(R.string.publication_success);
                refreshPage();
                if (sendListener != null) {
                    sendListener.onSend();
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Builds an in-app Link with type code 8 and target content made of the literal prefix, the
     * author and the title, separated by "||". Newlines are stripped from the title and it is cut
     * to 11 characters plus "...". For example, a 15-character name becomes its first 11
     * characters followed by "...". The link goes to the clipboard as text and is also stored on
     * the application object.
     */
    private void copyShareLink() {
        String title = enterpriseDetail.getName().replace("\n", "");
        if (title.length() > 11) {
            title = title.substring(0, 11) + "...";
        }
        // With no user info the author is an empty string, so the content still keeps all of its
        // separators.
        String author = enterpriseDetail.getUserInfo() == null ? "" : enterpriseDetail.getUserInfo().getNickname();
        String targetContent = "企业||" + author + "||" + title;
        Link link = new Link(enterpriseDetail.getId(), 8, targetContent);
        link.setTargetAuthor(author);

        EnterpriseDetail.CoverPictureBean p = enterpriseDetail.getCoverPicture();

        // The cover picture is optional; without one the link carries no picture.
        if (p != null) {
            link.setTargetPicture(p.getMediumUrl());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * Does nothing before the detail loads. It records the menu as the share source and the entry
     * id in SaveShareUtil's static fields before building the menu, so a share started from this
     * menu is attributed to it.
     */
    private void showBottomMenu() {
        if (enterpriseDetail == null) {
            return;
        }
        ShareInfo shareInfo;
        SaveShareUtil.shareType = SaveShareUtil.SOURCE_MENU;
        SaveShareUtil.shareId = enterpriseDetail.getId();

        BottomMenu menu = DialogUtils.createBottomMenu(this, buildMenuItems());
        shareInfo = new ShareInfo(enterpriseDetail, LanguageUtil.buildQueryParams());

        menu.setShareInfo(shareInfo);
        menu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
            @Override
            public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                // Cancelling asks for confirmation first. Only a true result sends the delete
                // request, and the followed state becomes the opposite of success, so a failed
                // delete leaves the entry followed.
                if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                    confirmCancelCollection(new DeleteCollectionListner() {
                        @Override
                        public void onCollectionDeleted(boolean isDelete) {
                            if (isDelete) {
                                RemoteModule.deleteCollectionByType(EnterpriseDetailActivity.this, 6,
                                        enterpriseDetail.getId(), new RemoteModule.OnRequestResultListener() {
                                            @Override
                                            public void onResult(boolean success) {
                                                enterpriseDetail.getVote().setFollowed(!success);
                                                followed = !success;
                                            }
                                        });
                            }
                        }
                    });


                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                    // Collecting sets both the vote and the field to the request result, so a
                    // failure leaves the entry unfollowed.
                    RemoteModule.collectWithCallback(EnterpriseDetailActivity.this, 6,
                            enterpriseDetail.getId(), new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean success) {
                                    enterpriseDetail.getVote().setFollowed(success);
                                    followed = success;
                                }
                            });
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
                    // The report is filed with type 9 for the entry itself; comment reports in the
                    // long-tap menu use type 4.
                    RemoteModule.openReport(EnterpriseDetailActivity.this, 9, enterpriseDetail.getId());
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
                    ToastUtils.showText("已复制");
                    copyShareLink();
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
                    // Copies the link first, so it is on the clipboard and stored in the
                    // application before the publish screen opens.
                    copyShareLink();

                    PublishActivityV2.launchDiaryFromLink(EnterpriseDetailActivity.this);
                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.EDITOR) {
                    // A text type of 2 picks the new editor; any other value falls through to the
                    // old one.
                    if (enterpriseDetail.getTextType() == 2) {
                        editNewEnterprise();
                    } else {
                        editOldEnterprise();
                    }
                }
            }
        });
        menu.show();
    }

    /**
     * The first click listener reports false and the second reports true. Only true leads to
     * removal in showBottomMenu. Dismissing the dialog does nothing extra.
     */
    private void confirmCancelCollection(final DeleteCollectionListner listner) {
        DialogUtils.showConfirmDialogOnDismiss(this, "", "确定取消收藏吗？",
                getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel), R.color.button_color,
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

    @Override
    protected void initContent() {
        // A missing extra leaves the id at -1, and the detail request is still sent with that
        // value.
        articleId = getIntent().getLongExtra(ARTICLE_ID_KEY, -1);
        refreshPage();
        // Tells the bottom input which article it belongs to; submitDiaryComment later reads this
        // id back through inputDialog.
        setManuscriptId(articleId);
    }

    /**
     * Someone else's comment gets Report and Copy; the user's own comment gets Copy and Delete.
     * Because the list varies, clicks are matched by comparing the localized label, not by
     * position.
     */
    private void showCommentLongTapMenu(final Context context, final Long userId, final Long commentId, final String content) {

        final ArrayList<String> items = new ArrayList<>();
        if (!UserUtils.isCurrentUser(userId)) {
            items.add(context.getString(R.string.report));
        }

        items.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(userId)) {
            items.add(context.getString(R.string.delete));
        }

        MenuListDialog m = DialogUtils.createMenuListDialog(context, items);
        m.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
            @Override
            public void onClickMenuItem(int index) {
                if (items.get(index).equals(context.getString(R.string.report))) {
                    RemoteModule.openReport(context, 4, commentId);
                } else if (items.get(index).equals(context.getString(R.string.copy))) {
                    SystemTools.copyToClipboard(MainApplication.getInstance(), content);
                } else if (items.get(index).equals(context.getString(R.string.delete))) {
                    deleteComment(commentId);
                }
            }
        }).show();
    }

    /**
     * 更新评论数
     */
    private void updateCommentCount(int delta) {
        // The view text must be a plain integer or empty, and empty counts as 0. For example, "5"
        // with a delta of -1 becomes "4".
        String countStr = commentCountView.getText().toString();
        int num = Integer.valueOf(TextUtils.isEmpty(countStr) ? "0" : countStr);
        commentCountView.setText(String.valueOf(num + delta));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy only if still registered, so the counter
        // events reach this page while it exists.
        EventBus.getDefault().register(this);
        inflateAndAddView(R.layout.activity_enterprise_detail);
        contentWebView = (StateWebView) findViewById(R.id.enterprise_detail_contentWebView);
        showDetailMenu();
        setTitleText(getResources().getString(R.string.detail));
        contentWebView.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload() {
                refreshPage();
            }
        });
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // orgevent; methods without the annotation are not callable from the page.
        contentWebView.getWebView().addJavascriptInterface(this, "orgevent");

        // Routes links clicked in the page. Anything containing the kanyu scheme goes to the
        // in-app URI handler. https links on one fixed host stay in this web view by returning
        // false. Every other URL is wrapped as an Advertising of type 5 and opened in
        // AdDetailsActivity. Returning true stops the web view from loading the URL itself.
        contentWebView.getWebView().setWebViewClient(new WebViewClient(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri requestUri = request.getUrl();
                String url = requestUri.toString();
                // This is a substring test, so the scheme text is matched anywhere in the URL, not
                // only at its start.
                if(url.contains("kanyu://")){
                    XingeUtils.openUriInWebActivity(view.getContext(), Uri.parse(url));
                    return true;
                }else if("https".equalsIgnoreCase(requestUri.getScheme())
                        && "app.example".equalsIgnoreCase(requestUri.getHost())){
                    return false;
                }else{
                    Advertising advertising = new Advertising();
                    advertising.setType((byte) 5);
                    advertising.setUrl(url);
                    AdDetailsActivity.start(EnterpriseDetailActivity.this,advertising);
                    return true;
                }
            }
        });
        // These views come from the input layout owned by the parent class, so they exist only
        // after super.onCreate has set it up.
        RelativeLayout inputLayout = getInputLayout();
        commentLayout2 = (LinearLayout) inputLayout.findViewById(R.id.ll_comment);
        commentCountView = (TextView) inputLayout.findViewById(R.id.tv_comment_count);
        LinearLayout commentCoverLayout = (LinearLayout) inputLayout.findViewById(R.id.ll_comment_cover);
        // The cover opens the full comment list only once the detail has loaded, because it needs
        // the entry id.
        commentCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enterpriseDetail != null) {
                    PostOrgsActivity.start(EnterpriseDetailActivity.this, enterpriseDetail.getId());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the focus taken in the last onPause so it is not held after the activity is
        // gone.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the page drops the transient focus taken on pause, so audio can play
        // again.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Requests transient audio focus so that audio played by the page stops when it is left.
     */
    @Override
    protected void onPause() {
        // A fresh, empty listener is created on each pause. The previous one was already abandoned
        // in onResume, so only the latest listener holds focus. Focus is requested before
        // super.onPause runs.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventCatched(EnterpriseActivityEvent event) {
        // Events for other articles are ignored. DELETE subtracts 1 and ADD adds 1 to the
        // displayed count; any other handler value changes nothing.
        if (articleId == event.enterpriseId) {
            if (event.handler.equals(HANDLER.DELETE)) {
                updateCommentCount(-1);
            } else if (event.handler.equals(HANDLER.ADD)) {
                updateCommentCount(1);
            }
        }
    }

    @JavascriptInterface
    public void toRemarks(String typeId, long commentId,long userId, String nickName) {
        if ("org".equals(typeId)) {
            if(userId != AccountCenter.getInstance().getUserId()){
                runOnUiThread(() -> showReplyToUser(nickName, commentId));
            }
        }
    }

    @JavascriptInterface
    public void onLongTap(String typeId, long commentId, long userId, String content) {
        if ("org".equals(typeId)) {
            runOnUiThread(() -> showCommentLongTapMenu(EnterpriseDetailActivity.this, userId, commentId, content));
        }
    }

    @JavascriptInterface
    public void subComment(long itemId) {
        if(itemId == 0){
            return;
        }
        DialogUtils.showCommentDialog(itemId);
    }

    /**
     * Video selection from the input is not handled on this page.
     */
    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }
    
    @JavascriptInterface
    public void reward(String idString, long id, int user) {

        if ("org".equals(idString)) {
            RewardActivity.start(EnterpriseDetailActivity.this, user, id);
        }
    }
    
    @JavascriptInterface
    public void vote(String idString, long userId, String state) {
        if ("org".equals(idString)) {
            if ("on".equals(state)) {
                Services.enterpriseService.voteEnterprise(userId).enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        ToastUtils.showResource(R.string.vote_success);
                        refreshPage();
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        ToastUtils.showText(error.getMessage());
                    }
                });
            } else if ("off".equals(state)) {
                ToastUtils.showResource(R.string.already_voted);
            }
        }
    }

    @JavascriptInterface
    public void childVote(String idString, long commentId, String state) {
        if ("org".equals(idString)) {
            if ("on".equals(state)) {
                Services.commentService.publishCommentVoteUp(commentId).enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        ToastUtils.showResource(R.string.vote_success);
                        refreshPage();
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        ToastUtils.showText(error.getMessage());
                    }
                });
            } else if ("off".equals(state)) {
                ToastUtils.showResource(R.string.already_voted);
            }
        }
    }

    @JavascriptInterface
    public void openPoi(String poiJson) {
        if (!poiJson.isEmpty()) {
            AddressMapActivity.start(this, new Gson().fromJson(poiJson, POI.class));
        }
    }

    @JavascriptInterface
    public void videoFun(String idString, String url) {
        if ("org".equals(idString)) {
            VideoUrlPlayActivity.start(this, url);
        }
    }

    @JavascriptInterface
    public void getProductDetail(String idString, long orgId) {
        if ("org".equals(idString)) {
            CommodityDetailActivity.start(EnterpriseDetailActivity.this, orgId);
        }
    }

    @JavascriptInterface
    public void getProductMore(String idString, long isMe, int orgId ,String orgName) {
        if ("org".equals(idString)) {
            CommodityActivity.startWithUser(EnterpriseDetailActivity.this, orgId ,isMe  ,orgName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showBottomMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (contentWebView != null && contentWebView.canGoBack()) {
            contentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onInputSent() {
        if (getInputMode() == 0) {
            submitComment(getInputText(), getLinks());
        } else {
            submitDiaryComment();
        }
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    protected void onDetailMenuClick() {
        showBottomMenu();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (enterpriseDetail != null) {
            SaveShareUtil.shareType = SaveShareUtil.SOURCE_SHARE;
            SaveShareUtil.shareId = enterpriseDetail.getId();
            DialogUtils.showShareDialog(this, new ShareInfo(enterpriseDetail, LanguageUtil.buildQueryParams()));
        }
    }

    @Override
    protected void onInputShown() {
        super.onInputShown();
        // The comment bar and the open input are never shown together; onInputDismissed restores
        // the bar.
        commentLayout2.setVisibility(View.GONE);
    }

    @Override
    protected void onInputDismissed() {
        super.onInputDismissed();
        commentLayout2.setVisibility(View.VISIBLE);
    }

    /**
     * 提交日记评论
     */
    public void submitDiaryComment() {
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                ToastUtils.showResource(R.string.publication_success);
                refreshPage();
                if (sendListener != null) {
                    sendListener.onSend();
                }

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Result hook for publishComment: true after a successful post, false after a network error.
     */
    public interface PublishCommentCallback {
        void onResult(boolean succeeded);
    }

}
