/*
 * Feeds the compare pager with one page per PictureInfo, drawing each small image with Glide and
 * passing the large URL to the listener on tap. A null entry, which CompareSpecieActivity inserts
 * for a species with no model images, gets default_image and no click listener. An entry with a
 * blank small URL also shows default_image but still reports its large URL when tapped. In both
 * cases any pending Glide load on the view is cleared first.
 */
package cn.com.pelnotor.kanyu.presentation.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.nest.PictureInfo;

public class CompareSpecieAdapter extends RecyclerView.Adapter<CompareSpecieAdapter.ViewHolder> {

    /**
     * Stored as given; getItemCount treats a null list as empty.
     */
    private List<PictureInfo> pictures;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(String largeUrl);
    }

    public CompareSpecieAdapter(List<PictureInfo> pictures, OnImageClickListener listener) {
        this.pictures = pictures;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Ignores taps when there is no listener or the URL is null or empty, so pictures without a
     * large URL do nothing when clicked.
     */
    private void dispatchImageClick(String url, View view) {
        if (listener != null && url != null && !url.isEmpty()) {
            listener.onImageClick(url);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PictureInfo picture = pictures.get(position);
        // Glide is cleared before the default is shown so a recycled holder does not later receive
        // a previous picture's image, and the listener is reset so a stale tap action does not
        // carry over.
        if (picture == null) {
            // 如果 picture 为 null，显示默认图片
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setBackgroundResource(R.mipmap.default_image);
            holder.imageView.setOnClickListener(null);
            return;
        }

        String imageUrl = picture.getSmallUrl();
        if (imageUrl == null || imageUrl.isEmpty()) {
            // 如果 imageUrl 为空，显示默认图片
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setBackgroundResource(R.mipmap.default_image);
        } else {
            Glide.with(holder.imageView.getContext())
                    .load(imageUrl)
                    .dontAnimate()
                    .error(R.mipmap.default_image)
                    .into(holder.imageView);
        }

        // 点击事件使用大图
        String largeUrl = picture.getLargeUrl();
        holder.imageView.setOnClickListener(v -> {
            dispatchImageClick(largeUrl, v);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_compare_plant_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

}
