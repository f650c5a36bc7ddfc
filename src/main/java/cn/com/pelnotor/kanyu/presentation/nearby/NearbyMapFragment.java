/*
 * Shows a map of the visible region with three kinds of markers drawn from paged server results:
 * scenic points (POIAmap), classified plant records (ClassifyLogPoi) and identification questions
 * (Question). When the camera settles, onCameraSettled either reloads through reloadOnCameraChange
 * or updates the parent's hint overlay. reloadOnCameraChange recomputes the padded request bounds
 * (northEast/southWest) and starts the loaders for the active tab: tab 0 loads scenic points plus
 * classify logs, tab 1 loads questions. Each loader cancels its earlier call, merges the page into
 * its data list, prunes stale markers and adds markers for new items, skipping any that land
 * within about one pixel of an item already held. Each marker carries a Bundle whose "data" entry
 * links it back to its item through a per-kind map, while cards, tips and the loading state are
 * forwarded to the parent NearbyFragment.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.graphics.Bitmap;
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

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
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
import com.amap.api.maps.model.LatLngBounds;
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

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.Nearby;
import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.service.NearbyService;
import zenvavik.service.QuestionService;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Acts as the map's LocationSource, so AMap receives position updates through the listener that
 * activate hands to MyLocation and that deactivate removes.
 */
