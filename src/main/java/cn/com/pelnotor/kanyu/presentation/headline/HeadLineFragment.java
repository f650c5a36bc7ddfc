/*
 * Shows headlines as a paged three-column grid. The pageable base asks this class for an adapter
 * and a layout manager, then calls loadData with a page index. The request fetches twenty items
 * from the message service. It then reports the current page, the total page count and the items
 * back to the base, or passes a failure to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.headline;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Headline;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class HeadLineFragment extends BasePageableFragment<Headline> {
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Headline> data) {
        return new HeadLineAdapter(data);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.white));

        // This is the same spacing dimension that RecommendHeadLineViewHolder uses for its item
        // decoration.
        int itemSpace = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        // The padding and decoration are applied only when the base has created recyclerView and
        // the fragment is attached; otherwise the list keeps its default spacing.
        if (recyclerView != null && getContext() != null) {
            int itemHorizontalSpace =
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius);
            recyclerView.setPadding(itemHorizontalSpace, 0, itemHorizontalSpace, 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpace));
        }
    }

    @Override
    protected void loadData(int pageIndex) {
        loadPage7(pageIndex);
    }

    private void loadPage7(final int pageIndex) {
        // The page size is fixed at 20, and pageIndex is forwarded exactly as the base supplied
        // it.
        Services.messageService.getHeadLines(pageIndex, 20).enqueue(new ListenerCallback<Response<Page<Headline>>>() {
            @Override
            public void onResponse(Response<Page<Headline>> response) {
                Page<Headline> page = response.getPayload();
                // A response with no payload is dropped, and neither handleLoadResultReset nor
                // onLoadError is called for it.
                if (page != null) {
                    handleLoadResultReset(
                            page.getCurrentPage(), page.getTotalPages(), page.getList());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }
}
