/*
 * Describes a basin entry: its number, name and count, a title flag, and the list of watershed
 * items under it. Every field passes straight through a plain getter and setter.
 */
package zenvavik.bean;

import java.util.List;

public class BasinItem {
    private String basinNumber;
    private int counts;
    private String name;
    /**
     * Its accessors are isTitle and setTitle; it reads false until set.
     */
    private boolean isTitle;
    /**
     * Stored and returned by reference, not copied; null until set.
     */
    private List<WatershedItem> watershedItems;

    public String getBasinNumber() {
        return basinNumber;
    }

    public int getCounts() {
        return counts;
    }

    public String getName() {
        return name;
    }

    public List<WatershedItem> getWatershedItems() {
        return watershedItems;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setBasinNumber(String basinNumber) {
        this.basinNumber = basinNumber;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setWatershedItems(List<WatershedItem> watershedItems) {
        this.watershedItems = watershedItems;
    }
}
