/*
 * Lets the user paste text, sends it to Services.diariesService.shiBie, and shows every plant in
 * the answer as a checkable row. The answer is a map of plant lists, and identify() flattens it
 * into the plants list. PlantListAdapter draws that list, and its rows toggle each plant's check
 * flag in place. choose() collects the checked plants, posts them on the default EventBus and
 * finishes. The activity is registered on that bus from onCreate to onDestroy, so a PlantEndBean
 * posted from anywhere also closes it.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPlantCardThreeBinding;
import cn.com.pelnotor.kanyu.events.PlantCardChooseBean;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zenvavik.bean.Plant;
import zenvavik.bean.PlantCardPlantsBean;
import zenvavik.service.Services;

/**
 * Finds species in pasted text. The server names the plants it recognises; the checked ones go
 * back to PlantCardTwoActivity as a PlantCardChooseBean event.
 */
public class PlantCardThreeActivity extends TitledActivityV2 {

    private ActivityPlantCardThreeBinding binding;
    /**
     * Backing list of the adapter. It is cleared and refilled on each answer, and choose() reads
     * its check flags.
     */
    private final List<Plant> plants = new ArrayList<>();
    private PlantListAdapter adapter;

    /**
     * Starts the screen with no extras; the text only ever comes from pasting or typing.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PlantCardThreeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantCardThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("文字识别");
        EventBus.getDefault().register(this);

        binding.rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlantListAdapter();
        binding.rcy.setAdapter(adapter);

        binding.pasteEditGone.setOnClickListener(v -> pasteFromClipboard());
        binding.shiBie.setOnClickListener(v -> identify());
        binding.choose.setOnClickListener(v -> choose());
    }

    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is used, and coerceToText turns a non-text item
        // into text. The cursor goes to the end so typing continues after the pasted words. With
        // no clip or an empty clip nothing changes.
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            binding.pasteEdit.setText(item.coerceToText(this));
            binding.pasteEdit.setSelection(binding.pasteEdit.getText().length());
        }
    }

    /**
     * Sends the text and lists every plant of the answer, each one checked.
     */
    private void identify() {
        // Leading and trailing space is trimmed, so text made only of blanks counts as empty and
        // sends no request.
        String text = binding.pasteEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请粘贴要识别的文字");
            return;
        }
        SystemTools.hideSoftInput(this);
        PlantCardPlantsBean body = new PlantCardPlantsBean();
        body.setContent(text);
        Services.diariesService.shiBie(body).enqueue(new ListenerCallback<Response<Map<String, List<Plant>>>>() {
            @Override
            public void onResponse(Response<Map<String, List<Plant>>> response) {
                // The old result is cleared first, so each answer replaces the list rather than
                // adding to it. A null payload leaves the list empty and the count at 0.
                plants.clear();
                Map<String, List<Plant>> map = response.getPayload();
                if (map != null) {
                    // Plants are merged across all map values, and null lists are skipped. A plant
                    // equal, by equals, to one already listed is skipped too, so a species listed
                    // under two keys shows once.
                    for (List<Plant> list : map.values()) {
                        if (list == null) {
                            continue;
                        }
                        for (Plant plant : list) {
                            if (!plants.contains(plant)) {
                                // New rows start checked, so choose() passes every recognised
                                // plant unless the user unchecks some.
                                plant.setCheck(true);
                                plants.add(plant);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The count is taken after merging: two keys that both list one plant, plus one
                // other plant, give 2.
                binding.shiBieTv.setText("识别出" + plants.size() + "个物种");
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On failure the list and count from the previous answer stay as they were.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void choose() {
        List<Plant> checked = new ArrayList<>();
        for (Plant plant : plants) {
            if (plant.isCheck()) {
                checked.add(plant);
            }
        }
        // With nothing checked a toast asks for a choice and the screen stays open. Otherwise only
        // the checked plants are posted, in list order, and the screen closes.
        if (checked.isEmpty()) {
            ToastUtils.show("请您选择物种");
            return;
        }
        PlantCardChooseBean chooseBean = new PlantCardChooseBean();
        chooseBean.setPlants(checked);
        EventBus.getDefault().post(chooseBean);
        finish();
    }

    /**
     * Any PlantEndBean on the default bus closes this screen, whichever screen posts it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void close(PlantEndBean endBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running when the bus no longer holds this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rows are drawn straight from the activity's plants list by position.
     */
    private class PlantListAdapter extends RecyclerView.Adapter<PlantViewHolder> {

        @Override
        public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlantViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_plant_card_baike_search, parent, false));
        }

        @Override
        public void onBindViewHolder(PlantViewHolder holder, int position) {
            Plant plant = plants.get(position);
            // A non-empty alias follows the name in parentheses: name A with alias B shows as
            // A(B).
            String name = plant.getName();
            if (!TextUtils.isEmpty(plant.getAlias())) {
                name = name + "(" + plant.getAlias() + ")";
            }
            holder.nameView.setText(name);
            // A missing family or genus becomes empty text; with both null the line is a single
            // space.
            holder.genusView.setText((plant.getFamily() == null ? "" : plant.getFamily()) + " "
                    + (plant.getGenus() == null ? "" : plant.getGenus()));
            // The row layout has both a check box and a close button; this list always shows the
            // check and hides the close.
            holder.check.setVisibility(View.VISIBLE);
            holder.close.setVisibility(View.GONE);
            holder.checkImage.setImageResource(plant.isCheck()
                    ? R.drawable.plant_card_choose_check : R.drawable.plant_card_choose_no_check);
            holder.check.setOnClickListener(v -> {
                // The flag is changed on the Plant itself, so choose() sees it, and the row is
                // redrawn to swap the check image. The listener is set again on every bind, so it
                // always refers to the plant now in that row.
                plant.setCheck(!plant.isCheck());
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return plants.size();
        }
    }

    /**
     * Looks up the row's views once so that binding does not search the view tree each time.
     */
    static class PlantViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView genusView;
        LinearLayout check;
        ImageView checkImage;
        LinearLayout close;

        PlantViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_baike_search_name);
            genusView = itemView.findViewById(R.id.item_baike_search_genus);
            check = itemView.findViewById(R.id.item_baike_search_check);
            checkImage = itemView.findViewById(R.id.item_baike_search_check_image);
            close = itemView.findViewById(R.id.item_baike_search_close);
        }
    }
}
