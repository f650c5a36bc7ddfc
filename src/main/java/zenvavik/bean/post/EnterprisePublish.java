/*
 * Serves both as the body sent to publish or edit an enterprise and as data read back for editing.
 * Setters cover what the sender fills in and getters cover what is read back. name, detail and poi
 * have both; category and coverPicture have only getters; type, categoryId, cover and
 * articleBlocks have only setters.
 */
package zenvavik.bean.post;

import zenvavik.bean.Categories;
import zenvavik.bean.POI;
import zenvavik.bean.nest.ClientArticle;

import java.io.Serializable;
import java.util.List;

/**
 * 发表或修改企业的请求体，也是企业的编辑数据
 */
public class EnterprisePublish implements Serializable {
    private int type;
    private String name;
    /**
     * A primitive int, sent as 0 when never set; category holds a separate Categories object, and
     * nothing here keeps the two in agreement.
     */
    private int categoryId;
    private String detail;
    private String cover;
    private Categories category;
    private POI poi;
    private zenvavik.bean.nest.PictureInfo coverPicture;
    private List<ClientArticle> articleBlocks;

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Categories getCategory() {
        return category;
    }

    public POI getPoi() {
        return poi;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public zenvavik.bean.nest.PictureInfo getCoverPicture() {
        return coverPicture;
    }

    public void setArticleBlocks(List<ClientArticle> articleBlocks) {
        this.articleBlocks = articleBlocks;
    }
}
