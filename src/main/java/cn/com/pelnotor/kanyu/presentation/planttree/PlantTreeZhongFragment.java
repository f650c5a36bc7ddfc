/*
 * Paged list of plants belonging to one tree, shown as rows with a name, a Latin name and an
 * optional check toggle. newInstance stores the tree ID and a display type in the fragment
 * arguments. createAdapter copies them into fields before any page is requested. loadData fetches
 * pages of 20, drops plants without a name and hands the rest to the base class's paging handler.
 * Row clicks open the encyclopedia detail screen for that plant's name.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Items are Plant beans; the base class decides when loadData runs and which page it asks for.
 */
public class PlantTreeZhongFragment extends BasePageableFragment<Plant> {

    private static final String ARGUMENTS_SHU_ID_KEY = "argumentsShuID";
    private long shuId;
    /**
     * Holds the max ID from the latest response and sends it back with the next page request; it
     * starts at 0 for the first call.
     */
    private long maxId;
    private int currentPage5;
    private Context context;
    private int type;

    /**
     * The type goes into the arguments under a literal key; a type of 0 hides the per-row check
     * toggle.
     */
    public static PlantTreeZhongFragment newInstance(long shuId,int type) {
        PlantTreeZhongFragment fragment = new PlantTreeZhongFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putLong(ARGUMENTS_SHU_ID_KEY, shuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> data) {
        // The ID falls back to -1 if the argument is absent, and it is read here, so it is set
        // only once the adapter has been created.
        shuId = getArguments().getLong(ARGUMENTS_SHU_ID_KEY, -1);
        type = getArguments().getInt("type");

        return new PlantZhongAdapter(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the row click handler, which starts the detail activity from this context.
        this.context = context;

    }

    @Override
    protected void loadData(int page) {
        // Requests page number page of the tree's plants, 20 per page, passing the previous maxId.
        Call call = Services.wikiService.getPlantsFromShu(shuId, page, 20, maxId);
        call.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                Page<Plant> payload = response.getPayload();
                maxId = payload.getMaxId().longValue();
                List<Plant> pagePlants = payload.getList();
                List<Plant> data = new ArrayList<>();
                // Only plants with a non-empty name are kept, so a page of 20 with 3 nameless
                // plants passes 17 items on.
                for (int i = 0; i < pagePlants.size(); i++) {
                    if (!TextUtils.isEmpty(pagePlants.get(i).getName())) {
                        data.add(pagePlants.get(i));
                    }
                }
                currentPage5 = payload.getCurrentPage();
                // The page index and total come from the payload, not the requested page, so
                // paging follows what the server reports.
                handleLoadResultReset(currentPage5, payload.getTotalPages(), data);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
        // Registers the in-flight call with the base class under this name.
        trackCall("getPlantsFromShu", call);
    }

    /**
     * Row adapter over the shared plant list; item IDs are plant IDs.
     */
    class PlantZhongAdapter extends BaseAdapter<Plant, PlantZhongAdapter.PlantZhongViewHolder> {

        PlantZhongAdapter(List<Plant> plants) {
            super(plants);
        }

        @Override
        public PlantZhongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_baike_search, parent, false);
            return new PlantZhongViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Returns the plant's own ID, so the same plant keeps the same ID across refreshes of
            // the list.
            return dataList.get(position).getId();
        }


        /**
         * Row holder whose fields are filled by the generated binding when ButterKnife.bind runs
         * in the constructor.
         */
        class PlantZhongViewHolder extends BaseViewHolder {
            @BindView(R.id.item_baike_search_image)
            ImageView imageView;
            @BindView(R.id.item_baike_search_root)
            View mRoot;
            @BindView(R.id.item_baike_search_name)
            TextView nameView;
            @BindView(R.id.item_baike_search_genus)
            TextView genusView;
            @BindView(R.id.item_baike_search_check)
            LinearLayout check;
            @BindView(R.id.item_baike_search_check_image)
            ImageView checkImage;

            PlantZhongViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bind(final Object t) {
                if (t instanceof Plant) {
                    Plant plant = (Plant) t;
                    // The image view is hidden for every row; only text and the check toggle are
                    // shown.
                    imageView.setVisibility(View.GONE);
                    // Reads the fragment's type field set in createAdapter, so all rows share one
                    // visibility for the toggle.
                    if (type == 0){
                        check.setVisibility(View.GONE);
                    }else {
                        check.setVisibility(View.VISIBLE);
                    }
                    if(plant.isCheck()){
                        checkImage.setImageResource(R.drawable.plant_card_choose_check);
                    }else {
                        checkImage.setImageResource(R.drawable.plant_card_choose_no_check);
                    }

                    // Tapping the toggle flips the flag on the Plant object itself, so the choice
                    // stays in the data list. notifyDataSetChanged then rebinds every row, which
                    // redraws this row's check icon from the new flag.
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(plant.isCheck()){
                                plant.setCheck(false);
                            }else {
                                plant.setCheck(true);
                            }
                            notifyDataSetChanged();
                        }
                    });

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen by plant name, not by ID.
                            BaikeDetailActivity.start(context, plant.getName());
                        }
                    });
                    String name = plant.getName();
                    String aliax = plant.getAlias();

                    // An alias is added in parentheses, e.g. name "Oak" with alias "Q" shows as
                    // "Oak(Q)"; an empty alias leaves the name alone.
                    if (!TextUtils.isEmpty(aliax)) {
                        name += "(" + aliax + ")";
                    }
                    nameView.setText(name);


                    genusView.setText(plant.getLatinName());

                }
            }
        }
    }

}
