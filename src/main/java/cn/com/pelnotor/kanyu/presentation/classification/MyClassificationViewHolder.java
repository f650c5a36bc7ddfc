/*
 * Fills one row of the user's classification list with a thumbnail, a title made of the level's
 * name plus its review status, the Chinese taxonomy path above that level, and the creation date.
 * bind stores the record first, because every helper reads it from the species field. It then sets
 * the views and a click listener that opens the detail screen with type 1. The level string
 * decides both which name the title shows and how many higher ranks form the path.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.bumptech.glide.Glide;

import java.util.Date;

import zenvavik.bean.PlantPhoto;
import zenvavik.bean.SpeciesClassify;

public class MyClassificationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by bind; every helper reads it, so calling one before bind ends in a
     * NullPointerException.
     */
    private SpeciesClassify species;

    @BindView(R.id.item_classification_image)
    RoundRectImageView mClassificationIv;
    @BindView(R.id.item_classification_name)
    TextView mClassificationName;
    @BindView(R.id.item_classification_genus)
    TextView mClassificationGenus;
    @BindView(R.id.item_classification_date)
    TextView mClassificationDate;

    public MyClassificationViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    // 跳过空项，其余项以 "-" 连接
    private static String joinNames(String kingdom, String phylum, String clazz, String order, String family) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(kingdom)) {
            builder.append(kingdom);
        }
        if (!TextUtils.isEmpty(phylum)) {
            builder.append("-");
            builder.append(phylum);
        }
        if (!TextUtils.isEmpty(clazz)) {
            builder.append("-");
            builder.append(clazz);
        }
        if (!TextUtils.isEmpty(order)) {
            builder.append("-");
            builder.append(order);
        }
        if (!TextUtils.isEmpty(family)) {
            builder.append("-");
            builder.append(family);
        }
        return builder.toString();
    }

    private String buildTitle() {
        // E.g. a genus record with status 1 gives its Chinese genus name followed by the status
        // label in parentheses.
        return getLevelName() + "(" + getStatusText() + ")";
    }

    private String getLevelName() {
        final String level = species.getLevel();
        // A String switch throws NullPointerException on a null level; any level not listed,
        // kingdom included, falls through to the kingdom name.
        switch (level) {
            case "genus":
                return species.getGenusCn();
            case "phylum":
                return species.getPhylumCn();
            case "class":
                return species.getClassCn();
            case "family":
                return species.getFamilyCn();
            case "order":
                return species.getOrderCn();
        }
        return species.getKingdomCn();
    }

    private String getLevelNameLt() {
        // Uses the same level-to-rank mapping as getLevelName, but returns the Lt name fields.
        final String level = species.getLevel();
        switch (level) {
            case "genus":
                return species.getGenusLt();
            case "phylum":
                return species.getPhylumLt();
            case "class":
                return species.getClassLt();
            case "family":
                return species.getFamilyLt();
            case "order":
                return species.getOrderLt();
        }
        return species.getKingdomLt();
    }


    private String getStatusText() {
        // Status 1 and 2 each have their own label, and every other value, 0 and negatives
        // included, gets the default label.
        switch (species.getStatus()) {
            case 1:
                return "审核通过";
            case 2:
                return "审核未通过";
        }
        return "待审核";
    }

    private void bindImage() {
        if (species.getPictureInfo() != null) {
            final PlantPhoto picture = species.getPictureInfo();
            // If the image load fails, the error drawable is shown; nothing is set while loading,
            // so a recycled view may briefly show its previous image.
            Glide.with(itemView.getContext())
                    .load(picture.getThumbnail_path())
                    .error(R.drawable.image_back)
                    .into(mClassificationIv);
        } else {
            mClassificationIv.setImageResource(R.drawable.image_back);
        }
    }

    private void openDetail(View view) {
        // Always opens detail type 1, unlike MainClassifitionAdapter rows, which open type 2
        // outside mode 4.
        ClassificationDetailActivity.startWithType(itemView.getContext(), species.getLevel(), species.getId(), 1);
    }

    public String getTaxonomyPath() {
        String path;
        // The path lists only the ranks above the record's level: phylum gives the kingdom alone,
        // genus joins all five higher names, and any other level gives an empty string; a null
        // level throws.
        switch (species.getLevel()) {
            case "phylum":
                //门   门=界
                path = species.getKingdomCn();
                break;
            case "class":
                //纲    纲=界-门
                path = joinNames(
                        species.getKingdomCn(),
                        species.getPhylumCn(),
                        "",
                        "",
                        ""
                );

                break;
            case "order":
                //目    =界—门-纲
                path = joinNames(
                        species.getKingdomCn(),
                        species.getPhylumCn(),
                        species.getClassCn(),
                        "",
                        ""
                );
                break;
            case "family":
                //科    =界-门-纲-目
                path = joinNames(
                        species.getKingdomCn(),
                        species.getPhylumCn(),
                        species.getClassCn(),
                        species.getOrderCn(),
                        ""
                );
                break;

            case "genus":
                //属    =界-门-纲-目-科
                path = joinNames(
                        species.getKingdomCn(),
                        species.getPhylumCn(),
                        species.getClassCn(),
                        species.getOrderCn(),
                        species.getFamilyCn()
                );
                break;

            default:
                path = "";
                break;

        }
        return path;
    }

    public void bind(SpeciesClassify species) {

        this.species = species;
        bindImage();
        mClassificationName.setText(buildTitle());

        mClassificationGenus.setText(getTaxonomyPath());
        // The creation time is read as epoch milliseconds and formatted with the shared
        // DATE_FORMAT.
        mClassificationDate.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(species.getCreationTime())));
        // The listener is set again on each bind; openDetail reads species when tapped, so it
        // always uses the latest bound record.
        itemView.setOnClickListener(this::openDetail);
    }
}
