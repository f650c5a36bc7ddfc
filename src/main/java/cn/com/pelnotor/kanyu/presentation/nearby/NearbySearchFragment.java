/*
 * Search screen shown inside a parent nearby fragment that looks up either places or plants as the
 * user types. Each text change runs performSearch. It uses the spinner index (0 for places,
 * otherwise plants) to send either an asynchronous map POI query or a plant service call, and
 * their callbacks fill the shared poiItems or plants list and refresh the matching adapter. Both
 * adapters count one extra header row for the typed keywords; tapping it or pressing Enter opens a
 * child result fragment with the full search. Picking a row hands the item to the parent fragment
 * and asks it to hide this search.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.MyLocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Implements both map listener interfaces so the fragment itself can be passed as the POI search
 * callback; only onPoiSearched does any work.
 */
public class NearbySearchFragment extends Fragment
        implements Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener {

    private static final String TAG = "NearbySearchFragment";

    @BindView(R.id.nearby_search_editText)
    EditText nearbySearchEditText;

    @BindView(R.id.nearby_spinner)
    MaterialSpinner nearbySpinner;

    /**
     * Found by id in onViewCreated from the child fragment manager; showScenicResults,
     * showPlantResults and reset check it for null before using it.
     */
    private NearbySearchScenicResultFragment scenicResultFragment;

    private NearbySearchPlantResultFragment plantResultFragment;

    @BindView(R.id.nearby_search_recyclerView)
    RecyclerView nearbySearchRecyclerView;

    @BindView(R.id.title_search_clear)
    ImageView titleSearchClear;

    @BindView(R.id.nearby_search_plant_result_container)
    FrameLayout nearbySearchPlantResultContainer;

    @BindView(R.id.nearby_search_scenic_result_container)
    FrameLayout nearbySearchScenicResultContainer;


    private NearbySearchPlantAdapter plantAdapter;
    /**
     * Cancelled and reset to null in performSearch and reset whenever it is set.
     */
    private AutoLoginCall<Response<Page<PoiSearch>>> poiSearchCall;
    /**
     * Holds the plant request in flight. performSearch sets it, both callbacks clear it, and a new
     * search or reset cancels it, so only the latest request stays pending.
     */
    private AutoLoginCall<Response<Page<Plant>>> plantSearchCall;
    @BindView(R.id.nearby_search_cancel)
    TextView nearbySearchCancel;

    /**
     * Returned by ButterKnife in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;

    /**
     * Set by showSearch; selectPlant sends the plant to the parent's selectPlant when this is 0
     * and to onPlantChosen for any other value.
     */
    private int searchTarget;
    private int pendingTab;

    @OnClick(R.id.title_search_clear)
    void clearSearch() {
        // Emptying the text goes through onTextChanged into the empty branch of performSearch,
        // which hides this button and empties both lists.
        nearbySearchEditText.setText("");
        // If focus was elsewhere, gaining it fires the focus listener, which hides the result
        // panes.
        nearbySearchEditText.requestFocus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.activity_nearby_search, container, false);
        // Fills the @BindView fields and wires the @OnClick and @OnTextChanged methods; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until a new view is
        // created.
        unbinder.unbind();
    }

    /**
     * Header row that shows the typed keywords; both list adapters create it for position 0.
     */
    class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_baike_search_keywords_text)
        TextView itemBaikeSearchKeywordsText;

        public KeywordsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Plant list backed by the fragment's plants list, with the keyword header first, so row i
     * shows plants.get(i - 1).
     */
    class NearbySearchPlantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search_keywords, parent, false);
                return new KeywordsHeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search, parent, false);
                return new PlantAdapter.PlantViewHolder(view);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 plants with the text "rose" give 4 rows. With empty text performSearch
            // has already cleared the list, so the count is 0.
            return plants.size() + (TextUtils.isEmpty(nearbySearchEditText.getText()) ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == TYPE_HEADER) {

                KeywordsHeaderViewHolder h = (KeywordsHeaderViewHolder) holder;
                // Built from the edit text at bind time, not from the query that produced the
                // list, so it shows whatever is typed now.
                h.itemBaikeSearchKeywordsText.setText(getString(R.string.baike_search_item_search_format, nearbySearchEditText.getText().toString()));

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full plant result pane for the current text.
                        showPlantResults();
                    }
                });

            } else {

                // Minus one skips the header row at position 0.
                final Plant plant = plants.get(position - 1);
                final PlantAdapter.PlantViewHolder h = (PlantAdapter.PlantViewHolder) holder;
                h.nameView.setText(plant.getName());
                if (!TextUtils.isEmpty(plant.getLatinName())) {
                    h.nameLtView.setText("(" + plant.getLatinName() + ")");
                } else {
                    h.nameLtView.setText("");
                }
                // A null family or genus is replaced with an empty string on the Plant object
                // itself, so the joined text never shows "null"; this changes the item stored in
                // the shared list.
                if (plant.getFamily() == null) {
                    plant.setFamily("");
                }
                if (plant.getGenus() == null) {
                    plant.setGenus("");
                }
                h.genusView.setText(plant.getFamily() + " " + plant.getGenus());
                h.itemView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectPlant(plant);
                            }
                        }
                );

                // An image load starts only for rows that have a picture URL.
                if (plant.getPictureUrl() != null) {
                    Glide.with(getContext()).load(plant.getPictureUrl()).into(h.imageView);
                }
                h.serialNumber.setText(String.valueOf(plant.getSerialNumber()));
                h.trainingNum.setText(String.valueOf(plant.getTrainingNum()));
                h.trainingResults.setText(String.valueOf(plant.getTrainingResults()));
            }
        }
    }

    /**
     * Same header-plus-rows layout as the plant adapter, backed by poiItems from the last POI
     * reply.
     */
    class NearbyScenicSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search_keywords, parent, false);
                return new KeywordsHeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_search, parent, false);
                return new NearbyScenicViewHolder(view);
            }
        }

        @Override
        public int getItemCount() {
            // Example: a reply with 10 POIs and non-empty text gives 11 rows.
            return poiItems.size() + (TextUtils.isEmpty(nearbySearchEditText.getText()) ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == TYPE_HEADER) {

                KeywordsHeaderViewHolder h = (KeywordsHeaderViewHolder) holder;
                h.itemBaikeSearchKeywordsText.setText(
                        getString(R.string.baike_search_item_search_format,
                                nearbySearchEditText.getText().toString()));

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScenicResults();
                    }
                });

            } else {
                NearbyScenicViewHolder h = (NearbyScenicViewHolder) holder;
                PoiItem poiItem = poiItems.get(position - 1);

                // Stored so that the holder's own click handler can pass the item to selectPoi.
                h.poiItem = poiItem;
                h.itemScenicSearchName.setText(poiItem.getTitle());
                h.itemScenicSearchGenus.setText(poiItem.getSnippet());
                AMapLocation lastLocation = MyLocation.getInstance().getLastLocation();
                // No location fix yet: no distance can be shown
                if (lastLocation == null) {
                    h.itemScenicSearchDistance.setText("");
                    return;
                }
                // Straight-line distance in metres between the POI and the last device fix.
                float distance = AMapUtils.calculateLineDistance(
                        new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()),
                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())
                );
                // Example: 2350 m uses the kilometre format with 2.35, while 640.7 m uses the
                // metre format and shows 640 after the int cast truncates it.
                if (distance >= 1000) {
                    h.itemScenicSearchDistance.setText(
                            getString(R.string.scenic_distance_km_format, distance / 1000));
                } else {
                    h.itemScenicSearchDistance.setText(
                            getString(R.string.scenic_distance_m_format, (int) distance));
                }

            }
        }
    }

    /**
     * Handles its own row click; poiItem stays null until the adapter binds the row.
     */
    class NearbyScenicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PoiItem poiItem;

        @BindView(R.id.item_scenic_search_image)
        ImageView itemScenicSearchImage;
        @BindView(R.id.item_scenic_search_name)
        TextView itemScenicSearchName;
        @BindView(R.id.item_scenic_search_genus)
        TextView itemScenicSearchGenus;
        @BindView(R.id.item_scenic_search_distance)
        TextView itemScenicSearchDistance;
        @BindView(R.id.item_scenic_search_root)
        RelativeLayout itemScenicSearchRoot;

        public NearbyScenicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the POI set by the last bind to this holder.
            selectPoi(poiItem);
        }
    }

    /**
     * Hides both result panes and empties the child fragments. It runs when a non-empty search
     * starts and whenever the edit text gains focus.
     */
    private void clearResults() {
        nearbySearchPlantResultContainer.setVisibility(View.GONE);
        nearbySearchScenicResultContainer.setVisibility(View.GONE);
        plantResultFragment.clear();
        scenicResultFragment.clear();
    }

    /**
     * Filled by the plant service callback and read by the plant adapter; emptied on empty text
     * and by reset.
     */
    private List<Plant> plants = new ArrayList<>();
    /**
     * Filled only by onPoiSearched and read by the scenic adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    @OnTextChanged(R.id.nearby_search_editText)
    void onTextChanged(CharSequence s) {
        // Whitespace-only input trims to empty and takes the empty branch of performSearch. The
        // spinner listener passes the text without trimming.
        final String plantName = s.toString().trim();
        performSearch(plantName);
    }

    /**
     * Empty text hides the clear button, cancels a pending plant call, empties both lists and
     * returns early. Non-empty text hides the result panes and cancels stored calls, so a new
     * search replaces the previous one. The spinner index picks the source.
     */
    private void performSearch(String plantName) {
        if (plantName == null || plantName.length() <= 0) {
            titleSearchClear.setVisibility(View.INVISIBLE);
            if (plantSearchCall != null) {
                CallUtils.cancelAsync(plantSearchCall);
                plantSearchCall = null;
            }
            // Both lists are emptied and both adapters refreshed, so the list stays empty
            // whichever mode the spinner shows now or later.
            plants.clear();
            poiItems.clear();
            plantAdapter.notifyDataSetChanged();
            scenicAdapter.notifyDataSetChanged();
            return;
        }

        titleSearchClear.setVisibility(View.VISIBLE);

        // The lists are not cleared here. The refresh shows the header with the new text at once,
        // while the old rows stay until a callback replaces them.
        plantAdapter.notifyDataSetChanged();
        scenicAdapter.notifyDataSetChanged();

        clearResults();
        if (poiSearchCall != null) {
            CallUtils.cancelAsync(poiSearchCall);
            poiSearchCall = null;
        }
        if (plantSearchCall != null) {
            CallUtils.cancelAsync(plantSearchCall);
            plantSearchCall = null;
        }
        // Index 0 is the places entry, matching the order of the drops array in onViewCreated.
        if (nearbySpinner.getSelectedIndex() == 0) {
            scenicAdapter.notifyDataSetChanged();

            AMapLocation lastLocation = MyLocation.getInstance().getLastLocation();
            double lng, lat;
            lat = lastLocation != null ? lastLocation.getLatitude() : 0;
            lng = lastLocation != null ? lastLocation.getLongitude() : 0;
            // Keyword-only query with empty category and city, asking for page 0 of 10 results.
            PoiSearch.Query query = new PoiSearch.Query(plantName, "", "");
            query.setPageSize(10);
            query.setPageNum(0);
            query.setCityLimit(true);
            // The PoiSearch constructor can throw AMapException; the error is only printed, and
            // poiItems keeps its previous contents.
            try {
                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                poiSearch.setOnPoiSearchListener(this);
                // The reply comes back in onPoiSearched, because this fragment is the registered
                // listener.
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            plantAdapter.notifyDataSetChanged();

            plantSearchCall = Services.wikiService.getSearchPlants(plantName, 0, 10, 0L);
            plantSearchCall.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
                @Override
                public void onResponse(Response<Page<Plant>> response) {
                    // The reply replaces the plant list rather than adding to it. Clearing the
                    // call reference marks that no plant request is pending.
                    Page<Plant> ps = response.getPayload();
                    NearbySearchFragment.this.plants.clear();
                    NearbySearchFragment.this.plants.addAll(ps.getList());
                    plantAdapter.notifyDataSetChanged();
                    plantSearchCall = null;
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // On error the previous plant rows stay on screen.
                    plantSearchCall = null;
                }
            });
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        ArrayList<PoiItem> poiItems1 = poiResult.getPois();

        poiItems.clear();
        poiItems.addAll(poiItems1);

        scenicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errCode) {
    }

    /**
     * Shows the plant pane and has its child fragment run the full search for the current text.
     * Focus then moves to the pane and the keyboard closes, so the edit text has to regain focus,
     * which fires clearResults, before the pane hides again.
     */
    private void showPlantResults() {
        nearbySearchPlantResultContainer.setVisibility(View.VISIBLE);
        if (plantResultFragment != null) {
            plantResultFragment.clear();
            plantResultFragment.search(nearbySearchEditText.getText().toString());
        }
        nearbySearchPlantResultContainer.requestFocus();
        hideKeyboard();
    }

    /**
     * Same steps as showPlantResults, for the place pane and its child fragment.
     */
    private void showScenicResults() {
        nearbySearchScenicResultContainer.setVisibility(View.VISIBLE);
        if (scenicResultFragment != null) {
            scenicResultFragment.clear();
            scenicResultFragment.search(nearbySearchEditText.getText().toString());
        }
        nearbySearchScenicResultContainer.requestFocus();
        hideKeyboard();
    }

    /**
     * Switches the list to plants. The plant pane is shown only while the edit text lacks focus,
     * which matches the rule that focusing the field hides the panes.
     */
    private void showPlantList() {
        if (!nearbySearchEditText.hasFocus()) {
            nearbySearchPlantResultContainer.setVisibility(View.VISIBLE);
        } else {
            nearbySearchPlantResultContainer.setVisibility(View.GONE);
        }
        nearbySearchScenicResultContainer.setVisibility(View.GONE);
        nearbySearchRecyclerView.setAdapter(plantAdapter);
        nearbySearchEditText.setHint(R.string.nearby_search_hint_plant);
    }

    /**
     * Mirror of showPlantList for places: the plant pane is always hidden, and the scenic pane
     * follows the edit text's focus.
     */
    private void showScenicList() {
        nearbySearchPlantResultContainer.setVisibility(View.GONE);
        if (!nearbySearchEditText.hasFocus()) {
            nearbySearchScenicResultContainer.setVisibility(View.VISIBLE);
        } else {
            nearbySearchScenicResultContainer.setVisibility(View.GONE);
        }
        nearbySearchRecyclerView.setAdapter(scenicAdapter);
        nearbySearchEditText.setHint(R.string.nearby_search_hint_scenic);
    }

    private NearbyScenicSearchAdapter scenicAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragments are declared in the inflated layout, so they can be found by id once
        // the view exists.
        plantResultFragment = (NearbySearchPlantResultFragment) getChildFragmentManager().findFragmentById(R.id.nearby_search_plant_result_fragment);
        scenicResultFragment = (NearbySearchScenicResultFragment) getChildFragmentManager().findFragmentById(R.id.nearby_search_scenic_result_fragment);
        nearbySearchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both adapters must exist before showScenicList runs and before any text change, because
        // both paths call into them.
        plantAdapter = new NearbySearchPlantAdapter();
        scenicAdapter = new NearbyScenicSearchAdapter();

        // Places are the starting mode, matching the first spinner entry.
        showScenicList();

        // This order gives the spinner index its meaning: 0 is places and 1 is plants.
        String[] drops = new String[]{getString(R.string.nearby_search_scenic), getString(R.string.nearby_search_plant)};

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            nearbySpinner.getPopupWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_search_menu));
        }
        nearbySpinner.getPopupWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_search_menu));
        nearbySpinner.setAdapter(new SearchAdapter(getActivity(), Arrays.asList(drops)));
        // Changing mode switches the list and pane first, then reruns the search for the current
        // text against the new source.
        nearbySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    showScenicList();
                } else {
                    showPlantList();
                }

                performSearch(nearbySearchEditText.getText().toString());
            }
        });

        nearbySearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters: the panes are hidden and emptied so the live list
                // beneath them shows while the user edits.
                if (hasFocus) {
                    clearResults();
                }
            }
        });

        nearbySearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener sees both key-down and key-up, and
                // returning true consumes each event, so Enter does not reach the edit text.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The spinner index picks which pane opens, the same rule performSearch uses.
                    if (nearbySpinner.getSelectedIndex() == 0) {
                        // 附近景点
                        showScenicResults();
                    } else {
                        // 百科植物
                        showPlantResults();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.nearby_search_cancel)
    public void onBackPressed() {
        // The cast throws ClassCastException unless the parent fragment is a NearbyFragment.
        NearbyFragment fragment = (NearbyFragment) getParentFragment();
        fragment.hideSearchFragment();
    }

    /**
     * Stores the value selectPlant later uses to pick the parent callback. It works on the views
     * only while the fragment is attached to an activity.
     */
    public void showSearch(int target) {
        this.searchTarget = target;
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard, so it opens when hidden and closes when already shown.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // If focus was elsewhere, this fires the focus listener, which clears the result
            // panes.
            nearbySearchEditText.requestFocus();
        }
    }

    public void hideKeyboard() {
        SystemTools.hideKeyboard(getActivity());
    }

    /**
     * A searchTarget of 0 sends the plant to the parent's selectPlant, and any other value sends
     * it to onPlantChosen; either way the search is then hidden.
     */
    public void selectPlant(Plant plant) {
        NearbyFragment f = (NearbyFragment) getParentFragment();
        if (searchTarget == 0) {
            f.selectPlant(plant);
        } else {
            f.onPlantChosen(plant);
        }
        f.hideSearchFragment();
    }

    /**
     * Asks the parent to move to the chosen POI and then closes the search.
     */
    public void selectPoi(PoiItem poiItem){
        NearbyFragment f = (NearbyFragment) getParentFragment();
        f.moveToPoi(poiItem);
        f.hideSearchFragment();
    }

    /**
     * Spinner entries drawn with the item_spinner layout; a given view is reused, and one is
     * inflated only when none is passed in.
     */
    private class SearchAdapter extends MaterialSpinnerAdapter<String> {

        public SearchAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spinner, parent, false);
            }
            TextView textView = (TextView) view;
            if (view == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (parent.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        textView.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                }
            }
            // The text comes from the list handed to the constructor, in the same order as the
            // drops array.
            textView.setText(getItemText(position));
            return view;
        }
    }

    /**
     * Returns the screen to its empty state. Emptying the text goes through onTextChanged, and the
     * later steps clear the child fragments, close the keyboard, empty both lists and cancel any
     * stored calls.
     */
    public void reset() {
        nearbySearchEditText.setText("");
        if (plantResultFragment != null) {
            plantResultFragment.clear();
        }
        if (scenicResultFragment != null) {
            scenicResultFragment.clear();
        }
        hideKeyboard();
        poiItems.clear();
        scenicAdapter.notifyDataSetChanged();
        plants.clear();
        plantAdapter.notifyDataSetChanged();

        // Cancelling here as well leaves no call pending, whatever path the text change took.
        if (poiSearchCall != null) {
            CallUtils.cancelAsync(poiSearchCall);
            poiSearchCall = null;
        }
        if (plantSearchCall != null) {
            CallUtils.cancelAsync(plantSearchCall);
            plantSearchCall = null;
        }
    }
}
