/*
 * Connects an IdentificationResultDialog to the views it shows results in, and detaches them
 * again. The constructor looks up four required views inside the source view and stores them
 * straight into the dialog's fields. It also routes clicks on the encyclopedia text view to the
 * dialog's onClick through a debouncing listener. unbind must run at most once: it clears those
 * fields and the click listener, and a second call throws.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

/**
 * Holds the dialog and the clicked view between binding and unbinding, so that unbind can clear
 * both.
 */
public class IdentificationResultDialog_ViewBinding implements Unbinder {
    private IdentificationResultDialog target;

    private View baikeView;

    @UiThread
    public IdentificationResultDialog_ViewBinding(IdentificationResultDialog target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the dialog's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentificationResultDialog_ViewBinding(final IdentificationResultDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if its id is missing or its view has the wrong type, and the
        // quoted text names the field in that error.
        target.mDataLl = Utils.findRequiredViewAsType(source, R.id.identification_result_ll, "field 'mDataLl'", LinearLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.identification_result_name_tv, "field 'mNameTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.identification_result_score_tv, "field 'mScoreTv'", TextView.class);
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.identification_result_no_data_tv, "field 'mNoDataTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.identification_result_baike_tv, "method 'onClick'");
        baikeView = view;
        // The debouncing listener drops clicks that follow too closely, so a quick double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentificationResultDialog target = this.target;
        // A null target marks an unbind that has already happened, and this check stops a second
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDataLl = null;
        target.mNameTv = null;
        target.mScoreTv = null;
        target.mNoDataTv = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous class that points at the dialog.
        baikeView.setOnClickListener(null);
        baikeView = null;
    }
}
