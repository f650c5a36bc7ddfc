package cn.com.pelnotor.kanyu.utils;

import java.util.List;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.nest.Link;
import zenvavik.bean.post.CommentContent;

/**
 * 由底部输入框的内容组装发表评论的请求体。
 * chosenIndex 为 0 时是文字评论：文字、已上传的图片和其它链接；不为 0 时是表情评论，只带所选表情的编号。
 * 两种都带上当前地区码。
 */
public class CommentContentUtils {

    public static CommentContent buildContent(String text, List<UploadBean> pictures, List<Link> links, int chosenIndex) {
        CommentContent content;
        if (chosenIndex == 0) {
            content = new CommentContent(text);
            if (pictures != null && !pictures.isEmpty()) {
                content.setPictures(UploadBeanUtil.getFileNames(pictures));
                content.setPictureFileTokens(UploadBeanUtil.getFileTokens(pictures));
            }
            content.setLinkOthers(links);
        } else {
            content = new CommentContent(null);
            content.setCustomEmojis(String.valueOf(chosenIndex));
        }
        content.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
        return content;
    }

    /**
     * 评论发在专题下时带上专题 id
     */
    public static CommentContent buildContent(String text, List<UploadBean> pictures, List<Link> links, int chosenIndex, DiaryTopic topic) {
        CommentContent content = buildContent(text, pictures, links, chosenIndex);
        if (topic != null) {
            content.setThemeId(topic.getId());
        }
        return content;
    }
}
