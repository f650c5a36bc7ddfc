/*
 * Renders a list of UserCategories rows, which stand for users, groups or categories depending on
 * the USER_TYPE, and routes taps either to a selection listener or to navigation. The adapter
 * holds the list, the type and the listener and passes all three to each holder in bind. bind
 * stores them, redraws the row in refreshViews and then attaches the click handlers. With a
 * listener, a row acts as a toggle that reports to it. Without one, a row opens a category page or
 * a user home page and may show a follow button, whose changes are broadcast as SocialContactBean
 * events.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import de.greenrobot.event.EventBus;

import emoji.widget.EmojiAtEditText;

import java.util.List;

import zenvavik.bean.UserCategories;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    /**
     * The list reference is stored as given. getItemCount and onBindViewHolder read it directly,
     * so it must not be null.
     */
    private List<UserCategories> categories;
    private Context context;
    /**
     * When this is non-null, rows are in selection mode and follow buttons are hidden. When it is
     * null, taps navigate.
     */
    private UserListFragmentV2.OnSelectUserLister lister;
    private EmojiAtEditText.USER_TYPE userType;

    public UserAdapter(List<UserCategories> categories, Context context, UserListFragmentV2.OnSelectUserLister lister, EmojiAtEditText.USER_TYPE userType) {
        this.categories = categories;
        this.context = context;
        this.lister = lister;
        this.userType = userType;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // The adapter-level type and listener are passed on every bind, so a recycled holder
        // always takes the current ones.
        holder.bind(categories.get(position),userType,lister);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_layout, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * Only later binds see the new type. Rows already on screen keep their old layout until they
     * are rebound.
     */
    public void setUserType(EmojiAtEditText.USER_TYPE type){
        userType = type;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }



    /**
     * Holds the row views and the row it last bound. The click handlers read these fields at click
     * time, so after recycling they act on the newly bound row.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_item_word)
        TextView word;
        @BindView(R.id.user_item_layout)
        LinearLayout layout;
        @BindView(R.id.user_item_level_layout)
        LinearLayout levelLayout;
        @BindView(R.id.user_item_avatar)
        RoundRectImageView avatar;
        @BindView(R.id.user_item_name)
        TextView name;
        @BindView(R.id.user_item_level)
        TextView level;
        @BindView(R.id.user_item_honor)
        AppCompatImageView honor;
        @BindView(R.id.user_item_select)
        AppCompatImageView select;
        @BindView(R.id.user_item_concern_iv)
        AppCompatImageView concernIv;
        @BindView(R.id.user_item_concern_tv)
        TextView concernTv;
        @BindView(R.id.user_item_concern_layout)
        LinearLayout concernLayout;
        @BindView(R.id.user_item_name_hd)
        View nameHd;

        private EmojiAtEditText.USER_TYPE userType;
        private UserCategories categories;
        private UserListFragmentV2.OnSelectUserLister lister;
        private Context context;
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this,itemView);
        }

        private void bindClickListeners() {
            // The method references capture the holder, not the row. Setting them again on each
            // bind replaces the previous listener, so each view keeps exactly one.
            layout.setOnClickListener(this::onItemClicked);
            concernLayout.setOnClickListener(this::onConcernClicked);
        }

        /**
         * 列表中的item被点击监听
         */
        private void onItemClicked(View v) {
            // In selection mode, the row's select flag decides which callback fires. targetType is
            // filled from userType first, so userType must be set. Example: an unselected row
            // calls onUserClicked, turns #F5F6F7 and shows the check, and its flag becomes true. A
            // second tap calls onUserSelected, turns the row white and hides the check.
            // UserFragment treats onUserSelected as removal from its selection.
            if (lister != null){
                if(categories.isSelect()){
                    categories.setTargetType(userType.getValue());
                    lister.onUserSelected(categories);

                    layout.setBackgroundColor(Color.WHITE);
                    select.setVisibility(View.GONE);
                }else{
                    categories.setTargetType(userType.getValue());
                    lister.onUserClicked(categories);

                    layout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                    select.setVisibility(View.VISIBLE);
                }
                // The flag flips after the callback, so listeners see the state from before the
                // tap. refreshViews draws the same colours from this flag when the row is rebound.
                categories.setSelect(!categories.isSelect());
            }else {
                // Groups and categories open UserActivity on that category, with the row's name as
                // the title. Any other type opens the user's home page by id.
                if (userType == EmojiAtEditText.USER_TYPE.GROUPS || userType == EmojiAtEditText.USER_TYPE.CATEGORIES) {
                    UserActivity.openCategory(context, categories.getId(), categories.getName(), userType);
                } else {
                    HomePageActivityV2.start(context, categories.getId());
                }
            }
        }

        /**
         * 列表item中关注点击监听，实现关注/取消关注的操作
         */
        private void onConcernClicked(View v) {
            // If already following, unfollowing waits for the confirm dialog. Following is sent at
            // once without asking.
            if (categories.isRelationFollow()){
                DialogUtils.showConfirmDialogOnDismiss(
                                        context,
                                        "",
                                        context.getResources().getString(R.string.not_attention_yes_or_no),
                                        context.getResources().getString(R.string.dialog_ok),
                                        context.getResources().getString(R.string.dialog_cancel),
                                        R.color.button_color,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Only the second click listener removes the follow.
                                                // The first click listener and the dismiss listener
                                                // have empty bodies.
                                                UserAttetionUtil.removeAttention(categories.getId(), new UserAttetionUtil.OnAttentionListner() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // The row's own flags and views are not changed
                                                        // here. The event carrying false reaches subscribers
                                                        // such as UserActivity.reFreshData, which reloads
                                                        // its category list.
                                                        EventBus.getDefault().post(new SocialContactBean(categories.getId(),false));
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                    }
                                                });
                                            }
                                        },
                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                            }
                                        });
            }else {
                UserAttetionUtil.addAttention(categories.getId(), new UserAttetionUtil.OnAttentionListner() {
                    @Override
                    public void onSuccess() {
                        // Same as the unfollow path but with true. onFailure is empty, so a failed
                        // request changes nothing.
                        EventBus.getDefault().post(new SocialContactBean(categories.getId(),true));
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
        /**
         * Derives the row's look from the bound row, from userType and from whether a listener is
         * present. It runs on every bind.
         */
        private void refreshViews() {
            //设置宿主item是否选中
            if(categories.isSelect()){
                layout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                select.setVisibility(View.VISIBLE);
            }else{
                layout.setBackgroundColor(Color.WHITE);
                select.setVisibility(View.GONE);
            }

            //用户item中是否需要展示用户勋章等级和荣誉勋章
            //用户类型不是分类或者群组，都需要显示头部信息
            if (userType != EmojiAtEditText.USER_TYPE.CATEGORIES && userType != EmojiAtEditText.USER_TYPE.GROUPS ){
                levelLayout.setVisibility(View.VISIBLE);
                UserUtils.setLevelBadge(level,categories.getScoreName(),categories.getScoreLevel());
                UserUtils.setHonorMedal(honor,categories.getMedalLevel());
            }

            //用户item中是否需要关注按钮
            if (userType == EmojiAtEditText.USER_TYPE.ATTENTION && lister == null){
                concernLayout.setVisibility(View.VISIBLE);

                if (categories.isRelationFollower()){
                    //我的关注是互关，显示为 互相关注
                    concernIv.setImageResource(R.mipmap.huxiangguanzhu);
                    concernTv.setTextColor(context.getResources().getColor(R.color.main_text_normal_color));
                    concernTv.setText("互相关注");
                }else {
                    concernIv.setImageResource(R.mipmap.duihao);
                    concernTv.setTextColor(context.getResources().getColor(R.color.main_text_normal_color));
                    concernTv.setText(context.getResources().getString(R.string.attentioned));
                }

            }else if (userType == EmojiAtEditText.USER_TYPE.FANS && lister == null){
                concernLayout.setVisibility(View.VISIBLE);


                if (categories.isRelationFollow()){
                    //在我的粉丝列表中，别人是互关，显示为 互相关注
                    concernIv.setImageResource(R.mipmap.huxiangguanzhu);
                    concernTv.setTextColor(context.getResources().getColor(R.color.main_text_normal_color));
                    concernTv.setText("互相关注");
                }else {
                    concernIv.setImageResource(R.mipmap.jia);
                    concernTv.setTextColor(context.getResources().getColor(R.color.main_color));
                    concernTv.setText("关注他");
                }

                if (!categories.isViewed()){
                    //未查看过的粉丝，显示小红点
                    nameHd.setVisibility(View.VISIBLE);
                }else {
                    nameHd.setVisibility(View.GONE);
                }

            }else if ((userType == EmojiAtEditText.USER_TYPE.USER || userType == EmojiAtEditText.USER_TYPE.ALL) && lister == null){
                // The signed-in user's own row matches AccountCenter's user id and gets no button.
                if (categories.getId() != AccountCenter.getInstance().getUserId()){
                    //非本人才显示关注按钮
                    concernLayout.setVisibility(View.VISIBLE);

                    //已关注时，互相关注显示为 互相关注
                    if (categories.isRelationFollow()){
                        // Example: follow true and follower true show mutual. Follow true and
                        // follower false show followed. Follow false shows the follow-him button
                        // whatever follower says.
                        if (categories.isRelationFollower()){
                            concernIv.setImageResource(R.mipmap.huxiangguanzhu);
                            concernTv.setTextColor(context.getResources().getColor(R.color.main_text_normal_color));
                            concernTv.setText("互相关注");
                        }else {
                            concernIv.setImageResource(R.mipmap.duihao);
                            concernTv.setTextColor(context.getResources().getColor(R.color.main_text_normal_color));
                            concernTv.setText(context.getResources().getString(R.string.attentioned));
                        }
                    }else {
                        concernIv.setImageResource(R.mipmap.jia);
                        concernTv.setTextColor(context.getResources().getColor(R.color.main_color));
                        concernTv.setText("关注他");
                    }
                }else {
                    concernLayout.setVisibility(View.GONE);
                }

            }else {
                concernLayout.setVisibility(View.GONE);
            }

            // An empty or null word hides the line, since TextUtils.isEmpty treats both alike.
            if (!TextUtils.isEmpty(categories.getWord())){
                word.setVisibility(View.VISIBLE);
                word.setText(categories.getWord());
            }else {
                word.setVisibility(View.GONE);
            }

            name.setText(categories.getName());
            // The placeholder shows until the avatar loads.
            NbzGlide.with(context)
                    .load(categories.getAvatar())
                    .placeholder(R.drawable.ic_default_no_image_2)
                    .into(avatar);
        }

        /**
         * The fields are set before refreshViews and the listeners run, because both read them.
         */
        public void bind(UserCategories categories, EmojiAtEditText.USER_TYPE userType, UserListFragmentV2.OnSelectUserLister lister) {

            this.userType = userType;
            this.categories = categories;
            this.lister = lister;

            refreshViews();

            bindClickListeners();
        }
    }
}
