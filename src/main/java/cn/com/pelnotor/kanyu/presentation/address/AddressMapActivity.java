/*
 * Shows one point of interest passed in through the launching intent. Its location is centered and
 * marked on an AMap map view, and its name and address fill two text views. onCreate binds the
 * views, reads the POI and creates the map before drawing the marker, because drawing needs both.
 * The travel button opens a bottom sheet of navigation apps, and each row hands the POI's
 * coordinates and name to MapUtil2 for that app. The map view follows the activity's lifecycle
 * through the forwarded callbacks.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.MapUtil2;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.POI;

import ptr.ptrview.HFRecyclerView;

public class AddressMapActivity extends TitledActivity {
    /**
     * Shared by start, which writes the extra, and onCreate, which reads it back.
     */
    private static String poiExtraKey = "poiMark";
    @BindView(R.id.address_map)
    MapView addressMap;
    @BindView(R.id.address_map_name)
    TextView addressMapName;
    @BindView(R.id.address_map_address)
    TextView addressMapAddress;
    private AMap map;
    private POI poi;

    /**
     * The first label is always listed, even when its app is missing, because its row falls back
     * to a web page; the other two are listed only when MapUtil2 reports their apps installed. The
     * row click handler matches on these exact strings.
     */
    private List<String> getMapAppNames() {
        List<String> apps = new ArrayList<>();
        apps.add("高德地图");
        if (MapUtil2.isBaiduMapInstalled())
            apps.add("百度地图");
        if (MapUtil2.isTencentMapInstalled())
            apps.add("腾讯地图");
        return apps;
    }

    private void showPoiOnMap() {
        if (poi == null) {
            return;
        }
        LatLng latLng = null;
        // Separate coordinates are used only when both are nonzero; otherwise the combined string
        // is tried, and with neither the map is left unmoved and unmarked.
        if (!(poi.getLat() == 0.0 || poi.getLng() == 0.0)) {
            latLng = new LatLng(poi.getLat(), poi.getLng());
        } else if (!TextUtils.isEmpty(poi.getLngLat())) {
            // lngLat is stored as "lng,lat"
            String[] split = poi.getLngLat().split(",");
            // Longitude comes first in the string, so "116.4,39.9" becomes LatLng(39.9, 116.4).
            latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        }
        if (latLng == null)
            return;
        // The camera is centered first and zoomed second, and the marker goes at the same point.
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        map.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
        map.addMarker(new MarkerOptions().position(latLng));
        map.getUiSettings().setLogoBottomMargin(-50);
        map.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * MapView.onCreate has to receive the saved state before getMap is used, so the map object
     * exists once this returns.
     */
    private void initMap(Bundle savedInstanceState) {
        addressMap.onCreate(savedInstanceState);
        if (map == null) {
            map = addressMap.getMap();
        }
    }

    private void showPoiInfo() {
        if (poi == null) {
            return;
        }
        // An empty but non-null address is still written, replacing the layout's text.
        if (poi.getAddress() != null) {
            addressMapAddress.setText(poi.getAddress());
        }
        // The name view falls back to the address when the name is empty; when both are empty it
        // keeps its layout text.
        if (!TextUtils.isEmpty(poi.getName())) {
            addressMapName.setText(poi.getName());
        } else {
            if (!TextUtils.isEmpty(poi.getAddress())) {
                addressMapName.setText(poi.getAddress());
            }
        }
    }

    /**
     * The POI travels as a Serializable extra, so the activity receives its own copy rather than
     * the caller's object.
     */
    public static void start(Context context, POI poi) {
        Intent intent = new Intent(context, AddressMapActivity.class);
        intent.putExtra(poiExtraKey, (Serializable) poi);
        context.startActivity(intent);
    }

    private void showMapChooser() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        // Inflated without a parent, so the dialog window's attributes below set the sheet's size.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.address_bottom_dialog, null);
        RecyclerView recyclerView = root.findViewById(R.id.address_bottom_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddressMapActivity.this));
        recyclerView.setAdapter(new BottomAdapter(getMapAppNames()));
        root.findViewById(R.id.address_bottom_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The sheet spans the full screen width; measure(0, 0) uses unspecified specs, so the
        // height is the content's natural height.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_map_layout);
        // Binding has to come before initMap and showPoiInfo, which use the bound views.
        ButterKnife.bind(this);
        setTitle(R.string.address_map_title);
        // May be null when started without the extra; the show methods and the click handler then
        // do nothing.
        poi = (POI) getIntent().getSerializableExtra(poiExtraKey);
        initMap(savedInstanceState);
        showPoiOnMap();
        showPoiInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each of these lifecycle calls forwarded to pause, resume, save and release
        // its map.
        addressMap.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMap.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        addressMap.onSaveInstanceState(outState);
    }

    @OnClick(R.id.address_map_travel)
    public void onViewClicked() {
        if (poi == null) {
            ToastUtils.show(R.string.poi_empty);
            return;
        }
        // Navigation passes getLat and getLng to the apps, so a POI located only by its combined
        // string is rejected here even though the map can show it.
        if (poi.getLat() == 0.0 || poi.getLng() == 0.0) {
            ToastUtils.show(R.string.poi_empty);
            return;
        }
        showMapChooser();
    }

    /**
     * Opens the URL through a chooser and finishes this activity; when no app can handle the URL,
     * nothing happens and the activity stays open.
     */
    public void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            this.finish();
        }
    }

    /**
     * Inner, not static, so its rows can read poi and call openInBrowser on the enclosing
     * activity.
     */
    class BottomAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> {
        private List<String> items;

        public BottomAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
            ((BottomViewHodle) holder).bindTitle(items.get(position));
        }

        @NonNull
        @Override
        public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BottomViewHodle(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_bottom_text, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class BottomViewHodle extends HFRecyclerView.HFViewHolder {
            @BindView(R.id.address_bottom_tv)
            TextView textView;

            public BottomViewHodle(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindTitle(String title) {
                textView.setText(title);
                textView.setOnClickListener(v -> {
                    // poi is read when the row is tapped; the destination label uses the name,
                    // falling back to the address and then to an empty string.
                    String address = TextUtils.isEmpty(poi.getAddress()) ? "" : poi.getAddress();
                    String name = TextUtils.isEmpty(poi.getName()) ? address : poi.getName();
                    switch (title) {
                        case "高德地图":
                            // When the first app is missing, its web page opens instead, and this
                            // activity finishes.
                            if (MapUtil2.isGaodeMapInstalled()) {
                                MapUtil2.openGaodeNavigation(AddressMapActivity.this, 0.0, 0.0, null, poi.getLat(), poi.getLng(), name);
                            } else {
                                openInBrowser(AddressMapActivity.this, "https://wap.amap.com");
                            }
                            break;
                        case "百度地图":
                            MapUtil2.openBaiduNavigation(AddressMapActivity.this, 0.0, 0.0, null, poi.getLat(), poi.getLng(), name);
                            break;
                        case "腾讯地图":
                            MapUtil2.openTencentNavigation(AddressMapActivity.this, 0.0, 0.0, null, poi.getLat(), poi.getLng(), name);
                            break;
                    }
                });
            }
        }
    }
}
