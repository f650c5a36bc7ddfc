/*
 * Encyclopedia home screen with a search entry, two shortcut tiles, six hot-plant cells and six
 * recent-history cells. The hot plants are requested once when the view is created, while history
 * is re-read on every resume. Both grids use TableAdapter, which maps a list onto a fixed row of
 * text views and turns a tap into a position in that list. Tapping any filled cell opens
 * BaikeDetailActivity for that name.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.BaikeHistory;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Plant;
import zenvavik.service.Services;

import org.json.JSONObject;

/**
 * 百科主页
 */
public class BaikeMainFragment extends Fragment {
    private static final String TAG = "BaikeFragment";
    /**
     * Saved in onAttach and used by the two tile click handlers.
     */
    private Context context;
    @BindView(R.id.baike_history_item1)
    TextView baikeHistoryItem1;
    @BindView(R.id.baike_history_item2)
    TextView baikeHistoryItem2;
    @BindView(R.id.baike_history_item3)
    TextView baikeHistoryItem3;
    @BindView(R.id.baike_history_item4)
    TextView baikeHistoryItem4;
    @BindView(R.id.baike_history_item5)
    TextView baikeHistoryItem5;
    @BindView(R.id.baike_history_item6)
    TextView baikeHistoryItem6;
    @BindView(R.id.baike_hot_item1)
    TextView baikeHotItem1;
    @BindView(R.id.baike_hot_item2)
    TextView baikeHotItem2;
    @BindView(R.id.baike_hot_item3)
    TextView baikeHotItem3;
    @BindView(R.id.baike_hot_item4)
    TextView baikeHotItem4;
    @BindView(R.id.baike_hot_item5)
    TextView baikeHotItem5;
    @BindView(R.id.baike_hot_item6)
    TextView baikeHotItem6;
    @BindView(R.id.root_history)
    LinearLayout mRootHistory;
    /**
     * Re-read in each onResume; the history click handler reads it again at tap time.
     */
    private BaikeHistory history;

    @OnClick(R.id.baike_search)
    public void onSearchClicked() {
        ActivityUtils.startNewTaskActivity(getActivity(), BaikeSearchActivity.class);
    }

    @OnClick(R.id.baike_pic_plantTree)
    void gotoPlantTree() {
        PlantTreeActivity.start(context, 0);
    }

    @OnClick(R.id.baike_pic_contribute)
    void gotoContribute() {
        BaikeContributePhotoExplainActivity.start(context, "");
    }

    private void loadHotPlants() {
        // Asks for 6 plants to match the six hot cells; any extra items would be kept by the
        // adapter but not shown.
        Services.wikiService.getHotPlant(6).enqueue(new ListenerCallback<Response<List<Plant>>>() {
            @Override
            public void onResponse(Response<List<Plant>> response) {
                showHotPlants(response.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    private void showHotPlants(final List<Plant> plants) {
        TableAdapter<Plant> hotAdapter = new TableAdapter<Plant>(baikeHotItem1, baikeHotItem2, baikeHotItem3,
                baikeHotItem4, baikeHotItem5, baikeHotItem6) {
            @Override
            public void bindItem(TextView textView, Plant plant) {
                textView.setText(plant.getName());
            }
        };
        hotAdapter.bind(plants);
        hotAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list captured when the response arrived, which lines up with the
                // adapter's positions.
                BaikeDetailActivity.start(getActivity(), plants.get(position).getName());
            }
        });
    }

    public BaikeMainFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_baike, container, false);
        // Views must be bound before loadHotPlants, because its response writes into the hot
        // cells.
        ButterKnife.bind(this, rootView);
        loadHotPlants();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so names viewed on a detail screen appear when the user
        // returns.
        history = BaikeHistory.getInstance(MainApplication.getInstance());
        // A null or empty history hides the whole history block rather than six blank cells.
        if (history.getList() == null || history.getList().size() == 0) {
            mRootHistory.setVisibility(View.GONE);
        } else {
            mRootHistory.setVisibility(View.VISIBLE);
        }
        TableAdapter<JSONObject> historyAdapter = new TableAdapter<JSONObject>(
                baikeHistoryItem1, baikeHistoryItem2, baikeHistoryItem3, baikeHistoryItem4,
                baikeHistoryItem5, baikeHistoryItem6) {
            @Override
            public void bindItem(TextView textView, JSONObject history) {
                textView.setText(BaikeHistory.getName(history));
            }
        };
        // A null list becomes empty here, which clears all six history cells and makes them
        // invisible.
        historyAdapter.bind(history.getList() != null ? history.getList() : new ArrayList<JSONObject>());
        historyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the list at tap time, so the name matches the tapped position only while
                // the list is unchanged since bind.
                List<JSONObject> histories = history.getList();
                String name = BaikeHistory.getName(histories.get(position));
                BaikeDetailActivity.start(getActivity(), name);
            }
        });
    }

    /**
     * Treats a fixed set of TextViews as a small table: the order of views in the constructor
     * becomes the item positions.
     */
    abstract class TableAdapter<T> implements View.OnClickListener {
        List<TextView> itemViews = new ArrayList<>();
        List<T> items = new ArrayList<>();
        AdapterView.OnItemClickListener itemClickListener;

        public TableAdapter(TextView... views) {
            for (TextView textView : views) {
                itemViews.add(textView);
                // The adapter listens to its own cells, so onClick can map the tapped view back to
                // its index.
                textView.setOnClickListener(this);
            }
        }

        public abstract void bindItem(TextView textView, T item);

        /**
         * Example with 4 items: cells 0 to 3 show items and are visible, while cells 4 and 5 are
         * cleared and made INVISIBLE, keeping their space in the layout.
         */
        public TableAdapter bind(List<T> list) {
            items.clear();
            // Copies the list, so later changes to the caller's list do not affect click
            // positions.
            items.addAll(list);
            for (int i = 0; i < itemViews.size(); i++) {
                if (list.size() > i) {
                    bindItem(itemViews.get(i), list.get(i));
                    itemViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    itemViews.get(i).setText(null);
                    itemViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
            return this;
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            itemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // indexOf finds the tapped cell's position; the size check ignores taps on cells
                // that have no item.
                int idx = itemViews.indexOf(v);
                if (items.size() > idx) {
                    // There is no real AdapterView, so parent is null and both position and id
                    // carry the cell index.
                    itemClickListener.onItemClick(null, v, idx, idx);
                }
            }
        }
    }
}
