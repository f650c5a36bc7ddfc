/*
 * One item inside a SimilarEdit, with a description, Chinese and Latin names and a list of
 * PictureBaike images. Unlike SimilarItem, its images are PictureBaike values rather than the
 * nested Image and Picture types. Setters store the given references unchanged.
 */
package zenvavik.bean;

import java.util.List;

public class SimilarEditItem {

    private String description;         // 描述
    private List<PictureBaike> images;  // 相似项图片集合
    private String nameCn;              // 中文名称
    private String nameLt;              // 拉丁名

    public String getDescription() {
        return description;
    }

    public List<PictureBaike> getImages() {
        return images;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<PictureBaike> images) {
        this.images = images;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }
}
