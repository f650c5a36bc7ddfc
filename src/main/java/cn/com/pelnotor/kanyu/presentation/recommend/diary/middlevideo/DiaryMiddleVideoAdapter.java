/*
 * Binds a list of MineVideoBottomBean items into grid cells. onCreateViewHolder inflates the cell
 * layout and wraps its views in the inner holder, and onBindViewHolder fills the cover, title,
 * nickname, view count and two badge icons from the bean at that position. The list is kept by
 * reference from setItems, so whoever replaces it must notify the adapter. A tap opens
 * ShowVideoActivity with the whole list and the tapped position, and a long press on another
 * user's item offers a one-entry report menu.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.middlevideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;

public class DiaryMiddleVideoAdapter extends RecyclerView.Adapter<DiaryMiddleVideoAdapter.DiaryMiddleVideoViewHolder> {
    /**
     * Assigned directly in setItems, so it is the caller's list. It may be null, which
     * getItemCount treats as empty.
     */
    private List<MineVideoBottomBean> items;

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before the int cast to round half
     * up. At density 1.5, 3 dp gives 4.5 + 0.5 = 5 px; at density 2.0, 10.3 dp gives 21.1, cast to
     * 21.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public List<MineVideoBottomBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(final DiaryMiddleVideoViewHolder holder, final int position) {
        final MineVideoBottomBean bean = items.get(position);
        // Cover, title and nickname are set only when their data is present. A null bean skips all
        // binding but still gets the click listeners below.
        if (null != bean) {
            if (bean.getCoverPictureInfo() != null && bean.getCoverPictureInfo().getLargeUrl() != null) {
                NbzGlide.with(holder.itemView.getContext())
                        .load(bean.getCoverPictureInfo().getLargeUrl())
                        .placeholder(R.drawable.ic_default_no_image_2)
                        .into(holder.coverImage);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.title.setText(bean.getTitle());
            }
            if (bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getNickname())) {
                holder.userName.setText(bean.getUser().getNickname());
            }

            // The view count and both badges are set on every bind, and each badge is hidden with
            // GONE when its flag is false.
            holder.viewCount.setText(NumFormatUtils.formatLong(bean.getViewCount()));
            holder.recommendIcon.setVisibility(bean.isRecommend() ? View.VISIBLE : View.GONE);
            holder.topIcon.setVisibility(bean.isTop() ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full list and this cell's position, not just the bean, so the video
                // screen gets every item of the grid.
                ShowVideoActivity.start28(holder.itemView.getContext(), items, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> list = new ArrayList<>();

                // The report menu is offered only when the item has a user whose id is not the
                // current user's. Otherwise false is returned and the long press is left
                // unconsumed.
                if (bean != null && bean.getUser() != null && !UserUtils.isCurrentUser(bean.getUser().getId())) {
                    list.add(v.getContext().getString(R.string.report));
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            // Here position is the tapped menu row, shadowing the adapter
                            // position. The only entry is matched by its report string before
                            // opening the report screen with the fixed value 7 and the bean id.
                            String reportValue = list.get(position);
                            if (reportValue.equals(holder.itemView.getContext().getString(R.string.report))) {
                                RemoteModule.openReport(holder.itemView.getContext(), 7, bean.getId());
                            }
                        }
                    }).show();
                    return true;
                }

                return false;
            }
        });
    }

    @NonNull
    @Override
    public DiaryMiddleVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.diary_middle_video_layout_item, parent, false);
        return new DiaryMiddleVideoViewHolder(view);
    }

    public void setItems(List<MineVideoBottomBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public class DiaryMiddleVideoViewHolder extends RecyclerView.ViewHolder {
        SquareWImageView coverImage;
        TextView userName, viewCount, title;
        ImageView topIcon, recommendIcon;

        public DiaryMiddleVideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.diary_middle_video_layout_item_image);
            userName = itemView.findViewById(R.id.diary_middle_video_layout_item_name);
            viewCount = itemView.findViewById(R.id.diary_middle_video_layout_item_num);
            title = itemView.findViewById(R.id.diary_middle_video_layout_item_title);
            topIcon = itemView.findViewById(R.id.video_top);
            recommendIcon = itemView.findViewById(R.id.video_recommend);
        }
    }
}
