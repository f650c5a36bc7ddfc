/*
 * Opens a one-day-one-flower screen whose onCreate inflates its layout, binds six views by id
 * through ButterKnife and sets the title from a string resource.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.FlowLayoutdemo;

public class OneDayOneFlawerActivity extends TitledActivity {

    @BindView(R.id.activity_one_day_one_flawer_des)
    TextView activityOneDayOneFlawerDes;
    @BindView(R.id.activity_one_day_one_flawer_globle)
    FlowLayoutdemo activityOneDayOneFlawerGloble;
    @BindView(R.id.activity_one_day_one_flawer_name)
    TextView activityOneDayOneFlawerName;
    @BindView(R.id.activity_one_day_one_flawer_english)
    TextView activityOneDayOneFlawerEnglish;
    @BindView(R.id.activity_one_day_one_flawer_shi)
    TextView activityOneDayOneFlawerShi;
    @BindView(R.id.activity_one_day_one_flawer_image)
    ImageView activityOneDayOneFlawerImage;

    /**
     * Plain launcher that adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OneDayOneFlawerActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_one_flawer);
        // Binding has to come after setContentView so the annotated fields are found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.one_day_one_flawer));

    }
}
