package cn.com.pelnotor.kanyu.presentation.listener;

/**
 * 点击回复某条回答时调用
 */
public interface OnReplyToAnswerListener {
    /**
     * @param answerId    被回复的回答 id
     * @param replyToName 输入框提示，如“回复 xx：”
     */
    void onReplyToAnswer(long answerId, String replyToName);

    /**
     * 回复发出后刷新问题与回答
     */
    void onRefresh();
}
