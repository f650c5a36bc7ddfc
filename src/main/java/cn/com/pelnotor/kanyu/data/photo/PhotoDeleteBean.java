/*
 * Mutable holder of image paths plus one position into them; the fields stay null and 0 until set,
 * and the list is stored as given.
 */
package cn.com.pelnotor.kanyu.data.photo;

import java.util.ArrayList;

public class PhotoDeleteBean {
    private ArrayList<String> paths;
    private int position;

    public ArrayList<String> getPaths() {
        return paths;
    }

    public int getPosition() {
        return position;
    }


    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
