/*
 * Turns a Uri into an in-app screen when its path matches a known route, and otherwise falls back
 * to a web page or an update tip. openUriInView and openUriInWebActivity pass the scheme-specific
 * part and the scheme to matchAndRoute. matchAndRoute walks the static ROUTES table and hands each
 * regex to handleRoute, which prefixes it with a host pattern from buildUriPattern, matches the
 * whole string and, on a hit, starts the screen for that route name with the captured groups. A
 * true result stops the search. A false result sends the caller to its fallback: a tip dialog for
 * the two app schemes, a web page for http or https, and nothing for any other scheme.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.WebView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.answer.TopicActivity;
import cn.com.pelnotor.kanyu.presentation.answer.TopicIntroduceActivity;

import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.articlelist.ArticleListActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.books.BookDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.comment.PostActivity;
import cn.com.pelnotor.kanyu.presentation.comment.PostOrgsActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.feedback.FeedbackActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.orderform.EvaluationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.orderform.OrderFormDetailActivity;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateMessageActivity;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateProductMessageActivity;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.river.RiverDetailActivity;
import cn.com.pelnotor.kanyu.presentation.user.UserActivity;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiAtEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.service.Services;

public class XingeUtils {
    private static final String CLASS_NAME = "cn.com.pelnotor.kanyu.utils.XingeUtils";

    private static final String APP_SCHEME = "kanyu";
    /**
     * Used as a regex, not a literal: each unescaped "." matches any character, and the trailing
     * ".*" lets any host suffix follow, including a "/" before the path.
     */
    private static final String WEB_HOST_PATTERN = "www.portal-a.example.*";

    private static final String ALT_SCHEME = "nongbangzhu";
    private static final String ALT_HOST_PATTERN = "www.portal-b.example.*";

    /**
     * Maps a route name to one or two full-match path regexes. The usual second form adds "\\?.*"
     * so that a trailing query string still matches. Keys are visited in the ConcurrentHashMap's
     * iteration order, not in the order they are put here, so a path that fits more than one route
     * goes to whichever of them is met first.
     */
    private static Map<String, String[]> ROUTES = new ConcurrentHashMap<String, String[]>() {{
        put("messages", new String[]{"/m/messages", "/m/messages"});
        put("questionDetail", new String[]{"/m/questions/(\\d*)", "/m/questions/(\\d*)\\?.*"});
        put("diaryDetail", new String[]{"/m/diaries/(\\d*)", "/m/diaries/(\\d*)\\?.*"});
        put("knowledgeDetail", new String[]{"/m/articles/knowledge/(\\d*)", "/m/articles/knowledge/(\\d*)\\?.*"});
        put("articleComments", new String[]{"/m/articles/(\\d*)/comments", "/m/articles/(\\d*)/comments\\?.*"});
        put("articleDetail", new String[]{"/m/articles/(\\d*)", "/m/articles/(\\d*)\\?.*"});
        put("conversation", new String[]{"/m/conversation/(\\d*)", "/m/conversation/(\\d*)\\?.*"});
        put("specialColumn", new String[]{"/m/feature/(\\d*)", "/m/feature/(\\d*)\\?.*"});
        put("newsDetail", new String[]{"/m/articles/news/(\\d*)", "/m/articles/news/(\\d*)\\?.*"});
        put("knowledgeComments", new String[]{"/m/articles/knowledge/(\\d*)/comments", "/m/articles/knowledge/(\\d*)/comments\\?.*"});
        put("newsComments", new String[]{"/m/articles/news/(\\d*)/comments", "/m/articles/news/(\\d*)/comments\\?.*"});
        put("questionAll", new String[]{"/m/questions/all", "/m/questions/all\\?.*"});
        put("questionAsk", new String[]{"/m/questions/ask", "/m/questions/ask\\?.*"});
        put("questionUnsolved", new String[]{"/m/questions/unSolved", "/m/questions/unSolved\\?.*"});
        put("diaries", new String[]{"/m/diaries", "/m/diaries\\?.*"});
        put("articlesKnowledge", new String[]{"/m/articles/knowledge", "/m/articles/knowledge\\?.*"});
        put("articlesNews", new String[]{"/m/articles/news", "/m/articles/news\\?.*"});
        // Same key as above, so this put replaces the earlier entry, and "messages" ends up with
        // the plain form plus the query form.
        put("messages", new String[]{"/m/messages", "/m/messages\\?.*"});
        put("topicIntroduce", new String[]{"/m/topics/(\\d*)/introduce", "/m/topics/(\\d*)/introduce\\?.*"});
        put("topic", new String[]{"/m/topics/(((?![\\?/]).)*)", "/m/topics/(((?![\\?/]).)*)\\?.*"});
        put("photoFlower", new String[]{"/m/questions/photo", "/m/questions/photo\\?.*"});
        put("personal", new String[]{"/m/personal/(\\d*)", "/m/personal/(\\d*)\\?.*"});
        put("feedback", new String[]{"/m/feedback/history", "/m/feedback/history\\?.*"});
        put("expertCertification", new String[]{"/m/expert/certification", "/m/expert/certification\\?.*"});
        put("videoDetail", new String[]{"/m/videos/(\\d*)", "/m/videos/(\\d*)\\?.*"});
        put("orgDetail", new String[]{"/m/orgs/(\\d*)", "/m/orgs/(\\d*)\\?.*"});
        put("userDetail", new String[]{"/m/user/(\\d*)", "/m/user/(\\d*)\\?.*"});
        put("orgComments", new String[]{"/m/orgs/(\\d*)/comments", "/m/orgs/(\\d*)/comments\\?.*"});
        // Only one pattern here, so the path must end right after the id; a URL carrying a query
        // string will not match this route.
        put("addwikiTree", new String[]{"/m/wiki/tree/add/(\\w*)/(\\d+)"});
        put("wikiTree", new String[]{"/m/wiki/tree/(\\w*)/(\\d+)"});
        put("wikiDetail", new String[]{"/m/wiki/(.*)", "/m/wiki/(.*)\\?.*"});
        put("addWikiDetail", new String[]{"m/wiki-add/(\\w*)", "m/wiki-add/(\\w*)\\?.*"});
        put("editWikiDetail", new String[]{"m/wiki-edit/(\\w*)/(\\d+)"});
        put("articlesDetail", new String[]{"/m/articles/(\\d+)", "/m/articles/(\\d+)\\?.*"});
        //      拥有分类的用户
        put("categoryDetail", new String[]{"/m/user-category/(\\d+)", "/m/user-category/(\\d+)\\?.*"});
        //      组织用户
        put("groupDetail", new String[]{"/m/user-group/(\\d+)", "/m/user-group/(\\d+)\\?.*"});
        //      图书详情
        put("bookDetail", new String[]{"/m/books/(\\d+)", "/m/books/(\\d+)\\?.*"});
        //      商品详情
        put("productDetail", new String[]{"/m/products/(\\d+)", "/m/products/(\\d+)\\?.*"});
        //      订单详情
        put("orderDetail", new String[]{"/m/orders/(\\d+)", "/m/orders/(\\d+)\\?.*"});
        //      商品详情私信
        put("productConversation", new String[]{"/m/product_chat/(\\d+)/(\\d+)"});
        //      植物图片详情
        put("plantPicture", new String[]{"/m/plant-picture/(\\d+)", "/m/plant-picture/(\\d+)\\?.*"});
        //      添加评价
        put("evaluateDetail", new String[]{"/m/evaluate/(\\d+)", "/m/evaluate/(\\d+)\\?.*"});
//      流域
        put("watershedDetail", new String[]{"/m/watershed/(\\d+)", "/m/watershed/(\\d+)\\?.*"});
    }};

    /**
     * Returns true as soon as any route's pattern matches and starts a screen. It returns false
     * when nothing matches, or when only routes without a case in handleRoute match.
     */
    private static boolean matchAndRoute(final Context context, final String ssp, final String scheme) {
        boolean closeActivity = false;

        for (String routeName : ROUTES.keySet()) {
            String[] patterns = ROUTES.get(routeName);
            // Patterns of one route are tried in array order. For wikiDetail, the bare "(.*)" form
            // comes first and also swallows any "?query" into the captured name.
            for (String pattern : patterns) {
                //分类遍历每个routeName
                closeActivity = handleRoute(context, ssp, routeName, pattern, scheme);
                // Found, everything is good.
                if (closeActivity) {
                    // The first break only leaves the pattern loop; the check below is needed to
                    // leave the route loop too.
                    break;
                }
            }

            if (closeActivity) {
                break;
            }
        }

        return closeActivity;
    }

    /**
     * Case-insensitive, so "HTTPS" counts. A null scheme gives false here rather than throwing.
     */
    private static boolean isWebScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static String buildUriPattern(String pattern, String scheme) {

        if (scheme.equals(ALT_SCHEME)) {
            return "//" + ALT_HOST_PATTERN + pattern;
        } else {
            return "//" + WEB_HOST_PATTERN + pattern;
        }
    }

    /**
     * Fetches the video first, because ShowVideoActivity needs the bean list and not just the id.
     * It then opens a one-element list at index 0.
     */
    private static void openVideoDetail(Context context, long videoId) {

        // Asynchronous: handleRoute has already reported success before this response arrives,
        // whatever the outcome.
        Services.diariesService.getVideoDetail(videoId)
                .enqueue(new ListenerCallback<Response<MineVideoBottomBean>>() {
                    @Override
                    public void onResponse(Response<MineVideoBottomBean> response) {
                        MineVideoBottomBean bean = response.getPayload();
                        if (bean != null) {
                            List<MineVideoBottomBean> beans = new ArrayList<>();
                            beans.add(bean);
                            ShowVideoActivity.start28(context, beans, 0);
                        } else {
                            // A response with no payload is taken to mean the video is gone, so
                            // only a toast appears and no screen opens.
                            ToastUtils.show("此视频已删除");
                        }
                    }

                    // Request failures are ignored, so the user sees nothing happen.
                    @Override
                    public void onErrorResponse(InvocationError error) {
                    }
                });
    }

    /**
     * Matches one route regex against the whole scheme-specific part. On a match it starts the
     * screen for routeName and returns true; it returns false when there is no match or when the
     * route has no case below. Groups from "(\\d*)" or "(\\d+)" go through Long.parseLong, so an
     * id longer than a long can hold throws NumberFormatException out of this method.
     */
    private static boolean handleRoute(final Context context, final String ssp, final String routeName, final String route, final String scheme) {
        boolean needClose = false;
        Matcher matcher;

        // Match it.
        matcher = Pattern.compile(buildUriPattern(route, scheme)).matcher(ssp);

        // matches() requires the whole string to fit. A partial hit such as "/m/books/7/extra"
        // fails "/m/books/(\\d+)".
        if (matcher.matches()) {
            switch (routeName) {

                // articlesDetail and articleDetail match the same "/m/articles/<id>" paths and
                // open the same screen, so their order in the map does not change the result.
                case "articlesDetail":
                    ArticleActivity2.start3(context, Long.parseLong(matcher.group(1)));
                    break;
                case "specialColumn":
                    ArticleListActivity.start(context, Long.parseLong(matcher.group(1)));
                    break;
                case "wikiTree":
                    // Group 1 is the word segment and group 2 the numeric id; the last argument 0
                    // distinguishes this from addwikiTree, which passes 1.
                    ClassificationDetailActivity.startInNewTask(context, matcher.group(1), Long.parseLong(matcher.group(2)), 0);
                    break;
                case "plantPicture":
                    ContributingDetailActivity.startInNewTask(context, Long.parseLong(matcher.group(1)), 0);
                    break;
                case "watershedDetail":
                    RiverDetailActivity.start(context, Long.parseLong(matcher.group(1)));
                    break;
                case "articleComments":
                    PostActivity.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "orgComments":
                    PostOrgsActivity.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "messages":
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application or service context.
                    final Intent intent = new Intent(context, NotificationCenterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "feedback":
                    FeedbackActivity.startClearTop(context);
                    break;
                case "wikiDetail":
                    // Keeps only the last segment of a "||"-separated name, else the last of a
                    // "|"-separated one, else the whole capture. For example, "a||b||c" opens "c",
                    // "a|b" opens "b" and "abc" opens "abc".
                    String[] wikiArray = matcher.group(1).split("\\|\\|");
                    if (wikiArray.length > 1) {
                        BaikeDetailActivity.start(context, wikiArray[wikiArray.length - 1]);
                    } else {
                        String[] arrays = matcher.group(1).split("\\|");
                        if (arrays.length > 1) {
                            BaikeDetailActivity.start(context, arrays[arrays.length - 1]);
                        } else {
                            BaikeDetailActivity.start(context, matcher.group(1));
                        }
                    }
                    break;
                case "addWikiDetail":
                    // Same segment choice as wikiDetail, but opened through startAsLink with true.
                    String[] addWikiArray = matcher.group(1).split("\\|\\|");
                    if (addWikiArray.length > 1) {
                        BaikeDetailActivity.startAsLink(context, addWikiArray[addWikiArray.length - 1], true);
                    } else {
                        String[] arrays = matcher.group(1).split("\\|");
                        if (arrays.length > 1) {
                            BaikeDetailActivity.startAsLink(context, arrays[arrays.length - 1], true);
                        } else {
                            BaikeDetailActivity.startAsLink(context, matcher.group(1), true);
                        }
                    }
                    break;
                case "articleDetail":
                    ArticleActivity2.start3(context, Long.parseLong(matcher.group(1)));
                    break;
                case "evaluateDetail":
                    EvaluationDetailActivity.start(context, Long.parseLong(matcher.group(1)));
                    break;
                // The topic capture is any run of characters other than "?" or "/", passed on as
                // text. For example, "/m/topics/abc" gives "abc", while "/m/topics/5/introduce"
                // cannot match here and is left to topicIntroduce.
                case "topic":
                    TopicActivity.start(context, matcher.group(1));
                    break;
                case "knowledgeComments":
                    PostActivity.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "groupDetail":
                    UserActivity.openCategoryInNewTask(context, Long.parseLong(matcher.group(1)), "详情", EmojiAtEditText.USER_TYPE.GROUPS);
                    break;
                case "newsComments":
                    PostActivity.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "personal":
                    HomePageActivityV2.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "videoDetail":
                    openVideoDetail(context, Long.parseLong(matcher.group(1)));
                    break;
                case "productDetail":
                    CommodityDetailActivity.start(context, Long.parseLong(matcher.group(1)));
                    break;
                case "conversation":
                    PrivateMessageActivity.startChatInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "categoryDetail":
                    UserActivity.openCategoryInNewTask(context, Long.parseLong(matcher.group(1)), "详情", EmojiAtEditText.USER_TYPE.CATEGORIES);
                    break;
                case "userDetail":
                    HomePageActivityV2.startInNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "diaryDetail":
                    DiaryDetailsActivity2.start23(context, Long.parseLong(matcher.group(1)));
                    break;
                case "orderDetail":
                    OrderFormDetailActivity.startInNewTask(context, Long.parseLong(matcher.group(1)), false);
                    break;
                case "productConversation":
                    // Group 1 and group 2 are two separate ids, in URL order, e.g.
                    // "/m/product_chat/3/9" gives 3 and 9.
                    PrivateProductMessageActivity.startProductChat(context, Long.parseLong(matcher.group(1)), Long.parseLong(matcher.group(2)));
                    break;
                case "orgDetail":
                    EnterpriseDetailActivity.launch(context, Long.parseLong(matcher.group(1)));
                    break;
                case "editWikiDetail":
                    // Group 1 is the word segment and group 2 a numeric id, opened with the
                    // "modify" mode string.
                    BaikeDetailActivity.startWithEdit(context, matcher.group(1), Long.parseLong(matcher.group(2)), "modify");
                    break;
                case "topicIntroduce":
                    TopicIntroduceActivity.start(context, Long.parseLong(matcher.group(1)));
                    break;
                case "questionDetail":
                    IdentificationDetailActivity3.startNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "bookDetail":
                    BookDetailActivity.startNewTask(context, Long.parseLong(matcher.group(1)));
                    break;
                case "addwikiTree":
                    ClassificationDetailActivity.startInNewTask(context, matcher.group(1), Long.parseLong(matcher.group(2)), 1);
                    break;
                // Routes such as questionAll, diaries, newsDetail and knowledgeDetail land here.
                // Returning false keeps matchAndRoute searching and, if nothing else fits,
                // triggers the caller's fallback.
                default:
                    // Matched a route that has no screen to open
                    return needClose;
            }

            // Reached only after a case above has started, or for videoDetail requested, its
            // screen.
            needClose = true;
        }

        return needClose;
    }

    /**
     * With no WebView, unmatched http or https links open in WebActivity.startWithUrl.
     */
    public static void openUri(final Context context, final Uri uri) {
        openUriInView(context, uri, null);
    }

    /**
     * 打开uri
     *
     * @param context
     * @param uri
     * @param webView
     */
    public static void openUriInView(final Context context, final Uri uri, final WebView webView) {
        // Only a null Uri is screened out; the scheme itself is not checked for null before use.
        if (uri == null) {
            return;
        }
        //转跳到快到app页面, 不为web页面
        if (!matchAndRoute(context, uri.getSchemeSpecificPart(), uri.getScheme())) {
            // Getting here means no route opened a screen. For the app's own schemes, that is
            // answered with a centred tip dialog using R.string.update_msg instead of a web page.
            if (uri.getScheme().equals(APP_SCHEME) || uri.getScheme().equals(ALT_SCHEME)) {
                DialogUtils.showPopupTipDialog(context, null, context.getResources().getString(R.string.update_msg), Gravity.CENTER);
            } else if (isWebScheme(uri.getScheme())) {
                // Reuses the caller's WebView when one is given, so the page opens in place and no
                // new activity starts.
                if (webView != null) {
                    webView.loadUrl(uri.toString());
                } else {
                    WebActivity.startWithUrl(context, uri.toString());
                }
            }
        }
    }

    /**
     * 打开uri在WebActivity中
     *
     * @param context
     * @param uri
     */
    public static void openUriInWebActivity(final Context context, final Uri uri) {
        if (uri == null) {
            return;
        }
        //转跳到快到app页面, 不为web页面
        if (!matchAndRoute(context, uri.getSchemeSpecificPart(), uri.getScheme())) {
            // Same flow as openUriInView, except that unmatched web links always go to
            // WebActivity.startWithClose with true and never into an existing view.
            if (uri.getScheme().equals(APP_SCHEME) || uri.getScheme().equals(ALT_SCHEME)) {
                DialogUtils.showPopupTipDialog(context, null, context.getResources().getString(R.string.update_msg), Gravity.CENTER);
            } else if (isWebScheme(uri.getScheme())) {
                WebActivity.startWithClose(context, uri.toString(), true);
            }
        }
    }
}
