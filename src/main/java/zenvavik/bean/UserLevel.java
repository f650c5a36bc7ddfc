/*
 * Keeps one user's level data, an index plus a medal level and name and a score level and name,
 * each set and read through plain accessors with no checks.
 */
package zenvavik.bean;

public class UserLevel {
    /**
     * The int fields start at 0 and the Strings at null until set, so a 0 can't be told apart from
     * a value never filled in.
     */
    private int index;
    private int medalLevel;
    private String medalName;
    private int scoreLevel;
    private String scoreName;

    public int getIndex() {
        return index;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }
}
