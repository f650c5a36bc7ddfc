/*
 * Holds three strings for one picture in medium, original and small variants; it is a plain bean
 * with no checks, so each getter returns null until its setter has run.
 */
package zenvavik.bean;

public class PictureModel {

    private String pictureMedium;

    private String pictureOrigin;

    private String pictureSmall;

    public String getPictureMedium() {
        return pictureMedium;
    }

    public String getPictureOrigin() {
        return pictureOrigin;
    }

    public String getPictureSmall() {
        return pictureSmall;
    }

    public void setPictureMedium(String pictureMedium) {
        this.pictureMedium = pictureMedium;
    }

    public void setPictureOrigin(String pictureOrigin) {
        this.pictureOrigin = pictureOrigin;
    }

    public void setPictureSmall(String pictureSmall) {
        this.pictureSmall = pictureSmall;
    }
}
