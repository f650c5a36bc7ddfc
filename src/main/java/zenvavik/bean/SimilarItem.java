/*
 * Describes one similar item: its names, a description and a list of images, where each Image
 * wraps a Picture holding pixel size and small, medium and large URLs. The preImageView adapter
 * shows the first image in stages: first a placeholder sized to the picture, then the small URL,
 * then the large URL with the small drawable as its placeholder. A static weak map from each view
 * to the token of its latest binding lets the small-image callback ignore results from older
 * bindings when the view is rebound.
 */
package zenvavik.bean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import zenvavik.R;

/**
 * 相似区数据实体
 */
public class SimilarItem {
    private String description;         // 描述
    private List<Image> images;         // 相似项图片集合
    private String nameCn;              // 中文名称
    private String nameLt;              // 拉丁名

    // 记录每个视图最近一次绑定的标记
    private static final Map<ImageView, Object> BIND_TOKENS = new WeakHashMap<>();

    @BindingAdapter("preImageView")
    public static void preImageView(ImageView imageView, List<Image> images){
        // A new Object is created on each call, so the later identity comparison can tell this
        // binding apart from any earlier or later binding on the same view.
        final Object bindToken = new Object();
        // The token is registered before any branch runs. This way, even a binding that ends at
        // image_back replaces a small-image load still pending from an earlier binding.
        BIND_TOKENS.put(imageView, bindToken);
        if(images == null || images.isEmpty()){
            imageView.setImageResource(R.drawable.image_back);
        } else {
            Image image = images.get(0);
            if(image == null || image.getImage() == null){
                imageView.setImageResource(R.drawable.image_back);
            } else {
                int width  = image.getImage().getWidth();
                int height = image.getImage().getHeight();
                // With a known size, for example 800 by 600, image_back is loaded through Glide
                // with override(800, 600), so the placeholder is decoded at the picture's size. A
                // zero or negative value in either dimension skips this and sets the resource
                // directly.
                if(width > 0 && height > 0){
                    Glide.with(imageView.getContext())
                            .load(R.drawable.image_back)
                            .apply(new RequestOptions().override(width, height))
                            .into( imageView);
                } else {
                    imageView.setImageResource(R.drawable.image_back);
                }
                // 先加载小图，加载完成后以小图为占位加载大图
                Glide.with(imageView.getContext())
                        .load(image.getImage().getSmallUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.image_back))
                        .into(new CustomTarget<Drawable>(){
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(
                                    Drawable resource,
                                    Transition<? super Drawable> transition) {
                                // The small drawable is set directly first, so the view is not
                                // empty before the large-URL request starts. The large URL is read
                                // from image at callback time. Results for an earlier binding of
                                // the view are ignored.
                                if (BIND_TOKENS.get(imageView) != bindToken) {
                                    return;
                                }
                                // This load goes into the view itself, so Glide clears the sized
                                // image_back request started earlier on that view. The small
                                // drawable, passed as the placeholder, stays visible until the
                                // large image arrives.
                                imageView.setImageDrawable(resource);
                                Glide.with(imageView.getContext())
                                        .load(image.getImage().getLargeUrl())
                                        .apply(new RequestOptions().placeholder(resource))
                                        .into( imageView);
                            }
                        });
            }
        }

    }

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    /**
     * One picture entry: the Picture with its URLs and size, plus an introduction text.
     * preImageView reads only the first entry of the list.
     */
    public static class Image {
        private Picture image;
        private String introduction;

        public Picture getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setImage(Picture image) {
            this.image = image;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * preImageView uses width and height only when both are above zero, and loads smallUrl before
     * largeUrl.
     */
    public static class Picture {
        private String fileName;
        private int width;
        private int height;
        private String owner;
        private String largeUrl;
        private String mediumUrl;
        private String smallUrl;

        public String getFileName() {
            return fileName;
        }

        public int getHeight() {
            return height;
        }

        public String getLargeUrl() {
            return largeUrl;
        }

        public String getMediumUrl() {
            return mediumUrl;
        }

        public String getOwner() {
            return owner;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public void setMediumUrl(String mediumUrl) {
            this.mediumUrl = mediumUrl;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
