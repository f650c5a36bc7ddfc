/*
 * Binds a recommended-teams header row inside an HFRecyclerView list. The constructor finds a
 * three-column grid and a "more" button in the item view. setTeams hands teams to a TeamAdapter
 * that has no click listener, so tapping a team opens its detail page, while "more" opens the full
 * team list in browse mode.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.Team;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class RecommendTeamViewHolder extends HFRecyclerView.HFViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private TextView moreButton;
    private TeamAdapter adapter;
    private List<Team> teams;

    public RecommendTeamViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        initViews();
    }

    private void initViews() {
        recyclerView = itemView.findViewById(R.id.diary_team_layout_ry);
        moreButton = itemView.findViewById(R.id.diary_team_layout_more);
        moreButton.setOnClickListener(this::onMoreClick);
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new TeamAdapter();
        // Three columns, with equal gaps from the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // getDimension returns pixels as a float; the cast truncates, so 10.8 becomes 10.
        int space = (int) context.getResources().getDimension(R.dimen.font_line_spacing_plain);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        recyclerView.setAdapter(adapter);
    }

    private void onMoreClick(View v) {
        // TeamActivity.start uses type 0, so the full list opens in browse mode and not in picker
        // mode.
        TeamActivity.start(context);
    }

    /**
     * The list goes straight to the adapter; the holder's own reference is only stored.
     */
    public void setTeams(List<Team> teams) {
        this.teams = teams;
        adapter.setData(teams);
    }
}
