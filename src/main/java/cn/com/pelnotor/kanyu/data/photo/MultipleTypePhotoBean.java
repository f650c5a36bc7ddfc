/*
 * Mutable pair of an int type code and a list of PictureBean; the setter stores the given list
 * itself, so later edits to it show through.
 */
package cn.com.pelnotor.kanyu.data.photo;

import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import java.util.ArrayList;

public class MultipleTypePhotoBean {
    private int type;
    private ArrayList<PictureBean> pictures;

    public int getType() {
        return type;
    }

    public ArrayList<PictureBean> getPictures() {
        return pictures;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPictures(ArrayList<PictureBean> pictures) {
        this.pictures = pictures;
    }
}
