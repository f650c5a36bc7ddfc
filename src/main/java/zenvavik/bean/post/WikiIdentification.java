/*
 * Describes one identification image: a file name, a description and nested picture info. Three
 * constructors fill none, one or two of the text fields, and pictureInfo is only ever set through
 * its setter.
 */
package zenvavik.bean.post;

import java.io.Serializable;

import zenvavik.bean.nest.PictureInfo;

public class WikiIdentification implements Serializable {
    /**
     * Needed explicitly because declaring the other constructors removes Java's implicit
     * no-argument one; it leaves every field null.
     */
    public WikiIdentification() {
    }

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 描述
     */
    private String description;

    private PictureInfo pictureInfo;

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPictureInfo(PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    /**
     * Leaves description and pictureInfo null.
     */
    public WikiIdentification(String fileName) {
        this.fileName = fileName;
    }

    public WikiIdentification(String fileName, String description) {
        this.fileName = fileName;
        this.description = description;
    }
}
