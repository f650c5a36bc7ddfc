/*
 * Shows the team list in one of two modes, chosen by the "type" extra. Type 0 browses: items open
 * their detail page, and users with a medal level of 2 or more get a "create team" button. Type 1
 * picks: tapping a team, or the "do not choose" button, puts a Team into the launching intent,
 * sets it as the result and closes. The list itself is a TeamFragment placed in team_content.
 * Search text and CreateTeamEvent notifications are passed to that fragment.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityTeamLayoutBinding;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;

import zenvavik.bean.Team;

public class TeamActivity extends TitledActivityV2 {
    /**
     * Read once in onCreate; any missing value defaults to 0, which is browse mode.
     */
    public static final String TYPE_EXTRA = "type";
    public static final String TEAM_EXTRA = "team";
    private ActivityTeamLayoutBinding binding;
    private int type;
    private TeamFragment fragment;

    private void initListeners() {
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * Trimmed text is sent as the keyword; blank input sends null rather than an empty string.
     */
    private void onSearchClick(View v) {
        String keyword = binding.searchContent.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            fragment.search(keyword);
        } else {
            fragment.search(null);
        }
    }

    public static void start(Context context) {
        startWithType(context, 0);
    }

    /**
     * The launching intent is reused as the result intent, so its original extras, including the
     * type, go back to the caller along with the team.
     */
    private void onTeamSelected(Team team, int position) {
        Intent intent = getIntent();
        intent.putExtra(TEAM_EXTRA, (Serializable) team);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, TeamActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        context.startActivity(intent);
    }

    public void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace, not add, so calling this again swaps out the current fragment instead of
        // stacking a second one.
        fragmentTransaction.replace(R.id.team_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events only reach this screen while it
        // exists.
        EventBus.getDefault().register(this);
        setTitleText("小队列表");
        type = getIntent().getIntExtra(TYPE_EXTRA, 0);
        fragment = TeamFragment.newInstance(type);
        if (type == 1) {
            // Only picker mode sets a listener; without one, TeamAdapter opens the detail page on
            // tap.
            fragment.setOnItemClickListener(this::onTeamSelected);
            getRightTextView().setText("不选择");
        } else {
            getRightTextView().setText("创建小队");
            // The create button is shown only to users with a medal level of 2 or more.
            if (AccountCenter.getInstance().getUserDetailInfo().getMedalLevel() >= 2) {
                getRightTextView().setVisibility(View.VISIBLE);
            } else {
                getRightTextView().setVisibility(View.GONE);
            }
        }
        showFragment(fragment);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTeamEvent(CreateTeamEvent event) {
        if (fragment != null) {
            fragment.loadData(0);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (type == 1) {
            Intent intent = getIntent();
            // In picker mode, "do not choose" returns an empty new Team rather than no extra, so
            // the caller always receives a team.
            intent.putExtra(TEAM_EXTRA, (Serializable) new Team());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            PublishTeamActivity.start(this);
        }
    }

    /**
     * Gives the tapped team and its adapter position; used by TeamActivity's picker mode and by
     * TeamAdapter.
     */
    public interface OnItemClickListener {
        void onItemClick(Team team, int position);
    }
}
