/*
 * Shows a special column's articles beneath a single header row. Position 0 is always the header,
 * built from a SpecialColumnHeaderBean that may arrive later through setHeader; every later
 * position maps to items at position minus one. getItemViewType marks position 0 with TYPE_HEADER,
 * so onCreateViewHolder inflates the header layout for it and the article row layout otherwise.
 * onBindViewHolder casts holders by the same rule.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.utils.LoadImageUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.nest.PictureInfo;

class ArticleListAdapterWithHeader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Article> items;
    private SpecialColumnHeaderBean headerBean;

    /**
     * Negative so it cannot collide with the default view type, which super.getItemViewType
     * returns as 0.
     */
    private static final int TYPE_HEADER = -1;

    ArticleListAdapterWithHeader(List<Article> items, SpecialColumnHeaderBean headerBean) {
        this.items = items;
        this.headerBean = headerBean;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((AHHolder) holder).bindHeader(headerBean);
        } else {
            // Offset by one for the header: position 1 shows items.get(0), and the last position,
            // items.size(), shows the final article.
            final Article article = items.get(position - 1);
            ((AHolder) holder).bind(article);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleActivity2.start3(v.getContext(), article.getId());
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_header, parent, false);
            return new AHHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article2, parent, false);
        return new AHolder(v);
    }

    /**
     * Only row 0 is rebound, so article rows keep their state when the header data arrives.
     */
    public void setHeader(SpecialColumnHeaderBean header) {
        this.headerBean = header;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still gives a count of 1 and the header
        // stays visible.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    static class AHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ia2_title)
        TextView title;
        @BindView(R.id.ia2_portrait)
        ImageView portrait;
        @BindView(R.id.ia2_time)
        TextView time;

        AHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bind(final Article article) {
            // An id of -1 marks a placeholder article. Its row is hidden, but the text and image
            // calls below still run on its empty data.
            if (article.getId() == -1) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            title.setText(article.getTitle());

            time.setText(TimeFormatUtils.formatRelativeTime(article.getCreationTime(), System.currentTimeMillis()));

            LoadImageUtils.loadPictureWithType(portrait, article.getHeaderPicture(),1);
        }

    }

    static class AHHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iah_portrait)
        ImageView portraitImageView;
        @BindView(R.id.iah_title)
        TextView title;
        @BindView(R.id.iah_summary)
        TextView summary;

        AHHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bindHeader(SpecialColumnHeaderBean headerBean) {
            // A null header, as passed at creation before the column loads, clears both texts and
            // loads an empty PictureInfo, so a recycled header shows no stale content.
            if (headerBean == null) {
                title.setText("");
                summary.setText("");

                LoadImageUtils.loadPictureWithType(portraitImageView, new PictureInfo(),0);
            } else {
                title.setText(headerBean.title);
                summary.setText(headerBean.summary);

                LoadImageUtils.loadPictureWithType(portraitImageView, headerBean.pictureInfo,0);
            }

        }
    }
}
