/*
 * Lets BasePageableFragment drive paging. loadData asks the server for one page of ten past runs
 * and hands either the result or the error back to the base class, while the adapter reads rows
 * from the list the base class gave createAdapter. Each row nests its own three-column grid of the
 * run's cards. Its download button turns the run's pictures into PlantCardBean items for the save
 * dialog.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.databinding.PlantCardHistoryLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PlantCardHistoryBean;
import zenvavik.service.Services;

/**
 * Paged list of past card runs, newest from the server first. Each row shows its cards in a
 * three-column grid and can save them all to the album.
 */
public class PlantCardHistoryFragment extends BasePageableFragment<PlantCardHistoryBean> {

    /**
     * The list handed to createAdapter; the adapter reads rows from it by position, so it shows
     * whatever that list holds.
     */
    private List<PlantCardHistoryBean> histories;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<PlantCardHistoryBean> items) {
        histories = items;
        return new HistoryAdapter();
    }

    @Override
    protected void loadData(int pageIndex) {
        // Ten runs per page; the page index comes from the base class.
        Services.diariesService.getPlantCardHistory(pageIndex, 10)
                .enqueue(new ListenerCallback<Response<Page<PlantCardHistoryBean>>>() {
                    @Override
                    public void onResponse(Response<Page<PlantCardHistoryBean>> response) {
                        Page<PlantCardHistoryBean> page = response.getPayload();
                        // The total page count lets the base class decide whether more pages
                        // remain.
                        handleLoadResultReset(pageIndex, page.getTotalPages(), page.getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        onLoadError(error);
                    }
                });
    }

    /**
     * Saves every card of one run, one after another, through the save dialog.
     */
    private void download(Context context, PlantCardHistoryBean history) {
        if (history.getDetails() == null) {
            return;
        }
        // Only the picture URL is set on each card.
        List<PlantCardBean> cards = new ArrayList<>();
        for (PlantCardHistoryBean.DetailsBean detail : history.getDetails()) {
            PlantCardBean card = new PlantCardBean();
            card.setImageUrl(detail.getPictureInfo().getUrl());
            cards.add(card);
        }
        // A run with an empty detail list opens no dialog.
        if (cards.size() > 0) {
            DialogUtils.showSavePhotoDialog(context, true, cards.size(), cards, null);
        }
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryViewHolder(PlantCardHistoryLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            PlantCardHistoryBean history = histories.get(position);
            // A run without details shows 共0张 and an empty grid instead of failing.
            List<PlantCardHistoryBean.DetailsBean> details = history.getDetails() == null
                    ? new ArrayList<>() : history.getDetails();
            holder.binding.plantHistoryName.setText(history.getIntroduction());
            holder.binding.plantHistoryNum.setText("共" + details.size() + "张");
            holder.binding.plantHistoryTime.setText(TimeFormatUtils.formatTime(history.getCreateTime()));
            holder.bottomAdapter.setItems(details);
            holder.bottomAdapter.notifyDataSetChanged();
            // The listener is set on every bind, so a recycled row downloads the run it now shows.
            holder.binding.plantHistoryDownload.setOnClickListener(
                    v -> download(v.getContext(), history));
        }

        @Override
        public int getItemCount() {
            return histories == null ? 0 : histories.size();
        }
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final PlantCardHistoryLayoutBinding binding;
        final PlantCardHistoryBottomAdapter bottomAdapter;

        HistoryViewHolder(PlantCardHistoryLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each row owns one grid adapter; it is created once with the holder and refilled on
            // every bind.
            bottomAdapter = new PlantCardHistoryBottomAdapter(new ArrayList<>());
            binding.plantHistoryRcy.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            binding.plantHistoryRcy.setAdapter(bottomAdapter);
        }
    }
}
