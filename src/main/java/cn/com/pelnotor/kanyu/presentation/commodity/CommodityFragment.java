/*
 * Shows a two-column staggered grid of products whose source depends on a list type chosen when
 * the fragment is created. Each factory method stores the type and any filter (category, user,
 * others' user id or plant name) in the arguments bundle, and onCreate copies them into fields.
 * Paging from the base fragment, a keyword change, a type switch or a ProductUpdateEvent all end
 * in loadProducts, which picks the service call for the current type and hands the page to
 * handleLoadResultReset. The collection type uses its own response shape, and the first page of
 * the full list gets an extra category row put in front.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.ProductUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.CategoriesProduct;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.bean.Pageable;
import zenvavik.bean.ProductsInfo;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

import retrofit.Call;

/**
 * @Description: 商品列表
 */
public class CommodityFragment extends BasePageableFragment<ProductsInfo> {
    private static final String TAG = "CommodityFragment";

    /**
     * Bundle keys shared by the factory methods and onCreate; the same keys are read back from
     * saved state, so renaming one breaks restoring that value.
     */
    private static final String ARG_COMMODITY_TYPE = "CommodityFragmentcommodityType";
    private static final String ARG_OTHERS_USER_ID = "others_user_id";
    private static final String ARG_PRODUCT_CATEGORY_ID = "product_category_id";
    private static final String ARG_WIKI_PLANT_NAME = "wiki_plant_name";
    private static final String ARG_USER_ID = "user_id";

    private static final int SPAN_COUNT = 2;
    /**
     * Defaults to ALL; replaced in onCreate by the type from saved state or arguments, and it
     * becomes null if the arguments hold no type, in which case loadProducts does nothing.
     */
    private COMMODITY_TYPE type = COMMODITY_TYPE.ALL;

    /**
     * Zero when not supplied; only the OTHERS_FOR_SALE factory sets it, and it is sent for both
     * OTHERS_FOR_SALE and USER_SOLD.
     */
    private long othersUserId;
    /**
     * Null unless set through setSearchKeyword; clear resets it without triggering a reload.
     */
    private String searchKeyword;

    private long categoryId;
    /**
     * Zero means no user filter; see the CATEGORY branch of loadProducts.
     */
    private long userId;
    private String wikiPlantName;

    private CommodityAdapter adapter;

