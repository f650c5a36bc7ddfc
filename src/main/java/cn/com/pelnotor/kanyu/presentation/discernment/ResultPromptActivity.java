/*
 * Shows a fixed prompt screen: start launches it with an explicit intent that carries no extras,
 * and onCreate inflates the result-prompt layout and sets the title through the titled base
 * activity.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class ResultPromptActivity extends TitledActivityV2 {
    public static void start(Context context){
        Intent intent = new Intent(context,ResultPromptActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_prompt);
        setTitleText("提示");
    }
}
