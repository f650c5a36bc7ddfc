/*
 * Shows the pictures logged at one scenic spot as a two-column grid, loaded page by page through
 * BasePageableFragment. setScenic stores the spot, resets maxId and requests page 0. loadData
 * sends the spot id, the page, a page size of 20 and maxId, then hands the result to the base
 * class and keeps the returned maxId for the next request. The adapter reads the list that the
 * base class passes to createAdapter. Tapping a cell opens the picture viewer, and a long press
 * may offer a report menu.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

public class NearbyScenicImageFragment extends BasePageableFragment<ClassifyLogPoi> {
    @BindView(R.id.nearby_scenic_image_recyclerView)
    RecyclerView nearbyScenicImageRecyclerView;
    Unbinder unbinder;

    /**
     * Same list object the base class passed to createAdapter, so items added or cleared there
     * show up in the adapter at once.
     */
    List<ClassifyLogPoi> pois;
    private POIAmap amap;
    /**
     * Taken from each response and sent with the next request; setScenic resets it to 0 so a new
     * spot starts fresh.
     */
    private long maxId;

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Set in onBindViewHolder and read by onClick to look up the tapped item in pois.
         */
        int position;
        ClassifyLogPoi poi;
        @BindView(R.id.nearby_scenic_image_imageView)
        ImageView imageView;
        @BindView(R.id.nearby_scenic_image_date)
        TextView dateView;

        public ImageViewHolder(View itemView, ViewGroup parent) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //设置图片为一正方形显示
            parent.getMeasuredWidth();
            // Splits the parent width into two equal square cells, after taking off the list
            // padding on both sides and the grid padding on both sides. Example: parent 1080 px,
            // list padding 24, grid padding 12 gives (1080 - 48 - 24) / 2 = 504 px. It uses the
            // same dimen that createAdapter applies to the RecyclerView, so the two must change
            // together.
            int width = (parent.getMeasuredWidth() - getResources().getDimensionPixelSize(R.dimen.nearby_scenic_image_list_padding) * 2 - getResources().getDimensionPixelSize(R.dimen.homepage_picture_grid_padding)  * 2) / 2;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            List<PictureInfo> pictureInfos = new ArrayList<>();
            // The viewer gets only this one picture, not the whole grid.
            pictureInfos.add(pois.get(position).getPictureInfo());
            // The view info comes from the on-screen ImageView, and recognition is turned off for
            // this picture.
            ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithType(pictureInfos, PhotoUtil.buildViewInfo(imageView), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            pictures.get(0).setSelected(false);
            ShowPhotoVideoActivity.startWithTarget(v.getContext(), pictures, -1, -1);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed when the stored flag is off, so no
            // menu appears.
            if (!UserUtils.isStoredFlagEnabled()) {
                return false;
            }
            Context context = view.getContext();
            // The menu has a single entry, so index 0 in the listener below is always the report
            // item.
            MenuListDialog dialog = DialogUtils.createMenuListDialogFromStrings(context, context.getString(R.string.report));
            dialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                @Override
                public void onClickMenuItem(int which) {
                    if (which == 0) {
                        ClassifyLogPoi poi = ImageViewHolder.this.poi;
                        if (poi != null) {
                            // Uses the poi stored by onBindViewHolder at the moment of the tap; a
                            // null poi skips the report.
                            RemoteModule.openReport(context, 6, poi.getId());
                        }
                    }
                }
            });

            dialog.show();
            // Returning true consumes the long press, so the normal click does not also fire.
            return true;
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            holder.position = position;
            ClassifyLogPoi p = pois.get(position);
            holder.poi = p;
            // Shows the creation time relative to the current time.
            holder.dateView.setText(TimeFormatUtils.formatRelativeTime(p.getCreationTime(), System.currentTimeMillis()));
            PictureInfo pictureInfo = p.getPictureInfo();
            if (pictureInfo != null) {
                // Loads the medium-size URL into the cell; items without picture info get the
                // default drawable instead.
                NbzGlide.with(holder.itemView.getContext()).load(pictureInfo.getMediumUrl()).clearOnDetach().into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.default_image);
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_scenic_image, parent, false), parent);
        }

        @Override
        public int getItemCount() {
            return pois.size();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ClassifyLogPoi> objects) {
        // Keeps a reference to the base class's list rather than a copy, which is what lets
        // setScenic clear it and the adapter count it.
        this.pois = objects;
        int padding = getResources().getDimensionPixelSize(R.dimen.nearby_scenic_image_list_padding);
        // Horizontal padding only; the holder's square-size formula subtracts this same padding
        // twice.
        recyclerView.setPadding(padding, 0, padding, 0);
        return new ImageAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, matching the divide-by-two in the holder's width calculation.
        return new GridLayoutManager(getActivity(), 2);
    }

    public void setScenic(POIAmap poi) {
        // A null spot loads nothing but still clears the current grid below.
        if (poi != null) {
            this.amap = poi;
            maxId = 0;
            // The request is only enqueued here, so the clear below runs before any result for the
            // new spot is handled.
            loadData(0);
        }
        // pois stays null until createAdapter has run, so this guard skips clearing before the
        // adapter exists.
        if(pois != null){
            pois.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-down refresh is turned off for this page.
        setPullDownRefreshEnabled(false);
    }

    @Override
    protected void loadData(int page) {
        // Nothing is requested until setScenic has supplied a spot.
        if (amap != null) {
            Services.nearbyService.getClassifyLogsImageByScenicId(amap.getId(), page, 20, maxId)
                    .enqueue(new ListenerCallback<Response<Page<ClassifyLogPoi>>>() {
                                 @Override
                                 public void onResponse(Response<Page<ClassifyLogPoi>> response) {
                                     Page<ClassifyLogPoi> payload = response.getPayload();
                                     Integer currentPage = payload.getCurrentPage();
                                     Integer totalPageCount = payload.getTotalPages();
                                     List<ClassifyLogPoi> list = payload.getList();
                                     handleLoadResultReset(currentPage, totalPageCount, list);
                                     // Saved after the page is handed on, and sent with the next
                                     // page request.
                                     maxId = payload.getMaxId().longValue();
                                 }

                                 @Override
                                 public void onErrorResponse(InvocationError error) {
                                     onLoadError(error);
                                 }
                             }
                    );
        }
    }
}
