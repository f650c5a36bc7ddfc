/*
 * Shows the coin reward rules page from the activity_coin_rules layout under a fixed title.
 * start() launches it with no extras, and onCreate() sets the content view.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class CoinRulesActivity extends TitledActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinRulesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_rules);
        setTitle("鱼币悬赏规则");
    }
}
