/*
 * Binds the user's video items into grid cells: a cover whose height follows the column width,
 * plus title, author, view count, avatar and relative creation date. A tap opens ShowVideoActivity
 * with the whole list and the tapped position. A long press shows a one-entry menu, then a
 * confirmation dialog, then the remote delete. On success it posts a DeleteVideoBean with the id,
 * so the item is removed by event subscribers rather than here. Dialogs and image loads use a
 * context that each view holder's constructor stores, so it is set only after the first holder is
 * created.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DeleteVideoBean;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;

public class MineVideoBottomFramentAdapter extends RecyclerView.Adapter<MineVideoBottomFramentAdapter.MineVideoBottomFramentViewHolder> {


    /**
     * The caller's list reference is kept as is, so removals made elsewhere show up in the
     * positions and counts used here.
     */
    private List<MineVideoBottomBean> beans;

    /**
     * Column width in pixels, used as the reference width when computing each cover's height.
     */
    private int itemWidth;




    public MineVideoBottomFramentAdapter(List<MineVideoBottomBean> beans,int itemWidth) {
        this.beans = beans;
        this.itemWidth=itemWidth;
    }

    /**
     * Written by every view holder constructor and read by dialogs and image loading; it is null
     * before any holder exists.
     */
    private Context context;

    /**
     * Only a successful result posts the event, carrying the video id. Nothing is changed or shown
     * on failure.
     */
    private void deleteVideo(MineVideoBottomBean bean, int position) {
        RemoteModule.deleteVideo(bean.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {

                    EventBus.getDefault().post(new DeleteVideoBean(bean.getId()));
                }
            }
        });
    }

    /**
     * The cover height keeps the picture's aspect ratio at the column width. For example, itemW
     * 500 with a 1080x1920 cover gives 500*1920/1080 = 888 px, with integer division truncating.
     * A zero cover width gives a square.
     */
    private void loadCover(int itemW, MineVideoBottomBean item, ImageView imageView){

        MineVideoBottomBean.CoverPictureInfoBean coverPictureInfo = item.getCoverPictureInfo();
        if (coverPictureInfo != null) {

            int imgHeight = coverPictureInfo.getWidth() != 0
                    ? itemW * coverPictureInfo.getHeight() / coverPictureInfo.getWidth() : itemW;
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));

            // Clearing first cancels any earlier load into this recycled view, so an old cover
            // cannot arrive after the new one.
            NbzGlide.clear(imageView);
            NbzGlide.with(context).load(coverPictureInfo.getMediumUrl()).clearOnDetach()
                    .into(imageView);
        }

    }

    /**
     * The dialog takes two listeners. The first does nothing, and only the second starts
     * deleteVideo for this item.
     */
    final void confirmDelete(MineVideoBottomBean item, int position) {
        DialogUtils.showConfirmDialogOnDismiss(context,
                "", "是否删除该条视频",
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteVideo(item, position);
                    }
                },
                null);
    }

    @Override
    public void onBindViewHolder(MineVideoBottomFramentViewHolder holder, final int position) {

        if (beans.get(position) != null) {

            // The last cell gets a 15 dp bottom margin. Every other cell gets fresh params without
            // a margin, which stops a recycled former last cell from keeping its margin.
            if (position==(beans.size()-1)){
                FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

                int dimen= ScreenUtil.dp2px(context, 15.0F);
                params.bottomMargin=dimen;

                holder.itemView.setLayoutParams(params);

            }else {
                FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

                holder.itemView.setLayoutParams(params);
            }


            final MineVideoBottomBean bean = beans.get(position);
            // An empty title leaves the text view as it was.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.titleView.setText(bean.getTitle());
            }

            // Loading is gated on the large URL being present, while loadCover itself loads the
            // medium URL.
            if ((bean.getCoverPictureInfo() != null) && (bean.getCoverPictureInfo().getLargeUrl() != null)) {

                loadCover(itemWidth,bean,holder.coverImage);
            }

            if (bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getNickname())) {
                holder.authorView.setText(bean.getUser().getNickname());

            }

            holder.looksView.setText(NumFormatUtils.formatLong(bean.getViewCount()));

            // With no user, the avatar is cleared so a recycled cell does not show another
            // author's picture.
            if (bean.getUser() != null) {
                NbzGlide.with(context).load(bean.getUser().getAvatar()).clearOnDetach()
                        .into(holder.avatarView);
            } else {
                NbzGlide.clear(holder.avatarView);
            }

            // The creation time is formatted relative to the current clock, so the label depends
            // on when the cell is bound.
            holder.dateView.setText(TimeFormatUtils.formatRelativeTime(bean.getCreationTime(), System.currentTimeMillis()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entire backing list and the position captured at bind time.
                    ShowVideoActivity.start28(holder.itemView.getContext(), beans, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // The menu has one entry. The selection is checked against the delete label
                    // rather than by index.
                    final List<String> list = new ArrayList<>();

                    list.add(v.getContext().getString(R.string.delete));

                    DialogUtils.createMenuListDialog(v.getContext(),list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int index) {

                            if (list.get(index).equals(v.getContext().getString(R.string.delete))) {

                                confirmDelete(bean,position);

                            }

                        }

                    }).show();

                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

    }




    @Override
    public MineVideoBottomFramentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_base_item, parent, false);

        return new MineVideoBottomFramentViewHolder(contentView);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero, which is what lets the adapter be built before any data
        // arrives.
        return beans == null ? 0 : ((beans.size() <= 0) ? 0 : beans.size());
    }


    /**
     * A non-static inner class, so that its constructor can assign the adapter's context field.
     */
    public class MineVideoBottomFramentViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleView;
        TextView authorView;
        TextView looksView;
        TextView likeView;
        TextView commentsView;
        CircleImageView avatarView;
        TextView dateView;

        public MineVideoBottomFramentViewHolder(View view) {
            super(view);
            // Each new holder overwrites the shared context with its own view's context.
            context = view.getContext();
            coverImage = (ImageView) view.findViewById(R.id.video_layout_img);
            titleView = (TextView) view.findViewById(R.id.video_layout_title);
            authorView = (TextView) view.findViewById(R.id.video_layout_author);
            looksView = (TextView) view.findViewById(R.id.video_layout_looks);
            likeView = (TextView) view.findViewById(R.id.video_layout_like);
            commentsView = (TextView) view.findViewById(R.id.video_layout_commons);
            avatarView = (CircleImageView) view.findViewById(R.id.plant_identification_user_avatar);
            dateView = (TextView) view.findViewById(R.id.plant_identification_date);
        }

    }

}
