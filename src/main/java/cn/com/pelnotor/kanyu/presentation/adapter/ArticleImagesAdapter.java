/*
 * Shows up to three image URLs as a row of fixed-size thumbnails, each loaded with Glide into the
 * image view of the item layout. The sizing state (width, aspect ratio, column) comes from the
 * four-argument constructor or is filled in on the first bind. Every later bind then reuses it.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import ptr.ptrview.recyclerview.ViewHolder;

/**
 * 最多显示三张
 */
public class ArticleImagesAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The list is kept by reference. getItemCount caps it at three, so entries past index 2 are
     * never bound.
     */
    private List<String> imageUrls;

    private int itemWidth;
    /**
     * Value 0 selects the single-row margins (right only). Any other value adds a top margin and a
     * wider right margin.
     */
    private int column = 0;
    private float aspectRatio;

    public ArticleImagesAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public ArticleImagesAdapter(List<String> imageUrls, int column, int itemWidth, float aspectRatio) {
        this.imageUrls = imageUrls;
        this.column = column;
        this.itemWidth = itemWidth;
        this.aspectRatio = aspectRatio;
    }

    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return ViewHolder.createFromLayout(parent.getContext(), parent, R.layout.item_hot_article_images_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.getViewById(R.id.iv_article_multi);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // When no width was supplied, the first bind computes it and stores it in itemWidth, so
        // later binds skip the calculation. Example: an available width of 1038 px gives 346 px
        // per image.
        if (itemWidth == 0) {
            //除以3，一行显示三个
            params.width = itemWidth = ScreenUtil.getAvailableWidth(holder.getContext(), 42) / 3;
        } else {
            params.width = itemWidth;
        }

        // Height is derived from width. With width 346 and the default ratio, (int)(346 *
        // 0.7927928) = 274 px.
        if (aspectRatio == 0) {
            //设置默认的宽高比
            aspectRatio = 0.7927928f;
        }
        params.height = (int) (itemWidth * aspectRatio);
        if (column == 0) {
            params.setMargins(0, 0, ScreenUtil.dp2px(holder.getContext(), 6), 0);

        } else {
            params.setMargins(0, ScreenUtil.dp2px(holder.getContext(), 10), ScreenUtil.dp2px(holder.getContext(), 10), 0);

        }

        imageView.setLayoutParams(params);

        Glide.with(holder.getContext())
                .load(imageUrls.get(position))
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, and longer lists are cut to three.
        if (imageUrls == null) {
            return 0;
        } else if (imageUrls.size() > 3) {
            return 3;
        } else {
            return imageUrls.size();
        }
    }
}
