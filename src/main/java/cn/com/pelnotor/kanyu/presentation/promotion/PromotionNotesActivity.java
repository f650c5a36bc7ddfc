/*
 * Shows a titled screen with the promotion notes layout. It is opened from the right-hand title
 * button of PromotionPublishActivity.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.databinding.ActivityPromotionNotesLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class PromotionNotesActivity extends TitledActivityV2 {

    private ActivityPromotionNotesLayoutBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, PromotionNotesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPromotionNotesLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("推广说明");
    }
}
