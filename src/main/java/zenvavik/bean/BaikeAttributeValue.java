/*
 * Groups a block of attributes: an icon, id, name, title, ordering, position and refer string,
 * plus the leaf attributes held in values. Two boolean flags travel with it: display starts true
 * while the deletable flag starts false.
 */
package zenvavik.bean;

import java.util.List;

public class BaikeAttributeValue {
    private Icon icon;
    private long id;
    /**
     * Its accessors are isCandelete and setCandelete; a fresh object reads false.
     */
    private boolean isCandelete;
    private String name;
    private int orders;
    private int position;
    private String refer;
    private String title;
    /**
     * Returned as the stored list reference, not a copy; null until set.
     */
    private List<BaikeAttributeLowest> values;

    /**
     * Starts true, so the block reads as displayed until setDisplay(false) is called.
     */
    private boolean display=true;

    public Icon getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrders() {
        return orders;
    }

    public int getPosition() {
        return position;
    }

    public String getRefer() {
        return refer;
    }

    public String getTitle() {
        return title;
    }

    public List<BaikeAttributeLowest> getValues() {
        return values;
    }

    public boolean isCandelete() {
        return isCandelete;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setCandelete(boolean candelete) {
        isCandelete = candelete;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(List<BaikeAttributeLowest> values) {
        this.values = values;
    }
}
