/*
 * Holds one ranking row: a count, a rank position, Chinese and Latin names, a picture URL and a
 * nested list of SpeciesRanking, so a row can carry child rows of the same type. The prePicture
 * binding adapter shows that URL in an ImageView. It uses the image_back drawable when the URL is
 * empty and again if the load fails.
 */
package zenvavik.bean;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import zenvavik.R;

public class SpeciesRanking {
    private int count;
    private String name;
    private String nameLt;
    private String picture;
    private int ranking;
    private List<SpeciesRanking> speciesRankings;

    /**
     * TextUtils.isEmpty treats null and empty strings alike, so both load image_back directly with
     * no network request. For any other URL, error() switches to image_back only after that load
     * has failed.
     */
    @BindingAdapter("prePicture")
    public static void prePicture(ImageView imageView, String url) {
        if(TextUtils.isEmpty(url)){
            Glide.with(imageView.getContext())
                    .load(R.drawable.image_back)
                    .into( imageView);
        } else {
            ((RequestBuilder) Glide.with(imageView.getContext())
                    .load(url)
                    .error(R.drawable.image_back))
                    .into( imageView);
        }
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getPicture() {
        return picture;
    }

    public int getRanking() {
        return ranking;
    }

    public List<SpeciesRanking> getSpeciesRankings() {
        return speciesRankings;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSpeciesRankings(List<SpeciesRanking> speciesRankings) {
        this.speciesRankings = speciesRankings;
    }
}
