/*
 * A short card for one name: a level, Chinese and Latin names, and a picture of type
 * zenvavik.bean.nest.PictureInfo, all stored and returned directly by plain accessors with no
 * checks.
 */
package zenvavik.bean;

public class WordCard {
    private String level;
    private String nameCn;
    private String nameLt;
    /**
     * picture is null until setPicture is called.
     */
    private zenvavik.bean.nest.PictureInfo picture;

    public String getLevel() {
        return level;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public zenvavik.bean.nest.PictureInfo getPicture() {
        return picture;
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

    public void setPicture(zenvavik.bean.nest.PictureInfo picture) {
        this.picture = picture;
    }

}
