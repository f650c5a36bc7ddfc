/*
 * Pages through the diary topics of one team, identified by the id given to newInstance, ten per
 * request, and shows them in a ThemeAdapter. The fragment is its own item click listener and opens
 * the poster screen for the tapped topic. The base class calls loadData with a page number. Each
 * successful response goes back to it with its current and total page counts.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class ThemeTeamFragment extends BasePageableFragment<DiaryTopic>  implements ThemeActivity.OnItemClickListener {

    private ThemeAdapter adapter;

    private void requestPage(int page) {
        Services.diariesService.getThemeTeam(teamId, page, 10).enqueue(new ListenerCallback<Response<Page<DiaryTopic>>>() {
            @Override
            public void onResponse(Response<Page<DiaryTopic>> response) {
                Page<DiaryTopic> payload = response.getPayload();
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    private static final String TEAM_ID_ARG = "team_id";

    /**
     * Read in onCreate before any load request uses it. It stays 0 if there is neither saved state
     * nor arguments, and becomes -1 when the arguments lack the key.
     */
    private long teamId;

    public static ThemeTeamFragment newInstance(Long teamId) {
        ThemeTeamFragment fragment = new ThemeTeamFragment();
        Bundle args = new Bundle();
        args.putLong(TEAM_ID_ARG, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<DiaryTopic> list) {
        setListBackgroundColor(Color.WHITE);
        adapter = new ThemeAdapter(list);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(MultiItemBean data, int position) {
        // The adapter is built from a List<DiaryTopic>, which is what makes the cast to DiaryTopic
        // hold.
        DiaryTopicPosterTwoActivity.startWithTopic(hostContext, (DiaryTopic) data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state that carries the key wins over the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(TEAM_ID_ARG)) {
            teamId = savedInstanceState.getLong(TEAM_ID_ARG, -1);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                teamId = arguments.getLong(TEAM_ID_ARG, -1);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        requestPage(page);
    }
}
