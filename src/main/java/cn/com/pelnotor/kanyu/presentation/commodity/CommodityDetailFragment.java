/*
 * Shows one commodity as a paged list whose first row is the product and whose other rows are its
 * comments. Each load asks for a page of 10 comments, keeping the server's max id as a cursor
 * between pages. For page 0 it then fetches the product detail, puts it at the head of the same
 * list, passes it to the host when that is a CommodityDetailActivity, and only then hands the list
 * to the base class. The commodity id comes from the arguments set by newInstance, and a
 * ProductDetailUpdateEvent on the EventBus restarts loading from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.ProductDetailUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.Page;
import zenvavik.bean.ProductsInfo;
import zenvavik.service.Services;

public class CommodityDetailFragment extends BasePageableFragment<MultiItemBean> {

    /**
     * Bundle key for the commodity id, read in onCreate from both the saved state and the
     * arguments.
     */
    private static final String COMMODITY_ID_KEY = "CommodityDetailFragmentcommodity_id";

    /**
     * Set in onCreate; it stays 0 when there is neither saved state nor arguments, and becomes -1
     * when a bundle lacks the key.
     */
    private long commodityId;

    /**
     * Cursor returned with each comment page and sent back with the next request; reset to 0
     * whenever page 0 is loaded.
     */
    private long maxId;

    /**
     * Rows of the load in progress; each loadComments call replaces it, and the page-0 product
     * callback inserts into whichever list is held when it runs.
     */
    private List<MultiItemBean> items2;

    private CommodityDetailAdapter adapter10;

    /**
     * Last product detail loaded, returned by getProductsInfo; null until a page-0 load gets a
     * non-null payload.
     */
    private ProductsInfo productsInfo;

    /**
     * Keeps the adapter in adapter10 as well as returning it to the base class.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<MultiItemBean> items) {
        setListBackgroundColor(0xFFFFFFFF);
        adapter10 = new CommodityDetailAdapter(getActivity(), items);
        return adapter10;
    }

    @Override
    protected void loadData(int pageIndex) {
        loadComments(pageIndex);
    }

    /**
     * Page index 0 is a full reload: the cursor restarts and the product detail is fetched after
     * the comments, so the finished list is product then comments. Later pages go to
     * handleLoadResultReset with their comments only.
     */
    private void loadComments(int pageIndex) {
        if (pageIndex == 0) {
            maxId = 0;
        }
        items2 = new ArrayList<>();
        Services.yProductsService.getProductComments(commodityId, pageIndex, 10, maxId).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> commentPage = response.getPayload();
                // Stored before the list is handed on so the next page request sends this page's
                // cursor.
                maxId = commentPage.getMaxId().longValue();
                List<Comment> list = commentPage.getList();
                items2.addAll(list);

                if (pageIndex != 0) {
                    handleLoadResultReset(commentPage.getCurrentPage(), commentPage.getTotalPages(), items2);
                } else {
                    // The first page also loads the product detail, which is put in front of the comments
                    final int commentCount = commentPage.getTotalItems();
                    // The current and total comment pages are only passed through, arriving in
                    // loadProductDetail as pageIndex and totalSize.
                    loadProductDetail(commentCount, commentPage.getCurrentPage(), commentPage.getTotalPages());
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                // If first-page comments fail, the product detail is still fetched, with zero count and
                // pages, so the page can show the product without comments.
                if (pageIndex != 0) {
                    onLoadError(e);
                } else {
                    loadProductDetail(0, 0, 0);
                }
            }
        });
    }

    /**
     * A null payload returns without calling handleLoadResultReset or onLoadError. The comment
     * total is written onto the product before it reaches the list and the activity.
     */
    private void loadProductDetail(final int commentCount, final int pageIndex, final int totalSize) {
        Services.productsService.getProductsDetail(commodityId).enqueue(new ListenerCallback<Response<ProductsInfo>>() {
            @Override
            public void onResponse(Response<ProductsInfo> response) {
                ProductsInfo productsInfo2 = response.getPayload();
                if (productsInfo2 == null) {
                    return;
                }
                productsInfo2.setCommentCount(commentCount);
                productsInfo = productsInfo2;
                // Index 0 places the product ahead of the comments already in items2.
                items2.add(0, productsInfo2);

                if (getActivity() instanceof CommodityDetailActivity) {
                    ((CommodityDetailActivity) getActivity()).bindProductsInfo(productsInfo2);

                    // A product without a user id is reported to the activity as uid 0.
                    long productUid = 0;
                    if (productsInfo2.getUserId() != null) {
                        productUid = productsInfo2.getUserId();
                    }
                    ((CommodityDetailActivity) getActivity()).updateButtonsVisibility(productUid, productsInfo2.getCategoryId());
                    ((CommodityDetailActivity) getActivity()).updateMenuOptions(productsInfo2.getStatus());
                    ((CommodityDetailActivity) getActivity()).setCommentCount(commentCount);
                }
                // Hands over the product row plus the first page of comments, with the comment
                // page position and count.
                handleLoadResultReset(pageIndex, totalSize, items2);
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                onLoadError(e);
            }
        });
    }

    /**
     * Stores the id in the arguments, which the framework keeps across re-creation, so onCreate
     * can read it back.
     */
    public static CommodityDetailFragment newInstance(long commodityId) {
        CommodityDetailFragment f = new CommodityDetailFragment();
        Bundle args = new Bundle();
        args.putLong(COMMODITY_ID_KEY, commodityId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so update events reach the fragment
        // between those two calls.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // A missing id falls back to the argument, or reads as -1.
            Bundle args = getArguments();
            commodityId = savedInstanceState.getLong(COMMODITY_ID_KEY, args != null ? args.getLong(COMMODITY_ID_KEY, -1L) : -1L);
        } else {
            Bundle extras = getArguments();
            if (extras != null) {
                commodityId = extras.getLong(COMMODITY_ID_KEY, -1);
            }
        }
    }

    public ProductsInfo getProductsInfo() {
        return productsInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; an update reloads page 0, which refetches the comments and the
     * product row.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDetailUpdateEvent(ProductDetailUpdateEvent event) {
        loadComments(0);
    }
}
