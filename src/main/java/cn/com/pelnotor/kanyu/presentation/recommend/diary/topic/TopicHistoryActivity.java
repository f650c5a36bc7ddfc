/*
 * Opens a titled screen that puts a TopicHistoryFragment into R.id.content; start launches it with
 * a plain intent.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class TopicHistoryActivity extends TitledActivityV2 {

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_history);
        setTitleText(getString(R.string.topic_history));
        // savedInstanceState is not checked, so on recreation a new fragment replaces the one the
        // fragment manager restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new TopicHistoryFragment()).commit();
    }
}
