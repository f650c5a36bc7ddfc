/*
 * Shows a species leaderboard that is fetched once from the user service when the view is created.
 * The first three entries fill three fixed podium slots, each showing a picture, two names and a
 * count. The remaining entries go to a list adapter whose rows show the rank carried by each
 * entry. Tapping a podium slot or a list row opens BaikeDetailActivity for that species name, and
 * tapping the notes area opens the rules screen with type 1. All view access goes through the
 * binding inflated in onCreateView, which runs before loadRankings is started.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentScoreLeaderboard3Binding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.SpeciesRanking;
import zenvavik.service.Services;

public class LeaderboardFragment3 extends BaseFragment {

    private FragmentScoreLeaderboard3Binding binding;

    /**
     * Number of entries requested. With a full response the podium takes three and the adapter
     * gets the other 97.
     */
    private static final int RANKING_LIMIT = 100;
    /**
     * 数据源.
     */
    private RankingAdapter adapter;

    private void loadRankings() {
        Services.userService.getSpeciesRankingList(RANKING_LIMIT).enqueue(new ListenerCallback<Response<List<SpeciesRanking>>>() {
            @Override
            public void onResponse(Response<List<SpeciesRanking>> response) {
                // The callback can arrive after the fragment has been detached. showRankings calls
                // requireContext, which would throw then, so the result is dropped instead.
                if (getContext() == null) return;
                showRankings(response.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Failures go only to the shared error handler, so the podium and list keep
                // whatever they showed before.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void bindClickListeners() {
        binding.leaderboardNotesLayout.setOnClickListener(this::onRulesClick);
    }

    private void onRulesClick(View view) {
        // LeaderboardRulesActivity shows its second rules layout for any type other than 0, so 1
        // selects that layout.
        LeaderboardRulesActivity.start(requireContext(), 1);
    }

    private void onTopItemClick(SpeciesRanking ranking, View view) {
        BaikeDetailActivity.start(requireContext(), ranking.getName());
    }

    public static LeaderboardFragment3 newInstance() {
        return new LeaderboardFragment3();
    }

    /**
     * 显示物种排行榜.
     * @param rankingList 排行榜.
     */
    private void showRankings(List<SpeciesRanking> rankingList) {
        // The five arrays are parallel: index i holds the views of podium slot i, which shows
        // rankingList.get(i). Slot 0 therefore shows the first entry of the response.
        RoundRectImageView[] avatarRefs = new RoundRectImageView[3];
        avatarRefs[0] = binding.leaderboardAvatar1;
        avatarRefs[1] = binding.leaderboardAvatar2;
        avatarRefs[2] = binding.leaderboardAvatar3;
        TextView[] userNameRefs = new TextView[3];
        userNameRefs[0] = binding.leaderboardUserName1;
        userNameRefs[1] = binding.leaderboardUserName2;
        userNameRefs[2] = binding.leaderboardUserName3;
        TextView[] userIntegralRefs = new TextView[3];
        userIntegralRefs[0] = binding.leaderboardUserIntegral1;
        userIntegralRefs[1] = binding.leaderboardUserIntegral2;
        userIntegralRefs[2] = binding.leaderboardUserIntegral3;
        TextView[] userNameLtRefs = new TextView[3];
        userNameLtRefs[0] = binding.leaderboardUserNamelt1;
        userNameLtRefs[1] = binding.leaderboardUserNamelt2;
        userNameLtRefs[2] = binding.leaderboardUserNamelt3;
        LinearLayout[] userLayoutRefs = new LinearLayout[3];
        userLayoutRefs[0] = binding.leaderboardUserLayout1;
        userLayoutRefs[1] = binding.leaderboardUserLayout2;
        userLayoutRefs[2] = binding.leaderboardUserLayout3;
        // With a null list or fewer than three entries nothing is filled and no adapter is set, so
        // even one or two entries are shown nowhere.
        if (rankingList == null || rankingList.size() < 3) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            SpeciesRanking ranking = rankingList.get(i);
            NbzGlide.with(requireContext())
                   .load(ranking.getPicture())
                   .error(R.drawable.default_image)
                   .into(avatarRefs[i]);
            userNameRefs[i].setText(ranking.getName());
            userNameLtRefs[i].setText(ranking.getNameLt());
            userIntegralRefs[i].setText(String.valueOf(ranking.getCount()));
            // Each listener captures the entry from its own iteration, so slot 1 opens the second
            // entry's name.
            userLayoutRefs[i].setOnClickListener(v -> {
                onTopItemClick(ranking, v);
            });
        }
        // Clearing the sub-list view removes the first three entries from the response list
        // itself. The adapter built next therefore gets only the fourth entry onward; for 10
        // entries it receives 7.
        rankingList.subList(0, 3).clear();
        adapter = new RankingAdapter(requireContext(), rankingList);
        binding.leaderboardUserListview.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because showRankings and bindClickListeners reach every
        // view through it later.
        binding = FragmentScoreLeaderboard3Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous, so the notes text and click listener below are in place
        // before any response is shown.
        loadRankings();
        binding.leaderboardNotesTv.setText("观察排行榜规则说明");
        bindClickListeners();
    }

    /**
     * This is an inner class rather than a static one, so row clicks can use the enclosing
     * fragment's requireContext.
     */
    class RankingAdapter extends ArrayAdapter<SpeciesRanking> {

        private List<SpeciesRanking> rankings;
        private LayoutInflater inflater;
        private Context context;

        public RankingAdapter(@NonNull Context context, @NonNull List<SpeciesRanking> rankings) {
            // The layout resource passed up is 0 because getView inflates each row itself. The
            // same list is also kept here for getItem and getCount.
            super(context, 0, rankings);
            this.rankings = rankings;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        private void onItemClick(SpeciesRanking ranking, View view) {
            BaikeDetailActivity.start(requireContext(), ranking.getName());
        }

        @Override
        public @Nullable SpeciesRanking getItem(int position) {
            return rankings.get(position);
        }

        @Override
        public int getCount() {
            return rankings.size();
        }

        @Override
        public @NonNull
        View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            SpeciesRanking ranking = rankings.get(position);
            ViewHolder viewHolder;
            View view;
            // A recycled row reuses the holder stored in its tag, so the id lookups happen only
            // when a row is first inflated.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_leaderboard_layout2, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            if (ranking != null) {
                NbzGlide.with(this.context)
                       .load(ranking.getPicture())
                       .error(R.drawable.default_image)
                       .into(viewHolder.avatar);
                // This shows the rank value carried by the entry, not the row position, so
                // removing the podium entries does not renumber the rows.
                viewHolder.ranking.setText(String.valueOf(ranking.getRanking()));
                viewHolder.name.setText(ranking.getName());
                viewHolder.namelt.setText(ranking.getNameLt());
                viewHolder.number.setText(String.valueOf(ranking.getCount()));
                // The listener is set again on every bind, so a recycled row opens the entry it
                // currently shows.
                viewHolder.layout.setOnClickListener(v -> {
                    onItemClick(ranking, v);
                });
            }
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the six row views. ButterKnife.bind fills the annotated fields through
         * LeaderboardFragment3$RankingAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {

            @BindView(R.id.item_leaderboard_ranking)
            TextView ranking;

            @BindView(R.id.item_leaderboard_avatar)
            RoundRectImageView avatar;

            @BindView(R.id.item_leaderboard_name)
            TextView name;

            @BindView(R.id.item_leaderboard_namelt)
            TextView namelt;

            @BindView(R.id.item_leaderboard_number)
            TextView number;

            @BindView(R.id.item_leaderboard_layout)
            RelativeLayout layout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
