/*
 * Shows paged plant search results for a keyword, either as a plain list or, in select mode, as a
 * picker that reports the chosen species to a listener. setKeyword stores the keyword and calls
 * loadData(0), and loadData asks the wiki service for ten plants per page. Each request carries
 * the keyword, the page number and a cursor (lastMaxId) taken from the previous response, and the
 * page goes to the base class through handleLoadResultReset. The response also sets lastPage,
 * which decides whether the trailing build-plant footer is visible. Empty and tip states are
 * forwarded to the host when it is a BaikeSearchActivity.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationListActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.widget.dialog.BuildPlantDialog;

import com.bumptech.glide.Glide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import retrofit.Call;

public class BaikeSearchListFragment extends BasePageableFragment<Plant> {

    /**
     * Set in createAdapter to the list the base class passes in; PlantAdapter reads its rows from
     * this field, so it must be assigned before any binding happens.
     */
    private List<Plant> plants;
    private String keyword;
    private ProgressDialog progressDialog;
    private static final String TAG5 = "BaikeSearchListFragment";
    /**
     * Cursor taken from the last response's maxId and sent with the next page request; loadData
     * resets it to 0 for page 0, and clear() resets it too.
     */
    private long lastMaxId;
    private boolean selectMode = false;
    private ClassificationListActivity.OnClassificationItemListener classificationListener;
    /**
     * True once the loaded page is the final one; the build-plant footer row is made visible only
     * then.
     */
    private boolean lastPage = false;
    /**
     * When true, the footer row is left out of the item count even in select mode.
     */
    private boolean buildPlantHidden = false;


    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks a BaikeSearchActivity host to hide its empty-result view; with any other host it does
     * nothing.
     */
    private void hideKeyboard() {
        if (getActivity() instanceof BaikeSearchActivity) {
            BaikeSearchActivity baikeSearchActivity = (BaikeSearchActivity) getActivity();
            if (baikeSearchActivity != null) {
                baikeSearchActivity.hideEmptyResult();
            }
        }
    }

    /**
     * Any dialog still showing is dismissed first, so back-to-back loads leave a single progress
     * dialog rather than stacking them.
     */
    private void showProgress() {
        dismissProgress();
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.show();
    }


    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> datas) {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        setListBackgroundColor(-1);
        plants = datas;
        return new PlantAdapter();
    }

    @Override
    protected void showEmptyView() {
        // In select mode the empty state is not reported at all, and since super is not called the
        // base class shows nothing either.
        if (!selectMode) {
            if (getActivity() instanceof BaikeSearchActivity) {
                BaikeSearchActivity baikeSearchActivity = (BaikeSearchActivity) getActivity();
                if (baikeSearchActivity != null) {
                    baikeSearchActivity.showEmptyResult();
                }
            }
        }
    }

    @Override
    protected void showErrorView(String error) {
        super.showErrorView(error);
    }

    @Override
    protected void showNoContent() {
        super.showNoContent();
        hideKeyboard();
    }

    @Override
    protected void showTipView(String tipMessage) {
        super.showTipView(tipMessage);
        hideKeyboard();
    }

    /**
     * Plant rows come in list order, optionally followed by one build-plant footer; tapping a
     * plant either reports it as the chosen species (select mode with a listener set) or opens its
     * detail page.
     */
    private class PlantAdapter extends RecyclerView.Adapter {

        private static final int TYPE_PLANT = 0;
        private static final int TYPE_BUILD_PLANT = 1;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            if (TYPE_BUILD_PLANT == itemViewType) {
                BuildPlantViewHolder buildPlantViewHolder = (BuildPlantViewHolder) holder;
                buildPlantViewHolder.bindData();
            } else {
                cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder plantViewHolder =
                        (cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder) holder;
                // Plant rows precede the footer, so the adapter position is also the list index.
                Plant plant = plants.get(position);
                plantViewHolder.bindPlant(plant);
                Glide.with(getContext()).load(plant.getPictureUrl())
                        .into(plantViewHolder.imageView);
                plantViewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemTools.hideSoftInput(((Activity) holder.itemView.getContext()));
                        if (selectMode && classificationListener != null) {
                            classificationListener.onItemSelected("species", plant.getName());
                        } else {
                            BaikeDetailActivity.start(holder.itemView.getContext(), plant.getName());
                        }
                    }
                });
                holder.itemView.setTag(plant.getId());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (TYPE_BUILD_PLANT == viewType) {
                return new BuildPlantViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_build_plant, parent, false));
            }
            return new cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter.PlantViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_baike_search, parent, false));
        }

        // In select mode an extra "build plant" footer follows the results unless it is hidden
        @Override
        public int getItemCount() {
            boolean showFooter = selectMode && !buildPlantHidden;
            return plants.size() + (showFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int totalCount = getItemCount();
            // Example: select mode, footer not hidden, 5 plants gives a count of 6, so position 5
            // is the footer and 0 to 4 are plants; outside select mode no position matches.
            boolean isLastItem = selectMode && (position == totalCount - 1) && !buildPlantHidden;
            return isLastItem ? TYPE_BUILD_PLANT : TYPE_PLANT;
        }
    }

    class BuildPlantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        View mRootView;
        @BindView(R.id.tv_build_plant)
        TextView mBuildPlant;

        private BuildPlantDialog buildPlantDialog;

        public BuildPlantViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The dialog's listener finishes a BaikeSearchActivity host with the entered name and
            // the type "1"; with any other host the name is ignored.
            buildPlantDialog = new BuildPlantDialog(getActivity(), new BuildPlantDialog.BuildPlantListener() {
                @Override
                public void onBuild(String name) {
                    if (getActivity() instanceof BaikeSearchActivity) {
                        ((BaikeSearchActivity) getActivity()).finishWithPlant(name, "1");
                    }
                }
            });
        }

        public void bindData() {
            // The footer is only shown once the last page has been loaded
            mRootView.setVisibility(BaikeSearchListFragment.this.lastPage ? View.VISIBLE : View.GONE);
            // Tapping the text opens the new-wiki editor and finishes the activity, but only when
            // the host is a BaikeSearchActivity.
            mBuildPlant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof BaikeSearchActivity) {
                        BaikeEditorActivityV2.startNewWiki(getContext());
                        getActivity().finish();
                    }
                }
            });
        }
    }


    /**
     * Resets the search so the next load starts with no keyword and no cursor; outside select mode
     * it also hides the host's empty-result view.
     */
    public void clear() {
        keyword = null;
        lastMaxId = 0;
        clearList();
        if (!selectMode) {
            hideKeyboard();
        }
    }

    public void setBuildPlantHidden(boolean buildPlantHidden) {
        this.buildPlantHidden = buildPlantHidden;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Empty or null input becomes null, which loadData turns into an empty string, so the request
     * always carries a non-null keyword; every call restarts at page 0.
     */
    public void setKeyword(String key) {
        if (TextUtils.isEmpty(key)) {
            keyword = null;
        } else {
            keyword = key;
        }
        loadData(0);
    }

    public void setClassificationListener(ClassificationListActivity.OnClassificationItemListener classificationListener) {
        this.classificationListener = classificationListener;
    }

    @Override
    protected void loadData(int page) {
        if (keyword == null) {
            keyword = "";
        }
        showProgress();
        // A fresh first page must not reuse the cursor left by an earlier search.
        if (page == 0) {
            lastMaxId = 0;
        }
        final Call call = Services.wikiService.getSearchPlants(keyword, page, 10, lastMaxId);
        call.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                Page<Plant> payload = response.getPayload();

                final int currentPage = payload.getCurrentPage();
                int totalPage = payload.getTotalPages();

                lastMaxId = payload.getMaxId().longValue();

                // Pages are zero-based: with totalPage 3, currentPage 0 and 1 give false and
                // currentPage 2 gives true; totalPage 0 with currentPage 0 also counts as last.
                if (currentPage < totalPage - 1) {
                    lastPage = false;
                } else {
                    lastPage = true;
                }

                handleLoadResultReset(currentPage, totalPage, payload.getList());
                dismissProgress();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissProgress();
                onLoadError(error);
            }
        });
        trackCall("baikesearch", call);
    }
}
