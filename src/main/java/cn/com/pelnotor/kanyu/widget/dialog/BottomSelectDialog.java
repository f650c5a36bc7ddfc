/*
 * Builds a bottom-anchored dialog from a list of strings. The constructor inflates the layout and
 * fills the list through an ArrayAdapter, one item_menu_list row per string. It wires the cancel
 * text to dismiss, then pins the window full-width to the screen bottom with its own animation.
 * Item taps do nothing until setOnItemClickListener is called.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.DialogBottomSelectBinding;

import java.util.List;

/**
 * Bottom sheet listing text items over a cancel row; item taps go to the AdapterView listener set
 * by the caller, who decides when to dismiss.
 */
public class BottomSelectDialog extends Dialog {

    private final DialogBottomSelectBinding binding;

    public BottomSelectDialog(Activity activity, List<String> items) {
        super(activity, R.style.BottomDialog);
        binding = DialogBottomSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.selectList.setAdapter(new ArrayAdapter<>(activity, R.layout.item_menu_list, items));
        binding.cancelText.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        // Width MATCH_PARENT with height WRAP_CONTENT makes the sheet span the screen while
        // staying only as tall as its list and cancel row.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces any earlier listener. The listener must call dismiss itself if a tap should close
     * the dialog.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        binding.selectList.setOnItemClickListener(listener);
    }
}
