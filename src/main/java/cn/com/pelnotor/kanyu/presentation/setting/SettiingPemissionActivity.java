/*
 * Screen with three notification switches, for comments, likes and attention. Each switch takes
 * its starting state from a DataCenter flag and writes back to that flag on every change, with no
 * network call. ButterKnife.bind fills the three fields after setContentView, and the init
 * methods, which use those fields, run only after the binding.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public class SettiingPemissionActivity extends TitledActivityV2 {
    /**
     * Filled by the generated view binding when ButterKnife.bind runs; null before then.
     */
    @BindView(R.id.is_allow_commont_infor)
    WiperSwitch isAllowCommontInfor;
    @BindView(R.id.is_allow_like_infor)
    WiperSwitch isAllowLikeInfor;
    @BindView(R.id.is_allow_attention_infor)
    WiperSwitch isAllowAttentionInfor;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettiingPemissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("通知设置");
        setContentView(R.layout.activity_settiing_pemission);
        // Must follow setContentView so that the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        initCommentSwitch();
        initLikeSwitch();
        initAttentionSwitch();
    }

    private void initCommentSwitch() {
        // The stored flag is applied before the listener is attached, so this initial state is not
        // handled as a change.
        isAllowCommontInfor.setChecked(DataCenter.getInstance().isAllowCommontInfor());
        isAllowCommontInfor.setOnCheckedListener(new WiperSwitch.SlideButtonOnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                // Persists each toggle immediately; there is no save step when the screen is left.
                DataCenter.getInstance().setAllowCommontInfor(checked);
            }
        });
    }

    private void initLikeSwitch() {
        isAllowLikeInfor.setChecked(DataCenter.getInstance().isAllowLikeInfor());
        isAllowLikeInfor.setOnCheckedListener(new WiperSwitch.SlideButtonOnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                DataCenter.getInstance().setAllowLikeInfor(checked);
            }
        });
    }

    private void initAttentionSwitch() {
        isAllowAttentionInfor.setChecked(DataCenter.getInstance().isAllowAttentionInfor());
        isAllowAttentionInfor.setOnCheckedListener(new WiperSwitch.SlideButtonOnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                DataCenter.getInstance().setAllowAttentionInfor(checked);
            }
        });
    }

}
