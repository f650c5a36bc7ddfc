/*
 * Shows the reward screen for one content item. The target type and id come from the launching
 * intent, and the same pair goes to the embedded list fragment and to every request here. On
 * creation it fetches the reward summary and the user's coin balance, then wires the amount
 * options. The first three options pick a preset amount, and the fourth opens a bottom wheel whose
 * chosen label becomes a custom amount. The confirm button stays disabled until an amount is
 * chosen. Giving sends the amount, resets the selection at once, and on success refreshes both the
 * list and the summary.
 */
package cn.com.pelnotor.kanyu.presentation.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityGiveCoinBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.GiveCoin;
import zenvavik.bean.UserCenter;
import zenvavik.bean.post.RewardBody;
import zenvavik.service.Services;

public class RewardActivity extends TitledActivityV2 {
    public static final String EXTRA_TARGET_TYPE = "reward_target_type";
    public static final String EXTRA_TARGET_ID = "reward_target_id";
    private RewardFragment fragment;
    private ActivityGiveCoinBinding binding;
    /**
     * Set by a preset option or by the wheel, and reset to 0 as soon as a give request is built,
     * so each give needs a fresh choice.
     */
    private float           selectedCoin;//所选的鱼币
    /**
     * Filled asynchronously by loadUserCoin and stays 0 until that response arrives; it is only
     * read when the wheel dialog is opened.
     */
    private float           userCoins;//拥有的鱼币
    private long            targetId; //内容ID
    private int             targetType; //业务类型
    //    预设的鱼币数量选项
    private float[]             coinOptions      = new float[] {
            0.1f, 0.2f, 0.5f
    };
    //    底部滚轮布局中显示的鱼币选项
    private List<String> coinOptionLabels = Arrays.asList("1", "2", "3", "4", "5", "6","7","8","9","10","20","30","50");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityGiveCoinBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        //获得intent中传递的内容id和业务类型
        this.targetType = getIntent().getIntExtra(EXTRA_TARGET_TYPE, 0);
        // Missing extras default to 0 for both type and id, and these values are passed unchecked
        // to the fragment and to every request.
        this.targetId = getIntent().getLongExtra(EXTRA_TARGET_ID, 0);
        //        添加打赏用户的fragment
        addRewardFragment();
        //        加载打赏详情
        loadRewardDetail();
        //        加载用户拥有的鱼币
        loadUserCoin();
        //      布局绑定列表元素的点击事件
        bindListeners();
        setTitleText("打赏");
    }



    /**
     * 加载打赏详情
     */
    private void loadRewardDetail() {
        // Called once from onCreate and again after each successful give; the error branch does
        // nothing, so the summary text keeps whatever it last showed.
        Services.userService.getRewardDetail(this.targetType, this.targetId).enqueue(new ListenerCallback<Response<GiveCoin>>() {
            @Override
            public void onResponse(Response<GiveCoin> response) {
                GiveCoin payload = response.getPayload();
                // For example, a count of 3 and a coin total of 1.5 produce "3人打赏过，共1.5".
                RewardActivity.this.binding.giveCoinContent.setText(String.format("%d人打赏过，共%s", payload.getCount(), String.valueOf(payload.getCoin())));
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * 加载用户鱼币的数量
     */
    private void loadUserCoin() {
        Services.userService.getUserCoin().enqueue(new ListenerCallback<Response<UserCenter>>() {
            @Override
            public void onResponse(Response<UserCenter> response) {
                // This balance only reaches the wheel dialog; the preset options do not check it
                // here.
                RewardActivity.this.userCoins = response.getPayload().getCoins();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });

    }

    /**
     * 添加打赏用户列表的fragment
     */
    private void addRewardFragment() {
        // The fragment receives the same type and id through its arguments, and the reference is
        // kept so giveCoin can reload its list.
        this.fragment = RewardFragment.newInstance(this.targetType, this.targetId);
        getSupportFragmentManager()
            .beginTransaction()
                .replace(R.id.give_content, this.fragment).commit();
    }

    /***
     * 给打赏布局中的元素添加点击事件
     */
    private void bindListeners() {
//        各个选项的点击事件
        for (int i = 0; i < this.binding.selectCoinLayout.getChildCount(); i++) {
            // The index is copied into an effectively final local so the lambda can capture it;
            // child position i is the option number that onCoinOptionClicked receives.
            int finalI = i;
            ((LinearLayout)this.binding.selectCoinLayout.getChildAt(i)).setOnClickListener(view -> onCoinOptionClicked(finalI,view));

        }
//        确认按钮初始不可用
        this.binding.giveCoinConfirmation.setEnabled(false);
//        确认按钮的点击事件
        ClickUtils.applySingleDebouncing(this.binding.giveCoinConfirmation, view->onGiveClicked(view));
    }

    /***
     * 选择不同鱼币数量的点击回调
     * @param i 选择了哪一项
     * @param view 选择的view
     */
    private void onCoinOptionClicked(int i, View view) {
//        如果是最后一个-->其他数量
        if(i == 3){
            // Child 3 is the "other amount" slot and has no entry in coinOptions, which covers
            // indexes 0 to 2, so it must branch before the array lookup.
            showCoinPicker();
        }else{
//        点击各个鱼币数量,变色
            updateOptionStates(i);
//        重置其他数量的金额
            this.binding.selectCoinNumber.setText("0");
//            数量设置为不可见
            this.binding.selectCoinNumber.setVisibility(View.GONE);
            // Restores the placeholder label, because the custom number above it has just been
            // hidden and zeroed.
            this.binding.selectCoinTv.setText("其他数量");
            // For example, tapping child 1 selects 0.2f.
            this.selectedCoin = this.coinOptions[i];
            this.binding.giveCoinConfirmation.setEnabled(true);
        }

    }

    //    确认按钮的点击事件
    private void onGiveClicked(View view) {
        giveCoin();
    }

    /**
     * Called by the wheel dialog with the chosen label. Empty text changes nothing, and "20"
     * becomes 20.0f and is shown as the custom amount.
     */
    private void onCustomCoinEntered(String coinText) {
        if (!TextUtils.isEmpty(coinText)) {
            this.selectedCoin = Float.parseFloat(coinText);
            this.binding.selectCoinNumber.setText(coinText);
            this.binding.selectCoinNumber.setVisibility(View.VISIBLE);
            this.binding.selectCoinTv.setText("鱼币");
            this.binding.giveCoinConfirmation.setEnabled(true);
//            点击其他数量,回到第四个选项
            updateOptionStates(3);
        }
    }

    /**
     * 跳转到打赏页面
     * @param ctx 原activity
     * @param objectType 标识（文章还是日志）
     * @param objectId 打赏对象id
     */
    public static void start(Context ctx,int objectType,long objectId) {
        // The extras use the same keys that onCreate reads back.
        Intent intent = new Intent(ctx,RewardActivity.class);
        intent.putExtra(EXTRA_TARGET_TYPE,objectType);
        intent.putExtra(EXTRA_TARGET_ID,objectId);
        ctx.startActivity(intent);
    }

    /**
     * 调用给鱼币的接口
     */
    private void giveCoin() {
        RewardBody rewardBody = new RewardBody();
        rewardBody.setCoin(this.selectedCoin);
        rewardBody.setTargetId(this.targetId);
        rewardBody.setTargetType(this.targetType);
        // Passing -1 matches no child, so every option is enabled again and none is shown as
        // selected.
        updateOptionStates(-1);
        this.selectedCoin = 0f;
        // Disabling confirm while selectedCoin is 0 means another give cannot be sent until the
        // user picks a new amount.
        this.binding.giveCoinConfirmation.setEnabled(false);
        Services.userService.giveCoin(rewardBody).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
//                打赏完成后，刷新打赏用户列表和详情
                ToastUtils.show("打赏完成");
                // Reloads from page 0 so the new reward appears in the list; loadRewardDetail then
                // refreshes the count and total.
                RewardActivity.this.fragment.loadData(0);
                RewardActivity.this.loadRewardDetail();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * 更新元素选择状态
     * @param selected 更改哪一个状态
     */
    private void updateOptionStates(int selected) {
        // Each child is enabled unless its index equals selected, so the chosen option shows its
        // disabled state; for example, selected 2 disables only the third child.
        for (int j = 0; j < this.binding.selectCoinLayout.getChildCount(); j++) {
            boolean isThisSelected = selected == j;
            ((LinearLayout)this.binding.selectCoinLayout.getChildAt(j)).setEnabled(!isThisSelected);
        }

    }

    /**
     * 构造底部滚轮
     */
    private void showCoinPicker() {
        // Defaults to "0" while the custom number is hidden. That label is not in
        // coinOptionLabels, so the wheel starts at index 0.
        String text = "0";
        if (this.binding.selectCoinNumber.getVisibility() == View.VISIBLE) {
            text = this.binding.selectCoinNumber.getText().toString().trim();
        }

        // For example, a visible custom amount of "20" opens the wheel at index 10.
        int selectedIndex = coinOptionLabels.contains(text) ?  coinOptionLabels.indexOf(text):0;
//        创建一个底部滚轮
        BottomWheelDialog wheel= new BottomWheelDialog(this,coinOptionLabels,selectedIndex,this.userCoins,this::onCustomCoinEntered);
//        显示底部滚轮
        wheel.showDialog();
    }


    /**
     * Integer codes for the kinds of reward target; start takes the raw int, which getValue()
     * supplies, so COMMENT gives 17.
     */
    public enum TARGET_TYPE {
        ARTICLE(1),
        DIARY(2),
        COMMENT(17),
        ANSWER(18);
        private int value;

        TARGET_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
