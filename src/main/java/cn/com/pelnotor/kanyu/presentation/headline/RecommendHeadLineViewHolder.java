/*
 * Header-style view holder for a strip of recommended headlines. It wires a three-column grid with
 * its own HeadLineAdapter and a "more" link that opens HeadLineActivity. The owner supplies the
 * items later through setHeadlines, which replaces the adapter's data.
 */
package cn.com.pelnotor.kanyu.presentation.headline;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.Headline;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class RecommendHeadLineViewHolder extends HFRecyclerView.HFViewHolder {

    private RecyclerView recyclerView;
    private TextView moreView;

    private Context context;

    private List<Headline> headlines;
    private HeadLineAdapter adapter;

    public RecommendHeadLineViewHolder(View itemView) {
        super(itemView);
        // context must be set before initViews, because initAdapter builds the layout manager with
        // it and reads the spacing dimension from its resources.
        context = itemView.getContext();
        initViews();
    }

    private void initViews() {
        // The item layout must contain both head_line_layout_ry and head_line_layout_more; a
        // missing id leaves a null view, and the next call on it throws.
        recyclerView = (RecyclerView) itemView.findViewById(R.id.head_line_layout_ry);

        moreView = (TextView) itemView.findViewById(R.id.head_line_layout_more);
        moreView.setOnClickListener(v -> onMoreClicked(v));

        initAdapter();
    }

    private void initAdapter() {
        adapter = new HeadLineAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new SpacesItemDecoration((int) context.getResources()
                                                      .getDimension(
                                                              R.dimen.font_line_spacing_plain)));
        recyclerView.setAdapter(adapter);
    }

    private void onMoreClicked(View v) {
        HeadLineActivity.start(context);
    }

    public void setHeadlines(List<Headline> headlines) {
        // This can be called any time after construction, because the constructor always creates
        // the adapter.
        this.headlines = headlines;
        adapter.setData(headlines);
    }
}
