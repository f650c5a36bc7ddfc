/*
 * Binds SimilarItem records to item_similar_detail rows and loads each row's first image in two
 * stages. bindItem sets the item on the data binding, then bindImage cancels the holder's previous
 * small-image request. When there are no images, bindImage shows the default view. Otherwise it
 * may size a placeholder to the image's dimensions, then loads the small URL into a custom target.
 * That target's callback reveals the image and starts the large URL, using the small drawable as
 * its placeholder.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemSimilarDetailBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import zenvavik.bean.SimilarItem;

public class SimilarDetailAdapter extends BaseRecyclerAdapter<SimilarItem, SimilarDetailAdapter.SimilarDetailViewHolder> {

    public SimilarDetailAdapter(List<SimilarItem> similarItems) {
        setData(similarItems);
    }

    @Override
    public SimilarDetailViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimilarDetailViewHolder((ItemSimilarDetailBinding) inflateBinding(viewGroup, R.layout.item_similar_detail));
    }

    @Override
    public void bindItem(SimilarDetailViewHolder holder, int position) {
        List<SimilarItem> items = getData();
        // A null list, or a position past its end, leaves the row unbound.
        if (items == null || items.size() <= position) {
            return;
        }
        final SimilarItem similar = items.get(position);
        holder.getBinding().setSimilarItem(similar);
        holder.bindImage(similar);
    }

    public class SimilarDetailViewHolder extends BaseRecyclerViewHolder<ItemSimilarDetailBinding> {

        /**
         * The pending small-image request for this holder, kept so that a recycled holder can
         * cancel it before loading another item's image.
         */
        private CustomTarget<Drawable> smallTarget;

        public SimilarDetailViewHolder(ItemSimilarDetailBinding itemView) {
            super(itemView);
        }

        public void bindImage(SimilarItem similarItem) {
            // Cancelling the previous item's small-image load stops its callback from showing the
            // wrong picture, or starting the wrong large load, in this recycled row.
            Glide.with(binding.similarImage.getContext()).clear(smallTarget);
            smallTarget = null;
            List<SimilarItem.Image> images = similarItem.getImages();
            // With no images, the default view is shown and the ImageView is hidden. Nothing is
            // loaded.
            if (images == null || images.isEmpty()) {
                binding.imageDefault.setVisibility(View.VISIBLE);
                binding.similarImage.setVisibility(View.GONE);
                return;
            }
            SimilarItem.Image image=images.get(0);
            // A null first entry, or one without image data, starts no load.
            if (image!=null && image.getImage()!=null){
                final int width=image.getImage().getWidth();
                final int height=image.getImage().getHeight();
                // With a positive size such as 800×600, the placeholder drawable is loaded at
                // exactly that size, so the row reserves the final image's space before any
                // download. A zero or negative dimension falls back to setting the placeholder at
                // its natural size.
                if (width<=0 || height<=0){
                    binding.similarImage.setImageResource(R.drawable.image_back);
                } else {
                    Glide.with(binding.similarImage.getContext()).load(R.drawable.image_back)
                            .apply(new RequestOptions().override(width,height))
                            .into(this.binding.similarImage);
                }
                // Small image first, then the large one with the small one as placeholder
                smallTarget = Glide.with(binding.similarImage.getContext()).load(image.getImage().getSmallUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.image_back))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Visibility switches only once the small image has arrived. The
                                // large image then loads straight into the ImageView, keeping the
                                // small one on screen until it replaces it.
                                binding.imageDefault.setVisibility(View.GONE);
                                binding.similarImage.setVisibility(View.VISIBLE);
                                binding.similarImage.setImageDrawable(resource);
                                Glide.with(binding.similarImage.getContext())
                                        .load(image.getImage().getLargeUrl())
                                        .apply(new RequestOptions().placeholder(resource))
                                        .into(binding.similarImage);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }
}
