/*
 * Searches plants as the user types and offers a full search of the typed text. Each text change
 * cancels the previous suggestion request, asks for up to PAGE_SIZE matches and fills
 * searchResults, and KeywordsAdapter shows them under a header row. Tapping the header or pressing
 * the search key hands the text to BaikeSearchListFragment and reveals its container. When started
 * for a result, both suggestion rows and list picks end in finishWithPlant instead of opening a
 * detail page. onCreate must set the adapter before it puts the starting keywords into the box,
 * because setting the text runs the watcher.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityBaikeSearchBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeSearchKeywordsBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.feedback.FeedbackActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter;
import cn.com.pelnotor.kanyu.utils.CallUtils;

import com.bumptech.glide.Glide;

import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Plant wiki search. Live suggestions appear under the search box and a full search runs in the
 * BaikeSearchListFragment below it. Started for a result, a picked plant's name is returned under
 * EXTRA_PLANT_NAME instead of opening its detail page.
 */
public class BaikeSearchActivity extends BaseFragmentActivity {
    private static final String TAG = "BaikeSearchActivity";
    private static final String EXTRA_IS_FOR_RESULT = "intentIsForResult";
    private static final String EXTRA_SEARCH_TYPE = "intentSearchType";
    /** Keywords to start with, as SearchPoiActivity.startBaikeSearch passes them. */
    private static final String EXTRA_KEYWORDS = "plantName";
    /**
     * Public so that the caller can read the result extras by the same keys.
     */
    public static final String EXTRA_PLANT_NAME = "intentPlantName";
    public static final String EXTRA_PLANT_NAME_UPLOAD_TYPE = "intentPlantNameUploadType";
    /** With this type the list offers to build a plant that is not found. */
    public static final int TYPE_BUILD_PLANT = 1;
    private static final int PAGE_SIZE = 10;

    private ActivityBaikeSearchBinding binding;
    private KeywordsAdapter keywordsAdapter;
    private BaikeSearchListFragment listFragment;
    /**
     * Read once from the Intent in onCreate and checked on every plant tap.
     */
    private boolean forResult;
    /**
     * Suggestion rows for the text currently in the search box, with duplicates dropped.
     */
    private List<Plant> searchResults = new ArrayList<>();
    /**
     * Only the latest suggestion request, kept so the next text change can cancel it.
     */
    private AutoLoginCall<Response<Page<Plant>>> searchCall;

