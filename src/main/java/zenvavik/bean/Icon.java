/*
 * Holds an image's file name and a smallUrl path that, as in the sample, is relative rather than a
 * full address.
 */
package zenvavik.bean;

// 图标信息
public class Icon {

    /**
     * fileName : 6f888606c2ae4cb5a4b5585b9b53a0d3.png
     * smallUrl : question/95/6f888606c2ae4cb5a4b5585b9b53a0d3.png
     */

    private String fileName;
    private String smallUrl;

    public String getFileName() {
        return fileName;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }
}
