/*
 * Holds one encyclopedia entry or edit record and extends MultiItemBean. Callers read it through
 * getters; the voter list is the only thing they can replace. Its fields cover the plant's names
 * and classification ranks, recognition training figures, view count and creation time, two flags,
 * the editor, and the vote state.
 */
package zenvavik.bean.post;

import zenvavik.bean.MultiItemBean;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

import java.io.Serializable;
import java.util.List;

/**
 * 百科词条（编辑记录）
 */
public class WikiEdit extends MultiItemBean implements Serializable {
    /**
     * A Long, so an entry without an id reads null, whereas userId is a primitive long that reads
     * 0 when absent.
     */
    private Long id;
    private long userId;
    private String type;//"add" 为新增的植物
    private String stdName;
    private String latinName;
    private String alias;
    private String synonym;
    private String serialNumber;
    private int trainingNum;
    private float trainingResults;
    private String kingdom;
    private String phylum;
    /**
     * A field cannot be named class in Java because it is a keyword; the getter follows this
     * field's name as getwClass.
     */
    private String wClass;
    private String order;
    private String family;
    private String genus;
    private int viewCount;
    private long creationTime;
    /**
     * top and recommend are Boolean objects that may be null; unboxing one, as in if (getTop()),
     * throws NullPointerException when it is null.
     */
    private Boolean top;
    private Boolean recommend;
    private User userInfo;
    private Vote vote;
    /**
     * The only field with a setter, so a caller can swap in an updated voter list without
     * rebuilding the entry; the list is stored as given.
     */
    private List<User> voteUsers;
    private List<PictureInfo> pictureInfos;

    public Long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getStdName() {
        return stdName;
    }

    public String getLatinName() {
        return latinName;
    }

    public String getAlias() {
        return alias;
    }

    public String getSynonym() {
        return synonym;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getTrainingNum() {
        return trainingNum;
    }

    public float getTrainingResults() {
        return trainingResults;
    }

    public String getKingdom() {
        return kingdom;
    }

    public String getPhylum() {
        return phylum;
    }

    public String getwClass() {
        return wClass;
    }

    public String getOrder() {
        return order;
    }

    public String getFamily() {
        return family;
    }

    public String getGenus() {
        return genus;
    }

    public int getViewCount() {
        return viewCount;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public Boolean getTop() {
        return top;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public Vote getVote() {
        return vote;
    }

    public List<User> getVoteUsers() {
        return voteUsers;
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }

    public List<PictureInfo> getPictureInfos() {
        return pictureInfos;
    }
}
