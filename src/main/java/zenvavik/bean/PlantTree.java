/*
 * A node of a taxonomy tree: an id, Chinese and Latin names, a level string, a count, display
 * flags open and select, a list of Booleans named isLine, and an optional PhylumTree. Nodes link
 * only downward, through children, with no parent reference, so moving up the tree requires the
 * caller to keep its own path.
 */
package zenvavik.bean;

import java.util.List;

public class PlantTree {

    /**
     * Null until set, so a recursive walk has to check it before iterating.
     */
    private List<PlantTree> children;
    private Long id;
    /**
     * Elements are boxed Booleans, so reading a null element into a boolean throws
     * NullPointerException.
     */
    private List<Boolean> isLine;
    private boolean open;
    private boolean select;
    private String level;
    private String name;
    private String nameLt;
    private int num;
    private PhylumTree phylumTree;

    public List<PlantTree> getChildren() {
        return children;
    }

    public Long getId() {
        return id;
    }

    public List<Boolean> getIsLine() {
        return isLine;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameLt() {
        return nameLt;
    }

    public int getNum() {
        return num;
    }

    public PhylumTree getPhylumTree() {
        return phylumTree;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChildren(List<PlantTree> children) {
        this.children = children;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLine(List<Boolean> isLine) {
        this.isLine = isLine;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPhylumTree(PhylumTree phylumTree) {
        this.phylumTree = phylumTree;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
