/*
 * One descriptive section: a text description, a list of PictureBaike images and a named link.
 * FbqxBean uses it for both its distribution and environment parts. Habitat repeats these four
 * fields and adds more.
 */
package zenvavik.bean;

import java.util.List;

public class FbqxValue {

    /**
     * description : 分布
     * images : [{"eventDate":"2018","remark":"eg","sha256":"814235bd91f073de8620550f2c7d6dac7edb7b50","smallUrl":"picture/84.jpg"}]
     * linkName : aa0
     * linkUrl : 连接1
     */

    private String description;
    /**
     * Null when the section has no pictures, as in the sample environment section.
     */
    private List<PictureBaike> images;
    private String linkName;
    private String linkUrl;

    public String getDescription() {
        return description;
    }

    public List<PictureBaike> getImages() {
        return images;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<PictureBaike> images) {
        this.images = images;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
