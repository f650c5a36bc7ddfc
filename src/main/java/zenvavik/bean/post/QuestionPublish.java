/*
 * Gathers the data for publishing a question in one object. It holds a description, address
 * visibility, a classify log id, an original file, tags, a coin amount, a species origin, linked
 * items, a category, a POI and region code, a JSON map of pictures and videos, picture lists, a
 * team id, a watermark type and a reward flag. Each member reads or writes one field with no
 * checks or derived values. Fields are scattered through the class, and that order has no effect
 * on how the accessors behave.
 */
package zenvavik.bean.post;

import com.google.gson.JsonObject;

import java.util.List;

import zenvavik.bean.POI;
import zenvavik.bean.nest.Link;

/**
 * 求识别发表 bean
 *
 */

public class QuestionPublish {
    private String description;
    /**
     * An int that defaults to 0 until setAddressPublicity is called.
     */
    private int addressPublicity;

    /**
     * A primitive long, so an unset log id is 0. categoryId and teamId are boxed Longs and stay
     * null when unset.
     */
    private long classifyLogId;

    public long getClassifyLogId() {
        return classifyLogId;
    }

    public void setClassifyLogId(long classifyLogId) {
        this.classifyLogId = classifyLogId;
    }

    public int getAddressPublicity() {
        return addressPublicity;
    }

    public void setAddressPublicity(int addressPublicity) {
        this.addressPublicity = addressPublicity;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    private String originalFile;
    private String tags;
    /**
     * coin is a float with no range check here. Negative or fractional amounts are stored as
     * given.
     */
    private float coin;
    private int speciesOrigin;

    public int getSpeciesOrigin() {
        return speciesOrigin;
    }

    public void setSpeciesOrigin(int speciesOrigin) {
        this.speciesOrigin = speciesOrigin;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    /**
     * linkOthers can be set but has no getter in this class.
     */
    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    private List<Link> linkOthers;


    /**
     * Returns null when no category was set, so callers that unbox it to a long must check for
     * null first.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    private Long categoryId;

    private POI poi;
    private String regionCode;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Kept as a Gson JsonObject tree instead of typed fields. The getter returns the same object,
     * so edits made through it change this instance.
     */
    public JsonObject getPictureVideoMap() {
        return pictureVideoMap;
    }

    public void setPictureVideoMap(JsonObject pictureVideoMap) {
        this.pictureVideoMap = pictureVideoMap;
    }

    private JsonObject pictureVideoMap;

    public POI getPoi() {
        return poi;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * pictures and pictureFileTokens are separate lists. Nothing here links their sizes or orders.
     */
    private List<String> pictures;
    private List<String> pictureFileTokens;
    private Long teamId;
    /**
     * An int that defaults to 0. No watermark values are named here.
     */
    private int watermarkType;

    public Long getTeamId() {
        return teamId;
    }

    public int getWatermarkType() {
        return watermarkType;
    }

    public List<String> getPictureFileTokens() {
        return pictureFileTokens;
    }

    public void setPictureFileTokens(List<String> pictureFileTokens) {
        this.pictureFileTokens = pictureFileTokens;
    }

    public void setWatermarkType(int watermarkType) {
        this.watermarkType = watermarkType;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    /**
     * A boolean that defaults to false until setReward(true) is called.
     */
    private boolean reward;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
