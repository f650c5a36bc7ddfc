/*
 * A full-screen tip page with the status bar and title bar hidden. Its download control saves a
 * bundled promotion image to the gallery. The back icon and the tip area both just close the page.
 * start opens it from any Context.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityShowPromotionBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.blankj.utilcode.util.BarUtils;

import java.io.IOException;

public class ShowTipActivity extends TitledActivityV2 {
    private ActivityShowPromotionBinding binding;

    /**
     * The bitmap is decoded on each click, and the same file name is written each time. An
     * IOException is reported to the user with a short toast.
     */
    private void saveImageToAlbum() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.promotion);
        try {
            // The image goes into the app's original directory under a fixed name and is then
            // registered with the gallery, using the application context rather than this
            // activity.
            String absolutePath = FileUtils.saveBitmapAsJpeg(bitmap, FileUtils.getOriginalDir(), "promotion_src.jpg");
            FileUtils.insertImageToGallery(MainApplication.getInstance(), absolutePath, "promotion_src.jpg");
            ToastUtils.showSuccess("已保存到相册中");
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after setContentView in onCreate, because it reads the views from the inflated
     * binding.
     */
    private void bindListeners() {
        binding.downloadImage.setOnClickListener(this::onSaveClick);
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.promotionTip.setOnClickListener(this::onCancelClick);
    }

    private void onSaveClick(View view) {
        saveImageToAlbum();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShowTipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is hidden before the layout is inflated, and setTitleBarVisible hides the
        // title bar after it, so the content fills the screen.
        BarUtils.setStatusBarVisibility(this, false);
        binding = ActivityShowPromotionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindListeners();
        setTitleBarVisible(false);
    }
}
