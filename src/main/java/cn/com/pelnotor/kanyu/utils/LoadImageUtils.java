/*
 * Loads a PictureInfo into an ImageView through NbzGlide. It picks the medium URL on Wi-Fi and the
 * small URL otherwise, then selects one of three NbzGlide load chains by an int type.
 */
package cn.com.pelnotor.kanyu.utils;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;

import common.tool.SystemTools;

import zenvavik.bean.nest.PictureInfo;

public class LoadImageUtils {

    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_ALTERNATE = 1;

    /**
     * TYPE_NORMAL uses load, TYPE_ALTERNATE uses loadThumbnail, and any other value, such as the
     * -1 from loadPicture, uses loadWithDefault.
     */
    private static void loadImage(ImageView view, String url, int imageType) {
        if(imageType == TYPE_NORMAL) {
            NbzGlide.with(view.getContext())
                    .load(url)
                    .into(view);
        }else if(imageType == TYPE_ALTERNATE){
            NbzGlide.with(view.getContext())
                    .loadThumbnail(url)
                    .into(view);
        }else{
            NbzGlide.with(view.getContext())
                    .loadWithDefault(url)
                    .into(view);
        }
    }

    public static void loadPicture(@NonNull ImageView view, @Nullable PictureInfo picture) {
        // -1 matches neither constant, so pictures loaded this way go through loadWithDefault.
        loadPictureWithType(view, picture, -1);
    }

    public static void loadPictureWithType(@NonNull ImageView view, @Nullable PictureInfo picture, int imageType) {
        if (picture == null) {
            // A null picture does not return early; it still issues a load into the view.
            LoadImageUtils.loadImage(view, "", imageType);
        } else {
            // Wi-Fi state is checked on every call through the application instance, so the chosen
            // size follows the current connection.
            if (SystemTools.isWifiConnected(MainApplication.getInstance())) {
                LoadImageUtils.loadImage(view, picture.getMediumUrl(), imageType);
            } else {
                LoadImageUtils.loadImage(view, picture.getSmallUrl(), imageType);
            }
        }
    }
}
