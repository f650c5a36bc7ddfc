package cn.com.pelnotor.kanyu.callback;

/**
 * 历史记录恢复对话框的回调
 */
public interface HistoryRestoreCallback {
    /**
     * 用户确认恢复
     */
    void onConfirm();

    /**
     * 用户取消恢复
     */
    void onCancel();
}
