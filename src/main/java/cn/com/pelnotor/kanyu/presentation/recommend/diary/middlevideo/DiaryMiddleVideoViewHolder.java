/*
 * Holds a feed row that contains a "more" link and a nested three-column grid of videos. The
 * constructor finds the views, wires the link to VideoListActivity and builds the inner
 * DiaryMiddleVideoAdapter with a grid layout and spacing decoration. setVideos is the only way
 * data reaches the grid: it stores the list, gives the same reference to the adapter and refreshes
 * every cell.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.middlevideo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.videolist.VideoListActivity;

import java.util.List;

import zenvavik.bean.MineVideoBottomBean;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class DiaryMiddleVideoViewHolder extends HFRecyclerView.HFViewHolder {
    private RecyclerView recyclerView;
    private TextView moreView;
    private Context context;
    private List<MineVideoBottomBean> videos;
    private DiaryMiddleVideoAdapter adapter;

    public DiaryMiddleVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        initViews();
    }

    private void initViews() {
        recyclerView = itemView.findViewById(R.id.diary_middle_video_layout_ry);
        moreView = itemView.findViewById(R.id.diary_middle_video_layout_more);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.start(moreView.getContext());
            }
        });
        // Must run after recyclerView is found, because it configures that view.
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new DiaryMiddleVideoAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // getDimension returns a pixel float, truncated here, and that spacing is applied through
        // SpacesItemDecoration.
        int spacesInPixels = (int) context.getResources().getDimension(R.dimen.item_space);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacesInPixels));
        recyclerView.setAdapter(adapter);
    }


    public List<MineVideoBottomBean> getVideos() {
        return videos;
    }

    public void setVideos(List<MineVideoBottomBean> videos) {
        this.videos = videos;
        this.adapter.setItems(videos);
        // A full refresh, because the whole list reference changes at once.
        adapter.notifyDataSetChanged();
    }
}
