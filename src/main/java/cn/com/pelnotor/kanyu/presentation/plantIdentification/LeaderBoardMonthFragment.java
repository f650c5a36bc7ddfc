/*
 * A leaderboard fragment that requests the "month" rank list type.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

public class LeaderBoardMonthFragment extends LeaderBoardFragment {
    @Override
    protected String getRankListType() {
        return "month";
    }


}
