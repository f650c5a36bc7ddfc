/*
 * Shows one row per reward record in a RecyclerView. onCreateViewHolder inflates the row layout,
 * and the holder's constructor fills its view fields through ButterKnife. onBindViewHolder then
 * passes the record at that position to bind, which fills the avatar, nickname, relative time and
 * coin amount.
 */
package cn.com.pelnotor.kanyu.presentation.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import java.util.List;

import zenvavik.bean.GiveCoin;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {
    /**
     * Held by reference and not copied; a null list counts as empty in getItemCount.
     */
    private List<GiveCoin> items;

    public RewardAdapter(List<GiveCoin> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        GiveCoin item = this.items.get(position);
        holder.bind(item);

    }
    /**
     * 构造ViewHolder，并加载对应的布局文件
     */

    @Override
    @NonNull
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.give_coin_item,parent,false);
        return new RewardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items != null?this.items.size():0;
    }

    static class RewardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_avatar)
        RoundRectImageView mAvatar;
        @BindView(R.id.user_name)
        TextView           mName;
        @BindView(R.id.give_coin_time)
        TextView           mTime;
        @BindView(R.id.give_coin_number)
        TextView           mNumber;
        private Context    context;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            // This fills the @BindView fields through the generated binding class; they are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }

        public void bind(GiveCoin item) {
            // A null record leaves the row showing whatever it was last bound to.
            if (item == null){
                return;
            }

            //            给各个视图加载数据
            UserUtils.bindAvatarAndUserId(this.mAvatar,item.getAvatar(),item.getUserId());
            UserUtils.bindNicknameAndUserId(this.mName, item.getNickName(), item.getUserId());
            // The relative time is measured against the clock at bind time, so the label changes
            // only when the row is bound again.
            String timeLabel = TimeFormatUtils.formatRelativeTime(item.getCreationTime(), System.currentTimeMillis());
            this.mTime.setText(timeLabel);
            // Appending "" turns the coin value into its text form.
            this.mNumber.setText(item.getCoin()+"");
        }
    }
}
