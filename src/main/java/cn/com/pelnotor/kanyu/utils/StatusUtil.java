/*
 * Maps a review status code to an icon for data-bound image views and to a bracketed label. A
 * value of 1 means passed, 2 means rejected, and any other value means still under review.
 */
package cn.com.pelnotor.kanyu.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import cn.com.pelnotor.kanyu.R;

public class StatusUtil {


    /**
     * Visibility is set to visible first, so a recycled view that was hidden earlier shows again
     * for status 1 or 2. Any other status hides it.
     */
    @BindingAdapter("preStatusIv")
    public static void setPreStatusIcon(ImageView view, int status) {
        view.setVisibility(View.VISIBLE);
        if (status == 1) {
            view.setImageResource(R.mipmap.xuanzhong22);
        } else if (status == 2) {
            view.setImageResource(R.mipmap.shenhejujue);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static String getStatusText(int status) {
        if (status == 1) {
            return "(已通过)";
        } else if (status == 2) {
            return "(未通过)";
        } else {
            return "(审核中)";
        }
    }
}
