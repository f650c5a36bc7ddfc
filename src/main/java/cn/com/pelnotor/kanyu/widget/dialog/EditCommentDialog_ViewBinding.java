/*
 * Wires EditCommentDialog's views by finding the comment field, the title text and the cancel and
 * build buttons in the dialog's decor view. It assigns the two fields and routes button clicks to
 * cancelBuild and build. unbind clears the fields and listeners exactly once.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class EditCommentDialog_ViewBinding implements Unbinder {
    private EditCommentDialog target;

    private View cancelView;
    private View buildView;

    @UiThread
    public EditCommentDialog_ViewBinding(EditCommentDialog target) {
        // Uses the decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommentDialog_ViewBinding(final EditCommentDialog target, View source) {
        this.target = target;

        View view;
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
        // Both views must exist in the layout with these types, or binding fails with the quoted
        // field description.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_plant_name_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelBuild'");
        cancelView = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBuild();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_build, "method 'build'");
        buildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.build();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommentDialog target = this.target;
        // Target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtComment = null;
        // After unbind the dialog's view fields are null, so any later use of them meets null.
        target.mTitle = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        buildView.setOnClickListener(null);
        buildView = null;
    }
}
