/*
 * Describes one user's share of a coin allocation together with the profile details shown beside
 * it. Every accessor reads or writes a single field directly, with no validation or defaults.
 */
package zenvavik.bean;

public class AllocationCoin {
    private String avatar;
    /**
     * Stored as a float, so fractional amounts are kept, and it reads 0 until set.
     */
    private float coin;
    private int medalLevel;
    private String name;
    private int scoreLevel;
    private String scoreName;
    /**
     * Primitive long, so an entry whose id was never set reads as 0 rather than null.
     */
    private long userId;

    public String getAvatar() {
        return avatar;
    }

    public float getCoin() {
        return coin;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getName() {
        return name;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getScoreName() {
        return scoreName;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
