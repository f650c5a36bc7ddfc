package emoji.fragment;

/**
 * Implemented by the host; emoji picks and backspace both arrive through this one method.
 */
public interface OnHostCallBack {
    /**
     * @param emoji 选中的表情，为 null 时表示点击了删除键
     */
    void onEmojiPicked(String emoji);
}
