/*
 * Shows up to nine picture thumbnails of a list row in a horizontal strip and opens a full viewer
 * when one is tapped. bindPictures loads thumbnails into the first views, hides the rest, and
 * sizes the strip so that up to three pictures take only the width they need. Every thumbnail
 * shares one click listener. It holds the row's whole picture list, maps the tapped view to its
 * index and starts the viewer at that index. setClickListener can replace the listener, and
 * bindPictures then feeds pictures to the replacement.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;

public class ImageGroupViewHolder extends RecyclerView.ViewHolder {
    HorizontalScrollView scrollView;


    @BindView(R.id.image_group_0)
    ImageView imageGroup0;
    @BindView(R.id.image_group_1)
    ImageView imageGroup1;
    @BindView(R.id.image_group_2)
    ImageView imageGroup2;
    @BindView(R.id.image_group_3)
    ImageView imageGroup3;
    @BindView(R.id.image_group_4)
    ImageView imageGroup4;
    @BindView(R.id.image_group_5)
    ImageView imageGroup5;
    @BindView(R.id.image_group_6)
    ImageView imageGroup6;
    @BindView(R.id.image_group_7)
    ImageView imageGroup7;
    @BindView(R.id.image_group_8)
    ImageView imageGroup8;

    public ImageGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageViews[0] = imageGroup0;
        imageViews[1] = imageGroup1;
        imageViews[2] = imageGroup2;
        imageViews[3] = imageGroup3;
        imageViews[4] = imageGroup4;
        imageViews[5] = imageGroup5;
        imageViews[6] = imageGroup6;
        imageViews[7] = imageGroup7;
        imageViews[8] = imageGroup8;

        // Assumes the first thumbnail sits inside one container whose parent is the
        // HorizontalScrollView; with any other layout the cast fails.
        scrollView = (HorizontalScrollView) imageGroup0.getParent().getParent();
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setOnClickListener(clickListener);
        }
    }

    /**
     * Field initializers run before the constructor body, so this array and the listener already
     * exist when the constructor fills and wires them, even though they are declared below it.
     */
    protected ImageView imageViews[] = new ImageView[9];
    protected ImageGroupOnClickListener clickListener = new ImageGroupOnClickListener();
    public static class ImageGroupOnClickListener implements View.OnClickListener {
        protected List<PictureInfo> pictures;

        /**
         * Without pictures a tap does nothing. All pictures are passed, with the tapped position,
         * so the viewer can page through the whole set.
         */
        protected void openPhoto(View view, int index) {
            if (pictures == null) {
                return;
            }
            ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithType(pictures,
                    PhotoUtil.buildViewInfo((ImageView) view), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            ShowPhotoVideoActivity.start(view.getContext(), pictureBeans, index, -1, -1L);
        }

        public void setPictures(List<PictureInfo> pictures) {
            this.pictures = pictures;
        }

        @Override
        public void onClick(View view) {
            // Index 0 is the default and also covers image_group_0. For example, a tap on
            // image_group_5 opens the sixth picture.
            int index = 0;
            switch (view.getId()) {
                case R.id.image_group_1:
                    index = 1;
                    break;
                case R.id.image_group_2:
                    index = 2;
                    break;
                case R.id.image_group_3:
                    index = 3;
                    break;
                case R.id.image_group_4:
                    index = 4;
                    break;
                case R.id.image_group_5:
                    index = 5;
                    break;
                case R.id.image_group_6:
                    index = 6;
                    break;
                case R.id.image_group_7:
                    index = 7;
                    break;
                case R.id.image_group_8:
                    index = 8;
                    break;

                default:
                    break;
            }
            openPhoto(view, index);
        }
    }
    /**
     * A null list keeps the listener's previous pictures.
     */
    private void applyPictures(List<PictureInfo> pictures) {
        if(pictures!=null){
            clickListener.setPictures(pictures);
        }
    }
    public ImageView[] getImageViews() {
        return imageViews;
    }

    /**
     * Reattaches the new listener to all nine views, because each view holds the listener object
     * it was given and does not read this field.
     */
    public void setClickListener(ImageGroupOnClickListener clickListener) {
        this.clickListener = clickListener;
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setOnClickListener(this.clickListener);
        }
    }

    public void bindPictures(List<PictureInfo> pictures) {
        // With no pictures the whole strip is hidden and nothing else changes, so old thumbnails
        // stay loaded but out of sight.
        if (pictures == null || pictures.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            return;
        }
        applyPictures(pictures);
        scrollView.setVisibility(View.VISIBLE);
        ImageView[] imageViews = getImageViews();
        int count = pictures.size();


        // Pictures beyond the ninth get no thumbnail but can still be reached in the viewer. With
        // 5 pictures, views 0 to 4 show and views 5 to 8 are gone.
        for (int i = 0; i < imageViews.length; i++) {
            if (i < count) {
                imageViews[i].setVisibility(View.VISIBLE);
                NbzGlide.with(imageViews[i].getContext())
                        .load(pictures.get(i).getMediumUrl())
                        .clearOnDetach()
                        .into(imageViews[i]);
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }

        // Smooth scrolling is turned off when three or fewer pictures are shown.
        if (count <= 3) {
            scrollView.setSmoothScrollingEnabled(false);
        }


        // Measuring with 0 specs, which mean unspecified size, gives natural widths before the
        // views have been laid out.
        imageGroup0.measure(0, 0);
        itemView.measure(0, 0);
        int imageWidth = imageGroup0.getMeasuredWidth();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageGroup0.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int rightMargin = layoutParams.rightMargin;

        int containerWidth = itemView.getMeasuredWidth();

        if (count <= 3) {
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            // A 200 px image with 8 px margins on each side and 2 pictures gives a 432 px strip.
            // If that is wider than the row's measured width, the strip falls back to match
            // parent.
            scrollLayoutParams.width = (imageWidth + leftMargin + rightMargin) * count;
            if (scrollLayoutParams.width > containerWidth) {
                scrollLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            scrollView.setLayoutParams(scrollLayoutParams);
        } else {
            // Four or more pictures always make the strip fill the width and scroll.
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            scrollLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollView.setLayoutParams(scrollLayoutParams);
        }
    }
}
