/*
 * Single record for a flower result, used for both identification output and photo search. It
 * holds server fields bound through Gson SerializedName keys alongside public fields without such
 * keys (localId, savedTime, srcPath and others). Records are filled by the long constructor, by
 * setters, or by the static copy helper, which overlays one instance onto another. equals decides
 * identity by type. Type 0 entries match by localId or, when neither side has one, by cropUrl;
 * other types match by savedTime.
 */
package zenvavik.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import zenvavik.bean.nest.Tag;

/**
 * 花卉信息类，用于获取花卉识别以及拍照搜花的数据
 */
public class FlowerInfo implements Serializable {

    //用于识别结果和细节页的id，拍照搜花的id和细节的id不一样
    @SerializedName("uuid")
    private String uuid;
    //THIS IS FOR SEARCH FLOWER
    @SerializedName("index")
    private Integer index;
    /**
     * Each SerializedName names the JSON key Gson binds to this field, so the key, not the Java
     * name, must match the payload. Keys such as html_desc_h are snake case while the fields are
     * camel case.
     */
    @SerializedName("genus_latin")
    private String genusLatin;
    @SerializedName("latin")
    private String latin;
    @SerializedName("name")
    private String name;
    @SerializedName("family")
    private String family;
    @SerializedName("html_desc_h")
    private String htmlDescH;
    @SerializedName("sample_pic_urls")
    private List<PictureInfo> samplePicUrls;
    @SerializedName("tags")
    private List<Tag> tags;
    @SerializedName("html_desc_v")
    private String htmlDescV;
    @SerializedName("family_latin")
    private String familyLatin;
    /**
     * Public and without SerializedName, so Gson binds it by its own name. equals uses it as the
     * fallback identity for type 0 entries that have no localId.
     */
    public String cropUrl;
    /**
     * A boxed Double, so an absent score stays null rather than 0.0. The long constructor boxes a
     * primitive score, so records built there always have one.
     */
    @SerializedName("score")
    private Double score;
    @SerializedName("classifyLogId")
    private String classifyLogId;
    @SerializedName("description")
    private String description;
    @SerializedName("alias")
    private String alias;
    @SerializedName("genus")
    private String genus;
    @SerializedName("pinyin")
    private String pinyin;
    @SerializedName("reference_url")
    private String referenceUrl;
    @SerializedName("protectLevel")
    private String protectLevel;
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * Not annotated, and read through isNotAll() and setNotAll(). copy leaves it as it was on the
     * target.
     */
    private boolean isNotAll;
    /**
     * The primary identity for type 0 records in equals. When both localIds are set, the records
     * are equal exactly when the strings match, whatever their cropUrl.
     */
    public String localId;
    /**
     * A boxed Long. For non-zero types equals compares it with Objects.equals, so two nulls count
     * as equal, while null against a value does not.
     */
    public Long savedTime;
    public String srcPath;
    public String smallPicUrl;
    public String htmlV;
    public Long flowerId;
    public String title;
    public String location;
    // 0为拍照识别类型
    private int type = 0;
    @SerializedName("toxicityInfo")
    private String toxicityInfo;



    /**
     * Leaves reference fields null, isNotAll false and type 0.
     */
    public FlowerInfo() {
    }

    /**
     * Copies f1 onto f2 field by field, and does nothing if either is null. List references such
     * as samplePicUrls are shared, not cloned, so a change to the list shows through both objects.
     * uuid, tags, classifyLogId and isNotAll are not copied and keep f2's values.
     */
    public static void copy(FlowerInfo f1, FlowerInfo f2) {
        if (f1 == null || f2 == null) {
            return;
        }
        f2.localId = f1.localId;
        f2.cropUrl = f1.cropUrl;
        f2.title = f1.title;
        f2.location = f1.location;
        f2.savedTime = f1.savedTime;
        f2.srcPath = f1.srcPath;
        f2.smallPicUrl = f1.smallPicUrl;
        f2.htmlV = f1.htmlV;
        f2.flowerId = f1.flowerId;
        // Copying type also changes which rule equals applies to f2 afterwards.
        f2.type = f1.type;
        f2.index = f1.index;
        f2.genusLatin = f1.genusLatin;
        f2.latin = f1.latin;
        f2.name = f1.name;
        f2.family = f1.family;
        f2.htmlDescH = f1.htmlDescH;
        f2.samplePicUrls = f1.samplePicUrls;
        f2.htmlDescV = f1.htmlDescV;
        f2.familyLatin = f1.familyLatin;
        f2.referenceUrl = f1.referenceUrl;
        f2.alias = f1.alias;
        f2.score = f1.score;
        f2.shortDescription = f1.shortDescription;
        f2.genus = f1.genus;
        f2.description = f1.description;
        f2.pinyin = f1.pinyin;
        f2.protectLevel = f1.protectLevel;
        f2.toxicityInfo = f1.toxicityInfo;
    }

