/*
 * Builds a DialogFragment whose texts travel in the arguments Bundle and whose listeners are plain
 * fields set by the factories. onCreateView reads the Bundle and picks either the two-button form
 * or the single-button form. Each button dismisses first and then calls its listener if one was
 * set.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.AlertDialogLayoutBinding;

/**
 * Confirm dialog with a title, a message, a cancel and an OK button. The OK button runs the
 * ConformListener, the cancel button the ConformLeftListener if there is one; both close it.
 * newConformInstance shows only the message and a single button labelled with the given text.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    /**
     * True selects the single-button form, in which the title key holds the button label.
     */
    private static final String ARG_SINGLE = "single";

    /**
     * Not stored in the Bundle, so only the instance a factory returned carries these listeners.
     */
    private ConformListener conformListener;
    private ConformLeftListener conformLeftListener;

    public static AlertDialogFragment newInstance(String title, String content, ConformListener listener) {
        // Has no cancel callback; the cancel button still closes the dialog.
        return newInstanceWithLeftListener(title, content, listener, null);
    }

    public static AlertDialogFragment newInstanceWithLeftListener(String title, String content,
            ConformListener listener, ConformLeftListener leftListener) {
        AlertDialogFragment fragment = create(title, content, false);
        fragment.conformListener = listener;
        fragment.conformLeftListener = leftListener;
        return fragment;
    }

    /**
     * message is shown as the body; okText labels the only button.
     */
    public static AlertDialogFragment newConformInstance(String message, String okText, ConformListener listener) {
        // okText goes into the title slot; with single set to true, onCreateView puts it on the OK
        // button instead of showing a title.
        AlertDialogFragment fragment = create(okText, message, true);
        fragment.conformListener = listener;
        return fragment;
    }

    private static AlertDialogFragment create(String title, String content, boolean single) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putBoolean(ARG_SINGLE, single);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it takes effect before the dialog is built; STYLE_NO_TITLE drops the
        // window's own title bar, leaving only the layout's title text.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_PopupDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        AlertDialogLayoutBinding binding = AlertDialogLayoutBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without one of the factories.
        Bundle args = requireArguments();
        String title = args.getString(ARG_TITLE);
        binding.contentText.setText(args.getString(ARG_CONTENT));
        if (args.getBoolean(ARG_SINGLE)) {
            binding.titleText.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);
            binding.okButton.setText(title);
        } else {
            // A null or empty title hides the title view in the two-button form.
            binding.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.titleText.setText(title);
        }
        binding.okButton.setOnClickListener(v -> {
            // Dismisses before calling back, so the dialog closes whether or not a listener was
            // set.
            dismiss();
            if (conformListener != null) {
                conformListener.onClick();
            }
        });
        binding.cancelButton.setOnClickListener(v -> {
            // Same order as the OK button: close, then the optional callback.
            dismiss();
            if (conformLeftListener != null) {
                conformLeftListener.onClick();
            }
        });
        return binding.getRoot();
    }

    public interface ConformListener {
        void onClick();
    }

    public interface ConformLeftListener {
        void onClick();
    }
}
