/*
 * Packs the three extras into a PlantFiveCreateBody, shows the progress and asks the server to
 * draw one sample card. Both the answer and the error hide the progress. Only an answer with a
 * picture fills the preview image, so a missing payload leaves it blank without any message.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityPlantCardReviewBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.PlantFiveCreate;
import zenvavik.bean.PlantFiveCreateBody;
import zenvavik.service.Services;

/**
 * Preview of a card with the template, picture and text chosen in PlantCardFiveActivity. The
 * server draws the sample; the progress shows until it answers.
 */
public class PlantCardReviewActivity extends TitledActivityV2 {

    private ActivityPlantCardReviewBinding binding;

    /**
     * @param name         file name of the uploaded picture, "" without one
     * @param introduction the typed text
     */
    public static void start(Context context, int templateId, String name, String introduction) {
        Intent intent = new Intent(context, PlantCardReviewActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("name", name);
        intent.putExtra("introduction", introduction);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantCardReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("预览");

        PlantFiveCreateBody body = new PlantFiveCreateBody();
        // A missing extra sends -1 as the template id.
        body.setTemplateId(getIntent().getIntExtra("templateId", -1));
        // Passed on as given; with no picture, this is the empty string.
        body.setImage(getIntent().getStringExtra("name"));
        body.setIntroduction(getIntent().getStringExtra("introduction"));
        // Shown before the request is made, so it covers the whole wait.
        binding.loadImage.setVisibility(View.VISIBLE);
        Services.diariesService.plantFiveCreate(body).enqueue(new ListenerCallback<Response<PlantFiveCreate>>() {
            @Override
            public void onResponse(Response<PlantFiveCreate> response) {
                binding.loadImage.setVisibility(View.GONE);
                PlantFiveCreate sample = response.getPayload();
                // An answer without a payload or a picture hides the progress and leaves the
                // preview empty.
                if (sample != null && sample.getPictureInfo() != null) {
                    NbzGlide.with(PlantCardReviewActivity.this)
                            .load(sample.getPictureInfo().getUrl())
                            .into(binding.reviewImage);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.loadImage.setVisibility(View.GONE);
                NetWorkErrorUtils.handleError(error);
            }
        });
    }
}