public class NearbyMapFragment
  extends SupportMapFragment
  implements LocationSource
{
  private static final String TAG = "NearbyMapFragment";
  private static final int TRANSPARENT = Color.argb(0, 0, 0, 0);
  private static final int MAX_POI_MARKERS = 3;
  private static final Handler handler = new Handler();
  private static final int MAX_MARKERS = 20;
  private static final int DEFAULT_ZOOM = 12;
  private Marker previousMarker;
  /**
   * Last marker the user clicked; restoreSelectedMarkerIcon reads the "normalIcon" entry from its
   * Bundle.
   */
  private Marker selectedMarker;
  /**
   * Request bounds captured at the last reload; isViewportUnchanged compares them edge by edge
   * with the current viewport.
   */
  private LatLng lastNorthEast;
  private LatLng lastSouthWest;
  private Call questionCall;
  /**
   * Non-null while a scenic point is focused through focusPoi; loadPois sets it back to null, and
   * refreshParentHint and refreshData branch on it.
   */
  private POIAmap selectedPoi;
  /**
   * Set by showPlantSearch and cleared only by resetMapState; while true, reloads fetch classify
   * logs or questions but no scenic points.
   */
  private boolean plantSearchMode;
  private Plant pendingPlant;
  private Plant selectedPlant;
  /**
   * questionPlant and selectedCategories are alternative filters for loadQuestions;
   * setQuestionFilter and setCategoryFilter each set one and null the other.
   */
  private Plant questionPlant;
  private UserCategories selectedCategories;
  private String keyword = null;
  /**
   * Zoom at the last settle or reload; reloadOnCameraChange compares it with the camera, and a
   * value of 0 makes the next call take the loading branch.
   */
  private float lastZoom;
  /**
   * Starts at -1 so loadNextPage asks for page 0 before any response has arrived.
   */
  private int classifyCurrentPage = -1;
  private int poiCurrentPage;
  private int poiTotalPages;
  private int unusedPageIndex = -1;
  private int classifyTotalPages = -1;
  private int unusedIndex = -1;
  /**
   * The maxId values come from the last response page and go back with the next request; loadPois
   * and loadQuestions reset theirs to 0 when page 0 is asked for.
   */
  private long classifyMaxId;
  private long questionMaxId;
  private long poiMaxId;
  private int questionCurrentPage = -1;
  private long unusedTimestamp;
  /**
   * Held scenic points, oldest first, because received items are removed and appended again;
   * poiMarkerMap links each item to its marker so pruning can check whether that marker is on
   * screen.
   */
  private List< POIAmap > poiList = new ArrayList< POIAmap >();
  private HashMap< POIAmap,Marker > poiMarkerMap = new HashMap< POIAmap,Marker >();
  /**
   * Padded request bounds from getPaddedBounds; every loader returns early while either corner is
   * null.
   */
  private LatLng northEast;
  private LatLng southWest;
  /**
   * For each kind, the marker list owns the drawn markers, the data list holds the items and the
   * map links item to marker; the clear and prune methods keep the three in step.
   */
  private List< Marker > classifyMarkerList = new ArrayList< Marker >();
  private List< Marker > poiMarkerList = new ArrayList< Marker >();
  private List< Marker > questionMarkerList = new ArrayList< Marker >();
  private List< ClassifyLogPoi > classifyLogPois = new ArrayList< ClassifyLogPoi >();
  private HashMap< ClassifyLogPoi,Marker > classifyMarkerMap = new HashMap< ClassifyLogPoi,Marker >();
  private List< Question > questions = new ArrayList< Question >();
  private HashMap< Question,Marker > questionMarkerMap = new HashMap< Question,Marker >();
  /**
   * Marker added by focusPoi; it is kept outside the kind lists, so only focusPoi, resetMapState
   * and onDestroyView drop it.
   */
  private Marker highlightMarker;
  int selectedIndex;
  private LatLng lastCameraTarget;
  private float lastCameraZoom;
  /**
   * When true, the next camera settle reloads data instead of only updating the hint; the flag is
   * set after moves to a location fix and when the map loads.
   */
  private boolean needsLocate;
  private AMap map;
  /**
   * Set when the camera zoomed in since the last reload; refreshData then zeroes lastZoom to force
   * a reload.
   */
  private boolean pendingRefresh;
  /**
   * 0 selects scenic points plus classify logs and 1 selects questions; a response that arrives
   * while the other tab is active is dropped.
   */
  private int activeTab = 0;
  private Call classifyLogCall;
  private Call poisCall;
  private NearbyItemHolder itemHolder;
  private AutoLoginCall< Response< Nearby > > nearbyCall;

  /**
   * Clears the active tab's markers and data, then asks for the page after the last one received.
   * With the initial -1 this asks for page 0.
   */
  private void loadNextPage () {
    if (this.activeTab == 0) {
      this.clearClassifyMarkers();
      this.loadClassifyLogs(this.classifyCurrentPage + 1);
    } else {
      this.clearQuestionMarkers();
      this.loadQuestions(this.questionCurrentPage + 1);
    }
  }

  /**
   * Tab 0 only. Wraps to page 0 after the last page: with poiTotalPages 4, current page 3 requests
   * page 0 and current page 1 requests page 2.
   */
  private void loadNextPoiPage () {
    if (this.activeTab != 0) {
      return;
    }
    this.clearPoiMarkers();
    if (this.poiCurrentPage == this.poiTotalPages - 1) {
      this.loadPois(0);
    } else {
      this.loadPois(this.poiCurrentPage + 1);
    }
  }

  /**
   * bounds[0] is the top-right corner (north-east) and bounds[1] the bottom-left (south-west).
   * Returns true only when all four edges equal the stored request edges exactly, and false when
   * there is no view or nothing is stored yet.
   */
  private boolean isViewportUnchanged () {
    LatLng[] bounds;
    boolean flag;
    LatLng lat;
    LatLng lat2;
    bounds = this.getViewportBounds();
    flag = false;
    if (bounds != null) {
      lat = bounds[0];
      lat2 = bounds[1];
      if (this.lastSouthWest != null && this.lastNorthEast != null
          && this.lastSouthWest.latitude == lat2.latitude && this.lastNorthEast.latitude == lat.latitude
          && this.lastNorthEast.longitude == lat.longitude && this.lastSouthWest.longitude == lat2.longitude) {
        flag = true;
      }
    }
    return flag;
  }

  /**
   * Puts back the icon kept under "normalIcon" in the selected marker's Bundle; when that entry is
   * absent, the marker keeps its current icon.
   */
  private void restoreSelectedMarkerIcon () {
    Marker marker = this.selectedMarker;
    if (marker != null) {
      Bitmap normalIcon = (Bitmap)((Bundle)marker.getObject()).getParcelable("normalIcon");
      if (normalIcon != null) {
        this.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(normalIcon));
      }
    }
  }

  /**
   * Draws the device position with an inflated custom view and hides the accuracy circle by giving
   * it a transparent stroke and fill; the style's interval is 10000 ms.
   */
  private void setupMyLocationStyle () {
    BitmapDescriptor icon = BitmapDescriptorFactory.fromView(
        LayoutInflater.from(this.getActivity()).inflate(R.layout.map_mylocation, null));
    MyLocationStyle style = new MyLocationStyle();
    style.showMyLocation(true);
    style.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
    style.myLocationIcon(icon);
    style.strokeColor(NearbyMapFragment.TRANSPARENT);
    style.strokeWidth(1.0F);
    style.interval(10000L);
    style.radiusFillColor(NearbyMapFragment.TRANSPARENT);
    this.map.setMyLocationStyle(style);
  }

  /**
   * Chooses the parent overlay state. With a focused point, a title appears only once classify
   * points are held. In plant search, a tip appears after the view moves beyond the
   * hasViewportMoved threshold, and a title otherwise. In the general case, a tip appears when the
   * view moved and differs from the stored edges, and otherwise a title appears only if a plant
   * filter is set. Each text is one of the string constants below.
   */
  private void refreshParentHint () {
    MyLocation.getInstance().getLastLocation();
    POIAmap poi = this.selectedPoi;
    Plant plant = this.selectedPlant;
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    boolean showTip = true;
    boolean showTitle = false;
    String title = null;
    String tip = null;
    if (poi != null) {
      if (this.classifyLogPois.isEmpty()) {
        showTip = false;
      } else {
        showTitle = true;
        showTip = false;
        title = "\u666f\u533a\u5185\u7684\u7269\u79cd\u5206\u5e03";
      }
    } else if (this.plantSearchMode) {
      if (this.hasViewportMoved()) {
        tip = "\u70b9\u51fb\u83b7\u53d6\u672c\u533a\u57df\u7684\u7269\u79cd\u5206\u5e03";
      } else {
        showTitle = true;
        showTip = false;
        title = "\u672c\u533a\u57df\u7684\u7269\u79cd\u5206\u5e03";
      }
    } else if (this.hasViewportMoved() && !this.isViewportUnchanged()) {
      tip = "\u70b9\u51fb\u83b7\u53d6\u533a\u57df\u5185\u7684\u8d4f\u82b1\u70b9\u548c\u7269\u79cd\u5206\u5e03";
    } else if (plant == null) {
      showTip = false;
    } else {
      showTitle = true;
      showTip = false;
      title = "\u672c\u533a\u57df\u7684\u8d4f\u82b1\u70b9\u548c\u7269\u79cd\u5206\u5e03";
    }
    // Returns before any reload when there is no parent fragment, so nothing is fetched in that
    // case either.
    if (parent == null) {
      return;
    }
    parent.setOverlayShown(showTip, showTitle, title, tip);
    // Showing a tip also starts reloadOnCameraChange, so data for the moved region is requested as
    // soon as the move is detected.
    if (showTip) {
      this.reloadOnCameraChange();
    }
  }

  /**
   * Only the first entry of the on-screen marker list is looked at; if it carries no Bundle, it is
   * raised to z-index 3.
   */
  private void bringFirstMarkerToFront () {
    List< Marker > screenMarkers = this.getMap().getMapScreenMarkers();
    if (screenMarkers != null && !screenMarkers.isEmpty()) {
      Marker marker = screenMarkers.get(0);
      // Markers without data (e.g. the location marker) are lifted above the others
      if (marker.getObject() == null) {
        marker.setZIndex(3.0F);
      }
    }
  }

  private void showPoiDetail (final POIAmap poi) {
    ((NearbyFragment)this.getParentFragment()).showScenicDetail(poi);
  }

  private void showLoading (boolean show) {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.updateLocationButton(show);
    }
  }

  private void showQuestionDetail (final Question question) {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.showIdenCard(question);
    }
  }

  private void showClassifyDetail (final ClassifyLogPoi poi) {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.showPlantCard(poi);
    }
  }

  /**
   * Longitude span of the viewport divided by the view width in pixels; a 0.5° span over 1000 px
   * gives 0.0005. Returns 0 when there is no view. A zero width makes the double division give an
   * infinity or NaN instead of throwing.
   */
  private double getDegreesPerPixel () {
    LatLng[] bounds = this.getViewportBounds();
    View view = this.getView();
    if (view == null) {
      return 0.0;
    }
    double lngSpan = bounds[0].longitude - bounds[1].longitude;
    int width = view.getRight() - view.getLeft();

    return lngSpan / width * 1d;
  }

  /**
   * Has three paths. On API 23+ with fine-location permission, and on older APIs or without an
   * activity, it installs a listener, starts continuous updates and shows the loading state. On
   * API 23+ without permission, it starts updates, moves the camera to a fixed default position at
   * DEFAULT_ZOOM and reloads there, with no listener installed.
   */
  private void locateMyPosition () {
    final MainActivity activity = (MainActivity)this.getActivity();
    if (activity != null && Build.VERSION.SDK_INT >= 23) {
      if (activity.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
        MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
          @Override
          public void onLocationChanged (AMapLocation location) {
            NearbyMapFragment.this.showLoading(false);
            // A valid fix sets needsLocate before moving, so the camera settle that follows
            // reloads data for the new place; an invalid fix shows a short toast.
            if (NearbyMapFragment.this.isValidLocation(location)) {
              NearbyMapFragment.this.needsLocate = true;
              CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                  new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM, 0, 0));
              NearbyMapFragment.this.map.moveCamera(update);
            } else {
              ToastUtils.showShort("\u5b9a\u4f4d\u5931\u8d25");
            }
          }
        });
        MyLocation.getInstance().startContinuous();
        this.showLoading(true);
        return;
      }
      MyLocation.getInstance().startContinuous();
      this.showLoading(true);

      CameraUpdate update = CameraUpdateFactory.newCameraPosition(
          new CameraPosition(new LatLng(39.917854, 116.397006), DEFAULT_ZOOM, 0, 0));
      this.map.moveCamera(update);
      this.reloadOnCameraChange();
      return;
    }
    MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
      @Override
      public void onLocationChanged (final AMapLocation location) {
        NearbyMapFragment.this.showLoading(false);
        if (NearbyMapFragment.this.isValidLocation(location)) {
          NearbyMapFragment.this.needsLocate = true;
          CameraUpdate update = CameraUpdateFactory.newCameraPosition(
              new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM, 0, 0));
          NearbyMapFragment.this.map.moveCamera(update);
        } else {
          ToastUtils.showShort("\u5b9a\u4f4d\u5931\u8d25");
        }
      }
    });
    MyLocation.getInstance().startContinuous();
    this.showLoading(true);
  }

  private void resetParentState () {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.dismissPlantCard();
    }
  }

  private void clearParentPanel () {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.dismissIdenCard();
    }
  }

  private void resetParentSelection () {
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    if (parent != null) {
      parent.refreshHotPlants();
    }
  }

  /**
   * A latitude or longitude of exactly 0 counts as no fix; (0, 116.4) is rejected.
   */
  private boolean isValidLocation (final AMapLocation location) {
    return location != null && location.getLatitude() != 0 && location.getLongitude() != 0;
  }

  /**
   * A pending needsLocate is consumed by a reload; otherwise only the hint is refreshed, and that
   * may reload by itself. Storing the zoom last means the next reloadOnCameraChange compares
   * against this settled zoom, not the zoom of the last fetch.
   */
  private void onCameraSettled () {
    if (this.needsLocate) {
      this.reloadOnCameraChange();
      this.needsLocate = false;
    } else {
      this.refreshParentHint();
    }
    this.bringFirstMarkerToFront();
    this.hookOnCameraIdle();
    CameraPosition position = this.getMap().getCameraPosition();
    this.lastZoom = position.zoom;
  }

  private void hookOnCameraIdle () {
  }

  /**
   * Wires up the map: custom style, UI settings, this fragment as location source, the location
   * style, a first camera move to the last known fix, and listeners for marker clicks, map clicks,
   * map load and camera changes.
   */
  @Override
  public void onViewCreated (View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AMapLocation location = MyLocation.getInstance()
        .getLastLocation();
    this.map = this.getMap();

    this.map.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleDataPath(FileUtils.getStylePath())
        .setStyleExtraPath(FileUtils.getExtraStylePath()));
    this.map.getUiSettings().setLogoPosition(2);
    this.itemHolder = new NearbyItemHolder(this.getActivity(), this.map);
    this.map.setLocationSource(this);
    this.map.getUiSettings().setMyLocationButtonEnabled(false);
    this.map.getUiSettings().setZoomControlsEnabled(false);
    this.map.getUiSettings().setRotateGesturesEnabled(false);
    this.map.setMyLocationEnabled(true);
    this.setupMyLocationStyle();

    // Starting at the last fix with needsLocate set makes the first camera settle load data for
    // that area.
    if (isValidLocation(location)) {
      CameraUpdate update = CameraUpdateFactory.newCameraPosition(
          new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM, 0, 0));
      this.map.moveCamera(update);
      this.needsLocate = true;
    }
    this.map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick (final Marker marker) {
        // Moves the old selection into previousMarker before recording the new one, even for
        // markers without data.
        NearbyMapFragment.this.previousMarker = NearbyMapFragment.this.selectedMarker;
        NearbyMapFragment.this.selectedMarker = marker;

        Bundle extras = (Bundle)marker.getObject();
        // Markers without a Bundle, such as the location icon, take the click without opening any
        // card.
        if (extras == null) {
          return true;
        }
        Parcelable data = extras.getParcelable("data");
        extras.getBoolean("selected");
        // Opens the card matching the item type held under "data", then refreshes the parent's hot
        // plants. Returning true tells the map the click has been handled.
        if (data instanceof POIAmap) {
          NearbyMapFragment.this.showPoiDetail((POIAmap)data);
        } else if (data instanceof ClassifyLogPoi) {
          NearbyMapFragment.this.showClassifyDetail((ClassifyLogPoi)data);
        } else if (data instanceof Question) {
          NearbyMapFragment.this.showQuestionDetail((Question)data);
        }
        NearbyMapFragment.this.resetParentSelection();
        return true;
      }
    });
    this.map.setOnPOIClickListener(new AMap.OnPOIClickListener() {
      @Override
      public void onPOIClick (final Poi poi) {
      }
    });
    this.map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
      @Override
      public void onTouch (final MotionEvent event) {
      }
    });
    this.map.setOnMapClickListener(new AMap.OnMapClickListener() {
      @Override
      public void onMapClick (final LatLng latLng) {
        // A tap on empty map closes the plant card and the identification card and refreshes the
        // hot plants.
        NearbyMapFragment.this.resetParentState();
        NearbyMapFragment.this.clearParentPanel();
        NearbyMapFragment.this.resetParentSelection();
      }
    });

    this.map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
      @Override
      public void onMapLoaded () {
        // Once the map finishes loading, the next camera settle reloads data.
        NearbyMapFragment.this.needsLocate = true;
      }
    });
    this.map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange (final CameraPosition camera) {
      }

      @Override
      public void onCameraChangeFinish (final CameraPosition camera) {
        NearbyMapFragment.this.onCameraSettled();
      }

    });
  }

  /**
   * A pending zoom-in refresh first zeroes lastZoom so reloadOnCameraChange takes its loading
   * branch. Then plant search pages classify logs or questions, an unfocused map pages scenic
   * points and the active tab's list, and a focused point calls onRefreshEmpty.
   */
  public void refreshData () {
    if (this.pendingRefresh) {
      this.lastZoom = 0;
      this.reloadOnCameraChange();
    }
    if (this.plantSearchMode) {
      this.loadNextPage();
    } else if (this.selectedPoi == null) {
      this.loadNextPoiPage();
      this.loadNextPage();
    } else {
      this.onRefreshEmpty();
    }
  }

  public void onRefreshEmpty () {
  }

  /**
   * Cancels any classify call in flight before checking its inputs, so a call without bounds or a
   * last fix still cancels the earlier one. Sends the device position, the plant filter name, the
   * request bounds, the page, a page size of 15 and classifyMaxId.
   */
  public void loadClassifyLogs (int page) {
    AMapLocation location = MyLocation.getInstance()
        .getLastLocation();
    if (this.classifyLogCall != null) {
      this.cancelCall(this.classifyLogCall);
      this.classifyLogCall = null;
    }

    if (this.northEast == null || this.southWest == null || location == null) {
      return;
    }
    NearbyService service = Services.nearbyService;
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    String plantName = this.selectedPlant != null ? this.selectedPlant.getName() : null;
    LatLng ne = this.northEast;
    double neLatitude = ne.latitude;
    LatLng sw = this.southWest;

    this.classifyLogCall = service.getClassifyLogs(latitude, longitude, plantName, neLatitude, sw.latitude, ne.longitude,
        sw.longitude, page, 15, this.classifyMaxId);

    this.classifyLogCall.enqueue(new ListenerCallback<Response<Page<ClassifyLogPoi>>>() {
      @Override public void onResponse (final Response<Page<ClassifyLogPoi>> classifyLogPoiPageResponse) {

        // Drops the response if the user has switched to tab 1.
        if (NearbyMapFragment.this.activeTab != 0) {
          return;
        }
        Page<ClassifyLogPoi> payload = classifyLogPoiPageResponse.getPayload();
        List< ClassifyLogPoi > received = payload.getList();
        NearbyMapFragment.this.classifyCurrentPage = payload.getCurrentPage();

        // newPois keeps only items not already held, compared with equals. Received items are
        // removed from the held list and appended again, so repeated items move to the newest end,
        // where pruning reaches them last. The new items go to MapUtils.jitterClosePois with the
        // request bounds before being appended.
        List< ClassifyLogPoi > newPois = new ArrayList< ClassifyLogPoi >();
        newPois.addAll(received);
        newPois.removeAll(NearbyMapFragment.this.classifyLogPois);
        NearbyMapFragment.this.classifyLogPois.removeAll(received);
        MapUtils.jitterClosePois(newPois, NearbyMapFragment.this.northEast.latitude, NearbyMapFragment.this.southWest.latitude,
            NearbyMapFragment.this.northEast.longitude, NearbyMapFragment.this.southWest.longitude);
        NearbyMapFragment.this.classifyLogPois.addAll(received);
        // Runs after the merge so that a focused scenic point sees the non-empty list and shows
        // its title.
        NearbyMapFragment.this.refreshParentHint();
        NearbyMapFragment.this.classifyTotalPages = payload.getTotalPages();
        NearbyMapFragment.this.classifyMaxId = payload.getMaxId().longValue();
        // Pruning runs before markers are added, so the neighbour removal inside it only affects
        // markers drawn by earlier pages.
        NearbyMapFragment.this.pruneClassifyMarkers();
        double degreesPerPixel = NearbyMapFragment.this.getDegreesPerPixel();
        // Skip new points that would overlap an existing one on screen
        for (ClassifyLogPoi poi : newPois) {
          boolean addMarker = true;
          for (ClassifyLogPoi other : NearbyMapFragment.this.classifyLogPois) {
            if (other != poi && Math.abs(other.getLat().doubleValue() - poi.getLat().doubleValue()) <= degreesPerPixel
                && Math.abs(other.getLng().doubleValue() - poi.getLng().doubleValue()) <= degreesPerPixel) {
              NearbyMapFragment.this.classifyLogPois.remove(poi);
              addMarker = false;
              break;
            }
          }
          if (addMarker) {
            NearbyMapFragment.this.itemHolder.addPoiMarker(poi, NearbyMapFragment.this.classifyMarkerList, NearbyMapFragment.this.classifyMarkerMap);
          }
        }
        NearbyMapFragment.this.bringFirstMarkerToFront();
      }

      // Network errors go to NetWorkErrorUtils; the current markers stay as they are.
      @Override public void onErrorResponse (final InvocationError invocationError) {
        NetWorkErrorUtils.handleError(invocationError);
      }

    });
  }

  /**
   * Clears the focused point first, so hint and reload logic treat the map as unfocused from here
   * on. Page 0 restarts poiMaxId. Unlike the classify loader, the earlier call is cancelled only
   * after the bounds and location checks pass. The page size is 3.
   */
  public void loadPois (int page) {
    this.selectedPoi = null;
    if (page == 0) {
      this.poiMaxId = 0;
    }
    AMapLocation location = MyLocation.getInstance()
        .getLastLocation();
    if (this.northEast == null || this.southWest == null
        || location == null) {
      return;
    }
    if (this.poisCall != null) {
      this.cancelCall(this.poisCall);
      this.poisCall = null;
    }
    NearbyService service = Services.nearbyService;
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    double neLatitude = this.northEast.latitude;
    LatLng sw = this.southWest;
    this.poisCall = service.getPoisAround(latitude, longitude, neLatitude, sw.latitude, this.northEast.longitude,
        sw.longitude, page, 3, this.poiMaxId);
    this.poisCall.enqueue(new ListenerCallback<Response<Page<POIAmap>>>() {
      @Override public void onResponse (final Response<Page<POIAmap>> pageResponse) {
        // Drops the response if the user has switched to tab 1.
        if (NearbyMapFragment.this.activeTab != 0) {
          return;
        }
        Page<POIAmap> payload = pageResponse.getPayload();
        List< POIAmap > received = payload.getList();
        NearbyMapFragment.this.poiCurrentPage = payload.getCurrentPage();
        NearbyMapFragment.this.refreshParentHint();
        NearbyMapFragment.this.poiTotalPages = payload.getTotalPages();
        NearbyMapFragment.this.poiMaxId = payload.getMaxId().longValue();
        // Merges the same way as classify logs: new items are those not held, and repeated items
        // move to the newest end before pruning and drawing.
        List< POIAmap > newPois = new ArrayList< POIAmap >();
        newPois.addAll(received);
        newPois.removeAll(NearbyMapFragment.this.poiList);
        NearbyMapFragment.this.poiList.removeAll(received);
        NearbyMapFragment.this.poiList.addAll(received);
        NearbyMapFragment.this.prunePoiMarkers();
        // Adds markers for the new points without moving the camera, then records the camera
        // target and zoom.
        NearbyMapFragment.this.addPoiMarkers(newPois, false);
        CameraPosition targetPosition = NearbyMapFragment.this.getMap().getCameraPosition();
        NearbyMapFragment.this.lastCameraTarget = targetPosition.target;
        CameraPosition zoomPosition = NearbyMapFragment.this.getMap().getCameraPosition();
        NearbyMapFragment.this.lastCameraZoom = zoomPosition.zoom;
      }

      // Errors on this call are ignored, and the existing scenic markers stay.
      @Override public void onErrorResponse (final InvocationError invocationError) {
      }

    });
  }

  /**
   * Overrides the request corner until the next reloadOnCameraChange recomputes it from the view.
   */
  public void setNorthEast (LatLng northEast) {
    this.northEast = northEast;
  }

  public void setSouthWest (LatLng southWest) {
    this.southWest = southWest;
  }

  /**
   * The focus marker goes into a local list, not poiMarkerList, so clearAllMarkers leaves it. Only
   * the next focusPoi, resetMapState or onDestroyView drop it.
   */
  public void focusPoi (POIAmap poi) {
    // clearAllMarkers also empties all three data lists, so the next responses treat every item as
    // new. The camera animates to zoom 15 on the point.
    this.selectedPoi = poi;
    this.clearAllMarkers();
    this.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poi.getLat().doubleValue(),
        poi.getLng().doubleValue()), 15f));
    if (this.highlightMarker != null) {
      this.highlightMarker.remove();
      this.highlightMarker.destroy();
      this.highlightMarker = null;
    }
    List< Marker > markers = new ArrayList< Marker >();
    // The helper adds the selected-style marker to a local list, and its first entry becomes the
    // highlight marker.
    this.itemHolder.addScenicMarkerWithSelection(poi, markers, true);
    if (!markers.isEmpty()) {
      this.highlightMarker = markers.get(0);
    }
    this.bringFirstMarkerToFront();
  }

  public void clearSelectedPoi () {
    this.selectedPoi = null;
  }

  /**
   * Cancels first, resets questionMaxId on page 0, and needs bounds but no location fix. The zoom
   * is sent truncated to an int (13.7 becomes 13), with a page size of 15, the literal 0 and
   * whichever of category id or plant name is set.
   */
  public void loadQuestions (int page) {
    if (this.questionCall != null) {
      this.cancelCall(this.questionCall);
      this.questionCall = null;
    }
    if (page == 0) {
      this.questionMaxId = 0;
    }

    if (this.northEast == null || this.southWest == null) {
      return;
    }
    QuestionService service = Services.questionService;
    long maxId = this.questionMaxId;
    int zoom = (int)this.lastZoom;
    double swLatitude = this.southWest.latitude;
    LatLng ne = this.northEast;
    double neLatitude = ne.latitude;
    double swLongitude = this.southWest.longitude;
    double neLongitude = ne.longitude;
    Long categoryId = null;
    if (this.selectedCategories != null) {
      categoryId = this.selectedCategories.getId();
    }
    String plantName = null;
    if (this.questionPlant != null) {
      plantName = this.questionPlant.getName();
    }

    this.questionCall = service.getNearbyIdentificationList(maxId, page, 15, zoom, swLatitude, neLatitude, swLongitude, neLongitude,
        0, categoryId, plantName);
    this.questionCall.enqueue(new ListenerCallback<Response<Page<Question>>>() {
      @Override public void onResponse (Response<Page<Question>> questionPageResponse) {
        // Only tab 1 uses question results; a late response after a tab switch is discarded.
        if (NearbyMapFragment.this.activeTab != 1) {
          return;
        }

        Page<Question> questionsPage = questionPageResponse.getPayload();
        List< Question > questions = questionsPage.getList();
        NearbyMapFragment.this.questionCurrentPage = questionsPage.getCurrentPage();

        // Same merge as classify logs: duplicates, compared with equals, move to the newest end,
        // and only unseen questions go to jittering and drawing.
        List< Question > questionsUnique = new ArrayList< Question >();
        questionsUnique.addAll(questions);
        questionsUnique.removeAll(NearbyMapFragment.this.questions);
        NearbyMapFragment.this.questions.removeAll(questions);

        MapUtils.jitterClosePoiQuestions(questionsUnique, NearbyMapFragment.this.northEast.latitude, NearbyMapFragment.this.southWest.latitude,
            NearbyMapFragment.this.northEast.longitude, NearbyMapFragment.this.southWest.longitude);

        NearbyMapFragment.this.questions.addAll(questions);
        NearbyMapFragment.this.questionMaxId = questionsPage.getMaxId().longValue();

        NearbyMapFragment.this.pruneQuestionMarkers();

        double degreesPerPixel = NearbyMapFragment.this.getDegreesPerPixel();
        // Skip new questions that would overlap an existing one on screen
        for (Question question : questionsUnique) {
          boolean addMarker = true;
          for (Question other : NearbyMapFragment.this.questions) {
            if (other != question && Math.abs(other.getPoi().getLat() - question.getPoi()
                .getLat()) <= degreesPerPixel && Math
                .abs(other.getPoi().getLng() - question.getPoi()
                    .getLng()) <= degreesPerPixel) {
              NearbyMapFragment.this.questions.remove(question);
              addMarker = false;
              break;
            }
          }
          if (addMarker) {
            NearbyMapFragment.this.itemHolder.addQuestionMarker(question, NearbyMapFragment.this.questionMarkerList, NearbyMapFragment.this.questionMarkerMap);
          }
        }
        NearbyMapFragment.this.bringFirstMarkerToFront();
      }

      @Override public void onErrorResponse (InvocationError invocationError) {
        NetWorkErrorUtils.handleError(invocationError);
      }

    });
  }

  /**
   * Reloads from page 0 only when no scenic point is focused, and remembers the plant in
   * pendingPlant for getPendingPlant. With a focus active, the plant is stored but nothing is
   * fetched.
   */
  public void setClassifyFilter (Plant plant) {
    this.clearClassifyMarkers();
    this.selectedPlant = plant;
    if (this.selectedPoi == null) {
      this.pendingPlant = plant;
      this.loadClassifyLogs(0);
    }
  }

  /**
   * Enters plant search mode, which lasts until resetMapState, and reloads classify logs from page
   * 0 for the plant.
   */
  public void showPlantSearch (Plant plant) {
    this.clearClassifyMarkers();
    this.plantSearchMode = true;
    this.selectedPlant = plant;
    this.loadClassifyLogs(0);
  }

  /**
   * Switching to a category drops any plant filter on questions and reloads from page 0.
   */
  public void setCategoryFilter (UserCategories categories) {
    this.clearQuestionMarkers();
    this.selectedCategories = categories;
    this.questionPlant = null;
    this.loadQuestions(0);
  }

  /**
   * Switching to a plant drops any category filter on questions and reloads from page 0.
   */
  public void setQuestionFilter (Plant plant) {
    this.clearQuestionMarkers();
    this.selectedCategories = null;
    this.questionPlant = plant;
    this.loadQuestions(0);
  }

  /**
   * Cancels every call in flight, leaves plant search and drops the focus marker; markers and data
   * lists of the three kinds are kept.
   */
  public void resetMapState () {
    if (this.classifyLogCall != null) {
      this.cancelCall(this.classifyLogCall);
      this.classifyLogCall = null;
    }
    if (this.poisCall != null) {
      this.cancelCall(this.poisCall);
      this.poisCall = null;
    }
    if (this.questionCall != null) {
      this.cancelCall(this.questionCall);
      this.questionCall = null;
    }
    this.plantSearchMode = false;
    if (this.highlightMarker != null) {
      this.highlightMarker.remove();
      this.highlightMarker.destroy();
      this.highlightMarker = null;
    }
    this.bringFirstMarkerToFront();
  }

  /**
   * Switches only while the current tab is 0 or 1. It clears all markers and reloads, so the new
   * tab starts from page 0.
   */
  public void setActiveTab (int tab) {
    if (this.activeTab <= 1) {
      this.activeTab = tab;
      this.clearAllMarkers();
      this.reloadOnCameraChange();
    }
  }

  private void clearAllMarkers () {
    this.clearPoiMarkers();
    this.clearClassifyMarkers();
    this.clearQuestionMarkers();
  }

  /**
   * Finds the map entry through the marker's "data" item, so it relies on the item's equals and
   * hashCode.
   */
  private void removeClassifyMarkerRef (final Marker marker) {
    Bundle extras = (Bundle)marker.getObject();
    this.classifyMarkerMap.remove(extras.getParcelable("data"));
  }

  private void removePoiMarkerRef (final Marker marker) {
    Bundle extras = (Bundle)marker.getObject();
    this.poiMarkerMap.remove(extras.getParcelable("data"));
  }

  private void removeQuestionMarkerRef (final Marker marker) {
    Bundle extras = (Bundle)marker.getObject();
    this.questionMarkerMap.remove(extras.getParcelable("data"));
  }

  /**
   * Removes every question marker from the map and its map entry, then empties both lists, so the
   * next page is treated as all new.
   */
  private void clearQuestionMarkers () {
    for (Marker marker : this.questionMarkerList) {
      this.removeQuestionMarkerRef(marker);
      marker.remove();
      marker.destroy();
    }
    this.getMap().getMapScreenMarkers().removeAll(this.questionMarkerList);
    this.questionMarkerList.clear();
    this.questions.clear();
  }

  /**
   * Runs in three passes. First, when more than 20 questions are held, it removes items from the
   * head of the list, the oldest, but each pass looks only at the head item and keeps it when its
   * marker is still among the screen markers. Second, it removes markers whose question is no
   * longer held and records their positions. Third, it removes remaining markers, with their
   * questions, that fall near a recorded position by the degreesPerPixel test.
   */
  private void pruneQuestionMarkers () {
    List< Marker > screenMarkers = this.getMap().getMapScreenMarkers();
    // Drop the oldest questions beyond the limit unless their marker is still on screen
    if (this.questions.size() > 20) {
      for (int i = 0; i < this.questions.size() - 20; i++) {
        Marker marker = this.questionMarkerMap.get(this.questions.get(0));
        if (marker == null || !screenMarkers.contains(marker)) {
          this.questions.remove(0);
        }
      }
    }

    List< LatLng > removedPositions = new ArrayList< LatLng >();
    Iterator< Marker > iterator = this.questionMarkerList.iterator();
    while (iterator.hasNext()) {
      Marker marker = iterator.next();
      Parcelable data = ((Bundle)marker.getObject()).getParcelable("data");
      if (this.questions.contains(data)) {
        continue;
      }
      LatLng position = marker.getPosition();
      removedPositions.add(new LatLng(position.latitude, position.longitude));
      this.removeQuestionMarkerRef(marker);
      marker.remove();
      marker.destroy();
      iterator.remove();
    }

    double degreesPerPixel = this.getDegreesPerPixel();
    for (LatLng removed : removedPositions) {
      Iterator< Marker > markerIterator = this.questionMarkerList.iterator();
      while (markerIterator.hasNext()) {
        Marker marker = markerIterator.next();
        LatLng position = marker.getPosition();
        if (position == null || Math
            .abs(position.latitude - removed.latitude) > degreesPerPixel && Math
            .abs(position.longitude - removed.longitude) > degreesPerPixel) {
          continue;
        }
        Parcelable data = ((Bundle)marker.getObject()).getParcelable("data");
        this.questions.remove(data);
        this.removeQuestionMarkerRef(marker);
        marker.remove();
        marker.destroy();
        markerIterator.remove();
      }
    }
  }

  /**
   * Same three passes as pruneQuestionMarkers, applied to classify points with the same limit of
   * 20.
   */
  private void pruneClassifyMarkers () {
    List< Marker > screenMarkers = this.getMap().getMapScreenMarkers();
    // Drop the oldest points beyond the limit unless their marker is still on screen
    if (this.classifyLogPois.size() > 20) {
      for (int i = 0; i < this.classifyLogPois.size() - 20; i++) {
        Marker marker = this.classifyMarkerMap.get(this.classifyLogPois.get(0));
        if (marker == null || !screenMarkers.contains(marker)) {
          this.classifyLogPois.remove(0);
        }
      }
    }

    List< LatLng > removedPositions = new ArrayList< LatLng >();
    Iterator< Marker > iterator = this.classifyMarkerList.iterator();
    while (iterator.hasNext()) {
      Marker marker = iterator.next();
      Parcelable data = ((Bundle)marker.getObject()).getParcelable("data");
      if (this.classifyLogPois.contains(data)) {
        continue;
      }
      LatLng position = marker.getPosition();
      removedPositions.add(new LatLng(position.latitude, position.longitude));
      this.removeClassifyMarkerRef(marker);
      marker.remove();
      marker.destroy();
      iterator.remove();
    }

    double degreesPerPixel = this.getDegreesPerPixel();
    for (LatLng removed : removedPositions) {
      Iterator< Marker > markerIterator = this.classifyMarkerList.iterator();
      while (markerIterator.hasNext()) {
        Marker marker = markerIterator.next();
        LatLng position = marker.getPosition();
        if (position == null || Math
            .abs(position.latitude - removed.latitude) > degreesPerPixel && Math
            .abs(position.longitude - removed.longitude) > degreesPerPixel) {
          continue;
        }
        Parcelable data = ((Bundle)marker.getObject()).getParcelable("data");
        this.classifyLogPois.remove(data);
        this.removeClassifyMarkerRef(marker);
        marker.remove();
        marker.destroy();
        markerIterator.remove();
      }
    }
  }

  /**
   * Same trimming as the other prune methods but with a limit of 3, and without the neighbour
   * pass.
   */
  private void prunePoiMarkers () {
    List< Marker > screenMarkers = this.getMap().getMapScreenMarkers();

    // Drop the oldest POIs beyond the limit unless their marker is still on screen
    if (this.poiList.size() > 3) {
      for (int i = 0; i < this.poiList.size() - 3; i++) {
        Marker marker = this.poiMarkerMap.get(this.poiList.get(0));
        if (marker == null || !screenMarkers.contains(marker)) {
          this.poiList.remove(0);
        }
      }
    }

    Iterator< Marker > iterator = this.poiMarkerList.iterator();
    while (iterator.hasNext()) {
      Marker marker = iterator.next();
      Parcelable data = ((Bundle)marker.getObject()).getParcelable("data");
      if (this.poiList.contains(data)) {
        continue;
      }
      this.removePoiMarkerRef(marker);
      marker.remove();
      marker.destroy();
      iterator.remove();
    }
  }

  /**
   * Removes every classify marker and its map entry, then empties the marker list and the data
   * list.
   */
  private void clearClassifyMarkers () {
    for (Marker marker : this.classifyMarkerList) {
      this.removeClassifyMarkerRef(marker);
      marker.remove();
      marker.destroy();
    }
    this.getMap().getMapScreenMarkers().removeAll(this.classifyMarkerList);
    this.classifyMarkerList.clear();
    this.classifyLogPois.clear();
  }

  /**
   * Removes every scenic marker and its map entry, then empties the marker list and the data list.
   */
  private void clearPoiMarkers () {
    for (Marker marker : this.poiMarkerList) {
      this.removePoiMarkerRef(marker);
      marker.remove();
      marker.destroy();
    }
    this.getMap().getMapScreenMarkers().removeAll(this.poiMarkerList);
    this.poiMarkerList.clear();
    this.poiList.clear();
  }

  /**
   * Passes the current request bounds to the parent, which uses them for its hot-plant list.
   */
  private void updateParentBounds () {
    MyLocation.getInstance().getLastLocation();
    ((NearbyFragment)this.getParentFragment())
        .updateHotPlantsBounds(this.northEast, this.southWest);
  }

  /**
   * When there is no view, the earlier bounds are left in place.
   */
  private void updateBoundsFromView () {
    LatLng[] bounds = this.getPaddedBounds();
    if (bounds != null) {
      this.northEast = bounds[0];
      this.southWest = bounds[1];
    }
  }

  public void requestLocation () {
    this.locateMyPosition();
  }

  /**
   * Cancels through CallUtils.cancelAsync instead of on this thread.
   */
  private void cancelCall (final Call call) {
    CallUtils.cancelAsync(call);
  }

  public void refreshHotPlantBounds () {
  }

  /**
   * Fits the camera to every given point, with a padding in pixels taken from a dimension
   * resource.
   */
  private void zoomToPois (List< POIAmap > pois) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (int i = 0; i < pois.size(); i++) {
      builder.include(new LatLng(pois.get(i).getLat().doubleValue(), pois.get(i).getLng().doubleValue()));
    }
    int padding = this.getResources().getDimensionPixelSize(R.dimen.nearby_map_area_padding);
    this.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
  }

  /**
   * Zeroing lastZoom makes the reload after this move load data whatever the zoom change. The
   * parent's plant and category tips are cleared first.
   */
  public void moveToLatLng (LatLng latLng) {
    this.lastZoom = 0.0f;
    NearbyFragment parent = (NearbyFragment)this.getParentFragment();
    parent.setPlantTip(null, 0, false);
    parent.setCategoryTip(null, 0, false);

    CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
    this.getMap().animateCamera(update);
  }

  /**
   * With a valid last fix, animates to it at the current zoom. Otherwise it goes one of two ways.
   * On API 23+ without permission it only asks for permission. In the other cases it installs a
   * one-time camera listener and shows the loading state, but it does not call startContinuous
   * itself. Unlike locateMyPosition, this listener does not set needsLocate.
   */
  public void moveToMyLocation () {
    AMapLocation location = MyLocation.getInstance()
        .getLastLocation();
    if (this.isValidLocation(location)) {
      CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
      this.map.animateCamera(update);
      return;
    }
    MainActivity activity = (MainActivity) this.getActivity();
    if (activity != null && Build.VERSION.SDK_INT >= 23) {
      if (!activity.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
        activity.requestPermissionsCompat(new String[] { "android.permission.ACCESS_FINE_LOCATION" });
      } else {
        MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
          @Override
          public void onLocationChanged (AMapLocation location) {
            NearbyMapFragment.this.showLoading(false);
            if (NearbyMapFragment.this.isValidLocation(location)) {
              CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
              NearbyMapFragment.this.map.animateCamera(update);
            } else {
              ToastUtils.showShort("\u5b9a\u4f4d\u5931\u8d25");
            }
          }

        });
        this.showLoading(true);
      }
    } else {
      MyLocation.getInstance().setExternalListener(new AMapLocationListener() {
        @Override
        public void onLocationChanged (AMapLocation location) {
          NearbyMapFragment.this.showLoading(false);
          if (isValidLocation(location)) {
            CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            NearbyMapFragment.this.map.animateCamera(update);
          } else {
            ToastUtils.showShort("\u5b9a\u4f4d\u5931\u8d25");
          }
        }

      });
      this.showLoading(true);
    }
  }

  /**
   * Hands the map's listener to MyLocation, which feeds the on-map position dot.
   */
  @Override public void activate (LocationSource.OnLocationChangedListener listener) {
    MyLocation.getInstance().setSourceListener(listener);
  }

  public POIAmap getSelectedPoi () {
    return null;
  }

  /**
   * A zoom-in since the last reload (lastZoom above 0 and below the camera zoom) only marks
   * pendingRefresh and fetches nothing. Otherwise a zoom-out clears all markers, then the zoom and
   * bounds are recorded and the loaders start. With lastZoom 12 and the camera at 14, it only sets
   * pendingRefresh; at 14 and 12, it clears and reloads; with lastZoom 0, it reloads without
   * clearing.
   */
  public void reloadOnCameraChange () {
    CameraPosition position = this.getMap().getCameraPosition();
    if (this.lastZoom > 0 && this.lastZoom < position.zoom) {
      this.pendingRefresh = true;
    } else {
      if (this.lastZoom - position.zoom > 0) {
        this.clearAllMarkers();
      }
      this.lastZoom = position.zoom;
      this.pendingRefresh = false;
      this.updateBoundsFromView();
      this.lastNorthEast = this.northEast;
      this.lastSouthWest = this.southWest;

      // Plant search fetches only the active tab's list and skips scenic points and the parent's
      // bounds update.
      if (!this.plantSearchMode) {
        if (this.selectedPoi != null) {
          this.updateParentBounds();
          if (this.activeTab == 0) {
            this.loadPois(0);
            this.loadClassifyLogs(0);
          } else {
            this.loadQuestions(0);
          }
        } else {
          this.updateParentBounds();
          if (this.activeTab == 0) {
            this.loadPois(0);
            this.loadClassifyLogs(0);
          } else {
            this.loadQuestions(0);
          }
        }
      } else if (this.activeTab == 0) {
        this.loadClassifyLogs(0);
      } else {
        this.loadQuestions(0);
      }
    }
  }

  /**
   * Shrinks the view rectangle by the four request-padding dimensions and projects its corners.
   * [0] is top-right and [1] is bottom-left, which match north-east and south-west because rotate
   * gestures are off and the camera is created with no tilt or bearing. Returns null when there is
   * no view.
   */
  public LatLng[] getPaddedBounds () {
    View view = this.getView();
    if (view != null) {
      int bottom = view.getBottom() - this.getResources().getDimensionPixelSize(R.dimen.map_request_padding_bottom);
      int top = view.getTop() + this.getResources().getDimensionPixelSize(R.dimen.map_request_padding_top);
      int right = view.getRight() - this.getResources().getDimensionPixelSize(R.dimen.map_request_padding_right);
      int left = view.getLeft() + this.getResources().getDimensionPixelSize(R.dimen.map_request_padding_left);
      LatLng topRight = this.getMap().getProjection().fromScreenLocation(new Point(right, top));
      LatLng bottomLeft = this.getMap().getProjection().fromScreenLocation(new Point(left, bottom));
      return new LatLng[] { topRight, bottomLeft };
    } else {
      return null;
    }
  }

  /**
   * The item holder appends each marker to poiMarkerList, and the map entry is added here;
   * zoomToFit also fits the camera to the given points.
   */
  public void addPoiMarkers (List< POIAmap > poiList, boolean zoomToFit) {
    for (POIAmap poi : poiList) {
      Marker marker = this.itemHolder.addScenicMarker(poi, this.poiMarkerList);
      this.poiMarkerMap.put(poi, marker);
    }
    if (zoomToFit) {
      this.zoomToPois(poiList);
    }
    this.bringFirstMarkerToFront();
  }

  /**
   * Returns the camera zoom truncated to an int, or 0 before the map is set.
   */
  public int getCurrentZoom () {
    int zoom = 0;
    if (this.map != null) {
      zoom = (int)this.map.getCameraPosition().zoom;
    }
    return zoom;
  }

  public Plant getPendingPlant () {
    return this.pendingPlant;
  }

  /**
   * Same corner order as getPaddedBounds but without padding; returns null when there is no view.
   */
  public LatLng[] getViewportBounds () {
    View view = this.getView();
    if (view != null) {
      LatLng topRight = this.getMap().getProjection()
          .fromScreenLocation(new Point(view.getRight(), view.getTop()));
      LatLng bottomLeft = this.getMap().getProjection().fromScreenLocation(new Point(view.getLeft(), view.getBottom()));
      return new LatLng[] { topRight, bottomLeft };
    } else {
      return null;
    }
  }

  public LatLng getNorthEast () {
    return this.northEast;
  }

  public LatLng getSouthWest () {
    return this.southWest;
  }

  /**
   * Compares the current padded bounds with the stored request bounds. An edge counts as moved
   * when it shifts by more than a tenth of the stored span: with a longitude span of 0.2 the limit
   * is 0.02, so an east edge that moved 0.03 gives true. Returns false when nothing is stored or
   * there is no view.
   */
  public boolean hasViewportMoved () {
    LatLng northEast = this.northEast;
    if (northEast != null) {
      LatLng southWest = this.southWest;
      if (southWest != null) {
        double lngSpan = northEast.longitude - southWest.longitude;
        double latSpan = northEast.latitude - southWest.latitude;
        LatLng[] bounds = this.getPaddedBounds();
        if (bounds != null) {
          LatLng currentNorthEast = bounds[0];
          LatLng currentSouthWest = bounds[1];
          // The view counts as moved once any edge shifts by more than a tenth of the span
          double lngThreshold = lngSpan * 0.1;
          boolean eastChanged = Math.abs(currentNorthEast.longitude - this.northEast.longitude) > lngThreshold;
          double latThreshold = latSpan * 0.1;
          boolean northChanged = Math.abs(currentNorthEast.latitude - this.northEast.latitude) > latThreshold;
          boolean southChanged = Math.abs(currentSouthWest.latitude - this.southWest.latitude) > latThreshold;
          boolean westChanged = Math.abs(currentSouthWest.longitude - this.southWest.longitude) > lngThreshold;
          return eastChanged || northChanged || southChanged || westChanged;
        }
      }
    }
    return false;
  }

  /**
   * Detaches the map's listener from MyLocation, so the position dot stops updating.
   */
  @Override public void deactivate () {
    MyLocation.getInstance().setSourceListener(null);
  }

  /**
   * Runs locateMyPosition 100 ms later on the thread that created the Handler.
   */
  @Override public void onActivityCreated (@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run () {
        NearbyMapFragment.this.locateMyPosition();
      }

    }, 100L);
  }

  /**
   * Stops location updates, turns off the custom style and clears the map, which drops every
   * marker. It then empties the marker and data lists and forgets the focus marker.
   */
  @Override public void onDestroyView () {
    super.onDestroyView();
    MyLocation.getInstance().stopContinuous();
    this.map.setMapCustomEnable(false);
    this.map.clear();
    this.poiMarkerList.clear();
    this.classifyMarkerList.clear();
    this.questionMarkerList.clear();
    this.poiList.clear();
    this.highlightMarker = null;
    this.classifyLogPois.clear();
    this.questions.clear();
  }

  /**
   * Restarts location updates only on API 23+ when fine-location permission is granted.
   */
  @Override public void onStart () {
    super.onStart();
    MainActivity activity = (MainActivity)this.getActivity();
    if (activity != null && Build.VERSION.SDK_INT >= 23 && activity.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
      MyLocation.getInstance().startContinuous();
    }
  }

  /**
   * Pairs with onStart so that location updates stop while the fragment is not visible.
   */
  @Override public void onStop () {
    super.onStop();
    MyLocation.getInstance().stopContinuous();
  }
}
