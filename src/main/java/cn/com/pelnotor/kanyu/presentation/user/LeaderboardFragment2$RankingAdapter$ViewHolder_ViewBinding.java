/*
 * Copies the six views that LeaderboardFragment2.RankingAdapter.ViewHolder declares (ranking,
 * avatar, name, level, number, medal) from an inflated row into the holder, and nulls them on
 * unbind. Each lookup throws if the id is missing or holds another view type, so
 * item_leaderboard_layout3 must carry all six ids; a second unbind throws.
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

public class LeaderboardFragment2$RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderboardFragment2.RankingAdapter.ViewHolder target;

  @UiThread
  public LeaderboardFragment2$RankingAdapter$ViewHolder_ViewBinding(
      LeaderboardFragment2.RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // The single number view carries the row's figure; this holder has no primacy or total fields
    // to bind.
    target.ranking = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_ranking, "field 'ranking'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_avatar, "field 'avatar'", RoundRectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_level, "field 'level'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_number, "field 'number'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_medal, "field 'medal'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFragment2.RankingAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking = null;
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.number = null;
    target.medal = null;
  }
}
