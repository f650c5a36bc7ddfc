/*
 * Shows a paged, two-column staggered grid of enterprises. On the first page it puts a header item
 * holding the category list in front of them. Each load fetches one page of 15 enterprises. For
 * page 0 a second request for categories runs before the result goes to handleLoadResultReset, so
 * header and page reach the base class together. The adapter gets a column width computed from the
 * screen, and a comment tap is passed to the host activity when that activity can show a comment
 * input. After the view exists, an item decoration spaces the columns evenly and a scroll listener
 * re-lays out spans whenever scrolling stops.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Categories;
import zenvavik.bean.Enterprise;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class EnterpriseListFragment2 extends BasePageableFragment<Enterprise> {
    /**
     * Column count shared by the layout manager and by the decoration's left/right column test.
     */
    private static final int SPAN_COUNT = 2;

    private EnterpriseAdapter2 enterpriseAdapter;
    /**
     * Working list for the current load; loadEnterprises puts a new list here on every call and
     * both response callbacks fill it before handing it on.
     */
    private List<Enterprise> enterprises;
    private StaggeredGridLayoutManager gridLayoutManager;

    public static EnterpriseListFragment2 newInstance() {
        return new EnterpriseListFragment2();
    }

    /**
     * Called only from the page-0 branch of loadEnterprises, with that page's paging numbers, so
     * the reset uses the enterprise page's values and nothing from the categories response.
     */
    private void loadCategories(final int currentPage, final int totalPages) {
        Services
                .enterpriseService
                .getCategories(1)
                .enqueue(new ListenerCallback<Response<List<Categories>>>() {
                    @Override
                    public void onResponse(Response<List<Categories>> response) {
                        List<Categories> payload = response.getPayload();
                        // The categories travel as an ordinary Enterprise whose list field carries
                        // them, inserted at index 0 so it becomes the first grid item ahead of the
                        // page's enterprises.
                        Enterprise enterprise = new Enterprise();
                        enterprise.setmList(payload);
                        enterprises.add(0, enterprise);

                        handleLoadResultReset(currentPage, totalPages, enterprises);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // On failure handleLoadResultReset is not called, so the enterprises
                        // already received for page 0 are not delivered either.
                        onLoadError(error);
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Enterprise> modelList) {
        setListBackgroundColor(Color.WHITE);
        // Item width is half of what remains after subtracting one padding dimension from the
        // screen width; for a 1080-pixel screen and a 40-pixel dimension that is (1080 - 40) / 2 =
        // 520, and integer division drops any odd pixel.
        int screenWidth = SystemTools.getScreenSize(MainApplication.getInstance()).width();
        int dimension = (int) getResources().getDimension(R.dimen.item_padding_spaceTB);
        int width = (screenWidth - dimension) / 2;
        enterpriseAdapter = new EnterpriseAdapter2(modelList, width,
                new EnterpriseViewHolder.CommentClickListener() {
                    @Override
                    public void onCommentClick(Enterprise enterprise) {
                        // Only a host that is a BottomInputActivity can take the comment; with any
                        // other host the tap does nothing. The target enterprise is set before the
                        // input is shown, so the input already has its subject when it opens.
                        if (getActivity() instanceof BottomInputActivity) {
                            ((BottomInputActivity)getActivity()).setTargetEnterprise(enterprise);
                            ((BottomInputActivity)getActivity()).showCommentInput();
                        }
                    }
                });
        return enterpriseAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        gridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL);
        // With gap handling off, the layout manager does not move items to close gaps on its own;
        // the scroll listener below reassigns spans once the list is at rest.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return gridLayoutManager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int padding = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        // Page 0 delivers the category header on top of up to 15 enterprises, so its size can
        // differ from other pages.
        setPageSizeFixed(false);
        // The decoration and scroll listener are attached only when the base class has a
        // RecyclerView and the fragment has a context.
        if(null != recyclerView && null != getContext()) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                                        // The outer edge of each column gets a double margin; full-span items only get vertical spacing
                                        if(!layoutParams.isFullSpan()) {
                                            // The left column (span index 0) gets double padding
                                            // on its left and the right column double padding on
                                            // its right, with single padding on the inner sides.
                                            // With padding 4 the outer margins are 8 and the gap
                                            // between columns is 4 + 4 = 8, so all three are
                                            // equal.
                                            if (layoutParams.getSpanIndex() % SPAN_COUNT == 0) {
                                                outRect.left = padding * 2;
                                                outRect.right = padding;
                                            } else {
                                                outRect.left = padding;
                                                outRect.right = padding * 2;
                                            }
                                        }
                                        // Every item gets one padding above and below, so
                                        // neighbouring rows end up two paddings apart.
                                        outRect.top = outRect.bottom = padding;
                                    }
                                });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);

                                        // Spans are reassigned and decorations recomputed only at
                                        // rest; the offsets depend on each item's span index,
                                        // which can change after reassignment.
                                        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                                                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                                                recyclerView.invalidateItemDecorations();
                                            }
                                        }
                                    }
                                });
        }
    }

    private void loadEnterprises(final int pageNo) {
        // Each load starts from a new empty list. The first two service arguments are null,
        // followed by the page number and a page size of 15.
        enterprises = new ArrayList<>();
        Services
                .enterpriseService.getEnterprise(null, null, pageNo, 15)
                .enqueue(new ListenerCallback<Response<Page<Enterprise>>>() {
                    @Override
                    public void onResponse(Response<Page<Enterprise>> response) {
                        Page<Enterprise> payload = response.getPayload();
                        List<Enterprise> pageEnterprises = payload.getList();
                        // The list is emptied before the page's items are copied in, so it holds
                        // exactly this page's enterprises.
                        enterprises.clear();
                        enterprises.addAll(pageEnterprises);

                        // The first page is preceded by a header item holding the categories
                        if(pageNo == 0) {
                            // Page 0 waits for the categories request, and its reset runs from
                            // loadCategories once the header is in place.
                            loadCategories(payload.getCurrentPage(), payload.getTotalPages());
                        } else {
                            handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), enterprises);
                        }

                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        onLoadError(error);
                    }
                });
    }

    @Override
    protected void loadData(int pageNo) {
        // Every page request from the base class goes through loadEnterprises, so each page-0 load
        // fetches the categories again.
        loadEnterprises(pageNo);
    }
}
