/*
 * A leaderboard fragment that requests the "week" rank list type.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

public class LeaderBoardWeekFragment extends LeaderBoardFragment {
    @Override
    protected String getRankListType() {
        return "week";
    }

}
