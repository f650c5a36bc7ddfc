/*
 * Shows a fixed questionnaire page inside the shared web-view screen. start launches it with no
 * extras, and the parent WebActivity calls getUrl and getTitleResId to choose the page it loads
 * and the title it shows.
 */
package cn.com.pelnotor.kanyu.presentation.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

/**
 * 问卷调查
 */
public class SurveyActivity extends WebActivity {

    private static final String URL_KEY = "url";

    public static void start(Context context) {
        Intent intent = new Intent(context, SurveyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getUrl() {
        // The address is a constant, so the page never depends on intent extras or saved state.
        return "http://cn.mikecrm.com/zY5LXtS";
    }

    @Override
    public int getTitleResId() {
        return R.string.grope_survey;
    }
}
