/*
 * Adapts a list of WikiTree items to rows of the adapter_plant_tree layout, each showing the
 * item's name followed by its count in parentheses, e.g. "Name(12)".
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import java.util.List;

import zenvavik.bean.WikiTree;

class PlantTreeAdapter extends BaseAdapter<WikiTree, PlantTreeAdapter.PlantTreeViewHolder> {


    PlantTreeAdapter(List<WikiTree> list) {
        super(list);
    }

    @Override
    public void bindItemViewHolder(PlantTreeViewHolder holder, int position) {
        super.bindItemViewHolder(holder, position);
        // The divider line is hidden only on the final row, e.g. with three items only position 2
        // has no line.
        holder.lineView.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public PlantTreeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plant_tree, parent, false);
        return new PlantTreeViewHolder(view);
    }

    class PlantTreeViewHolder extends BaseViewHolder {
        private TextView contentText;
        private View lineView;

        private PlantTreeViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_content);
            lineView = view.findViewById(R.id.view_line);
        }

        @Override
        public void bind(Object o) {
            // Each bound item must be a WikiTree, or the cast throws ClassCastException.
            WikiTree info = (WikiTree) o;
            contentText.setText(info.getName() +"(" +info.getNum() +")");

        }
    }
}
