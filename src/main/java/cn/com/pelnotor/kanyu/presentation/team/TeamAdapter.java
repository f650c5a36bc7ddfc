/*
 * Binds Team objects to item_team_list rows. Each row shows the bound team, loads its logo through
 * TeamUtils and colours the name by audit status. A tap goes to the listener passed to the second
 * constructor, or opens the team's detail page when there is none. The no-argument constructor
 * leaves the listener null; RecommendTeamViewHolder uses it.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemTeamListBinding;
import cn.com.pelnotor.kanyu.utils.TeamUtils;

import java.util.List;

import zenvavik.bean.Team;

public class TeamAdapter extends BaseRecyclerAdapter<Team, TeamAdapter.TeamViewHolder> {
    /**
     * Null means a tap opens TeamDetailActivity.
     */
    private TeamActivity.OnItemClickListener itemClickListener;

    public TeamAdapter() {
        super();
    }

    public TeamAdapter(List<Team> teams, TeamActivity.OnItemClickListener itemClickListener) {
        super();
        setData(teams);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TeamViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on item_team_list being the layout that generates ItemTeamListBinding.
        ItemTeamListBinding binding = (ItemTeamListBinding) inflateBinding(parent, R.layout.item_team_list);
        return new TeamViewHolder(binding);
    }

    @Override
    public void bindItem(TeamViewHolder holder, int position) {
        Team team = getData().get(position);
        // A null entry binds nothing and sets no click listener.
        if (null != team) {
            holder.getBinding().setTeam(team);
            TeamUtils.loadLogo(holder.getBinding().logo, team.getLogo());
            // The position is captured at bind time and passed unchanged to the listener.
            holder.itemView.setOnClickListener(v -> handleItemClick(team, position, v));
            // An audit flag of exactly 1 uses the category colour; any other value uses the plain
            // text colour.
            if (team.getIsAudit() == 1) {
                holder.getBinding().name.setTextColor(holder.itemView.getResources().getColor(R.color.at_category_color));
            } else {
                holder.getBinding().name.setTextColor(holder.itemView.getResources().getColor(R.color.plant_text_color));
            }
        }
    }

    private void handleItemClick(Team team, int position, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(team, position);
        } else {
            TeamDetailActivity.start(view.getContext(), team.getId());
        }
    }

    /**
     * A plain holder; the ItemTeamListBinding is held by the base class, and bindItem reads it
     * through getBinding.
     */
    public static class TeamViewHolder extends BaseRecyclerViewHolder<ItemTeamListBinding> {
        /**
         * Initializes the ViewHolder with its associated binding object.
         *
         * @param binding The binding object for the ViewHolder.
         */
        public TeamViewHolder(ItemTeamListBinding binding) {
            super(binding);
        }
    }
}
