/*
 * Carries the int position of one image in a public field that stays writable after construction.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 百科编辑上传多图删除
 */
public class BaikeUploadImageDeleteEvent {
    public int imagePosition;

    public BaikeUploadImageDeleteEvent(int imagePosition) {
        this.imagePosition = imagePosition;
    }
}
