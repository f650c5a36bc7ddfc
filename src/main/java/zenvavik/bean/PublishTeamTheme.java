/*
 * Pairs a team id with a list of topic ids; the no-argument constructor leaves teamId at 0 and
 * topicIds null, while the two-argument one stores the given list reference without copying it.
 */
package zenvavik.bean;

import java.util.List;

public class PublishTeamTheme {
    private long teamId;
    private List<Long> topicIds;

    public PublishTeamTheme() {
    }

    public PublishTeamTheme(long teamId, List<Long> topicIds) {
        this.teamId = teamId;
        this.topicIds = topicIds;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public List<Long> getTopicIds() {
        return this.topicIds;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTopicIds(List<Long> topicIds) {
        this.topicIds = topicIds;
    }
}
