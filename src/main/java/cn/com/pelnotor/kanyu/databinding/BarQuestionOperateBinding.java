/*
 * Gives typed access to the single TextView in the bar_question_operate layout, whose root must be
 * a LinearLayout. inflate builds the tree and passes the root to bind. bind finds the view under
 * the id textView2 and wraps it, or throws naming that id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class BarQuestionOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the id textView2, not from an id matching the field name, so renaming either one
     * leaves the lookup in bind to update.
     */
    @NonNull
    public final TextView operateText;

    private BarQuestionOperateBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView operateText) {
        this.rootView = rootView;
        this.operateText = operateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarQuestionOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarQuestionOperateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens in the next step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bar_question_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarQuestionOperateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only lookup; if textView2 is absent, id still holds it when control leaves the
            // block.
            id = R.id.textView2;
            TextView operateText = rootView.findViewById(id);
            if (operateText != null) {
                // The cast to LinearLayout runs after the lookup succeeds, so a root of another
                // class fails here with ClassCastException.
                return new BarQuestionOperateBinding((LinearLayout) rootView,
                        operateText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
