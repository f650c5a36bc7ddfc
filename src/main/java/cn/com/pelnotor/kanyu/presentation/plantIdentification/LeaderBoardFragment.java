/*
 * Shows a ranking fetched from the user rank service. The first three entries fill fixed top
 * slots, the current user's own entry fills a separate panel, and entries from the fourth onward
 * go into a recycler list. onViewCreated builds the adapter, avatar transform, mask and callback,
 * then starts the request; onRefresh and onReload start it again. On each response the callback
 * replaces the shared rankList and binds, in order, the top three, the self panel and the adapter.
 * The list rows read the selfRanked flag that the self binding sets. Subclasses choose which
 * ranking is loaded, and taps on a slot or row open that user's home page.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.network.LoadStateViewCallback;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.EmptyBitmapPool;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.RankInfo;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 排行榜
 */
public abstract class LeaderBoardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnReloadListener {

    /**
     * Returned when the layout is bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.leader_board_loadstateview)
    LoadStateView leaderBoardLoadstateview;
    @BindView(R.id.leader_board_name1)
    TextView leaderBoardName1;
    @BindView(R.id.leader_board_primacy1)
    TextView leaderBoardPrimacy1;
    @BindView(R.id.leader_board_correct1)
    TextView leaderBoardCorrect1;
    @BindView(R.id.leader_board_total1)
    TextView leaderBoardTotal1;
    @BindView(R.id.leader_board_image1)
    ImageView leaderBoardImage1;
    @BindView(R.id.leader_board_level1)
    TextView leaderBoardLevel1;
    @BindView(R.id.leader_board_medal1)
    AppCompatImageView leaderBoardMedal1;
    @BindView(R.id.leader_board_name2)
    TextView leaderBoardName2;
    @BindView(R.id.leader_board_primacy2)
    TextView leaderBoardPrimacy2;
    @BindView(R.id.leader_board_correct2)
    TextView leaderBoardCorrect2;
    @BindView(R.id.leader_board_total2)
    TextView leaderBoardTotal2;
    @BindView(R.id.leader_board_image2)
    ImageView leaderBoardImage2;
    @BindView(R.id.leader_board_level2)
    TextView leaderBoardLevel2;
    @BindView(R.id.leader_board_medal2)
    AppCompatImageView leaderBoardMedal2;
    @BindView(R.id.leader_board_name3)
    TextView leaderBoardName3;
    @BindView(R.id.leader_board_primacy3)
    TextView leaderBoardPrimacy3;
    @BindView(R.id.leader_board_correct3)
    TextView leaderBoardCorrect3;
    @BindView(R.id.leader_board_total3)
    TextView leaderBoardTotal3;
    @BindView(R.id.leader_board_image3)
    ImageView leaderBoardImage3;
    @BindView(R.id.leader_board_level3)
    TextView leaderBoardLevel3;
    @BindView(R.id.leader_board_medal3)
    AppCompatImageView leaderBoardMedal3;
    @BindView(R.id.leader_board_self_num)
    TextView leaderBoardSelfNum;
    @BindView(R.id.leader_board_self_avatar)
    CircleImageView leaderBoardSelfAvatar;
    @BindView(R.id.leader_board_self_name)
    TextView leaderBoardSelfName;
    @BindView(R.id.leader_board_self_nonum)
    TextView leaderBoardSelfNonum;
    @BindView(R.id.leader_board_self_primacy)
    TextView leaderBoardSelfPrimacy;
    @BindView(R.id.leader_board_self_correct)
    TextView leaderBoardSelfCorrect;
    @BindView(R.id.leader_board_self_total)
    TextView leaderBoardSelfTotal;
    @BindView(R.id.leader_board_level)
    TextView leaderBoardSelfLevel;
    @BindView(R.id.leader_board_medal)
    AppCompatImageView leaderBoardSelfMedal;
    @BindView(R.id.leader_board_self_layout)
    LinearLayout leaderBoardSelfLayout;
    @BindView(R.id.leader_board_recyclerview)
    RecyclerView leaderBoardRecyclerview;
    @BindView(R.id.leader_board_self_primacy_layout)
    View leaderBoardSelfPrimacyLayout;
    @BindView(R.id.leader_board_self_correct_layout)
    View leaderBoardSelfCorrectLayout;
    @BindView(R.id.leader_board_self_total_layout)
    View leaderBoardSelfTotalLayout;
    @BindView(R.id.view_self_line)
    View viewSelfLine;

    /**
     * Shared by the top slots, the self panel, the adapter and the click handlers. Indices 0 to 2
     * are the top three, and adapter position i reads index i + 3. Its contents are replaced on
     * each response, but the list object itself stays the same.
     */
    private List<RankInfo> rankList = new ArrayList<>();
    private LeaderBoardAdapter adapter;
    private long timestamp;
    /**
     * Crops avatars to the leaderboard mask. It is created in onViewCreated and used by
     * bindTopThree for both the placeholder and the loaded avatars, so no response may be bound
     * before it exists.
     */
    private LeaderBoardGlideTransform glideTransform;
    /**
     * Masked copy of the default avatar. It is built once per view, and onDestroyView recycles its
     * bitmap and resets it to null, so the next view builds it again.
     */
    private BitmapDrawable placeholderDrawable;
    /**
     * Its intrinsic width and height set the pixel size that the top-slot avatars are loaded at.
     */
    private Drawable maskDrawable;
    /**
     * Set by bindSelfRank and true only when the current user's id appears in rankList. The first
     * list row shows the column headings only while this is false.
     */
    private boolean selfRanked;

