/*
 * Holds one owner row's title, chosen user, text and empty flag, all set through setters. The read
 * side exposes the same two fields twice: getUser and getOwner both return user, and getCopyright
 * and getDescription both return content. A change to either field therefore shows through both of
 * its getters.
 */
package cn.com.pelnotor.kanyu.data;

import zenvavik.bean.PictureBaike;

/**
 * One owner row under an uploaded wiki picture: the row title, the user who owns the picture,
 * and the copyright text. empty marks a row whose text has not been filled in.
 */
public class WikiOwen {
    private String title;
    private PictureBaike.User user;
    private String content;
    private boolean empty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PictureBaike.User getUser() {
        return user;
    }

    public void setUser(PictureBaike.User user) {
        this.user = user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * The picture's owner: the user picked in this row.
     */
    public PictureBaike.User getOwner() {
        return user;
    }

    /**
     * The copyright text of this row.
     */
    public String getCopyright() {
        return content;
    }

    /**
     * Sent as the picture's description; the same text as the copyright.
     */
    public String getDescription() {
        return content;
    }
}
