/*
 * Builds one PlantCardBean per plant from the intent, keeps each card's plant in cardPlants, and
 * starts a createPlantCard request for every card at once. Each answer or error marks its card as
 * uploaded, redraws the grid and recounts the header. Cards that finished without a picture can be
 * retried one by one through the adapter, or together through the refresh text. Save offers only
 * the cards that have a picture; once the dialog reports back, it posts PlantEndBean so that every
 * registered step, this one included, closes.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.pelnotor.kanyu.databinding.ActivityPlantCardSixBinding;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.CreatePlantBody;
import zenvavik.bean.CreatePlantResult;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

/**
 * Result step: one card is made per chosen plant. A card shows the template image until the
 * server answers; a failed one offers a refresh. Save stores the made cards in the album and ends
 * the run.
 */
public class PlantCardSixActivity extends TitledActivityV2 {

    private ActivityPlantCardSixBinding binding;
    private CreatePlantResultAdatper adapter;
    /**
     * Owned here and handed to the adapter, which shows it and may shrink it; the counts below
     * always use its current size.
     */
    private final List<PlantCardBean> plantCards = new ArrayList<>();
    /**
     * The plant of each card. The adapter removes deleted cards from plantCards, so positions
     * there no longer match the plant list.
     */
    private final Map<PlantCardBean, Plant> cardPlants = new HashMap<>();
    /**
     * Read from the intent; null leaves the grid empty and the count at 0/0.
     */
    private List<Plant> plantList;
    private int templateId;
    private String imageName;
    private String introduction;

    /**
     * @param imageName    file name of the uploaded picture, "" without one
     * @param introduction the text typed in PlantCardFiveActivity
     * @param moBanImage   template picture shown while a card is made
     */
    public static void start(Context context, List<Plant> plantList, int templateId, String imageName,
                             String introduction, String moBanImage) {
        Intent intent = new Intent(context, PlantCardSixActivity.class);
        intent.putExtra("list", (Serializable) plantList);
        intent.putExtra("templateId", templateId);
        intent.putExtra("imageName", imageName);
        intent.putExtra("introduction", introduction);
        intent.putExtra("moBanImage", moBanImage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantCardSixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("生成名片");
        EventBus.getDefault().register(this);

        // An unchecked cast of the serialized list that start() put in.
        plantList = (List<Plant>) getIntent().getSerializableExtra("list");
        templateId = getIntent().getIntExtra("templateId", -1);
        imageName = getIntent().getStringExtra("imageName");
        introduction = getIntent().getStringExtra("introduction");

        if (plantList != null) {
            for (Plant plant : plantList) {
                PlantCardBean card = new PlantCardBean();
                card.setName(plant.getName());
                plantCards.add(card);
                // Keyed by the card object, so a retry finds its plant wherever the card now sits.
                cardPlants.put(card, plant);
            }
        }
        adapter = new CreatePlantResultAdatper(getIntent().getStringExtra("moBanImage"));
        adapter.setPlantCards(plantCards);
        // A single-card refresh from the adapter goes through the same createCard path as the
        // first attempt.
        adapter.setOnRefreshPlantCard((position, plantCardBean) -> createCard(plantCardBean));
        binding.activityPlantCardSixTopRcy.setLayoutManager(new GridLayoutManager(this, 3));
        binding.activityPlantCardSixTopRcy.setAdapter(adapter);

        binding.activityPlantCardSixRefreshTv.setOnClickListener(v -> refreshFailed());
        binding.activityPlantCardSixSave.setOnClickListener(v -> save());

        // All requests start together and may finish in any order; each callback updates only its
        // own card.
        for (PlantCardBean card : plantCards) {
            createCard(card);
        }
        updateTopText();
    }

    /**
     * Asks the server for the card of one plant. A card that came back without a picture is marked
     * uploaded, so its refresh button shows.
     */
    private void createCard(final PlantCardBean card) {
        // Clearing the flag first hides the card's refresh button while this request runs.
        card.setUploaded(false);
        adapter.notifyDataSetChanged();
        CreatePlantBody body = new CreatePlantBody();
        body.setTemplateId(templateId);
        body.setPlantId(cardPlants.get(card).getId());
        body.setImage(imageName);
        body.setIntroduction(introduction);
        Services.diariesService.createPlantCard(body).enqueue(new ListenerCallback<Response<CreatePlantResult>>() {
            @Override
            public void onResponse(Response<CreatePlantResult> response) {
                CreatePlantResult result = response.getPayload();
                // A payload without a picture keeps any earlier URL, so a card counts as failed
                // only if it never had one.
                if (result != null && result.getPictureInfo() != null) {
                    card.setId(result.getId());
                    card.setImageUrl(result.getPictureInfo().getUrl());
                }
                card.setUploaded(true);
                adapter.notifyDataSetChanged();
                updateTopText();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // An error ends the attempt the same way as an empty answer: the card is marked
                // uploaded with no URL, so a refresh can retry it.
                card.setUploaded(true);
                adapter.notifyDataSetChanged();
                updateTopText();
            }
        });
    }

    private void refreshFailed() {
        for (PlantCardBean card : plantCards) {
            // For example, of 3 cards where one is made, one has failed and one is still running,
            // only the failed one is sent again.
            if (card.isUploaded() && TextUtils.isEmpty(card.getImageUrl())) {
                createCard(card);
            }
        }
    }

    private List<PlantCardBean> madeCards() {
        List<PlantCardBean> made = new ArrayList<>();
        for (PlantCardBean card : plantCards) {
            if (!TextUtils.isEmpty(card.getImageUrl())) {
                made.add(card);
            }
        }
        return made;
    }

    private void updateTopText() {
        // With 2 of 3 cards made, this reads 已生成2/3张物种名片.
        binding.activityPlantCardSixTopTv.setText("已生成" + madeCards().size() + "/" + plantCards.size() + "张物种名片");
    }

    /**
     * Saves the made cards. Afterwards every step closes; "continue" starts a new run, "close"
     * shows the end screen.
     */
    private void save() {
        final List<PlantCardBean> made = madeCards();
        if (made.isEmpty()) {
            ToastUtils.show("名片还没有生成");
            return;
        }
        // The callback's flag tells continue apart from close.
        DialogUtils.showSavePhotoDialog(this, false, made.size(), made, isContinue -> {
            // The event is posted before the new first step starts, so that step is not yet
            // registered and survives; this screen and any first step already open close.
            EventBus.getDefault().post(new PlantEndBean());
            if (isContinue) {
                PlantCardOneActivity.start(this);
            } else {
                // The end screen gets the number of cards that were saved.
                PlantCardEndActivity.start(this, made.size());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void close(PlantEndBean endBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
