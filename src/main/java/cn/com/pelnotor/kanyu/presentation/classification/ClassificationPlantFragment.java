/*
 * Paged plant search for the 种 rank. It feeds ClassificationPlantAdapter and exposes the adapter's
 * multi-select state to the activity. Each loadData asks for 10 plants by keyword and page, plus a
 * maxId cursor taken from the previous response; page 0 resets the cursor. Results go through
 * markSelected, which checks plants again if their names match the activity's bottom-bar
 * selections, so choices survive new searches. Listeners set before createAdapter are passed to
 * the new adapter, and later ones go to the existing adapter. Accessors return false or null while
 * no adapter exists.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import retrofit.Call;

public class ClassificationPlantFragment extends BasePageableFragment<Plant> {

    private static final String TAG = "ClassificationPlantFragment";
    private ClassificationPlantAdapter plantAdapter;
    private ClassificationListActivity.OnClassificationItemListener itemListener;
    private ClassificationListActivity.OnClassificationSelectPlantItemListener selectListener;
    private String keyword;
    /**
     * Cursor from the last response's getMaxId, sent with the next request; reset to 0 at page 0
     * and in clear.
     */
    private long maxId;
    private ProgressDialog progressDialog;

    private void showProgress() {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> data) {
        setListBackgroundColor(Color.WHITE);
        plantAdapter = new ClassificationPlantAdapter(data,itemListener,selectListener);
        return plantAdapter;
    }

    /**
     * Resets keyword, cursor and list but starts no new request.
     */
    public void clear(){
        this.keyword = null;
        this.maxId = 0;
        clearList();
    }

    public boolean isMultiSelectMode() {
        if (plantAdapter != null) {
            return plantAdapter.isMultiSelectMode();
        }
        return false;
    }

    /**
     * Null until createAdapter runs; otherwise the adapter's own list, so changes to its check
     * flags show after refresh.
     */
    public List<Plant> getPlants(){
        if (plantAdapter != null) {
            return plantAdapter.getPlants();
        }
        return null;
    }

    public boolean isLimitEnabled() {
        if (plantAdapter != null) {
            return plantAdapter.isLimitEnabled();
        }
        return false;
    }

    /**
     * Null and empty both become null, and loadData then sends "" to the service.
     */
    public void setKeyword(String kw) {
        if (TextUtils.isEmpty(kw)) {
            this.keyword = null;
        } else {
            this.keyword = kw;
        }
        loadData(0);
    }

    public void setItemListener(ClassificationListActivity.OnClassificationItemListener itemListener){
        this.itemListener = itemListener;
        if (plantAdapter != null) {
            plantAdapter.setItemListener(itemListener);
        }
    }

    public void setSelectListener(ClassificationListActivity.OnClassificationSelectPlantItemListener selectListener) {
        this.selectListener = selectListener;
        if (plantAdapter != null) {
            plantAdapter.setSelectListener(selectListener);
        }
    }

    /**
     * Does nothing when no adapter exists; the value is not kept for a later adapter.
     */
    public void setLimitEnabled(boolean limitEnabled) {
        if (plantAdapter != null) {
            plantAdapter.setLimitEnabled(limitEnabled);
        }
    }

    public void refresh() {
        if (plantAdapter != null) {
            plantAdapter.notifyDataSetChanged();
        }
    }

    public boolean toggleMultiSelect() {
        if (plantAdapter != null) {
            return plantAdapter.toggleMultiSelect();
        } else {
            return false;
        }
    }

    @Override
    protected void loadData(int page) {
        // The service always receives a string; null becomes "".
        if (keyword == null) {
            keyword = "";
        }
        showProgress();
        // A search restart drops the cursor so the first page is not limited by an older result.
        if (page == 0) {
            this.maxId = 0;
        }

        // Page size is 10, while ClassificationFragment uses 20.
        Call<Response<Page<Plant>>> plants = Services.wikiService.getSearchPlants(keyword, page, 10, maxId);

        plants.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                Page<Plant> payload = response.getPayload();
                int currentPage = payload.getCurrentPage();
                int totalPages = payload.getTotalPages();
                // Stores the cursor before handing over the page, so the next loadData uses it.
                maxId = payload.getMaxId().longValue();
                handleLoadResultReset(currentPage, totalPages, markSelected(payload.getList()));
                dismissProgress();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissProgress();
                onLoadError(error);
            }
        });
        // Registers the call with the base class under the name "baikesearch".
        trackCall("baikesearch",plants);
    }

    /**
     * Null or empty lists are returned unchanged. Plants whose name equals either bottom-bar
     * selection get checked, and flags are never cleared here. For example, selections "A" and "B"
     * check plants A and B and leave the others as they were.
     */
    private List<Plant> markSelected(List<Plant> plants) {
        if (plants == null || plants.isEmpty()) {
            return plants;
        }

        String name1 = null;
        String name2 = null;

        // Names are read only when the host is ClassificationListActivity; otherwise both stay
        // null and the list is returned unchanged.
        if (getActivity() instanceof ClassificationListActivity) {
            name1 = ((ClassificationListActivity) getActivity()).getFirstSelectedName();
            name2 = ((ClassificationListActivity) getActivity()).getSecondSelectedName();
        }

        if (TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2)) {
            return plants;
        }

        for (Plant plant : plants) {
            if (plant.getName().equals(name1) || plant.getName().equals(name2)) {
                plant.setCheck(true);
            }
        }

        return plants;
    }

}
