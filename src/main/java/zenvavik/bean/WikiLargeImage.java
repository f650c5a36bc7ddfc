/*
 * Pairs a standard name with a list of PictureBaike images; the list is stored and returned by
 * reference and is null until set.
 */
package zenvavik.bean;

import java.util.List;

public class WikiLargeImage {
    private List<PictureBaike> images;
    private String nameStd;

    public List<PictureBaike> getImages() {
        return images;
    }

    public String getNameStd() {
        return nameStd;
    }

    public void setImages(List<PictureBaike> images) {
        this.images = images;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }
}
