/*
 * Turns a list of special columns into rows that show each column's title, the title of its latest
 * article and its picture. Tapping a row opens that column's article list. onCreateViewHolder
 * inflates a row and binds its views, and onBindViewHolder fills the row from the list and sets
 * the tap handler.
 */
package cn.com.pelnotor.kanyu.presentation.specialcolumn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.articlelist.ArticleListActivity;
import cn.com.pelnotor.kanyu.utils.LoadImageUtils;

import java.util.List;

import zenvavik.bean.SpecialColumn;

class SpecialColumnAdapter extends RecyclerView.Adapter<SpecialColumnAdapter.SCHolder>{
    /**
     * The list is held by reference, so getItemCount and onBindViewHolder see any later changes
     * made through the same list.
     */
    private List<SpecialColumn> columns;
    SpecialColumnAdapter(List<SpecialColumn> columns) {
        this.columns=columns;
    }

    @Override
    public void onBindViewHolder(SCHolder holder, final int position) {
        SpecialColumn column = columns.get(position);
        holder.bindColumn(column);
        // The listener is set on every bind because holders are reused. Each bind replaces the
        // previous row's listener, so a tap opens the column the row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleListActivity.start(view.getContext(),column.getId());
            }
        });
    }

    @Override
    public SCHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_special_column,viewGroup,false);
        return new SCHolder(view);
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    static class SCHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.isc_head_portrait)
        ImageView headerPortrait;
        @BindView(R.id.isc_title)
        TextView title;
        @BindView(R.id.isc_summary)
        TextView summary;
        SCHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindColumn(SpecialColumn column){
            title.setText(column.getTitle());
            // A column with no latest article gets an empty summary, so a reused row never keeps
            // the text of the column it showed before.
            if (column.getLatestArticle()!=null){
                summary.setText(column.getLatestArticle().getTitle());
            }else{
                summary.setText("");
            }
            LoadImageUtils.loadPictureWithType(headerPortrait,column.getPictureInfo(),0);
        }
    }
}
