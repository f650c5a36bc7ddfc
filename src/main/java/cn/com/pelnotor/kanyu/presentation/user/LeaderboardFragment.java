/*
 * Shows a user leaderboard for one ranking type, "score" or another type, taken from the fragment
 * arguments. Once the view exists it requests up to 100 entries, choosing the endpoint by type.
 * The reply fills three header slots from the first three entries and hands the rest to
 * RankingAdapter, which fills recycled ListView rows through a ButterKnife ViewHolder.
 * rankingType, set in onCreate, steers the endpoint, the header figures, the row layout and the
 * background. Two public methods fill a panel about the user held by AccountCenter from a
 * UserCenter passed in; binding must exist before they run.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.graphics.Color;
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
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.FragmentScoreLeaderboardBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.UserCenter;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.UserRanking;
import zenvavik.service.Services;

public class LeaderboardFragment extends BaseFragment {
    private static final String RANKING_TYPE_KEY = "ranking_type";
    /**
     * Set only in onCreate; stays null when neither saved state nor arguments supply a Bundle.
     */
    private String rankingType;
    /**
     * Assigned in onCreateView and used by every method that touches a view, including the network
     * callback and both public bind methods, so none of them may run before the view is created.
     */
    private FragmentScoreLeaderboardBinding binding;
    /**
     * Replaced each time showTopThree receives three or more entries.
     */
    private RankingAdapter adapter;

    /**
     * The "score" type calls getUserCenterRankingList with the type string; any other type calls
     * getUserCenterRankingListV2, which takes only the count. The callback hands the payload to
     * showTopThree.
     */
    private void loadRankings() {
        (rankingType.equals("score") ? Services.userService.getUserCenterRankingList(rankingType, 100)
                : Services.userService.getUserCenterRankingListV2(100))
                .enqueue(new ListenerCallback<Response<List<UserRanking>>>() {
            @Override
            public void onResponse(Response<List<UserRanking>> response) {
                // The reply can arrive after the fragment has lost its host; with no Context the
                // views may be gone, so the response is dropped.
                if (getContext() == null) return;
                List<UserRanking> list = response.getPayload();
                showTopThree(list);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors go only to the shared handler; the header and list keep whatever they
                // showed before.
                NetWorkErrorUtils.handleError(error);
            }
        });
    }


    private void bindRulesClick() {
        binding.leaderboardNotesLayout.setOnClickListener(v -> onRulesClick(v));
    }


    /**
     * The 0 argument goes to LeaderboardRulesActivity; LeaderboardFragment2 passes 1.
     */
    private void onRulesClick(@NonNull View view) {
        LeaderboardRulesActivity.start(requireContext(), 0);
    }

    /**
     * Stores the type in arguments, where onCreate reads it back.
     */
    public static LeaderboardFragment newInstance(String rankingType) {
        Bundle args = new Bundle();
        args.putString(RANKING_TYPE_KEY, rankingType);
        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills header slots 1 to 3 from list entries 0 to 2, then shows the rest in the ListView. The
     * seven arrays line each header view up by slot index so one loop can write every slot.
     */
    private void showTopThree(List<UserRanking> list) {
        final RoundRectImageView[] avatarWidget = new RoundRectImageView[3];
        avatarWidget[0] = binding.leaderboardAvatar1;
        avatarWidget[1] = binding.leaderboardAvatar2;
        avatarWidget[2] = binding.leaderboardAvatar3;
        final TextView[] userNameWidget = new TextView[3];
        userNameWidget[0] = binding.leaderboardUserName1;
        userNameWidget[1] = binding.leaderboardUserName2;
        userNameWidget[2] = binding.leaderboardUserName3;
        final TextView[] userNumberWidget = new TextView[3];
        userNumberWidget[0] = binding.leaderboardUserIntegral1;
        userNumberWidget[1] = binding.leaderboardUserIntegral2;
        userNumberWidget[2] = binding.leaderboardUserIntegral3;
        final AppCompatImageView[] userMedalWidget = new AppCompatImageView[3];
        userMedalWidget[0] = binding.leaderboardUserMedal1;
        userMedalWidget[1] = binding.leaderboardUserMedal2;
        userMedalWidget[2] = binding.leaderboardUserMedal3;
        final TextView[] userTitleWidget = new TextView[3];
        userTitleWidget[0] = binding.leaderboardUserLevel1;
        userTitleWidget[1] = binding.leaderboardUserLevel2;
        userTitleWidget[2] = binding.leaderboardUserLevel3;
        // The correct-count and first-correct slots are written only for non-score types; for
        // "score" they are left untouched.
        final TextView[] userCorrectNumWidget = new TextView[3];
        userCorrectNumWidget[0] = binding.leaderboardUserCorrect1;
        userCorrectNumWidget[1] = binding.leaderboardUserCorrect2;
        userCorrectNumWidget[2] = binding.leaderboardUserCorrect3;
        final TextView[] userFirstCorrectNumWidget = new TextView[3];
        userFirstCorrectNumWidget[0] = binding.leaderboardUserPrimacyRights1;
        userFirstCorrectNumWidget[1] = binding.leaderboardUserPrimacyRights2;
        userFirstCorrectNumWidget[2] = binding.leaderboardUserPrimacyRights3;

        // With a null payload or fewer than three entries nothing is written and no adapter is
        // set; a two-entry reply, for example, leaves header and list as they were.
        if (list == null || list.size() < 3) return;

        for (int i = 0; i < 3; i++) {
            // Slot i takes list entry i, so the header order is the payload order.
            UserRanking userRanking = list.get(i);
            UserUtils.bindAvatarAndUserId(avatarWidget[i], userRanking.getAvatar(), userRanking.getUserId());
            UserUtils.bindNicknameAndUserId(userNameWidget[i], userRanking.getNickname(), userRanking.getUserId());
            // For "score" the numbers value is printed with two decimals; the other branch casts
            // the same value to int, which drops any fraction, e.g. 17.9 shows as 17.
            if (rankingType.equals("score")) {
                userNumberWidget[i].setText(NumFormatUtils.formatFloatTwoDecimals(userRanking.getNumbers()));
            } else {
                userNumberWidget[i].setText(NumFormatUtils.formatInt(userRanking.getTotalNumber()));
                userCorrectNumWidget[i].setText(NumFormatUtils.formatInt((int) userRanking.getNumbers()));
                userFirstCorrectNumWidget[i].setText(NumFormatUtils.formatInt(userRanking.getPrimacyRights()));
            }
            UserUtils.setHonorMedal(userMedalWidget[i], userRanking.getMedalLevel());
            UserUtils.setLevelBadge(userTitleWidget[i], userRanking.getScoreName(), userRanking.getScoreLevel());
        }

        // The top three are shown in the header; the list shows the rest.
        list.subList(0, 3).clear();
        // With ten entries, seven remain after the clear and become rows 0 to 6; with exactly
        // three the adapter gets an empty list. getContext() is non-null here because onResponse
        // returned early otherwise.
        adapter = new RankingAdapter(getContext(), list, rankingType);
        binding.leaderboardUserListview.setAdapter(adapter);
    }

    /**
     * Shows the identification panel for a UserCenter supplied by the caller; the avatar comes
     * from AccountCenter's stored user, not from the argument.
     */
    public void bindUserCenter(UserCenter identifyUserCenter) {
        binding.userIdentificationLayout.setVisibility(View.VISIBLE);
        UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
        NbzGlide.with2(this).load(userInfo.getAvatar()).error(R.drawable.avatar).placeholder(R.drawable.avatar).into(binding.userIdentificationCenterAvatar);
        UserUtils.setHonorMedal(binding.userIdentificationMedal, identifyUserCenter.getMedalLevel());
        UserUtils.setLevelBadge(binding.userIdentificationLevel, identifyUserCenter.getScoreName(), identifyUserCenter.getScoreLevel());
        binding.userIdentificationName.setText(identifyUserCenter.getNickname());
        // This format string takes identifyRights first and ranking second; the next two take one
        // value each.
        binding.userCenterIdentificationCorrectNumber.setText(String.format(getString(R.string.number_of_correct_identification), identifyUserCenter.getIdentifyRights(), identifyUserCenter.getRanking()));
        binding.userCenterIdentificationFirstCorrect.setText(String.format(getString(R.string.number_of_correct_first_identification), identifyUserCenter.getPrimacyRights()));
        binding.userCenterIdentificationNumber.setText(String.format(getString(R.string.number_of_identification), identifyUserCenter.getIdentifies()));
        // Unlike bindScoreUserCenter, this path makes the title row visible.
        binding.leaderTitleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the score panel with scores at two decimals plus ranking, and hides the title row.
     * Neither bind method hides the other's panel, so calling both leaves both visible, with the
     * title row set by whichever ran last.
     */
    public void bindScoreUserCenter(UserCenter scoreUserCenter) {
        binding.userScoreLayout.setVisibility(View.VISIBLE);
        UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
        NbzGlide.with2(this).load(userInfo.getAvatar()).error(R.drawable.avatar).placeholder(R.drawable.avatar).into(binding.userScoreCenterAvatar);
        binding.userScoreName.setText(scoreUserCenter.getNickname());
        UserUtils.setLevelBadge(binding.userCenterScoreLevel, scoreUserCenter.getScoreName(), scoreUserCenter.getScoreLevel());
        UserUtils.setHonorMedal(binding.userCenterScoreMedal, scoreUserCenter.getMedalLevel());
        binding.userCenterScoreNumber.setText(String.format(getString(R.string.score_ranking_string), NumFormatUtils.formatFloatTwoDecimals(scoreUserCenter.getScores()), scoreUserCenter.getRanking()));
        binding.leaderTitleLayout.setVisibility(View.GONE);
    }

    /**
     * Saved state wins over arguments when it holds the key. getString returns "score" when the
     * key is absent or maps to null; only a missing arguments Bundle leaves rankingType null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(RANKING_TYPE_KEY)) {
            rankingType = savedInstanceState.getString(RANKING_TYPE_KEY, "score");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                rankingType = args.getString(RANKING_TYPE_KEY, "score");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScoreLeaderboardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadRankings();

        // Only "score" hides the total-count heading (INVISIBLE, so it still takes space) and
        // removes otherCountLayout (GONE); every other type shows both.
        if (rankingType.equals("score")) {
            binding.getRoot().setBackgroundResource(R.mipmap.jifenpaihang);
            binding.leaderboardNotesTv.setText("积分排行榜规则说明");
            binding.totalCountTitle.setVisibility(View.INVISIBLE);
            binding.otherCountLayout.setVisibility(View.GONE);
        } else {
            binding.getRoot().setBackgroundResource(R.mipmap.jiandingpaihang);
            binding.leaderboardNotesTv.setText("鉴定排行榜规则说明");
            binding.totalCountTitle.setVisibility(View.VISIBLE);
            binding.otherCountLayout.setVisibility(View.VISIBLE);
        }

        bindRulesClick();
    }

    /**
     * Row adapter over the entries left after the top three, with its own rankingType field set
     * from the fragment's value.
     */
    class RankingAdapter extends ArrayAdapter<UserRanking> {

        /**
         * The same list object handed to ArrayAdapter, so getItem and getCount read it directly.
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

        /**
         * Reuses convertView when the ListView offers one, getting its holder back from the view
         * tag; only fresh rows are inflated and bound through ButterKnife. Visibility and colour
         * are set in both type branches, so a recycled row does not keep the previous entry's
         * state.
         */
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            UserRanking userRanking = rankings.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_leaderboard_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry returns the row unchanged, so a recycled view would still show its old
            // contents.
            if (userRanking != null) {
                // The number shown is the entry's rank field, not the position; after the trim
                // position 0 holds the fourth payload entry.
                holder.ranking.setText(String.valueOf(userRanking.getRank()));
                UserUtils.bindNicknameAndUserId(holder.name, userRanking.getNickname(), userRanking.getUserId());
                UserUtils.bindAvatarAndUserId(holder.avatar, userRanking.getAvatar(), userRanking.getUserId());
                holder.level.setVisibility(View.VISIBLE);
                UserUtils.setLevelBadge(holder.level, userRanking.getScoreName(), userRanking.getScoreLevel());
                UserUtils.setHonorMedal(holder.medal, userRanking.getMedalLevel());

                // Here only "identify" gets the three-count layout and every other value the
                // single two-decimal figure; showTopThree branches on "score" instead.
                if (rankingType.equals("identify")) {
                    holder.totalNumber.setVisibility(View.VISIBLE);
                    holder.number.setVisibility(View.VISIBLE);
                    // In this branch primacyRights holds the first-correct count; in the else
                    // branch the same view carries the score figure, with a different colour.
                    holder.primacyRights.setText(NumFormatUtils.formatInt(userRanking.getPrimacyRights()));
                    holder.number.setText(NumFormatUtils.formatInt((int) userRanking.getNumbers()));
                    holder.totalNumber.setText(NumFormatUtils.formatInt(userRanking.getTotalNumber()));
                    holder.primacyRights.setTextColor(Color.parseColor("#FFC107"));
                } else {
                    holder.primacyRights.setText(NumFormatUtils.formatFloatTwoDecimals(userRanking.getNumbers()));
                    holder.primacyRights.setTextColor(Color.parseColor("#3E8BF8"));
                    holder.totalNumber.setVisibility(View.GONE);
                    holder.number.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fields are filled by ButterKnife.bind through the matching _ViewBinding class; all eight
         * ids must exist in item_leaderboard_layout.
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
            @BindView(R.id.item_leaderboard_primacy_rights)
            TextView primacyRights;
            @BindView(R.id.item_leaderboard_total_number)
            TextView totalNumber;
            @BindView(R.id.item_leaderboard_medal)
            AppCompatImageView medal;

            ViewHolder(@NonNull View rootView) {
                ButterKnife.bind(this, rootView);
            }
        }
    }
}
