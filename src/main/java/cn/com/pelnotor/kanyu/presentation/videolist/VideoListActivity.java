package cn.com.pelnotor.kanyu.presentation.videolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.TitledActivity;

/**
 * The video lists (recommended and followed, with search and the record button) under the title
 * bar, opened from the home page's video section and headlines.
 */
public class VideoListActivity extends TitledActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("视频");
        replaceContent(new VideoListFragment());
    }
}
