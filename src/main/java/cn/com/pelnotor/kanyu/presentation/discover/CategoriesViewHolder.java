/*
 * Row holder for a header/footer RecyclerView that shows a set of categories in an embedded grid.
 * setCategories is the entry point. It stores the list, wraps it in a new CategoriesAdapter for
 * the grid, and installs a click listener. A tap on a grid cell opens CategoriesActivity for that
 * category.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import java.util.List;

import zenvavik.bean.Categories;

import ptr.ptrview.HFRecyclerView;

public class CategoriesViewHolder extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.categories_item_gv)
    NestGridView nestGridView;

    private Context context;

    private CategoriesAdapter adapter;

    private List<Categories> categories;

    public CategoriesViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.bind(this,view);
    }

    private void setupItemClick(){
        nestGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is read through the holder's field when the tap happens, so the
                // position maps into the list given by the latest setCategories call.
                Categories categories = CategoriesViewHolder.this.categories.get(position);
                CategoriesActivity.start(context,categories.getId(),categories.getName(),2);
            }
        });
    }

    private void setupAdapter(){
        adapter = new CategoriesAdapter(context,categories);
        nestGridView.setAdapter(adapter);
    }

    /**
     * Must run before the grid can show anything or handle taps. Each call builds a new adapter
     * and listener.
     */
    public void setCategories(List<Categories> categories) {
        this.categories = categories;
        setupAdapter();
        setupItemClick();
    }
}
