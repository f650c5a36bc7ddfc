/*
 * Gives typed access to a ColorPicker, an SVBar and an OpacityBar from the holocolorpicker
 * library, plus two TextView buttons, all in the dialog_color_picker layout. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up all five ids and throws naming the
 * first one absent. Only when all five are found does it pass them through the private constructor
 * into final fields.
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

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public final class DialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OpacityBar opacitybar;

    @NonNull
    public final ColorPicker picker;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final SVBar svbar;

    @NonNull
    public final TextView confirmButton;

    /**
     * Only bind calls this. quXiao is stored in cancelButton and yes in confirmButton, while
     * opacitybar, picker and svbar keep their names.
     */
    private DialogColorPickerBinding(@NonNull LinearLayout rootView,
                                     @NonNull OpacityBar opacitybar,
                                     @NonNull ColorPicker picker,
                                     @NonNull TextView quXiao,
                                     @NonNull SVBar svbar,
                                     @NonNull TextView yes) {
        this.rootView = rootView;
        this.opacitybar = opacitybar;
        this.picker = picker;
        this.cancelButton = quXiao;
        this.svbar = svbar;
        this.confirmButton = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent yields layout params for the root. Attaching by hand below keeps the
        // return value the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The lookups run alphabetically by id, which fixes which id is reported. With both
            // picker and svbar missing, the message names picker.
            id = R.id.opacitybar;
            OpacityBar opacitybar = rootView.findViewById(id);
            if (opacitybar == null) {
                break missingId;
            }

            id = R.id.picker;
            // Each result is cast to its declared type, so the view with id picker must be a
            // ColorPicker, or the assignment throws ClassCastException.
            ColorPicker picker = rootView.findViewById(id);
            if (picker == null) {
                break missingId;
            }

            // qu_xiao and yes are also ids in other dialog layouts. Only views under this root are
            // searched.
            id = R.id.qu_xiao;
            TextView quXiao = rootView.findViewById(id);
            if (quXiao == null) {
                break missingId;
            }

            id = R.id.svbar;
            SVBar svbar = rootView.findViewById(id);
            if (svbar == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yes = rootView.findViewById(id);
            if (yes == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast needs a LinearLayout root.
            return new DialogColorPickerBinding((LinearLayout) rootView, opacitybar,
                    picker, quXiao, svbar, yes);
        }
        // Builds the message from the failed id's full resource name, for example one ending in
        // id/svbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