    /**
     * Created once in onViewCreated and reused for every request, so refreshes and reloads all
     * report through the same load state view.
     */
    private LoadStateViewCallback<Response<List<RankInfo>>> rankCallback;

    /**
     * 正在执行的网络请求
     */
    private AutoLoginCall<Response<List<RankInfo>>> rankCall;

    /**
     * Each call builds a new request for this fragment's ranking type and enqueues it with the
     * shared callback. The field keeps only the latest request, so the callback retries that one
     * and onDestroyView cancels it. rankCallback must already be set, which onViewCreated does
     * before its first call.
     */
    private void loadRankList() {
        //将网络请求任务注册到LoadStateViewCallback
        rankCall = Services.userRankService.getRankList(getRankListType());
        rankCall.enqueue(rankCallback);
    }

    /**
     * Ranking kind passed to the rank service; each subclass supplies its own value.
     */
    protected abstract String getRankListType();

    private void bindTopThree() {
        // Runs once per view. The default avatar is passed through the same transform at the
        // mask's size, so the placeholder and error image match the shape and size of loaded
        // avatars.
        if (placeholderDrawable == null) {
            BitmapDrawable defaultDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.avatar);
            Bitmap bitmap = defaultDrawable.getBitmap();
            Drawable maskDrawable = getResources().getDrawable(R.drawable.mask_clip_leader_board);

            Bitmap scaledBitmap = glideTransform.transform(new EmptyBitmapPool(), bitmap, maskDrawable.getIntrinsicWidth(),
                    maskDrawable.getIntrinsicHeight());
            placeholderDrawable = new BitmapDrawable(getResources(), scaledBitmap);
            // Keeps the bounds of the default avatar drawable on the masked copy.
            placeholderDrawable.setBounds(defaultDrawable.getBounds());
        }

