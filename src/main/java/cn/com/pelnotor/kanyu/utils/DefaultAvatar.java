package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * 用户没有头像或头像加载失败时显示的图片
 */
public class DefaultAvatar {

    public static Drawable getAvatarDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.avatar);
    }

    /**
     * 个人主页顶部（头像模糊背景）的默认背景：主题色
     */
    public static Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.main_color));
    }
}
