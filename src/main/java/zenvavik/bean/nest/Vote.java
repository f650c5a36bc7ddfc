/*
 * Holds a post's vote and follow flags along with its point, comment and view counts, and can be
 * sent through an Android Parcel. writeToParcel writes the two flags as ints of 1 or 0, then the
 * three counts. CREATOR rebuilds a Vote through the implicit no-arg constructor and the setters,
 * in the same five-step order.
 */
package zenvavik.bean.nest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Vote implements Parcelable,Serializable {
    private boolean voted;
    private boolean followed;
    private int totalPoints;
    private int totalCommentsNum;
    /**
     * viewCount is parcelled but does not appear in toString.
     */
    private int viewCount;

    public int getTotalCommentsNum() {
        return totalCommentsNum;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setTotalCommentsNum(int totalCommentsNum) {
        this.totalCommentsNum = totalCommentsNum;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    @Override
    public String toString() {
        return "Vote{" +
                "voted=" + voted +
                ", followed=" + followed +
                ", totalPoints=" + totalPoints +
                ", totalCommentsNum=" + totalCommentsNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go as whole ints here, not bytes. The reader compares with 1, so only the exact
        // value 1 reads back as true.
        dest.writeInt(this.voted ? 1 : 0);
        dest.writeInt(this.followed ? 1 : 0);
        dest.writeInt(this.totalPoints);
        dest.writeInt(this.totalCommentsNum);
        dest.writeInt(this.viewCount);
    }

    public static final Parcelable.Creator<Vote> CREATOR = new Parcelable.Creator<Vote>() {
        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }

        @Override
        public Vote createFromParcel(Parcel source) {
            // Vote declares no constructors, so this uses the implicit no-arg one and fills each
            // field through its setter.
            Vote vote = new Vote();
            // The reads follow writeToParcel's order: voted, followed, totalPoints,
            // totalCommentsNum, viewCount. Swapping any two would silently exchange their values.
            vote.setVoted(source.readInt()==1);
            vote.setFollowed(source.readInt()==1);
            vote.setTotalPoints(source.readInt());
            vote.setTotalCommentsNum(source.readInt());
            vote.setViewCount(source.readInt());
            return vote;
        }
    };
}
