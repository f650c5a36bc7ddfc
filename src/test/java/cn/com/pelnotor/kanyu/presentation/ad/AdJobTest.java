/*
 * Robolectric tests for the splash ad in NativeAdActivity, the audio focus of AdDetailsActivity,
 * and ADManager's daily-ad rule. storeAd writes ad options into the DataCenter singleton, and
 * ADManager.canShowAd and isDailyAdDue read them from there. When the stored options lack a page
 * url, the splash screen fetches new options from the seeded splash-option answer and stores them
 * back. Time is driven by idling the main looper for fixed durations, and lifecycle steps by an
 * ActivityController.
 */
package cn.com.pelnotor.kanyu.presentation.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import android.os.Looper;

import java.time.Duration;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.ADManager;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import zenvavik.bean.post.Advertising;

/**
 * The splash ad: the options ADManager keeps from the backend decide whether it shows; a tap opens
 * its page, and the screen goes home afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobTest {

    /**
     * The splash-option answer, with an image url, a page url and a share title. The second test
     * expects exactly these image and page urls to replace the incomplete stored ones.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"/ad/splash/option\":{\"imageUrl\":\"http://ads.example/rose.png\","
            + "\"pageUrl\":\"http://ads.example/rose.html\",\"shareTitle\":\"Rose week\"}}");

    /**
     * Sets every option the ad checks read: image, page and title, at most 3 shows a day, and at
     * least 60 seconds between requests. The show count and the last request time are left as they
     * are.
     */
    private static void storeAd(String image, String page) {
        DataCenter data = DataCenter.getInstance();
        data.setImageUrl(image);
        data.setAdWebUrl(page);
        data.setAdWebTitle("Spring fair");
        data.setMaxRequestPerDay(3);
        data.setMinRequestIntervalInSecond(60);
    }

    @Test
    public void storedSplashAdOpensItsPageAndTheScreenGoesHomeAfterwards() {
        // Both urls point at the backend, so the stored options are complete and canShowAd answers
        // true before the screen opens.
        storeAd(backend.server.baseUrl() + "/files/ad.png", backend.server.baseUrl() + "/fair.html");
        assertTrue(ADManager.canShowAd());

        ActivityController<NativeAdActivity> controller = Robolectric.buildActivity(NativeAdActivity.class).setup();
        NativeAdActivity ad = controller.get();
        // The countdown label is visible, so the ad is shown rather than skipped.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_time).getVisibility());
        BackendRule.tap(ad.findViewById(R.id.iv_ad));
        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page url reaches WebActivity in the extra named by WebActivity.urlTag.
        assertEquals(backend.server.baseUrl() + "/fair.html", page.getStringExtra(WebActivity.urlTag));

        // The countdown stops while the page is open; back on the splash, it goes home.
        controller.pause().stop();
        // Five seconds of looper time pass while the screen is stopped, and it must not finish, so
        // the countdown does not run in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ad.isFinishing());
        // On return, 200 ms are enough to finish and start MobileLoginActivity, so the screen
        // moves on at once instead of resuming the countdown.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ad.isFinishing());
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStoredAdTheOptionsComeFromTheBackendAndTheCountdownGoesHome() {
        // An image but no page: the stored options are incomplete and are fetched again.
        String image = backend.server.baseUrl() + "/files/ad.png";
        // An empty page url makes the stored options count as incomplete.
        storeAd(image, "");
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class).setup().get();
        // The wait ends once the fetched options have replaced the stored image url.
        BackendRule.idleUntil(() -> !image.equals(DataCenter.getInstance().getImageUrl()));
        assertEquals("http://ads.example/rose.png", DataCenter.getInstance().getImageUrl());
        assertEquals("http://ads.example/rose.html", DataCenter.getInstance().getAdWebUrl());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_time).getVisibility());
        // The shown ad counts once toward the daily limit.
        assertEquals(1, DataCenter.getInstance().getShowSelfADCount());
        assertFalse(ad.isFinishing());
        // Three seconds of looper time are enough for the countdown to end the screen and start
        // MobileLoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.isFinishing());
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheAdPageGivesBackTheAudioFocus() {
        Advertising advertising = new Advertising();
        advertising.setType(5);
        advertising.setUrl("http://ads.example/rose.html");
        // A type 5 ad with only a url set is enough to open the detail screen from the application
        // context.
        AdDetailsActivity.start(RuntimeEnvironment.getApplication(), advertising);
        ActivityController<AdDetailsActivity> controller = Robolectric.buildActivity(AdDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ShadowAudioManager audio = shadowOf((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE));

        controller.pause();
        AudioManager.OnAudioFocusChangeListener first = audio.getLastAudioFocusRequest().listener;
        controller.resume();
        // assertSame requires the identical listener object, not merely an equal one.
        assertSame(first, audio.getLastAbandonedAudioFocusListener());
        controller.pause().stop().destroy();
        // After destroy, the listener of the latest focus request is the one last abandoned.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void dailyAdNeedsAnImageRoomInTheDailyCountAndTheIntervalPassed() {
        DataCenter data = DataCenter.getInstance();
        storeAd("http://ads/a.png", "http://ads/a.html");
        assertTrue(ADManager.isDailyAdDue());

        // An empty image url alone makes the ad not due, and the url is restored for the next
        // checks.
        data.setImageUrl("");
        assertFalse("no image", ADManager.isDailyAdDue());
        data.setImageUrl("http://ads/a.png");

        // The last request is 30 s ago, under the 60 s minimum, so the ad is not due. At 61 s it
        // is due again.
        data.setLastSelfADRequestStartTime(System.currentTimeMillis() - 30_000);
        assertFalse("within the 60 s interval", ADManager.isDailyAdDue());
        data.setLastSelfADRequestStartTime(System.currentTimeMillis() - 61_000);
        assertTrue(ADManager.isDailyAdDue());

        // Three shows reach the stored maximum of 3 a day.
        for (int i = 0; i < 3; i++) {
            data.increaseShowSelfADCount();
        }
        assertFalse("three of three shown today", ADManager.isDailyAdDue());

        // A request time from another day starts a new day's count.
        data.setLastSelfADRequestStartTime(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        assertTrue(ADManager.isDailyAdDue());
        assertEquals(0, data.getShowSelfADCount());
    }
}
