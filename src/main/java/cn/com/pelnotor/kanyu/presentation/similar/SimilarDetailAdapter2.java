/*
 * Binds SimilarItemNew records to item_similar_detail2 rows and loads the first PictureBaike of
 * each in two stages. The small URL goes into a custom target, whose callback reveals the image
 * and loads the large URL with the small drawable as placeholder. Each bind first cancels both
 * requests left from the holder's previous item, so a recycled row only receives its current
 * item's pictures.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemSimilarDetail2Binding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.SimilarItemNew;

public class SimilarDetailAdapter2 extends BaseRecyclerAdapter<SimilarItemNew, SimilarDetailAdapter2.SimilarDetailViewHolder> {

    public SimilarDetailAdapter2(List<SimilarItemNew> similarItems) {
        setData(similarItems);
    }

    @Override
    public SimilarDetailViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimilarDetailViewHolder((ItemSimilarDetail2Binding) inflateBinding(viewGroup, R.layout.item_similar_detail2));
    }

    @Override
    public void bindItem(SimilarDetailViewHolder holder, int position) {
        List<SimilarItemNew> items = getData();
        // A null list, or a position past its end, leaves the row unbound.
        if (items == null || items.size() <= position) {
            return;
        }
        final SimilarItemNew similar = items.get(position);
        holder.getBinding().setSimilarItem(similar);
        holder.bindImage(similar);
    }

    public class SimilarDetailViewHolder extends BaseRecyclerViewHolder<ItemSimilarDetail2Binding> {

        /**
         * The pending small-image request for this holder. It is null before the first load and
         * again after each cancellation.
         */
        private CustomTarget<Drawable> smallTarget;

        public SimilarDetailViewHolder(ItemSimilarDetail2Binding itemView) {
            super(itemView);
        }

        public void bindImage(SimilarItemNew similarItem) {
            // Clears the request bound to the ImageView itself, which is the large-image load
            // started by the previous item's small-image callback.
            Glide.with(binding.similarImage.getContext()).clear(binding.similarImage);
            // Skipped on the first bind, when no small-image request exists yet.
            if (smallTarget != null) {
                Glide.with(binding.similarImage.getContext()).clear(smallTarget);
                smallTarget = null;
            }
            List<PictureBaike> images = similarItem.getImages();
            // With no images, the default view is shown and the ImageView is hidden. Nothing is
            // loaded.
            if (images == null || images.isEmpty()) {
                binding.imageDefault.setVisibility(View.VISIBLE);
                binding.similarImage.setVisibility(View.GONE);
                return;
            }
            PictureBaike image=images.get(0);
            // A null first entry starts no load. No size-based placeholder is set here, so the
            // ImageView keeps its content until the small image arrives.
            if (image!=null){
                // Small image first, then the large one with the small one as placeholder
                smallTarget = Glide.with(binding.similarImage.getContext())
                        .load(image.getSmallUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.image_back))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Visibility switches only when the small image is ready. The
                                // large request then targets the ImageView, which is what the
                                // clear at the top of bindImage cancels on the next bind.
                                binding.imageDefault.setVisibility(View.GONE);
                                binding.similarImage.setVisibility(View.VISIBLE);
                                binding.similarImage.setImageDrawable(resource);
                                Glide.with(binding.similarImage.getContext())
                                        .load(image.getLargeUrl())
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
