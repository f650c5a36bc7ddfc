/*
 * Shows a pickable list of regions: a header part, then the provinces fetched from
 * `Services.addressService`. An intent carrying a region code and name, delivered through
 * `onNewIntent`, swaps the list to that region's cities and keeps the province list aside. All
 * methods edit one shared `regions` list in place, which the adapter renders after each
 * `notifyDataSetChanged`. Whether `backupRegions` is empty decides if the screen is in province
 * mode or city mode. That check steers both pull-to-refresh and the back key.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Region;
import zenvavik.bean.UserDetailInfo;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class AddressActivity extends TitledActivity {
    /**
     * Log tag used by the locate and city-list error logs.
     */
    static final String TAG3 = "AddressActivity";

    /**
     * Intent extra keys written by the three-argument `start` and read back in `onNewIntent`.
     */
    private static final String EXTRA_REGION_CODE = "regionCode";
    private static final String EXTRA_REGION_NAME = "regionName";

    @BindView(R.id.location_listRecyclerView)
    RecyclerView mLocationList;
    RegionListAdapter adapter;
    /**
     * The same list instance is handed to `RegionListAdapter`, so every change here must be
     * followed by `notifyDataSetChanged` to show.
     */
    List<Region> regions = new ArrayList<>();
    /**
     * Holds the province-mode list while cities are shown; empty means province mode.
     */
    List<Region> backupRegions = new ArrayList<>();
    @BindView(R.id.location_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Requests are kept in fields so `onBackPressed` can cancel them.
     */
    private AutoLoginCall<Response<List<Region>>> provinceCall;
    private AutoLoginCall<Response<String>> locateCall;
    private AutoLoginCall<Response<List<Region>>> cityCall;
    /**
     * Code of the region whose cities are showing; pull-to-refresh reloads its cities with it.
     */
    private String regionCode;
    /**
     * Lets `insertLocatedRegion` insert at most one located row until `resetRegions` clears the
     * flag.
     */
    private boolean provinceAdded;

    /**
     * Asks the service for the code of a province and city pair, then builds a row named "province
     * city" from that code. The row is inserted unless index 1 already has the same code. Index 1
     * is the user's saved region when `buildHeaderRegions` added one.
     */
    private void locateRegion(final String provinceName, String cityName) {
        locateCall = Services.addressService.getAddressCode(provinceName, cityName);
        showRefreshing();
        locateCall.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(final Response<String> response) {
                hideRefreshing();
                Region region = new Region(response.getPayload(),
                        provinceName + " " + cityName);
                Region ordinaryLocation = null;

                // With fewer than two rows there is nothing to compare, so the located region is
                // always offered for insertion.
                if (regions.size() > 1) {
                    ordinaryLocation = regions.get(1);
                }

                if (ordinaryLocation == null || !region.getCode().equals(ordinaryLocation.getCode())) {
                    LogUtil.log("locationTAG", "add locate");
                    insertLocatedRegion(region);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                hideRefreshing();
                NetWorkErrorUtils.handleError(error);
                LogUtil.log(TAG3, "获取地区码失败：errorType => " + error.getErrorType());
            }
        });
    }

    /**
     * The response replaces everything after the first row; on failure the list is left as it was.
     */
    private void loadCityList(String regionCode) {
        showRefreshing();
        cityCall = Services.addressService.getAddressList(regionCode);
        cityCall.enqueue(new ListenerCallback<Response<List<Region>>>() {
            @Override
            public void onResponse(final Response<List<Region>> response) {
                replaceCities(response.getPayload());
                hideRefreshing();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                LogUtil.log(TAG3, "获取城市列表失败：errorType => " + error.getErrorType());
                hideRefreshing();
            }
        });
    }

    /**
     * `View.post` queues the change on the view's message queue, so it runs on the UI thread
     * whichever thread calls this.
     */
    private void hideRefreshing() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void reloadCityList(String regionCode) {
        loadCityList(regionCode);
    }

    /**
     * Clears `provinceAdded` first, so a later locate result may be inserted into the rebuilt
     * list.
     */
    private void resetRegions() {
        provinceAdded = false;
        loadProvinces();
        startRefresh();
    }

    private void showRefreshing() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    /**
     * Starts the screen with a region; if the activity already exists and receives the intent,
     * `onNewIntent` turns it into that region's city list.
     */
    public static void start(Context context, String regionCode, String regionName) {
        final Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_REGION_CODE, regionCode);
        intent.putExtra(EXTRA_REGION_NAME, regionName);
        context.startActivity(intent);
    }

    private void startRefresh() {
        showRefreshing();
    }

    /**
     * Keeps row 0, the region header built in `onNewIntent`, and puts the fetched cities after it.
     * `regions` must hold at least one row, or `get(0)` throws.
     */
    private void replaceCities(List<Region> payload) {
        Region region = regions.get(0);
        regions.clear();
        regions.add(region);
        regions.addAll(payload);
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans from index 1 and inserts before the first row whose code `Region.isProvince` accepts,
     * so the located row follows the header rows. With [placeholder, P1, P2] and P1 a province,
     * the result is [placeholder, located, P1, P2]. If no row matches, nothing is inserted.
     */
    private void insertLocatedRegion(Region region) {
        for (int i = 1; i < regions.size(); i++) {
            if (Region.isProvince(regions.get(i).getCode()) && !provinceAdded) {
                provinceAdded = true;
                regions.add(i, region);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole list: header rows first, then the provinces from the response.
     */
    private void setProvinces(final Response<List<Region>> response) {
        regions.clear();
        regions.addAll(buildHeaderRegions());
        regions.addAll(response.getPayload());
        adapter.notifyDataSetChanged();
    }

    private void loadProvinces() {
        showRefreshing();
        provinceCall = Services.addressService.getAllProvinceList();
        provinceCall.enqueue(new ListenerCallback<Response<List<Region>>>() {
            @Override
            public void onResponse(final Response<List<Region>> response) {
                hideRefreshing();
                setProvinces(response);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                hideRefreshing();
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Row 0 is always the placeholder with an empty code. A second row, marked selected, is added
     * only when the signed-in user has a non-empty region name different from the placeholder
     * text. Otherwise the placeholder is selected. With no user info, no row is selected.
     */
    private List<Region> buildHeaderRegions() {
        List<Region> regions = new ArrayList<>();
        final String doNotDisplayAddress = getString(R.string.do_not_display_address);
        Region region = new Region("", doNotDisplayAddress);
        regions.add(region);
        final UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        if (userDetailInfo != null) {
            final String regionFullName = userDetailInfo.getRegionFullName();
            if (!TextUtils.isEmpty(regionFullName) && !regionFullName.equals(doNotDisplayAddress)) {
                region = new Region(userDetailInfo.getRegionCode(), userDetailInfo.getRegionFullName());
                region.setSelected(true);
                regions.add(region);
            } else {
                regions.get(0).setSelected(true);
            }
        }
        return regions;
    }

    static final int REQUEST_CODE_PERMISSION = 0;

    /**
     * Reacts only to `RESULT_OK` for `REQUEST_CODE_PERMISSION` with the granted flag true;
     * `startRefresh` then only shows the refresh indicator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_PERMISSION:
                        boolean permissionGranted = data.getBooleanExtra("cn.com.pelnotor.kanyu.permission_granted", false);
                        if (permissionGranted) {
                            startRefresh();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * A non-empty backupRegions means a city list is showing. Back then restores the province list
     * instead of leaving the screen, and cancels any pending locate or city request.
     */
    @Override
    public void onBackPressed() {
        if (backupRegions.isEmpty()) {
            super.onBackPressed();
            CallUtils.cancelQuietly(provinceCall);
        } else {
            // Cancels only the requests that can still be running in city mode before the province
            // list is put back.
            CallUtils.cancelQuietly(locateCall);
            CallUtils.cancelQuietly(cityCall);
            hideRefreshing();
            regions.clear();
            regions.addAll(backupRegions);
            backupRegions.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initViews();
        mLocationList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter shares `regions`, so later in-place edits need only a notify.
        adapter = new RegionListAdapter(this, regions);
        mLocationList.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads provinces in province mode and the current region's cities in
                // city mode.
                if (backupRegions.isEmpty()) {
                    resetRegions();
                } else {
                    reloadCityList(regionCode);
                }
            }
        });

        // Initial province load runs on every creation.
        resetRegions();
    }

    private void initViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Whatever list is showing is copied aside before the city view replaces it; back restores
        // it.
        backupRegions.clear();
        backupRegions.addAll(regions);
        regions.clear();
        regionCode = intent.getStringExtra(EXTRA_REGION_CODE);
        String regionName = intent.getStringExtra(EXTRA_REGION_NAME);
        // The single header row keeps the region's code and name; `replaceCities` later appends
        // its cities after it.
        Region region = new Region(regionCode, regionName);
        regions.add(region);
        adapter.notifyDataSetChanged();
        reloadCityList(regionCode);
    }
}
