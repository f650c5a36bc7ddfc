/*
 * Shows one similar-species comparison by record id. start puts the id into the intent, and
 * onCreate reads it back, using 0 when it is absent, to build the SimilarDetailFragment passed to
 * replaceFragment.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class SimilarDetailActivity  extends TitledActivityV2{

    private final static String SIMILAR_ID_EXTRA="similar_id";

    public static void start(Context context, long id) {
        final Intent intent = new Intent(context, SimilarDetailActivity.class);
        intent.putExtra(SIMILAR_ID_EXTRA, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("相似种比较");
        replaceFragment(SimilarDetailFragment.newInstance(getIntent().getLongExtra(SIMILAR_ID_EXTRA, 0)));
    }
}
