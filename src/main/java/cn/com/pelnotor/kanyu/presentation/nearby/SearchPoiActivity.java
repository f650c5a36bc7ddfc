/*
 * Lets the user type a place name, shows live place suggestions from AMap's POI search under the
 * box, and returns the chosen place to the caller. Each text change runs searchPoi, which refills
 * poiItems for KeywordsAdapter to show. The adapter's header row, or the keyboard's search action,
 * hands the full text to the embedded SearchPoiFragment for a paged search. Picking a suggestion
 * here, or a fragment result through onPoiSelected, ends in finishWithResult, which returns
 * RESULT_OK with name, latitude and longitude under the EXTRA_ keys.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeSearchActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import common.tool.SystemTools;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends BaseFragmentActivity {


    private static final String TAG = SearchPoiActivity.class.getName();
    /**
     * Query of the latest suggestion search; replies carrying a different query are dropped, and
     * it stays null while the box is empty.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Suggestion rows below the header, replaced by searchPoi's listener and read by position in
     * KeywordsAdapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private KeywordsAdapter keywordsAdapter;
    /**
     * Keys the caller reads after finishWithResult; latitude and longitude are stored as doubles.
     */
    public  static  final  String EXTRA_ADDRESS_NAME="intentAddressName";
    public  static  final  String EXTRA_LAT="intentLat";
    public  static  final  String EXTRA_LNG="intentLng";

    @BindView(R.id.baike_search_editText)
    EditText baikeSearchEditText;
    @BindView(R.id.baike_search_clear)
    ImageView baikeSearchClear;
    @BindView(R.id.baike_keyword_suggests_result)
    RecyclerView baikeKeywordSuggestsResult;

    @BindView(R.id.baike_search_result_container)
    FrameLayout baikeSearchResultContainer;
    /**
     * Paged result list, looked up by its layout id once the content view is set; the activity
     * drives it only through clear and search.
     */
    private SearchPoiFragment searchFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        ButterKnife.bind(this);
        // Every change, including the setText calls made later in onCreate and on clear, reruns
        // the suggestion search.
        baikeSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchPoi(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        baikeSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Coming back to the box hides the full results so the suggestion list is visible
                // again.
                if (hasFocus) {
                    baikeSearchResultContainer.setVisibility(View.GONE);
                    searchFragment.clear();
                }
            }
        });
        baikeSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text starts a full search, yet true is
                // returned for every action, so the editor consumes them all.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(baikeSearchEditText.getText().toString())) {
                        baikeSearchResultContainer.setVisibility(View.VISIBLE);
                        if (searchFragment != null) {
                            searchFragment.clear();
                            searchFragment.search(baikeSearchEditText.getText().toString());
                        }
                        // Taking focus off the box means a later tap on it is a real focus change,
                        // which fires the focus listener and hides these results again.
                        baikeSearchResultContainer.requestFocus();
                        hideKeyboard();
                    }
                }
                return true;
            }
        });
        baikeKeywordSuggestsResult.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        keywordsAdapter = new KeywordsAdapter();
        baikeKeywordSuggestsResult.setAdapter(keywordsAdapter);
        searchFragment = (SearchPoiFragment) getSupportFragmentManager().findFragmentById(R.id.baike_search_result_fragment);
        // A plantName extra is put into the box, which runs searchPoi through the watcher; the
        // next line empties the box again, which clears the suggestions through the same watcher.
        String plantName = getIntent().getStringExtra("plantName");
        if (!TextUtils.isEmpty(plantName)) {
            baikeSearchEditText.setText(plantName);
        }
        baikeSearchEditText.setText("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When focus was on another view, this fires the focus listener, which hides and clears
        // the full results.
        baikeSearchEditText.requestFocus();
    }



    /**
     * Clear empties the box, the suggestions and the full results; cancel leaves through
     * onBackPressed without setting any result here.
     */
    @OnClick({R.id.baike_search_clear, R.id.baike_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baike_search_clear:
                // setText(null) already runs the watcher with empty text, which clears poiItems
                // and hides the clear icon; the next steps also reset the list and results
                // directly.
                baikeSearchEditText.setText(null);
                poiItems.clear();
                keywordsAdapter.notifyDataSetChanged();
                baikeSearchResultContainer.setVisibility(View.GONE);
                if (searchFragment != null) {
                    searchFragment.clear();
                }
                break;
            case R.id.baike_search_cancel:
                onBackPressed();
                break;
        }
    }


    /**
     * Starts one asynchronous AMap POI search for the current text and shows up to 10 matches from
     * page 0 as suggestions. Empty input clears the list and hides the clear icon instead of
     * searching.
     */
    private void searchPoi(CharSequence s) {
        // Nulling first makes a reply still in flight for earlier text return early when the new
        // text is empty and no query replaces it.
        poiQuery = null;
        if (s != null && s.length() > 0) {
            baikeSearchClear.setVisibility(View.VISIBLE);
            keywordsAdapter.notifyDataSetChanged();
            String target = s.toString().trim();
            String city = "";
            String keyword = target;
            // input of the form "city keyword" limits the search to that city
            String[] keywords = target.split(" ");
            // For "Hangzhou lake" the split gives two parts, so city is "Hangzhou" and keyword
            // "lake"; "West Lake park" gives three parts and is searched whole with an empty city.
            if (keywords.length == 2) {
                city = keywords[0];
                keyword = keywords[1];
            }
            poiQuery = new PoiSearch.Query(keyword, "", city);
            poiQuery.setPageSize(10);
            poiQuery.setPageNum(0);
            poiQuery.setCityLimit(true);
            PoiSearch poiSearch = null;
            try {
                poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int errCode) {
                        // The box was emptied after this search was sent, so the reply is ignored.
                        if (poiQuery == null) {
                            return;
                        }
                        // Any errCode other than 1000 leaves the current suggestions unchanged.
                        if (errCode == 1000) {
                            if (poiResult != null && poiResult.getQuery() != null) {
                                // Each keystroke builds a new query, and only the reply whose
                                // query equals the current one replaces the list, so a slow reply
                                // for older text cannot overwrite newer suggestions.
                                if (poiResult.getQuery().equals(poiQuery)) {
                                    List<PoiItem> poiItemsTemp = poiResult.getPois();
                                    poiResult.getSearchSuggestionCitys();
                                    poiResult.getSearchSuggestionKeywords();
                                    if (poiItemsTemp != null && poiItemsTemp.size() > 0) {
                                        poiItems.clear();
                                        for (PoiItem poiItem : poiItemsTemp) {
                                            poiItems.add(poiItem);
                                        }
                                    } else {
                                        poiItems.clear();
                                    }
                                    keywordsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int errCode) {

                    }
                });
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            poiItems.clear();
            baikeSearchClear.setVisibility(View.GONE);
            keywordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the picker for a result; the caller gets RESULT_OK and the EXTRA_ values in
     * onActivityResult under this requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = ActivityUtils.createActivityIntent(activity, SearchPoiActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens BaikeSearchActivity with the keywords in a plantName extra, the same extra name that
     * onCreate in this class reads.
     */
    public static void startBaikeSearch(Context context, String keywords) {
        Intent intent = ActivityUtils.createActivityIntent(context, BaikeSearchActivity.class);
        intent.putExtra("plantName", keywords);
        context.startActivity(intent);
    }


    public void hideKeyboard() {
        SystemTools.hideKeyboard(this);
    }

    /**
     * Shows a header row that offers a full search for the typed text, then one row per poiItems
     * entry; item rows reuse PlantAdapter's view holder and layout.
     */
    class KeywordsAdapter extends RecyclerView.Adapter {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_baike_search_keywords, parent, false);
                return new KeywordsHeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_baike_search_image_library, parent, false);
                return new PlantAdapter.PlantViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                KeywordsHeaderViewHolder keywordsHeaderViewHolder = (KeywordsHeaderViewHolder) holder;
                keywordsHeaderViewHolder.bindKeyword();
            } else {
                // Position 0 is the header, so item rows are shifted by one: position 1 shows
                // poiItems.get(0).
                final PoiItem poiItem = poiItems.get(position - 1);
                PlantAdapter.PlantViewHolder itemHolder = (PlantAdapter.PlantViewHolder) holder;
                itemHolder.bindPlant(poiItem);
                itemHolder.imageView.setVisibility(View.VISIBLE);
                itemHolder.imageView.setImageResource(R.drawable.icon_baike_locl_large);
                // Tapping a suggestion returns only its title, with 0.0 for both coordinates when
                // the item has no point.
                itemHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemTools.hideKeyboard(SearchPoiActivity.this);
                        LatLonPoint poiLatLng = poiItem.getLatLonPoint();
                        double lng=0d, lat=0d;
                        if (poiLatLng != null) {
                            lat = poiLatLng.getLatitude();
                            lng = poiLatLng.getLongitude();
                        }
                        finishWithResult(poiItem.getTitle(),lat,lng);
                    }
                });
                itemHolder.nameView.setText(poiItem.getTitle());
                itemHolder.genusView.setText(poiItem.getSnippet());
                itemHolder.itemView.setTag(poiItem.getPoiId());
            }
        }

        @Override
        public int getItemCount() {
            // The header counts only while the box has text: three suggestions under "park" give 4
            // rows, and with an empty box the count is just poiItems.size().
            return poiItems.size() + (TextUtils.isEmpty(baikeSearchEditText.getText()) ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }


    }

    /**
     * Header row whose label reads the box when it is bound, while its click reads the box again
     * at the moment of the tap.
     */
    class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_baike_search_keywords_text)
        TextView itemBaikeSearchKeywordsText;

        public KeywordsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindKeyword() {
            itemBaikeSearchKeywordsText.setText(getString(R.string.baike_search_item_search_format,
                    baikeSearchEditText.getText().toString()));
            itemBaikeSearchKeywordsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as the keyboard search action: show the container, restart the
                    // fragment search from scratch and move focus off the box.
                    baikeSearchResultContainer.setVisibility(View.VISIBLE);
                    if (searchFragment != null) {
                        searchFragment.clear();
                        searchFragment.search(baikeSearchEditText.getText().toString());
                    }
                    baikeSearchResultContainer.requestFocus();
                    hideKeyboard();
                }
            });
        }
    }

    /**
     * Shared exit for suggestion rows and fragment results: stores the name and coordinates as
     * RESULT_OK and closes the activity.
     */
    public void finishWithResult(String name,double lat,double lng){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS_NAME, name);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lng);
        setResult(RESULT_OK, intent);
        this.finish();
    }
}
