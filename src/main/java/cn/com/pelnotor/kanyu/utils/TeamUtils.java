/*
 * Maps a team's stored logo number to one of the bundled images and sets it on an ImageView.
 */
package cn.com.pelnotor.kanyu.utils;

import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;

/**
 * 小队相关。小队标志是内置图片，Team.logo 为其从 1 开始的序号（与发表小队页的选择顺序相同），0 为未选择。
 */
public class TeamUtils {

    /**
     * Position in this array is the logo number minus one; reordering entries changes every stored
     * team's logo.
     */
    private static final int[] LOGOS = {
            R.mipmap.logo1, R.mipmap.logo2, R.mipmap.logo3, R.mipmap.logo4, R.mipmap.logo5,
            R.mipmap.logo6, R.mipmap.logo7, R.mipmap.logo8, R.mipmap.logo9, R.mipmap.logo10,
            R.mipmap.logo11, R.mipmap.logo12, R.mipmap.logo13, R.mipmap.logo14, R.mipmap.logo15
    };

    /**
     * 序号超出范围（含 0）时显示第一个标志
     */
    public static void loadLogo(ImageView imageView, int logo) {
        if (imageView == null) {
            return;
        }
        // Logo 3 gives index 2 (logo3); logo 0 or 16 falls back to index 0 (logo1).
        int index = logo >= 1 && logo <= LOGOS.length ? logo - 1 : 0;
        imageView.setImageResource(LOGOS[index]);
    }
}