    /**
     * The picked plant comes back in onActivityResult under EXTRA_PLANT_NAME, with its upload type
     * ("0" for an existing entry, "1" for a plant the user builds) under
     * EXTRA_PLANT_NAME_UPLOAD_TYPE.
     */
    public static void startForResultWithType(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, BaikeSearchActivity.class);
        intent.putExtra(EXTRA_IS_FOR_RESULT, true);
        intent.putExtra(EXTRA_SEARCH_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called on every text change. The previous request is cancelled first so only the latest
     * keyword's request is in flight.
     */
    private void searchPlants(final CharSequence keyword) {
        // Null until the first non-empty keyword has been searched.
        if (searchCall != null) {
            CallUtils.cancelAsync(searchCall);
        }
        // An empty box clears the rows and hides the clear button, and no request is made; since
        // getItemCount drops the header when the box is empty, the list becomes empty.
        if (keyword == null || keyword.length() <= 0) {
            searchResults.clear();
            binding.clear.setVisibility(View.GONE);
            keywordsAdapter.notifyDataSetChanged();
            return;
        }
        binding.clear.setVisibility(View.VISIBLE);
        // Refreshed before the request returns, so the header row with the new text appears at
        // once while the old rows remain.
        keywordsAdapter.notifyDataSetChanged();
        // Always asks for the first page, so at most PAGE_SIZE suggestions show.
        searchCall = Services.wikiService.getSearchPlants(keyword.toString(), 0, PAGE_SIZE, 0);
        searchCall.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                // Results for a keyword that is no longer in the box are dropped.
                if (TextUtils.equals(keyword, binding.editText.getText())) {
                    searchResults.clear();
                    List<Plant> list = response.getPayload().getList();
                    // Duplicates are dropped using Plant.equals through contains, so the list can
                    // end up shorter than the page; for example, 10 rows with 2 repeats give 8
                    // suggestions.
                    for (int i = 0; i < list.size(); i++) {
                        if (!searchResults.contains(list.get(i))) {
                            searchResults.add(list.get(i));
                        }
                    }
                    keywordsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors are only logged; the rows from the last successful search stay on screen.
                LogUtil.log(TAG, "search" + error.getMessage());
            }
        });
    }

    /**
     * Shows the result list and restarts it with the whole typed text.
     */
    private void searchAll(String keyword) {
        binding.resultContainer.setVisibility(View.VISIBLE);
        // The old rows are cleared before the new keyword is set, so earlier results do not remain
        // under the new search.
        listFragment.clear();
        listFragment.setKeyword(keyword);
        // Focus moves off the search box before the keyboard is hidden.
        binding.resultContainer.requestFocus();
        SystemTools.hideSoftInput(this);
    }

    private void onPlantClicked(Plant plant) {
        SystemTools.hideSoftInput(this);
        if (forResult) {
            // Suggestion picks are always existing entries, so the upload type is "0".
            finishWithPlant(plant.getName(), "0");
        } else {
            BaikeDetailActivity.start(this, plant.getName());
        }
    }

    /**
     * Public so that code outside this activity can show or hide the empty-result layout.
     */
    public void showEmptyResult() {
        binding.resultEmptyLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyResult() {
        binding.resultEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * The upload type is a String ("0" or "1"), not an int, so the caller must read it as a
     * String.
     */
    public void finishWithPlant(String name, String type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PLANT_NAME, name);
        intent.putExtra(EXTRA_PLANT_NAME_UPLOAD_TYPE, type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Row 0 is a header offering a full search for the typed text; plant rows follow it.
     */
    private class KeywordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_PLANT = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new KeywordsHeaderViewHolder(ItemBaikeSearchKeywordsBinding.inflate(inflater, parent, false));
            }
            return new PlantAdapter.PlantViewHolder(inflater.inflate(R.layout.item_baike_search, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                ((KeywordsHeaderViewHolder) holder).bindData();
            } else {
                // Row 0 is the header, so plant rows are shifted by one; for example, with 3
                // results, positions 1 to 3 map to searchResults 0 to 2.
                final Plant plant = searchResults.get(position - 1);
                PlantAdapter.PlantViewHolder plantViewHolder = (PlantAdapter.PlantViewHolder) holder;
                plantViewHolder.bindPlant(plant);
                Glide.with(BaikeSearchActivity.this).load(plant.getPictureUrl())
                        .into(plantViewHolder.imageView);
                // A new listener is set on every bind, so a recycled row always opens the plant it
                // currently shows.
                plantViewHolder.itemView.setOnClickListener(v -> onPlantClicked(plant));
                // The tag holds the plant id, and it is reset on each bind.
                holder.itemView.setTag(plant.getId());
            }
        }

        @Override
        public int getItemCount() {
            // The header is counted only while the box has text.
            return searchResults.size() + (!TextUtils.isEmpty(binding.editText.getText()) ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; when the box is empty the count is 0, so position 0
            // is never bound as a header without text.
            return position == 0 ? TYPE_HEADER : TYPE_PLANT;
        }
    }

    private class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemBaikeSearchKeywordsBinding headerBinding;

        KeywordsHeaderViewHolder(ItemBaikeSearchKeywordsBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }

        void bindData() {
            // The text is read again on each bind, so after notifyDataSetChanged the header always
            // shows the current text.
            headerBinding.text.setText(getString(R.string.baike_search_item_search_format,
                    binding.editText.getText().toString()));
            // The box is read when the header is tapped, not when it was bound.
            headerBinding.text.setOnClickListener(v -> searchAll(binding.editText.getText().toString()));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaikeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        forResult = getIntent().getBooleanExtra(EXTRA_IS_FOR_RESULT, false);

        listFragment = new BaikeSearchListFragment();
        if (forResult) {
            // Picking a row of the result list returns it like a suggestion row.
            listFragment.setSelectMode(true);
            // The build-plant option is hidden unless the search type equals TYPE_BUILD_PLANT; a
            // missing extra gives 0, which hides it.
            listFragment.setBuildPlantHidden(getIntent().getIntExtra(EXTRA_SEARCH_TYPE, 0) != TYPE_BUILD_PLANT);
            // Classification picks return their name with upload type "0", like a suggestion row.
            listFragment.setClassificationListener((level, name) -> finishWithPlant(name, "0"));
        }
        // commit runs the transaction asynchronously, so the fragment is attached after onCreate
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.baike_search_result_container, listFragment)
                .commit();
        // Both stay hidden until searchAll shows the result container.
        binding.resultContainer.setVisibility(View.GONE);
        binding.resultEmptyLayout.setVisibility(View.GONE);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchPlants(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key runs a full search only when the box has text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && !TextUtils.isEmpty(binding.editText.getText().toString())) {
                    searchAll(binding.editText.getText().toString());
                }
                // Returning true consumes every editor action, including one from an empty box.
                return true;
            }
        });
        binding.keywordSuggests.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        keywordsAdapter = new KeywordsAdapter();
        binding.keywordSuggests.setAdapter(keywordsAdapter);

        binding.cancel.setOnClickListener(v -> onBackPressed());
        binding.clear.setOnClickListener(v -> {
            // Setting the text fires the watcher, which clears the suggestions.
            binding.editText.setText(null);
            binding.resultContainer.setVisibility(View.GONE);
            listFragment.clear();
        });
        binding.feedback.setOnClickListener(v -> FeedbackActivity.start(this));

        // Must come after the adapter is set: it fires the text watcher.
        String keywords = getIntent().getStringExtra(EXTRA_KEYWORDS);
        binding.editText.setText(keywords == null ? "" : keywords);
        // Puts the cursor after any starting keywords.
        binding.editText.setSelection(binding.editText.getText().length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes back to the box each time the screen resumes, for example after returning
        // from a detail page.
        binding.editText.requestFocus();
    }
}
