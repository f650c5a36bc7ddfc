/*
 * Shows one of three rule sections from a single layout, chosen by the int rules type passed to
 * start(). Type 1 shows the coin section and type 2 the medal section. Any other value shows the
 * score section, and each choice sets its own title.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.databinding.ActivityRuleIntegrationBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class RulesActivity extends TitledActivity {

    private static final String EXTRA_RULES_TYPE = "rules_type";

    private ActivityRuleIntegrationBinding binding;

    public static void start(Context context, int rulesType) {
        Intent intent = new Intent(context, RulesActivity.class);
        intent.putExtra(EXTRA_RULES_TYPE, rulesType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRuleIntegrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra defaults to 0, so it falls into the score rules branch.
        int rulesType = getIntent().getIntExtra(EXTRA_RULES_TYPE, 0);
        // Only the chosen section is made visible here. The others keep whatever visibility the
        // layout gives them.
        if (rulesType == 1) {
            binding.coinLayout.setVisibility(View.VISIBLE);
            setTitle("鱼币规则");
        } else if (rulesType == 2) {
            binding.medalLayout.setVisibility(View.VISIBLE);
            setTitle("鉴定规则");
        } else {
            binding.scoreLayout.setVisibility(View.VISIBLE);
            setTitle("积分规则");
        }
    }
}
