/*
 * Fills a grid of claimant cells. Each cell shows a typical image, a name badge sized by name
 * length, a view count, the chief authors and an edit date. bindItem takes the item at the
 * position, binds it through ClaimantViewHolder.bindClaimant and makes the whole cell open
 * BaikeDetailActivity for the claimant's nameStd. Cells are inflated from item_claimant through
 * the base adapter's inflateBinding.
 */
package cn.com.pelnotor.kanyu.presentation.wikiclaimant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemClaimantBinding;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import zenvavik.bean.WikiClaimant;

public class WikiClaimantAdapter extends BaseRecyclerAdapter<WikiClaimant,
        WikiClaimantAdapter.ClaimantViewHolder> {

    public WikiClaimantAdapter(List<WikiClaimant> data) {
        setData(data);
    }

    public WikiClaimantAdapter() {}

    @Override
    public void bindItem(ClaimantViewHolder holder, int position) {
        // A null item is skipped entirely, so that cell gets neither data nor a click listener.
        WikiClaimant data = getData().get(position);
        if (data != null){
            holder.bindClaimant(data);
            // The listener is set again on every bind, so a recycled cell opens the claimant it
            // now shows.
            holder.itemView.setOnClickListener((v)-> BaikeDetailActivity
                    .start(holder.itemView.getContext(),
                            data.getNameStd()));
        }
    }

    @Override
    public ClaimantViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemClaimantBinding binding = inflateBinding(parent, R.layout.item_claimant);
        return new ClaimantViewHolder(binding);
    }

    public class ClaimantViewHolder extends BaseRecyclerViewHolder<ItemClaimantBinding>{

        public ClaimantViewHolder(ItemClaimantBinding binding) {
            super(binding);
        }

        public void bindClaimant(WikiClaimant claimant){
            WikiClaimant.TypicalImage image = claimant.getTypicalImage();
            if (image != null){
                // Loaded through the application context without animation. With no typical image,
                // the image_back placeholder is shown instead.
                NbzGlide.with(MainApplication.getInstance())
                        .dontAnimate()
                        .load(image.getImageUrl())
                        .into(binding.imageView);
            }else{
                binding.imageView.setImageResource(R.drawable.image_back);
            }
            // An empty nameStd leaves the name text and both badge images as they were. Names of
            // up to 3 characters use the small badge images and names of 4 or 5 use the big ones.
            // Longer names keep the first 4 characters plus "...", so a 7-character name shows as
            // 4 characters and an ellipsis.
            if(!TextUtils.isEmpty(claimant.getNameStd())) {
                if (claimant.getNameStd().length() <= 3){
                    binding.nameText.setText(claimant.getNameStd());
                    binding.bottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom);
                    binding.topImage.setImageResource(R.drawable.hot_plant_top_image);
                }else if (claimant.getNameStd().length() > 3 &&
                        claimant.getNameStd().length() <= 5){
                    binding.nameText.setText(claimant.getNameStd());
                    binding.bottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    binding.topImage.setImageResource(R.drawable.hot_plant_top_image_big);
                }else{
                    binding.nameText.setText(claimant.getNameStd().substring(0, 4) + "...");
                    binding.bottomImage.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    binding.topImage.setImageResource(R.drawable.hot_plant_top_image_big);
                }
            }

            // The color is applied on every bind, whichever name branch ran.
            binding.nameText.setTextColor(Color.parseColor("#4A4A4A"));
            int viewCount = claimant.getViewCount();
            binding.viewCountText.setText(NumFormatUtils.formatLong(viewCount));

            List<WikiClaimant.ChieAuthor> authors = claimant.getChiefAuthors();
            // With no authors, the author and date texts are cleared.
            if (authors != null && !authors.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                long editTime = 0;
                // Each author with non-null basic info adds "@nickname" followed by two spaces, so
                // authors A and B give "@A  @B  ". The date comes only from the author at index 0
                // and stays 0 if that author lacks basic info.
                for (int i=0;i<authors.size();i++){
                    WikiClaimant.ChieAuthor u = authors.get(i);
                    if (u != null && u.getBasicInfo() != null)
                    {
                        builder.append("@");
                        builder.append(u.getBasicInfo().getNickname());
                        builder.append("  ");

                        if (i == 0){
                            editTime = u.getEditorTime();
                        }
                    }
                }
                Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.mipmap.claimant);
                if (drawable != null) {
                    // The icon is sized as a SizeUtils.dp2px(10f) square before it goes into the span.
                    int imagePix = SizeUtils.dp2px(10f);
                    drawable.setBounds(0, 0, imagePix, imagePix);
                }

                // The two leading spaces make room for the icon. The ImageSpan covers character 0,
                // replacing the first space, and the second space separates the icon from the
                // first name.
                SpannableString spannableString = new SpannableString("  " + builder.toString());
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                        0, 1, 33);

                binding.authorText.setText(spannableString);
                binding.dateText.setText(DateUtils.formatDashDate(editTime));
            } else {
                binding.authorText.setText("");
                binding.dateText.setText("");
            }
        }
    }
}
