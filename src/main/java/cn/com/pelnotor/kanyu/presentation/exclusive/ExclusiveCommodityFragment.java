/*
 * Pages through exclusive products for one identification, narrowed either by a category id or by
 * a search keyword. The base class drives paging through loadData. This class turns each page
 * request into a service call with a page size of 20. The ids come from saved state or from the
 * factory arguments. filterByCategory and searchByKeyword each set one filter, clear the other and
 * restart at page 0, so the two filters are never sent together after either call.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.ExclusiveProduct;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class ExclusiveCommodityFragment extends BasePageableFragment<ExclusiveProduct> {

    private Long categoryId;
    private Long identificationId;
    private String keyword;
    /**
     * Argument key for the category id; newInstanceByIdentification never sets it.
     */
    private static final String CATEGORY_ID = "category_id";

    private void loadProducts(int page) {
        Services.questionService.getExclusiveProductList(identificationId,
                categoryId, keyword, page, 20)
                .enqueue(new ListenerCallback<Response<Page<ExclusiveProduct>>>() {
            @Override
            public void onResponse(Response<Page<ExclusiveProduct>> response) {
                Page<ExclusiveProduct> payload = response.getPayload();
                // Each response hands its current page, total page count and items to the base
                // class's reset handler.
                handleLoadResultReset(payload.getCurrentPage(),
                        payload.getTotalPages(),
                        payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors are passed to the base class's error handling.
                onLoadError(error);
            }
        });
    }

    public static ExclusiveCommodityFragment newInstanceByIdentification(Long identificationId) {
        ExclusiveCommodityFragment fragment = new ExclusiveCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(IDENTIFICATION_ID, identificationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String IDENTIFICATION_ID = "identification_id";

    public static ExclusiveCommodityFragment newInstance(Long categoryId, Long identificationId) {
        ExclusiveCommodityFragment fragment = new ExclusiveCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(CATEGORY_ID, categoryId);
        bundle.putLong(IDENTIFICATION_ID, identificationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ExclusiveProduct> list) {
        // Called by the base class when it builds the list; it also whitens the list background
        // and passes in the identificationId field.
        setListBackgroundColor(Color.WHITE);
        return new ExclusiveCommodityAdapter(list, identificationId);
    }

    public void filterByCategory(Long categoryId) {
        this.categoryId = categoryId;
        keyword = null;
        // Restarts at page 0 so results from the previous filter are not appended to.
        loadData(0);
    }

    public void searchByKeyword(String keyword) {
        this.keyword = keyword;
        categoryId = null;
        // For example, a fragment from newInstanceByIdentification starts with categoryId -1 and
        // no keyword; a search here sends the keyword with categoryId null.
        loadData(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state that holds the ids takes precedence over arguments. A key that is missing
        // from the bundle in use yields -1.
        if (savedInstanceState != null && savedInstanceState.containsKey(IDENTIFICATION_ID)) {
            categoryId = savedInstanceState.getLong(CATEGORY_ID, -1);
            identificationId = savedInstanceState.getLong(IDENTIFICATION_ID, -1);
        } else {
            // Without arguments both ids stay null.
            Bundle arguments = getArguments();
            if (arguments != null) {
                categoryId = arguments.getLong(CATEGORY_ID, -1);
                identificationId = arguments.getLong(IDENTIFICATION_ID, -1);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        // Every page load, including the first, goes through the current categoryId and keyword
        // fields.
        loadProducts(page);
    }
}
