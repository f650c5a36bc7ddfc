/*
 * Shows live entries as square thumbnails with a name, a count and a description, and answers taps
 * with toasts. The Context those toasts use is captured in onCreateViewHolder, so it is set before
 * any onBindViewHolder runs. The list is the caller's reference and is read on every bind.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.LiveDetailsBean;

import ptr.ptrview.recyclerview.ViewHolder;

public class LiveListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<LiveDetailsBean> items;
    private Context context;

    public LiveListAdapter(List<LiveDetailsBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LiveDetailsBean item = items.get(position);
        holder.setText(R.id.tv_live_name, item.getName());
        // The count is shown with 万 appended, so 12 becomes "12万".
        holder.setText(R.id.tv_live_count, item.getCount() + "万");
        holder.setText(R.id.tv_live_desc, item.getDesc());
        ImageView tv = (ImageView) holder.getViewById(R.id.iv_live);
        Glide.with(holder.getContext()).load(item.getImageUrl()).into(tv);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        // three square images per row
        int childWidth = (ScreenUtil.getScreenRect().width() - ScreenUtil.dp2px(holder.getContext(), 14+14+14)) / 3;
        params.height = params.width = childWidth;
        tv.setLayoutParams(params);

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the toast shows the current position
                // even after items shift.
                Toast.makeText(context, "直播房间: " + holder.getLayoutPosition(), Toast.LENGTH_SHORT).show();
                showImageToast(item.getImageUrl());

            }
        });
    }
    private void showImageToast(String imageUrl) {

        Toast toast = Toast.makeText(context, "图片", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return ViewHolder.createFromLayout(parent.getContext(), parent, R.layout.item_hot_live_item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
