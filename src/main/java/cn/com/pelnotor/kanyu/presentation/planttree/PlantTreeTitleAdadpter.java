/*
 * Shows the breadcrumb of chosen tree levels as a horizontal row of titles. Every title but the
 * last shows an arrow and enabled text. Clicking a title trims the list down to it, refreshes the
 * row and then reports its position to the OnTitleClickListener. Each row shows the node's name
 * without its trailing parenthesised part.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.WikiTree;

class PlantTreeTitleAdadpter extends BaseAdapter<WikiTree, PlantTreeTitleAdadpter.PlantTreeTitleViewHolder> {

    private Context context;

    private PlantTreeBaseActivity.OnTitleClickListener titleClickListener;

    PlantTreeTitleAdadpter(List<WikiTree> list, PlantTreeBaseActivity.OnTitleClickListener titleClickListener){
        super(list);
        this.titleClickListener = titleClickListener;
    }

    @Override
    public void onBindViewHolder(PlantTreeTitleViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // The last title is the current level, so it gets no arrow and disabled text; rows are
        // recycled, which is why every earlier position is explicitly reset to visible and
        // enabled.
        if (position == getItemCount() - 1) {
            holder.mIvArrow.setVisibility(View.GONE);
        } else {
            holder.mIvArrow.setVisibility(View.VISIBLE);
        }

        if (position == getItemCount() - 1){
            holder.mTvTitle.setEnabled(false);
        }else {
            holder.mTvTitle.setEnabled(true);
        }

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drop every title after the clicked one
                List<WikiTree> willRemove = new ArrayList<>();
                // Example: with four titles, clicking position 1 collects indices 2 and 3, leaving
                // two titles, and the listener then runs with 1 after the row has been refreshed.
                for (int i = position + 1; i < getItemCount(); i++){
                    willRemove.add(dataList.get(i));
                }
                dataList.removeAll(willRemove);
                notifyDataSetChanged();
                // With no listener, the click only trims the breadcrumb.
                if (titleClickListener != null){
                    titleClickListener.onTitleClick(position);
                }
            }
        });
    }

    @Override
    public PlantTreeTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_planttree_title_item, parent, false);

        return new PlantTreeTitleViewHolder(view);
    }


    class PlantTreeTitleViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        @BindView(R.id.ll_root)
        View mRoot;

        PlantTreeTitleViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object item) {
            String title = ((WikiTree)item).getName();

            // Strip the trailing "(...)" part of the name
            int braceStart = title.lastIndexOf("(");

            // A "(" at index 0, or none at all (index -1), leaves the name whole; for "Rosa(rose)"
            // the index is 4 and "Rosa" is shown.
            if (braceStart > 0){
                title = title.substring(0, braceStart);
            }

            mTvTitle.setText(title);
        }
    }
}
