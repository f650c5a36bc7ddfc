/*
 * Builds a dialog from its binding and offers two setters for the upload code to call as it goes:
 * one for which file out of how many, one for the current file's percentage.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Dialog;
import android.content.Context;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.DialogUploadProgressBinding;

/**
 * Blocking dialog shown while videos upload: which video of how many, and the current file's
 * progress in percent.
 */
public class UploadProgressDialog extends Dialog {

    private final DialogUploadProgressBinding binding;

    public UploadProgressDialog(Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        binding = DialogUploadProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither back nor an outside tap closes it, so the caller has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // With a maximum of 100, setProgress takes a percentage directly. The bar clamps values
        // outside 0 to 100, but the text shows the number as given.
        binding.progressBar.setMax(100);
        setProgress(0);
    }

    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(progress + "%");
    }

    /**
     * index is 1-based.
     */
    public void setUploadIndex(int index, int total) {
        // E.g. index 2 and total 5 report the second of five videos.
        binding.videoIndexText.setText("正在上传第" + index + "/" + total + "个视频");
    }
}
