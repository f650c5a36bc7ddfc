/*
 * Copies the eight views that LeaderboardFragment.RankingAdapter.ViewHolder declares out of an
 * inflated row into the holder's fields, and nulls them again on unbind. The constructor throws at
 * once if any id is absent or holds a view of another type, so item_leaderboard_layout must
 * contain all eight ids. unbind may run only once per instance.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

/**
 * ButterKnife.bind(this, rootView) in the ViewHolder finds this class by the holder's class name,
 * so renaming or moving the holder breaks the lookup.
 */
public class LeaderboardFragment$RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  private LeaderboardFragment.RankingAdapter.ViewHolder target;

  @UiThread
  public LeaderboardFragment$RankingAdapter$ViewHolder_ViewBinding(
      LeaderboardFragment.RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the exception message raised when the id is missing or the
    // view has another type.
    target.ranking = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_ranking, "field 'ranking'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_avatar, "field 'avatar'", RoundRectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_level, "field 'level'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_number, "field 'number'", TextView.class);
    target.primacyRights = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_primacy_rights, "field 'primacyRights'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_total_number, "field 'totalNumber'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_medal, "field 'medal'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFragment.RankingAdapter.ViewHolder target = this.target;
    // A second unbind call stops here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking = null;
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.number = null;
    target.primacyRights = null;
    target.totalNumber = null;
    target.medal = null;
  }
}
