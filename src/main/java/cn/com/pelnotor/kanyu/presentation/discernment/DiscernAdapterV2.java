/*
 * Shows FlowerInfo results as RecyclerView rows inflated from item_discern_info. Each DiscernVH
 * fills the thumbnail, names, confidence, family and genus, and hides any pinyin, toxicity or
 * protection tag that has no text. A row tap logs an analytics event and opens
 * BaikeDetailActivity. The ok text forwards its bind-time position to the OnClickOkItem from
 * setOnClickOkItem, but only once the stored-flag check passes.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Context;
import android.text.TextUtils;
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
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;

class DiscernAdapterV2 extends RecyclerView.Adapter<DiscernAdapterV2.DiscernVH> {

    /**
     * The caller's list from the constructor, used without copying, so updateFlowers also changes
     * the caller's list. getItemCount reads it directly and needs it non-null.
     */
    private List<FlowerInfo> flowers;
    private OnClickOkItem okItemListener;

    DiscernAdapterV2(List<FlowerInfo> flowers) {
        this.flowers = flowers;
    }

    @Override
    public void onBindViewHolder(final DiscernVH holder, final int position) {
        holder.bindFlower(flowers.get(position));
        // Each bind sets a fresh listener, replacing the one a recycled row still carries.
        // position is the row's index at bind time.
        holder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When UserUtils.isStoredFlagEnabled() is false, a login-needed dialog is shown
                // and the ok listener is skipped.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(
                        v.getContext()
                    );
                    return;
                }

                if (okItemListener != null) {
                    okItemListener.onOkClick(position);
                }
            }
        });
    }

    @Override
    public DiscernVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_discern_info, viewGroup, false);
        return new DiscernVH(v);
    }

    /**
     * Refills the existing list in place, or copies newData when there is none. Passing the
     * adapter's own list empties it at clear() before addAll runs, leaving zero rows.
     */
    void updateFlowers(List<FlowerInfo> newData) {
        if (flowers != null) {
            flowers.clear();
            flowers.addAll(newData);
        } else {
            flowers = new ArrayList<>(newData);
        }
        notifyDataSetChanged();
    }

    void setOnClickOkItem(OnClickOkItem okItemListener) {
        this.okItemListener = okItemListener;
    }

    @Override
    public int getItemCount() {
        return flowers.size();
    }


    static class DiscernVH extends RecyclerView.ViewHolder {

        @BindView(R.id.idi_imageView)
        ImageView imageView;//图片显示
        @BindView(R.id.dri_infoContainer)
        View infoContainer;
        @BindView(R.id.dri_nameText)
        TextView name;
        @BindView(R.id.dri_aliasText)
        TextView alias;
        @BindView(R.id.dri_confidentText)
        TextView confident;
        @BindView(R.id.dri_homegeneousText)
        TextView homegeneous;
        @BindView(R.id.dri_latin_name)
        TextView lationName;
        @BindView(R.id.dri_okText)
        TextView ok;
        @BindView(R.id.dri_short_des)
        TextView shortDes;
        @BindView(R.id.tv_pinyin)
        TextView mTvPinyin;
        @BindView(R.id.tv_poison)
        TextView mTvPoison;
        @BindView(R.id.tv_protect_level)
        TextView mTvProtectLevel;
        private Context context;

        DiscernVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DiscernAdapterV2$DiscernVH_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void bindFlower(final FlowerInfo flower) {
            List<PictureInfo> samplePicUrls = flower.getSamplePicUrls();
            // Takes the small URL of the first sample picture, or an empty string when the list is
            // null or empty.
            String url = samplePicUrls == null || samplePicUrls.isEmpty()
                ? "" : flower.getSamplePicUrls().get(0).getPicSmall();
            NbzGlide.with(itemView.getContext())
                .load(url)
                .into(imageView);
            // The setText calls below overwrite any text it put in name, alias and lationName.
            LanguageUtil.updateFlowerNameViews(this.name, this.alias, this.lationName, flower);
            name.setText(flower.getName());
            String shortDescription = flower.getShortDescription();
            // A description "Rose" shows as "| Rose"; a null or empty one clears the view.
            shortDes.setText(TextUtils.isEmpty(shortDescription) ? "" : "| " + flower.getShortDescription());
            if (!TextUtils.isEmpty(flower.getAlias())) {
                alias.setText(String.format(Locale.CHINA, "(%s)", flower.getAlias()));
            } else {
                alias.setText("");
            }

            lationName.setText(flower.getLatin());

            // The percent sign comes in as the second format argument, after the score.
            confident.setText(
                String.format(Locale.CHINA, context.getString(R.string.credibility_text),
                    flower.getScore(), "%"));
            // Family "Rosaceae" and genus "Rosa" give "Rosaceae Rosa"; a null part prints as
            // "null".
            homegeneous.setText(
                String.format(Locale.CHINA, "%s %s", flower.getFamily(), flower.getGenus()));
            // Each tag is hidden when its text is null or empty and shown otherwise, so a recycled
            // row never keeps a stale tag visible.
            mTvPinyin.setVisibility(TextUtils.isEmpty(flower.getPinyin()) ? View.GONE : View.VISIBLE);
            mTvPoison.setVisibility(TextUtils.isEmpty(flower.getToxicityInfo()) ? View.GONE : View.VISIBLE);
            mTvProtectLevel.setVisibility(TextUtils.isEmpty(flower.getProtectLevel()) ? View.GONE : View.VISIBLE);

            // 拼音
            mTvPinyin.setText(flower.getPinyin());
            // 毒性
            mTvPoison.setText(flower.getToxicityInfo());
            // 保护
            mTvProtectLevel.setText(flower.getProtectLevel());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 自定义事件统计
                    UmOnEvent.logEventWithEntries("flower_detail_event",
                        new AbstractMap.SimpleEntry<>("点击事件", "由首页更多进入物种详情"));
                    // Opens the detail page by flower name, using the Context saved when the
                    // holder was built.
                    BaikeDetailActivity.start(context, flower.getName());
                }
            });


        }
    }

    interface OnClickOkItem {

        void onOkClick(int position);

    }
}
