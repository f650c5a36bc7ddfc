/*
 * Shows a paged, two-column grid of shop products with pull-to-refresh and load-more. refresh
 * resets the page cursor and maxId and asks for page 0, while loadNextPage moves currentPage
 * forward before asking. Both go through loadProducts, whose callback fills the products list that
 * the adapter shares. The callback then stores the page number and maxId from the server for the
 * next request. The first load is posted to the recycler view and shows the refresh indicator.
 */
package cn.com.pelnotor.kanyu.presentation.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.dorrenex.widget.ElasticRecyclerView.ElasticRecyclerView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.Page;
import zenvavik.bean.Product;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class ProductListActivity extends TitledActivity {
    /**
     * Items requested per page; also the starting capacity of the products list.
     */
    private final static int pageSize = 10;

    /**
     * Cursor value the server returns with each page and that is sent back with the next page
     * request; refresh resets it to 0.
     */
    long maxId;
    /**
     * Page of the latest request; 0 means a refresh is in progress, and onResponse decides what to
     * do based on it.
     */
    int currentPage;

    ProductAdapter adapter;
    List<Product> products;
    AutoLoginCall<Response<Page<Product>>> call;

    @BindView(R.id.elasticRecyclerView)
    ElasticRecyclerView mRecyclerView;

    private void loadProducts(final int page, long maxId) {
        call = Services.shopService.getProducts(page, pageSize, maxId);

        call.enqueue(new ListenerCallback<Response<Page<Product>>>() {
            @Override
            public void onResponse(Response<Page<Product>> response) {
                List<Product> list = response.getPayload().getList();
                // currentPage is read when the response arrives. A value of 0 means the reply
                // answers a refresh, so the old items are dropped and the pull indicator is
                // stopped. Any other value means it answers a load-more, so the footer is set to
                // STATE_LOADED_ALL.
                if (currentPage == 0) {
                    products.clear();
                    mRecyclerView.setRefreshing(false);
                } else {
                    mRecyclerView.setLoadState(ElasticRecyclerView.STATE_LOADED_ALL);
                }
                products.addAll(list);
                adapter.notifyDataSetChanged();
                // The server's page number and maxId replace the local ones so the next
                // loadNextPage continues from them. For example, page 2 answered with currentPage
                // 2 makes the next request ask for page 3.
                currentPage = response.getPayload().getCurrentPage();
                ProductListActivity.this.maxId = response.getPayload().getMaxId().longValue();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // The refresh indicator is reset here, and a failed later page steps the cursor
                // back and ends the load state; the product list stays as it was.
                ToastUtils.show(String.format(Locale.CHINA, "Error code: %d\n%s", error.getErrorCode(), error.getMessage()));
                mRecyclerView.setRefreshing(false);
                if (page > 0) {
                    currentPage = page - 1;
                    mRecyclerView.setLoadState(ElasticRecyclerView.STATE_LOAD_FAILED);
                }
            }
        });
    }

    private void loadNextPage() {
        // Pre-increment: with currentPage 1 this requests page 2, and the field already reads 2
        // while the call runs; onErrorResponse sets it back if the call fails.
        loadProducts(++currentPage, maxId);
    }

    private void refresh() {
        // Both fields are set to 0 before the call so that onResponse sees currentPage 0 and
        // treats the reply as a refresh.
        maxId = 0;
        currentPage = 0;
        loadProducts(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);

        // The adapter holds this same list, which is why onResponse follows each change with
        // notifyDataSetChanged.
        products = new ArrayList<>(pageSize);
        adapter = new ProductAdapter(products);

        // Two spans, which matches the even/odd offset rule in ProductItemDecoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ProductItemDecoration(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecyclerView.setOnLoadListener(new ElasticRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Posted to the view's queue so the first load and the refresh indicator start after
        // onCreate has returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                refresh();
                mRecyclerView.setRefreshing(true);
            }
        });

    }

    /**
     * Starts this screen with no extras; the list loads itself when the activity is created.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProductListActivity.class);
        context.startActivity(starter);
    }
}
