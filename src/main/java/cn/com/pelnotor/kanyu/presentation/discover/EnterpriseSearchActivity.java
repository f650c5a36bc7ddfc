/*
 * Runs a company search screen in two stages. Each change to the edit box cancels the pending
 * request and asks the enterprise service for suggestions, which a RecyclerView lists under a
 * header row echoing the typed text. The keyboard search action, a tap on the header or a tap on a
 * suggestion passes the keyword to the embedded EnterpriseListFragment, shows its container and
 * hides the keyboard; focusing the edit box again hides and clears that list. searchResults is
 * shared by the network callback and the adapter, and suppressSearch lets a suggestion tap fill
 * the box without starting another suggestion search.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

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

import androidx.annotation.NonNull;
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

public class EnterpriseSearchActivity extends BaseFragmentActivity {
    private static final String LOG_TAG = "OrgSearchActivity";
    /**
     * Keys of the extras that finishWithResult writes into the result Intent.
     */
    public static final String INTENT_PLANT_NAME = "intentPlantName";
    public static final String INTENT_PLANT_NAME_UPLOAD_TYPE =
            "intentPlantNameUploadType";
    /**
     * Boolean launch extra read in onCreate and passed to the result fragment's setCloseOnClear.
     */
    private static final String INTENT_IS_FOR_RESULT = "intentIsForResult";

    /**
     * Number of suggestions requested per search.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.org_search_editText)
    EditText orgSearchEditText;
    @BindView(R.id.org_search_clear)
    ImageView orgSearchClear;
    @BindView(R.id.org_keyword_suggests_result)
    RecyclerView orgKeywordSuggestsResult;
    @BindView(R.id.org_search_result_container)
    FrameLayout orgSearchResultContainer;
    @BindView(R.id.org_search_result_empty_layout)
    LinearLayout orgSearchResultEmptyLayout;
    private boolean isForResult = false;
    /**
     * Most recent suggestion request, kept so the next text change can cancel it before issuing
     * another.
     */
    private AutoLoginCall<Response<Page<OrgSearch>>>  searchCall;
    /**
     * Backs KeywordsAdapter: adapter position i + 1 shows element i, because row 0 is the header.
     * onResponse adds no element equal to one already present.
     */
    private List<OrgSearch> searchResults = new ArrayList<>();

    private EnterpriseListFragment resultFragment;
    private KeywordsAdapter keywordsAdapter;
    /**
     * Set only by a suggestion tap and reset to false after every onTextChanged, so a leftover
     * true cannot block later typing.
     */
    private AtomicBoolean suppressSearch = new AtomicBoolean();

    /**
     * Cancels any earlier request first, so only the newest keyword has a live request. A
     * non-empty keyword shows the clear button and starts a request; a null or empty one empties
     * the suggestions and hides the button.
     */
    private void performSearch(final CharSequence keyword) {
        if (searchCall != null) {
            CallUtils.cancelAsync(searchCall);
        }
        if (keyword != null && keyword.length() > 0) {
            orgSearchClear.setVisibility(View.VISIBLE);
            // Refreshes at once so the header row, whose count and label depend on the box text,
            // updates before results arrive.
            keywordsAdapter.notifyDataSetChanged();
            searchCall = Services.enterpriseService.searchOrgHot(keyword.toString(),0,PAGE_SIZE,0);
            searchCall.enqueue(new ListenerCallback<Response<Page<OrgSearch>>>() {
                @Override
                public void onResponse(Response<Page<OrgSearch>> response) {
                    // Ignores a reply whose keyword no longer matches the box. If the user types
                    // "ab" and then "abc", a late reply for "ab" is dropped.
                    if (TextUtils.equals(keyword, orgSearchEditText.getText())) {
                        searchResults.clear();
                        List<OrgSearch> results = response.getPayload().getList();
                        // Copies the results in order, skipping any equal to one already added;
                        // the results [A, B, A] become [A, B].
                        for (int i = 0;i<results.size();i++){
                            if (!searchResults.contains(results.get(i))){
                                searchResults.add(results.get(i));
                            }
                        }
                        keywordsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    // Failures are only logged, and the previous suggestions stay on screen.
                    LogUtil.error(LOG_TAG, "search" + error.getMessage());
                }
            });
        } else {
            // Empty input removes every suggestion, and getItemCount then also drops the header
            // row.
            searchResults.clear();
            orgSearchClear.setVisibility(View.GONE);
            keywordsAdapter.notifyDataSetChanged();
        }
    }

    public void hideEmptyResult() {
        orgSearchResultEmptyLayout.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        SystemTools.hideSoftInput(this);
    }

    /**
     * Returns RESULT_OK with the name and type under INTENT_PLANT_NAME and
     * INTENT_PLANT_NAME_UPLOAD_TYPE, then closes the screen.
     */
    public void finishWithResult(String plantTitle, String type) {
        Intent data = new Intent();
        data.putExtra(EnterpriseSearchActivity.INTENT_PLANT_NAME, plantTitle);
        data.putExtra(EnterpriseSearchActivity.INTENT_PLANT_NAME_UPLOAD_TYPE,
                type);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_search);
        // The view fields are filled only here, so every listener and adapter setup below must
        // come after this call.
        ButterKnife.bind(this);
        isForResult = getIntent().getBooleanExtra(INTENT_IS_FOR_RESULT, false);
        orgSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A text change caused by picking a suggestion skips one search
                if (!suppressSearch.get()) {
                    performSearch(s);
                }
                suppressSearch.set(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        orgSearchEditText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Gaining focus hides and empties the result list, which leaves the
                        // suggestions visible while the user edits.
                        if (hasFocus) {
                            orgSearchResultContainer.setVisibility(View.GONE);
                            resultFragment.clear();
                        }
                    }
                });

        orgSearchEditText.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the search action with non-empty text opens the result list. The
                        // listener returns true for every action, so other editor actions are
                        // consumed as well.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (!TextUtils.isEmpty(orgSearchEditText.getText().toString())) {
                                orgSearchResultContainer.setVisibility(View.VISIBLE);
                                if (resultFragment != null) {
                                    resultFragment.clear();
                                    resultFragment.setKeyword(
                                            orgSearchEditText.getText().toString());
                                }
                                // Takes focus off the edit box, so a later tap on the box counts
                                // as gaining focus again.
                                orgSearchResultContainer.requestFocus();
                                hideKeyboard();
                            }
                        }
                        return true;
                    }
                });

        orgKeywordSuggestsResult.setLayoutManager(
                new LinearLayoutManager(getApplicationContext()));
        // The adapter must exist before the setText calls at the end of onCreate. They go through
        // onTextChanged into performSearch, which calls keywordsAdapter.
        keywordsAdapter = new KeywordsAdapter();
        orgKeywordSuggestsResult.setAdapter(keywordsAdapter);

        // The fragment is declared in the layout, so it can be found right after setContentView.
        // It learns whether the caller asked for a result.
        resultFragment =
                (EnterpriseListFragment) getSupportFragmentManager().findFragmentById(
                        R.id.org_search_result_fragment);
        resultFragment.setCloseOnClear(isForResult);
        // Prefills from the literal "plantName" extra, not INTENT_PLANT_NAME. A non-empty value
        // starts a suggestion search through the text watcher.
        String plantName = getIntent().getStringExtra("plantName");
        if (!TextUtils.isEmpty(plantName)) {
            orgSearchEditText.setText(plantName);
        } else {
            orgSearchEditText.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the box did not already have focus, this also fires the focus listener, which hides
        // an open result list.
        orgSearchEditText.requestFocus();
    }

    @OnClick({R.id.org_search_cancel, R.id.org_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.org_search_cancel:
                onBackPressed();
                break;
            // setText(null) goes through onTextChanged and, unless that change is suppressed,
            // through the empty branch of performSearch. The lines after it clear the suggestions
            // and hide the result list in any case.
            case R.id.org_search_clear:
                orgSearchEditText.setText(null);
                searchResults.clear();
                keywordsAdapter.notifyDataSetChanged();
                orgSearchResultContainer.setVisibility(View.GONE);
                if(resultFragment != null){
                    resultFragment.clear();
                }

                break;
        }
    }

    public void showEmptyResult() {
        orgSearchResultEmptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Row 0 is the header and rows 1 to n map to searchResults. The header counts only while the
     * box has text: three results and the text "abc" give four rows. An empty box gives zero rows,
     * because performSearch and the clear button empty searchResults.
     */
    class KeywordsAdapter extends RecyclerView.Adapter {

        private static final int TYPE_HEADER = 0;  //说明是带有Header的
        private static final int TYPE_ITEM = 1;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                KeywordsHeaderViewHolder keywordsHeaderViewHolder=
                        (KeywordsHeaderViewHolder) holder;
                keywordsHeaderViewHolder.bindHeader();
            } else {
                // position - 1 skips the header row.
                OrgSearch orgSearch =
                        searchResults.get(position - 1);
                KeywordsItemViewHolder keywordsItemViewHolder =
                        (KeywordsItemViewHolder) holder;
                keywordsItemViewHolder.bindKeyword(orgSearch.getKeyword());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new KeywordsHeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_baike_search_keywords,
                                        parent, false));
            } else {
                return new KeywordsItemViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_recommend_search,
                                        parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return searchResults.size() +
                    (TextUtils.isEmpty(orgSearchEditText.getText()) ? 0 : 1);
        }
    }

    class KeywordsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommend_search)
        TextView tvRecommendSearch;

        public KeywordsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each rebind replaces the click listener, so a recycled row always searches for the
         * keyword it currently shows.
         */
        public void bindKeyword(final String keyword) {
            tvRecommendSearch.setText(keyword);
            tvRecommendSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before setText, so the text change it causes does not fetch suggestions
                    // and the keyword goes straight to the result list.
                    suppressSearch.set(true);
                    orgSearchEditText.setText(keyword);
                    orgSearchResultContainer.setVisibility(View.VISIBLE);
                    if (resultFragment != null) {
                        resultFragment.clear();
                        resultFragment.setKeyword(keyword);
                    }
                    orgSearchResultContainer.requestFocus();

                    hideKeyboard();
                }
            });
        }
    }

    class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_baike_search_keywords_text)
        TextView itemBaikeSearchKeywordsText;

        public KeywordsHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindHeader() {

            // The label is built from a format string and the box text at bind time. performSearch
            // calls notifyDataSetChanged on every non-empty change, so the label follows the
            // typing.
            itemBaikeSearchKeywordsText.setText(getString(
                    R.string.baike_search_item_search_format,
                    orgSearchEditText.getText().toString()));
            itemBaikeSearchKeywordsText.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orgSearchResultContainer.setVisibility(View.VISIBLE);
                            if (resultFragment != null) {
                                resultFragment.clear();
                                // Reads the box text at click time rather than capturing it at
                                // bind time.
                                resultFragment.setKeyword(
                                        orgSearchEditText.getText().toString());
                            }
                            orgSearchResultContainer.requestFocus();
                            hideKeyboard();
                        }
                    });
        }
    }

    /**
     * Bound to the feedback view; the handler is empty, so taps do nothing.
     */
    @OnClick(R.id.org_search_feedback)
    public void onViewClicked() {
    }
}
