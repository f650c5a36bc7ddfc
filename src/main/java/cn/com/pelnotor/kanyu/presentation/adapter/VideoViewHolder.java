/*
 * Binds the video_text view through ButterKnife. Once bindVideo has run, a tap on it calls
 * ShowVideoActivity.start28 with the diary's video list and index 0.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;

import zenvavik.bean.Diary;

import ptr.ptrview.HFRecyclerView;

public class VideoViewHolder extends HFRecyclerView.HFViewHolder {
    private final Context context;
    @BindView(R.id.video_text)
    TextView videoText;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // Fills videoText before anything else; bindVideo relies on it being non-null.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bindVideo(Diary diary) {
        // Each call replaces the previous listener, so a reused holder opens the latest diary's
        // videos.
        videoText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowVideoActivity.start28(context, diary.getVideosList(), 0);
                    }
                }
        );
    }
}
