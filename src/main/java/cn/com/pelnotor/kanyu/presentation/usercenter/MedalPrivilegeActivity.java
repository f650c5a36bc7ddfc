/*
 * Shows which identification privileges a given medal level unlocks. start() passes the level as
 * an int extra. onCreate() inflates the view binding, reads the level and disables the privilege
 * views above it through updatePrivileges. UserCenterActivity applies the same rule to its own
 * copy of these views.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.databinding.ActivityMedalPrivilegeBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class MedalPrivilegeActivity extends TitledActivity {

    private static final String EXTRA_MEDAL_LEVEL = "medal_level";

    private ActivityMedalPrivilegeBinding binding;

    public static void start(Context context, int medalLevel) {
        Intent intent = new Intent(context, MedalPrivilegeActivity.class);
        intent.putExtra(EXTRA_MEDAL_LEVEL, medalLevel);
        context.startActivity(intent);
    }
    /**
     * The case label picks the first privilege to disable, and fall-through then disables every
     * later one. Level 3 disables only qunzu and jianding, and level 0 or 1 disables all four.
     * Level 7 or above, or a negative level, matches no case and leaves every view as the layout
     * defined it.
     */
    private void updatePrivileges(int medalLevel) {
        // Cases fall through on purpose: a lower level also disables every privilege above it.
        switch (medalLevel) {
            case 0:
            case 1:
                binding.leibieIv.setEnabled(false);
                binding.leibieTv.setEnabled(false);
            case 2:
                binding.mourenIv.setEnabled(false);
                binding.mourenTv.setEnabled(false);
            case 3:
            case 4:
                binding.qunzuIv.setEnabled(false);
                binding.qunzuTv.setEnabled(false);
            case 5:
            case 6:
                binding.jiandingIv.setEnabled(false);
                binding.jiandingTv.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedalPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra defaults to 0, the level that disables all four privileges.
        int medalLevel = getIntent().getIntExtra(EXTRA_MEDAL_LEVEL, 0);
        updatePrivileges(medalLevel);
        setTitle("鉴定特权");
    }
}
