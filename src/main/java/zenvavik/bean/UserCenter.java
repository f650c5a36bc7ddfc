/*
 * Aggregates a user's center data from two ranking answers, each itself a UserCenter: coins, score
 * and its level name, medal, identification counts and rights. setScoresClass and setIdentifyClass
 * copy each answer's share into this top-level object, so its getters show both halves. The nested
 * answers stay stored in their own fields, which have no getters.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 用户中心的积分、金币、勋章与排名
 */
public class UserCenter implements Serializable {
    private String nickname;
    private float coins;
    private float scores;
    private String scoreName;
    private int scoreLevel;
    private String medalName;
    private int medalLevel;
    private int identifies;
    private int identifyRights;
    private int primacyRights;
    private int ranking;
    private UserCenter scoresClass;//积分排行中的我
    private UserCenter identifyClass;//鉴定排行中的我

    public String getNickname() {
        return nickname;
    }

    public float getCoins() {
        return coins;
    }

    public float getScores() {
        return scores;
    }

    public String getScoreName() {
        return scoreName;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public int getIdentifies() {
        return identifies;
    }

    public int getIdentifyRights() {
        return identifyRights;
    }

    public int getPrimacyRights() {
        return primacyRights;
    }

    public int getRanking() {
        return ranking;
    }

    /** Takes the score half (scores, coins, score level) from the score ranking's answer. */
    public void setScoresClass(UserCenter scoresClass) {
        // The nested object is stored before any field is read from it. A null argument therefore
        // still replaces the field, and then throws NullPointerException on the next line.
        this.scoresClass = scoresClass;
        coins = scoresClass.coins;
        scores = scoresClass.scores;
        scoreName = scoresClass.scoreName;
        scoreLevel = scoresClass.scoreLevel;
    }

    /** Takes the identify half (medal, identifications) from the identify ranking's answer. */
    public void setIdentifyClass(UserCenter identifyClass) {
        this.identifyClass = identifyClass;
        // Neither setter copies nickname or ranking; they keep whatever value this object already
        // had.
        medalName = identifyClass.medalName;
        medalLevel = identifyClass.medalLevel;
        identifies = identifyClass.identifies;
        identifyRights = identifyClass.identifyRights;
        primacyRights = identifyClass.primacyRights;
    }
}
