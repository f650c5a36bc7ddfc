/*
 * Shows one enterprise entry in a header/footer recycler list: a cover scaled to the item width,
 * the author's avatar and nickname, the name and view count, and the click, comment and long-press
 * actions. bind() must run before any click, because the click handlers read the enterprise field
 * when they fire. bindLongClick() adds a context menu whose entries depend on who owns the entry
 * and on collectionMode. Deleting goes from a confirm dialog to RemoteModule and then to
 * OnDataSetChangeCallback, while removing a collection goes from a confirm dialog to RemoteModule
 * and then to an EventBus post. itemView's tag holds the bound id so that late network results can
 * tell whether the holder was rebound.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.events.MyColletionOrgsBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import zenvavik.bean.Enterprise;

import ptr.ptrview.HFRecyclerView;

public class EnterpriseViewHolder extends HFRecyclerView.HFViewHolder{
    @BindView(R.id.enterprise_item_iv)
    ImageView mImageView;
    @BindView(R.id.plant_identification_user_avatar)
    ImageView mUserAvatarIv;
    @BindView(R.id.plant_identification_user_name)
    TextView mUserNameTv;
    @BindView(R.id.plant_identification_date)
    TextView mDateTv;
            @BindView(R.id.enterprise_item_name)
            TextView mName;
            @BindView(R.id.enterprise_item_views)
            TextView mCount;
    @BindView(R.id.ll_identification_root)
    LinearLayout llRoot;
    /**
     * Taken from the item view in the constructor and used for dialogs, image loading, string
     * lookups and starting the detail screen.
     */
    Context context;
    @BindView(R.id.plant_idnetification_comment)
    ImageView commentView;
    /**
     * Read when the comment icon is tapped, not when the holder is bound, so it can be set or
     * replaced at any time; while null, taps are ignored.
     */
    private CommentClickListener commentClickListener;
    /**
     * Read on each long press, not in bind(), so the menu follows the value at the time of the
     * press.
     */
    boolean collectionMode;
    /**
     * The most recently bound entry, shared by the click handlers so that a recycled holder acts
     * on its current item.
     */
    Enterprise enterprise;
    public EnterpriseViewHolder(View view) {
        super(view);
        context = view.getContext();
        // ButterKnife fills the @BindView fields through the generated binding class, so every
        // view field is set before any bind method runs.
        ButterKnife.bind(this, view);
    }

    private void deleteEnterprise(Enterprise enterprise, OnDataSetChangeCallback callback) {
        // The result comes back asynchronously, and by then the holder may have been recycled for
        // another entry.
        RemoteModule.deleteOrgs(enterprise.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    if (callback != null) {
                        // only notify if this holder still shows the deleted enterprise
                        if ((Integer) itemView.getTag() == enterprise.getId())
                            callback.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            }
        });
    }

    /**
     * A new listener is attached on each bind, but it reads the enterprise field when tapped, so
     * no stale item is captured.
     */
    private void bindCommentClick(){
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentClickListener!=null){
                    commentClickListener.onCommentClick(enterprise);
                }
            }
        });
    }

    private void bindItemClick(){
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards taps that come before the first bind().
                if (enterprise!=null){
                    EnterpriseDetailActivity.launch(context, enterprise.getId());
                }
            }
        });
    }
    private void bindNameAndCount(){
        mName.setText(enterprise.getName());
        // Concatenating with an empty string turns the numeric count into text, because setText
        // with an int would be treated as a resource id.
        mCount.setText(enterprise.getViewCount()+"");
    }
    /**
     * Keeps the cover's aspect ratio at the given width. For example, a 800×600 cover with
     * itemWidth 400 gives 600*400/800 = 300. If either dimension is 0, the image falls back to a
     * square of itemWidth. Integer division truncates.
     */
    private void bindCover(int itemWidth){
        Enterprise.CoverPictureBean coverPictureBean = enterprise.getCoverPicture();
        // Clears any pending or old load first, so a recycled holder does not flash the previous
        // image, including when this entry has no cover.
        NbzGlide.clear(mImageView);
        if (coverPictureBean != null) {
            int  height = itemWidth;
            if (coverPictureBean.getWidth() != 0 && coverPictureBean.getHeight() != 0) {
                 height = (coverPictureBean
                        .getHeight() * itemWidth) / coverPictureBean.getWidth();
            }

            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mImageView.setLayoutParams(p);
            NbzGlide.with(context).load(coverPictureBean.getMediumUrl()).clearOnDetach().into(mImageView);
        }
    }
    /**
     * Expects getUserInfo() to be non-null. The user id is passed along with the avatar and
     * nickname so the helpers can link them to that user.
     */
    private void bindUser(){
        Enterprise.UserInfoBean userInfoBean = enterprise.getUserInfo();
        UserUtils.loadDefaultAvatarAndUserId(mUserAvatarIv, userInfoBean.getAvatar(),userInfoBean.getId());
        UserUtils.bindNicknameAndUserId(mUserNameTv,userInfoBean.getNickname(),userInfoBean.getId());
    }
    /**
     * The OK button reports true and the cancel button reports false to the listener. Only true
     * leads to a removal request.
     */
    final void showCancelCollectionDialog(DeleteCollectionListner deleteCollectionListner) {
        DialogUtils.showConfirmDialogOnDismiss(context, "",
                "确定取消收藏吗？", context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCollectionListner.onCollectionDeleted(false);
                    }
                }),new View.OnClickListener() {//点击确定的回调
                    @Override
                    public void onClick(View view) {
                        deleteCollectionListner.onCollectionDeleted(true);
                    }
                },
                new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * The cancel button does nothing. Only OK starts the server delete, and the adapter is
     * notified only if that delete succeeds.
     */
    final void showDeleteDialog(Enterprise enterprise, OnDataSetChangeCallback callback) {
        DialogUtils.showConfirmDialogOnDismiss(context, "",
                context.getResources().getString(R.string.dialog_orgs_delete_content), context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }),new View.OnClickListener() {//点击确定的回调
                    @Override
                    public void onClick(View view) {
                        deleteEnterprise(enterprise, callback);
                    }
                },
                new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    public void bindLongClick(final Enterprise enterprise, final OnDataSetChangeCallback callback) {
        // Sets the same tag as bind(), so the id check in deleteEnterprise holds even if this is
        // called on its own.
        itemView.setTag(enterprise.getId());
        llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so no menu is shown.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                if (!collectionMode) {
                    // In normal mode the list has exactly one entry: report for other users'
                    // entries, or delete for the user's own.
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(enterprise.getUserId())) {
                        list.add(view.getContext().getString(R.string.report));
                    }
                    if (UserUtils.isCurrentUser(enterprise.getUserId())) {
                        list.add(view.getContext().getString(R.string.delete));
                    }
                    DialogUtils.createMenuListDialog(view.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            // Choices are matched by label text rather than by position, because
                            // the list's contents vary.
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(view.getContext(), 9, enterprise.getId());
                            } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                showDeleteDialog(enterprise, callback);
                            }

                        }
                    }).show();


                } else {
                    // In collection mode, report is offered only for other users' entries, and the
                    // remove-collection label is always last.
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(enterprise.getUserId())) {
                        list.add(view.getContext().getString(R.string.report));
                    }
                    list.add("删除收藏");
                    DialogUtils.createMenuListDialog(view.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(view.getContext(), 3, enterprise.getId());
                            } else if (list.get(position).equals("删除收藏")) {
                                showCancelCollectionDialog(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean isDelete) {
                                        if (isDelete) {
                                            // On success, the local vote is marked not followed
                                            // and an event is posted so that subscribers can
                                            // update their lists. The holder itself does not
                                            // notify the adapter here.
                                            RemoteModule.deleteCollectionByType(context, 6, enterprise.getId(), new RemoteModule.OnRequestResultListener() {
                                                @Override
                                                public void onResult(boolean success) {
                                                    if (success) {
                                                        enterprise.getVote().setFollowed(false);
                                                        EventBus.getDefault().post(new MyColletionOrgsBean(enterprise));
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });

                            }
                        }
                    }).show();
                }
                // Consumes the long press so that the normal click handler on llRoot does not also
                // fire.
                return true;
            }
        });
    }

    public CommentClickListener getCommentClickListener() {
        return commentClickListener;
    }

    public void setCollectionMode(boolean collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * fragmentType is accepted but does not affect binding. The sub-steps run in order after the
     * enterprise field is set, because each one reads it.
     */
    public void bind(Enterprise enterprise, int fragmentType, int itemWidth){
        itemView.setTag(enterprise.getId());
        this.enterprise = enterprise;
        bindCover(itemWidth);
        bindUser();
        bindNameAndCount();
        bindItemClick();
        bindCommentClick();
    }
    public interface CommentClickListener{
        void onCommentClick(Enterprise enterprise);
    }
}
