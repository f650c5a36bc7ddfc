package cn.com.pelnotor.kanyu.events;

/**
 * 图片上传结束
 */
public class BaikeImageUploadEvent {
}
