/*
 * Lists the videos returned by FileManager in a three-column grid. When one is picked, it opens
 * VideoEditActivity with that item's value and passes the editor's result back to its own caller.
 * onCreate builds the grid and adapter before loadVideos starts a background thread for the file
 * scan. A main-thread handler then hides the loading view and refreshes the adapter. The adapter
 * holds the same videos list that is later cleared and refilled, which is how the results reach
 * it.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.videocut.VideoEditActivity;

import common.ui.widget.LoadStateView;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends TitledActivity {
    RecyclerView recyclerView;
    LoadStateView loadStateView;
    VideoAdapter adapter;
    /**
     * The adapter shares this list by reference; its contents are replaced in place and the field
     * is never reassigned.
     */
    List<VideoBean> videos = new ArrayList<>();
    /**
     * A Handler built without a Looper binds to the creating thread, here the main thread during
     * construction. Any message hides the loading view and refreshes the grid.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadStateView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    };

    private void loadVideos(){
        loadStateView.setVisibility(View.VISIBLE);
        loadStateView.setState(LoadStateView.TYPE.LOADING);
        Thread loadThread = new Thread() {
            @Override
            public void run() {
                // The file scan runs off the main thread. The list is refilled in place, on the main
                // thread before the refresh message, so the adapter keeps the same list reference.
                List<VideoBean> allVideo = FileManager.getInstance(VideoSelectActivity.this).getAllVideos();
                handler.post(() -> {
                    videos.clear();
                    videos.addAll(allVideo);
                });
                Message message = new Message();
                handler.sendMessage(message);
            }
        };
        loadThread.start();
    }
    private void initViews(){
        loadStateView=findViewById(R.id.loadtateview_video);
        recyclerView = (RecyclerView) findViewById(R.id.video_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter must exist before loadVideos runs, since the handler calls
        // notifyDataSetChanged on it.
        adapter = new VideoAdapter(videos,this);
       recyclerView.setAdapter(adapter);
       adapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(int pos,int position) {
               Intent intent = new Intent(VideoSelectActivity.this, VideoEditActivity.class);
               // The second click argument indexes the list; the item's getImageUrl value is sent
               // under the key path.
               intent.putExtra("path",videos.get(position).getImageUrl());
               // Request code 666 is matched in onActivityResult.
               startActivityForResult(intent,666);
           }
       });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns without finishing, leaving this screen open for
        // another pick.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        if (requestCode == 666) {
            // Forwards the editor's returned data URI to this activity's caller and closes the
            // screen.
            Intent intent = new Intent();
            intent.setData(data.getData());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        setTitle("视频");
        initViews();
        loadVideos();
    }
}
