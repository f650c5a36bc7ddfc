/*
 * Data holder for the product part of a pinned search result, plus a data-binding adapter that
 * loads a PictureInfo into an ImageView with Glide. Layouts that set the prePictureInfo attribute
 * invoke the adapter. The getters expose fields that match the keys of the sample JSON.
 * ExclusiveResult nests it as productHead.
 */
package zenvavik.bean;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import zenvavik.R;
import zenvavik.bean.nest.PictureInfo;

// 置顶商品问题
public class ExclusiveProduct {

    /**
     * productId : 180
     * user : {"userId":142}
     * userLevel : {"levelName":"工匠","level":1}
     * coin : 0
     * modelImage : {"originName":"52481540710478174.jpg","suffix":"jpg","smallUrl":"product/180/92eaaa06bd964164a2cd60c59374691d.jpg","isSelect":false,"fileName":"92eaaa06bd964164a2cd60c59374691d.jpg"}
     * price : 0.08
     * productName : 花花
     */

    private long productId;
    private UserBaseInfo user;
    private UserLevel userLevel;
    /**
     * coin and price are floats. A value such as the sample 0.08 has no exact binary float form,
     * so exact equality tests on them can fail.
     */
    private float coin;
    private PictureInfo modelImage;
    private float price;
    private String productName;

    /**
     * Static, so data binding can call it without an instance. With a picture, Glide loads its
     * smallUrl and shows image_back while the load is pending. With null it loads image_back
     * directly, so the view is always given an image.
     */
    @BindingAdapter("prePictureInfo")
    public static void prePictureInfo(ImageView view, PictureInfo pictureInfo){
        if(pictureInfo != null){
            Glide.with(view.getContext()).load(pictureInfo.getSmallUrl()).placeholder(R.drawable.image_back).into(view);
        }else {
            Glide.with(view.getContext()).load(R.drawable.image_back).into(view);
        }
    }
    public long getProductId() {
        return productId;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public UserLevel getUserLevel() {
        return userLevel;
    }

    public float getCoin() {
        return coin;
    }

    public PictureInfo getModelImage() {
        return modelImage;
    }

    public float getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }

    public void setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setModelImage(PictureInfo modelImage) {
        this.modelImage = modelImage;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
