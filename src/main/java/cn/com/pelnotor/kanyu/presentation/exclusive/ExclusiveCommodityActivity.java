/*
 * Lets the user pick a product for an identification, given by an intent extra, either by category
 * or by keyword search. onCreate builds an empty category list shared with the adapter, then
 * requests categories. Once they arrive, it creates two fragments, one filtered to the first
 * category and one for searches. A category tap highlights that row and refilters the category
 * fragment. A search reveals the search container and queries the search fragment. Clear hides
 * that container and reloads the category fragment from its first page. Until categories load,
 * both fragment fields are null, and the handlers skip their fragment calls.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivitySelectExclusiveBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ProductCategories;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class ExclusiveCommodityActivity extends TitledActivityV2 {

    private ActivitySelectExclusiveBinding binding;
    private ExclusiveCategoryAdapter categoryAdapter;
    private List<ProductCategories> categories;
    private ExclusiveCommodityFragment categoryFragment;
    private ExclusiveCommodityFragment searchFragment;

    /**
     * Intent extra key for the identification id; ExclusiveResultActivity reuses it when launching
     * this screen.
     */
    public static final String IDENTIFICATION_ID = "identification_id";

    private void loadCategories() {
        Services.questionService.getProductIdentifyCategories(false)
                .enqueue(new ListenerCallback<Response<List<ProductCategories>>>() {
            @Override
            public void onResponse(Response<List<ProductCategories>> response) {
                List<ProductCategories> productCategories = response.getPayload();
                // Appends into the same list instance the adapter holds, so the adapter must be
                // notified before the rows appear.
                categories.addAll(productCategories);
                categoryAdapter.notifyDataSetChanged();
                showProductFragments();
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    private void setupCategoryList() {
        // Must run before loadCategories, since the response callback adds into this list and uses
        // the adapter.
        categories = new ArrayList<>();
        categoryAdapter = new ExclusiveCategoryAdapter(categories);
        categoryAdapter.setOnItemClickListener((item, position) -> {
            onCategorySelected(item, position);
        });
        binding.exclusiveCategoryRv.setLayoutManager(new LinearLayoutManager(this));
        binding.exclusiveCategoryRv.setAdapter(categoryAdapter);

    }

    private void showProductFragments() {
        // With no categories there is no first category to start from, so no fragments are
        // created.
        if (categories == null || categories.size() == 0) return;
        // A missing extra arrives as -1. The fragment starts filtered to the first category,
        // matching the adapter's initial selection of 0.
        categoryFragment = ExclusiveCommodityFragment.newInstance(categories.get(0).getCategoryId(), getIntent().getLongExtra(IDENTIFICATION_ID, -1));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.exclusive_content, categoryFragment)
                .commit();
        // Built without a category id, so its categoryId reads as -1 until a keyword search clears
        // it.
        searchFragment = ExclusiveCommodityFragment.newInstanceByIdentification(getIntent().getLongExtra(IDENTIFICATION_ID, -1));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.exclusive_search_content, searchFragment)
                .commit();
    }

    private void setupListeners() {
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for any other action
                // leaves its default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = binding.searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showToast("搜索内容不能为空");
                        return true;
                    }
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
        binding.searchBt.setOnClickListener(v -> onSearchClicked(v));
        binding.searchClear.setOnClickListener(v -> onClearClicked(v));
    }

    private void onCategorySelected(ProductCategories item, int position) {
        // Updates the highlight before filtering, so the row reflects the tap even before the
        // category fragment exists.
        categoryAdapter.setSelectedPosition(position);
        if (categoryFragment != null) {
            categoryFragment.filterByCategory(item.getCategoryId());
        }
    }

    private void onSearchClicked(View v) {
        String keyword = binding.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("搜索内容不能为空");
            return;
        }
        search(keyword);
    }

    private void onClearClicked(View v) {
        binding.searchEt.setText("");
        // Hides the search results. Reloading page 0 refreshes the category fragment, which keeps
        // its last chosen category.
        binding.exclusiveSearchContent.setVisibility(View.GONE);
        if (categoryFragment != null) {
            categoryFragment.loadData(0);
        }
    }

    private void search(String keyword) {
        binding.exclusiveSearchContent.setVisibility(View.VISIBLE);
        // the search fragment only exists once the categories have loaded
        if (searchFragment != null) {
            searchFragment.searchByKeyword(keyword);
        }
    }

    /**
     * Passes the id as a long extra, which onCreate-time code reads back with -1 as the default.
     */
    public static void start(Context context, long identificationId) {
        Intent intent = new Intent(context, ExclusiveCommodityActivity.class);
        intent.putExtra(IDENTIFICATION_ID, identificationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectExclusiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showRightImage(R.mipmap.wenhao,R.mipmap.wenhao);

        // The adapter and list must exist before the request is sent, because its callback fills
        // them.
        setupCategoryList();
        loadCategories();
        setTitleText("选择专家");
        setupListeners();

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The help icon opens the exclusive-identification web page.
        WebActivity.startWithUrl(ExclusiveCommodityActivity.this, BusinessConstants.EXCLUSIVE_URL);
    }
}
