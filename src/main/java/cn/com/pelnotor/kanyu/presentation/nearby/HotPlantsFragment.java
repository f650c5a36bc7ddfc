/*
 * Shows a collapsible list under a header that lists either popular plants or the user's
 * categories, depending on the mode, for the parent nearby screen. Plants come from two network
 * queries, one by map bounds and one by point of interest. Each result goes through updatePlants,
 * which copies it into the shown list, tells the parent whether anything can be picked, sizes the
 * list and collapses it. Only one plant request is tracked in call, and every new plant query
 * cancels the previous one first. Row clicks go back to the parent, which must be a
 * NearbyFragment, and setSelectedName then highlights the matching row and updates the header.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import com.amap.api.maps.model.LatLng;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.UserCategories;
import zenvavik.service.Services;

import retrofit.Call;

public class HotPlantsFragment extends Fragment {

    private static final String TAG = "HotPlants";

    @BindView(R.id.hot_plants_collapsed)
    ImageView hotPlantsCollapsed;
    @BindView(R.id.hot_plants_expand)
    ImageView hotPlantsExpand;
    @BindView(R.id.hot_plants_recyclerView)
    RecyclerView hotPlantsRecyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.hot_plants_current_plant)
    TextView hotTextView;
    @BindView(R.id.hot_plants_current_plant_iv)
    AppCompatImageView hotImageView;
    /**
     * Created in onViewCreated. setMode, setSelectedName and updatePlants dereference it, so the
     * view must exist before they are called.
     */
    private HotPlantsAdapter adapter;
    /**
     * Rows shown in mode 0. updatePlants replaces its contents in place and keeps the same list
     * object.
     */
    private List<Plant> plants = new ArrayList<>();
    /**
     * Last result of the map-bounds query, kept so refreshMapPlants can show it again without a
     * new request.
     */
    private List<Plant> mapPlants = new ArrayList<>();
    /**
     * Replaced wholesale when categories load, with a 全部 entry inserted at position 0.
     */
    private List<UserCategories> categories = new ArrayList<>();
    /**
     * Compared by equality with plant or category names to mark the selected row. In category mode
     * it also sets the header text and icon.
     */
    private String selectedName;
    private POIAmap poi;
    /**
     * The single in-flight plant request, or null. loadUserCategories does not store its call
     * here, so this class never cancels category loading.
     */
    private Call call;
    private boolean isMapQuery;
    Unbinder unbinder;
    LinearLayout rootLayout;
    /**
     * Shows the list, the divider and the collapse arrow, and hides the expand arrow; hideList
     * does the opposite. The null check skips the work once the views are unbound.
     */
    private void showList() {
        if (hotPlantsRecyclerView != null) {
            hotPlantsRecyclerView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            hotPlantsCollapsed.setVisibility(View.VISIBLE);
            hotPlantsExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a category name to its header icon by exact match. Null, empty or unknown names fall
     * back to the generic category icon, so only the exact strings listed below get their own
     * icon.
     */
    private int getCategoryIcon(@Nullable String categoryName) {
        if (TextUtils.isEmpty(categoryName)) {
            return R.mipmap.mapwuzhongfenlei;
        }
        switch (categoryName) {
            case "植物类":
                return R.drawable.zhiwu;

            case "淡水鱼":
                return R.drawable.danshui;

            case "海水鱼":
                return R.drawable.haishui;

            case "甲壳类":
                return R.drawable.jiake;

            case "两爬类":
                return R.drawable.liangpa;

            case "其他类":
                return R.drawable.qita;

            case "软体类":
                return R.drawable.raunti;

            case "软骨鱼":
                return R.drawable.ruangu;

            case "珊瑚类":
                return R.drawable.shanhu;

            case "鸟兽类":
                return R.drawable.niaoshou;

            default:
                return R.mipmap.mapwuzhongfenlei;
        }
    }

    /**
     * 0 shows plants, and any other stored value shows categories. setMode never stores 2.
     */
    private int mode;

    /**
     * Fetches the category list when the view is created. The list and its height refresh only
     * when categories are the mode on screen; otherwise the data waits until setMode switches to
     * them.
     */
    private void loadUserCategories() {
        Services.teamService.getUserCategories(1, null, 0, Integer.MAX_VALUE).enqueue
                (new ListenerCallback<Response<Page<UserCategories>>>() {
                    @Override
                    public void onResponse(Response<Page<UserCategories>> response) {
                        categories = response.getPayload().getList();
                        UserCategories category = new UserCategories();
                        category.setName("全部");
                        // The inserted entry moves every server category down one place, so the
                        // indices that notifyCategorySelected reports count it as position 0.
                        categories.add(0, category);
                        if (mode != 0 && adapter != null) {
                            adapter.notifyDataSetChanged();
                            updateListHeight(categories.size());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                    }
                });
    }


    /**
     * Sets the list height to one item height per row, capped at nine rows. With 4 rows the height
     * is 4 item heights; with 12 rows it is 9. The list is then collapsed even when the view is
     * gone.
     */
    private void updateListHeight(int count) {
       if(hotPlantsRecyclerView!=null){
           ViewGroup.LayoutParams layoutParams = hotPlantsRecyclerView.getLayoutParams();
           if (count >= 9) {
               layoutParams.height = getResources().getDimensionPixelSize(R.dimen.hot_plant_item_height) * 9;
           } else {
               layoutParams.height = count * getResources().getDimensionPixelSize(R.dimen.hot_plant_item_height);
           }
           hotPlantsRecyclerView.setLayoutParams(layoutParams);
       }hideList();
    }

    /**
     * Shows the cached map result again; the plant argument is not read. The pending request is
     * cancelled first, so a late POI response cannot overwrite this list.
     */
    public void refreshMapPlants(Plant p){
        cancelRequest();
        isMapQuery = true;
        updatePlants(mapPlants);
    }
    public void cancelRequest(){
        if(call!=null){
            CallUtils.cancelAsync(call);
            call = null;
        }
    }
    public void hideList() {
        if(hotPlantsRecyclerView!=null){
            hotPlantsRecyclerView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            hotPlantsCollapsed.setVisibility(View.GONE);
            hotPlantsExpand.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switching to mode 2 is ignored and the current mode stays. The adapter is notified so the
     * rows follow the new source. The header then changes, and the height update collapses the
     * list.
     */
    public void setMode(int mode) {
        if(mode==2){
            return;
        }
        this.mode = mode;
        adapter.notifyDataSetChanged();
        if (mode == 0) {
            hotTextView.setText("人气物种");
            hotImageView.setImageResource(R.drawable.icon_map_toplist_hot);
            updateListHeight(plants!=null ? plants.size() : 0);
        } else {
            hotTextView.setText("物种分类");
            hotImageView.setImageResource(R.mipmap.mapwuzhongfenlei);

            updateListHeight(categories!=null ? categories.size() : 0);
        }
    }

    /**
     * Does nothing until setPoi has supplied a point. Errors are ignored and the previous list
     * stays in place.
     */
    public void loadPlantsByPoi() {
        if (poi != null) {
            cancelRequest();
            call = Services.nearbyService.getPlantsByPoi(poi.getId());
            call.enqueue(new ListenerCallback<Response<List<Plant>>>() {
                @Override
                public void onResponse(Response<List<Plant>> plantResponse) {
                    // Marks that the shown list came from a POI and not from the map bounds.
                    isMapQuery = false;
                    updatePlants(plantResponse.getPayload());
                }

                @Override
                public void onErrorResponse(InvocationError invocationError) {
                }
            });
        }
    }

    @OnClick(R.id.hot_plants_collapsed)
    void onCollapsedClick() {
        // Toggles the list by its current visibility, so the arrow and the header act as one
        // expand/collapse switch.
        if (hotPlantsRecyclerView.getVisibility() == View.VISIBLE) {
            hideList();
        } else {
            showList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_plants, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.hot_plants_current_plant_layout)
    void onCurrentPlantClick() {
        onCollapsedClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. After this, the null checks in showList, hideList,
        // updateListHeight and updatePlants skip the view work when network callbacks arrive late.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the root of the inflated layout to be a LinearLayout.
        rootLayout = (LinearLayout) view;
        // Starts before the adapter exists. The callback checks adapter for null, so a very fast
        // response only stores the data.
        loadUserCategories();
        hotPlantsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HotPlantsAdapter();
        hotPlantsRecyclerView.setAdapter(adapter);
    }

    public void loadPlantsInMap(LatLng southwest, LatLng northeast) {
        // Both corners are required; if either is missing, the current list and the cache stay as
        // they are.
        if (southwest == null || northeast == null) {
            return;
        }
        cancelRequest();
        // The cache is emptied before the request, so refreshMapPlants shows an empty list until
        // this response arrives.
        mapPlants.clear();
        // Arguments are passed as south latitude, north latitude, west longitude and east
        // longitude, taken from the two corners.
        call = Services.nearbyService.getHotPlantsInMap(southwest.latitude, northeast.latitude,
                southwest.longitude, northeast.longitude);
        call.enqueue(new ListenerCallback<Response<List<Plant>>>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Response<List<Plant>> listResponse) {
                isMapQuery = true;
                updatePlants(listResponse.getPayload());
                // The same payload is also cached for refreshMapPlants. In mode 0 updatePlants has
                // already copied it into plants, so the two lists do not share storage.
                mapPlants.addAll(listResponse.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    class HotPlantsAdapter extends RecyclerView.Adapter<HotPlantsViewHolder> {
        @Override
        public HotPlantsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hot_plants, parent, false);
            return new HotPlantsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HotPlantsViewHolder holder, int position) {
            // Reads from plants or categories by the current mode, so the adapter must be notified
            // whenever the mode changes, as setMode does.
            if (mode == 0) {
                Plant plant = plants.get(position);
                holder.plant = plant;
                holder.itemHotPlantsName.setText(plant.getName());
                holder.itemView.setSelected(plant.getName().equals(selectedName));
            } else {
                UserCategories category = categories.get(position);
                holder.category = category;
                // Any category whose name contains 其他类 is displayed as exactly that string, while
                // selection still compares the full name.
                if (category.getName() != null && category.getName().contains("其他类")) {
                    holder.itemHotPlantsName.setText("其他类");
                } else {
                    holder.itemHotPlantsName.setText(category.getName());
                }
                holder.itemView.setSelected(category.getName() != null && category.getName().equals(selectedName));
            }
        }

        @Override
        public int getItemCount() {
            if (mode == 0) {
                // Both branches return the list size, which is 0 when the list is empty.
                return plants.isEmpty() ? 0 : plants.size();
            }
            return categories.isEmpty() ? 0 : categories.size();
        }
    }

    class HotPlantsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Plant plant;
        UserCategories category;
        @BindView(R.id.item_hot_plants_name)
        TextView itemHotPlantsName;

        public HotPlantsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each holder keeps whichever item it last bound, plant or category, so the mode
            // decides which one a click stands for.
            if (mode == 0 && plant != null) {
                notifyPlantSelected(plant);
            } else if (category != null) {
                notifyCategorySelected(category);
            }
        }
    }

    /**
     * Reports the category with its position in the list, which counts the 全部 entry. The parent is
     * cast to NearbyFragment, so any other parent fails here.
     */
    public void notifyCategorySelected(UserCategories category) {
        ((NearbyFragment) getParentFragment()).setCategoryTip(category, categories.indexOf(category), false);
    }

    /**
     * Also puts the plant name straight into the header, because in mode 0 setSelectedName leaves
     * the header alone for a non-empty name.
     */
    public void notifyPlantSelected(Plant plant) {
        ((NearbyFragment) getParentFragment()).setPlantTip(plant, plants.indexOf(plant), false);
        hotTextView.setText(plant.getName());
    }

    /**
     * A null name skips the adapter refresh, so the old row highlight stays until the next
     * refresh; an empty string still triggers the refresh. In mode 0 only an empty name resets the
     * header. In other modes a non-empty name sets the header text and its category icon. The list
     * is hidden 10 ms later through the view's message queue, not at once.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        if (selectedName != null) {
            adapter.notifyDataSetChanged();
        }
        if (mode == 0) {
            if (TextUtils.isEmpty(selectedName)) {
                hotTextView.setText("人气物种");
                hotImageView.setImageResource(R.drawable.icon_map_toplist_hot);
            }
        } else {
            if (TextUtils.isEmpty(selectedName)) {
                hotTextView.setText("物种分类");
                hotImageView.setImageResource(R.mipmap.mapwuzhongfenlei);
            } else {
                hotTextView.setText(selectedName);
                hotImageView.setImageResource(getCategoryIcon(selectedName));
            }
        }
        hotPlantsRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideList();
            }
        }, 10);
    }

    public void setPoi(POIAmap poi) {
        this.poi = poi;
        loadPlantsByPoi();
    }

    /**
     * The plants argument must be non-null in mode 0, where it is copied. In other modes the
     * argument is ignored and the count comes from categories. The parent learns whether there is
     * anything to show; an empty result passes false.
     */
    public void updatePlants(List<Plant> plants) {
        NearbyFragment fragment = ((NearbyFragment) getParentFragment());
        int count;
        if (mode == 0) {
            this.plants.clear();
            this.plants.addAll(plants);
            count = this.plants.size();
        } else {
            count = categories.size();
        }

        // getParentFragment can return null when the fragment is detached, and then only the local
        // list is updated.
        if (fragment != null) {
            fragment.onSelectionUpdated(count > 0);
        }
        adapter.notifyDataSetChanged();
        // Applies the same nine-row height cap as updateListHeight.
        if (hotPlantsRecyclerView != null) {
            ViewGroup.LayoutParams layoutParams = hotPlantsRecyclerView.getLayoutParams();
            if (count >= 9) {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.hot_plant_item_height) * 9;
            } else {
                layoutParams.height = count * getResources().getDimensionPixelSize(R.dimen.hot_plant_item_height);
            }
            hotPlantsRecyclerView.setLayoutParams(layoutParams);
        }

        hideList();
    }
}
