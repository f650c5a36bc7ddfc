/*
 * Plain data holder for one editor block, filled by HyperTextEditor.buildEditData in top-to-bottom
 * order; the type decides which fields carry meaning, and the others stay null.
 */
package cn.com.midelio.supertextlib.edit.model;

/**
 * One block of editor content: a paragraph of text (TYPE_TEXT, inputStr set) or an image
 * (TYPE_IMAGE, imagePath and, once uploaded, imageName set).
 */
public class HyperEditData {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Either TYPE_TEXT or TYPE_IMAGE; a freshly constructed object holds 0, which matches neither
     * constant until setType is called.
     */
    private int type;
    /**
     * The paragraph as plain text, since buildEditData stores the result of toString() and drops
     * any styling spans.
     */
    private String inputStr;
    private String imagePath;
    private String imageName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    /**
     * The uploaded image's URL, or its local path until the upload succeeded.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The server's file name of the uploaded image; null until the upload succeeded.
     */
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
