/*
 * Adapts a species ranking list to a RecyclerView with two row kinds. A header row is used for a
 * wrapper entry at position 0 that holds nested rankings, and a plain row for every other entry.
 * Each row's binding receives its ranking objects. Layouts use the onItemClick binding attribute
 * to open BaikeDetailActivity for a species name. LeaderboardSpeciesFragment builds the data so
 * that the wrapper comes first.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemSpeciesLeaderboardLayoutBinding;
import cn.com.pelnotor.kanyu.databinding.ItemTopSpeciesLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;

import java.util.List;

import zenvavik.bean.SpeciesRanking;

public class SpeciesAdapter extends BaseRecyclerAdapter<SpeciesRanking, BaseRecyclerViewHolder> {

    /**
     * getItemViewType returns 0 for empty data, and createItemViewHolder treats 0 like
     * VIEW_TYPE_NORMAL.
     */
    private static final int VIEW_TYPE_TOP = 1;
    private static final int VIEW_TYPE_NORMAL = 2;

    public SpeciesAdapter() {
    }

    @BindingAdapter(value = "onItemClick")
    public static void setOnItemClick(View itemView, String baikeName) {
        // A null or empty name sets no listener, so the view keeps whatever click behaviour it had
        // before.
        if (!TextUtils.isEmpty(baikeName)) {
            itemView.setOnClickListener(v -> BaikeDetailActivity.start(itemView.getContext(), baikeName));
        }
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, int position) {
        List<SpeciesRanking> rankingList = getData();
        // Positions past the end of the data are skipped.
        if (rankingList != null && rankingList.size() > position) {
            SpeciesRanking ranking = rankingList.get(position);
            if (holder instanceof SpeciesTopViewHolder) {
                List<SpeciesRanking> speciesRankingList = ranking.getSpeciesRankings();
                // The header's three slots are filled only when the wrapper holds exactly three
                // rankings. With fewer, the binding keeps whatever values it already had.
                if (speciesRankingList != null && speciesRankingList.size() == 3) {
                    SpeciesTopViewHolder topViewHolder = (SpeciesTopViewHolder) holder;
                    topViewHolder.getBinding().setFirstRanking(speciesRankingList.get(0));
                    topViewHolder.getBinding().setSecondRanking(speciesRankingList.get(1));
                    topViewHolder.getBinding().setThirdRanking(speciesRankingList.get(2));
                }
            } else if (holder instanceof SpeciesViewHolder) {
                SpeciesViewHolder viewHolder = (SpeciesViewHolder) holder;
                viewHolder.getBinding().setRanking(ranking);
            }
        }
    }

    @Override
    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOP) {
            ItemTopSpeciesLayoutBinding binding =
                    (ItemTopSpeciesLayoutBinding) inflateBinding(parent, R.layout.item_top_species_layout);
            return new SpeciesTopViewHolder(binding);
        }
        ItemSpeciesLeaderboardLayoutBinding binding =
                (ItemSpeciesLeaderboardLayoutBinding) inflateBinding(parent, R.layout.item_species_leaderboard_layout);
        return new SpeciesViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        List<SpeciesRanking> rankingList = getData();
        if (rankingList != null && !rankingList.isEmpty()) {
            // Only position 0 can be a header, and only when its nested list is non-empty. A
            // wrapper from a two-entry first page therefore still gets the header type.
            if (position == 0 && rankingList.get(position).getSpeciesRankings() != null && !rankingList.get(position).getSpeciesRankings().isEmpty()) {
                return VIEW_TYPE_TOP;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        }
        return 0;
    }

    /**
     * The list is handed to setData and read back through getData in bindItem and getItemViewType.
     */
    public SpeciesAdapter(List<SpeciesRanking> dataList) {
        setData(dataList);
    }

    public class SpeciesViewHolder extends BaseRecyclerViewHolder<ItemSpeciesLeaderboardLayoutBinding> {

        public SpeciesViewHolder(ItemSpeciesLeaderboardLayoutBinding binding) {
            super(binding);
        }
    }

    public class SpeciesTopViewHolder extends BaseRecyclerViewHolder<ItemTopSpeciesLayoutBinding> {
        public SpeciesTopViewHolder(ItemTopSpeciesLayoutBinding binding) {
            super(binding);
        }
    }
}
