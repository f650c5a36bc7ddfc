/*
 * Holds two follower counts, the total and the unviewed number, as plain ints that read 0 when
 * unset.
 */
package zenvavik.bean;

//未查看的关注消息
public class FollowerViewed {

    /**
     * allFollowers : 3
     * unViewedFollowers : 0
     */

    private int allFollowers;  // 全部关注
    private int unViewedFollowers; // 未查看关注信息数

    public int getAllFollowers() {
        return allFollowers;
    }

    public int getUnViewedFollowers() {
        return unViewedFollowers;
    }

    public void setAllFollowers(int allFollowers) {
        this.allFollowers = allFollowers;
    }

    public void setUnViewedFollowers(int unViewedFollowers) {
        this.unViewedFollowers = unViewedFollowers;
    }
}
