/*
 * Singleton map from long keys to comment strings, backed by a SparseArray with int keys.
 */
package cn.com.pelnotor.kanyu.data.cache;

import android.util.SparseArray;

//单例模式下的评论缓存
public class CommentCache {
    private SparseArray<String> comments;
    /**
     * Created when the class loads, so getInstance needs no null check.
     */
    private static CommentCache instance = new CommentCache();

    private CommentCache() {
        comments = new SparseArray<>();
    }

    public static CommentCache getInstance() {
        return instance;
    }

    public void removeComment(long key) {
        // The long is folded into an int: 2147483648 % 2147483647 gives 1, so keys 1 and
        // 2147483648 share one slot, and negative keys stay negative. All three methods fold the
        // same way, so they agree on slots.
        int k = (int) (key % Integer.MAX_VALUE);
        comments.delete(k);
    }

    public String getComment(long key) {
        int k = (int) (key % Integer.MAX_VALUE);
        return comments.get(k);
    }

    public void putComment(long key, String comment) {
        int k = (int) (key % Integer.MAX_VALUE);
        comments.put(k, comment);
    }
}
