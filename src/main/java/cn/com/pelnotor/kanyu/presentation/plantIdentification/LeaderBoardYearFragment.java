/*
 * A leaderboard fragment that requests the "year" rank list type.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

public class LeaderBoardYearFragment extends LeaderBoardFragment {
    @Override
    protected String getRankListType() {
        return "year";
    }

}
