/*
 * Shows one bounty, fetched by the id passed in the intent, and lets the viewer either claim it or
 * go back to the identification screen. onCreate reads the id and calls bindListeners, which puts
 * the load view into its loading state and wires reload. It then calls loadBountyDetail, whose
 * response fills the binding, the status label, the action button and the image. The button's
 * label doubles as its mode: handleActionClick compares the text that updateActionButton set. A
 * successful claim posts two EventBus events and calls loadBountyDetail again so the screen
 * reflects the new state.
 */
package cn.com.pelnotor.kanyu.presentation.bounty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityBountyDetailBinding;
import cn.com.pelnotor.kanyu.events.BountyEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.commodity.RealNameActivity;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.AlertDialogFragment;

import com.bumptech.glide.Glide;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.bean.BountyInfo;
import zenvavik.bean.ClaimBounty;
import zenvavik.bean.IdentifyHead;
import zenvavik.bean.UserBaseInfo;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class BountyDetailActivity extends TitledActivityV2 {
    public static final String EXTRA_BOUNTY_ID = "bounty_id";
    private ActivityBountyDetailBinding binding;
    private long bountyId;
    private BountyInfo bounty;

    /**
     * The id is read back in onCreate with getLongExtra, so callers must pass it as a long under
     * EXTRA_BOUNTY_ID.
     */
    public static void launch(Context context, long bountyId) {
        Intent intent = new Intent(context, BountyDetailActivity.class);
        intent.putExtra(EXTRA_BOUNTY_ID, bountyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBountyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);
        // A missing extra yields 0, and the detail request is then sent with id 0.
        bountyId = this.getIntent().getLongExtra(EXTRA_BOUNTY_ID, 0);
        // bindListeners runs first so the LOADING state is set before the request; the async
        // response then replaces it with NONE or ERROR.
        bindListeners();
        loadBountyDetail();
        setTitleText("悬赏鉴定");

    }

    private void loadBountyDetail() {
        Services.questionService.getBountyDetail(bountyId)
                .enqueue(new ListenerCallback<Response<BountyInfo>>() {
                    @Override
                    public void onResponse(Response<BountyInfo> response) {
                        // The payload is kept in the bounty field because updateActionButton reads
                        // it from there rather than from the response.
                        bounty = response.getPayload();
                        binding.setBountyInfo(bounty);
                        binding.loadView.setLoadState(LoadStateView.TYPE.NONE);
                        setStatusText(bounty.getStatus());
                        updateActionButton();

                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {

                        binding.loadView.setLoadState(LoadStateView.TYPE.ERROR);
                        binding.loadView.setErrorTip(NetWorkErrorUtils.getErrorMessage(e));
                    }
                });
    }

    private void bindListeners() {
        binding.loadView.setLoadState(LoadStateView.TYPE.LOADING);
        // A reload shows LOADING again and repeats the same request, so the success and error
        // handling stay in one place.
        binding.loadView.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload() {
                binding.loadView.setLoadState(LoadStateView.TYPE.LOADING);
                loadBountyDetail();
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            handleActionClick(v);
        });
    }

    private void handleActionClick(View v) {
        // The branch depends on the exact label text written by updateActionButton, so renaming
        // either string changes which path runs.
        if (binding.btnSubmit.getText().toString().equals("认领悬赏")) {
            // Claiming needs a real-named account: confirmed users get a confirmation dialog that
            // leads to claimBounty, and others are offered the real-name screen.
            if (AccountCenter.getInstance().isRealNamed()) {
                DialogUtils.showAlertFragmentSimple("请按照任务时限完成悬赏任务，否则改悬赏将自动作废。同时请认真完成任务，如不认真完成任务，可能拿不到悬赏金额，性质严重的还可能被系统锁定。", "认领", new AlertDialogFragment.ConformListener() {
                    @Override
                    public void onClick() {
                        claimBounty();
                    }
                });
            } else {
                DialogUtils.showAlertFragment("当前未实名", "未实名用户无法发布悬赏和认领悬赏", () -> {
                    RealNameActivity.start(v.getContext());
                });
            }
        } else {
            // Any other label, including the return label, goes back to the identification detail
            // screen.
            IdentificationDetailActivity3.startClearTop(this);
        }
    }

    /**
     * On success it posts OneIdentificationEvent(0) and BountyEvent for other screens, then
     * refetches so the status and button update; on failure it only reports the error.
     */
    private void claimBounty() {
        Services.questionService.claimBounty(new ClaimBounty(bountyId))
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        ToastUtils.show("认领成功");
                        EventBus.getDefault().post(new OneIdentificationEvent(0));
                        EventBus.getDefault().post(new BountyEvent());
                        loadBountyDetail();

                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {

                        NetWorkErrorUtils.handleError(e);

                    }
                });
    }

    /**
     * Status 1 (shown as awaiting claim) gives the owner the return label and anyone else the
     * claim label. For example, if the owner's id is 42 and the account id is 42, the owner gets
     * the return label. When the user is null, the text is left unchanged. Every other status
     * gives the return label.
     */
    private void updateActionButton() {
        if (bounty == null) return;
        if (bounty.getStatus() == 1) {
            if (bounty.getUser() != null) {
                UserBaseInfo user = bounty.getUser();
                if (AccountCenter.getInstance().getUserId() == user.getUserId()) {
                    binding.btnSubmit.setText("返回鉴定");
                } else {
                    binding.btnSubmit.setText("认领悬赏");
                }
            }
        } else {
            binding.btnSubmit.setText("返回鉴定");
        }
        // The bounty marker shows only when both the price and the extra coin are positive; price
        // 10 with coin 0 hides it.
        if (bounty.getPrice() > 0 && bounty.getExtraCoin() > 0) {
            binding.bountyTv.setVisibility(View.VISIBLE);
        } else {
            binding.bountyTv.setVisibility(View.GONE);
        }
        // A null identify head skips the image entirely.
        IdentifyHead head = bounty.getIdentifyHead();
        if (head != null) {
            // Without a model image, or once the screen is destroyed, the detail image is not
            // loaded at all.
            if (head.getModelImage() != null && !isDestroyed()) {
                // The small image URL is loaded, and image_back is shown if loading fails.
                Glide.with(this)
                        .load(head.getModelImage().getSmallUrl())
                        .error(R.drawable.image_back)
                        .into(binding.bountyDetailIv);
            }


        }

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right-hand question-mark icon opens a web page at REWARD_URL.
        WebActivity.startWithUrl(this, BusinessConstants.REWARD_URL);
    }

    private void setStatusText(int status) {
        // Statuses 0 to 5 each map to a label; any other value leaves the previous text in place.
        switch (status) {
            case 0:
                binding.statusTv.setText("待支付");
                break;
            case 1:
                binding.statusTv.setText("待认领");
                break;
            case 2:
                binding.statusTv.setText("待鉴定");
                break;
            case 3:
                binding.statusTv.setText("已鉴定");
                break;
            case 4:
                binding.statusTv.setText("已取消");
                break;
            case 5:
                binding.statusTv.setText("已完成");
                break;
        }
    }

}
