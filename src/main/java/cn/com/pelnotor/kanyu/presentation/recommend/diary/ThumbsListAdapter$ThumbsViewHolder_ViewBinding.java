/*
 * Connects a ThumbsListAdapter.ThumbsViewHolder to the views of its row. The constructor looks up
 * the four views by id and stores them in the holder's fields, and a lookup fails if a view is
 * absent or of the wrong type. unbind sets all four fields back to null.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class ThumbsListAdapter$ThumbsViewHolder_ViewBinding implements Unbinder {
    private ThumbsListAdapter.ThumbsViewHolder target;

    @UiThread
    public ThumbsListAdapter$ThumbsViewHolder_ViewBinding(ThumbsListAdapter.ThumbsViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.thumbs_avatarImageView, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.thumbs_nameTextView, "field 'name'", TextView.class);
        target.signature = Utils.findRequiredViewAsType(source, R.id.thumbs_signatureTextView, "field 'signature'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.thumbs_list_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ThumbsListAdapter.ThumbsViewHolder target = this.target;
        // unbind works once per binding: a second call throws, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.signature = null;
        target.line = null;
    }
}
