/*
 * Callback interface that receives a selected emoji as a string.
 */
package emoji.fragment;

public interface OnEmojiListener {
    void onEmojiSelected(String emoji);
}
