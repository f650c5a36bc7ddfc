/*
 * Shows the photo contribution rules as a web page, with a button that moves on to the upload
 * screen. The plant name travels from start through the Intent to that button, and this screen
 * closes once the upload screen opens.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityBaikeContributePhotoExplainBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;

import zenvavik.network.BusinessConstants;

/**
 * Shows the rules for contributing plant photos before the upload screen. The contribute button
 * opens BaikeImageUploadPreviewV2Activity for the plant name passed in (empty when none).
 */
public class BaikeContributePhotoExplainActivity extends TitledActivityV2 {
    private static final String INTENT_PLANT_NAME = "intentPlantName";

    private ActivityBaikeContributePhotoExplainBinding binding;
    private String plantName;

    public static void start(Context context, String plantName) {
        Intent intent = ActivityUtils.createActivityIntent(context, BaikeContributePhotoExplainActivity.class);
        intent.putExtra(INTENT_PLANT_NAME, plantName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaikeContributePhotoExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra gives null when the extra is absent, and that value is passed on to the
        // upload screen unchanged.
        plantName = getIntent().getStringExtra(INTENT_PLANT_NAME);
        // The rules come from a fixed page address constant, not from local resources.
        binding.awWebView.loadUrl(BusinessConstants.PLANT_PICTURE_URL);
        binding.tvContribute.setOnClickListener(v -> {
            BaikeImageUploadPreviewV2Activity.startWithPlantName(this, plantName);
            // Finishing here means that going back from the upload screen skips these rules.
            finish();
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.baike_contribute_photo;
    }
}
