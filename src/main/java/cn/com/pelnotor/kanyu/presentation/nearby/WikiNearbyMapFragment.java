/*
 * Shows nearby identification questions as markers on an AMap map centred on the user. A location
 * fix, or a fixed default point when permission is missing, moves the camera. Each finished camera
 * move runs onCameraSettled, which compares zoom levels, takes the padded visible bounds and asks
 * QuestionService for a page of questions. Each response is merged into the questions list,
 * trimmed toward MAX_MARKERS and drawn through NearbyItemHolder, skipping points within one
 * pixel-width of a question already held. Marker clicks and map clicks are passed up to the parent
 * WikiNearbyFragment.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.MapUtils;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.service.QuestionService;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Handles all map drawing.
 */
public class WikiNearbyMapFragment extends SupportMapFragment implements LocationSource {

    /**
     * Bundle key under which newInstance stores the plant name that onCreate reads back.
     */
    private static final String ARG_PLANT_NAME = "NearbyMapFragment.plantName";
    /**
     * Zoom level used whenever the camera jumps to a location fix or to the fallback point.
     */
    private static final int DEFAULT_ZOOM = 12;
    private static final String TAG = "NearbyMapFragment";
    /**
     * Zero alpha, so the accuracy circle set in setupMyLocationStyle is drawn with no visible
     * stroke or fill.
     */
    private static final int TRANSPARENT = Color.argb(0, 0, 0, 0);
    /**
     * Soft limit used by pruneMarkers, which drops questions from the front of the list, oldest
     * first, once the count passes 20.
     */
    private static final int MAX_MARKERS = 20;          //限制地图上显示的 markers 的最大数量
    private AMap aMap;
    /**
     * Order matters: each response's questions are appended at the end, so index 0 is the oldest
     * and is the first one pruned.
     */
    private List<Question> questions;                   //保存网络返回的数据，保存marker数据

    /**
     * Question-to-marker lookup filled by NearbyItemHolder.addQuestionMarker; entries are removed
     * in forgetMarker, keyed by the Parcelable stored in the marker's Bundle.
     */
    private HashMap<Question, Marker> questionMarkers;

    private NearbyItemHolder itemHolder;                //地图marker加载处理

    private Marker selectedMarker;                      //点击地图上的marker,并对其处理
    private int selectedIndex = -1;
    private int lastIndex = -1;
    private List<POIAmap> poiList;
    /**
     * Markers placed for questions; code here reads each one's object as a Bundle holding the
     * question under the key "data".
     */
    private List<Marker> markers;
    /**
     * Not assigned in the shown code; while it is null the request sends a null category id.
     */
    private UserCategories userCategories;
    /**
     * Filter set in onCreate from the arguments; when null, no plant name is sent with the
     * request.
     */
    private Plant plant;

    /**
     * Set only by updateRequestBounds; loadNearbyQuestions sends no request while either corner is
     * null.
     */
    private LatLng northEast;                           //当前地图矩形中右上角的经纬度
    private LatLng southWest;                           //当前地图矩形中左下角的经纬度
    /**
     * Page index last reported by the server; reloadMarkers requests it again, and it stays -1
     * until the first response arrives.
     */
    private int currentPage = -1;
    /**
     * Zoom of the last refresh; refreshNearbyQuestions compares it with the current zoom to decide
     * whether to skip, clear or keep markers.
     */
    private float lastZoom;
    /**
     * True when a zoom-in skipped a refresh, so that refresh() knows to force one.
     */
    private boolean skipRefresh;
    /**
     * Paging cursor sent with each request; reset to 0 for page 0 and replaced by the server's
     * maxId after each response.
     */
    private long maxId;
    private boolean locationReady;
    /**
     * The one request in flight; a new load cancels it first, so only the newest response updates
     * the markers.
     */
    private Call pendingCall;

    /**
     * Android recreates fragments through the public no-argument constructor, so the collections
     * are built here rather than in newInstance.
     */
    public WikiNearbyMapFragment() {
        poiList = new ArrayList<>();
        markers = new ArrayList<>();
        questions = new ArrayList<>();
        questionMarkers = new HashMap<>();
    }