    /**
     * Compares identity keys only, never names or scores. Worked cases: both type 0 with localIds
     * "a" and "a" gives true. Both localIds null with cropUrls "x" and "x" gives true. One localId
     * null and the other set gives false, even if the cropUrls match. Different types always give
     * false.
     */
    @Override
    public boolean equals(Object flowerInfo) {
        if (flowerInfo instanceof FlowerInfo) {
            FlowerInfo flower = (FlowerInfo) flowerInfo;
            if (flower.getType() == getType()) {
                // type为0的情况，手动拍照识别
                if (flower.getType() == 0) {
                    if (flower.getLocalId() != null && getLocalId() != null) {
                        return flower.getLocalId().equals(getLocalId());
                    } else if (flower.getLocalId() == null && getLocalId() == null) {
                        // 本地拍照中id为空，则比较缩略图url
                        return flower.getCropUrl() != null && getCropUrl() != null && flower.getCropUrl().equals(getCropUrl());
                    }
                    return false;
                } else {
                    // Every non-zero type uses savedTime alone; localId and cropUrl are ignored.
                    return Objects.equals(flower.getSavedTime(), getSavedTime());
                }
            }
        }
        return false;
    }

    public String getAlias() {
        return alias;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public String getDescription() {
        return description;
    }

    /**
     * family and genus return "" instead of null, so callers can display or concatenate them
     * directly. The other getters can return null.
     */
    public String getFamily() {
        return family == null ? "" : family;
    }

    public String getFamilyLatin() {
        return familyLatin;
    }

    public Long getFlowerId() {
        return flowerId;
    }

    public String getGenus() {
        return genus == null ? "" : genus;
    }

    public String getGenusLatin() {
        return genusLatin;
    }

    public String getHtmlDescH() {
        return htmlDescH;
    }

    public String getHtmlDescV() {
        return htmlDescV;
    }

    public String getHtmlV() {
        return htmlV;
    }

    public Integer getIndex() {
        return index;
    }

    public String getLatin() {
        return latin;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProtectLevel() {
        return protectLevel;
    }

    public String getReferenceUrl() {
        return referenceUrl;
    }

    public List<PictureInfo> getSamplePicUrls() {
        return samplePicUrls;
    }

    public Long getSavedTime() {
        return savedTime;
    }

    public Double getScore() {
        return score;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getToxicityInfo() {
        return toxicityInfo;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isNotAll() {
        return isNotAll;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public void setFlowerId(Long flowerId) {
        this.flowerId = flowerId;
    }

    public void setHtmlV(String htmlV) {
        this.htmlV = htmlV;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotAll(boolean notAll) {
        isNotAll = notAll;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProtectLevel(String protectLevel) {
        this.protectLevel = protectLevel;
    }

    public void setSavedTime(Long savedTime) {
        this.savedTime = savedTime;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToxicityInfo(String toxicityInfo) {
        this.toxicityInfo = toxicityInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Lists fields in the same order copy assigns them, followed by uuid. tags, classifyLogId and
     * isNotAll are left out.
     */
    @Override
    public String toString() {
        return "FlowerInfo{" +
                "localId='" + localId + '\'' +
                ", cropUrl='" + cropUrl + '\'' +
                ", title='" + title + '\'' +
                ", location='" + location + '\'' +
                ", savedTime=" + savedTime +
                ", srcPath='" + srcPath + '\'' +
                ", smallPicUrl='" + smallPicUrl + '\'' +
                ", htmlV='" + htmlV + '\'' +
                ", flowerId=" + flowerId +
                ", type=" + type +
                ", index=" + index +
                ", genusLatin='" + genusLatin + '\'' +
                ", latin='" + latin + '\'' +
                ", name='" + name + '\'' +
                ", family='" + family + '\'' +
                ", htmlDescH='" + htmlDescH + '\'' +
                ", samplePicUrls=" + samplePicUrls +
                ", htmlDescV='" + htmlDescV + '\'' +
                ", familyLatin='" + familyLatin + '\'' +
                ", referenceUrl='" + referenceUrl + '\'' +
                ", alias='" + alias + '\'' +
                ", score=" + score +
                ", shortDescription='" + shortDescription + '\'' +
                ", genus='" + genus + '\'' +
                ", description='" + description + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", protectLevel='" + protectLevel + '\'' +
                ", toxicityInfo='" + toxicityInfo + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * Builds a record from stored values, and the name argument fills both title and name.
     * savedTime and score are primitives here, so they are boxed and never null afterwards. type
     * stays 0, so equals uses localId and cropUrl. index, genusLatin, htmlDescH, htmlDescV,
     * familyLatin, samplePicUrls, tags, classifyLogId and isNotAll are not set.
     */
    public FlowerInfo(String localId, String cropUrl, String name, String alias, String description, String location, long savedTime, String referenceUrl
            , String srcPath, String smallPicUrl, double score, String htmlV, Long flowerId, String latin, String family, String genus, String shortDescription,
                      String pinyin, String protectLevel, String toxicityInfo, String uuid) {
        this.localId = localId;
        this.cropUrl = cropUrl;
        this.title = name;
        this.alias = alias;
        this.description = description;
        this.location = location;
        this.savedTime = savedTime;
        this.referenceUrl = referenceUrl;
        this.srcPath = srcPath;
        this.smallPicUrl = smallPicUrl;
        this.score = score;
        this.htmlV = htmlV;
        this.flowerId = flowerId;
        this.latin = latin;
        this.family = family;
        this.genus = genus;
        this.shortDescription = shortDescription;
        this.name = name;
        this.pinyin = pinyin;
        this.protectLevel = protectLevel;
        this.toxicityInfo = toxicityInfo;
        this.uuid = uuid;
    }
}
