/*
 * Lets the user crop an image and returns the result to the caller. onCreate takes the source path
 * and crop type from the launching intent, loads the bitmap from a temp file and shows it in the
 * crop view. It then wires the submit button. On submit, the crop rectangle in original-image
 * coordinates and the saved path of the cropped bitmap go back as RESULT_OK extras. The caller
 * therefore has to launch it for a result to read them.
 */
package cn.com.pelnotor.kanyu.presentation.discernment.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.databinding.ActivityDiscernCropLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.TempFileUtils;

public class CropActivity extends TitledActivityV2 {

    /**
     * EXTRA_SRC_IMAGE_PATH and EXTRA_CROP_TYPE are read from the launching intent. The
     * EXTRA_CROP_* coordinate keys and EXTRA_CROP_IMAGE_PATH are written into the result intent.
     */
    public static final String EXTRA_SRC_IMAGE_PATH = "src_image_path";
    public static final String EXTRA_CROP_IMAGE_PATH = "crop_image_path";
    public static final String EXTRA_CROP_X1 = "crop_x1";
    public static final String EXTRA_CROP_Y1 = "crop_y1";
    public static final String EXTRA_CROP_X2 = "crop_x2";
    public static final String EXTRA_CROP_Y2 = "crop_y2";
    public static final String EXTRA_CROP_TYPE = "crop_type";

    private ActivityDiscernCropLayoutBinding binding;

    private void initConfirmButton() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                float[] rectInOriginalImage = binding.cropImageView.getCropRectInOriginalImage();
                // Anything other than exactly four floats (x1, y1, x2, y2) counts as a failure. A
                // toast is shown, no result is set and the screen stays open.
                if (rectInOriginalImage == null || rectInOriginalImage.length != 4) {
                    Toast.makeText(CropActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                float x1 = rectInOriginalImage[0];
                float y1 = rectInOriginalImage[1];
                float x2 = rectInOriginalImage[2];
                float y2 = rectInOriginalImage[3];

                // The cropped bitmap is saved only when it is non-null. Otherwise the result still
                // carries the coordinates, with a null image path.
                Bitmap croppedBitmap = binding.cropImageView.getCroppedBitmap();
                String croppedImagePath = null;
                if (croppedBitmap != null) {
                    croppedImagePath = TempFileUtils.saveBitmap(CropActivity.this, croppedBitmap, false);
                }

                Intent data = new Intent();
                data.putExtra(EXTRA_CROP_X1, x1);
                data.putExtra(EXTRA_CROP_Y1, y1);
                data.putExtra(EXTRA_CROP_X2, x2);
                data.putExtra(EXTRA_CROP_Y2, y2);
                data.putExtra(EXTRA_CROP_IMAGE_PATH, croppedImagePath);
                // Four float coordinates plus the path are returned. Callers should read them with
                // the float getters and the same key constants.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * The same bitmap is handed to the crop view both as its displayed image and as its original
     * bitmap.
     */
    public void showBitmap(Bitmap bitmap) {
        binding.cropImageView.setImageBitmap(bitmap);
        binding.cropImageView.setOriginalBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiscernCropLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("裁剪图片");
        String imagePath = getIntent().getStringExtra(EXTRA_SRC_IMAGE_PATH);
        // Crop type 1 shows the tip text. Any other value, including the default 0 when the extra
        // is absent, hides it.
        int cropType = getIntent().getIntExtra(EXTRA_CROP_TYPE, 0);
        if (cropType == 1) {
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }
        // An empty or missing path, or a bitmap that fails to load, leaves the crop view without
        // an image. The submit button is still wired afterwards.
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = TempFileUtils.loadBitmap(imagePath);
            if (bitmap != null) {
                showBitmap(bitmap);
            }
        }
        initConfirmButton();
    }
}
