/*
 * Converts server-side picture models and plain paths into PictureBean objects for the viewer.
 * baikeToPictureInfos and productsToPictureInfos first build PictureInfo lists, which the
 * fromPictureInfo methods and buildPictureBeans then copy field by field into beans. Each list
 * method walks its input once and keeps its order. A null input list throws NullPointerException,
 * while an empty one gives an empty result.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.POI;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.VideoInfo;
import zenvavik.bean.nest.PictureInfo;

import static cn.com.pelnotor.kanyu.widget.deform.PictureBean.HANDLE_TYPE.ALL;
import static cn.com.pelnotor.kanyu.widget.deform.PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION;

/**
 * 对网络获取数据实体和本地实体数据转换
 */
public class PictureBeanUtil {


    /**
     * Direct route for baike pictures: only the large URL is kept, as the default path, and
     * recognition is switched off.
     */
    public static ArrayList<PictureBean> fromBaikeList(List<PictureBaike> list) {

        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        for (PictureBaike pictureBaike : list) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setDefaultPath(pictureBaike.getLargeUrl());
            pictureBean.setHandleType(NO_PICTURE_RECOGNITION);
            pictureBeans.add(pictureBean);
        }

        return pictureBeans;
    }

    /**
     * Each baike picture becomes a PictureInfo whose url, large URL and extra original URL all
     * hold the large URL.
     */
    public static List<PictureInfo> baikeToPictureInfos(List<PictureBaike> pictureBaikes) {

        List<PictureInfo> pictureInfos = new ArrayList<>();
        for (PictureBaike baike : pictureBaikes) {
            PictureInfo info = new PictureInfo();
            info.setExtraOriginalUrl(baike.getLargeUrl());
            info.setUrl(baike.getLargeUrl());
            info.setMediumUrl(baike.getMediumUrl());
            info.setLargeUrl(baike.getLargeUrl());
            info.setSmallUrl(baike.getSmallUrl());
            // Width and height are fixed at 1920 by 1080 for every entry instead of being taken
            // from the picture.
            info.setWidth(1920);
            info.setHeight(1080);
            pictureInfos.add(info);
        }
        return pictureInfos;
    }

    /**
     * The single path fills thumbnail, default, source and URL alike, so every path slot of the
     * bean points at the same image, with handle type ALL.
     */
    public static PictureBean fromPath(String path, ImageViewInfo imageViewInfo) {

        PictureBean pictureBean = new PictureBean();
        pictureBean.setThumbnailPath(path);
        pictureBean.setDefaultPath(path);
        pictureBean.setSourcePath(path);
        pictureBean.setUrl(path);
        pictureBean.setHandleType(ALL);
        pictureBean.setImageViewInfo(imageViewInfo);
        return pictureBean;


    }

    public static PictureBean fromPlantPhoto(PlantPhoto plantPhoto, ImageViewInfo imageViewInfo) {

        PictureBean pictureBean = new PictureBean();
        // A plant photo gets no thumbnail here; its normal path serves as default, source and URL.
        pictureBean.setThumbnailPath(null);
        pictureBean.setDefaultPath(plantPhoto.getNormal_path());
        pictureBean.setSourcePath(plantPhoto.getNormal_path());
        pictureBean.setUrl(plantPhoto.getNormal_path());
        pictureBean.setHandleType(ALL);
        pictureBean.setImageViewInfo(imageViewInfo);
        return pictureBean;


    }

    /**
     * The large URL becomes the default path and the thumbnail loading URL the thumbnail. Detail,
     * checked, original, timestamp and poi stay at their defaults.
     */
    public static PictureBean fromPictureInfo(PictureInfo pictureInfo, ImageViewInfo imageViewInfo) {

        PictureBean pictureBean = new PictureBean();
        pictureBean.setThumbnailPath(pictureInfo.getThumbnailLoadingUrl());
        pictureBean.setDefaultPath(pictureInfo.getLargeUrl());
        pictureBean.setSourcePath(pictureInfo.getSourceUrl());
        pictureBean.setUrl(pictureInfo.getUrl());
        pictureBean.setFileName(pictureInfo.getFileName());
        pictureBean.setOwnerUserId(pictureInfo.getOwnerUserId());
        pictureBean.setOwnerNickName(pictureInfo.getOwnerNickName());
        pictureBean.setExtraOriginalUrl(pictureInfo.getExtraOriginalUrl());
        pictureBean.setIdentificationInfos(pictureInfo.getIdentificationInfo());
        pictureBean.setHandleType(ALL);
        pictureBean.setVideo(pictureInfo.getVideo());
        pictureBean.setExtraType(pictureInfo.getExtraType());
        pictureBean.setImageViewInfo(imageViewInfo);
        return pictureBean;


    }

    /**
     * Same copy as fromPictureInfo for each element, with every bean set to ALL.
     */
    public static ArrayList<PictureBean> fromPictureInfos(List<PictureInfo> infos, ImageViewInfo imageViewInfo) {
        return fromPictureInfosWithType(infos, imageViewInfo, ALL);

    }

    /**
     * Every bean receives the same ImageViewInfo instance, so the one recorded view geometry is
     * shared by all pictures in the list.
     */
    public static ArrayList<PictureBean> fromPictureInfosWithType(List<PictureInfo> infos, ImageViewInfo imageViewInfo,
                                                                  PictureBean.HANDLE_TYPE handleType) {
        ArrayList<PictureBean> beans = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            PictureBean pictureBean = new PictureBean();
            PictureInfo info = infos.get(i);
            pictureBean.setThumbnailPath(info.getThumbnailLoadingUrl());
            pictureBean.setDefaultPath(info.getLargeUrl());
            pictureBean.setSourcePath(info.getSourceUrl());
            pictureBean.setUrl(info.getUrl());
            pictureBean.setFileName(info.getFileName());
            pictureBean.setOwnerUserId(info.getOwnerUserId());
            pictureBean.setOwnerNickName(info.getOwnerNickName());
            pictureBean.setExtraOriginalUrl(info.getExtraOriginalUrl());
            pictureBean.setIdentificationInfos(info.getIdentificationInfo());
            pictureBean.setHandleType(handleType);
            pictureBean.setVideo(info.getVideo());
            pictureBean.setExtraType(info.getExtraType());
            pictureBean.setImageViewInfo(imageViewInfo);
            beans.add(pictureBean);
        }


        return beans;
    }

    /**
     * Per-picture view info, with checked and original both left false.
     */
    public static ArrayList<PictureBean> fromPictureInfosWithViews(List<PictureInfo> infos,
                                                                   List<ImageViewInfo> imageViewInfos) {
        return fromPictureInfosWithFlag(infos, imageViewInfos, false);
    }

    public static ArrayList<PictureBean> fromPictureInfosWithFlag(List<PictureInfo> pictureInfos,
                                                                  List<ImageViewInfo> imageViewInfos, boolean checked) {

        // Timestamp 0 and a null poi leave those fields at the bean's defaults.
        return buildPictureBeans(pictureInfos, imageViewInfos, checked, 0L, null);
    }

    /**
     * Pairs each PictureInfo with the ImageViewInfo at the same index. The checked argument sets
     * both checked and original, and timestamp and poi are stamped on every bean.
     */
    public static ArrayList<PictureBean> buildPictureBeans(List<PictureInfo> pictureInfos,
                                                           List<ImageViewInfo> imageViewInfos, boolean checked,
                                                           long timestamp, POI poi) {
        ArrayList<PictureBean> beans = new ArrayList<>();
        for (int i = 0; i < pictureInfos.size(); i++) {
            PictureBean pictureBean = new PictureBean();
            PictureInfo info = pictureInfos.get(i);
            pictureBean.setThumbnailPath(info.getThumbnailLoadingUrl());
            pictureBean.setDefaultPath(info.getLargeUrl());
            pictureBean.setSourcePath(info.getSourceUrl());
            pictureBean.setUrl(info.getUrl());
            pictureBean.setFileName(info.getFileName());
            pictureBean.setOwnerUserId(info.getOwnerUserId());
            pictureBean.setOwnerNickName(info.getOwnerNickName());
            pictureBean.setExtraOriginalUrl(info.getExtraOriginalUrl());
            pictureBean.setIdentificationInfos(info.getIdentificationInfo());
            pictureBean.setHandleType(ALL);
            pictureBean.setVideo(info.getVideo());
            pictureBean.setExtraType(info.getExtraType());
            pictureBean.setChecked(checked);
            pictureBean.setOriginal(checked);
            pictureBean.setTimestamp(timestamp);
            if (poi != null) {

                pictureBean.setPoi(poi);
            }
            // Detail is copied only when non-empty, so an empty string from the source leaves the
            // bean's detail null.
            if (!TextUtils.isEmpty(info.getDetail())) {
                pictureBean.setDetail(info.getDetail());
            }
            // imageViewInfos may be shorter than pictureInfos: with 5 pictures and 2 infos, beans
            // 0 and 1 get view info and beans 2 to 4 keep null. A null imageViewInfos list would
            // throw here.
            if (imageViewInfos.size() > i) {
                pictureBean.setImageViewInfo(imageViewInfos.get(i));
            }
            beans.add(pictureBean);
        }

        return beans;
    }

    public static List<PictureInfo> productsToPictureInfos(List<PictureProduct> pictureProducts) {

        List<PictureInfo> pictureInfos = new ArrayList<>();
        for (PictureProduct product : pictureProducts) {
            PictureInfo info = new PictureInfo();
            // A null original URL falls back to the large URL for the extra original URL, url and
            // large URL alike; an empty string is not treated as missing.
            info.setExtraOriginalUrl(product.getOriginalUrl() == null ? product.getLargeUrl() :
                    product.getOriginalUrl());
            info.setUrl(product.getOriginalUrl() == null ? product.getLargeUrl() : product.getOriginalUrl());
            info.setMediumUrl(product.getMediumUrl());
            info.setLargeUrl(product.getOriginalUrl() == null ? product.getLargeUrl() : product.getOriginalUrl());
            info.setSmallUrl(product.getSmallUrl());
            info.setWidth(product.getWidth());
            info.setHeight(product.getHeight());
            // fileTypeName turns the numeric file type into the extraType label, and toVideoBean
            // yields null when the product has no video info.
            info.setExtraType(fileTypeName(product.getFileType()));
            info.setVideo(toVideoBean(product.getVideoInfo()));
            if (!TextUtils.isEmpty(product.getDescription())) {
                info.setDetail(product.getDescription());
            }
            pictureInfos.add(info);
        }
        return pictureInfos;
    }

    /**
     * Copies duration and both playback URLs into a new MineVideoBottomBean; null input gives
     * null.
     */
    public static MineVideoBottomBean toVideoBean(VideoInfo videoInfo) {

        if (videoInfo == null)
            return null;

        MineVideoBottomBean bean = new MineVideoBottomBean();
        bean.setDuration(videoInfo.getDuration());
        bean.setUrl(videoInfo.getUrl());
        bean.setAliPlayUrl(videoInfo.getAliPlayUrl());
        return bean;
    }

    /**
     * 2 maps to GIF, 3 to VIDEO and every other value, including 0 or negatives, to JPEG; e.g.
     * fileTypeName(1) is JPEG.
     */
    public static String fileTypeName(int fileType) {
        if (fileType == 2)
            return "GIF";
        else if (fileType == 3)
            return "VIDEO";
        else
            return "JPEG";
    }
}
