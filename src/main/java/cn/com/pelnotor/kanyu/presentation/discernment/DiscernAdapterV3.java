/*
 * Shows FlowerInfo results as cards inflated from item_discern_info2, in two row kinds chosen by
 * isNotAll(). A not-all row shows the crop image and a not-all label with confidence hidden, and a
 * card tap calls the OnClickNotAllItem from setOnClickNotAllItem. Other rows show the first sample
 * picture and confidence. An item tap on those rows logs an analytics event and opens
 * BaikeDetailActivity by flower name.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;

import com.google.android.material.card.MaterialCardView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;

class DiscernAdapterV3 extends RecyclerView.Adapter<DiscernAdapterV3.DiscernVH> {

    private List<FlowerInfo> flowers;
    private OnClickNotAllItem notAllListener;

    DiscernAdapterV3(List<FlowerInfo> flowers) {
        this.flowers = flowers;
    }

    @Override
    public void onBindViewHolder(final DiscernVH holder, final int position) {
        holder.bindFlower(flowers.get(position));
        // The card click reports onNotAllClick only for not-all rows; other rows leave the tap
        // to the row's own listener.
        final boolean notAll = flowers.get(position).isNotAll();
        // Other rows get null, which removes a listener left over from a recycled not-all row.
        holder.idiContainer.setOnClickListener(notAll ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notAllListener != null) {
                    notAllListener.onNotAllClick();
                }
            }
        } : null);
        // View.setOnClickListener makes a view clickable even when given null. This line turns
        // clicking back off for ordinary rows.
        holder.idiContainer.setClickable(notAll);
    }

    @Override
    public DiscernVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_discern_info2, viewGroup, false);
        return new DiscernVH(v);
    }

    /**
     * Refills in place, so the caller's list from the constructor changes too. Passing the
     * adapter's own list empties it before addAll, leaving zero rows.
     */
    void refreshFlowers(List<FlowerInfo> flowers) {
        if (this.flowers != null) {
            this.flowers.clear();
            this.flowers.addAll(flowers);
        } else {
            this.flowers = new ArrayList<>(flowers);
        }
        notifyDataSetChanged();
    }

    void setOnClickNotAllItem(OnClickNotAllItem notAllListener) {
        this.notAllListener = notAllListener;
    }

    @Override
    public int getItemCount() {
        return flowers.size();
    }


    static class DiscernVH extends RecyclerView.ViewHolder {
        @BindView(R.id.idi_container)
        MaterialCardView idiContainer;
        @BindView(R.id.dri_not_all)
        TextView mTvNotAll;
        @BindView(R.id.idi_imageView)
        ImageView imageView;//图片显示
        @BindView(R.id.dri_confidentText)
        TextView confident;

        private Context context;

        DiscernVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void bindFlower(final FlowerInfo flower) {
            String crop;
            // Not-all rows load the crop URL. Other rows load the first sample picture's small
            // URL, or an empty string when there is none.
            if (flower.isNotAll()) {
                crop = flower.getCropUrl();
            } else {
                List<PictureInfo> samplePicUrls = flower.getSamplePicUrls();
                crop = samplePicUrls == null || samplePicUrls.isEmpty() ? ""
                    : flower.getSamplePicUrls().get(0).getPicSmall();
            }
            NbzGlide.with(itemView.getContext())
                .load(crop)
                .placeholder(R.drawable.ic_default_no_image_2)
                .into(imageView);

            // Each branch sets both views' visibility, because a holder can be reused across the
            // two row kinds.
            if (flower.isNotAll()) {
                confident.setVisibility(View.GONE);
                mTvNotAll.setVisibility(View.VISIBLE);
                // An empty listener replaces a detail-opening one left from a recycled row, so
                // tapping the item view of a not-all row does nothing here.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                confident.setVisibility(View.VISIBLE);
                mTvNotAll.setVisibility(View.GONE);
                // The score fills the credibility_text pattern, with the percent sign passed as
                // the second argument.
                confident.setText(
                    String.format(Locale.CHINA, context.getString(R.string.credibility_text),
                        flower.getScore(), "%"));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 自定义事件统计
                        UmOnEvent.logEventWithEntries("flower_detail_event",
                            new AbstractMap.SimpleEntry<>("点击事件", "由首页更多进入物种详情"));
                        // Logs the detail event, then opens the detail page by name with the
                        // holder's saved Context.
                        BaikeDetailActivity.start(context, flower.getName());
                    }
                });
            }


        }
    }

    interface OnClickNotAllItem {

        void onNotAllClick();

    }
}
