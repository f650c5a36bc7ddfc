/*
 * Pairs a small and a big picture string, both readable only through getters.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 识别结果的示例图片
 */
public class PictureInfo implements Serializable {
    private String picSmall;
    private String picBig;

    public String getPicSmall() {
        return picSmall;
    }

    public String getPicBig() {
        return picBig;
    }
}
