/*
 * Loads pages of WikiClassification entries for one plant level and an optional keyword from the
 * wiki service, and shows them in a list. The level starts as "all". onCreate can replace it from
 * the fragment arguments, and setLevelAndKeyword can change it later. setKeyword and
 * setLevelAndKeyword both restart at page 0, while the base class asks for later pages through
 * loadData. Each fetch shows a progress dialog, drops entries without a usable Chinese name, and
 * passes the page to handleLoadResultReset. setItemListener only stores the listener, and
 * ClassificationAdapter receives it only when createAdapter runs, so it must be set before then.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.WikiClassification;
import zenvavik.service.Services;

import retrofit.Call;

public class ClassificationFragment extends BasePageableFragment<WikiClassification> {

    /**
     * Passed to ClassificationAdapter in createAdapter; null unless setItemListener ran first.
     */
    private ClassificationListActivity.OnClassificationItemListener itemListener;
    private static final String PLANT_LEVEL_KEY = "plant_level";
    private ClassificationAdapter classificationAdapter;
    /**
     * Level key sent with every request; replaced in onCreate from arguments or by
     * setLevelAndKeyword.
     */
    private String plantLevel = "all";
    /**
     * Null means no keyword filter; both setters turn an empty string into null.
     */
    private String keyword = null;
    /**
     * Holds only the dialog from the latest showProgress call.
     */
    private ProgressDialog progressDialog;


    /**
     * Stores the level in the arguments so onCreate restores it; newInstance keeps the default
     * "all".
     */
    public static ClassificationFragment newInstanceWithLevel(String plantLevel){
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        args.putString(PLANT_LEVEL_KEY,plantLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<WikiClassification> data) {
        setListBackgroundColor(Color.WHITE);
        classificationAdapter = new ClassificationAdapter(data,context,itemListener);
        return classificationAdapter;
    }

    /**
     * Null and empty text both clear the filter, and the list always restarts at page 0.
     */
    public void setKeyword(String kw){
        if (TextUtils.isEmpty(kw)) {
            this.keyword = null;
        } else {
            this.keyword = kw;
        }
        fetchPage(0);
    }
    
    private void fetchPage(int page) {
        showProgress();
        // Asks for 20 items per page for the current level, page index and keyword.
        Call<Response<Page<WikiClassification>>> treeSearch = Services.wikiService.getTreeSearch(plantLevel, page, 20, keyword);
        treeSearch.enqueue(new ListenerCallback<Response<Page<WikiClassification>>>() {
            @Override
            public void onResponse(Response<Page<WikiClassification>> response) {
                Page<WikiClassification> payload = response.getPayload();
                // Server page numbers are kept, but the list may shrink: 20 items with 3 unnamed
                // ones show 17 rows, and paging still follows the server totals.
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(),
                        filterUnnamed(payload.getList()));
                dismissProgress();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
                dismissProgress();
            }
        });
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the backgrounds transparent here; createAdapter sets the list background to white
        // separately.
        setListBackgroundColor(getResources().getColor(R.color.transparent));
        setStateBackgroundColor(getResources().getColor(R.color.transparent));
        setHeaderBackground(getResources().getColor(R.color.transparent));
    }

    private void showProgress() {
        // requireContext throws if the fragment is not attached; each call builds a new dialog.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.show();
    }

    private void dismissProgress() {
        // The null check covers a dismiss that happens before any showProgress.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps entries whose getNameCn is non-null and does not contain 未定义; for example, names ["A",
     * null, "x未定义"] leave only A.
     */
    private List<WikiClassification> filterUnnamed(List<WikiClassification> classificationList) {
        List<WikiClassification> result = new ArrayList<>();
        for (WikiClassification classification : classificationList) {
            if (classification.getNameCn() != null && !classification.getNameCn().contains("未定义")) {
                result.add(classification);
            }
        }
        return result;
    }

    @Override
    protected void loadData(int page) {
       fetchPage(page);
    }

    public static ClassificationFragment newInstance(){
        return new ClassificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to "all" when the arguments lack the key.
            plantLevel = getArguments().getString(PLANT_LEVEL_KEY,"all");
        }
    }



    public void setItemListener(ClassificationListActivity.OnClassificationItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Sets level and keyword together so that one fetch uses both; the level string is sent as
     * given.
     */
    public void setLevelAndKeyword(String plantLevelParam, String kw) {
        this.plantLevel = plantLevelParam;
        if (TextUtils.isEmpty(kw)) {
            this.keyword = null;
        } else {
            this.keyword = kw;
        }
        fetchPage(0);
    }
}
