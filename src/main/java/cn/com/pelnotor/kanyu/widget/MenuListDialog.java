/*
 * Shows the item strings in a ListView, through an ArrayAdapter, inside a bottom-docked dialog.
 * The list's click handler closes the dialog, then calls whichever of the two listener kinds are
 * set. The setters return the dialog, so they can be chained after the constructor.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.BottomDialogLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet listing text menu items with a cancel row under them. Tapping an item closes the
 * sheet and reports the item's position (and text, for OnClickMenuItemListener2).
 */
public class MenuListDialog extends Dialog {

    private final List<String> items;
    private OnClickMenuItemListener onClickMenuItemListener;
    private OnClickMenuItemListener2 onClickMenuItemListener2;

    public MenuListDialog(Context context, String... items) {
        // The varargs are copied into a new ArrayList, while the List constructor keeps the list
        // it is given.
        this(context, new ArrayList<>(Arrays.asList(items)));
    }

    public MenuListDialog(Context context, List<String> items) {
        super(context, R.style.BottomDialog);
        this.items = items;
        BottomDialogLayoutBinding binding = BottomDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter and the click handler read the same list, so the position from the ListView
        // indexes items directly.
        binding.dialogList.setAdapter(new ArrayAdapter<>(context, R.layout.item_menu_list, items));
        binding.dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, so the sheet is already closing when a listener runs.
                dismiss();
                // Both listeners may be set: the position-only one runs first, then the one that
                // also receives the item text.
                if (onClickMenuItemListener != null) {
                    onClickMenuItemListener.onClickMenuItem(position);
                }
                if (onClickMenuItemListener2 != null) {
                    onClickMenuItemListener2.onClickMenuItem(position, MenuListDialog.this.items.get(position));
                }
            }
        });
        binding.itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the sheet and calls no listener.
                dismiss();
            }
        });
        // A tap outside closes the sheet as well, also without calling a listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        // The window is sized after setContentView: full width, and only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public MenuListDialog setOnClickMenuItemListener(OnClickMenuItemListener listener) {
        this.onClickMenuItemListener = listener;
        return this;
    }

    /**
     * The overload is chosen by the listener's type, and each setter replaces only its own kind.
     */
    public MenuListDialog setOnClickMenuItemListener(OnClickMenuItemListener2 listener) {
        this.onClickMenuItemListener2 = listener;
        return this;
    }

    public interface OnClickMenuItemListener {
        void onClickMenuItem(int position);
    }

    public interface OnClickMenuItemListener2 {
        void onClickMenuItem(int position, String itemText);
    }
}
