/*
 * Binds and unbinds the six child views of a LeaderboardFragment3 ranking row holder. The
 * constructor looks up each view by id inside the row view and stores it in the matching holder
 * field. unbind clears those fields again. It can succeed only once per instance, because the
 * first call drops the stored holder reference and any later call throws.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class LeaderboardFragment3$RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderboardFragment3.RankingAdapter.ViewHolder holder;

  @UiThread
  public LeaderboardFragment3$RankingAdapter$ViewHolder_ViewBinding(
      LeaderboardFragment3.RankingAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup searches the row view for the id and casts the result to the given type. The
    // quoted text names the field in the error raised when the view is missing or has the wrong
    // type.
    holder.ranking = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_ranking, "field 'ranking'", TextView.class);
    holder.avatar = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_avatar, "field 'avatar'", RoundRectImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_name, "field 'name'", TextView.class);
    holder.namelt = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_namelt, "field 'namelt'", TextView.class);
    holder.number = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_number, "field 'number'", TextView.class);
    holder.layout = Utils.findRequiredViewAsType(source, R.id.item_leaderboard_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFragment3.RankingAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ranking = null;
    holder.avatar = null;
    holder.name = null;
    holder.namelt = null;
    holder.number = null;
    holder.layout = null;
  }
}
