/*
 * Immutable holder for a saved draft: the id it belongs to, the plain text, the mentioned users
 * and the styled text. All four are set once in the constructor and only read back. The list and
 * the span are kept as passed in.
 */
package cn.com.pelnotor.kanyu.data;

import android.text.SpannableString;

import java.util.List;

import zenvavik.bean.UserCategories;

/**
 * A draft left in an input box: its text with the mentioned users and their spans, kept under the
 * id of what it replies to.
 */
public class Manuscript {
    private final long id;
    private final String content;
    private final List<UserCategories> userCategoriesList;
    /**
     * Carries the spans that mark the mentions, so restoring a draft can bring back the styling as
     * well as the content text.
     */
    private final SpannableString mySpannableString;

    public Manuscript(long id, String content, List<UserCategories> userCategoriesList,
                      SpannableString mySpannableString) {
        this.id = id;
        this.content = content;
        this.userCategoriesList = userCategoriesList;
        this.mySpannableString = mySpannableString;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<UserCategories> getUserCategoriesList() {
        return userCategoriesList;
    }

    public SpannableString getMySpannableString() {
        return mySpannableString;
    }
}
