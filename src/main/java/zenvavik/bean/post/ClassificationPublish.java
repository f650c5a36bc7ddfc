/*
 * Holds the fields of an edit submission: Chinese and Latin names, an alias, a description, a
 * level, parent and classification ids, an add type, messages, a picture, a position and a list of
 * PictureBaike images. Every member is a plain getter or setter with no checks. The object is
 * filled field by field and then used as a whole. Fields are declared in several places through
 * the class, which does not change how the accessors behave.
 */
package zenvavik.bean.post;

import java.util.List;

import zenvavik.bean.PictureBaike;

/**
 * 百科编辑 提交 Bean
 *
 */

public class ClassificationPublish {
    private String addType;
    private String aliasCn;
    /**
     * classificationId and parentId are primitive longs, so an unset id reads as 0, never null.
     */
    private long classificationId;
    private String modifyMsg;
    private String description;
    private String subClassificationMsg;
    /**
     * level is a free-form String. No values are defined or checked here.
     */
    private String level;

    public String getModifyMsg() {
        return modifyMsg;
    }

    public void setModifyMsg(String modifyMsg) {
        this.modifyMsg = modifyMsg;
    }

    public String getSubClassificationMsg() {
        return subClassificationMsg;
    }

    public void setSubClassificationMsg(String subClassificationMsg) {
        this.subClassificationMsg = subClassificationMsg;
    }

    public long getClassificationId() {
        return classificationId;
    }


    public String getDescription() {
        return description;
    }

    public String getAddType() {
        return addType;
    }

    public String getAliasCn() {
        return aliasCn;
    }

    /**
     * Returns nameCn, which is declared further down. Java lets methods use fields declared after
     * them.
     */
    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getLevel() {
        return level;
    }

    public String getPicture() {
        return picture;
    }

    public int getPosition() {
        return position;
    }

    private String nameCn;
    private String nameLt;
    private String picture;
    /**
     * position is an int that defaults to 0 until setPosition is called.
     */
    private int position;
    private long parentId;

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }



    public void setAliasCn(String aliasCn) {
        this.aliasCn = aliasCn;
    }

    public void setClassificationId(long classificationId) {
        this.classificationId = classificationId;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }



    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stays null until setModelImageList runs.
     */
    private List<PictureBaike> modelImageList;

    public void setModelImageList(List<PictureBaike> modelImageList) {
        this.modelImageList = modelImageList;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<PictureBaike> getModelImageList() {
        return modelImageList;
    }
}
