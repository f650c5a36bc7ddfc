/*
 * Bundles a gallery id, a Vote and a position in public mutable fields; position is declared long,
 * not int.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.nest.Vote;

public class GalleryEvent {
    public long galleryId;
    public Vote vote;
    public long position;

    public GalleryEvent(long galleryId, Vote vote, long position) {
        this.galleryId = galleryId;
        this.vote = vote;
        this.position = position;
    }
}
