/*
 * Tree node for plant classification with an id, a name and a list of child nodes of the same
 * type; the list stays null until setChildren is called.
 */
package cn.com.pelnotor.kanyu.data.planttree;

import java.util.List;

public class PlantClassificationBean{

    private long id;
    private List<PlantClassificationBean> children;
    private String name;


    public PlantClassificationBean() {
    }

    public long getId() {
        return id;
    }

    public List<PlantClassificationBean> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setChildren(List<PlantClassificationBean> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Recurses through the children via List.toString, so the output covers the whole subtree;
     * null children print as "null".
     */
    @Override
    public String toString() {
        return "PlantClassificationBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", list=" + children +
                '}';
    }

    /**
     * Sets only the name, leaving id at 0 and children null.
     */
    public PlantClassificationBean(String name) {
        this.name = name;
    }
}
