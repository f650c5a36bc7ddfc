package cn.com.pelnotor.kanyu.presentation.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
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
import java.util.ArrayList;
import java.util.List;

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

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import zenvavik.bean.POIAmap;

/**
 * The nearby tab of the main screen: a signed-in person opens it, allows location, sees the scenic
 * spot around the fix marked and taps it for its card and introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{"
            + "\"users\":[{\"id\":7,\"token\":\"t7\",\"nickname\":\"Lotus Lover\"}],"
            + "\"pois\":[{\"id\":41,\"name\":\"West Lake\",\"lat\":39.918,\"lng\":116.397,\"logCount\":3,"
            + "\"plantCount\":12,\"detail\":{\"summary\":\"Lotus lake\",\"description\":\"<p>Lotus since the Song</p>\","
            + "\"address\":\"Hangzhou\"}}],"
            + "\"wiki/search\":[{\"id\":5,\"name\":\"Lotus\",\"latinName\":\"Nelumbo nucifera\"}]"
            + "}");

    private MainActivity main;

    @Before
    public void signedInPhoneWithAFix() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.918);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        backend.signIn(7, "t7");
    }

    private void openNearbyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_page_communicateTab).getParent();
        BackendRule.tap(bar.getChildAt(1));
    }

    @Test
    public void theScenicSpotAroundTheFixIsMarkedAndItsCardLeadsToItsIntroduction() {
        backend.server.load(new StringReader("{\"pois/around\":[{\"id\":41,\"name\":\"West Lake\","
                + "\"lat\":39.918,\"lng\":116.397,\"logCount\":3}]}"));
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        NearbyMapFragment map = mapFragment();
        BackendRule.idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        Marker spot = map.getMap().getMapScreenMarkers().get(0);

        tapOnMap(map, spot);
        TextView star = main.findViewById(R.id.scenic_star);
        BackendRule.idleUntil(() -> "Lotus lake".contentEquals(star.getText()));

        assertEquals("West Lake", ((TextView) main.findViewById(R.id.scenic_title_titleView)).getText().toString());
        assertEquals("Hangzhou", ((TextView) main.findViewById(R.id.scenic_address)).getText().toString());
        assertEquals(View.VISIBLE, star.getVisibility());
        BackendRule.tap(star);
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyScenicIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("<p>Lotus since the Song</p>", intro.getStringExtra("intro"));
        Robolectric.buildActivity(NearbyScenicIntroduceActivity.class, intro).setup();
    }

    @Test
    public void aPlantFoundBySearchFiltersTheMapsIdentifications() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        BackendRule.tap(main.findViewById(R.id.nearby_search_text));
        MaterialSpinner source = main.findViewById(R.id.nearby_spinner);
        BackendRule.tap(source);
        source.getListView().performItemClick(null, 0, 0);
        EditText field = main.findViewById(R.id.nearby_search_editText);
        assertEquals(main.getString(R.string.nearby_search_hint_plant), field.getHint().toString());

        field.setText("Lotus");
        View screen = main.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(screen, "(Nelumbo nucifera)") != null);
        BackendRule.tap((View) BackendRule.shownText(screen, "(Nelumbo nucifera)").getParent());

        assertFalse("the search closes", field.isShown());
        assertEquals(main.getString(R.string.nearby_tip_plants_iden, "Lotus"),
                ((TextView) main.findViewById(R.id.nearby_tip)).getText().toString());
    }

    @Test
    public void withNoPlacesAroundNothingIsMarkedAndNoCardOpens() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_GRANTED);
        BackendRule.idleUntilAnswered();

        assertEquals(List.of(), scenicMarks(mapFragment()));
        assertNotEquals(SlidingUpPanelLayout.PanelState.EXPANDED,
                ((NearbyFragment) mapFragment().getParentFragment()).slidingUpPanelLayout.getPanelState());
    }

    @Test
    public void aDeniedLocationIsAskedAgainFromTheLocationButtonAndThenSentToTheSettings() {
        openNearbyTab();
        answerLocation(PackageManager.PERMISSION_DENIED);
        assertNull("the first denial shows no settings dialog", ShadowAlertDialog.getLatestAlertDialog());

        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        BackendRule.tap(main.findViewById(R.id.nearby_mylocation));
        assertNotSame("the location button asks again", first, shadowOf(main).getLastRequestedPermission());
        answerLocation(PackageManager.PERMISSION_DENIED);

        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(settings);
        shadowOf(main).clearNextStartedActivities();
        BackendRule.tap(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Answers the system's location prompt. */
    private void answerLocation(int answer) {
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no location prompt", prompt);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        Point at = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        MapView view = findMapView(map.getView());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        BackendRule.idleUntilAnswered();
    }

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
