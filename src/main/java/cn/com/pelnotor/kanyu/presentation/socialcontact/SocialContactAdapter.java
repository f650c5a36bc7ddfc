/*
 * Binds follow or fan entries to list rows: avatar, nickname, signature (with fixed fallback text)
 * and a follow-state button picked from two relation flags. Tapping a row opens that user's home
 * page. Tapping the state area adds or removes a follow through UserAttetionUtil and, on success,
 * posts a SocialContactBean on the default EventBus. The adapter never changes its own items or
 * redraws itself after a follow change. The list fragment and the tab container subscribe to that
 * event, update the flag or reload, and redraw.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import zenvavik.bean.FollowsOrFensiBean;
import zenvavik.utils.RequestConstants.SOCIAL_CONTACT;

public class SocialContactAdapter extends RecyclerView.Adapter<SocialContactAdapter.SocialContactViewHolder> {

    /**
     * Held by reference, so rows show whatever the owning fragment puts in this list before it
     * notifies the adapter.
     */
    private List<FollowsOrFensiBean> items;// 关注或粉丝列表
    private SOCIAL_CONTACT contactType;// 关注/粉丝 的标记

    public SocialContactAdapter(List<FollowsOrFensiBean> items, SOCIAL_CONTACT contactType, Context context) {
        super();
        this.items = items;
        this.contactType = contactType;
    }

    @Override
    public void onBindViewHolder(final SocialContactViewHolder holder,
                                 final int position) {
        // The item is final so the click listeners below capture the entry for this bind, not a
        // later one.
        final FollowsOrFensiBean item = items.get(position);

            // Clearing first stops a recycled row from briefly showing the previous user's avatar
            // while the new one loads.
            if(item.getUserInfo()!=null) {
                NbzGlide.with(holder.attentionText.getContext()).clear(holder.avatarImage);
                NbzGlide.with(holder.attentionText.getContext()).load(item.getUserInfo().getAvatar()).into(holder.avatarImage);
            }
            if(item.getUserInfo() != null && item.getUserInfo().getNickname() != null) {
                holder.nameText.setText(item.getUserInfo().getNickname());
            }

            // When there is no user info or no signature, a fixed default line is shown instead.
            if(item.getUserInfo() != null && item.getUserInfo().getSignature()!= null) {
                holder.contentText.setText(item.getUserInfo().getSignature());
            }else {
                holder.contentText.setText("喜欢养鱼、晒花");
            }
            //单项关注
            if(item.isRelationFollow() && !item.isRelationFollower()) {
                holder.attentionIcon.setImageResource(R.drawable.attention_left_one);
                holder.attentionText.setText("已关注");
                holder.attentionText.setTextColor(Color.parseColor("#9b9b9b"));
            }
            //互相关注
            if(item.isRelationFollower() && item.isRelationFollow()) {
                holder.attentionIcon.setImageResource(R.drawable.attention_left_two);
                holder.attentionText.setText("互相关注");
                holder.attentionText.setTextColor(Color.parseColor("#9b9b9b"));
            }
            if(item.isRelationFollower() && !item.isRelationFollow()) {
                holder.attentionIcon.setImageResource(R.drawable.attention_left_image);
                holder.attentionText.setText("关注TA");
                holder.attentionText.setTextColor(Color.parseColor("#00C1F2"));
            }
            if(!item.isRelationFollower() && !item.isRelationFollow()) {
                holder.attentionIcon.setImageResource(R.drawable.attention_left_image);
                holder.attentionText.setText("关注TA");
                holder.attentionText.setTextColor(Color.parseColor("#00C1F2"));
            }

        // Listeners are set again on every bind so they always act on the item now at this
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(item.getUserInfo() != null) {
                    // Opens the home page keyed by the listed user's id.
                    HomePageActivityV2.start(holder.attentionText.getContext(), item.getUserInfo().getId());
                }
            }
        });
        holder.attentionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without user info there is no id to follow or unfollow, so the tap does nothing.
                if(item.getUserInfo() == null) {
                    return;
                }
                // The current follow flag decides the direction: a followed user is unfollowed,
                // anyone else is followed.
                if(item.isRelationFollow()){

                    UserAttetionUtil.removeAttention(item.getUserInfo().getId(),
                                new UserAttetionUtil.OnAttentionListner() {

                                    @Override
                                    public void onSuccess() {
                                        // false tells subscribers the user is no longer followed.
                                        // The row itself changes only when a subscriber updates
                                        // the flag and redraws.
                                        EventBus.getDefault().post(new SocialContactBean(item.getUserInfo().getId(), false));
                                    }

                                    // On failure nothing is posted, so the row keeps its old
                                    // state.
                                    @Override
                                    public void onFailure() {
                                    }
                                });

                }else{
                    UserAttetionUtil.addAttention(item.getUserInfo().getId(),
                                new UserAttetionUtil.OnAttentionListner() {

                                    @Override
                                    public void onSuccess() {
                                        // true tells subscribers the user is now followed, keyed
                                        // by the same id.
                                        EventBus.getDefault().post(new SocialContactBean(item.getUserInfo().getId(), true));
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });

                }
            }
        });
    }

    @Override
    public SocialContactViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_contact_item,
                parent, false);
        return new SocialContactViewHolder(contentView);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of throwing.
        return (items != null && items.size() > 0 ? items.size() : 0);
    }

    /**
     * Looks up each row's views once, so binding does not search the layout again.
     */
    static class SocialContactViewHolder extends RecyclerView.ViewHolder {
        RoundRectImageView avatarImage;
        ImageView attentionIcon;
        TextView nameText;
        TextView contentText;
        TextView attentionText;
        LinearLayout attentionLayout;

        public SocialContactViewHolder(View itemView) {
            super(itemView);
            avatarImage = (RoundRectImageView) itemView
                    .findViewById(R.id.social_contact_image);
            nameText = (TextView) itemView.findViewById(R.id.social_contact_name);
            contentText = (TextView) itemView
                    .findViewById(R.id.social_contact_content);
            attentionIcon = (ImageView) itemView.findViewById(R.id.social_contact_attention_status);
            attentionText = (TextView) itemView.findViewById(R.id.social_contact_attention_text);
            attentionLayout = (LinearLayout) itemView.findViewById(R.id.attention_status_ly);
        }

    }

}
