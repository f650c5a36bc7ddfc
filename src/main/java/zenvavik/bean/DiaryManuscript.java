/*
 * Holds a diary draft in progress: the editor text as an Android Editable, the chosen topic, a
 * category id and name, and a link-post flag. It does not implement Serializable, unlike Diary.
 */
package zenvavik.bean;

import android.text.Editable;

public class DiaryManuscript {
    /**
     * The setter stores the reference, not a copy; Editable is mutable, so later edits to that
     * same object show up through this getter.
     */
    private Editable editable;
    private DiaryTopic diaryTopic;
    private long categoryId;
    private String categoryName;
    /**
     * With accessors named isLinkPost and setLinkPost, accessor-based tools see this property as
     * linkPost, not isLinkPost.
     */
    private boolean isLinkPost;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public DiaryTopic getDiaryTopic() {
        return diaryTopic;
    }

    public Editable getEditable() {
        return editable;
    }

    public boolean isLinkPost() {
        return isLinkPost;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDiaryTopic(DiaryTopic diaryTopic) {
        this.diaryTopic = diaryTopic;
    }

    public void setEditable(Editable editable) {
        this.editable = editable;
    }

    public void setLinkPost(boolean linkPost) {
        isLinkPost = linkPost;
    }
}
