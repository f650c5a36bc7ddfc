/*
 * Drives the nearby tab end to end under Robolectric, against a fake backend seeded by the rule
 * below. Setup simulates a GPS fix and signs user 7 in. Each test opens MainActivity, switches to
 * the second tab and answers the location prompt. It then inspects the AMap markers, the sliding
 * card, the search and the tips. Markers are told apart by the Parcelable kept under "data" in
 * each marker's Bundle: POIAmap for scenic spots, Question for identifications. The instance
 * helpers share the main field, so openNearbyTab has to run before answerLocation or mapFragment.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.scenic.ScenicDetailActivity;
import cn.com.pelnotor.kanyu.presentation.scenic.ScenicViewerActivity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import zenvavik.bean.POIAmap;
import zenvavik.bean.Question;

/**
 * The nearby tab of the main screen: a signed-in person opens it, allows location, sees the scenic
 * spot around the fix marked and taps it for its card and introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    /**
     * Seeds user 7, whose token t7 matches the signIn call below, three POIs and canned answers
     * keyed by path. West Lake sits exactly on the simulated fix at 39.918, 116.397. Ginkgo Hill
     * is 0.007 and 0.008 degrees away, while Plum Hill is 0.032 degrees north and 0.053 degrees
     * east. That gap is what lets the first test expect two markers. Only West Lake has a detail,
     * plants, logs and a picture, and picture 71 starts with totalPoints 1.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{"
            + "\"users\":[{\"id\":7,\"token\":\"t7\",\"nickname\":\"Lotus Lover\"}],"
            + "\"pois\":[{\"id\":41,\"name\":\"West Lake\",\"lat\":39.918,\"lng\":116.397,\"logCount\":3,"
            + "\"plantCount\":12,\"detail\":{\"summary\":\"Lotus lake\",\"description\":\"<p>Lotus since the Song</p>\","
            + "\"address\":\"Hangzhou\"}},{\"id\":42,\"name\":\"Plum Hill\",\"lat\":39.95,\"lng\":116.45},"
            + "{\"id\":43,\"name\":\"Ginkgo Hill\",\"lat\":39.925,\"lng\":116.405}],"
            + "\"wiki/search\":[{\"id\":5,\"name\":\"Lotus\",\"latinName\":\"Nelumbo nucifera\"}]"
            + ",\"classifylogs/plants/hot\":[{\"id\":6,\"name\":\"Rose\"},{\"id\":7,\"name\":\"Fern\"}]"
            + ",\"pois/41/plants\":[{\"id\":5,\"name\":\"Lotus\",\"family\":\"Nelumbonaceae\",\"genus\":\"Nelumbo\"}],"
            + "\"pois/41/classifylogs\":[{\"id\":61,\"poiId\":41,\"plant\":\"Lotus\",\"creationTime\":1700000000000}]"
            + ",\"sceneries/41/pictures\":[{\"id\":71,\"pictureInfo\":{\"width\":100,\"height\":100},\"vote\":{\"totalPoints\":1}}]"
            + ",\"questions/nearby\":[{\"id\":81,\"title\":\"Which lotus?\",\"poi\":{\"lat\":39.919,\"lng\":116.398}}]"
            + "}");

    /**
     * Set by openNearbyTab and read by every instance helper, so it stays null until a test opens
     * the tab.
     */
    private MainActivity main;

    /**
     * Runs before each test, so the fix and the sign-in are in place before any MainActivity is
     * built.
     */
    @Before
    public void signedInPhoneWithAFix() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The fix uses West Lake's exact coordinates and is stamped with the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.918);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled before the location is simulated; shadowOf reaches Robolectric's
        // location manager shadow.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        // Signs in with the user id and token seeded in the rule's JSON.
        backend.signIn(7, "t7");
    }

    /**
     * Builds MainActivity through its whole lifecycle. It then taps the second child of the tab
     * bar, which is found as the parent of the communicate tab view, so this depends on the bar's
     * child order.
     */
    private void openNearbyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_page_communicateTab).getParent();
        BackendRule.tap(bar.getChildAt(1));
    }

    /**
     * Follows one spot from its marker to its card, its plants, its pictures tab and its
     * introduction page. It then switches to a spot without detail.
     */
    @Test
    public void theScenicSpotAroundTheFixIsMarkedAndItsCardLeadsToItsIntroduction() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        NearbyMapFragment map = mapFragment();
        // Markers arrive from a request answered later, so the names are read only once at least
        // one marker is on screen.
        BackendRule.idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        // Only the spots inside the box around the phone: Plum Hill lies outside.
        assertEquals(List.of("Ginkgo Hill", "West Lake"), scenicMarks(map));
        // marker fails the test with an AssertionError when the name is not among the markers on
        // screen.
        Marker spot = marker(map, "West Lake");

        // The tap goes through the MapView's touch events, so the fragment's own marker handling
        // picks the spot.
        tapOnMap(map, spot);
        TextView star = main.findViewById(R.id.scenic_star);
        // The seeded summary on the star view is used as the signal that the detail answer has
        // filled the card.
        BackendRule.idleUntil(() -> "Lotus lake".contentEquals(star.getText()));

        assertEquals("West Lake", ((TextView) main.findViewById(R.id.scenic_title_titleView)).getText().toString());
        assertEquals("Hangzhou", ((TextView) main.findViewById(R.id.scenic_address)).getText().toString());
        assertEquals(View.VISIBLE, star.getVisibility());
        View card = main.getWindow().getDecorView();
        // The plants from pois/41/plants are waited for separately across the whole window.
        BackendRule.idleUntil(() -> BackendRule.shownText(card, "Lotus") != null);
        assertNotNull("the spot's plants are listed", BackendRule.shownText(card, "Lotus"));
        // Switching to the pictures tab is expected to list sceneries/41/pictures. The date view
        // is looked up only after waiting until it can be found.
        BackendRule.tap(main.findViewById(R.id.nearby_scenic_tab_image_layout));
        BackendRule.idleUntil(() -> main.findViewById(R.id.nearby_scenic_image_date) != null);
        assertNotNull("the spot's pictures are listed", main.findViewById(R.id.nearby_scenic_image_date));
        // Tapping the star starts the introduction screen, with the detail's description passed as
        // the intro extra.
        BackendRule.tap(star);
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyScenicIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("<p>Lotus since the Song</p>", intro.getStringExtra("intro"));
        // Building the started activity from that Intent checks that it opens with the extra as
        // sent.
        Robolectric.buildActivity(NearbyScenicIntroduceActivity.class, intro).setup();

        // A spot without detail keeps no address of the spot shown before.
        tapOnMap(map, marker(map, "Ginkgo Hill"));
        // Read right after tapOnMap, which itself ends by waiting on
        // BackendRule.idleUntilAnswered.
        assertEquals("Ginkgo Hill", ((TextView) main.findViewById(R.id.scenic_title_titleView)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.scenic_address)).getText().toString());
    }

    /**
     * On the identify tab the markers change from scenic spots to nearby questions, and the add
     * button appears.
     */
    @Test
    public void theIdentifyTabMarksTheIdentificationsAroundAndOffersToAddOne() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        NearbyMapFragment map = mapFragment();
        // Waiting for spot markers and then for pending answers means the later empty spot list is
        // not a late answer arriving afterwards.
        BackendRule.idleUntil(() -> !scenicMarks(map).isEmpty());
        BackendRule.idleUntilAnswered();
        View add = main.findViewById(R.id.nearby_add_identification);
        // The add-identification button is hidden while the spots tab is selected.
        assertEquals(View.GONE, add.getVisibility());

        // tapRow climbs from the tab's label to its nearest clickable ancestor.
        tapRow(BackendRule.shownText(main.findViewById(R.id.nearby_map_tabLayout), main.getString(R.string.label_identify)));
        // A question marker is recognised the way scenicMarks recognises a spot: by the
        // Parcelable's type under "data".
        BooleanSupplier identificationMarked = () -> map.getMap().getMapScreenMarkers().stream().anyMatch(
                m -> m.getObject() != null && ((Bundle) m.getObject()).getParcelable("data") instanceof Question);
        BackendRule.idleUntil(identificationMarked);
        BackendRule.idleUntilAnswered();

        assertTrue("the identification around is marked", identificationMarked.getAsBoolean());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("the spots give way to the identifications", List.of(), scenicMarks(map));
    }

    /**
     * nearby_tip changes in place on each tab switch. Going back to the spots tab restores the
     * spots tip shown at the start.
     */
    @Test
    public void eachMapTabShowsItsOwnTip() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        View tabs = main.findViewById(R.id.nearby_map_tabLayout);
        TextView tip = main.findViewById(R.id.nearby_tip);
        assertEquals(main.getString(R.string.nearby_tip_plants), tip.getText().toString());

        tapRow(BackendRule.shownText(tabs, main.getString(R.string.label_identify)));
        assertEquals(main.getString(R.string.nearby_tip_iden), tip.getText().toString());
        tapRow(BackendRule.shownText(tabs, main.getString(R.string.label_tab_scenic)));
        assertEquals(main.getString(R.string.nearby_tip_plants), tip.getText().toString());
    }

    /**
     * Feeds the introduction screen HTML with an rgb() colour, a decimal pixel size and an em size
     * attribute. Only the trimmed plain text is compared, so the markup must render without
     * failing and without leaking into the text.
     */
    @Test
    public void anIntroductionWithCompactColoursAndDecimalSizesIsShown() {
        Intent intro = new Intent(RuntimeEnvironment.getApplication(), NearbyScenicIntroduceActivity.class)
                .putExtra("intro", "<p><span style=\"color:rgb(51,51,51);font-size:14.5px\">Lotus</span>"
                        + " since the <span size=\"1.5em\">Song</span></p>");
        NearbyScenicIntroduceActivity page = Robolectric.buildActivity(NearbyScenicIntroduceActivity.class, intro).setup().get();

        assertEquals("Lotus since the Song", ((TextView) page.findViewById(R.id.content_tv)).getText().toString().trim());
    }

    /**
     * Votes once in the viewer. The count starts at the seeded totalPoints 1 and becomes 2 after
     * the tap.
     */
    @Test
    public void aScenicSpotsPicturesOpenInTheViewerWhereTheyTakeAVote() {
        ScenicViewerActivity viewer = openSpotsPicturesInTheViewer();
        TextView votes = viewer.findViewById(R.id.scenic_viewer_favorite_text);
        assertEquals("1", votes.getText().toString());
        BackendRule.tap(viewer.findViewById(R.id.scenic_viewer_favorite_layout));
        BackendRule.idleUntil(() -> "2".contentEquals(votes.getText()));
        assertEquals("2", votes.getText().toString());
        // No vote-up document is seeded, so the single one at this path comes from the tap.
        assertEquals(1, backend.server.documents("pictureScenery/71/vote/up").size());
    }

    /**
     * With a second picture loaded (72, 5 points), the viewer opens on the one with 5. Next shows
     * the seeded 1, and previous returns to 5.
     */
    @Test
    public void theViewersNextAndPreviousButtonsTurnThePictures() {
        backend.server.load(new StringReader("{\"sceneries/41/pictures\":[{\"id\":72,"
                + "\"pictureInfo\":{\"width\":100,\"height\":100},\"vote\":{\"totalPoints\":5}}]}"));
        ScenicViewerActivity viewer = openSpotsPicturesInTheViewer();
        TextView votes = viewer.findViewById(R.id.scenic_viewer_favorite_text);
        assertEquals("5", votes.getText().toString());

        BackendRule.tap(viewer.findViewById(R.id.scenic_viewer_next));
        assertEquals("1", votes.getText().toString());
        BackendRule.tap(viewer.findViewById(R.id.scenic_viewer_pre));
        assertEquals("5", votes.getText().toString());
    }

    /**
     * Builds the scenic detail page for POI 41 with id and name extras and taps its image_root
     * view. It then builds the viewer from the Intent that the page started.
     */
    private static ScenicViewerActivity openSpotsPicturesInTheViewer() {
        // The spot's own page is opened by its launcher: nothing in the app reaches it.
        ScenicDetailActivity spot = Robolectric.buildActivity(ScenicDetailActivity.class,
                new Intent().putExtra("id", 41L).putExtra("name", "West Lake")).setup().get();
        // Waits until image_root can be found, since it is tapped right after.
        BackendRule.idleUntil(() -> spot.findViewById(R.id.image_root) != null);
        BackendRule.tap(spot.findViewById(R.id.image_root));
        ScenicViewerActivity viewer = Robolectric.buildActivity(ScenicViewerActivity.class,
                shadowOf(spot).getNextStartedActivity()).setup().get();
        return viewer;
    }

    /**
     * Covers the place search, the popular plants list and the plant search in one run of the tab.
     */
    @Test
    public void searchedPlacesAreShownAndSearchedOrPopularPlantsFilterTheMap() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        View screen = main.getWindow().getDecorView();
        BackendRule.tap(main.findViewById(R.id.nearby_search_text));
        EditText field = main.findViewById(R.id.nearby_search_editText);
        // Setting the text alone starts the search; no submit key is sent.
        field.setText("Plum");
        BackendRule.idleUntil(() -> BackendRule.shownText(screen, "Plum Hill") != null);
        tapRow(BackendRule.shownText(screen, "Plum Hill"));
        assertFalse("the search closes", field.isShown());
        // Choosing a place moves the camera to exactly that POI's coordinates, Plum Hill's 39.95,
        // 116.45.
        assertEquals(new LatLng(39.95, 116.45), mapFragment().getMap().getCameraPosition().target);

        BackendRule.idleUntilAnswered();
        // The popular list is seeded from classifylogs/plants/hot. Choosing Fern puts its name
        // into the tip's format string.
        BackendRule.tap(main.findViewById(R.id.hot_plants_current_plant_layout));
        BackendRule.idleUntil(() -> BackendRule.shownText(screen, "Fern") != null);
        tapRow(BackendRule.shownText(screen, "Fern"));
        assertEquals(main.getString(R.string.nearby_tip_plants_format, "Fern"),
                ((TextView) main.findViewById(R.id.nearby_tip)).getText().toString());

        BackendRule.tap(main.findViewById(R.id.nearby_search_text));
        // Picking the spinner's first entry, position 0, switches the search to plants, which
        // shows in the plant hint.
        MaterialSpinner source = main.findViewById(R.id.nearby_spinner);
        BackendRule.tap(source);
        source.getListView().performItemClick(null, 0, 0);
        assertEquals(main.getString(R.string.nearby_search_hint_plant), field.getHint().toString());

        field.setText("Lotus");
        // Plant results show the latin name in brackets, so the row is found by that text.
        BackendRule.idleUntil(() -> BackendRule.shownText(screen, "(Nelumbo nucifera)") != null);
        tapRow(BackendRule.shownText(screen, "(Nelumbo nucifera)"));

        assertFalse("the search closes", field.isShown());
        // On the spots tab (selected at the start) a searched plant shows where it grows.
        assertEquals(main.getString(R.string.nearby_tip_plants_format, "Lotus"),
                ((TextView) main.findViewById(R.id.nearby_tip)).getText().toString());
    }

    /**
     * Deletes every POI through the fake server's REST path before the tab opens, so there are no
     * spots around the fix.
     */
    @Test
    public void withNoPlacesAroundNothingIsMarkedAndNoCardOpens() throws Exception {
        HttpURLConnection delete = (HttpURLConnection) new URL(backend.server.baseUrl() + "/rest/pois").openConnection();
        delete.setRequestMethod("DELETE");
        // The 200 check makes sure the store was cleared before the activity asks for spots.
        assertEquals(200, delete.getResponseCode());
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        BackendRule.idleUntilAnswered();

        // With no POI there is no POIAmap marker. The parent NearbyFragment's sliding panel is not
        // expanded, since no card was chosen.
        assertEquals(List.of(), scenicMarks(mapFragment()));
        assertNotEquals(SlidingUpPanelLayout.PanelState.EXPANDED,
                ((NearbyFragment) mapFragment().getParentFragment()).slidingUpPanelLayout.getPanelState());
    }

    /**
     * The first denial stays quiet and the location button asks again. A second denial brings up a
     * dialog whose positive button opens the app's details settings.
     */
    @Test
    public void aDeniedLocationIsAskedAgainFromTheLocationButtonAndThenSentToTheSettings() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_DENIED);
        assertNull("the first denial shows no settings dialog", ShadowAlertDialog.getLatestAlertDialog());

        // The two requests are compared by identity, so any new request passes, even one for the
        // same permissions.
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        BackendRule.tap(main.findViewById(R.id.nearby_mylocation));
        assertNotSame("the location button asks again", first, shadowOf(main).getLastRequestedPermission());
        answerLocation(PackageManager.PERMISSION_DENIED);

        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(settings);
        // Clearing the queue means the next started activity read below can only come from the
        // dialog button.
        shadowOf(main).clearNextStartedActivities();
        BackendRule.tap(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Answers the system's location prompt. */
    private void answerLocation(int answer) {
        // Fails if the app never asked. It grants fine location only for a grant answer, replays
        // the request code and permissions with that single result, then drains the main looper so
        // the result's posted work has run.
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no location prompt", prompt);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow first makes later permission checks agree with the answer
            // that is passed on.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects, in marker order, the names of on-screen markers whose Bundle holds a POIAmap under
     * "data". Markers with no object or another type are skipped. The first test's expected order,
     * Ginkgo Hill then West Lake, rests on this order.
     */
    private static List<String> scenicMarks(NearbyMapFragment map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            Object data = marker.getObject() == null ? null : ((Bundle) marker.getObject()).getParcelable("data");
            if (data instanceof POIAmap) {
                names.add(((POIAmap) data).getName());
            }
        }
        return names;
    }

    /** Taps the row that shows the text: its nearest clickable ancestor. */
    private static void tapRow(View text) {
        View row = text;
        // Stops at the first clickable view or at the top of the tree, which is tapped even if it
        // is not clickable. A null text fails here with a NullPointerException.
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        BackendRule.tap(row);
    }

    /**
     * Matches markers the same way as scenicMarks, but returns the first whose POI name equals the
     * spot.
     */
    private static Marker marker(NearbyMapFragment map, String spot) {
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            Object data = marker.getObject() == null ? null : ((Bundle) marker.getObject()).getParcelable("data");
            if (data instanceof POIAmap && spot.equals(((POIAmap) data).getName())) {
                return marker;
            }
        }
        throw new AssertionError(spot + " is not marked");
    }

    /**
     * Finds the NearbyFragment among the activity's fragments and returns its child tagged "map".
     * That child is cast to NearbyMapFragment, and the method returns null if no child has the
     * tag.
     */
    private NearbyMapFragment mapFragment() {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NearbyFragment) {
                return (NearbyMapFragment) tab.getChildFragmentManager().findFragmentByTag("map");
            }
        }
        throw new AssertionError("no nearby tab");
    }

    /** Taps the map view where the marker stands. */
    private static void tapOnMap(NearbyMapFragment map, Marker marker) {
        // Projects the marker's LatLng to screen pixels with the map's own projection, so the
        // touch lands where the marker is drawn.
        Point at = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        MapView view = findMapView(map.getView());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing the down time, form a single
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Waits for the answers the tap triggers, so callers can read the card straight away.
        BackendRule.idleUntilAnswered();
    }

    /**
     * Depth-first search of the view tree that returns the first MapView, or null when the tree
     * holds none.
     */
    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
