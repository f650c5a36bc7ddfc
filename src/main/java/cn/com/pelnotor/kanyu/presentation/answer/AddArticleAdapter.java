/*
 * Shows a list of SearchInfo entries in a RecyclerView, one row each with the entry's content as
 * its title and a delete icon. The adapter keeps the caller's list by reference and hands itself
 * to each holder as the OnDataSetChangeCallback, so a delete click comes back through
 * onItemRemoved, which shrinks that same list and notifies the view. A title click logs an event
 * and opens the entry's URL.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;

import java.util.AbstractMap;
import java.util.List;

import zenvavik.bean.SearchInfo;

public class AddArticleAdapter extends RecyclerView.Adapter<AddArticleAdapter.AddArticleViewHolder> implements OnDataSetChangeCallback {

    private List<SearchInfo> articles;

    public AddArticleAdapter(List<SearchInfo> articles) {
        this.articles = articles;
    }

    @Override
    public void onBindViewHolder(AddArticleViewHolder holder, int position) {
        if (articles != null) {
            SearchInfo searchInfo = articles.get(position);
            holder.bindTitle(searchInfo);
            // Listeners are set again on every bind because holders are recycled across positions,
            // and the title listener captures this row's SearchInfo.
            holder.setTitleClickListener(searchInfo);
            holder.setDeleteListener(this);
        }
    }


    @Override
    public AddArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_article, null);
        return new AddArticleViewHolder(v);
    }


    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int pos) {
        // The entry is removed before notifying so the count is already smaller when the
        // RecyclerView asks again; removing position 1 of three rows leaves two, and the old row 2
        // becomes row 1.
        articles.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onItemChanged(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }



    static class AddArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_article_delete_iv)
        ImageView mArticleDeleteIv;

        @BindView(R.id.add_article_title_tv)
        TextView mArticleTitleTv;


        public AddArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(SearchInfo info) {
            mArticleTitleTv.setText(info.getContent());
        }

        public void setDeleteListener(OnDataSetChangeCallback callback) {
            mArticleDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after earlier rows are removed; it is NO_POSITION while the holder is
                    // not tied to a row, and such clicks are ignored.
                    int pos = AddArticleViewHolder.this.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        callback.onItemRemoved(pos);
                    }
                }
            });
        }

        public void setTitleClickListener(SearchInfo info) {
            mArticleTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmOnEvent.logEventWithEntries("article_entry_event",
                            new AbstractMap.SimpleEntry<>("\u70b9\u51fb\u4e8b\u4ef6",
                                    "\u53d1\u8868\u9875\u5f15\u7528\u6587\u7ae0\u5217\u8868"));
                    ActivityUtils.handlePushUri(v.getContext(), Uri.parse(info.getUrl()));
                }
            });
        }
    }
}
