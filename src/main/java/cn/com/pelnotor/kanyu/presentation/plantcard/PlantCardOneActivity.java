/*
 * Shows the introduction step, with a button to the species step, a dial button and a history link
 * in the title bar. The screen stays registered on the EventBus from creation to destruction, so a
 * finished run can close it along with the later steps.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityPlantCardOneBinding;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * First step of the plant card: the introduction. It leads to the species step
 * (PlantCardTwoActivity), and its title bar leads to the history of made cards.
 */
public class PlantCardOneActivity extends TitledActivityV2 {

    private ActivityPlantCardOneBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlantCardOneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantCardOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("物种名片");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("定制历史");
        // Registered here and removed in onDestroy; without this registration, the end event would
        // leave this step open behind the new one.
        EventBus.getDefault().register(this);

        binding.jumpPlantCardTwo.setOnClickListener(v -> PlantCardTwoActivity.start(this));
        binding.callPhone.setOnClickListener(v -> callPhone());
    }

    @Override
    public void onRightClick() {
        // The base right-click handling is not called; the tap only opens the history.
        PlantCardHistoryActivity.launch(this);
    }

    /**
     * Same number as PlantCardEndActivity; ACTION_DIAL only fills in the dialer.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:010-12345678"));
        startActivity(intent);
    }

    /**
     * A finished card run closes every step; PlantCardEndActivity starts this screen anew.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void close(PlantEndBean endBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means onDestroy never unregisters a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
