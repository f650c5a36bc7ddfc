/*
 * Holds one similar-area encyclopedia record and the list of SimilarItem entries it groups. It
 * also provides data-binding adapters that show one entry of such a list, chosen by index. The
 * image adapter loads the small URL of the entry's first picture with a center crop. The text
 * adapter shows the entry's Chinese name. Both fall back to the image_back drawable or an empty
 * string when the list, the index or the entry data is missing.
 */
package zenvavik.bean;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zenvavik.R;

/**
 * 相似区百科数据实体
 */
public class Similar {
    private long                id;
    private long                creationTime;
    private String              creator;
    private String              nameCn;
    private int                 status;
    private int                 views; // 浏览量
    private List<SimilarItem>   itemList;

    /**
     * Data binding calls this adapter only when both attributes are set on the view. An index
     * outside 0 to size minus one, for example position 3 with a three-item list, is handled like
     * a null list and shows image_back.
     */
    @BindingAdapter(requireAll = true, value = {"preImageView", "preImagePosition"})
    public static void preImageView(ImageView imageView, List<SimilarItem> itemList, int position){
        if(itemList == null || position < 0 || position >= itemList.size()){
            Glide.with(imageView.getContext())
                    .load(R.drawable.image_back)
                    .into( imageView);
        } else {
            List<SimilarItem.Image> imageList = itemList.get(position).getImages();
            if(imageList == null || imageList.isEmpty()){
                Glide.with(imageView.getContext())
                        .load(R.drawable.image_back)
                        .into( imageView);
            } else {
                SimilarItem.Image image = imageList.get(0);
                // When the first image or its picture is null, no request is started here, so the
                // view keeps whatever it showed before.
                if(image != null && image.getImage() != null){
                    Glide.with(imageView.getContext())
                            .load(image.getImage().getSmallUrl())
                            .apply(new RequestOptions()
                                    .centerCrop())
                            .into( imageView);
                }
            }
        }

    }

    /**
     * A null or empty URL shows image_back. Any other string is loaded as given, with no crop or
     * placeholder.
     */
    @BindingAdapter("preOriginalImage")
    public static void preOriginalImage(ImageView imageView, String imageUrl){
        if(TextUtils.isEmpty(imageUrl)){
            Glide.with(imageView.getContext())
                    .load(R.drawable.image_back)
                    .into( imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .into( imageView);
        }
    }

    /**
     * Applies the same bounds check as preImageView, so a list and position bound to both adapters
     * refer to the same entry. Out-of-range positions and null entries clear the text.
     */
    @BindingAdapter(requireAll = true, value = {"preTextView", "preTextPosition"})
    public static void preTextView(TextView textView, List<SimilarItem> itemList, int position){
        if(itemList == null || position < 0 || position >= itemList.size()){
            textView.setText("");
        } else {
            SimilarItem item = itemList.get(position);
            if(item != null){
                textView.setText(item.getNameCn());
            } else {
                textView.setText("");
            }
        }
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getCreator() {
        return creator;
    }

    public long getId() {
        return id;
    }

    public List<SimilarItem> getItemList() {
        return itemList;
    }

    public String getNameCn() {
        return nameCn;
    }

    public int getStatus() {
        return status;
    }

    public int getViews() {
        return views;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemList(List<SimilarItem> itemList) {
        this.itemList = itemList;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setViews(int views) {
        this.views = views;
    }

}
