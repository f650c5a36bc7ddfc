/*
 * Supplies "all" as the rank list type to LeaderBoardFragment; nothing else differs from the
 * parent.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

public class LeaderBoardAllFragment extends LeaderBoardFragment {

  @Override
  protected String getRankListType() {
    return "all";
  }
}
