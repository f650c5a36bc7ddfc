/*
 * Binds a list of VideoBean items into a RecyclerView grid cell that shows a Glide-loaded
 * thumbnail and a minute:second time label. Each thumbnail's height is set from the screen width
 * split three ways after a 36 dp margin. Clicks are forwarded to an optional OnItemClickListener.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyHolder> {
    public VideoAdapter(List<VideoBean> videos, Context context) {
        this.videos=videos;
        this.context=context;
    }

    List<VideoBean> videos;
    Context context;
    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        TextView timeText;
        public MyHolder(View itemView) {
            super(itemView);
            thumbnail=itemView.findViewById(R.id.iv_video);
            timeText=itemView.findViewById(R.id.iv_video_time);
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 36 dp at density 3.0 gives 108.5, which truncates to 108.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBindViewHolder(MyHolder holder,  final int position) {
        int screenWidth = ScreenUtil.getScreenRect().width();
        int margin = dpToPx(holder.thumbnail.getContext(),36);
        // Three items per row share the width left after the margin, e.g. (1080 - 108) / 3 = 324
        // px.
        int itemWidth = (screenWidth - margin) / 3;
        fix(holder.thumbnail,itemWidth);
        Glide.with(context).load(videos.get(position).getImageUrl()).into(holder.thumbnail);
        holder.timeText.setText(DateUtils.formatMinuteSecond(videos.get(position).getPublishTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // The first argument is always 1. Only the position tells items apart.
                    onItemClickListener.onItemClick(1,position);
                }
            }
        });
    }

    /**
     * Changes only the height, so each thumbnail becomes as tall as one third of the usable width.
     */
    private void fix(ImageView thumbnail, int itemWidth) {
        ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
        layoutParams.height=itemWidth;
        thumbnail.setLayoutParams(layoutParams);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.video_item,parent,false));
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
