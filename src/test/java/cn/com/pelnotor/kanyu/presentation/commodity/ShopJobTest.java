/*
 * Runs the product screens end to end under Robolectric against the fake backend that BackendRule
 * seeds from the JSON below. Most tests sign in as user 7 and build each next screen from the
 * intent the previous one started. They then poll with idle loops until the expected text shows
 * and check screen text, toasts and the request documents the server recorded. The private helpers
 * at the end take a started activity, host the products fragment, climb to a list row and poll a
 * window for text.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.PurchaseActivity;
import cn.com.pelnotor.kanyu.presentation.shop.ProductListActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoProductActivity;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.PUploadResult;

/**
 * The products page of the find tab: browse, a category, search, a product's detail with its
 * comments and votes, the shop list, and the checks before buying.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    /**
     * JSON fragment appended to every product, so each one names seller 3 with a nickname; buy()
     * and the collect test wait for that nickname as the sign that a detail page has loaded.
     */
    private static final String SELLER = "\"userId\":3,\"userInfo\":{\"id\":3,\"nickname\":\"Ann\"}";

    /**
     * The seed puts products 11, 12 and 13 in category 4 and product 14 in category 11, gives
     * product 13 an inventory of 0, and gives product 12 one top comment. The category, search,
     * stock and comment checks below rest on exactly these values.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"products\":[" + product(11, "Fern", "Fern basket", 4, 3) + ","
            + product(12, "Rose", "Rose pot", 4, 3) + ","
            + product(13, "Lily", "Lily bulbs", 4, 0) + ","
            + product(14, "Orchid", "Orchid appraisal", 11, 3) + "],"
            + "\"/users/realName/verify\":{\"verify\":true},"
            + "\"/users/bank\":{\"accountType\":1,\"userName\":\"\",\"bankCard\":\"\",\"bankNo\":\"\",\"bankFullName\":\"\"},"
            + "\"search/hots\":[{\"keyword\":\"Rose\"}],"
            + "\"taobao/products\":[{\"title\":\"Cactus set\",\"price\":9.9,\"volume\":3}],"
            + "\"comments/product/12/top-comments\":[{\"id\":50,\"contents\":\"Nice rose\",\"userId\":3,"
            + "\"user\":{\"id\":3,\"nickname\":\"Ann\"},\"vote\":{}}]}");

    /** A product as the server lists it ("name" is what the search filters by). */
    private static String product(long id, String name, String brand, int categoryId, int inventory) {
        // Plain concatenation with no escaping, so a name or brand containing a quote would break
        // the JSON. Every product gets a vote total of 1, which is why the vote check starts at
        // "1".
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"brand\":\"" + brand + "\",\"categoryId\":" + categoryId
                + ",\"price\":20,\"inventory\":" + inventory + ",\"status\":2,\"deleted\":false,\"sendType\":3,"
                + "\"viewCount\":5,\"creationTime\":\"2024-05-01T10:00:00+08:00\",\"vote\":{\"totalPoints\":1}," + SELLER + "}";
    }

    @Test
    public void browseSearchAndVoteOnAProduct() {
        // Signs in as the one user the seed lists, id 7 with token t7.
        backend.signIn(7, "t7");
        FragmentActivity page = openProductsPage();
        // The page shows brands, so product 11's brand is the sign that the first page has
        // arrived.
        waitFor(page, "Fern basket");

        // With 11 passed, the started page shows product 14 (category 11) and not product 12
        // (category 4), so the number works as the category filter.
        CommodityActivity.start(page, 11, "Appraisals");
        CommodityActivity category = Robolectric.buildActivity(CommodityActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(category, "Orchid appraisal");
        assertNull(shown(category, "Rose pot"));

        // The search screen is started through the application context, so its intent is read from
        // the application's shadow, not the page's.
        page.findViewById(R.id.ll_recommend_search).performClick();
        CommoditySearchActivity search = Robolectric.buildActivity(CommoditySearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.org_search_editText)).setText("Rose");
        // waitFor returns the first view showing "Rose", and tapping it runs the search; the
        // result must then list product 12 but not product 11.
        waitFor(search, "Rose").performClick();
        View result = waitFor(search, "Rose pot");
        assertNull("the search lists only the products it names", shown(search, "Fern basket"));

        // Climbs from the label to its RecyclerView item so the tap reaches the item's own click
        // listener.
        row(result).performClick();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        waitFor(detail, "Rose pot");
        TextView votes = detail.findViewById(R.id.tv_commodity_vote_count);
        // The seeded vote total of 1 is shown before any tap.
        assertEquals("1", votes.getText().toString());
        detail.findViewById(R.id.ll_vote_count_container).performClick();
        // The vote answer arrives asynchronously, so the loop idles until the count reads 2.
        BackendRule.idleUntil(() -> "2".contentEquals(votes.getText()));
        assertEquals("2", votes.getText().toString());
        // Exactly one vote-up document for product 12 shows that one tap posts once.
        assertEquals(1, backend.server.documents("goods/products/12/vote/up").size());

        RecyclerView list = detail.findViewById(R.id.ptr_content);
        // Scrolling to the last item makes the list bind its later rows, where the top comment is
        // shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(detail, "Nice rose");

        // The list's first load races its own load-more: a person's pull to
        // refresh settles it.
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // Lets the first load and its load-more be answered before the refresh, so the refresh is
        // the last request.
        BackendRule.idleUntilAnswered();
        // AndroidX setRefreshing does not call the listener, so the private mListener is fetched
        // by reflection and called as a real pull would call it.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = products.findViewById(R.id.elasticRecyclerView);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // The product from the third-party list fixture appears only after the refresh has loaded.
        waitFor(products, "Cactus set");
    }

    @Test
    public void swipingFromAProductsVideoToItsPhotoAtOnceKeepsThePhotoShown() {
        // A product's pictures open at its video, as a tap on the detail's first mixture picture opens them.
        PictureBean clip = new PictureBean();
        // The first item is a video entry: a video bean with its URL, marked with the VIDEO extra
        // type.
        MineVideoBottomBean video = new MineVideoBottomBean();
        video.setUrl("http://127.0.0.1/media/fern.mp4");
        clip.setVideo(video);
        clip.setExtraType("VIDEO");
        PictureBean photo = new PictureBean();
        photo.setUrl("http://127.0.0.1/media/fern.jpg");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ShowPhotoVideoProductActivity.launch(detail, new ArrayList<>(List.of(clip, photo)), 0, 2, 11);
        ShowPhotoVideoProductActivity pictures = Robolectric.buildActivity(ShowPhotoVideoProductActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        ((ViewPager) pictures.findViewById(R.id.photo_view_pager)).setCurrentItem(1);
        // Idles the main looper for a second so work posted by the page change runs before the
        // index is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "2/2" means the second of the two items is shown.
        assertEquals("2/2", ((TextView) pictures.findViewById(R.id.photo_index)).getText().toString());
    }

    @Test
    public void backOnAProductsPicturesRecreatedInANewProcessClosesThem() {
        PictureBean photo = new PictureBean();
        photo.setUrl("http://127.0.0.1/media/fern.jpg");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ShowPhotoVideoProductActivity.launch(detail, new ArrayList<>(List.of(photo)), 0, 2, 11);
        ActivityController<ShowPhotoVideoProductActivity> pictures = Robolectric.buildActivity(
                ShowPhotoVideoProductActivity.class, shadowOf(detail).getNextStartedActivity()).setup();

        // An empty bean in the cache stands for a fresh process, so the recreated screen finds no
        // cached pictures; back must still finish it.
        PhotoCache.setMultipleTypePhotoBean(new MultipleTypePhotoBean()); // what a new process holds
        pictures.recreate();
        pictures.get().onBackPressed();
        assertTrue(pictures.get().isFinishing());
    }

    @Test
    public void twoProductPicturesOfOneNameFromTwoFoldersAreBothUploaded() throws Exception {
        // The upload is signed in as user 7, like the other tests that talk to the backend.
        backend.signIn(7, "t7");
        List<String> paths = new ArrayList<>();
        // Both files are named IMG_1.jpg but sit in different folders and hold different bytes
        // (their folder names).
        for (String folder : new String[] {"camera", "download"}) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder + "/IMG_1.jpg");
            // The subfolders of the cache directory do not exist yet, so they are created before
            // writing.
            picture.getParentFile().mkdirs();
            Files.write(picture.toPath(), folder.getBytes());
            paths.add(picture.getPath());
        }
        List<PUploadResult> uploaded = new ArrayList<>();
        UploadFileManager.uploadProductFiles(paths, new OnUploadListener<PUploadResult>() {
            @Override
            public void onSucceeded(List<String> filePaths, List<PUploadResult> results) {
                // Collects the results from the success callback; the failure and cancel callbacks
                // record nothing.
                uploaded.addAll(results);
            }

            @Override
            public void onFailed(List<String> filePaths) {
            }

            @Override
            public void onCancelled(List<String> filePaths) {
            }
        }, false).execute();
        // Idles until the first success arrives; the size check then expects both results, so both
        // must come in that first callback.
        BackendRule.idleUntil(() -> !uploaded.isEmpty());
        assertEquals(2, uploaded.size());
    }

    @Test
    public void buyingChecksStockAndIdentificationOnlyProducts() {
        backend.signIn(7, "t7");

        // Product 13 has an inventory of 0, so no screen starts and a toast is shown instead.
        assertNull(buy(13));
        assertEquals("该商品已经卖光了", ShadowToast.getTextOfLatestToast());

        // Product 14 is in category 11 and is also refused with its own toast.
        assertNull(buy(14));
        assertEquals("该商品仅能在鉴定中购买", ShadowToast.getTextOfLatestToast());

        // Product 12 passes both checks and opens the purchase screen.
        Intent purchase = buy(12);
        assertNotNull(purchase);
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
    }

    @Test
    public void aProductPageThatFailedIsAskedAgainWhenItsFooterIsTapped() {
        // Stopping the server before the list opens makes its first page fail.
        backend.server.stop(); // the server can no longer be reached
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // The footer row is found by the text the failed page shows on it.
        View footer = row(waitFor(products, "加载失败，点击重试"));
        footer.performClick();
        // After the tap the footer shows its loading text, which shows the page was asked for
        // again.
        assertEquals("加载中...", ((TextView) footer.findViewById(com.dorrenex.widget.R.id.footerTextView)).getText().toString());
    }

    @Test
    public void aCollectThatFailsLeavesTheProductUncollected() {
        backend.signIn(7, "t7");
        // Opens the detail directly with the id extra as a long, under the key the activity reads.
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("CommodityDetailActivitycommodity_id", 12L)).setup().get();
        waitFor(detail, "Ann");
        // The server is stopped only after the detail has loaded, so only the collect request
        // fails.
        backend.server.stop(); // the server can no longer be reached
        BackendRule.tap(detail.findViewById(R.id.collection_commodity_layout));
        BackendRule.idleUntilAnswered();
        // The label still reads the uncollected text after the failed answer.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.collection_commodity_tv)).getText().toString());
    }

    @Test
    public void anUnverifiedSellerPassesTheRealNameCheckAndAddsABankCard() {
        // what utilcode's UtilsFileProvider does at start when its manifest is merged: follow this app's screens
        Utils.init(RuntimeEnvironment.getApplication());
        backend.signIn(7, "t7");
        MainActivity mine = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the fourth child of the tab bar that holds the communicate tab to open the mine
        // page.
        BackendRule.tap(((ViewGroup) mine.findViewById(R.id.tab_page_communicateTab).getParent()).getChildAt(3));
        BackendRule.idleUntilAnswered();
        BackendRule.tap(mine.findViewById(R.id.mine_fragment_product_my_setting));
        TransactionSettingActivity settings = next(mine, TransactionSettingActivity.class);

        // payee details wait for the real-name check, which asks name, mobile and id number
        BackendRule.tap(settings.findViewById(R.id.setting_banks));
        // The real-name gate is the first fragment added, and its OK button leads to the real-name
        // form.
        DialogFragment gate = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        BackendRule.tap(gate.requireView().findViewById(R.id.button_ok));
        RealNameActivity realName = next(settings, RealNameActivity.class);
        ((TextView) realName.findViewById(R.id.real_user_name)).setText("Li Ming");
        ((TextView) realName.findViewById(R.id.real_user_mobile)).setText("13800000000");
        // Saving with no id number is refused with a toast and the form stays open.
        BackendRule.tap(realName.findViewById(R.id.add_address_save));
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) realName.findViewById(R.id.real_user_identify_number)).setText("110101199001011234");
        BackendRule.tap(realName.findViewById(R.id.add_address_save));
        // After a valid save the form finishes; the posted identifyNum must match what was typed.
        BackendRule.idleUntil(realName::isFinishing);
        assertEquals("110101199001011234",
                backend.server.documents("users/realName/verify").get(0).get("identifyNum").getAsString());

        // the backend now knows the person as verified; the bank screen reads that back
        backend.server.documents("users").get(0).addProperty("authenticated", true);
        BanksActivity banks = next(realName, BanksActivity.class);
        BackendRule.tap(banks.findViewById(R.id.banks_account_type));
        // Confirming the bottom dialog picks an account type; the saved document then holds 0 in
        // place of the seeded 1.
        BackendRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok));
        ((TextView) banks.findViewById(R.id.banks_user_name)).setText("Li Ming");
        ((TextView) banks.findViewById(R.id.banks_card)).setText("6222020200112233445");
        BackendRule.tap(banks.findViewById(R.id.add_address_save));
        BackendRule.idleUntilAnswered();
        assertEquals(0, backend.server.documents("users/bank").get(0).get("accountType").getAsInt());

        // Reopening from settings makes the bank screen load the saved record; the card field
        // fills in asynchronously, so the loop waits for it.
        BackendRule.tap(settings.findViewById(R.id.setting_banks));
        BanksActivity shown = next(settings, BanksActivity.class);
        TextView card = shown.findViewById(R.id.banks_card);
        BackendRule.idleUntil(() -> card.length() > 0);
        assertEquals("6222020200112233445", card.getText().toString());
        // Checks the label the screen shows for account type 0.
        assertEquals("企业", ((TextView) shown.findViewById(R.id.banks_account_type)).getText().toString());
    }

    /** Builds the activity the given one started last, which must be of the given class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next one
        // the activity started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Opens the product's detail, taps buy and answers the screen it opened, if any. */
    private static Intent buy(long productId) {
        // Waits for the seller nickname so the purchase tap acts on a loaded product; the result
        // is null when a check stops the purchase.
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("CommodityDetailActivitycommodity_id", productId)).setup().get();
        waitFor(detail, "Ann");
        detail.findViewById(R.id.commodity_detail_purchase).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The find tab's products page, as the main screen shows it. */
    private static FragmentActivity openProductsPage() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the fragment inflates with the app's theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommodityMainFragment()).commitNow();
        return host.get();
    }

    private static View row(View view) {
        // Requires a view inside a RecyclerView; it returns the list's direct child that holds it.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView shown(Activity activity, String text) {
        // Searches the activity's whole window and returns null when no view shows the text.
        return BackendRule.shownText(activity.getWindow().getDecorView(), text);
    }

    private static TextView waitFor(Activity activity, String text) {
        // Polls until the text shows, fails with a message naming it, and returns the view that
        // shows it.
        BackendRule.idleUntil(() -> shown(activity, text) != null);
        assertNotNull(text + " is not shown", shown(activity, text));
        return shown(activity, text);
    }
}
