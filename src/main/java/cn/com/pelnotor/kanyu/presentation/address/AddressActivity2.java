/*
 * Lets the user pick a nearby place from a paged, searchable list and hands the choice back to the
 * caller as a result. Typing resets to page 1 and searches around the current location. Scrolling
 * to the bottom asks for the next page of 20. A keyword search around the location falls back to a
 * plain keyword search when it fails or finds nothing. Each request is wrapped by
 * `forCurrentSearch`, which drops replies from superseded searches and tracks `loading` to block
 * overlapping page requests. The first row is always a "do not display" placeholder, selected by
 * default. Finish returns the selected entry under `EXTRA_POI`, while cancel returns
 * `RESULT_CANCELED`.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.MyLocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.amap.POIAddress;
import zenvavik.service.Services;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddressActivity2 extends TitledActivityV2 {

    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.address_recycler_view)
    RecyclerView searchAddressRecyclerView;

    private Unbinder unbinder;
    /**
     * Rows shown by `PoiAdapter`; after page 1 arrives, index 0 is the placeholder entry.
     */
    private List<POIAddress.POI> pois;
    /**
     * The one entry flagged selected; returned by `onRightClick`.
     */
    private POIAddress.POI selectedPoi;
    /**
     * Created lazily and reused by every request that just needs to display results.
     */
    private Callback<POIAddress> poiCallback;
    private PoiAdapter adapter;
    /**
     * 1-based page number: page 1 replaces the list, while higher pages append to it.
     */
    private int page = 1;
    /**
     * Incremented on each text change; replies tagged with an older value are ignored.
     */
    private int searchGeneration;
    /**
     * True from the moment a request is wrapped until its current-generation reply arrives; the
     * scroll listener checks it.
     */
    private boolean loading;
    public static final String EXTRA_POI = "poi";

    /**
     * Displays results only for a successful HTTP reply whose body status is 1. Failures are only
     * printed, so the list keeps its previous rows.
     */
    private Callback<POIAddress> getPoiCallback() {
        if (poiCallback == null) {
            poiCallback = new Callback<POIAddress>() {
                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Response<POIAddress> response, Retrofit retrofit) {
                    if (response.isSuccess()) {
                        POIAddress poiAddress = response.body();


                        Log.i("POIAddress",
                                "response.getInfo()" + poiAddress.getInfo());
                        if (poiAddress.getStatus() == 1) {
                            final List<POIAddress.POI> pois = poiAddress.getPois();
                            showPois(pois);
                        }
                    }
                }
            };
        }
        return poiCallback;
    }

    /**
     * Wraps a callback so that only responses to the latest search reach it.
     */
    private Callback<POIAddress> forCurrentSearch(final Callback<POIAddress> callback) {
        // The generation is captured when the request is wrapped. If the user types "a"
        // (generation 1) and then "ab" (generation 2), a late reply for "a" is dropped.
        final int generation = searchGeneration;
        loading = true;
        return new Callback<POIAddress>() {
            @Override
            public void onFailure(Throwable t) {
                if (generation == searchGeneration) {
                    loading = false;
                    callback.onFailure(t);
                }
            }

            @Override
            public void onResponse(Response<POIAddress> response, Retrofit retrofit) {
                if (generation == searchGeneration) {
                    loading = false;
                    callback.onResponse(response, retrofit);
                }
            }
        };
    }

    /**
     * Colours are read through Resources, as getColor(int) on Context needs API level 23.
     */
    @SuppressLint("NewApi")
    private void initTitleBar() {
        hideLeftImage();
        getLeftTextView().setText(R.string.cancel);
        getLeftTextView().setTextColor(getResources().getColor(R.color.main_text_selected_color));
        getLeftTextView().setVisibility(View.VISIBLE);
        // The right text is the finish action handled by `onRightClick`.
        getRightTextView().setText(R.string.finish);
    }


    /**
     * Page 1 starts a fresh list with a new selected placeholder, so any earlier selection is
     * discarded. A null payload leaves just the placeholder. The adapter may not exist yet when
     * this runs from `onCreate`.
     */
    private void showPois(List<POIAddress.POI> payload) {
        if (pois == null) {
            pois = new ArrayList<>();
        }
        if (page == 1) {
            pois.clear();
            POIAddress.POI defaultPoi = new POIAddress.POI();
            defaultPoi.setNotShow(true);
            defaultPoi.setSelected(true);
            selectedPoi = defaultPoi;
            pois.add(defaultPoi);
        }

        if (payload != null) {
            pois.addAll(payload);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the last known coordinate text from `MyLocation` as the search centre and asks for 20
     * results per page.
     */
    private void searchNearby(CharSequence text) {
        String currentLocation = MyLocation.getInstance().getCoordinateText();

        String location;

        // Fall back to a default coordinate when no location is known
        if (TextUtils.isEmpty(currentLocation)) {
            location = "116.397573,39.908743";
        } else {
            location = currentLocation;
        }
        if (TextUtils.isEmpty(text)) {
            // Empty text means a plain nearby listing with no keyword.
            Services.addressService.searchAround(MainApplication.getInstance().getAppSecret(), location, 20, page).enqueue(forCurrentSearch(getPoiCallback()));
        } else {
            Services.addressService.searchAround(MainApplication.getInstance().getAppSecret(), location, text.toString(), 20, page)
                    .enqueue(forCurrentSearch(new Callback<POIAddress>() {
                @Override
                public void onFailure(Throwable t) {
                    searchByKeyword(text);
                }

                @Override
                public void onResponse(Response<POIAddress> response, Retrofit retrofit) {
                    if (response.isSuccess()) {
                        POIAddress poiAddress = response.body();
                        Log.i("POIAddress", "response.getInfo()" + poiAddress.getInfo());
                        if (poiAddress.getStatus() == 1) {
                            List<POIAddress.POI> pois = poiAddress.getPois();
                            if (pois != null && pois.size() != 0) {
                                showPois(pois);
                            } else {
                                searchByKeyword(text);
                            }
                        } else {
                            searchByKeyword(text);
                        }
                    } else {
                        searchByKeyword(text);
                    }
                }
            }));
        }
    }

    /**
     * Keyword search without the location, using the current `page` and its own generation
     * wrapper.
     */
    private void searchByKeyword(CharSequence text) {
        Services.addressService.searchPOIs(MainApplication.getInstance().getAppSecret(), text.toString(), 20, page).enqueue(forCurrentSearch(getPoiCallback()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_2);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A new text always restarts at page 1 and invalidates replies to the previous
                // text.
                page = 1;
                searchGeneration++;
                searchNearby(s);
            }
        });
        searchAddressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // `canScrollVertically(1)` is false once the list is at its bottom. `loading`
                // keeps repeated scroll events from requesting the same next page several times.
                if (!recyclerView.canScrollVertically(1) && !loading) {
                    page++;
                    searchNearby(searchEditText.getText().toString().trim());
                }

            }
        });
        // Seeds the placeholder so `selectedPoi` is set before any click or finish.
        showPois(null);
        searchAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiAdapter();
        searchAddressRecyclerView.setAdapter(adapter);
        // First load is the keyword-less nearby listing.
        searchNearby("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onLeftTextClick() {
        super.onLeftTextClick();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        final Intent data = new Intent();
        // `putExtra` accepts the entry, so the POI type is Parcelable or Serializable; the caller
        // reads it back with the same key.
        data.putExtra(EXTRA_POI, selectedPoi);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public int getTitleResId() {
        return R.string.location;
    }

    /**
     * Reads the activity's `pois` list directly rather than holding its own copy.
     */
    private class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.POIViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull final POIViewHolder holder, int position) {
            holder.bind(pois.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clears the old selection flag before setting the new one, so only one entry
                    // is selected. The position is read at click time, so rows shifted by later
                    // pages resolve to the right entry.
                    selectedPoi.setSelected(false);
                    POIAddress.POI poi = pois.get(holder.getLayoutPosition());
                    poi.setSelected(true);
                    selectedPoi = poi;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        @NonNull
        public POIViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                final int viewType) {
            final View view =
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.poi_search_item, parent, false);
            return new POIViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return pois == null ? 0 : pois.size();
        }

        private class POIViewHolder extends RecyclerView.ViewHolder {

            TextView nameView, addressView, distanceView;

            public POIViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.poi_name);
                addressView = itemView.findViewById(R.id.poi_address);
                distanceView = itemView.findViewById(R.id.poi_address_distance);
            }

            @SuppressLint("NewApi")
            public void bind(POIAddress.POI poi) {
                if (poi.isSelected()) {
                    nameView.setTextColor(getResources().getColor(R.color.main_color));
                    addressView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    nameView.setTextColor(getResources().getColor(R.color.main_text_selected_color));
                    addressView.setTextColor(getResources().getColor(R.color.hint_text_color2));
                }

                if (poi.isNotShow()) {
                    nameView.setText(R.string.do_not_display_address);
                    addressView.setVisibility(View.GONE);
                } else {
                    nameView.setText(poi.getName());
                    String address;
                    if (poi.getAddress() != null && poi.getAddress() instanceof String) {
                        address = (String) poi.getAddress();
                    } else {
                        address = "";
                    }
                    addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
                    addressView.setText(address);
                    final AMapLocation myLastLocation =
                            MyLocation.getInstance().getLastLocation();
                    final String location = poi.getLocation();
                    if (!TextUtils.isEmpty(location)) {
                        // The location string is "longitude,latitude", so index 1 is read as
                        // latitude and index 0 as longitude. The distance is computed only when a
                        // last known location exists.
                        String[] coordinates = location.split(",");
                        if (coordinates.length >= 2 && myLastLocation != null) {
                            double latitude = Double.parseDouble(coordinates[1]);
                            double longitude = Double.parseDouble(coordinates[0]);
                            final float distance = AMapUtils.calculateLineDistance(new LatLng(latitude
                                    , longitude), new LatLng(myLastLocation.getLatitude(),
                                    myLastLocation.getLongitude()));
                            // From 1000 m up, kilometres are shown, so 2500 m is passed as 2.5;
                            // below that, whole metres, so 640.7 m becomes 640.
                            if (distance >= 1000) {
                                distanceView.setText(getString(R.string.scenic_distance_km_format
                                        , distance / 1000));
                            } else {
                                distanceView.setText(getString(R.string.scenic_distance_m_format,
                                        (int) distance));
                            }
                        }
                    }
                }
            }
        }
    }
}
