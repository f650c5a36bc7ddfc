package cn.com.pelnotor.kanyu.callback;

/**
 * 详情页的列表回调：收起一条展开的回答后，页面滚回到该条的位置
 */
public interface HandlerPageCallBack {
    /**
     * @param position 列表中的位置（不含头部）
     */
    void scrollToPosition(int position);
}
