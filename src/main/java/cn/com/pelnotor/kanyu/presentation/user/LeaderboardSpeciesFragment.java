/*
 * Loads the species leaderboard page by page, 20 entries at a time, into a SpeciesAdapter on a
 * transparent list. On page 0 the top entries are folded into a single wrapper entry, which the
 * adapter draws as a header, followed by the rest. Later pages go to the paging base class
 * unchanged. Request failures go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import com.blankj.utilcode.util.CollectionUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.SpeciesRanking;
import zenvavik.service.Services;

public class LeaderboardSpeciesFragment extends BasePageableFragment<SpeciesRanking> {

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<SpeciesRanking> dataList) {
        setListBackgroundColor(Color.TRANSPARENT);
        return new SpeciesAdapter(dataList);
    }

    @Override
    protected void loadData(final int page) {
        Services.userService.getSpeciesRankingListV2(page, 20)
                .enqueue(new ListenerCallback<Response<Page<SpeciesRanking>>>() {
            @Override
            public void onResponse(Response<Page<SpeciesRanking>> response) {
                Page<SpeciesRanking> ranking = response.getPayload();
                // A null payload or null list ends the callback without passing anything to the
                // base class.
                if (ranking != null && ranking.getList() != null) {
                    if (page == 0) {
                        groupTopThree(ranking);
                    } else {
                        handleLoadResultReset(ranking.getCurrentPage(), ranking.getTotalPages(), ranking.getList());
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    private void groupTopThree(Page<SpeciesRanking> rankingPage) {
        List<SpeciesRanking> allRankingLIst = rankingPage.getList();
        List<SpeciesRanking> rankingList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(allRankingLIst)) {
            // With one or two entries, all of them go into the wrapper and the page shrinks to a
            // single item. SpeciesAdapter gives that item the header type, but fills its views
            // only when it holds exactly three entries.
            if (allRankingLIst.size() < 3) {
                SpeciesRanking speciesRanking = new SpeciesRanking();
                speciesRanking.setSpeciesRankings(allRankingLIst);
                rankingList.add(speciesRanking);
            } else {
                // For a full page of 20, the wrapper takes entries 0 to 2 and entries 3 to 19
                // follow it, giving 18 items. Both sub-lists are views backed by the response
                // list.
                List<SpeciesRanking> topThreeList = allRankingLIst.subList(0, 3);
                SpeciesRanking speciesRanking = new SpeciesRanking();
                speciesRanking.setSpeciesRankings(topThreeList);
                rankingList.add(speciesRanking);
                rankingList.addAll(allRankingLIst.subList(3, allRankingLIst.size()));
            }
        }
        // An empty first page still reports its page numbers here, with an empty list.
        handleLoadResultReset(rankingPage.getCurrentPage(), rankingPage.getTotalPages(), rankingList);
    }
}
