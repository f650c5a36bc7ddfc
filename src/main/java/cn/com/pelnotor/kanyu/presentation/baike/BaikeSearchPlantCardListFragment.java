/*
 * Shows paged plant search results for the keyword set by the host BaikeSearchPlantCardActivity,
 * followed by a footer row for entering a plant by name. search stores the keyword and asks
 * loadData for page 0. Each response updates the paging cursor maxId and the lastPage flag, moves
 * the plants the activity already has checked to the top of the page, and passes the list on to
 * the base class. The adapter reads the shared plants list and lastPage, and the footer's dialog
 * sends a typed name to the activity. The host must be a BaikeSearchPlantCardActivity, because
 * several methods cast getActivity to it.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.widget.dialog.BuildPlantDialog;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import retrofit.Call;

public class BaikeSearchPlantCardListFragment extends BasePageableFragment<Plant> {
    private static final String TAG = "BaikeSearchPlantCardListFragment";

    /**
     * This is the same list object the base class passes to createAdapter, and the adapter reads
     * its rows from it directly.
     */
    private List<Plant> plants;

    private String keyword;

    /**
     * Cursor sent with every page request and replaced by the max id of each response. It is reset
     * to 0 for page 0 and by clear.
     */
    private long maxId;

    /**
     * Becomes true once the latest response reached the final page, and decides whether the footer
     * row is shown.
     */
    private boolean lastPage = false;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> items) {
        plants = items;
        return new PlantAdapter();
    }

    @Override
    protected void showEmptyView() {
        // The empty state is drawn by the host activity, not by the fragment.
        BaikeSearchPlantCardActivity activity = (BaikeSearchPlantCardActivity) getActivity();
        if (activity != null) {
            activity.showEmptyView();
        }
    }

    @Override
    protected void showErrorView(String error) {
        super.showErrorView(error);
    }

    @Override
    protected void showNoContent() {
        super.showNoContent();
        // After the base class shows its no-content view, the activity's own empty layout is
        // hidden so that two empty states are not shown together.
        refreshParentActivity();
    }

    @Override
    protected void showTipView(String noticeTips) {
        super.showTipView(noticeTips);
        refreshParentActivity();
    }

    private void refreshParentActivity() {
        BaikeSearchPlantCardActivity activity = (BaikeSearchPlantCardActivity) getActivity();
        if (activity != null) {
            activity.hideEmptyView();
        }
    }

    public void clear() {
        keyword = null;
        maxId = 0;
        // keyword is nulled first, so any later loadData call returns at once until search sets a
        // new keyword.
        clearList();
        refreshParentActivity();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        loadData(0);
    }

    @Override
    protected void loadData(int pageIndex) {
        final String keyword = this.keyword;
        if (keyword == null) return;
        // Requesting page 0 always restarts the cursor at 0.
        if (pageIndex == 0) {
            maxId = 0;
        }

        // Requests page pageIndex with 20 items for the keyword, passing the cursor from the
        // previous response.
        Call<Response<Page<Plant>>> searchPlants = Services.wikiService.getSearchPlants(keyword, pageIndex, 20, maxId);
        searchPlants.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> httpResult) {
                Page<Plant> page = httpResult.getPayload();
                int currentPage = page.getCurrentPage();
                int totalPageSize = page.getTotalPages();
                maxId = page.getMaxId().longValue();
                // Pages count from zero here. With totalPages 3, currentPage 2 satisfies 2 >= 2
                // and marks the last page. With totalPages 0, the check 0 >= -1 also sets
                // lastPage.
                if (currentPage >= totalPageSize - 1) {
                    BaikeSearchPlantCardListFragment.this.lastPage = true;
                } else {
                    BaikeSearchPlantCardListFragment.this.lastPage = false;
                }
                BaikeSearchPlantCardActivity baikeSearchPlantCardActivity = (BaikeSearchPlantCardActivity) BaikeSearchPlantCardListFragment.this.getActivity();
                // Move the plants already checked in the activity to the top of the page
                if (baikeSearchPlantCardActivity != null && baikeSearchPlantCardActivity.getSearchResults().size() > 0) {
                    // Example: page [A, B, C] with checked plants [C, D] becomes [A, B] after
                    // removeAll. C and D are then inserted at 0 and 1 in the activity's order,
                    // giving [C, D, A, B]. removeAll matches by Plant.equals.
                    List<Plant> plants = new ArrayList<>();
                    for (int i = 0; i < baikeSearchPlantCardActivity.getSearchResults().size(); i++) {
                        if (baikeSearchPlantCardActivity.getSearchResults().get(i).isCheck()) {
                            plants.add(baikeSearchPlantCardActivity.getSearchResults().get(i));
                        }
                    }
                    page.getList().removeAll(plants);
                    for (int i = 0; i < plants.size(); i++) {
                        page.getList().add(i, plants.get(i));
                    }
                }
                handleLoadResultReset(currentPage, totalPageSize, page.getList());
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                // Failures are passed to the base class's onLoadError.
                onLoadError(invocationError);
            }
        });

        // Hands the call to the base class's trackCall under the tag baikesearch.
        this.trackCall("baikesearch", searchPlants);
    }

    /**
     * Rows 0 to n-1 show plants and one extra last row is the build-plant footer. getItemCount is
     * therefore plants.size() + 1, and an empty result still has one row.
     */
    private class PlantAdapter extends RecyclerView.Adapter {

        private static final int TYPE_PLANT = 0;
        private static final int TYPE_BUILD_PLANT = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (TYPE_BUILD_PLANT == viewType) {
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                View itemView = layoutInflater.inflate(R.layout.item_build_plant, viewGroup, false);
                return new BuildPlantViewHolder(itemView);
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                View itemView = layoutInflater.inflate(R.layout.item_plant_card_baike_search, viewGroup, false);
                // Plant rows reuse the plant tree screen's view holder, inflated with the search
                // card layout.
                return new cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (TYPE_BUILD_PLANT == getItemViewType(position)) {
                BuildPlantViewHolder buildPlantViewHolder = (BuildPlantViewHolder) holder;
                buildPlantViewHolder.bindData();
            } else {
                cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder plantViewHolder = (cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder) holder;
                final Plant plant = plants.get(position);
                plantViewHolder.bindPlant(plant);
                // The image and the check box are made visible on every bind.
                plantViewHolder.imageView.setVisibility(View.VISIBLE);
                plantViewHolder.check.setVisibility(View.VISIBLE);
                if (plant.isCheck()) {
                    plantViewHolder.checkImage.setImageResource(R.drawable.plant_card_choose_check);
                } else {
                    plantViewHolder.checkImage.setImageResource(R.drawable.plant_card_choose_no_check);
                }
                // Tapping the row hides the keyboard and opens the detail page by plant name. The
                // item's context is cast to Activity for this.
                plantViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemTools.hideSoftInput((Activity) holder.itemView.getContext());
                        BaikeDetailActivity.start(holder.itemView.getContext(),plant.getName());
                    }
                });

                plantViewHolder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the Plant object itself, the same one held in plants, then
                        // redraws that row so the check image follows. position is the value
                        // captured at bind time.
                        if (plant.isCheck()) {
                            plant.setCheck(false);
                        } else {
                            plant.setCheck(true);
                        }
                        PlantAdapter.this.notifyItemChanged(position);
                    }
                });

                holder.itemView.setTag(plant.getId());
            }
        }

        @Override
        public int getItemCount() {
            return plants.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the final position, which is index plants.size(), is the footer. With 3 plants,
            // position 3 is the footer.
            if (position == getItemCount() - 1) {
                return TYPE_BUILD_PLANT;
            }
            return TYPE_PLANT;
        }
    }

    /**
     * Holder for the footer row. Each holder owns one BuildPlantDialog, and a name confirmed in
     * the dialog goes back to the activity through returnResult with "1" as the second argument.
     */
    class BuildPlantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        View mRootView;
        @BindView(R.id.tv_build_plant)
        TextView mBuildPlant;
        private BuildPlantDialog dialog;

        public BuildPlantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getActivity is read when the holder is created, so the fragment must be attached at
            // that moment.
            dialog = new BuildPlantDialog(getActivity(), new BuildPlantDialog.BuildPlantListener() {
                @Override
                public void onBuild(String plantName) {
                    BaikeSearchPlantCardActivity activity = (BaikeSearchPlantCardActivity) getActivity();
                    activity.returnResult(plantName, "1");
                }
            });
        }

        public void bindData() {
            // The footer stays hidden until the last page has loaded, so it appears only after all
            // results have been paged in.
            mRootView.setVisibility(lastPage ? View.VISIBLE : View.GONE);
            mBuildPlant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // keyword is read at click time, so the dialog opens with the current search
                    // text.
                    dialog.showWithName(keyword);
                }
            });
        }
    }
}
