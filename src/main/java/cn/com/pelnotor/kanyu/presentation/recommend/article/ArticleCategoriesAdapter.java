/*
 * List adapter that shows each Article as a row with its title and a thumbnail loaded by Glide.
 * getView inflates a row only when no recycled view is given, and keeps a ButterKnife-bound
 * ViewHolder in the view's tag so recycled rows skip the lookups. getItem, getCount and getItemId
 * read the adapter's own list.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.Article;

public class ArticleCategoriesAdapter extends ArrayAdapter<Article> {

    private List<Article> articles;
    private Context context;
    private LayoutInflater inflater;

    public ArticleCategoriesAdapter(@NonNull Context context,  @NonNull List<Article> articles) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the one
        // ArrayAdapter would.
        super(context, 0,  articles);
        this.articles = articles;
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Nullable
    @Override
    public Article getItem(int position) {
        // Reads the stored list directly rather than going through ArrayAdapter.
        return articles.get(position);
    }

    @Override
    public int getCount() {
        // Counts 0 when the list is null.
        return articles != null ? articles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when items move.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Article article = articles.get(position);

        ViewHolder holder;

        // Inflates and tags a holder only for a new row; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.enterprise_categories_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null article leaves a recycled row showing whatever it held before.
        if (article != null) {
            holder.categoriesItemTv.setText(article.getTitle());
            // Without picture info the image is not loaded, so a recycled row keeps its previous
            // picture.
            if (article.getPictureInfo() != null) {
                String imgUrl = article.getPictureInfo().getThumbnailUrl();
                Glide.with(context).load(imgUrl).into(holder.categoriesItemIv);
            }

        }

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.categories_item_iv)
        ImageView categoriesItemIv;
        @BindView(R.id.categories_item_tv)
        TextView categoriesItemTv;


        ViewHolder(View view){
            // Fills the two annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
