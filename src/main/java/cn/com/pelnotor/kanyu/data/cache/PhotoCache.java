/*
 * Static holders for four photo beans, one per kind, so code in different places reaches the same
 * bean. Each slot starts with an empty bean. A setter replaces the whole object, so a reference
 * taken before a set keeps pointing at the old bean.
 */
package cn.com.pelnotor.kanyu.data.cache;

import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.data.photo.PhotoDeleteBean;
import cn.com.pelnotor.kanyu.data.photo.PhotoLookBean;
import cn.com.pelnotor.kanyu.data.photo.PhotoSelectBean;

public class PhotoCache {
    private static PhotoSelectBean photoSelectBean = new PhotoSelectBean();
    private static PhotoLookBean photoLookBean = new PhotoLookBean();
    private static PhotoDeleteBean photoDeleteBean = new PhotoDeleteBean();
    private static MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();

    public static MultipleTypePhotoBean getMultipleTypePhotoBean() {
        return multipleTypePhotoBean;
    }

    public static PhotoDeleteBean getPhotoDeleteBean() {
        return photoDeleteBean;
    }

    public static PhotoLookBean getPhotoLookBean() {
        return photoLookBean;
    }

    public static PhotoSelectBean getPhotoSelectBean() {
        return photoSelectBean;
    }

    /**
     * Accepts null; the matching getter then returns null until a bean is set again.
     */
    public static void setMultipleTypePhotoBean(MultipleTypePhotoBean multipleTypePhotoBean) {
        PhotoCache.multipleTypePhotoBean = multipleTypePhotoBean;
    }

    public static void setPhotoDeleteBean(PhotoDeleteBean photoDeleteBean) {
        PhotoCache.photoDeleteBean = photoDeleteBean;
    }

    public static void setPhotoLookBean(PhotoLookBean photoLookBean) {
        PhotoCache.photoLookBean = photoLookBean;
    }

    public static void setPhotoSelectBean(PhotoSelectBean photoSelectBean) {
        PhotoCache.photoSelectBean = photoSelectBean;
    }


}
