/*
 * Carries a diary to publish or update, filled field by field through setters. categoryId,
 * rewardCoins and watermarkType are primitives, so unset ones carry 0, while themeId and teamId
 * are Longs that stay null when unset. pictures, pictureFileTokens and pictureVideoMap are three
 * separate fields, and nothing here keeps them consistent.
 */
package zenvavik.bean.post;

import com.google.gson.JsonObject;
import zenvavik.bean.POI;
import zenvavik.bean.nest.Link;

import java.io.Serializable;
import java.util.List;

/**
 * 发表或修改日记的请求体
 */
public class DiaryPublish implements Serializable {
    private String contents;
    private String regionCode;
    private long categoryId;
    private Long themeId;
    private Long teamId;
    /**
     * A float, so fractional coin amounts such as 0.5 are kept.
     */
    private float rewardCoins;
    private int watermarkType;
    private List<String> pictures;
    private List<String> pictureFileTokens;
    private List<Link> linkOthers;
    private POI poi;
    /**
     * A Gson JsonObject rather than a typed map, so the caller puts keys and values in as JSON
     * elements and they are kept as given.
     */
    private JsonObject pictureVideoMap;//图片文件名到视频 id 的对应

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setRewardCoins(float rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public void setWatermarkType(int watermarkType) {
        this.watermarkType = watermarkType;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setPictureVideoMap(JsonObject pictureVideoMap) {
        this.pictureVideoMap = pictureVideoMap;
    }
}
