/*
 * Shows the diaries of one topic by placing a RecommendDiaryFragment in topic-list mode into the
 * container, with the topic id passed through start. The menu button opens the topic publish
 * screen with that id and the description prefixed by "#".
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;

public class DiaryTopicListActivity extends TitledActivity {
    /**
     * Set to -1 when the intent has no topicId extra, and that value is also passed to the
     * fragment.
     */
    private long topicId = -1;
    private String description;
    private RecommendDiaryFragment fragment;

    private void init() {
        getMenuView().setImageResource(R.drawable.icon_publish_topic);
        fragment = new RecommendDiaryFragment();
        fragment.setPageType(PageType.DIARY_TOPIC_LIST);
        topicId = getIntent().getLongExtra("topicId", -1);
        description = "#" + getIntent().getStringExtra("description");
        fragment.setTopicId(topicId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_topic_container, fragment)
                .commit();
    }

    public static void start(Context context, long topicId, String description) {
        Intent intent = ActivityUtils.createActivityIntent(context, DiaryTopicListActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("description", description);
        context.startActivity(intent);
    }

    @Override
    public void onMenuClick() {
        PublishActivityV2.launchTopic(this, description, topicId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and menu must be set before init, which changes the menu icon and
        // replaces the fragment into fl_topic_container.
        setContentView(R.layout.activity_diary_topic_poster);
        showMenu();
        init();
    }
}