    /**
     * 所有商品
     */
    public static CommodityFragment newAllInstance() {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, COMMODITY_TYPE.ALL);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 指定类型的商品
     */
    public static CommodityFragment newInstance(COMMODITY_TYPE mType) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 分类商品
     */
    public static CommodityFragment newCategoryInstance(long categoryId) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, COMMODITY_TYPE.CATEGORY);
        bundle.putLong(ARG_PRODUCT_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 指定用户的分类商品
     */
    public static CommodityFragment newCategoryUserInstance(long categoryId, long userId) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, COMMODITY_TYPE.CATEGORY);
        bundle.putLong(ARG_PRODUCT_CATEGORY_ID, categoryId);
        bundle.putLong(ARG_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 他人的待出售商品
     */
    public static CommodityFragment newOthersForSaleInstance(long userId) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, COMMODITY_TYPE.OTHERS_FOR_SALE);
        bundle.putLong(ARG_OTHERS_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 大百科搜索花模植物查询得到的商品列表
     */
    public static CommodityFragment newWikiInstance(String wikiPlantName) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COMMODITY_TYPE, COMMODITY_TYPE.WIKI);
        bundle.putString(ARG_WIKI_PLANT_NAME, wikiPlantName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ProductsInfo> list) {
        setListBackgroundColor(Color.WHITE);
        // Item width is the full screen width minus one padding dimension, halved for the two
        // spans; for a 1080-pixel screen and a 30-pixel padding that is 1050 / 2 = 525 pixels.
        int screenWidth = SystemTools.getScreenRect(MainApplication.getInstance()).width()
                - (int) getResources().getDimension(R.dimen.item_padding_spaceTB);
        int w = screenWidth / 2;
        adapter = new CommodityAdapter(list, w, type);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical spans; moving items between spans lets the grid fill gaps left when item
        // heights differ.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    public void clear() {
        this.searchKeyword = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int divider = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        // Padding and spacing are applied only when the base class has created the list and the
        // fragment is attached.
        if (recyclerView != null && getContext() != null) {
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0,
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
            recyclerView.addItemDecoration( new SpacesItemDecoration(divider) );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so product updates reload the list for
        // the whole fragment lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);

        // Saved state wins only when it contains the type key; otherwise the factory arguments are
        // used, and missing numeric values fall back to 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_COMMODITY_TYPE)) {
            type = (COMMODITY_TYPE) savedInstanceState.getSerializable(ARG_COMMODITY_TYPE);
            othersUserId = savedInstanceState.getLong(ARG_OTHERS_USER_ID, 0);
            categoryId = savedInstanceState.getLong(ARG_PRODUCT_CATEGORY_ID, 0);
            wikiPlantName = savedInstanceState.getString(ARG_WIKI_PLANT_NAME);
            userId = savedInstanceState.getLong(ARG_USER_ID, 0);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = (COMMODITY_TYPE) bundle.getSerializable(ARG_COMMODITY_TYPE);
                othersUserId = bundle.getLong(ARG_OTHERS_USER_ID, 0);
                categoryId = bundle.getLong(ARG_PRODUCT_CATEGORY_ID, 0);
                wikiPlantName = bundle.getString(ARG_WIKI_PLANT_NAME);
                userId = bundle.getLong(ARG_USER_ID, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(ProductUpdateEvent event) {
        // Any product update reloads from the first page with the current type and keyword.
        loadProducts(0);
    }

    /**
     * Setting a keyword restarts loading at page 0; CATEGORY, COLLECTION and WIKI requests do not
     * send the keyword, so under those types it changes nothing.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        loadProducts(0);
    }

    /**
     * Changes the type without loading; switchType does the same and then reloads page 0.
     */
    public void setType(COMMODITY_TYPE type) {
        this.type = type;
    }

    public void switchType(COMMODITY_TYPE type) {
        setType(type);
        loadProducts(0);
    }

    /**
     * Each constant carries a number read by getPageSize and sent to getProductsList right after
     * the fixed 15; DRAFT_BOX, COLLECTION and WIKI requests do not send it.
     */
    public enum COMMODITY_TYPE {
        ALL(2),
        FOR_SALE(2),
        OTHERS_FOR_SALE(2),
        THE_END(3),
        DRAFT_BOX(0),
        AUDIT(0),
        CATEGORY(2),
        WIKI(2),
        USER_SOLD(24),
        COLLECTION(0),
        SEARCH(2);

        private int pageSize;

        COMMODITY_TYPE(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    @Override
    protected void loadData(int pageIndex) {
        loadProducts(pageIndex);
    }

    private void loadProducts(int page) {
        // A null type sends no request.
        if (type == null)
            return;

        // Exactly one of these two calls is created: callCollect for COLLECTION and call for every
        // other type.
        Call<Response<Pageable<ProductsInfo>>> call = null;
        Call<Response<Page<MyCollectionBean<ProductsInfo>>>> callCollect = null;
        if (type == COMMODITY_TYPE.ALL || type == COMMODITY_TYPE.SEARCH) {
            call = Services.productsService.getProductsList(page, 15, searchKeyword, type.getPageSize(), false);
        } else if (type == COMMODITY_TYPE.DRAFT_BOX) {
            call = Services.productsService.getDraftBoxProductsList(page, 15, searchKeyword
                    , AccountCenter.getInstance().getUserId());
        } else if (type == COMMODITY_TYPE.OTHERS_FOR_SALE || type == COMMODITY_TYPE.USER_SOLD) {
            call = Services.productsService.getProductsList(page, 15, searchKeyword, type.getPageSize(), false,
                    othersUserId);
        } else if (type == COMMODITY_TYPE.CATEGORY) {
            Long userId = null;
            // The user filter is sent as null unless a positive user id was supplied, so 0 from an
            // absent argument means no user filter is sent.
            if (this.userId > 0L) {
                userId = this.userId;
            }
            call = Services.productsService.getProductsList(page, 15, categoryId, userId, type.getPageSize(), false);
        } else if (type == COMMODITY_TYPE.COLLECTION) {
            callCollect = Services.diariesService.getMyFollowProducts(7, page, 15);
        } else if (type == COMMODITY_TYPE.WIKI) {
            call = Services.productsService.getWikiProductsList(page, 15, wikiPlantName);
        } else {
            call = Services.productsService.getProductsList(page, 15, searchKeyword, type.getPageSize(), false
                    , AccountCenter.getInstance().getUserId());
        }
        // 我的收藏",API和其他不一样
        if (type == COMMODITY_TYPE.COLLECTION) {
            callCollect.enqueue(new ListenerCallback<Response<Page<MyCollectionBean<ProductsInfo>>>>() {
                @Override
                public void onResponse(Response<Page<MyCollectionBean<ProductsInfo>>> response) {
                    // Collection entries whose target info is null are dropped, so a page may show
                    // fewer items than the server returned.
                    List<ProductsInfo> mlist = new ArrayList<>();
                    Page<MyCollectionBean<ProductsInfo>> pageable = response.getPayload();
                    List<MyCollectionBean<ProductsInfo>> thisList = pageable.getList();
                    for (int i = 0; i < thisList.size(); i++) {
                        if (thisList.get(i).getTargetInfo() != null)
                            mlist.add(thisList.get(i).getTargetInfo());
                    }
                    // Unlike the other branch, the page number comes from the response rather than
                    // from the requested index.
                    handleLoadResultReset(pageable.getCurrentPage(), pageable.getTotalPages(), mlist);
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    onLoadError(error);
                }
            });
        } else {
            Call<Response<Pageable<ProductsInfo>>> finalCall = call;
            finalCall.enqueue(new ListenerCallback<Response<Pageable<ProductsInfo>>>() {
                @Override
                public void onResponse(Response<Pageable<ProductsInfo>> response) {
                    // 我要卖悬赏要跟进销售商品的数量
                    Pageable<ProductsInfo> pageable = response.getPayload();
                    // When hosted by MyPublishProductActivity, the total element count updates
                    // that activity's tab for this type on every page loaded.
                    if (getActivity() instanceof MyPublishProductActivity) {
                        ((MyPublishProductActivity) getActivity()).updateTabCount(type, pageable.getTotalElements());
                    }
                    // 解析并显示
                    if (page == 0 && type == COMMODITY_TYPE.ALL) {
                        // Only page 0 of ALL goes through the category request; every other page
                        // or type is shown directly, e.g. page 1 of ALL goes straight to
                        // handleLoadResultReset.
                        prependCategories(pageable);
                    } else {
                        handleLoadResultReset(page, pageable.getTotalPages(), pageable.getContent());
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    onLoadError(error);
                }
            });
        }
    }

    /**
     * Loads the category list and wraps it in a synthetic ProductsInfo put at index 0 of the first
     * page, so the adapter's first grid item carries categories instead of a product.
     */
    private void prependCategories(final Pageable<ProductsInfo> existing) {
        Services.productsService.getProductCategories().enqueue(new ListenerCallback<Response<List<CategoriesProduct>>>() {
            @Override
            public void onResponse(Response<List<CategoriesProduct>> response) {
                List<CategoriesProduct> list = response.getPayload();
                ProductsInfo productsInfo = new ProductsInfo();
                productsInfo.setCategoriesProductList(list);
                if (existing != null) {
                    List<ProductsInfo> content = existing.getContent();
                    // Inserts into the list the response returned, and the total page count stays
                    // as the server reported it despite the extra row.
                    content.add(0, productsInfo);
                    handleLoadResultReset(0, existing.getTotalPages(), content);
                } else {
                    // With no product page, a one-page list holding only the category row is
                    // shown.
                    List<ProductsInfo> content = new ArrayList<>();
                    content.add(0, productsInfo);
                    handleLoadResultReset(0, 1, content);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // If categories fail to load, the products page is still shown, just without the
                // category row.
                handleLoadResultReset(0, existing.getTotalPages(), existing.getContent());
            }
        });
    }

}
