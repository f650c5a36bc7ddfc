/*
 * Dialog anchored to the bottom of the window at full width, listing the given strings through an
 * inline BaseAdapter. Tapping a row dismisses the dialog and then reports the row's position and
 * text to the listener. The cancel row and a touch outside only dismiss.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.BottomItemBinding;
import cn.com.pelnotor.kanyu.databinding.DialogBottomSelectBinding;

import java.util.List;

/**
 * Bottom sheet with one row per option and a cancel row. A tap closes it and reports the option's
 * position and text.
 */
public class BottomListDialog extends Dialog {

    private OnClickMenuItemListener onClickMenuItemListener;

    /**
     * The adapter and the click handler both read the options list passed in here; the constructor
     * makes no copy of it.
     */
    public BottomListDialog(Context context, final List<String> options) {
        super(context, R.style.BottomDialog);
        DialogBottomSelectBinding binding = DialogBottomSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.selectList.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                // Recycled rows are bound again instead of being re-inflated; bind expects
                // convertView to come from this row layout.
                BottomItemBinding item = convertView == null
                        ? BottomItemBinding.inflate(getLayoutInflater(), parent, false)
                        : BottomItemBinding.bind(convertView);
                item.itemText.setText(options.get(position));
                return item.getRoot();
            }
        });
        // position indexes options directly, since rows map one to one onto options.
        binding.selectList.setOnItemClickListener((parent, view, position, id) -> {
            // Closes before the listener runs; with no listener the tap only closes.
            dismiss();
            if (onClickMenuItemListener != null) {
                onClickMenuItemListener.onClickMenuItem(position, options.get(position));
            }
        });
        binding.cancelText.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Window settings made after setContentView: the sheet spans the full width, sits at the
        // bottom and uses the BottomMenuAnimation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnClickMenuItemListener(OnClickMenuItemListener listener) {
        this.onClickMenuItemListener = listener;
    }

    public interface OnClickMenuItemListener {
        void onClickMenuItem(int position, String itemTitle);
    }
}