        // Each slot is filled only if the list is long enough. With two entries, slot 3 is not
        // touched and keeps whatever it showed before.
        if (rankList.size() > 0) {
            RankInfo rankInfo = rankList.get(0);
            User userInfo = rankInfo.getUserInfo();
            // Loaded with disk caching off, transformed to the mask shape and resized to the
            // mask's intrinsic size. The masked placeholder also stands in when the load fails.
            NbzGlide.with2(this).load(userInfo.getAvatar())
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .clearOnDetach()
                    .transform(glideTransform)
                    .override(maskDrawable.getIntrinsicWidth(), maskDrawable.getIntrinsicHeight())
                    .into(leaderBoardImage1);
            leaderBoardName1.setText(userInfo.getNickname());
            leaderBoardPrimacy1.setText(NumFormatUtils.formatLong(rankInfo.getPrimacyRights()));
            leaderBoardCorrect1.setText(NumFormatUtils.formatLong(rankInfo.getCorrectNumber()));
            leaderBoardTotal1.setText(NumFormatUtils.formatLong(rankInfo.getTotalNumber()));
            UserUtils.setLevelBadge(leaderBoardLevel1, userInfo.getScoreName(), userInfo.getScoreLevel());
            UserUtils.setHonorMedal(leaderBoardMedal1, userInfo.getMedalLevel());
        }
        if (rankList.size() > 1) {
            RankInfo rankInfo = rankList.get(1);
            User userInfo = rankInfo.getUserInfo();
            NbzGlide.with2(this).load(userInfo.getAvatar())
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .clearOnDetach()
                    .transform(glideTransform)
                    .override(maskDrawable.getIntrinsicWidth(), maskDrawable.getIntrinsicHeight())
                    .into(leaderBoardImage2);
            leaderBoardName2.setText(userInfo.getNickname());
            leaderBoardPrimacy2.setText(NumFormatUtils.formatLong(rankInfo.getPrimacyRights()));
            leaderBoardCorrect2.setText(NumFormatUtils.formatLong(rankInfo.getCorrectNumber()));
            leaderBoardTotal2.setText(NumFormatUtils.formatLong(rankInfo.getTotalNumber()));
            UserUtils.setLevelBadge(leaderBoardLevel2, userInfo.getScoreName(), userInfo.getScoreLevel());
            UserUtils.setHonorMedal(leaderBoardMedal2, userInfo.getMedalLevel());
        }
        if (rankList.size() > 2) {
            RankInfo rankInfo = rankList.get(2);
            User userInfo = rankInfo.getUserInfo();
            NbzGlide.with2(this).load(userInfo.getAvatar())
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .clearOnDetach()
                    .transform(glideTransform)
                    .override(maskDrawable.getIntrinsicWidth(), maskDrawable.getIntrinsicHeight())
                    .into(leaderBoardImage3);
            leaderBoardName3.setText(userInfo.getNickname());
            leaderBoardPrimacy3.setText(NumFormatUtils.formatLong(rankInfo.getPrimacyRights()));
            leaderBoardCorrect3.setText(NumFormatUtils.formatLong(rankInfo.getCorrectNumber()));
            leaderBoardTotal3.setText(NumFormatUtils.formatLong(rankInfo.getTotalNumber()));
            UserUtils.setLevelBadge(leaderBoardLevel3, userInfo.getScoreName(), userInfo.getScoreLevel());
            UserUtils.setHonorMedal(leaderBoardMedal3, userInfo.getMedalLevel());
        }
    }

    private void bindSelfRank() {
        // With no current user, the whole self panel is left as it was and selfRanked keeps its
        // previous value.
        User selfUser = UserUtils.getCurrentUser();
        if (selfUser == null)
            return;
        // rank stays 0 when the user is not found. That 0 is set as text but hidden below, because
        // selfRanked is false then.
        int rank = 0;
        RankInfo selfRankInfo = null;
        selfRanked = false;
        // Matches by user id, and the first match wins. Example: if the user is the fifth entry
        // (index 4), rank becomes 5.
        for (RankInfo rankInfo : rankList) {
            if (selfUser.getId() == rankInfo.getUserId()) {
                selfRanked = true;
                selfRankInfo = rankInfo;
                rank = rankList.indexOf(rankInfo) + 1;
                break;
            }
        }
        leaderBoardSelfNum.setText(String.valueOf(rank));
        NbzGlide.clear(leaderBoardSelfAvatar);
        if (selfUser != null) {
            leaderBoardSelfName.setText(selfUser.getNickname());
            NbzGlide.with(getActivity()).loadAvatar(selfUser.getAvatar())
                    .into(leaderBoardSelfAvatar);
        }
        // Level and medal come from the stored account details, not from the rank entry. If no
        // details are stored, these views keep their previous content.
        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        if (userDetailInfo != null) {
            UserUtils.setLevelBadge(leaderBoardSelfLevel, userDetailInfo.getScoreName(), userDetailInfo.getScoreLevel());
            UserUtils.setHonorMedal(leaderBoardSelfMedal, userDetailInfo.getMedalLevel());
        }

        // When unranked, the three stat layouts collapse, the rank number is hidden but keeps its
        // space, and the no-rank text is shown. When ranked, all of this is reversed.
        leaderBoardSelfPrimacyLayout.setVisibility(selfRanked ? View.VISIBLE : View.GONE);
        leaderBoardSelfCorrectLayout.setVisibility(selfRanked ? View.VISIBLE : View.GONE);
        leaderBoardSelfTotalLayout.setVisibility(selfRanked ? View.VISIBLE : View.GONE);
        leaderBoardSelfPrimacy.setVisibility(selfRanked ? View.VISIBLE : View.INVISIBLE);
        leaderBoardSelfNum.setVisibility(selfRanked ? View.VISIBLE : View.INVISIBLE);
        leaderBoardSelfNonum.setVisibility(selfRanked ? View.GONE : View.VISIBLE);

        // Stat texts are updated only for a ranked user. Otherwise their layouts are collapsed
        // above, so stale values are not shown.
        if (selfRankInfo != null) {
            leaderBoardSelfPrimacy.setText(NumFormatUtils.formatLong(selfRankInfo.getPrimacyRights()));
            leaderBoardSelfCorrect.setText(NumFormatUtils.formatLong(selfRankInfo.getCorrectNumber()));
            leaderBoardSelfTotal.setText(NumFormatUtils.formatLong(selfRankInfo.getTotalNumber()));
        }
    }

    /**
     * Pull-to-refresh starts a fresh request through the same path as the first load.
     */
    @Override
    public void onRefresh() {
        loadRankList();
    }

    /**
     * Called by the load state view's reload action, which onViewCreated registers.
     */
    @Override
    public void onReload() {
        loadRankList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        // Binds the annotated fields and click handlers to the inflated layout. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases view references, recycles the placeholder bitmap and cancels the latest
        // request. Nulling the fields lets a later view rebuild the placeholder and keeps the old
        // request from being cancelled twice.
        if (unbinder != null)
            unbinder.unbind();
        if (placeholderDrawable != null) {
            placeholderDrawable.getBitmap().recycle();
            placeholderDrawable = null;
        }
        if (rankCall != null) {
            CallUtils.cancelAsync(rankCall);
            rankCall = null;
        }
    }

    @OnClick({R.id.leader_board_correct1, R.id.leader_board_name1, R.id.leader_board_total1, R.id.leader_board_image1})
    public void onLeaderBoard1Click(View view) {
        // All four ids lead to the same action. The size check ignores taps made before the list
        // arrives or when it has no first entry.
        switch (view.getId()) {
            case R.id.leader_board_name1:
            case R.id.leader_board_correct1:
            case R.id.leader_board_image1:
            case R.id.leader_board_total1:
                if (rankList.size() > 0) {
                    HomePageActivityV2.start(getActivity(), rankList.get(0).getUserId());
                }
                break;
        }
    }

    @OnClick({R.id.leader_board_correct2, R.id.leader_board_name2, R.id.leader_board_total2, R.id.leader_board_image2})
    public void onLeaderBoard2Click(View view) {
        // Same as the first slot, but for list index 1, which needs at least two entries.
        switch (view.getId()) {
            case R.id.leader_board_name2:
            case R.id.leader_board_correct2:
            case R.id.leader_board_image2:
            case R.id.leader_board_total2:
                if (rankList.size() > 1) {
                    HomePageActivityV2.start(getActivity(), rankList.get(1).getUserId());
                }
                break;
        }
    }

    @OnClick({R.id.leader_board_correct3, R.id.leader_board_name3, R.id.leader_board_total3, R.id.leader_board_image3})
    public void onLeaderBoard3Click(View view) {
        // Same as the first slot, but for list index 2, which needs at least three entries.
        switch (view.getId()) {
            case R.id.leader_board_name3:
            case R.id.leader_board_correct3:
            case R.id.leader_board_image3:
            case R.id.leader_board_total3:
                if (rankList.size() > 2) {
                    HomePageActivityV2.start(getActivity(), rankList.get(2).getUserId());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The self panel and its divider line are shown only when the stored flag is enabled. This
        // is checked on every resume, so the visibility follows the current flag value.
        boolean userStored = UserUtils.isStoredFlagEnabled();
        leaderBoardSelfLayout.setVisibility(userStored ? View.VISIBLE : View.GONE);
        viewSelfLine.setVisibility(userStored ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.leader_board_self_layout)
    public void onSelfClick() {
        // Opens the current user's home page, and does nothing when there is no current user.
        User selfUser = UserUtils.getCurrentUser();
        if (selfUser != null) {
            HomePageActivityV2.start(getActivity(), selfUser.getId());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The transform and mask must be created before loadRankList, because the response path
        // reads both of them in bindTopThree.
        leaderBoardRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaderBoardAdapter();
        leaderBoardRecyclerview.setAdapter(adapter);
        glideTransform = new LeaderBoardGlideTransform(getActivity());
        maskDrawable = getResources().getDrawable(R.drawable.mask_clip_leader_board);

        // Lets the load state view's reload action call onReload.
        leaderBoardLoadstateview.setOnReloadListener(this);
        rankCallback = new RankCallback(leaderBoardLoadstateview);
        loadRankList();
    }

    /**
     * Lists only the entries after the top three, since those have their own fixed slots.
     */
    class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardViewHolder> {

        @Override
        public void onBindViewHolder(LeaderBoardViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public LeaderBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LeaderBoardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board, parent, false));
        }

        @Override
        public int getItemCount() {
            // Example: 10 entries give 7 rows. Three or fewer entries give 0 rows rather than a
            // negative count.
            if (rankList.size() > 3)
                return rankList.size() - 3;
            return 0;
        }
    }

    class LeaderBoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.leader_board_num)
        TextView leaderBoardNum;
        @BindView(R.id.leader_board_avatar)
        CircleImageView leaderBoardAvatar;
        @BindView(R.id.leader_board_name)
        TextView leaderBoardName;
        @BindView(R.id.leader_board_primacy_text)
        TextView leaderBoardPrimacyText;
        @BindView(R.id.leader_board_primacy)
        TextView leaderBoardPrimacy;
        @BindView(R.id.leader_board_correct_text)
        TextView leaderBoardCorrectText;
        @BindView(R.id.leader_board_correct)
        TextView leaderBoardCorrect;
        @BindView(R.id.leader_board_total_text)
        TextView leaderBoardTotalText;
        @BindView(R.id.leader_board_total)
        TextView leaderBoardTotal;
        @BindView(R.id.leader_board_level)
        TextView leaderBoardLevel;
        @BindView(R.id.leader_board_medal)
        AppCompatImageView leaderBoardMedal;
        /**
         * Adapter position of the most recent bind, read by onClick to find the entry.
         */
        int position;

        /**
         * Binds the row's fields to the inflated item layout, and makes the whole row clickable.
         */
        public LeaderBoardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bindData(int position) {
            this.position = position;
            // Adapter position 0 reads list index 3 and shows rank 4. In general, position p shows
            // rank p + 4.
            RankInfo rankInfo = rankList.get(position + 3);
            User userInfo = rankInfo.getUserInfo();
            leaderBoardNum.setText((position + 4) + "");
            leaderBoardName.setText(userInfo.getNickname());
            NbzGlide.clear(leaderBoardAvatar);
            NbzGlide.with(LeaderBoardFragment.this.getActivity()).loadAvatar(userInfo.getAvatar())
                    .into(leaderBoardAvatar);
            // Only the first row, and only while the user is unranked, shows the column headings.
            // Every other row hides them and sets their height to 1 px, so they take almost no
            // space. Example: position 0 with selfRanked false gives VISIBLE and WRAP_CONTENT;
            // position 2 gives INVISIBLE and height 1.
            leaderBoardCorrectText.setVisibility(position == 0 && !selfRanked ? View.VISIBLE : View.INVISIBLE);
            ViewGroup.LayoutParams correctTextParams = leaderBoardCorrectText.getLayoutParams();
            correctTextParams.height = position == 0 && !selfRanked ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
            leaderBoardCorrectText.setLayoutParams(correctTextParams);
            leaderBoardTotalText.setVisibility(position == 0 && !selfRanked ? View.VISIBLE : View.INVISIBLE);
            ViewGroup.LayoutParams totalTextParams = leaderBoardTotalText.getLayoutParams();
            totalTextParams.height = position == 0 && !selfRanked ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
            leaderBoardTotalText.setLayoutParams(totalTextParams);
            leaderBoardPrimacyText.setVisibility(position == 0 && !selfRanked ? View.VISIBLE : View.INVISIBLE);
            ViewGroup.LayoutParams primacyTextParams = leaderBoardPrimacyText.getLayoutParams();
            primacyTextParams.height = position == 0 && !selfRanked ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
            leaderBoardPrimacyText.setLayoutParams(primacyTextParams);

            leaderBoardCorrect.setText(NumFormatUtils.formatLong(rankInfo.getCorrectNumber()));
            leaderBoardTotal.setText(NumFormatUtils.formatLong(rankInfo.getTotalNumber()));
            leaderBoardPrimacy.setText(NumFormatUtils.formatLong(rankInfo.getPrimacyRights()));
            UserUtils.setLevelBadge(leaderBoardLevel, userInfo.getScoreName(), userInfo.getScoreLevel());
            UserUtils.setHonorMedal(leaderBoardMedal, userInfo.getMedalLevel());
        }

        @Override
        public void onClick(View v) {
            // Checks against the current list, which may have been replaced since this row was
            // bound.
            if (rankList.size() > position + 3)
                HomePageActivityV2.start(getActivity(), rankList.get(position + 3).getUserId());
        }
    }

    /**
     * Passes the load state view to the base callback, which handles load states. This subclass
     * supplies the request to retry and binds the results.
     */
    class RankCallback extends LoadStateViewCallback<Response<List<RankInfo>>> {

        public RankCallback(LoadStateView loadStateView) {
            super(loadStateView);
        }


        /**
         * Returns the latest request, so a retry repeats the most recent load.
         */
        @Override
        public Call<Response<List<RankInfo>>> getCall() {
            //当重试按钮时再次执行的网络请求
            return rankCall;
        }

        @Override
        public void onResponse(Response<List<RankInfo>> response) {
            super.onResponse(response);
            // Skips binding when the fragment is no longer attached to an activity.
            if (getActivity() == null)
                return;
            // Fills the shared list in place, so the adapter and click handlers see the new data.
            // bindSelfRank must run before notifyDataSetChanged, so the rebound rows read the
            // fresh selfRanked value.
            rankList.clear();
            rankList.addAll(response.getPayload());
            bindTopThree();
            bindSelfRank();
            adapter.notifyDataSetChanged();
        }
    }
}
