/*
 * Lets the user pick a place on a map and hands it back to the caller as a result. The start
 * position and an optional name come from the launching intent. Each time the camera settles, an
 * entry for the map centre becomes the selection and a nearby search is sent; its results fill the
 * first list with that entry near the top. Typing sends a keyword search around the centre, which
 * falls back to a keyword-only search, and fills the second list. Tapping a row moves the
 * selection; finish returns it with RESULT_OK and cancel returns RESULT_CANCELED.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.MyLocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.amap.POIAddress;
import zenvavik.service.Services;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddressActivity3 extends TitledActivityV2{
    /**
     * Extra key under which onRightClick puts the selected POI into the result intent.
     */
    public static final String EXTRA_POI = "poi";
    @BindView(R.id.address_mapview)
    MapView addressMapView;
    private AMap aMap;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.address_recycler_view)
    RecyclerView searchAddressRecyclerView;
    @BindView(R.id.address_recycler_view2)
    RecyclerView searchAddressRecyclerView2;
    private PoiAdapter nearbyAdapter;
    private PoiAdapter searchAdapter;
    private List<POIAddress.POI> nearbyPois;
    private List<POIAddress.POI> searchPois;
    private Unbinder unbinder;
    /**
     * Entry flagged not-to-show, set once in setupRecyclerViews; the same object is the first row
     * of both lists, so the user can choose to show no address.
     */
    private POIAddress.POI placeholderPoi;
    /**
     * Current choice and the value onRightClick returns; it starts as the placeholder and is
     * replaced on each camera stop and on each row tap.
     */
    private POIAddress.POI selectedPoi;
    /**
     * Fully transparent colour, used for both the stroke and the fill of the accuracy circle
     * around the location marker.
     */
    static private final int TRANSPARENT_COLOR = Color.argb(0, 0, 0, 0);
    // resultType 1 fills the nearby list, any other value the search list
    private Callback<POIAddress> getPoiCallback(int resultType) {
        // Each call builds a fresh callback that captures its own resultType and also stores it in
        // poiCallback, replacing the previous one.
        poiCallback = new Callback<POIAddress>() {
            @Override
            public void onFailure(Throwable throwable) {
                // A failed request is only logged, and both lists keep their previous contents.
                throwable.printStackTrace();
            }

            @Override
            public void onResponse(Response<POIAddress> response, Retrofit retrofit) {
                if(response.isSuccess()) {
                    POIAddress poiAddress = response.body();
                    Log.i("POIAddress", "response.getInfo()" + poiAddress.getInfo());
                    // A reply whose status is not 1 is ignored, as is an unsuccessful HTTP
                    // response.
                    if (poiAddress.getStatus() == 1) {

                        List<POIAddress.POI> poiList = poiAddress.getPois();
                        if (resultType == 1) {
                            if (poiList != null && poiList.size() > 0) {
                                // The first result's city, province and district codes and names
                                // are copied onto the centre entry. That entry's own name is only
                                // coordinates, so it takes its region from the nearest result.
                                POIAddress.POI selected = poiList.get(0);
                                selectedPoi.setCitycode(selected.getCitycode());
                                selectedPoi.setCityname(selected.getCityname());
                                selectedPoi.setPcode(selected.getPcode());
                                selectedPoi.setPname(selected.getPname());
                                selectedPoi.setAdname(selected.getAdname());
                                selectedPoi.setAdcode(selected.getAdcode());
                            }
                            // A null result list still becomes a one-item list holding the centre
                            // entry, so showNearbyPois does not return early.
                            if (poiList == null) {
                                poiList = new ArrayList<>();
                            }
                            selectedPoi.setSelected(true);
                            // showNearbyPois then adds the placeholder in front, giving the order
                            // placeholder, map centre, then the results.
                            poiList.add(0, selectedPoi);
                            showNearbyPois(poiList);
                        } else {
                            // A null list is passed through unchanged; showSearchPois then shows
                            // only the placeholder.
                            showSearchPois(poiList);
                        }
                    }
                }
            }
        };
        return poiCallback;
    }
    private Callback<POIAddress> poiCallback;
    /**
     * Page number sent with every request; nothing here changes it from 1.
     */
    private int page = 1;
    /**
     * Search centre sent with the requests. It is overwritten in onCreate and again as
     * "longitude,latitude" on every camera stop.
     */
    private String centerLocation = "116.397573,39.908743";
    private final double defaultLongitude = 116.397573;
    private final double defaultLatitude = 39.908743;
    private double longitude;
    private double latitude;
    private String locationName;
    /**
     * True when the intent supplied a name. Only the first camera stop uses that name and clears
     * the flag; later stops show formatted coordinates.
     */
    private boolean usePresetName = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_3);
        Intent intent = getIntent();
        // A missing "lng" or "lat" reads as 0.0. setupListeners treats a position where both are
        // zero as absent.
        locationName = intent.getStringExtra("locName");
        longitude = intent.getDoubleExtra("lng", 0.0);
        latitude = intent.getDoubleExtra("lat", 0.0);
        if (StringUtils.isEmpty(locationName)) {
            // For lat 30.5 and lng 114.3 this gives "30.500000ºN,114.300000ºE".
            locationName = formatCoordinate(latitude, longitude);
        } else {
            usePresetName = true;
        }
        centerLocation = String.format("%.6f,%.6f", latitude, longitude);

        // Binding must come first, because initMap and the setup methods below use the bound
        // views; initMap must also run before setupListeners, which needs aMap.
        unbinder = ButterKnife.bind(this);
        initMap(savedInstanceState);
        adjustListHeight();

        setupHeaderButtons();
        setupListeners();

        setupRecyclerViews();
    }

    /**
     * Both lists start empty. The placeholder is also the initial selection, so finishing before
     * any camera stop or tap returns the placeholder.
     */
    private void setupRecyclerViews() {
        nearbyPois = new ArrayList<>();
        searchPois = new ArrayList<>();
        POIAddress.POI placeholderPoi = new POIAddress.POI();
        placeholderPoi.setNotShow(true);
        selectedPoi = placeholderPoi;
        this.placeholderPoi = placeholderPoi;
        nearbyAdapter = new PoiAdapter(nearbyPois);
        searchAdapter = new PoiAdapter(searchPois);

        searchAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAddressRecyclerView.setAdapter(nearbyAdapter);
        searchAddressRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        searchAddressRecyclerView2.setAdapter(searchAdapter);
    }


    private void setupListeners() {
        // Hides the nearby list while the soft keyboard is open (see onKeyboardStateChanged).
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text only hides the search list and keeps its old rows. Each
                // non-empty edit sends a new request, so every keystroke sends one.
                if (TextUtils.isEmpty(s)) {
                    searchAddressRecyclerView2.setVisibility(View.GONE);
                } else {
                    searchAddressRecyclerView2.setVisibility(View.VISIBLE);
                    searchByKeyword(s);
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs whenever the camera settles. For a target of 30.5, 114.3 the new entry's
                // location is "114.3,30.5" (longitude first, plain double text), and its name is
                // "30.500000ºN,114.300000ºE".
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                POIAddress.POI selected = new POIAddress.POI();
                String name = formatCoordinate(latitude, longitude);
                if (usePresetName) {
                    usePresetName = false;
                    name = locationName;
                }
                selected.setName(name);
                selected.setAddress(name);
                selected.setLocation(longitude + "," + latitude);
                // The centre-map flag makes the row show the name only, without an address line or
                // distance.
                selected.setCenterMap(true);
                // The new entry becomes the selection at once, before the nearby reply arrives;
                // that reply (resultType 1) puts it at the head of the list.
                AddressActivity3.this.selectedPoi = selected;
                centerLocation = longitude + "," + latitude;
                requestNearbyPois();
            }
        });
        // Both zero means the intent gave no position, so the device location (or MyLocation's
        // default) is used instead.
        if (longitude == 0 && latitude == 0){
            LatLng myloc = MyLocation.getInstance().getLatLngOrDefault();
            longitude = myloc.longitude;
            latitude = myloc.latitude;
        }
        // Zoom 18 with no tilt or bearing. The listener registered above observes this move.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is called. onPause,
        // onResume, onSaveInstanceState and onDestroy below forward the rest of its lifecycle.
        addressMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = addressMapView.getMap();
        }
        initLocationStyle();
    }

    @SuppressLint("NewApi")
    private void setupHeaderButtons() {
        hideLeftImage();
        getLeftTextView().setText(R.string.cancel);
        getLeftTextView().setTextColor(getColor(R.color.main_text_selected_color));
        getLeftTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText(R.string.finish);
    }

    private void adjustListHeight() {
        String model = Build.MODEL;       // shorter list on these device models
        if (model.equals("ALP-AL00") || model.equals("ALP-TL00")) {
            ViewGroup.LayoutParams layoutParams = searchAddressRecyclerView.getLayoutParams();
            // Scales a fixed layout height by three quarters, for example 400 px to 300 px.
            layoutParams.height = (int) (layoutParams.height * 0.75);
            searchAddressRecyclerView.setLayoutParams(layoutParams);
        }
    }

    private void onKeyboardStateChanged(int state) {
        // Zero means the soft keyboard is hidden and shows the nearby list; any other value hides
        // it.
        if (state == 0) {
            searchAddressRecyclerView.setVisibility(View.VISIBLE);
        } else {
            searchAddressRecyclerView.setVisibility(View.GONE);
        }
    }

    private void showNearbyPois(List<POIAddress.POI> poiList) {
        // Null or empty input leaves the current rows as they are.
        if (poiList == null || poiList.size() == 0) return;
        nearbyPois.clear();
        nearbyPois.add(placeholderPoi);
        nearbyPois.addAll(poiList);
        if (nearbyAdapter != null)
            nearbyAdapter.notifyDataSetChanged();

    }

    private void showSearchPois(List<POIAddress.POI> poiList) {
        // Unlike showNearbyPois, a null or empty result still clears the list, leaving only the
        // placeholder row.
        searchPois.clear();
        searchPois.add(placeholderPoi);
        if (poiList != null) {
            searchPois.addAll(poiList);
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

    }

    private void requestNearbyPois() {
        // Asks for 10 nearby results per page around centerLocation.
        Services.addressService.searchAround(MainApplication.getInstance().getAppSecret(),centerLocation, 10, page).enqueue(getPoiCallback(1));
    }

    private void searchByKeyword(final CharSequence keyword) {
        // Searches around the centre for the keyword, 20 results per page. A failure, a non-1
        // status, an empty list or an unsuccessful response each fall back to searchKeywordPois.
        Services.addressService.searchAround(MainApplication.getInstance().getAppSecret(), centerLocation, keyword.toString(), 20, page).enqueue(new Callback<POIAddress>() {
            @Override
            public void onFailure(Throwable throwable) {
                searchKeywordPois(keyword);
            }

            @Override
            public void onResponse(Response<POIAddress> response, Retrofit retrofit) {
                if(response.isSuccess()) {
                    POIAddress poiAddress = response.body();
                    Log.i("POIAddress", "response.getInfo()" + poiAddress.getInfo());
                    if (poiAddress.getStatus() == 1) {
                        List<POIAddress.POI> poiList = poiAddress.getPois();
                        if (poiList == null || poiList.size() == 0) {
                            //根据关键词搜索
                            searchKeywordPois(keyword);
                        } else {
                            showSearchPois(poiList);
                        }
                    } else {
                        //根据关键词搜索
                        searchKeywordPois(keyword);
                    }
                }else {
                    searchKeywordPois(keyword);
                }
            }
        });
    }

    private void searchKeywordPois(CharSequence keyword) {
        // Searches by keyword alone, without the centre; resultType 2 sends the reply to
        // showSearchPois.
        Services.addressService.searchPOIs(MainApplication.getInstance().getAppSecret(),keyword.toString(), 20, page).enqueue(getPoiCallback(2));
    }

    @OnClick(R.id.address_mylocation_view)
    void onMyLocation() {
        // Re-centres on the device location. The next camera stop then rebuilds the centre entry
        // and the nearby list.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(MyLocation.getInstance().getLatLngOrDefault(), 18, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }


    private void initLocationStyle() {
        //初始化定位蓝点样式类
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.map_mylocation, null));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(bitmapDescriptor);     // 设置小蓝点的图标
        myLocationStyle.strokeColor(TRANSPARENT_COLOR);
        myLocationStyle.strokeWidth(1);
        // The location refresh interval is 10000 ms.
        myLocationStyle.interval(10000);    // 定位间隔，单位为毫秒
        myLocationStyle.radiusFillColor(TRANSPARENT_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        addressMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MapView, then clears the ButterKnife bindings if binding happened.
        addressMapView.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Zero counts as south or west: (0, 0) gives "0.000000ºS,0.000000ºW", and (-33.8, 151.2) gives
     * "33.800000ºS,151.200000ºE". Values are rounded to six decimals.
     */
    public String formatCoordinate(double lat, double lng) {
        StringBuilder coord = new StringBuilder();
        if (lat > 0)
            coord.append(String.format("%.6fºN", lat));
        else {
            coord.append(String.format("%.6fºS", Math.abs(lat)));
        }
        coord.append(",");
        if (lng > 0)
            coord.append(String.format("%.6fºE", lng));
        else {
            coord.append(String.format("%.6fºW", Math.abs(lng)));
        }
        return coord.toString();
    }

    @Override
    public int getTitleResId() {
        return R.string.location;
    }

    @Override
    protected void onLeftTextClick() {
        super.onLeftTextClick();
        setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent();
        // Returns whatever is currently selected, which may be the placeholder, a map-centre entry
        // or a tapped result.
        intent.putExtra(EXTRA_POI, selectedPoi);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Displays the given list without copying it. The activity clears and refills that same list
     * and then calls notifyDataSetChanged.
     */
    private class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.POIViewHolder> {

        List<POIAddress.POI> pois;

        public PoiAdapter(List<POIAddress.POI> pois) {
            this.pois = pois;
        }

        @Override
        public void onBindViewHolder(@NonNull POIViewHolder holder, int position) {
            holder.bind(pois.get(position));
            // The listener is set again on every bind. It reads the holder's current adapter
            // position rather than the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row removed from the adapter before the click lands has no position, so
                    // the click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clears the flag on the previous selection, even if it lives in the other
                    // list, then marks the tapped entry and redraws this adapter.
                    selectedPoi.setSelected(false);
                    POIAddress.POI poi = pois.get(holder.getAdapterPosition());
                    poi.setSelected(true);
                    selectedPoi = poi;
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public POIViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_search_item, parent, false);
            return new POIViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return pois == null ? 0 : pois.size();
        }

        private class POIViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView addressText;
            TextView distanceText;
            RelativeLayout addressLayout;

            public POIViewHolder(@NonNull View itemView) {
                super(itemView);
                this.nameText = itemView.findViewById(R.id.poi_name);
                this.addressText = itemView.findViewById(R.id.poi_address);
                this.distanceText = itemView.findViewById(R.id.poi_address_distance);
                this.addressLayout = itemView.findViewById(R.id.poi_address_layout);
            }

            @SuppressLint("NewApi")
            public void bind(POIAddress.POI poi) {

                if (poi.isSelected()) {
                    nameText.setTextColor(getColor(R.color.main_color));
                    addressText.setTextColor(getColor(R.color.main_color));
                } else {
                    nameText.setTextColor(getColor(R.color.main_text_selected_color));
                    addressText.setTextColor(getColor(R.color.hint_text_color2));
                }

                // There are three looks: the placeholder shows fixed "do not display" text, the
                // map-centre entry shows its name only, and other rows show name, address and
                // distance.
                if (poi.isNotShow()) {
                    nameText.setText(R.string.do_not_display_address);
                    addressLayout.setVisibility(View.GONE);
                } else if (poi.isCenterMap()) {
                    nameText.setText(poi.getName());
                    addressLayout.setVisibility(View.GONE);
                } else {
                    nameText.setText(poi.getName());
                    String address = "";
                    // getAddress is not typed as String, so only String values are displayed.
                    // Anything else counts as empty and hides the address line.
                    if (poi.getAddress() != null && poi.getAddress() instanceof String) {
                        address = (String) poi.getAddress();
                    }
                    addressLayout.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
                    addressText.setText(address);
                    AMapLocation myLocation = MyLocation.getInstance().getLastLocation();
                    if (!TextUtils.isEmpty(poi.getLocation())) {
                        // The location is stored as "longitude,latitude", so index 0 is longitude
                        // and index 1 is latitude.
                        String[] coordinate = poi.getLocation().split(",");
                        if (coordinate.length >= 2) {
                            double latitude2 = Double.parseDouble(coordinate[1]);
                            double longitude2 = Double.parseDouble(coordinate[0]);


                            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude2, longitude2), new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                            // For example, 1534.2 m uses the km format with 1.5342, while 850.7 m
                            // uses the m format with 850 (truncated).
                            if (distance >= 1000.0f) {
                                distanceText.setText(getString(R.string.scenic_distance_km_format, distance / 1000.0f));
                            } else {
                                distanceText.setText(getString(R.string.scenic_distance_m_format, (int) distance));

                            }
                        }
                    }
                }

            }
        }
    }

}
