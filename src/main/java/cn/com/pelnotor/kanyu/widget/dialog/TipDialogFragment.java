/*
 * Shows a title and a message with one OK button that closes the dialog, using the DialogFragment
 * style with no title bar. newInstance stores both strings as arguments. onCreate reads them back
 * with defaults, and onCreateView binds them into the layout.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.TipDialogLayoutBinding;

public class TipDialogFragment extends DialogFragment {
    private TipDialogLayoutBinding binding;
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_CONTENT = "ARG_CONTENT";
    private String title;
    private String content;

    //点击ok
    private void onCloseClick(View v) {
        dismiss();
    }

    public static TipDialogFragment newInstance(String title, String content) {
        TipDialogFragment fragment = new TipDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_style);
        // Bundle.getString returns its default when the value is null, so a null title becomes the
        // app name and null content becomes an empty string.
        title = getArguments().getString(ARG_TITLE, getString(R.string.app_name));
        content = getArguments().getString(ARG_CONTENT, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's layout inflater and no parent, so the root view's layout
        // parameters come from the dialog window.
        binding = TipDialogLayoutBinding.inflate(requireActivity().getLayoutInflater());
        binding.title.setText(title);
        binding.content.setText(content);
        binding.buttonOk.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }
}
