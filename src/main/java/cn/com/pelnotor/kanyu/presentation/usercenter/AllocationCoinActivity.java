/*
 * Shows the coin allocation list for one question. start() puts the question id into the intent,
 * and onCreate() hands that id to AllocationCoinFragment. The right-hand text action in the title
 * bar opens CoinRulesActivity.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class AllocationCoinActivity extends TitledActivityV2 {

    private static final String EXTRA_QUESTION_ID = "question_id";

    private AllocationCoinFragment fragment;

    public static void start(Context context, long questionId) {
        Intent intent = new Intent(context, AllocationCoinActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing, the id is -1, and the fragment sends that value to the service
        // as the question id.
        fragment = AllocationCoinFragment.newInstance(getIntent().getLongExtra(EXTRA_QUESTION_ID, -1));
        replaceFragment(fragment);

        setTitleText("鱼币分配");
        // The base class hides the right text view until it is made visible here, and onRightClick
        // below handles taps on it.
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("规则说明");
        getRightTextView().setTextColor(Color.BLACK);
        getRightTextView().setTextSize(15);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        CoinRulesActivity.start(this);
    }
}
