/*
 * Describes one leaf attribute: its id, title, tooltip, value, type, ordering and position, a
 * length limit and attached pictures. Getters and setters pass each field straight through, so
 * nothing in this class enforces the length limit or the ordering.
 */
package zenvavik.bean;

import java.util.List;

public class BaikeAttributeLowest {
    /**
     * Kept as one raw string; nothing in this class splits or parses it.
     */
    private String boundList;
    //属性id
    private long id;
    /**
     * The setter stores and the getter returns this same list reference, so a caller that edits
     * the returned list edits this object; null until set.
     */
    private List<PictureBaike> images;
    //属性字数限制
    private int limitLength;
    //属性排列顺序
    private int orders;
    //属性在父属性中的位置
    private int position;
    //属性名字
    private String title;
    //属性提示词
    private String tooltip;
    //属性类型
    private int type;
    //属性值
    private String value;

    public String getBoundList() {
        return boundList;
    }

    public long getId() {
        return id;
    }

    public List<PictureBaike> getImages() {
        return images;
    }

    public int getLimitLength() {
        return limitLength;
    }

    public int getOrders() {
        return orders;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTooltip() {
        return tooltip;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setBoundList(String boundList) {
        this.boundList = boundList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<PictureBaike> images) {
        this.images = images;
    }

    public void setLimitLength(int limitLength) {
        this.limitLength = limitLength;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
