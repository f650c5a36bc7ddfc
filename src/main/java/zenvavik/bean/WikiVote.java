/*
 * Vote, view and comment figures for a contribution, plus whether it was voted. Only voted and
 * voteCount have setters, so those two can be changed locally while viewCount and commentCount
 * stay as first loaded.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 图库贡献的点赞与浏览数据
 */
public class WikiVote implements Serializable {
    private boolean voted;
    private int voteCount;
    private int viewCount;
    private int commentCount;

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