    //判断是否定位成功
    private boolean isValidLocation(AMapLocation amapLocation) {
        // A null fix, or one with zero latitude or zero longitude, counts as failed; for example
        // latitude 0 with longitude 116 returns false.
        if (amapLocation == null) {
            return false;
        }
        if (amapLocation.getLatitude() == 0) {
            return false;
        }
        if ( amapLocation.getLongitude() == 0) {
            return false;
        }
        return true;
    }

    public static WikiNearbyMapFragment newInstance(String plantName) {
        // The name goes into the arguments Bundle rather than a field, so it survives fragment
        // recreation and is read in onCreate.
        WikiNearbyMapFragment wikiNearbyMapFragment = new WikiNearbyMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLANT_NAME, plantName);
        wikiNearbyMapFragment.setArguments(args);
        return wikiNearbyMapFragment;
    }

    // 地图移动完成
    private void onCameraSettled() {
        // Runs before lastZoom is overwritten, because refreshNearbyQuestions needs the previous
        // zoom to tell zoom-in from zoom-out.
        refreshNearbyQuestions();
        bringFirstMarkerToFront();
        // Also covers the skipped zoom-in case, where refreshNearbyQuestions returns before
        // storing the zoom, so the next comparison is against this level.
        lastZoom = getMap().getCameraPosition().zoom;
    }

    private void clearMarkers() {
        removeAllMarkers();
    }

    private void forgetMarker(Marker marker) {
        // Assumes the marker's object is a Bundle; the map entry is removed by the question stored
        // under "data".
        Bundle b = (Bundle) marker.getObject();
        questionMarkers.remove(b.getParcelable("data"));
    }

    private void removeAllMarkers() {
        // Each marker is removed from the map and its resources destroyed before the list is
        // emptied.
        for (Marker marker : markers) {
            marker.remove();
            marker.destroy();
        }
        getMap().getMapScreenMarkers().removeAll(markers);
        markers.clear();
        // Clearing questions as well means the next response treats every question as new and
        // draws markers for all of them.
        questions.clear();
    }

    //移除不在屏幕中的marker
    private void pruneMarkers() {
        List<Marker> screenMarkers = getMap().getMapScreenMarkers();

        // Removes up to size minus MAX_MARKERS entries from index 0; for example 23 questions give
        // three passes, and each pass drops the head only if its marker is not among the on-screen
        // markers.
        if (questions.size() > MAX_MARKERS) {
            for (int i = 0, excess = questions.size() - MAX_MARKERS; i < excess; i++) {
                Marker marker = questionMarkers.get(questions.get(0));
                if (marker != null && screenMarkers.contains(marker)) {
                    continue;
                }
                questions.remove(0);
            }
        }

        // Any marker whose question is no longer in the list is removed, and its position is kept
        // for the neighbour check below.
        Iterator<Marker> iterator = markers.iterator();
        List<LatLng> prunedLatLngs = new ArrayList<>();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            Bundle b = (Bundle) marker.getObject();
            final Parcelable questionParcel = b.getParcelable("data");
            if (!questions.contains(questionParcel)) {
                LatLng latLng = marker.getPosition();
                prunedLatLngs.add(new LatLng(latLng.latitude, latLng.longitude));
                forgetMarker(marker);
                marker.remove();
                marker.destroy();
                iterator.remove();
            }
        }
        // Second pass: for each removed position, markers close to it are removed too, along with
        // their questions.
        final double degreesPerPixel = getDegreesPerPixel();
        for (LatLng latLng : prunedLatLngs) {
            Iterator<Marker> markerIterator = markers.iterator();
            while (markerIterator.hasNext()) {
                Marker marker = markerIterator.next();
                LatLng markerLatLng = marker.getPosition();
                if (markerLatLng == null) {
                    continue;
                }
                // A marker is kept only when both its latitude and longitude differ by more than
                // one pixel-width; for example, with 0.0001 degrees per pixel a marker 0.00005
                // away in latitude is removed whatever its longitude.
                if (Math.abs(markerLatLng.latitude - latLng.latitude) > degreesPerPixel
                        && Math.abs(markerLatLng.longitude - latLng.longitude) > degreesPerPixel) {
                    continue;
                }
                Bundle b = (Bundle) marker.getObject();
                final Parcelable questionParcel = b.getParcelable("data");
                questions.remove(questionParcel);
                forgetMarker(marker);
                marker.remove();
                marker.destroy();
                markerIterator.remove();
            }
        }
    }

    private void reloadMarkers() {
        // Starts from an empty map and refetches currentPage with the bounds and maxId already
        // stored.
        removeAllMarkers();
        loadNearbyQuestions(currentPage);
    }

    // 更新地图右上角和左下角经纬度，用于获取该矩形范围内的wiki信息以及marker
    private void updateRequestBounds() {
        LatLng[] latLngs = getPaddedBounds();
        // Bounds are null before the view exists; the last stored corners are then kept.
        if (latLngs != null) {
            northEast = latLngs[0];
            southWest = latLngs[1];
        }
    }

    private void bringFirstMarkerToFront() {
        // Only the first on-screen marker is looked at, and its z-index is raised to 3 only when
        // it carries no attached object.
        List<Marker> screenMarkers = getMap().getMapScreenMarkers();
        if (screenMarkers != null && !screenMarkers.isEmpty()) {
            Marker closestMarker = screenMarkers.get(0);
            Object markerObject = closestMarker.getObject();
            if (markerObject == null) {
                closestMarker.setZIndex(3.0f);
            }
        }
    }

    private void notifyParentLoading(boolean enable) {
        // Casts the parent to WikiNearbyFragment; a null parent is ignored.
        final WikiNearbyFragment wrapper = (WikiNearbyFragment) getParentFragment();
        if (wrapper != null) {
            wrapper.setLocating(enable);
        }
    }

    private void setupMyLocationStyle() {
        // The my-location icon is built by inflating a layout and turning that view into a bitmap.
        View myLocationView = LayoutInflater.from(getActivity()).inflate(R.layout.map_mylocation, null);
        BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromView(myLocationView);
        final MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(myLocationIcon);
        myLocationStyle.strokeColor(TRANSPARENT);
        myLocationStyle.strokeWidth(1.0f);
        // Location interval in milliseconds: 10 * 1000 = 10 000 ms.
        myLocationStyle.interval(10 * 1000);
        myLocationStyle.radiusFillColor(TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void notifyParentQuestionClicked(Question question) {
        final WikiNearbyFragment wrapper = (WikiNearbyFragment) getParentFragment();
        if (wrapper != null) {
            wrapper.showIdenCard(question);
        }
    }

    private void locateUser() {
        //安卓的6.0是个分水岭
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // From API 23 (Android 6.0) fine location is a runtime permission, so it is checked
            // before listening for fixes.
            if (checkLocationPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                // On a valid fix the camera jumps there at DEFAULT_ZOOM; the camera-change-finish
                // listener set in onViewCreated then drives the question refresh.
                MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        notifyParentLoading(false);
                        if (isValidLocation(amapLocation)) {
                            locationReady = true;
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()),
                                    DEFAULT_ZOOM, 0, 0));
                            aMap.moveCamera(cameraUpdate);

                        } else {
                            ToastUtils.show("定位失败");
                        }
                    }
                });
                MyLocation.getInstance().startContinuous();
                // Shows the parent's locating state until the listener reports a fix, valid or
                // not.
                notifyParentLoading(true);
            } else {

                // Without permission the camera goes to a fixed default coordinate, and the
                // refresh is called directly instead of waiting for a fix.
                MyLocation.getInstance().startContinuous();
                notifyParentLoading(false);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(39.917854,116.397006),
                        DEFAULT_ZOOM, 0, 0));
                aMap.moveCamera(cameraUpdate);

                refreshNearbyQuestions();

            }
        } else {
            // Below API 23 location permission is granted at install, so the same listener path is
            // used with no check.
            MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    notifyParentLoading(false);
                    if (isValidLocation(amapLocation)) {
                        locationReady = true;
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()),
                                DEFAULT_ZOOM, 0, 0));
                        aMap.moveCamera(cameraUpdate);

                    } else {
                        ToastUtils.show("定位失败");
                    }
                }
            });
            MyLocation.getInstance().startContinuous();
            notifyParentLoading(true);
        }
    }

    private void cancelRequest(Call call) {
        CallUtils.cancelAsync(call);
    }

    private double getDegreesPerPixel() {
        // Derives degrees per pixel from the longitude span of the full view divided by its width;
        // for example 0.36 degrees across 1080 px gives about 0.000333, and the same value is used
        // for latitude.
        LatLng[] mapScreenBounds = getMapScreenBounds();
        View view = getView();
        if (view == null) {
            // Returns 0 when there is no view, which makes the distance checks match only
            // identical coordinates.
            return 0;
        }
        int bottomPx = view.getBottom();
        int topPx = view.getTop();
        int leftPx = view.getLeft();
        int rightPx = view.getRight();
        int widthPx = rightPx - leftPx;

        double degreesLongitude = mapScreenBounds[0].longitude - mapScreenBounds[1].longitude;
        return (degreesLongitude / widthPx) * 1.0;
    }

    private void notifyParentMapClicked() {
        final WikiNearbyFragment wrapper = (WikiNearbyFragment) getParentFragment();
        if (wrapper != null) {
            wrapper.dismissIdenCard();
        }
    }

    public void moveToMyLocation() {
        // Uses the last cached fix; newLatLng keeps the current zoom and only pans the camera,
        // with animation.
        final AMapLocation location = MyLocation.getInstance().getLastLocation();
        if (isValidLocation(location)) {
            final LatLng latLng = new LatLng(
                    location.getLatitude(),
                    location.getLongitude()
            );
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            aMap.animateCamera(cameraUpdate);
        } else {

            // With no usable fix, a listener is registered to pan when one arrives; this method
            // starts no location updates itself, and on API 23+ without permission it does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkLocationPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            notifyParentLoading(false);
                            if (isValidLocation(amapLocation)) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(
                                        amapLocation.getLatitude(), amapLocation.getLongitude()
                                ));
                                aMap.animateCamera(cameraUpdate);

                            } else {
                                ToastUtils.show("定位失败");
                            }
                        }
                    });
                    notifyParentLoading(true);
                }
            } else {
                MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        notifyParentLoading(false);
                        if (isValidLocation(amapLocation)) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(
                                    amapLocation.getLatitude(), amapLocation.getLongitude()
                            ));
                            aMap.animateCamera(cameraUpdate);

                        } else {
                            ToastUtils.show("定位失败");
                        }
                    }
                });
                notifyParentLoading(true);
            }
        }
    }

    public void refreshNearbyQuestions() {
        // Zooming in (lastZoom above 0 and below the target) skips the request and keeps the
        // markers; zooming out clears them; a pan at the same zoom keeps them and fetches page 0.
        // For example lastZoom 12 to 14 skips, and 12 to 10 clears and loads.
        CameraPosition position = getMap().getCameraPosition();
        final float targetZoom = position.zoom;
        if (lastZoom > 0.0f && lastZoom < targetZoom) {
            skipRefresh = true;
            return;
        }
        if ((lastZoom - targetZoom) > 0.0f) {
            clearMarkers();
        }
        // A lastZoom of 0, as on the first call or after refresh(), passes both checks without
        // clearing.
        lastZoom = targetZoom;
        skipRefresh = false;
        updateRequestBounds();
        loadNearbyQuestions(0);
    }

    public void loadNearbyQuestions(final int page) {
        // Cancelling first means a slow earlier response can't overwrite markers for the newer
        // bounds.
        if (pendingCall != null) {
            cancelRequest(pendingCall);
            pendingCall = null;
        }
        if (page == 0) {
            maxId = 0;
        }
        //如果当前矩形的左下角或右上角经纬度为空，不进行请求
        if (northEast == null || southWest == null) {
            return;
        }
        QuestionService questionService = Services.questionService;

        // Page size is 15, zoom is truncated to an int, and the bounds go as south/north latitude
        // then west/east longitude.
        pendingCall = questionService.getNearbyIdentificationList(
                maxId,
                page,
                15,
                (int) lastZoom,
                southWest.latitude,
                northEast.latitude,
                southWest.longitude,
                northEast.longitude,
                0,
                userCategories == null ? null : userCategories.getId(),
                plant != null ? plant.getName() : null
        );
        pendingCall.enqueue(new ListenerCallback<Response<Page<Question>>>() {
            @Override
            public void onResponse(Response<Page<Question>> response) {
                final Page<Question> pageResponse = response.getPayload();
                final List<Question> newQuestions = pageResponse.getList();
                currentPage = pageResponse.getCurrentPage();
                //1.去除地图上当前页的数据
                final List<Question> closedQuestions = new ArrayList<>();
                closedQuestions.addAll(newQuestions);
                closedQuestions.removeAll(questions);
                questions.removeAll(newQuestions);
                // Only the newly arrived questions are passed, together with the bounds of the
                // request.
                MapUtils.jitterClosePoiQuestions(
                        closedQuestions,
                        northEast.latitude,
                        southWest.latitude,
                        northEast.longitude,
                        southWest.longitude);

                questions.addAll(newQuestions);

                maxId = pageResponse.getMaxId().longValue();
                // Pruning runs before markers are added, so the neighbour check below compares
                // against the trimmed list.
                pruneMarkers();
                final double degreesPerPixel = getDegreesPerPixel();
                // 与已有问题距离过近的新问题不再添加marker
                for (Question question : closedQuestions) {
                    boolean isClosePlacedQuestion = true;
                    // The flag stays true only when no other held question lies within one
                    // pixel-width on both axes; of two new questions at nearly the same point, the
                    // first is dropped because the second is still in the list, and the second is
                    // then drawn.
                    for (Question placedQuestion : questions) {
                        if (placedQuestion != question
                                && Math.abs(placedQuestion.getPoi().getLat()
                                - question.getPoi().getLat()) <= degreesPerPixel
                                && Math.abs(placedQuestion.getPoi().getLng()
                                - question.getPoi().getLng()) <= degreesPerPixel) {
                            // Removing from the list being iterated is followed by break at once,
                            // so iteration never continues over the changed list.
                            questions.remove(question);
                            isClosePlacedQuestion = false;
                            break;
                        }
                    }
                    if (isClosePlacedQuestion) {
                        itemHolder.addQuestionMarker(question, markers, questionMarkers);
                    }
                }

                bringFirstMarkerToFront();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }

        });
    }

    public void refresh() {
        // After a skipped zoom-in, lastZoom is zeroed so refreshNearbyQuestions passes its zoom
        // check and updates the bounds; its page-0 request is then cancelled by reloadMarkers,
        // which clears everything and requests currentPage.
        if (skipRefresh) {
            lastZoom = 0.0f;
            refreshNearbyQuestions();
        }
        reloadMarkers();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this once setLocationSource(this) and setMyLocationEnabled(true) are set;
        // MyLocation keeps the listener that feeds the my-location dot.
        MyLocation.getInstance().setSourceListener(onLocationChangedListener);
    }

    @Override
    public void deactivate() {
        MyLocation.getInstance().setSourceListener(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handler() binds to the calling main thread's looper; locateUser runs 100 ms later, after
        // onViewCreated has set aMap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                locateUser();
            }
        }, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; otherwise plant
        // stays null and no plant filter is sent.
        if (getArguments() != null) {
            plant = new Plant();
            plant.setName(getArguments().getString(ARG_PLANT_NAME));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates and clears all map overlays together with the question and marker lists,
        // so nothing refers to markers of a destroyed view.
        MyLocation.getInstance().stopContinuous();
        aMap.setMapCustomEnable(false);
        aMap.clear();
        markers.clear();
        poiList.clear();
        questions.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below API 23 this starts nothing; there the updates are started only by locateUser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkLocationPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            MyLocation.getInstance().startContinuous();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        MyLocation.getInstance().stopContinuous();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AMapLocation amapLocation = MyLocation.getInstance().getLastLocation();
        // aMap must be set and itemHolder built here before any response arrives, because the
        // listeners and loadNearbyQuestions use both.
        aMap = getMap();

        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(FileUtils.getStylePath())
                .setStyleExtraPath(FileUtils.getExtraStylePath()));
        aMap.getUiSettings().setLogoPosition(2);
        itemHolder = new NearbyItemHolder(getActivity(), aMap);
        // The location source is set before enabling my-location, so AMap hands its listener to
        // activate().
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//去除高德地图自带的定位图标
        aMap.getUiSettings().setZoomControlsEnabled(false); // 去除缩放icon
        aMap.getUiSettings().setRotateGesturesEnabled(false); // 取消旋转

        aMap.setMyLocationEnabled(true);
        setupMyLocationStyle();

        // 地图上显示定位坐标
        if (isValidLocation(amapLocation)) {
            // A cached fix positions the camera at once, before the delayed locateUser runs.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()),
                    DEFAULT_ZOOM, 0, 0));
            aMap.moveCamera(cameraUpdate);
            locationReady = true;
        }

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                selectedMarker = marker;
                // Expects every clicked marker to carry a Bundle; only a Question under "data"
                // opens the parent's card, and returning true marks the click as handled.
                Bundle b = (Bundle) marker.getObject();
                final Parcelable itemModel = b.getParcelable("data");
                if (itemModel instanceof Question) {
                    notifyParentQuestionClicked((Question) itemModel);
                }
                return true;
            }
        });
        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(final MotionEvent motionEvent) {
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
                // Any tap on empty map closes the parent's card.
                notifyParentMapClicked();
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                locationReady = true;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(final CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // Each completed camera move (pan, zoom or programmatic jump) runs the refresh
                // flow in onCameraSettled.
                onCameraSettled();
            }
        });
    }

    public LatLng[] getMapScreenBounds() {
        View view = getView();
        if (view != null) {
            int bottomPx = view.getBottom();
            int topPx = view.getTop();
            int rightPx = view.getRight();
            int leftPx = view.getLeft();
            // Maps the view's top-right and bottom-left pixel corners to coordinates; index 0 is
            // north-east, index 1 south-west, or null when the view is gone.
            LatLng topRightLatLng = getMap().getProjection().fromScreenLocation(
                    new Point(rightPx, topPx));
            LatLng bottomLeftLatLng = getMap().getProjection().fromScreenLocation(
                    new Point(leftPx, bottomPx));
            return new LatLng[]{topRightLatLng, bottomLeftLatLng};
        }
        return null;

    }

    // 当前加载wiki所获取的坐标范围
    public LatLng[] getPaddedBounds() {
        View view = getView();
        if (view != null) {
            Resources r = getResources();
            // Each edge is moved inward by its padding dimension; for example, in a view from 0 to
            // 1080 px with 40 px padding on each side, the request spans x from 40 to 1040.
            int bottomPx = view.getBottom() -
                    r.getDimensionPixelSize(R.dimen.map_request_padding_bottom);
            int topPx = view.getTop() +
                    r.getDimensionPixelSize(R.dimen.map_request_padding_top);
            int rightPx = view.getRight() -
                    r.getDimensionPixelSize(R.dimen.map_request_padding_right);
            int leftPx = view.getLeft() +
                    r.getDimensionPixelSize(R.dimen.map_request_padding_left);
            //getProjection() 获取将屏幕像素坐标和经纬度坐标点相互转换的对象
            LatLng topRightLatLng = getMap().getProjection().fromScreenLocation(
                    new Point(rightPx, topPx));
            LatLng bottomLeftLatLng = getMap().getProjection().fromScreenLocation(
                    new Point(leftPx, bottomPx));
            return new LatLng[]{topRightLatLng, bottomLeftLatLng};
        }

        return null;

    }

    /**
     * 检查动态申请的权限是不是有
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkLocationPermission(String permission) {

        // Needs API 23; callers check Build.VERSION first, and requireContext throws when the
        // fragment is not attached.
        return requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

    }
}
