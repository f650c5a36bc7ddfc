/*
 * Exercises the settings screens: cache clearing, the bundled about page, the server host setting,
 * a local switch and the push settings. Only the push test signs in. It reads the seeded push
 * config, toggles two switches and checks that each toggle reaches the backend as its own
 * pushs/config document. The other tests touch only local state: a file in the cache directory,
 * the WebView the page was loaded into, the Services base URLs, and a switch read back by a fresh
 * activity.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.ServerIpSettingActivity;
import cn.com.pelnotor.kanyu.presentation.about.AboutActivity;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

import zenvavik.service.Services;

/**
 * Settings: clearing the cache, and the push settings (pushs/config), each switch sent to the
 * server as it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Seeds user 7 and a push config with both flags false.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"/pushs/config\":{\"disabled\":false,\"commentDisabled\":false}}");

    @Test
    public void clearingTheCacheEmptiesItAndShowsItsNewSize() throws Exception {
        // Writes a 3 × 1024 = 3072 byte file into the image cache folder. The size label shows it
        // as 3.00K, which is 3072 / 1024 with two decimals.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/1.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.cache_num);
        assertEquals("3.00K", size.getText().toString());

        BackendRule.tap(setting.findViewById(R.id.clean_cache));

        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensThePageBundledWithTheApp() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BackendRule.tap(setting.findViewById(R.id.tv_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        // The about page is loaded from the app's own assets, not from a server.
        String url = shadowOf(((ProgressWebViewWrap) about.findViewById(R.id.aw_webView)).getWebView()).getLastLoadedUrl();
        assertEquals("file:///android_asset/about_ch/index.html", url);
        try (InputStream page = about.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(page.read() > 0);
        }
        // The page reads its version through the JavaScript interface registered as hblversion.
        Object version = shadowOf(((ProgressWebViewWrap) about.findViewById(R.id.aw_webView)).getWebView())
                .getJavascriptInterface("hblversion");
        assertEquals("1.0", ((AboutActivity.Version) version).getVersionName());
    }

    @Test
    public void aSavedServerHostTakesTheProductsAndTeamServersAlong() {
        ServerIpSettingActivity screen = Robolectric.buildActivity(ServerIpSettingActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.server_ip)).setText("http://127.0.0.1:9");
        BackendRule.tap(screen.findViewById(R.id.server_ip_save));

        assertEquals("http://127.0.0.1:9/rest/", Services.flowerServer.baseUrl().url().toString());
        assertEquals("http://127.0.0.1:9/rest/", Services.productsServer.baseUrl().url().toString());
        assertEquals("http://127.0.0.1:9/rest/", Services.teamServer.baseUrl().url().toString());
    }

    @Test
    public void theAttentionSwitchKeepsItsToggle() {
        SettiingPemissionActivity first = Robolectric.buildActivity(SettiingPemissionActivity.class).setup().get();
        BackendRule.tap(first.findViewById(R.id.is_allow_attention_infor));

        // A second, fresh activity must show the switch on, so the toggle outlives the first
        // screen.
        SettiingPemissionActivity again = Robolectric.buildActivity(SettiingPemissionActivity.class).setup().get();
        assertTrue(((WiperSwitch) again.findViewById(R.id.is_allow_attention_infor)).isChecked());
    }

    @Test
    public void eachPushSwitchIsSentAndTurningAllOffHidesTheKinds() {
        backend.signIn(7, "t1");
        PushConfigActivity push = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        View comments = push.findViewById(R.id.push_comment_disabled);
        // The comment switch gets its click listener only once the config has loaded, so waiting
        // for the listener waits for the load.
        BackendRule.idleUntil(comments::hasOnClickListeners);
        assertEquals(View.VISIBLE, push.findViewById(R.id.push_config_layout).getVisibility());

        BackendRule.tap(comments);
        // Each tap sends one document. The count is awaited before the next tap so that the two
        // sends keep their order.
        BackendRule.idleUntil(() -> backend.server.documents("pushs/config").size() == 1);
        BackendRule.tap(push.findViewById(R.id.push_disabled));
        BackendRule.idleUntil(() -> backend.server.documents("pushs/config").size() == 2);

        List<JsonObject> sent = backend.server.documents("pushs/config");
        // The first send turned off only comments. The second turns off pushes as a whole, which
        // also hides the layout of the single kinds.
        assertTrue(sent.get(0).get("commentDisabled").getAsBoolean());
        assertFalse(sent.get(0).get("disabled").getAsBoolean());
        assertTrue(sent.get(1).get("disabled").getAsBoolean());
        assertEquals(View.GONE, push.findViewById(R.id.push_config_layout).getVisibility());
    }
}
