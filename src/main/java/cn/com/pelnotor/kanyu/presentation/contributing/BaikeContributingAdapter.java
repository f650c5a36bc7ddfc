/*
 * Shows contributed galleries as a list of thumbnail cells and opens the detail screen when a cell
 * is tapped. The adapter holds a list reference that may be null, and reports zero items in that
 * case. It hands each item to its holder's bind, which loads the medium-sized picture, shows the
 * multi-picture badge only for multi-picture galleries and sets a status icon. Views are looked up
 * once per holder through ButterKnife when the holder is created.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.StatusUtil;

import java.util.List;

import zenvavik.bean.ContributingGallery;
import zenvavik.bean.nest.PictureInfo;

public class BaikeContributingAdapter extends RecyclerView.Adapter<BaikeContributingAdapter.BaikeContributingViewHolder> {
    private List<ContributingGallery> galleries;

    public BaikeContributingAdapter(List<ContributingGallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public void onBindViewHolder(@NonNull BaikeContributingViewHolder holder, int position) {
        holder.bind(galleries.get(position));
    }

    @NonNull
    @Override
    public BaikeContributingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contributing_layout,parent,false);
        return new BaikeContributingViewHolder(view);
    }

    /**
     * Only swaps the list reference; no change notification is sent here, so the caller decides
     * when the RecyclerView redraws.
     */
    public void setGalleries(List<ContributingGallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public int getItemCount() {
        return galleries == null ? 0:galleries.size();
    }

    public class BaikeContributingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{

        @BindView(R.id.contributing_iv)
        AppCompatImageView Iv;

        @BindView(R.id.icon_multi_contributing)
        ImageView mMultiImage;

        @BindView(R.id.contributing_status)
        ImageView mStatus;

        public BaikeContributingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final ContributingGallery gallery){
            PictureInfo pictureInfo = gallery.getPictureInfo();
            // When picture info is absent, no image request is made for this item.
            if(pictureInfo != null){
                NbzGlide.with(itemView.getContext())
                        .load(pictureInfo.getMediumUrl())
                        .into(Iv);
            }
            mMultiImage.setVisibility(gallery.isMultiPicture()?View.VISIBLE:View.GONE);
            StatusUtil.setPreStatusIcon(mStatus,gallery.getStatus());
            // A new listener is set on every bind, so a recycled cell always opens the gallery it
            // currently shows, passing that gallery's id and a status of 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContributingDetailActivity.start(itemView.getContext(),gallery.getId(),1);
                }
            });
        }
    }
}
