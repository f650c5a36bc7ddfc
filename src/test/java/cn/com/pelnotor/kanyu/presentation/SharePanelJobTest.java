/*
 * Robolectric tests cover a post's share menu and the stand-alone share panel, whether sharing is
 * reported to the backend, copying a post's link to the clipboard, and saving a post's picture
 * from the photo viewer. Packages are registered in Robolectric's package manager so that the
 * app's installed-app checks see WeChat, and leave QQ missing. Dialog rows are found by text with
 * withText and tapped through their parent row. Every test runs signed in as the seeded user 7.
 * Results are read back from the backend's stored documents, the clipboard's first clip item, the
 * latest toast, or the file written to storage.
 */
package cn.com.pelnotor.kanyu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.ad.AdDetailsActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.AdJumpUtil;

import com.fenmenix.umsocialize.ShareInfo;

import compat.json.Response;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.Advertising;
import zenvavik.service.Services;

/**
 * Sharing a post (here an ad article from the backend): the share panel hands it to UMeng (its
 * stand-in) and the app reports the share to the backend; the link can be copied. A post's picture
 * is saved from the viewer its pictures open in (ShowPhotosFragment2's download button, shown from
 * score level 10) to the app's 看鱼 folder on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelJobTest {

    /**
     * Ad 5 is a type 1 article with contents and is used for sharing. Ad 6 is type 5 with a url,
     * and that url is what the shop test expects to find on the clipboard.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"ad/advertising\":[{\"id\":5,\"type\":1,\"title\":\"Spring fair\",\"summary\":\"Roses\","
            + "\"contents\":\"<p>Roses</p>\"},"
            + "{\"id\":6,\"type\":5,\"title\":\"Garden shop\",\"url\":\"http://shop.example/garden\"}]}");

    @Before
    public void signIn() {
        backend.signIn(7, "t7");
    }

    /**
     * Registers a PackageInfo that has only its package name set, which is enough for lookups by
     * package name to find the app installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the ad with this id the way a link to it does, and answers its screen. */
    private AdDetailsActivity openAd(long id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // jumpToAd may start the screen only after a backend answer. The wait peeks at the
        // application's started-activity queue without taking from it, and getNextStartedActivity
        // then takes the intent.
        AdJumpUtil.getInstance().jumpToAd(host, id);
        BackendRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AdDetailsActivity.class, intent).setup().get();
    }

    /**
     * A depth-first search in child order that answers the first TextView whose text equals the
     * given text, or null. contentEquals compares CharSequence content, so styled text still
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the latest dialog that shows this text. */
    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View label = withText(dialog.getWindow().getDecorView(), text);
        // The message is the text itself, so a failed lookup names the missing row.
        assertNotNull(text, label);
        BackendRule.tap((View) label.getParent());
    }

    @Test
    public void postSharedToWeChatIsReportedToTheBackend() {
        // With WeChat's package registered, the share dialog offers it, and the WeChat row leads
        // to a share.
        install("com.tencent.mm");
        AdDetailsActivity ad = openAd(5);
        BackendRule.tap(ad.findViewById(R.id.menuView));
        tapInDialog(ad.getString(R.string.umeng_socialize_text_weixin_key));

        // The report is sent asynchronously. The test waits for the first shares document and then
        // requires that there is exactly one.
        BackendRule.idleUntil(() -> !backend.server.documents("shares").isEmpty());
        List<JsonObject> shares = backend.server.documents("shares");
        assertEquals(1, shares.size());
        // The report carries platform 1 for WeChat and id 5 for the ad. Its type is 5 even though
        // the ad's own type is 1.
        assertEquals(1, shares.get(0).get("platform").getAsInt());
        assertEquals(5, shares.get(0).get("type").getAsInt());
        assertEquals(5, shares.get(0).get("id").getAsLong());
        // The toast is share_sucess formatted with the platform's display name, so that name must
        // fill the format's placeholder.
        assertEquals(String.format(ad.getString(R.string.share_sucess), ad.getString(R.string.umeng_socialize_text_weixin_key)),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shopAdCopiesItsLinkInsteadOfSharing() {
        // A shop ad (type 5) opens from the post that lists it, with the ad the backend gave.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad is fetched through the service and answered synchronously by BackendRule.answer.
        // The cast to Response of Advertising is unchecked, which is the reason for the
        // SuppressWarnings. The payload is the seeded type 5 ad.
        AdDetailsActivity.start(host, ((Response<Advertising>) BackendRule.answer(Services.adService.getAdDetails(6))).getPayload());
        AdDetailsActivity ad = Robolectric.buildActivity(AdDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.tap(ad.findViewById(R.id.menuView));
        tapInDialog("复制网址");
        ClipboardManager clipboard = (ClipboardManager) ad.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds exactly the ad's url, not a share text built around it.
        assertEquals("http://shop.example/garden", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anOrganizationWhoseAuthorIsMissingCopiesItsLink() {
        // Organization 41 names userId 3 but has no user object, which is the missing author the
        // test relies on.
        backend.server.load(new StringReader("{\"orgs\":[{\"id\":41,\"name\":\"Green\",\"contents\":\"<p>Roses</p>\","
                + "\"userId\":3,\"vote\":{},\"coverPicture\":{}}]}"));
        EnterpriseDetailActivity.launch(RuntimeEnvironment.getApplication(), 41);
        EnterpriseDetailActivity org = Robolectric.buildActivity(EnterpriseDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Only the start of the copied text is checked: a bracketed prefix, the name, then a
        // space. The rest, which would hold the link, is left open.
        assertTrue(copiedLink(org).startsWith("【企业】Green "));
    }

    @Test
    public void anArticleWhoseAuthorIsMissingCopiesItsLink() {
        // Article 6 is loaded here with a header picture and without an author object.
        backend.server.load(new StringReader("{\"articles\":[{\"id\":6,\"title\":\"Lotus\",\"type\":1,"
                + "\"contents\":\"<p>Lotus</p>\",\"userId\":3,\"vote\":{},\"headerPicture\":{}}]}"));
        ArticleActivity2.start3(RuntimeEnvironment.getApplication(), 6);
        ArticleActivity2 article = Robolectric.buildActivity(ArticleActivity2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(copiedLink(article).startsWith("【文章】Lotus "));
    }

    /** Once the page has loaded, picks copy link from its menu and answers what the clipboard holds. */
    private static String copiedLink(Activity page) {
        // The page's data must have loaded before its menu is opened, or the copied text could
        // lack the title.
        BackendRule.idleUntilAnswered();
        BackendRule.tap(page.findViewById(R.id.title_detailMenu));
        tapInDialog("复制链接");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void sharePanelScreenSharesOnlyToInstalledApps() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty Advertising with an empty string is enough to open the panel, and the
        // installed-app check happens before anything is sent.
        Advertising ad = new Advertising();
        SharePanelActivity.startSharePanel(host, new ShareInfo(ad, ""));
        SharePanelActivity panel = Robolectric.buildActivity(SharePanelActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The first row of platform buttons. Child 0 reports as platform 1 (WeChat), and child 2
        // is QQ.
        ViewGroup top = panel.findViewById(R.id.bottom_sharePanel_1);

        // QQ (third) is not installed: the panel stays and says so; nothing is reported.
        BackendRule.tap(top.getChildAt(2));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.documents("shares").isEmpty());

        install("com.tencent.mm");
        // WeChat is installed between the two taps, so the same panel, still open, now shares. The
        // wait needs both the report and the finishing panel, because either can come first.
        BackendRule.tap(top.getChildAt(0));
        BackendRule.idleUntil(() -> !backend.server.documents("shares").isEmpty() && panel.isFinishing());
        assertEquals(1, backend.server.documents("shares").get(0).get("platform").getAsInt());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void aPostsPictureIsSavedFromItsViewerByAUserOfLevelTen() throws Exception {
        // The picture is one the backend serves: uploaded first, then named by a diary.
        byte[] rose = "rose picture".getBytes(StandardCharsets.UTF_8);
        // The bytes are uploaded as a multipart form to the backend's image endpoint, so the
        // backend itself serves them at the url it returns.
        RequestBody upload = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", "rose.png", RequestBody.create(MediaType.parse("image/png"), rose)).build();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.server.baseUrl() + "/rest/resources/image").post(upload).build()).execute().body().string();
        // The served url is read from payload.file[0].url of the upload's JSON answer.
        String url = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("payload")
                .getAsJsonArray("file").get(0).getAsJsonObject().get("url").getAsString();
        // Diary 8 names that url as its only picture.
        backend.server.load(new StringReader("{\"diaries\":[{\"id\":8,\"contents\":\"Rose diary\",\"userId\":3,"
                + "\"user\":{\"id\":3,\"nickname\":\"Ann\"},\"vote\":{},\"pictureInfos\":[{\"url\":\"" + url + "\"}]}]}"));
        // The stored user detail carries id 7 and score level 10. The viewer's download button
        // must be visible for this level, which the assertion after the viewer opens checks.
        UserDetailInfo me = new UserDetailInfo();
        me.setId(7L);
        me.setScoreLevel(10);
        AccountCenter.getInstance().saveUserDetailInfo(me);

        // The diary id is passed as a long extra under diaryId, built straight from an intent
        // rather than started by another screen.
        DiaryDetailsActivity2 post = Robolectric.buildActivity(DiaryDetailsActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryDetailsActivity2.class).putExtra("diaryId", 8L)).setup().get();
        // The picture cell exists only after the diary has loaded. Its parent is the view that
        // takes the click.
        BackendRule.idleUntil(() -> post.findViewById(R.id.photos_item_image) != null);
        ((View) post.findViewById(R.id.photos_item_image).getParent()).performClick();
        ShowPhotoVideoActivity viewer = Robolectric.buildActivity(ShowPhotoVideoActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        View save = viewer.findViewById(R.id.show_big_img_bottom_download_image);
        assertEquals(View.VISIBLE, save.getVisibility());
        BackendRule.tap(save);

        // getFishFile maps the url to the path the save writes to, so the same call tells the test
        // where to look.
        File saved = FileUtils.getFishFile(url);
        // Success is judged by the saved_picture toast first, then by the file existing and
        // holding exactly the uploaded bytes.
        BackendRule.idleUntil(() -> ShadowToast.showedToast(viewer.getString(R.string.saved_picture)));
        assertTrue(saved.getPath(), saved.exists());
        assertEquals("rose picture", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
