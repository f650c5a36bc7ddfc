/*
 * One habitat entry in the FbqxBean list. It has the description, images and link fields of
 * FbqxValue, plus a list of River items and an int type. As the sample shows, each river nests
 * further with its own description, link and map. The data thus forms a tree from FbqxBean to
 * Habitat to River.
 */
package zenvavik.bean;

import java.util.List;

public class Habitat {

    /**
     * description : 生境1
     * images : [{"eventDate":"2018","remark":"eg","sha256":"b484694fed6c854ecf82a0bc6b233ccadc46544d","smallUrl":"picture/62.jpg"}]
     * linkName : aa1
     * linkUrl : 链接2
     * riverList : [{"description":"河流1","linkName":"aa2","linkUrl":"链接3","map":{"altitude":"高程","description":"描述","google":"谷歌地图链接","mapUrl":"地图链接"}}]
     * type : 1
     * url : 链接4
     */

    private String description;
    private List<PictureBaike> images;
    private String linkName;
    private String linkUrl;
    private List<River> riverList;
    /**
     * A plain int with no named values defined here. The sample uses 1, and an unset value reads
     * 0.
     */
    private int type;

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

    public List<River> getRiverList() {
        return riverList;
    }

    public int getType() {
        return type;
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

    public void setRiverList(List<River> riverList) {
        this.riverList = riverList;
    }

    public void setType(int type) {
        this.type = type;
    }

}
