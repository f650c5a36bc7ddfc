/*
 * Mutable holder for an edit of a similar-things entry: the Chinese and Latin names and a list of
 * SimilarEditItem entries. The accessors store and return the list reference directly, with no
 * copying or validation.
 */
package zenvavik.bean;

import java.util.List;

public class SimilarEdit {

    private String nameCn;                      // 中文名
    private String nameLt;                      // 拉丁名
    private List<SimilarEditItem> similarItems; // 相似事物集合

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public List<SimilarEditItem> getSimilarItems() {
        return similarItems;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setSimilarItems(List<SimilarEditItem> similarItems) {
        this.similarItems = similarItems;
    }

}
