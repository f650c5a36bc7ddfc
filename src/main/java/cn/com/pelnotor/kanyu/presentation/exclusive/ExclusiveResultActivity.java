/*
 * Shows the result of an identification in a fragment, chosen by a numeric result type that the
 * launch intent carries. Type 0 gets the exclusive title, a visible submit button and the
 * exclusive help page. Any other type gets the bounty title, no button and the reward help page.
 * The submit button opens ExclusiveCommodityActivity for the same identification.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityExclusiveResultBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import zenvavik.network.BusinessConstants;

public class ExclusiveResultActivity extends TitledActivityV2 {

    private ActivityExclusiveResultBinding binding;
    private long identificationId;
    private int resultType;
    private long bountyId;

    public static final String RESULT_TYPE = "result_type";
    public static final String BOUNTY_ID = "bounty_id";

    private void openCommodityList(View view) {
        ExclusiveCommodityActivity.start(view.getContext(), identificationId);
    }

    /**
     * Launches without a bounty id, so onCreate reads bountyId as -1.
     */
    public static void start(Context context, long identificationId, int resultType) {
        Intent intent = new Intent(context, ExclusiveResultActivity.class);
        // Reuses the commodity screen's key, so both activities read the id from the same extra
        // name.
        intent.putExtra(ExclusiveCommodityActivity.IDENTIFICATION_ID, identificationId);
        intent.putExtra(RESULT_TYPE, resultType);
        context.startActivity(intent);

    }

    public static void startWithBounty(Context context, long identificationId, int resultType, long bountyId) {
        Intent intent = new Intent(context, ExclusiveResultActivity.class);
        intent.putExtra(ExclusiveCommodityActivity.IDENTIFICATION_ID, identificationId);
        intent.putExtra(RESULT_TYPE, resultType);
        intent.putExtra(BOUNTY_ID, bountyId);
        context.startActivity(intent);
    }

    /**
     * Uses replace, so a repeated call swaps out any fragment already in the container.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.exclusive_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExclusiveResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);

        identificationId = getIntent().getLongExtra(ExclusiveCommodityActivity.IDENTIFICATION_ID, -1);
        // A missing result type defaults to 0, the exclusive case.
        resultType = getIntent().getIntExtra(RESULT_TYPE, 0);
        bountyId = getIntent().getLongExtra(BOUNTY_ID, -1);
        // Only type 0 offers the submit button; every other value is treated as a bounty result.
        if (resultType == 0) {
            setTitleText("专属鉴定");
            binding.btnSubmit.setVisibility(View.VISIBLE);
        } else {
            setTitleText("悬赏鉴定");
            binding.btnSubmit.setVisibility(View.GONE);
        }
        showFragment(ExclusiveResultFragment.newInstance(identificationId, resultType, bountyId));
        // The listener is set even when the button is hidden, but a GONE button cannot be clicked.
        binding.btnSubmit.setOnClickListener(v -> openCommodityList(v));

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The help page follows the same split as the title: type 0 gets EXCLUSIVE_URL, all other
        // types get REWARD_URL.
        if (resultType == 0) {
            WebActivity.startWithUrl(ExclusiveResultActivity.this, BusinessConstants.EXCLUSIVE_URL);
        } else {
            WebActivity.startWithUrl(ExclusiveResultActivity.this, BusinessConstants.REWARD_URL);
        }
    }
}
