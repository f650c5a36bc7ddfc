/*
 * Shows which privileges a score level unlocks. The level arrives as an int extra from start() and
 * defaults to 0 if absent. updatePrivileges maps the level to a tier and disables the privilege
 * views from that tier upward. UserCenterActivity repeats the same mapping for its own four
 * privilege rows.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.databinding.ActivityScorePrivilegeBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class ScorePrivilegeActivity extends TitledActivity {

    private static final String EXTRA_SCORE_LEVEL = "score_level";

    private ActivityScorePrivilegeBinding binding;

    public static void start(Context context, int scoreLevel) {
        Intent intent = new Intent(context, ScorePrivilegeActivity.class);
        intent.putExtra(EXTRA_SCORE_LEVEL, scoreLevel);
        context.startActivity(intent);
    }

    private void updatePrivileges(int scoreLevel) {
        int scoreIndex;

        // Tier examples: levels 0 to 3 give tier 0, 4 to 6 give tier 1, 7 to 9 give tier 2, 10 to
        // 12 give tier 3 and 13 to 15 give tier 4. Level 16 gives 5, which matches no case, so
        // nothing is disabled. Levels below 0 can give tiers from -1 downward, which also match no
        // case.
        if(scoreLevel == 0 || scoreLevel == 1) {
            scoreIndex = 0;
        } else {
            scoreIndex = (scoreLevel - 1) / 3;
        }

        // Cases fall through on purpose: a lower tier also disables every privilege above it.
        switch (scoreIndex) {
            // Tier 0 falls through every case and disables all five privileges, while tier 4
            // disables only shibie.
            case 0:
                binding.baikeIv.setEnabled(false);
                binding.baikeTv.setEnabled(false);
            case 1:
                binding.xinzengIv.setEnabled(false);
                binding.xinzengTv.setEnabled(false);
            case 2:
                binding.yuantuIv.setEnabled(false);
                binding.yuantuTv.setEnabled(false);
            case 3:
                binding.dituIv.setEnabled(false);
                binding.dituTv.setEnabled(false);
            case 4:
                binding.shibieIv.setEnabled(false);
                binding.shibieTv.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScorePrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra defaults to level 0, which is tier 0, so all five privileges are
        // disabled.
        int scoreLevel = getIntent().getIntExtra(EXTRA_SCORE_LEVEL, 0);
        updatePrivileges(scoreLevel);
        setTitle("积分特权");
    }
}
