package cn.com.pelnotor.kanyu.events;

/**
 * 播主发的日志，首页第一页数据加载成功
 */
public class DiaryTopicPosterDateOnePageSuccess {
}
