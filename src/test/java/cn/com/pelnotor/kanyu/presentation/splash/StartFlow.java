/*
 * Drives the app's start screens under Robolectric as steps that tests chain together. phone()
 * prepares storage and a GPS fix, and launch() builds the splash. Each later step (agree,
 * finishGuide, signIn) taps real views, waits on the main looper, then returns the screen that
 * next() builds from the intent the previous screen sent. All waiting runs through the paused main
 * looper: idle and idleFor advance it, and short real sleeps let server answers from other threads
 * arrive. The view walks in find and collect skip hidden or off-screen views, so only what is
 * shown counts.
 */
package cn.com.pelnotor.kanyu.presentation.splash;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.nearby.NearbyFragment;
import cn.com.pelnotor.kanyu.presentation.nearby.NearbyMapFragment;

import com.amap.api.maps.model.Marker;

import zenvavik.bean.POIAmap;

/**
 * Walks the start of the app as a person does, under Robolectric: the screens are started from the
 * intents the app sends, and the person taps their real views. Shared by StartFlowTest and AppTour.
 */
final class StartFlow {
    /** The seed both start the backend stand-in with: one datum for each of the four main tabs. */
    static final String SEED = "{"
            + "\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"nickname\":\"Lotus Lover\",\"token\":\"t1\"}],"
            + "\"premiums/selected\":[{\"articles\":[{\"id\":31,\"title\":\"Lotus ponds of the West Lake\","
            + "\"specialColumn\":{\"title\":\"Water plants\"},\"thumbnailPictureInfos\":[{\"mediumUrl\":\"\"}],"
            + "\"user\":{\"id\":7,\"nickname\":\"Lotus Lover\"}}]}],"
            + "\"pois\":[{\"id\":41,\"name\":\"West Lake\",\"lat\":39.918,\"lng\":116.397,\"logCount\":3}],"
            // Newest first: the products page keeps its first row for the product categories.
            + "\"products\":[{\"id\":50,\"brand\":\"Lotus seeds\",\"price\":12.0,\"status\":2,\"deleted\":false},"
            + "{\"id\":51,\"brand\":\"Potted lotus\",\"price\":35.0,\"status\":2,\"deleted\":false}],"
            + "\"supply\":[{\"id\":7,\"productCount\":3,\"sellCount\":2,\"buyCount\":1}]"
            + "}";

    /**
     * Holds only static steps, so it is never instantiated.
     */
    private StartFlow() {
    }

    /**
     * What a phone has that Robolectric leaves out: mounted external storage and a location fix.
     */
    static void phone() {
        // Reporting storage as mounted lets the app's storage checks pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The fix sits at the same coordinates as the seeded POI (39.918, 116.397), so a search
        // around it finds that spot.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.918);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        // GPS is enabled first, then the fix is simulated, so the app sees both an enabled
        // provider and a location to read.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
    }

