/*
 * Shows a leaderboard for the publish or classify type plus the viewer's own entry. onViewCreated
 * fires two independent requests, one for up to 100 entries and one for the viewer's ranking. Two
 * callback fields route the replies to showTopThree and bindMyRanking, which may finish in either
 * order. showTopThree fills three header slots and gives the remaining entries to RankingAdapter;
 * bindMyRanking fills the personal panel. rankingType, read in onCreate, picks the endpoints, the
 * figure format, the rule text and the background.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentScoreLeaderboard2Binding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.UserRanking;
import zenvavik.service.Services;

public class LeaderboardFragment2 extends BaseFragment {
    private static final String RANKING_TYPE_KEY = "ranking_type";
    /**
     * Every branch in this class compares with PUBLISH_TYPE only, so any other value is handled as
     * the classify type.
     */
    public static final String PUBLISH_TYPE = "publish";
    public static final String CLASSIFY_TYPE = "classify";
    /**
     * Used as the size for both list endpoints; the viewer's own ranking call takes no size.
     */
    private static final int PAGE_SIZE = 100;
    private String rankingType;
    private FragmentScoreLeaderboard2Binding binding;
    private RankingAdapter adapter;

    /**
     * Created once with the fragment and reused for every list request, so it reads rankingType
     * and binding when the reply arrives, not when the request is sent.
     */
    private ListenerCallback<Response<List<UserRanking>>> rankingListCallback = new ListenerCallback<Response<List<UserRanking>>>() {
        @Override
        public void onResponse(Response<List<UserRanking>> response) {
            // Replies arriving after the fragment has lost its host are dropped, since views and
            // resources may be gone.
            if (getContext() == null) return;
            List<UserRanking> list = response.getPayload();
            showTopThree(list);
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            NetWorkErrorUtils.handleError(error);
        }
    };

    /**
     * Separate callback for the single-entry reply; it does not depend on the list reply, so the
     * panel can fill even when the list request fails.
     */
    private ListenerCallback<Response<UserRanking>> myRankingCallback = new ListenerCallback<Response<UserRanking>>() {
        @Override
        public void onResponse(Response<UserRanking> response) {
            if (getContext() == null) return;
            UserRanking ranking = response.getPayload();
            bindMyRanking(ranking);
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            NetWorkErrorUtils.handleError(error);
        }
    };

    /**
     * Each branch sends both requests back to back without waiting; publish uses the pub endpoints
     * and any other type the classify ones.
     */
    private void loadRankings() {
        if (rankingType.equals(PUBLISH_TYPE)) {
            Services.userService.getPubRankingList(PAGE_SIZE).enqueue(rankingListCallback);
            Services.userService.getMyPubRanking().enqueue(myRankingCallback);
        } else {
            Services.userService.getClassifyRankingList(PAGE_SIZE).enqueue(rankingListCallback);
            Services.userService.getMyClassifyRanking().enqueue(myRankingCallback);
        }
    }

    private void bindRulesClick() {
        binding.leaderboardNotesLayout.setOnClickListener(v -> onRulesClick(v));
    }

    private void onRulesClick(@NonNull View view) {
        // Passes 1 to the rules screen, where LeaderboardFragment passes 0.
        LeaderboardRulesActivity.start(requireContext(), 1);
    }

    /**
     * The type stored here is read back in onCreate, where an absent or null value falls back to
     * CLASSIFY_TYPE.
     */
    public static LeaderboardFragment2 newInstance(String rankingType) {
        Bundle args = new Bundle();
        args.putString(RANKING_TYPE_KEY, rankingType);
        LeaderboardFragment2 fragment = new LeaderboardFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Array slot i pairs with list entry i, so the loop below fills the first, second and third
     * header positions in payload order.
     */
    private void showTopThree(List<UserRanking> list) {
        RoundRectImageView[] avatarWidget = {
                binding.leaderboardAvatar1,
                binding.leaderboardAvatar2,
                binding.leaderboardAvatar3
        };
        TextView[] userNameWidget = {
                binding.leaderboardUserName1,
                binding.leaderboardUserName2,
                binding.leaderboardUserName3
        };
        TextView[] userNumberWidget = {
                binding.leaderboardUserIntegral1,
                binding.leaderboardUserIntegral2,
                binding.leaderboardUserIntegral3
        };
        AppCompatImageView[] userMedalWidget = {
                binding.leaderboardUserMedal1,
                binding.leaderboardUserMedal2,
                binding.leaderboardUserMedal3
        };
        TextView[] userTitleWidget = {
                binding.leaderboardUserLevel1,
                binding.leaderboardUserLevel2,
                binding.leaderboardUserLevel3
        };

        // A null payload or fewer than three entries leaves the header and list as they were and
        // sets no adapter.
        if (list == null || list.size() < 3) return;

        for (int i = 0; i < 3; i++) {
            UserRanking userRanking = list.get(i);
            UserUtils.bindAvatarAndUserId(avatarWidget[i], userRanking.getAvatar(), userRanking.getUserId());
            UserUtils.bindNicknameAndUserId(userNameWidget[i], userRanking.getNickname(), userRanking.getUserId());
            if (rankingType.equals(PUBLISH_TYPE)) {
                // Publish shows count over speciesCount, e.g. count 12 and speciesCount 5 give
                // "12/5"; classify shows the count alone.
                userNumberWidget[i].setText(userRanking.getCount() + "/" + userRanking.getSpeciesCount());
            } else {
                userNumberWidget[i].setText(String.valueOf(userRanking.getCount()));
            }
            UserUtils.setLevelBadge(userTitleWidget[i], userRanking.getScoreName(), userRanking.getScoreLevel());
            UserUtils.setHonorMedal(userMedalWidget[i], userRanking.getMedalLevel());
        }

        // The top three are shown in the header; the list shows the rest.
        list.subList(0, 3).clear();
        // The adapter shares the trimmed payload list.
        adapter = new RankingAdapter(requireContext(), list, rankingType);
        // With 100 entries the list gets 97, shown as rows 0 to 96; exactly three entries produce
        // an empty list.
        binding.leaderboardUserListview.setAdapter(adapter);
    }

    /**
     * Fills the personal panel from the entry returned by the single-entry request; a null payload
     * leaves it unchanged. The avatar comes from this entry, not from AccountCenter.
     */
    public void bindMyRanking(@Nullable UserRanking myRanking) {
        if (myRanking == null) return;
        NbzGlide.with2(this).load(myRanking.getAvatar()).error(R.drawable.avatar).placeholder(R.drawable.avatar).into(binding.userScoreCenterAvatar);
        binding.userScoreName.setText(myRanking.getNickname());
        UserUtils.setLevelBadge(binding.userCenterScoreLevel, myRanking.getScoreName(), myRanking.getScoreLevel());
        UserUtils.setHonorMedal(binding.userCenterScoreMedal, myRanking.getMedalLevel());
        String summary;
        // Publish splits the figures: count in the summary, speciesCount and ranking in their own
        // views, made visible here. Classify puts count and ranking in one string and does not
        // touch those two views.
        if (rankingType.equals(PUBLISH_TYPE)) {
            summary = String.format(getString(R.string.publish_ranking_string), myRanking.getCount());
            binding.userCenterSpeciesCount.setVisibility(View.VISIBLE);
            binding.userCenterSpeciesCount.setText(String.format(getString(R.string.publish_ranking_species_count), myRanking.getSpeciesCount()));
            binding.userCenterScoreRanking.setVisibility(View.VISIBLE);
            binding.userCenterScoreRanking.setText(String.format(getString(R.string.publish_ranking_string2), myRanking.getRanking()));
        } else {
            // The classify format string takes count first and ranking second.
            summary = String.format(getString(R.string.classify_ranking_string), myRanking.getCount(), myRanking.getRanking());
        }
        binding.userCenterScoreNumber.setText(summary);
    }

    /**
     * Saved state is checked first, then arguments; getString falls back to CLASSIFY_TYPE when the
     * key is missing or null. Without either Bundle rankingType stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(RANKING_TYPE_KEY)) {
            rankingType = savedInstanceState.getString(RANKING_TYPE_KEY, CLASSIFY_TYPE);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                rankingType = args.getString(RANKING_TYPE_KEY, CLASSIFY_TYPE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScoreLeaderboard2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadRankings();

        // The background goes on leaderboardLayout here, not on the root view as in
        // LeaderboardFragment.
        if (rankingType.equals(PUBLISH_TYPE)) {
            binding.leaderboardNotesTv.setText("观察排行榜规则说明");
            binding.leaderboardLayout.setBackgroundResource(R.mipmap.guanchapaihang);
        } else {
            binding.leaderboardNotesTv.setText("拍照排行榜规则说明");
            binding.leaderboardLayout.setBackgroundResource(R.mipmap.paizhaopaihang);
        }

        bindRulesClick();
    }

    /**
     * Row adapter over the entries left after the top three, using item_leaderboard_layout3 and a
     * six-view holder.
     */
    class RankingAdapter extends ArrayAdapter<UserRanking> {

        /**
         * Also the list passed to the ArrayAdapter superclass, so getItem and getCount agree with
         * it.
         */
        private List<UserRanking> rankings;
        private LayoutInflater inflater;
        private Context context;
        private String rankingType;

        public RankingAdapter(@NonNull Context context, @NonNull List<UserRanking> objects, String rankingType) {
            super(context, 0, objects);
            this.rankings = objects;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            hostContext = context;
            this.rankingType = rankingType;
        }

        @Nullable
        @Override
        public UserRanking getItem(int position) {
            return rankings.get(position);
        }

        @Override
        public int getCount() {
            return rankings.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            UserRanking userRanking = rankings.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_leaderboard_layout3, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry leaves a recycled row showing its previous contents.
            if (userRanking != null) {
                // The number shown is the entry's ranking field rather than position plus one.
                holder.ranking.setText(String.valueOf(userRanking.getRanking()));
                UserUtils.bindNicknameAndUserId(holder.name, userRanking.getNickname(), userRanking.getUserId());
                UserUtils.bindAvatarAndUserId(holder.avatar, userRanking.getAvatar(), userRanking.getUserId());

                if (rankingType.equals(PUBLISH_TYPE)) {
                    holder.number.setText(userRanking.getCount() + "/" + userRanking.getSpeciesCount());
                } else {
                    holder.number.setText(String.valueOf(userRanking.getCount()));
                }
                holder.level.setVisibility(View.VISIBLE);
                UserUtils.setLevelBadge(holder.level, userRanking.getScoreName(), userRanking.getScoreLevel());
                UserUtils.setHonorMedal(holder.medal, userRanking.getMedalLevel());
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions and so change whenever the list is rebuilt.
            return position;
        }

        /**
         * Six fields, bound by ButterKnife through the matching _ViewBinding class;
         * item_leaderboard_layout3 must provide every id.
         */
        class ViewHolder {
            @BindView(R.id.item_leaderboard_ranking)
            TextView ranking;
            @BindView(R.id.item_leaderboard_avatar)
            RoundRectImageView avatar;
            @BindView(R.id.item_leaderboard_name)
            TextView name;
            @BindView(R.id.item_leaderboard_level)
            TextView level;
            @BindView(R.id.item_leaderboard_number)
            TextView number;
            @BindView(R.id.item_leaderboard_medal)
            AppCompatImageView medal;

            ViewHolder(@NonNull View rootView) {
                ButterKnife.bind(this, rootView);
            }
        }
    }
}
