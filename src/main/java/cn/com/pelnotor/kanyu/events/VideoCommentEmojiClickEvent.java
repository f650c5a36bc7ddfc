/*
 * Final wrapper around one MineVideoBottomBean reference, fixed when constructed.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoCommentEmojiClickEvent {
    public final MineVideoBottomBean video;

    public VideoCommentEmojiClickEvent(MineVideoBottomBean video) {
        this.video = video;
    }
}
