/*
 * Book series item for multi-type lists; it inherits itemType from MultiItemBean and otherwise
 * exposes read-only metadata, a view count and vote data.
 */
package zenvavik.bean;

import zenvavik.bean.nest.Vote;

import java.io.Serializable;

/**
 * 丛书
 */
public class Book extends MultiItemBean implements Serializable {
    /**
     * This is a boxed Long, so an id missing from the data stays null rather than 0, and unboxing
     * it then throws.
     */
    private Long id;
    private String name;
    private String author;
    private String publisher;
    private String summary;
    private String coverUrl;
    private int viewCount;
    private Vote vote;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVote() {
        return vote;
    }
}
