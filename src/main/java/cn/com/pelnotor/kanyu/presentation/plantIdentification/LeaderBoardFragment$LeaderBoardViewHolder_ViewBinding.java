/*
 * Attaches each view of a leaderboard list row to the matching field of its holder, looking the
 * view up by id in the row's root view and casting it to the field's type. The constructor must
 * run before the holder reads any field. unbind drops the stored holder and nulls every field, so
 * calling it a second time fails.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class LeaderBoardFragment$LeaderBoardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LeaderBoardFragment.LeaderBoardViewHolder target;

  @UiThread
  public LeaderBoardFragment$LeaderBoardViewHolder_ViewBinding(
      LeaderBoardFragment.LeaderBoardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.leaderBoardNum = Utils.findRequiredViewAsType(source, R.id.leader_board_num, "field 'leaderBoardNum'", TextView.class);
    target.leaderBoardAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_avatar, "field 'leaderBoardAvatar'", CircleImageView.class);
    target.leaderBoardName = Utils.findRequiredViewAsType(source, R.id.leader_board_name, "field 'leaderBoardName'", TextView.class);
    target.leaderBoardPrimacyText = Utils.findRequiredViewAsType(source, R.id.leader_board_primacy_text, "field 'leaderBoardPrimacyText'", TextView.class);
    target.leaderBoardPrimacy = Utils.findRequiredViewAsType(source, R.id.leader_board_primacy, "field 'leaderBoardPrimacy'", TextView.class);
    target.leaderBoardCorrectText = Utils.findRequiredViewAsType(source, R.id.leader_board_correct_text, "field 'leaderBoardCorrectText'", TextView.class);
    target.leaderBoardCorrect = Utils.findRequiredViewAsType(source, R.id.leader_board_correct, "field 'leaderBoardCorrect'", TextView.class);
    target.leaderBoardTotalText = Utils.findRequiredViewAsType(source, R.id.leader_board_total_text, "field 'leaderBoardTotalText'", TextView.class);
    target.leaderBoardTotal = Utils.findRequiredViewAsType(source, R.id.leader_board_total, "field 'leaderBoardTotal'", TextView.class);
    target.leaderBoardLevel = Utils.findRequiredViewAsType(source, R.id.leader_board_level, "field 'leaderBoardLevel'", TextView.class);
    target.leaderBoardMedal = Utils.findRequiredViewAsType(source, R.id.leader_board_medal, "field 'leaderBoardMedal'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment.LeaderBoardViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder counts as unbound from this point on.
    this.target = null;

    target.leaderBoardNum = null;
    target.leaderBoardAvatar = null;
    target.leaderBoardName = null;
    target.leaderBoardPrimacyText = null;
    target.leaderBoardPrimacy = null;
    target.leaderBoardCorrectText = null;
    target.leaderBoardCorrect = null;
    target.leaderBoardTotalText = null;
    target.leaderBoardTotal = null;
    target.leaderBoardLevel = null;
    target.leaderBoardMedal = null;
  }
}
