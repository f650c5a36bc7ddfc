/*
 * Pairs one phylum header with the plant items listed under it. headInfo is a PhylumTree and
 * itemInfos is a list of PlantTree. In the sample, each item carries an id, a display name, a hot
 * level and an embedded JSON string under josn. The list keeps the order it was set with and can
 * be empty or null.
 */
package zenvavik.bean;

import java.util.List;

public class HeadTree {

    /**
     * headInfo : {"phylumId":131,"phylumName":"植物界","phylumNameEn":"Plant","kingdomId":0,"createTime":1530099059000,"desc":"ISH",
     * "images":[{"sha256":"76915aad1dad5f68f39b3b7aac274e4e5026b487","smallUrl":"dict/19eeb148bda04813afb6fadd915c90ee.jpg","eventDate":"",
     * "remark":""}]}
     * itemInfos : [{"plantId":396,"josn":"{\"data\":{}}","hotLevel":10,"displayName":"豆科档案"},{"plantId":398,"josn":"{\"data\":{}}","hotLevel":10,
     * "displayName":"苞片"},{"plantId":399,"josn":"{\"data\":{}}","hotLevel":10,"displayName":"小管花"},{"plantId":400,"josn":"{\"data\":{}}",
     * "hotLevel":10,"displayName":"水龙骨目档案"},{"plantId":397,"josn":"{\"data\":{}}","hotLevel":10,"displayName":"测试花卉窗体样式"}]
     */

    private PhylumTree headInfo;
    private List<PlantTree> itemInfos;

    public PhylumTree getHeadInfo() {
        return headInfo;
    }

    public List<PlantTree> getItemInfos() {
        return itemInfos;
    }

    public void setHeadInfo(PhylumTree headInfo) {
        this.headInfo = headInfo;
    }

    public void setItemInfos(List<PlantTree> itemInfos) {
        this.itemInfos = itemInfos;
    }
}
