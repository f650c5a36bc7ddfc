/*
 * A similar item whose pictures are held as PictureBaike values. Unlike SimilarItem, it has no
 * binding adapter. Each accessor reads or writes its field directly, so a null list set here is
 * returned as null.
 */
package zenvavik.bean;

import java.util.List;

public class SimilarItemNew {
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
