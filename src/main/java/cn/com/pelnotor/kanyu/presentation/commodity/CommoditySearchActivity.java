/*
 * Runs a commodity search screen where each change to the edit text sends a suggestion request
 * whose keywords fill a RecyclerView, and a confirmed keyword is handed to an embedded
 * CommodityFragment that shows the results. Typing, the clear button and a tapped suggestion all
 * reach searchKeyword through the TextWatcher, which cancels the earlier request before starting a
 * new one. The suggestion list and the result container take turns: focusing the edit text hides
 * and clears the results, while the search key, the header row or a suggestion row shows them.
 * returnResult hands a chosen name back to the calling activity as a result.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.utils.CallUtils;

import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zenvavik.bean.OrgSearch;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class CommoditySearchActivity extends BaseFragmentActivity {

    private static final String logTag = "OrgSearchActivity";
    private static final int pageSize = 10;

    private static final String isForResultExtra = "intentIsForResult";

    @BindView(R.id.org_search_clear)
    ImageView orgSearchClear;
    @BindView(R.id.org_search_editText)
    EditText orgSearchEditText;
    @BindView(R.id.org_keyword_suggests_result)
    RecyclerView orgKeywordSuggestsResult;
    private CommodityFragment commodityFragment;
    @BindView(R.id.org_search_result_container)
    FrameLayout orgSearchResultContainer;
    @BindView(R.id.org_search_result_empty_layout)
    LinearLayout orgSearchResultEmptyLayout;


    /**
     * The latest suggestion request, kept so the next searchKeyword call can cancel it.
     */
    private AutoLoginCall<Response<Page<OrgSearch>>> searchCall;
    private KeywordsAdapter keywordsAdapter;
    private boolean isForResult = false;

    /**
     * Public keys under which returnResult stores the chosen name and upload type, so the caller
     * can read them from the result Intent.
     */
    public static final String plantNameExtra = "intentPlantName";
    public static final String plantNameUploadTypeExtra = "intentPlantNameUploadType";


    /**
     * Backing list of KeywordsAdapter; searchKeyword refills it on each response and empties it
     * when the text becomes empty.
     */
    private List<OrgSearch> searchResults = new ArrayList<>();
    private AtomicBoolean keywordClicked = new AtomicBoolean();


    /**
     * Clearing with setText(null) already runs searchKeyword through the TextWatcher with empty
     * text; the explicit clear and notify repeat that, and hiding the container and clearing the
     * fragment return the screen to the suggestion state.
     */
    @OnClick({R.id.org_search_cancel, R.id.org_search_clear})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.org_search_cancel:
                onBackPressed();
                break;
            case R.id.org_search_clear:
                orgSearchEditText.setText(null);
                searchResults.clear();
                keywordsAdapter.notifyDataSetChanged();

                orgSearchResultContainer.setVisibility(View.GONE);
                if(commodityFragment != null) commodityFragment.clear();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.org_search_feedback)
    public void onViewClicked() {

    }

    /**
     * Sets RESULT_OK with both values and finishes at once, so the activity closes right after
     * this call.
     */
    public void returnResult(String plantName,String plantNameUploadType){
        Intent data = new Intent();
        data.putExtra(plantNameExtra,plantName);
        data.putExtra(plantNameUploadTypeExtra,plantNameUploadType);
        setResult(RESULT_OK,data);
        finish();
    }

    public void showEmptyLayout(){
        orgSearchResultEmptyLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyLayout(){
        orgSearchResultEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * 执行搜索信息
     *
     * @param keyword keyword
     */
    private void searchKeyword(CharSequence keyword) {
        // Cancelling comes first, so each keystroke leaves only the newest request in flight.
        if(searchCall != null) {
            CallUtils.cancelAsync(searchCall);;
        }

        // Non-empty text shows the clear button and notifies at once so the header row, which
        // echoes the input, updates before any response; empty text instead empties the list and
        // hides the button, and getItemCount then drops the header too, leaving zero rows.
        if(keyword != null && keyword.length() > 0) {
            orgSearchClear.setVisibility(View.VISIBLE);
            keywordsAdapter.notifyDataSetChanged();
            searchCall = Services.enterpriseService.searchProductHot(keyword.toString(), 0, 10, 0L);
            searchCall.enqueue(new ListenerCallback<Response<Page<OrgSearch>>>() {
                @Override
                public void onResponse(Response<Page<OrgSearch>> response) {
                    if(TextUtils.equals(keyword, orgSearchEditText.getText())) {
                        searchResults.clear();
                        // Entries already in searchResults by equals are skipped, so a payload of
                        // [A, B, A] yields rows A and B.
                        List<OrgSearch> features = response.getPayload().getList();
                        for(int i = 0; i < features.size(); i++) {
                            if(searchResults.contains(features.get(i))) continue;
                            searchResults.add(features.get(i));
                        }

                        keywordsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onErrorResponse(InvocationError invocationError) {
                    // Only a log line is written on failure; the suggestions already shown stay in
                    // place.
                    LogUtil.error(logTag, "search" + invocationError.getMessage());
                }
            });
        }else{
            searchResults.clear();
            orgSearchClear.setVisibility(View.GONE);
            keywordsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_search);
        // Binding must follow setContentView so the annotated views exist before the listeners
        // below use them.
        ButterKnife.bind(this);
        isForResult = getIntent().getBooleanExtra(isForResultExtra,false);

        orgSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, including setText calls made in code, so each one starts
                // a suggestion search.
                searchKeyword(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        orgSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches back to suggestions by hiding the result container and
                // clearing the fragment found in onCreate.
                if (hasFocus){
                    orgSearchResultContainer.setVisibility(View.GONE);
                    commodityFragment.clear();
                }
            }
        });

        orgSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Results are shown only for the search action with non-empty text; returning true
                // consumes every editor action, including those ignored here.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(orgSearchEditText.getText().toString())) {
                        orgSearchResultContainer.setVisibility(View.VISIBLE);
                        if (commodityFragment != null) commodityFragment.setSearchKeyword(orgSearchEditText.getText().toString());

                        orgSearchResultContainer.requestFocus();
                        hideKeyboard();
                    }
                }

                return true;
            }
        });

        // The adapter must exist before the text is set below, because setText runs the
        // TextWatcher and searchKeyword notifies keywordsAdapter.
        orgKeywordSuggestsResult.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        keywordsAdapter = new KeywordsAdapter();
        orgKeywordSuggestsResult.setAdapter(keywordsAdapter);

        // The fragment is declared in the layout, so it can be looked up right after
        // setContentView and switched to search mode.
        commodityFragment = (CommodityFragment) getSupportFragmentManager().findFragmentById(R.id.org_search_result_fragment);
        commodityFragment.setType(CommodityFragment.COMMODITY_TYPE.SEARCH);

        // The literal key "plantName" is read here, not plantNameExtra; setText runs even when it
        // is missing, and setText("") still triggers the watcher, which empties the list and hides
        // the clear button.
        String defaultPlantName = getIntent().getStringExtra("plantName");

        if(!TextUtils.isEmpty(defaultPlantName)) {
            orgSearchEditText.setText(defaultPlantName);
        } else {
            orgSearchEditText.setText("");
        }
    }

    public void hideKeyboard() {
        SystemTools.hideSoftKeyboard(this);
    }

    class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_baike_search_keywords_text)
        TextView itemBaikeSearchKeywordsText;

        public KeywordsHeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Echoes the full input in a formatted string; tapping it searches for that input like the
         * search key but without an empty check, since getItemCount shows the header only for
         * non-empty text.
         */
        public void bindHeader() {
            itemBaikeSearchKeywordsText.setText(getString(R.string.baike_search_item_search_format, orgSearchEditText.getText().toString()));
            itemBaikeSearchKeywordsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    orgSearchResultContainer.setVisibility(View.VISIBLE);
                    if (commodityFragment != null) commodityFragment.setSearchKeyword(orgSearchEditText.getText().toString());

                    orgSearchResultContainer.requestFocus();
                    hideKeyboard();
                }
            });
        }
    }

    class KeywordsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recommend_search)
        TextView tvRecommendSearch;

        public KeywordsItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Writing the keyword into the edit text starts a new suggestion search through the
         * TextWatcher before the same keyword goes to the fragment and the results are shown.
         */
        public void bindKeyword(final String keyword) {

            tvRecommendSearch.setText(keyword);

            tvRecommendSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    keywordClicked.set(true);
                    orgSearchEditText.setText(keyword);

                    orgSearchResultContainer.setVisibility(View.VISIBLE);
                    if (commodityFragment != null) commodityFragment.setSearchKeyword(keyword);

                    // Focus moves to the container before the keyboard hides; when the edit text
                    // regains focus later, its listener hides the results again.
                    orgSearchResultContainer.requestFocus();
                    hideKeyboard();
                }

            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the edit text did not already hold focus, this focus change fires its listener and
        // hides any shown results.
        orgSearchEditText.requestFocus();
    }

    /**
     * Row 0 is the header echoing the input, and each later row shows one entry of searchResults.
     */
    class KeywordsAdapter extends RecyclerView.Adapter {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if(viewType == TYPE_HEADER) {
                return new KeywordsHeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_baike_search_keywords, viewGroup, false));
            }else {
                return new KeywordsItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recommend_search, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // getItemViewType gives the header type only for position 0, so item rows read
            // searchResults at position - 1.
            if(getItemViewType(position) == TYPE_HEADER) {
                ((KeywordsHeaderViewHolder) viewHolder).bindHeader();
            } else {
                // bind keywords, whose position retracts one, compared with recyclerview position
                OrgSearch search = searchResults.get(position - 1);
                ((KeywordsItemViewHolder) viewHolder).bindKeyword(search.getKeyword());
            }
        }

        @Override
        public int getItemCount() {
            // With text "rose" and 3 results there are 4 rows, the header at 0 and the results at
            // 1 to 3; with empty text and an empty list there are none.
            return searchResults.size() + (TextUtils.isEmpty(orgSearchEditText.getText()) ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }

    }

}
