/*
 * Feeds a list of articles into a RecyclerView, one item_article row per article. Each row shows
 * the title, the column name, the relative modification time and two images. Tapping the row opens
 * the article by id, while tapping its user area opens ArticleListActivity for the article's
 * special column. The holder keeps the bound article so that the column click, wired by the
 * binding class, can read it later.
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
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.utils.LoadImageUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import java.util.List;

import zenvavik.bean.Article;

class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.AHolder> {
    /**
     * Held by reference, so the owner must notify the adapter after changing it; getItemCount
     * reads its size directly.
     */
    private List<Article> items;

    ArticleListAdapter(List<Article> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final AHolder holder, int position) {
        final Article article = items.get(position);
        holder.bind(article);
        // A fresh listener is set on every bind because recycled holders move between positions;
        // capturing the final article ties each click to the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleActivity2.start3(view.getContext(),article.getId());
            }
        });
    }

    @NonNull
    @Override
    public AHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new AHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ia_head_portrait)
        ImageView headPortrait;
        @BindView(R.id.ia_summary_img)
        ImageView summaryImg;
        @BindView(R.id.ia_title)
        TextView title;
        @BindView(R.id.ia_name)
        TextView name;
        @BindView(R.id.ia_time)
        TextView time;

        private Article article;//临时变量，绑定viewholder时会赋值，用于点击专题跳转获取对象

        AHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bind(Article article) {
            this.article = article;

            title.setText(article.getTitle());
            name.setText(article.getSpecialColumn().getTitle());
            // Relative time is computed against the clock at bind time, so it only changes when
            // the row is rebound.
            time.setText(TimeFormatUtils.formatRelativeTime(article.getLastModifiedTime(), System.currentTimeMillis()));

            LoadImageUtils.loadPictureWithType(summaryImg, article.getHeaderPicture(), 1);
            LoadImageUtils.loadPictureWithType(headPortrait, article.getSpecialColumn().getPictureInfo(), 0);
        }


        @OnClick(R.id.ia_user_layout)
        void launchSepcialColumn() {
            // Relies on bind having run first, since article is assigned only there.
            ArticleListActivity.start(itemView.getContext(), article.getSpecialColumn().getId());
        }
    }


}
