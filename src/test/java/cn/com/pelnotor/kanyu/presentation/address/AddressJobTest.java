/*
 * Exercises the place pickers and the region list against the rule's regions and pois. The first
 * test signs in and gives the app a GPS location at 30.25, 120.15 through gpsFix. It then goes
 * through AddressActivity3 (a caller-named place, a panned map, the places around and a search),
 * AddressMapActivity with its navigation dialog, and AddressActivity's province-then-city choice
 * saved to the profile. The second test replaces the MyLocation singleton with one that has no
 * location, and AddressActivity2 must still list places.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.google.gson.Gson;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import zenvavik.bean.POI;
import zenvavik.bean.amap.POIAddress;

/**
 * Choosing a place: on a map (AddressActivity3, as a team's page opens it for the team's place) the
 * map's centre is the place, named by the caller until the map is moved; opened at the phone's fix
 * (as the publish screens open it) it lists the places around and a searched place is chosen; a place is shown on a map
 * (AddressMapActivity) with the apps to go there; from the region list (AddressActivity) a
 * province's city is saved as the profile's region.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /**
     * Hangzhou's parentCode 330000 lists it under Zhejiang. Lotus Pond sits 0.001° from the
     * simulated location in each axis, and Plum Garden is the one the "Plum" search finds.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"regions\":[{\"code\":\"330000\",\"fullName\":\"Zhejiang\"},"
            + "{\"code\":\"330100\",\"fullName\":\"Hangzhou\",\"parentCode\":\"330000\"}],"
            + "\"pois\":[{\"id\":1,\"name\":\"Lotus Pond\",\"address\":\"Su Causeway\",\"lat\":30.251,\"lng\":120.151,"
            + "\"city\":\"Hangzhou\"},{\"id\":2,\"name\":\"Plum Garden\",\"lat\":30.24,\"lng\":120.1,\"city\":\"Hangzhou\"}]}");

    @Test
    public void aPlaceIsPickedOnTheMapOrAroundThePhoneOrARegionFromTheList() throws Exception {
        backend.signIn(7, "t7");
        gpsFix(30.25, 120.15);
        // Opened with a caller name and left unmoved, the picker returns that name, West Lake.
        assertEquals("West Lake", pick(null).getName());

        // After a pan, the name becomes the centre's coordinates formatted to six decimals with ºN
        // and ºE, and the location lists longitude first: 30.26, 120.16 gives 120.16,30.26.
        POIAddress.POI moved = pick(new LatLng(30.26, 120.16));
        assertEquals("30.260000ºN,120.160000ºE", moved.getName());
        assertEquals("120.16,30.26", moved.getLocation());

        // Opened without a place, the map centres on the fix and lists the places around it; a word
        // no place holds finds none; a searched place is the one chosen.
        AddressActivity3 picker = Robolectric.buildActivity(AddressActivity3.class).setup().get();
        RecyclerView around = picker.findViewById(R.id.address_recycler_view);
        RecyclerView found = picker.findViewById(R.id.address_recycler_view2);
        BackendRule.idleUntil(() -> BackendRule.shownText(around, "Lotus Pond") != null);
        // The list of places around also shows a row named by the centre's coordinates, here
        // 30.25, 120.15 to six decimals.
        assertNotNull(BackendRule.shownText(around, "30.250000ºN,120.150000ºE"));
        EditText search = picker.findViewById(R.id.et_search);
        // Oak matches no poi, so only the fixed no-address row stays. Since no text will appear,
        // idleUntilAnswered waits for the reply instead.
        search.setText("Oak");
        BackendRule.idleUntilAnswered();
        assertEquals("only the no-address row", 1, found.getAdapter().getItemCount());
        search.setText("Plum");
        BackendRule.idleUntil(() -> BackendRule.shownText(found, "Plum Garden") != null);
        BackendRule.tap((View) BackendRule.shownText(found, "Plum Garden").getParent());
        // title_right_tv confirms the pick, and the chosen POI comes back in the result intent
        // under EXTRA_POI.
        BackendRule.tap(picker.findViewById(R.id.title_right_tv));
        POIAddress.POI chosen = (POIAddress.POI) shadowOf(picker).getResultIntent().getSerializableExtra(AddressActivity3.EXTRA_POI);
        // Plum Garden's location is longitude then latitude: 120.1,30.24.
        assertEquals("Plum Garden 120.1,30.24", chosen.getName() + " " + chosen.getLocation());

        // A team's or a product's place shown on the map, with the navigation apps to go there.
        POI lake = new Gson().fromJson("{\"name\":\"West Lake\",\"lat\":30.25,\"lng\":120.15}", POI.class);
        // The place is passed as a Serializable under poiMark, and the map's first marker must sit
        // at its lat and lng.
        AddressMapActivity place = Robolectric.buildActivity(AddressMapActivity.class,
                new Intent().putExtra("poiMark", (java.io.Serializable) lake)).setup().get();
        assertEquals(new LatLng(30.25, 120.15), ((MapView) place.findViewById(R.id.address_map)).getMap()
                .getMapScreenMarkers().get(0).getPosition());
        // The travel button opens a dialog listing navigation apps, and one entry is checked by
        // its label.
        BackendRule.tap(place.findViewById(R.id.address_map_travel));
        assertNotNull(BackendRule.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));

        // The profile's region (AddressActivity, as the profile page opens it): a province, then its city.
        ActivityController<AddressActivity> regions = Robolectric.buildActivity(AddressActivity.class).setup();
        tapRow(regions.get(), "Zhejiang");
        // The list takes the province's cities through onNewIntent, as a singleTop activity does.
        regions.newIntent(shadowOf(regions.get()).getNextStartedActivity());
        // Waits for the cities of 330000 to arrive before Hangzhou is tapped.
        BackendRule.idleUntilAnswered();
        tapRow(regions.get(), "Hangzhou");
        // Choosing the city sends users/update and finishes the list. The recorded update must
        // carry regionCode 330100, and the stored profile must join province and city with a
        // space.
        BackendRule.idleUntil(regions.get()::isFinishing);
        assertEquals("330100", backend.server.documents("users/update").get(0).get("regionCode").getAsString());
        assertEquals("Zhejiang Hangzhou", AccountCenter.getInstance().getUserDetailInfo().getRegionFullName());
    }

    @Test
    public void thePlacesAroundAreListedBeforeThePhoneHasAFix() throws Exception {
        // A new process whose location singleton has no fix yet, as the publish screens find it.
        java.lang.reflect.Constructor<MyLocation> start = MyLocation.class.getDeclaredConstructor();
        start.setAccessible(true);
        java.lang.reflect.Field instance = MyLocation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, start.newInstance());

        AddressActivity2 picker = Robolectric.buildActivity(AddressActivity2.class).setup().get();
        RecyclerView around = picker.findViewById(R.id.address_recycler_view);
        // The places around still appear although no location was ever set.
        BackendRule.idleUntil(() -> BackendRule.shownText(around, "Lotus Pond") != null);
        BackendRule.tap((View) BackendRule.shownText(around, "Lotus Pond").getParent());
        BackendRule.tap(picker.findViewById(R.id.title_right_tv));
        POIAddress.POI chosen = (POIAddress.POI) shadowOf(picker).getResultIntent().getSerializableExtra(AddressActivity2.EXTRA_POI);
        assertEquals("Lotus Pond", chosen.getName());
    }

    /** The phone's GPS has a fix when the app's process starts its location singleton. */
    private static void gpsFix(double lat, double lng) throws Exception {
        // The permission and the enabled GPS provider are set before the new singleton is built,
        // so it can read the simulated location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow LocationManager hands this location to its GPS provider.
        shadowOf(locations).simulateLocation(fix);
        // Robolectric keeps static state between tests; a new process starts a new singleton.
        java.lang.reflect.Constructor<MyLocation> start = MyLocation.class.getDeclaredConstructor();
        start.setAccessible(true);
        java.lang.reflect.Field instance = MyLocation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, start.newInstance());
        // Waits until the new singleton reports a last location, so pickers opened afterwards have
        // it in place.
        BackendRule.idleUntil(() -> MyLocation.getInstance().getLastLocation() != null);
    }

    private static void tapRow(Activity activity, String name) {
        View screen = activity.getWindow().getDecorView();
        // Waits for the name anywhere on the screen, then taps its parent, the row.
        BackendRule.idleUntil(() -> BackendRule.shownText(screen, name) != null);
        BackendRule.tap((View) BackendRule.shownText(screen, name).getParent());
    }

    /** Opens the picker at the caller's place, pans the map to the point if any and taps finish. */
    private static POIAddress.POI pick(LatLng point) {
        // The caller's place comes in as the locName, lng and lat extras.
        AddressActivity3 picker = Robolectric.buildActivity(AddressActivity3.class, new Intent()
                .putExtra("locName", "West Lake").putExtra("lng", 120.15).putExtra("lat", 30.25)).setup().get();
        // Waits for the picker's startup requests to be answered.
        BackendRule.idleUntilAnswered();
        // Moving the camera with changeLatLng shifts the map's centre, which the picker takes as
        // the new place; the wait covers any lookup the move sets off.
        if (point != null) {
            ((MapView) picker.findViewById(R.id.address_mapview)).getMap()
                    .moveCamera(CameraUpdateFactory.changeLatLng(point));
            BackendRule.idleUntilAnswered();
        }
        BackendRule.tap(picker.findViewById(R.id.title_right_tv));
        // A confirmed pick must return RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (POIAddress.POI) shadowOf(picker).getResultIntent().getSerializableExtra(AddressActivity3.EXTRA_POI);
    }
}
