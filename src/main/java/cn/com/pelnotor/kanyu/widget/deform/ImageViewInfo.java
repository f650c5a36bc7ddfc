/*
 * Holds where an image view sat on screen, the rectangle its drawable filled, the view's own size
 * and its scale type, so this geometry can travel inside a Parcel. The point and two rectangles
 * are written as nested parcelables and the scale type as an int index. The Creator reads them
 * back in the same order. toScaleType and scaleTypeToIndex form the two halves of that int mapping
 * and must stay in step.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * 几何视图信息，包括位置，缩放比例
 *
 */
public class ImageViewInfo implements Parcelable {

    private PointF location;//图片在屏幕中的左上角位置坐标值，如(left,top)
    private RectF imageRect;//图片的实际大小，通过getDrawable()得到的图片大小
    private RectF viewRect;//ImageView的大小
    private ImageView.ScaleType scaleType;//图片以ScaleType类型填入区域


    public ImageViewInfo(PointF location, RectF drawableRect, RectF viewRect, ImageView.ScaleType scaleType) {
        this.location = location;
        this.imageRect = drawableRect;
        this.viewRect = viewRect;
        this.scaleType = scaleType;
    }

    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            PointF location = in.readParcelable(PointF.class.getClassLoader());
            RectF imageRect = in.readParcelable(RectF.class.getClassLoader());
            RectF viewRect = in.readParcelable(RectF.class.getClassLoader());
            // Reads must follow the exact order of writeToParcel: location, image rect, view rect,
            // then the scale type index.
            return new ImageViewInfo(location, imageRect, viewRect, toScaleType(in.readInt()));
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };

    /**
     * Turns a parcel index back into a scale type; indexes 0 to 7 map one to one, for example 6
     * gives CENTER_CROP.
     */
    public static ImageView.ScaleType toScaleType(int id) {
        if (id == 0)
            return ImageView.ScaleType.MATRIX;
        else if (id == 1)
            return ImageView.ScaleType.FIT_XY;
        else if (id == 2)
            return ImageView.ScaleType.FIT_START;
        else if (id == 3)
            return ImageView.ScaleType.FIT_CENTER;
        else if (id == 4)
            return ImageView.ScaleType.FIT_END;
        else if (id == 5)
            return ImageView.ScaleType.CENTER;
        else if (id == 6)
            return ImageView.ScaleType.CENTER_CROP;
        else if (id == 7)
            return ImageView.ScaleType.CENTER_INSIDE;

        // Any index outside 0 to 7 falls back to FIT_CENTER.
        return ImageView.ScaleType.FIT_CENTER;
    }

    /**
     * Inverse of toScaleType. FIT_CENTER has no branch of its own and, like null or any other
     * value, reaches the final return of 3, which toScaleType maps back to FIT_CENTER.
     */
    private int scaleTypeToIndex(ImageView.ScaleType scaleType) {
        if (scaleType == ImageView.ScaleType.MATRIX)
            return 0;
        else if (scaleType == ImageView.ScaleType.FIT_XY)
            return 1;
        else if (scaleType == ImageView.ScaleType.FIT_START)
            return 2;
        else if (scaleType == ImageView.ScaleType.FIT_END)
            return 4;
        else if (scaleType == ImageView.ScaleType.CENTER)
            return 5;
        else if (scaleType == ImageView.ScaleType.CENTER_CROP)
            return 6;
        else if (scaleType == ImageView.ScaleType.CENTER_INSIDE)
            return 7;

        return 3;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    public PointF getLocation() {
        return location;
    }


    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public RectF getViewRect() {
        return viewRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeParcelable(imageRect, flags);
        dest.writeParcelable(viewRect, flags);
        // The enum goes through scaleTypeToIndex so it can be written with writeInt; a null scale
        // type is written as 3 and comes back as FIT_CENTER.
        dest.writeInt(scaleTypeToIndex(scaleType));
    }
}
