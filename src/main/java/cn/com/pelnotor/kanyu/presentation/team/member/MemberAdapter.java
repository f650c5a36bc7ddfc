/*
 * Binds a list of team users to rows that show each member's level badge, honor medal and a follow
 * button. bindItem fills a row from its TeamUser and wires two clicks: tapping the row opens that
 * user's home page, and tapping the follow area goes through the view holder. The holder asks for
 * confirmation before unfollowing and follows at once otherwise. After a successful follow change
 * the holder posts a TeamMemberEvent on the default EventBus instead of editing the row, so the
 * button only changes when a subscriber reloads the list.
 */
package cn.com.pelnotor.kanyu.presentation.team.member;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ItemMemberLayoutBinding;
import cn.com.pelnotor.kanyu.events.TeamMemberEvent;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import zenvavik.bean.TeamUser;
import zenvavik.bean.nest.User;

public class MemberAdapter extends BaseRecyclerAdapter<TeamUser, MemberAdapter.MemberViewHolder> {

    public MemberAdapter(List<TeamUser> data) {
        setData(data);
    }

    @Override
    public void bindItem(MemberViewHolder holder, int position) {
        // Nothing is bound and no listener is set for a null entry.
        TeamUser teamUser = getData().get(position);
        if (teamUser != null) {
            holder.getBinding().setUser(teamUser);
            if (teamUser.getUserInfo() != null) {
                UserUtils.setLevelBadge(holder.getBinding().levelText, teamUser.getUserInfo().getScoreName(), teamUser.getUserInfo().getScoreLevel());
                UserUtils.setHonorMedal(holder.getBinding().honorImage, teamUser.getUserInfo().getMedalLevel());
            }
            // getUserInfo is checked again when the row is tapped, so a member without user info
            // gives a row that ignores taps.
            holder.itemView.setOnClickListener(v -> {
                if (teamUser.getUserInfo() != null) {
                    HomePageActivityV2.start(holder.itemView.getContext(), teamUser.getUserInfo().getId());
                }
            });
            User user = teamUser.getUserInfo();
            if (user != null) {
                // Follow state and the follow listener are set up only when user info exists. The
                // click handler later reads the follow flag from this same User object.
                holder.bindFollowState(user);
                holder.setAttentionClickListener(user);
            }
        }
    }

    @Override
    public MemberViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder((ItemMemberLayoutBinding) inflateBinding(parent, R.layout.item_member_layout));
    }

    public static class MemberViewHolder extends BaseRecyclerViewHolder<ItemMemberLayoutBinding> {
        public MemberViewHolder(ItemMemberLayoutBinding binding) {
            super(binding);
        }

        /**
         * Each bind replaces the follow-area listener, so a tap acts on the User from the row's
         * most recent bind.
         */
        public void setAttentionClickListener(User user) {
            binding.concernLayout.setOnClickListener(v -> {
                onAttentionClick(user, v);
            });
        }

        /**
         * Branches on the follow flag cached in User. For a followed user it shows a confirm
         * dialog in which one button listener removes the follow, while the other button listener
         * and the dismiss listener do nothing. An unfollowed user is followed without asking.
         * Neither branch flips the flag or redraws the button; both rely on the event posted on
         * success.
         */
        private void onAttentionClick(User user, View v) {
            if (user.isRelationFollow()) {
                //当前已关注状态
                DialogUtils.showConfirmDialogOnDismiss(binding.getRoot().getContext(), "", binding.getRoot().getContext().getResources().getString(R.string.not_attention_yes_or_no),
                        binding.getRoot().getContext().getResources().getString(R.string.dialog_ok), binding.getRoot().getContext().getResources().getString(R.string.dialog_cancel),
                        R.color.button_color, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserAttetionUtil.removeAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {
                                    @Override
                                    public void onSuccess() {
                                        // MemberFragment subscribes to this event and reloads page
                                        // 0, which redraws the rows with the relation flags from
                                        // the server.
                                        EventBus.getDefault().post(new TeamMemberEvent());
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
            } else {
                UserAttetionUtil.addAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {

                    @Override
                    public void onSuccess() {
                        // Same refresh path as for unfollowing: the button only changes after the
                        // list reloads.
                        EventBus.getDefault().post(new TeamMemberEvent());
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }

        /**
         * Picks one of three looks from the two relation flags. Followed and following back shows
         * the mutual label; followed only shows the followed string resource; not followed shows
         * the follow text in the main color. The whole area is hidden on the signed-in user's own
         * row, found by comparing ids.
         */
        public void bindFollowState(User user) {
            if (user.getId() != AccountCenter.getInstance().getUserId()) {
                binding.concernLayout.setVisibility(View.VISIBLE);
                if (user.isRelationFollow()) {
                    if (user.isRelationFollower()) {
                        binding.concernImage.setImageResource(R.mipmap.huxiangguanzhu);
                        binding.concernText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.main_text_normal_color));
                        binding.concernText.setText("互相关注");
                    } else {
                        binding.concernImage.setImageResource(R.mipmap.duihao);
                        binding.concernText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.main_text_normal_color));
                        binding.concernText.setText(binding.getRoot().getContext().getResources().getString(R.string.attentioned));
                    }
                } else {
                    binding.concernImage.setImageResource(R.mipmap.jia);
                    binding.concernText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.main_color));
                    binding.concernText.setText("关注他");
                }
            } else {
                binding.concernLayout.setVisibility(View.GONE);
            }
        }

    }

}
