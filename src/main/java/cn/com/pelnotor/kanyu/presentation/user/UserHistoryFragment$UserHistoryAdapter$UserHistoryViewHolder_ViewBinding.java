/*
 * Binds the three text views of a history row to the row's view holder and later releases them.
 * The constructor looks up the source, time and number views by id in the row and fails if any is
 * missing or has another type. unbind clears the target and each field, and a second call throws
 * IllegalStateException because the target is already null.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class UserHistoryFragment$UserHistoryAdapter$UserHistoryViewHolder_ViewBinding implements Unbinder {
  private UserHistoryFragment.UserHistoryAdapter.UserHistoryViewHolder target;

  @UiThread
  public UserHistoryFragment$UserHistoryAdapter$UserHistoryViewHolder_ViewBinding(UserHistoryFragment.UserHistoryAdapter.UserHistoryViewHolder target, View source) {
    this.target = target;

    target.source = Utils.findRequiredViewAsType(source, R.id.item_history_source, "field 'source'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_history_time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_history_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHistoryFragment.UserHistoryAdapter.UserHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.source = null;
    target.time = null;
    target.number = null;
  }
}
