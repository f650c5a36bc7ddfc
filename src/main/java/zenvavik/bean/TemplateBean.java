/*
 * A card template: its id, name, width, height, border radius and two example pictures from the
 * nest PictureInfo. The check flag is its only mutable state, so list selection can be toggled in
 * place.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物卡片模板
 */
public class TemplateBean implements Serializable {
    private int id;
    private String name;
    private int width;
    private int height;
    /**
     * Kept as a bare int. Its unit is not defined in this class.
     */
    private int borderRadius;
    private zenvavik.bean.nest.PictureInfo exampleInfo;
    /**
     * A second, separate picture field next to exampleInfo. Both are read-only here.
     */
    private zenvavik.bean.nest.PictureInfo orgExampleInfo;
    private boolean check;//模板列表中的选中状态

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public zenvavik.bean.nest.PictureInfo getExampleInfo() {
        return exampleInfo;
    }

    public zenvavik.bean.nest.PictureInfo getOrgExampleInfo() {
        return orgExampleInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
