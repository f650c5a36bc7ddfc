/*
 * Describes one classification entry with Chinese and Latin names, a level, a description, a
 * count, a PlantPhoto and a selection flag; it is Serializable, and WikiDetail keeps a list of
 * these in itemInfos.
 */
package zenvavik.bean;

import java.io.Serializable;

public class WikiClassification implements Serializable {
    private String description;
    private Long id;
    /**
     * The field is named isSelected but its accessors are isSelected() and setSelected(), so
     * JavaBeans introspection names the property selected, and a mapper that follows bean names
     * reads and writes it under that key.
     */
    private boolean isSelected;
    private String level;
    private String nameCn;
    private String nameLt;
    private int num;
    private PlantPhoto pictureInfo;



    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public int getNum() {
        return num;
    }

    public PlantPhoto getPictureInfo() {
        return pictureInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPictureInfo(PlantPhoto pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
