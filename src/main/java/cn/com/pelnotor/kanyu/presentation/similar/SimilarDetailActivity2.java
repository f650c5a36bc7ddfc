/*
 * Shows a similar-species comparison looked up by plant name rather than by id. start stores the
 * name in the intent, and onCreate passes it, or null when missing, to a new
 * SimilarDetailFragment2 through replaceFragment.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class SimilarDetailActivity2 extends TitledActivityV2 {

    private static final String PLANT_NAME_EXTRA="plant_name";

    public static void start(Context context, String plantName) {
        final Intent intent = new Intent(context, SimilarDetailActivity2.class);
        intent.putExtra(PLANT_NAME_EXTRA, plantName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("相似种比较");
        replaceFragment(SimilarDetailFragment2.newInstance(getIntent().getStringExtra(PLANT_NAME_EXTRA)));
    }
}
