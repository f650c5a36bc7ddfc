/*
 * Serializable record of an enterprise listing: a name, detail text, a category, a location, a
 * cover and two lists of pictures. It holds no logic beyond accessors, which store and return the
 * references they are given, including the list objects themselves.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every non-null object it references,
 * including each element of the picture lists, is Serializable too; POI is, and the other field
 * types must be as well.
 */
public class NewEnterprise implements Serializable {

    private List<zenvavik.bean.nest.PictureInfo> bigPictureList;

    /**
     * category and categoryId are set independently; changing one never updates the other, so code
     * reading both must keep them consistent.
     */
    private Categories category;

    private int categoryId;

    /**
     * Likewise the cover string and coverPicture are separate, and nothing here derives one from
     * the other.
     */
    private String cover;

    private zenvavik.bean.nest.PictureInfo coverPicture;

    private String detail;

    private List<zenvavik.bean.nest.PictureInfo> mixturePictureList;

    private String name;

    private POI poi;

    public List<zenvavik.bean.nest.PictureInfo> getBigPictureList() {
        return bigPictureList;
    }

    public Categories getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCover() {
        return cover;
    }

    public zenvavik.bean.nest.PictureInfo getCoverPicture() {
        return coverPicture;
    }

    public String getDetail() {
        return detail;
    }

    public List<zenvavik.bean.nest.PictureInfo> getMixturePictureList() {
        return mixturePictureList;
    }

    public String getName() {
        return name;
    }

    public POI getPoi() {
        return poi;
    }

    public void setBigPictureList(List<zenvavik.bean.nest.PictureInfo> bigPictureList) {
        this.bigPictureList = bigPictureList;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverPicture(zenvavik.bean.nest.PictureInfo coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMixturePictureList(List<zenvavik.bean.nest.PictureInfo> mixturePictureList) {
        this.mixturePictureList = mixturePictureList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }
}
