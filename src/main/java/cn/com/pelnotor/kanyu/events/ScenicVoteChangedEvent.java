/*
 * Pairs an int vote count with a ScenicPicture, both in public mutable fields.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.ScenicPicture;

public class ScenicVoteChangedEvent {
    public int votes;
    public ScenicPicture picture;

    public ScenicVoteChangedEvent(int votes, ScenicPicture picture) {
        this.votes = votes;
        this.picture = picture;
    }
}
