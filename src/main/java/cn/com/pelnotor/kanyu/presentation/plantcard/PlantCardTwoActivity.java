/*
 * Screen that builds a list of chosen plants and shows it in a RecyclerView, with a counter and a
 * continue button visible only while the list has entries. Plants arrive in two ways: as a
 * PlantCardChooseBean posted on the EventBus, or as the "choosePlants" extra of an OK result under
 * requestCodeSearch or requestCodeChoose. Both paths merge into selectedPlants, which the adapter
 * reads directly, so each change is followed by notifyDataSetChanged and updateCountView. A
 * PlantEndBean event finishes the screen, and the continue button hands the list to
 * PlantCardFourActivity.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.PlantCardChooseBean;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeSearchPlantCardActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.tool.SystemTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Plant;

public class PlantCardTwoActivity extends TitledActivityV2 {

    @BindView(R.id.activity_plant_card_two_search_ly)
    LinearLayout activityPlantCardTwoSearchLy;

    @BindView(R.id.jump_plant_card_choose)
    TextView jumpPlantCardChoose;

    @BindView(R.id.activity_plant_card_two_shi_bie)
    TextView activityPlantCardTwoShiBie;

    @BindView(R.id.activity_plant_card_two_rcy)
    RecyclerView activityPlantCardTwoRcy;
    /**
     * Single adapter over selectedPlants, created in onCreate.
     */
    private BottomAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlantCardTwoActivity.class));
    }


    /**
     * Request codes checked in onActivityResult; an OK result under either code goes through the
     * same merge of returned plants.
     */
    public static int requestCodeSearch = 200;
    public static int requestCodeChoose = 201;
    @BindView(R.id.activity_plant_card_two_shi_bie_ly)
    LinearLayout activityPlantCardTwoShiBieLy;


    /**
     * Backing list for both the adapter and the counter. Its order is the display order, and
     * merged plants are appended at the end.
     */
    private List<Plant> selectedPlants = new ArrayList<>();

    /**
     * With entries, shows the count (e.g. "3" for three plants) and the continue button. When the
     * list is empty, the count layout and the button are hidden, and the count text keeps its last
     * value.
     */
    private void updateCountView() {
        if (selectedPlants.size() > 0) {
            activityPlantCardTwoShiBieLy.setVisibility(View.VISIBLE);
            jumpPlantCardChoose.setVisibility(View.VISIBLE);
            activityPlantCardTwoShiBie.setText("" + selectedPlants.size());
        } else {
            activityPlantCardTwoShiBieLy.setVisibility(View.GONE);
            jumpPlantCardChoose.setVisibility(View.GONE);
        }
    }


    /**
     * Finishes this screen when a PlantEndBean is posted. Delivery is on the main thread and only
     * while registered, from onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void close(PlantEndBean plantEndBean) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_card_two);
        ButterKnife.bind(this);
        // Must pair with the unregister in onDestroy. EventBus holds a reference to each
        // registered subscriber, so a missed unregister keeps a destroyed activity receiving
        // events.
        EventBus.getDefault().register(this);
        setTitleText("选择物种");

        activityPlantCardTwoRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BottomAdapter();
        activityPlantCardTwoRcy.setAdapter(adapter);



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores null beans and null or empty lists. Entries equal (per Plant.equals) to an incoming
     * plant are removed first, then all incoming plants are appended. A plant chosen again
     * therefore moves to the end instead of appearing twice; e.g. [A, B] merged with [A, C] gives
     * [B, A, C].
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setChoosePlant(PlantCardChooseBean plantCardChooseBean) {
        if (null != plantCardChooseBean && plantCardChooseBean.getPlants() != null && plantCardChooseBean.getPlants().size() > 0) {
            if (selectedPlants.size() > 0) {
                selectedPlants.removeAll(plantCardChooseBean.getPlants());
                selectedPlants.addAll(plantCardChooseBean.getPlants());
            } else {
                selectedPlants.addAll(plantCardChooseBean.getPlants());
            }
            adapter.notifyDataSetChanged();
            updateCountView();
        }
    }


    @OnClick(R.id.activity_plant_card_two_paste_edit_gone)
    void goEidt() {
        PlantCardThreeActivity.start(this);
    }


    @OnClick(R.id.jump_plant_card_choose)
    void goChoosePlant() {
        if (selectedPlants.size() > 0) {
            PlantCardFourActivity.start(this, selectedPlants);
        } else {
            ToastUtils.show("请您选择物种");
        }
    }


    @OnClick(R.id.activity_plant_card_two_search_ly)
    void goToSearchLy() {
        // The search screen's result returns to onActivityResult under requestCodeSearch.
        startActivityForResult(new Intent(this, BaikeSearchPlantCardActivity.class), requestCodeSearch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK return before the count refresh and leave the screen
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeSearch || requestCode == requestCodeChoose) {
            // The cast is unchecked; the sender is expected to put a List of Plant under
            // "choosePlants".
            @SuppressWarnings("unchecked")
            List<Plant> plants = (List<Plant>) data.getSerializableExtra("choosePlants");
            if ((plants != null) && (plants.size() > 0)) {
                // Same remove-then-append merge as setChoosePlant, so repeats move to the end
                // rather than being duplicated.
                if (selectedPlants.size() > 0) {
                    selectedPlants.removeAll(plants);
                    selectedPlants.addAll(plants);
                } else {
                    selectedPlants.addAll(plants);
                }
                adapter.notifyDataSetChanged();
            }
        }

        // Runs for every OK result, including request codes not handled above.
        updateCountView();
    }


    /**
     * Reads selectedPlants directly, so every change to that list has to be followed by a notify
     * call before the RecyclerView next lays out.
     */
    private class BottomAdapter extends RecyclerView.Adapter<BottomViewHolder> {

        @Override
        public void onBindViewHolder(BottomViewHolder viewHolder, int position) {
            final Plant plant = selectedPlants.get(position);
            viewHolder.bindItem(plant);
            // The image and close views are made visible on every bind, whatever the row layout's
            // defaults are.
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.close.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard, then opens the detail page for this plant, looked up by
                    // its name.
                    SystemTools.hideSoftInput(PlantCardTwoActivity.this);
                    BaikeDetailActivity.start(PlantCardTwoActivity.this, plant.getName());
                }
            });
            viewHolder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound.
                    // notifyDataSetChanged then rebinds every row, which refreshes the captured
                    // positions of the rows that shifted up.
                    selectedPlants.remove(position);
                    notifyDataSetChanged();
                    updateCountView();
                }
            });
            viewHolder.itemView.setTag(plant.getId());

        }

        @Override
        public BottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plant_card_baike_search, parent, false));
        }

        @Override
        public int getItemCount() {
            if ((selectedPlants != null) && (selectedPlants.size() > 0)) {
                return selectedPlants.size();
            }
            return 0;
        }
    }


    /**
     * Holder for one selected-plant row; ButterKnife fills its view fields in the constructor.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_baike_search_root)
        public View mRoot;
        @BindView(R.id.item_baike_search_image)
        public ImageView imageView;
        @BindView(R.id.item_baike_search_name)
        public TextView nameView;
        @BindView(R.id.item_baike_search_genus)
        public TextView genusView;
        @BindView(R.id.item_baike_search_check)
        public LinearLayout check;
        @BindView(R.id.item_baike_search_check_image)
        public ImageView checkImage;
        @BindView(R.id.item_baike_search_close)
        public LinearLayout close;


        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Accepts any object but fills views only for a Plant; any other type leaves the row's
         * previous text in place.
         */
        public void bindItem(Object item) {
            if (item instanceof Plant) {
                Plant plant = (Plant) item;

                String name = plant.getName();
                String alias = plant.getAlias();
                if (!TextUtils.isEmpty(alias)) {
                    // The alias is appended in parentheses, e.g. name "Rose" with alias "Mei"
                    // gives "Rose(Mei)".
                    name = name + "(" + alias + ")";
                }
                nameView.setText(name);
                // A null family or genus is replaced with an empty string on the Plant itself, the
                // same object held in selectedPlants, so the label never shows "null". For
                // example, a null family with genus "Rosa" gives " Rosa".
                if (plant.getFamily() == null) {
                    plant.setFamily("");
                }
                if (plant.getGenus() == null) {
                    plant.setGenus("");
                }
                String stringBuilder = plant.getFamily() + " " + plant.getGenus();
                genusView.setText(stringBuilder);
            }
        }
    }
}
