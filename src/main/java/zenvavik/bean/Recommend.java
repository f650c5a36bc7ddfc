/*
 * Pairs a list of Headline items with a list of Team items in one MultiItemBean; both lists stay
 * null until their setters are called.
 */
package zenvavik.bean;

import java.util.List;

/***
 * 推荐贴+推荐圈
 */
public class Recommend extends MultiItemBean {

    private List<Headline> headlineList;

    private List<Team> teamList;

    public List<Headline> getHeadlineList() {
        return headlineList;
    }

    public void setHeadlineList(List<Headline> headlineList) {
        this.headlineList = headlineList;
    }

    public List<Team> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<Team> teamList) {
        this.teamList = teamList;
    }
}
