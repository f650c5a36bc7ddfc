/*
 * Shows one of two rules layouts under the title text, chosen by an int passed through the start
 * intent.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityLeaderboardRulesBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class LeaderboardRulesActivity extends TitledActivityV2 {

    private ActivityLeaderboardRulesBinding binding;

    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String RULES_TYPE_KEY = "rules_type";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LeaderboardRulesActivity.class);
        intent.putExtra(RULES_TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderboardRulesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra reads as 0. A value of 0 makes the first layout visible, and any other
        // value, such as 1 from LeaderboardFragment3, makes the second visible.
        int type = getIntent().getIntExtra(RULES_TYPE_KEY, 0);
        if (type == 0) {
            binding.leaderboardRulesLayout1.setVisibility(View.VISIBLE);
        } else {
            binding.leaderboardRulesLayout2.setVisibility(View.VISIBLE);
        }
        setTitleText("规则说明");
    }
}
