/*
 * Looks up the RecyclerView by id in the activity's decor view, stores it in mRvUserList, and
 * clears it again on unbind. The lookup throws, naming the field, when the id is missing or the
 * view is not a RecyclerView.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class UserListActivity_ViewBinding implements Unbinder {
    private UserListActivity target;


    @UiThread
    public UserListActivity_ViewBinding(UserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserListActivity_ViewBinding(UserListActivity target, View source) {
        this.target = target;

        target.mRvUserList = Utils.findRequiredViewAsType(source,
                R.id.rv_userlist,
                "field 'mRvUserList'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        UserListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        target.mRvUserList = null;
    }
}
