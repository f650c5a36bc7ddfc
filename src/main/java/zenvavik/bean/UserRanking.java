/*
 * Carries one user's row in a ranking: user id, nickname and avatar, rank values, counts, and
 * level, medal and score labels. Every field has a matching getter and setter that stores or
 * returns the value directly, with no validation and no derived values.
 */
package zenvavik.bean;

public class UserRanking {
    private String avatar;
    /**
     * All numeric fields are primitives, so an unset count, level or rank reads as 0 rather than
     * null, and callers can't tell a missing value from a real zero.
     */
    private int count;
    private int level;
    private String levelName;
    private int medalLevel;
    private String medalName;
    private String nickname;
    /**
     * numbers is a float, so values past about seven significant digits lose precision; for
     * example 16777217 is stored as 16777216.
     */
    private float numbers;
    private int primacyRights;
    /**
     * rank and ranking are separate int fields with their own accessors, and setting one does not
     * change the other.
     */
    private int rank;
    private int ranking;
    private int scoreLevel;
    private String scoreName;
    private int speciesCount;
    private int totalNumber;
    /**
     * userId is a long, so ids beyond the int range fit without overflow.
     */
    private long userId;

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getNickname() {
        return nickname;
    }

    public float getNumbers() {
        return numbers;
    }

    public int getPrimacyRights() {
        return primacyRights;
    }

    public int getRank() {
        return rank;
    }

    public int getRanking() {
        return ranking;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreName() {
        return scoreName;
    }

    public int getSpeciesCount() {
        return speciesCount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumbers(float numbers) {
        this.numbers = numbers;
    }

    public void setPrimacyRights(int primacyRights) {
        this.primacyRights = primacyRights;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setSpeciesCount(int speciesCount) {
        this.speciesCount = speciesCount;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
