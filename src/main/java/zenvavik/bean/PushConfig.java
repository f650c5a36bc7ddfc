/*
 * Holds one user's push settings as an overall disabled flag plus five per-kind flags, keyed by
 * userId. Each flag is a primitive boolean that starts false, and nothing in the class links the
 * overall flag to the per-kind ones, so each is read and written independently.
 */
package zenvavik.bean;

public class PushConfig {
    private boolean atMeDisabled;
    private boolean commentDisabled;
    private boolean disabled;
    private boolean privateMsgDisabled;
    private boolean systemDisabled;
    /**
     * Primitive long, so a config built without setUserId reports user 0.
     */
    private long userId;
    private boolean voteDisabled;

    public long getUserId() {
        return this.userId;
    }

    public boolean isAtMeDisabled() {
        return this.atMeDisabled;
    }

    public boolean isCommentDisabled() {
        return this.commentDisabled;
    }

    /**
     * Returns only its own field; it does not combine the per-kind flags, and they do not consult
     * it.
     */
    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isPrivateMsgDisabled() {
        return this.privateMsgDisabled;
    }

    public boolean isSystemDisabled() {
        return this.systemDisabled;
    }

    public boolean isVoteDisabled() {
        return this.voteDisabled;
    }

    public void setAtMeDisabled(boolean atMeDisabled) {
        this.atMeDisabled = atMeDisabled;
    }

    public void setCommentDisabled(boolean commentDisabled) {
        this.commentDisabled = commentDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setPrivateMsgDisabled(boolean privateMsgDisabled) {
        this.privateMsgDisabled = privateMsgDisabled;
    }

    public void setSystemDisabled(boolean systemDisabled) {
        this.systemDisabled = systemDisabled;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVoteDisabled(boolean voteDisabled) {
        this.voteDisabled = voteDisabled;
    }
}
