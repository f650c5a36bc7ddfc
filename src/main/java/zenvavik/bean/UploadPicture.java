/*
 * Write-only request body for uploading pictures: plant name, shooting position and time,
 * coordinates, upload type, picture source, an owner id, and a list of files. Each FileName
 * carries its own owner as a PictureBaike.User, separate from the request-level owner, which is a
 * long id. Unset coordinates are sent as 0.0, and an unset pictureSource as 0, which is neither 1
 * nor 2.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传百科图片的请求体；pictureSource 1 为已有文件，2 为新拍图片
 */
public class UploadPicture implements Serializable {
    private String plantName;
    private String shootPosition;
    private String shootTime;//毫秒时间戳的字符串
    private double lat;
    private double lng;
    private String uploadType;
    private int pictureSource;
    private long owner;
    private List<FileName> pictureList;

    public static class FileName implements Serializable {
        private String fileName;
        private PictureBaike.User owner;
        private String copyright;
        private String description;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setOwner(PictureBaike.User owner) {
            this.owner = owner;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public FileName() {
        }

        public FileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setShootPosition(String shootPosition) {
        this.shootPosition = shootPosition;
    }

    /**
     * Takes the timestamp already turned into a string, so the caller does the conversion.
     */
    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setPictureSource(int pictureSource) {
        this.pictureSource = pictureSource;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    /**
     * Stores the caller's list by reference, so changes made to it before sending still show up in
     * this body.
     */
    public void setPictureList(List<FileName> pictureList) {
        this.pictureList = pictureList;
    }
}
