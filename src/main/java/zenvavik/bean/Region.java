/*
 * A region code and full name, plus a mutable selected flag for list state. The static isProvince
 * check works on a bare code string, so it can be used without building a Region.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 行政区域；code 为六位区划码
 */
public class Region implements Serializable {
    private String code;
    private String fullName;
    private boolean selected;//地区列表中的选中状态

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Region(String code, String fullName) {
        this.code = code;
        this.fullName = fullName;
    }

    /**
     * 省级区划码的后四位为 0
     */
    public static boolean isProvince(String code) {
        // Only the suffix is checked. For example "110000" is true, "110100" is false, and null is
        // false.
        return code != null && code.endsWith("0000");
    }
}
