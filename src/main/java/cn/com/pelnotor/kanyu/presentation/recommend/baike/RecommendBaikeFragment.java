/*
 * Shows paged plant search results for a keyword supplied from outside through RecommendSearch.
 * loadData cancels any pending request, then asks the wiki service for 20 plants per page with a
 * maxId cursor taken from the previous response. It passes the page numbers and items to
 * handleLoadResultReset. On the first page it also tells a RecommendMainFragment parent whether
 * its toolbar may scroll. KeywordsAdapter fills each row through PlantViewHolder and opens
 * BaikeDetailActivity by plant name on click.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.baike;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendSearch;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class RecommendBaikeFragment extends BasePageableFragment<Plant> implements RecommendSearch {
    /**
     * setKeyword only stores the term, so a new term takes effect at the next loadData call.
     */
    private String keyword;
    /**
     * Cursor returned with each page and sent back with the next request; reset to 0 whenever page
     * 0 is requested, so a new search starts fresh.
     */
    private long maxId;
    /**
     * Last request issued, kept so the next loadData can pass it to CallUtils.cancelAsync before
     * issuing another.
     */
    private AutoLoginCall<Response<Page<Plant>>> searchCall;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> mDatas) {
        return new KeywordsAdapter();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void loadData(final int page) {
        final List<Plant> results = new ArrayList<>();
        if (searchCall != null) {
            CallUtils.cancelAsync(searchCall);
        }
        if (page == 0) {
            maxId = 0;
        }
        searchCall = Services.wikiService.getSearchPlants(keyword,page,20, maxId);
        searchCall.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                List<Plant> list = response.getPayload().getList();
                // Saves this page's cursor for the following request, e.g. a first page answering
                // maxId 5000 makes page 1 send 5000.
                maxId = response.getPayload().getMaxId().longValue();
                if (page == 0) {
                    // Only the first page decides the parent's toolbar: scrollable when it
                    // returned at least one plant, fixed when it returned none.
                    if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(list.size() != 0);
                    }
                }
                // Skips a plant already added from this same response, judged by Plant's equals;
                // results starts empty on every call, so earlier pages are never compared.
                for (int i = 0; i < list.size(); i++) { // 过滤重复的数据
                    if (!results.contains(list.get(i))) {
                        results.add(list.get(i));
                    }
                }
                handleLoadResultReset(response.getPayload().getCurrentPage(), response.getPayload().getTotalPages(), results);
            }
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
                // A failed first page also fixes the parent toolbar, the same as an empty result.
                if (page == 0 && getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                    ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(false);
                }
            }
        });
    }

    class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_baike_search_keywords_text)
        TextView itemBaikeSearchKeywordsText;

        public KeywordsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // Puts the current keyword into baike_search_item_search_format; the click listener
            // set next does nothing.
            itemBaikeSearchKeywordsText.setText(getString(R.string.baike_search_item_search_format, keyword));
            itemBaikeSearchKeywordsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class KeywordsAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Plant plant = getItems().get(position);
            PlantViewHolder viewHolder = (PlantViewHolder) holder;
            viewHolder.bindItem(plant);
            // Set on every bind, so a recycled row shows its image whatever visibility it had
            // before.
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.mRoot.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemTools.hideSoftInput(getActivity());
                    BaikeDetailActivity.start(getActivity(), plant.getName());
                }
            }));
            viewHolder.itemView.setTag(plant.getId());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses item_baike_search whatever the viewType, so that layout must hold
            // every id that PlantViewHolder binds.
            return new PlantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search, parent, false));
        }

        @Override
        public int getItemCount() {
            return getItems().size();
        }
    }

    class PlantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_baike_search_image)
        public ImageView imageView;
        @BindView(R.id.item_baike_search_name)
        public TextView nameView;
        @BindView(R.id.item_baike_search_genus)
        public TextView genusView;
        @BindView(R.id.item_baike_search_root)
        public View mRoot;
        @BindView(R.id.tv_serial_number)
        public TextView serialNumber;
        @BindView(R.id.tv_training_num)
        public TextView trainingNum;
        @BindView(R.id.tv_training_results)
        public TextView trainingResults;

        public PlantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Anything that is not a Plant is ignored. An alias is added after the name, e.g. "Rose"
         * with alias "Damask" shows "Rose(Damask)".
         */
        public void bindItem(Object object) {
            if (object instanceof Plant) {
                Plant plant = (Plant) object;
                //name
                String plantName = plant.getName();
                String alias = plant.getAlias();
                if(!TextUtils.isEmpty(alias)){
                    plantName+="("+alias+")";
                }
                nameView.setText(plantName);
                //genus
                if (plant.getFamily() == null) {
                    // A null family or genus is replaced by "" on the Plant itself, so the label
                    // never reads "null"; a plant with only genus "Rosa" shows " Rosa".
                    plant.setFamily("");
                }
                if (plant.getGenus() == null) {
                    plant.setGenus("");
                }
                genusView.setText(plant.getFamily() + " " + plant.getGenus());
                NbzGlide.with(itemView.getContext()).load(plant.getPictureUrl()).clearOnDetach().into(imageView);
                serialNumber.setText(String.valueOf(plant.getSerialNumber()));
                trainingNum.setText(String.valueOf(plant.getTrainingNum()));
                trainingResults.setText(String.valueOf(plant.getTrainingResults()));
            }
        }
    }
}
