/*
 * Shows a paged three-column grid of teams, drawn from either all teams or only the current user's
 * teams depending on the "type" argument, with an optional keyword filter. The paging base class
 * asks for pages through loadData, each request fetches 20 teams, and results and errors are
 * handed back through handleLoadResultReset and onLoadError. The item click listener is given to
 * TeamAdapter only when createAdapter runs, so it must be set before the base class builds the
 * adapter.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Team;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class TeamFragment extends BasePageableFragment<Team> {


    /**
     * 0 selects the list of all teams; any other value selects the current user's teams.
     */
    private int listType;
    /**
     * Null until search() is called, and passed to both requests unchanged.
     */
    private String keyword;
    private TeamActivity.OnItemClickListener itemClickListener;

    public static TeamFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Team> items) {
        return new TeamAdapter(items, itemClickListener);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    public void setOnItemClickListener(TeamActivity.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Stores the keyword and restarts from page 0, so later pages use the same filter.
     */
    public void search(String word) {
        keyword = word;
        loadData(0);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.white));
        int dimension = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        if (recyclerView != null && getContext() != null) {
            // Horizontal padding on the list plus spacing between items gives the grid its
            // margins.
            int dimension2 = (int) getResources().getDimension(R.dimen.round_rectangle_radius);
            // 添加新的 padding
            recyclerView.setPadding(dimension2, 0, dimension2, 0);
            // 添加边距
            recyclerView.addItemDecoration(new SpacesItemDecoration(dimension));

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; "type" defaults to 0 if the key is absent.
        listType = getArguments().getInt("type");
    }

    @Override
    protected void loadData(int page) {
        loadTeams(page);
    }

    private void loadTeams(int page) {
        (listType == 0
                ? Services.teamService.getTeamList(page, 20, keyword)
                : Services.teamService.getCurrentUserTeamList(page, 20, keyword))
                .enqueue(new ListenerCallback<Response<Page<Team>>>() {
            @Override
            public void onResponse(Response<Page<Team>> response) {
                Page<Team> payload = response.getPayload();
                // The server's current and total page numbers tell the base class whether more
                // pages remain.
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                onLoadError(invocationError);
            }
        });
    }
}
