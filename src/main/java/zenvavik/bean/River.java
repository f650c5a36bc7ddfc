/*
 * One node of a recursive tree: each node holds its own River children next to display data, and
 * line and selected are mutable view state. Setters exist for name, value, type, children, line
 * and selected, so a caller can build or reshape nodes locally. getChildren returns the stored
 * list itself, so changes made through it alter this node's subtree directly.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 流域水系树的节点
 */
public class River implements Serializable {
    private String name;
    private long value;
    private String number;//编号，显示在名称前
    private String basinNumber;
    private int type;
    private List<River> children;
    private boolean line;//是否为同级的最后一个节点（树中的连线样式）
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getNumber() {
        return number;
    }

    public String getBasinNumber() {
        return basinNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<River> getChildren() {
        return children;
    }

    public void setChildren(List<River> children) {
        this.children = children;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
