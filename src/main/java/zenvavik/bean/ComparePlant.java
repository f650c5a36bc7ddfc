/*
 * Pairs a list of model pictures with two name strings, nameCn and nameLt, all behind direct
 * getters and setters.
 */
package zenvavik.bean;

import java.util.List;

public class ComparePlant {
    /**
     * Stored and returned by reference, not copied; null until set.
     */
    private List<zenvavik.bean.nest.PictureInfo> modelImageList;
    private String nameCn;
    private String nameLt;

    public List<zenvavik.bean.nest.PictureInfo> getModelImageList() {
        return modelImageList;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public void setModelImageList(List<zenvavik.bean.nest.PictureInfo> modelImageList) {
        this.modelImageList = modelImageList;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }
}