    /** Starts the launcher screen. */
    static SplashActivity launch() {
        // setup() runs the whole start of the lifecycle up to a visible activity. show then lets
        // the splash animation start and drains the looper.
        return show(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /**
     * The screen the app started from this one, built from the app's own intent, or null.
     */
    static Activity next(Activity from) {
        // getNextStartedActivity takes the recorded intent off the queue, so a second call for the
        // same start answers null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The class comes from the intent's component name. The screen built is the one the
            // app asked for, and it gets the same intent and extras.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return show(Robolectric.buildActivity(screen, intent).setup().get());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric never tells a window that the system shows it (window visibility stays GONE), so
     * animations that wait for a visible window, like the splash animation, never run. The window
     * manager's own call does it, for the splash only: on a shown window an endless animation, such
     * as a loading spinner, never lets the paused looper go idle.
     */
    static <T extends Activity> T show(T activity) {
        if (activity instanceof SplashActivity) {
            ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        }
        // Runs everything posted so far, including what onResume and the visibility change queued.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Lets time pass (100 ms a step) and server answers arrive until the condition holds, for at
     * most ten seconds of waiting.
     */
    static void waitUntil(BooleanSupplier condition) {
        // 500 steps of 100 ms of looper time give the ten-second cap. The condition is checked
        // before each step, so one that already holds costs no time. On timeout the loop just
        // ends, and callers assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives threads doing network work time to post their answers
                // back to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps stepping.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void waitFor(long millis) {
        // Advances in 100 ms steps whatever happens. 300 runs three steps, and 250 also runs three
        // (0, 100, 200), because the last step overshoots.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps "agree" on the privacy consent and waits for the splash to move on. */
    static Activity agree(SplashActivity splash) {
        splash.findViewById(R.id.tong_yi).performClick();
        // Waiting on isFinishing rather than a fixed time covers any delay the splash adds before
        // it starts the next screen.
        waitUntil(splash::isFinishing);
        return next(splash);
    }

    /** Swipes to the guide's last page and taps its start button. */
    static Activity finishGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps straight to the last page without smooth scrolling; a count of 3 selects item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // Gives the pager time to lay out the selected page before its children are searched.
        waitFor(300);
        View start = null;
        // The pager keeps neighbouring pages as children too, so the start button that is visible
        // marks the last page. Every page layout must hold btn_start, and the last visible one
        // found wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_start);
            if (button.getVisibility() == View.VISIBLE) {
                start = button;
            }
        }
        assertNotNull("no start button on the guide's last page", start);
        start.performClick();
        return next(guide);
    }

    /**
     * On the phone login: agrees to the protocol, types the number, asks for the SMS code, types
     * the code the server sent and signs in. Answers the screen the app opens next.
     */
    static Activity signIn(Activity login, String mobile, server.KanyuServer server) {
        ((CheckBox) login.findViewById(R.id.agree_user_protocol)).performClick();
        type(login, R.id.login_moblie_et, mobile);
        // The server keeps the SMS it sends as an "sms" document. The code typed below is read
        // from the first such document, so this must be the test's first code request.
        login.findViewById(R.id.login_moblie_get_vcode_tv).performClick();
        // The wait ends once DataCenter.getRnd() is no longer 0, which is the sign that the code
        // request has come back.
        waitUntil(() -> cn.com.pelnotor.kanyu.data.preference.center.DataCenter.getInstance().getRnd() != 0);
        type(login, R.id.login_vcode_et, server.documents("sms").get(0).get("code").getAsString());
        login.findViewById(R.id.login_btn).performClick();
        // Signing in finishes the login screen; next then builds whatever screen it started.
        waitUntil(login::isFinishing);
        return next(login);
    }

    /** Taps the field, which takes the focus, and types into it. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        // Setting the shadow's current focus keeps getCurrentFocus() in step with the field that
        // requestFocus focused.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** Taps a tab of the main screen's bottom bar. */
    static void tapMainTab(Activity main, int position) {
        // The bar is found through a known tab's parent, so position counts the bar's children in
        // order. The test uses 1 for nearby, 2 for find and 3 for mine.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_page_communicateTab).getParent();
        bar.getChildAt(position).performClick();
        // 500 ms lets the tab's fragment attach and begin its first load.
        waitFor(500);
    }

    /** Answers the system's location prompt with "allow". */
    static void allowLocation(Activity activity) {
        // Reads the app's last permission request, so the screen must already have asked before
        // this is called.
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no location prompt", prompt);
        // Granting in the shadow application first makes later permission checks agree with the
        // result delivered next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Answers with a single granted entry, matching a prompt for one permission.
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Taps the shown text (its first clickable view, itself or a parent). A screen's window is not
     * shown to the looper (see show), so it is drawn here, twice, for scrolls that move as the
     * screen draws, such as a pager going to a tapped tab.
     */
    static void tapText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no shown text '" + text + "'", found);
        // Climbs from the text to its first clickable ancestor. If none is clickable, the climb
        // stops at the topmost View and taps that.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        for (int frame = 0; frame < 2; frame++) {
            waitFor(700);
            // Drawing into a throwaway bitmap the size of the root runs the draw pass, where
            // scrolls advance. The root needs a non-zero size, since createBitmap refuses zero
            // width or height.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static View find(View view, String text) {
        // Prunes hidden views and views with no on-screen part. getGlobalVisibleRect is false for
        // a view that is clipped away, so pager pages beside the shown one are skipped along with
        // their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // contentEquals matches the whole text exactly, so partial or differently spaced text does
        // not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts the shown screen holds, in layout order: those of shown views, leaving out the pages
     * of a pager beside the shown one. A view squeezed to no height by its layout still counts.
     */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // The root view's width serves as the screen width for the horizontal bounds checked in
        // collect.
        collect(view, view.getRootView().getWidth(), texts);
        return texts;
    }

    private static void collect(View view, int screenWidth, List<String> texts) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Only horizontal position is checked. A view ends at x plus its width, with the width
        // taken as at least 1 so that a zero-width view at x = 0 still counts. With a width of
        // 1080, a page at x = -1080 ends at 0 and is skipped, and a page at x = 1080 starts at the
        // edge and is skipped too. Height is never checked, which keeps views squeezed to no
        // height.
        if (view.getVisibility() != View.VISIBLE || at[0] + Math.max(view.getWidth(), 1) <= 0 || at[0] >= screenWidth) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so callers compare against trimmed
            // strings.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), screenWidth, texts);
            }
        }
    }

    /** The names of the scenic spots the nearby tab's map marks. */
    static List<String> mapMarks(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Walks the main screen's top-level fragments to find the nearby tab; the map is that
        // tab's child fragment tagged "map".
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NearbyFragment) {
                NearbyMapFragment map = (NearbyMapFragment) tab.getChildFragmentManager().findFragmentByTag("map");
                for (Marker marker : map.getMap().getMapScreenMarkers()) {
                    // Each marker carries a Bundle whose "data" parcelable names the spot when it
                    // is a POIAmap; markers holding other data are skipped.
                    Object data = ((Bundle) marker.getObject()).getParcelable("data");
                    if (data instanceof POIAmap) {
                        names.add(((POIAmap) data).getName());
                    }
                }
            }
        }
        // Empty until the nearby tab exists and its map has marks, which is what the nearby check
        // waits on.
        return names;
    }
}
