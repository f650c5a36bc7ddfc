package zenvavik.bean;

import java.io.Serializable;

public class WikiEditImage implements Serializable {
    private String copyright;
    private String fileName;
    private int imageType;
    private String imageUrl;
    /**
     * owner and uploader use the nested PictureBaike.User, not WikiClaimant.User or
     * zenvavik.bean.nest.User; the two fields are independent and may hold the same or different
     * users.
     */
    private PictureBaike.User owner;
    private PictureBaike.User uploader;

    public String getCopyright() {
        return copyright;
    }

    public String getFileName() {
        return fileName;
    }

    public int getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PictureBaike.User getOwner() {
        return owner;
    }

    public PictureBaike.User getUploader() {
        return uploader;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOwner(PictureBaike.User owner) {
        this.owner = owner;
    }

    public void setUploader(PictureBaike.User uploader) {
        this.uploader = uploader;
    }
}
