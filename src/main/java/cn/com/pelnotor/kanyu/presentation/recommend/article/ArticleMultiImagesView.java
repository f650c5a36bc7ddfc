/*
 * Row of rounded-corner thumbnails sized by ArticleVHHelper.getCoverSize. setImages rebuilds one
 * image view per URL, loads each one with Glide, then hands the picture infos to
 * bindPictureClicks. A tap opens ShowPhotoVideoActivity at the tapped index, with view info
 * collected from every child. URLs and picture infos are matched by index.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.ArticleVHHelper;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;

public class ArticleMultiImagesView extends LinearLayout {

    /**
     * Computed once in the constructor, so every child gets the same width and height.
     */
    private int itemWidth;
    private int itemHeight;

    public ArticleMultiImagesView(Context context) {
        this(context, null);
    }

    public ArticleMultiImagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 计算封面大小
        int[] size = ArticleVHHelper.getCoverSize(context);
        itemWidth = size[0];
        itemHeight = size[1];
    }

    /**
     * Builds one ImageViewInfo per child, in child order, so each picture is paired with the view
     * at the same index; every child must be an ImageView, which setImages ensures.
     */
    private void openPhotoViewer(int position, List<PictureInfo> pictureInfos) {
        List<ImageViewInfo> infos = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageViewInfo imageViewInfo = PhotoUtil.buildViewInfo(imageView);
            infos.add(imageViewInfo);
        }
        ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(pictureInfos, infos);
        ShowPhotoVideoActivity.start(getContext(), pictureBeans, position, 2, 0L);
    }

    private void onImageClick(int index, List pictureInfos, View view) {
        openPhotoViewer(index, pictureInfos);
    }

    public void bindPictureClicks(List<PictureInfo> pictureInfos) {
        // With no picture infos the images are still shown but get no click listeners.
        if (pictureInfos == null || pictureInfos.size() == 0) {
            return;
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            // Copied into a final local so each lambda keeps its own index, such as 0, 1 and 2 for
            // three children.
            final int position = i;
            ((AppCompatImageView)getChildAt(i)).setOnClickListener(v -> onImageClick(position, pictureInfos, v));
        }
    }

    public void setImages(List<String> imageUrls, List<PictureInfo> pictureInfos) {
        // Clears old children first so rebinding a recycled row replaces its images instead of
        // adding more.
        removeAllViews();
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new AppCompatImageView(getContext());
            // Added before getLayoutParams, so the view already holds LinearLayout params that can
            // be cast and changed.
            addView(imageView);
            imageView.setBackground(getResources().getDrawable(R.drawable.image_back));
            LayoutParams lps = (LayoutParams) imageView.getLayoutParams();
            lps.width = itemWidth;
            lps.height = itemHeight;
            // Only the second image gets 6 dp on each side. With three images this puts one gap
            // between the first and second and one between the second and third.
            if (i == 1) {
                lps.leftMargin = ScreenUtil.dp2px(getContext(), 6);
                lps.rightMargin = ScreenUtil.dp2px(getContext(), 6);
            }
            imageView.setLayoutParams(lps);

            // 5 dp rounded corners with no fade-in.
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                    .dontAnimate();
            Glide.with(getContext())
                    .load(imageUrls.get(i))
                    .apply(requestOptions)
                    .into(imageView);
        }
        bindPictureClicks(pictureInfos);
    }
}
