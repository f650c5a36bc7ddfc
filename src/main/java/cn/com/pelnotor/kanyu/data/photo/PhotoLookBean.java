/*
 * Mutable holder of image paths to view, a position into that list and a showOriginal flag. The
 * fields default to null, 0 and false until set, and the list is kept as the caller's own object.
 */
package cn.com.pelnotor.kanyu.data.photo;

import java.util.ArrayList;

public class PhotoLookBean {
    private ArrayList<String> paths;
    private int position;
    private boolean showOriginal;

    public ArrayList<String> getPaths() {
        return paths;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }
}
