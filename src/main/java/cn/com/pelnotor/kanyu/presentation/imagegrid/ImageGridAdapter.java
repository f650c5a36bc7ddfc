/*
 * Drives a GridView of upload thumbnails backed by a list of UploadBean, with an add tile appended
 * while fewer than maxCount items exist. getView makes each cell square from the grid's width and
 * column count. It starts any upload still in DEFAULT state and wires each thumbnail's callbacks:
 * a tap opens a video player or photo viewer, confirm re-sends the upload, and the x button
 * cancels the task, removes the bean from the shared list and refreshes the grid. Tapping the add
 * tile checks the network, then hands off to SelectPhotoUtils with the number of free slots. The
 * multi and camera flags, set through setters, pick which picker opens.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadViewCallBack;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.video.AliVcMediaPlayerActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.widget.AddImageView;
import cn.com.pelnotor.kanyu.widget.UploadPhotoView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.robu.videoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片表格
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * View type returned only for the add tile; every other cell uses the BaseAdapter default
     * type.
     */
    static final int ITEM_TYPE_ADD = 86;
    /**
     * Starts at 1; the constructor replaces it only with values above 1, while setMaxCount stores
     * any value as given.
     */
    private int maxCount = 1;
    private int itemSpacing = 10;
    private List<UploadBean> uploadBeans;
    private GridView gridView;
    private SelectPhotoUtils selectPhotoUtils;
    private boolean cameraMode;
    private boolean multiMode;
    private boolean showProgress = true;

    // OnViewUploadCallBack被移除(即x按钮被点击后)是否也调用该方法
    // 默认为false
    private boolean callbackOnCancel = false;

    /**
     * Told about removals only when callbackOnCancel is true.
     */
    private OnViewUploadCallBack uploadCallBack;

    private boolean uploadEnabled;

    /**
     * Url of the placeholder UploadBean that getItem returns for the add tile.
     */
    static final String ADD_IMAGE_KEY = "ImageGridAdapter.addImageStr";

    public ImageGridAdapter(List<UploadBean> uploadBeans,
                            GridView gridView,
                            SelectPhotoUtils selectPhotoUtils,
                            int maxCount,
                            boolean uploadEnabled) throws Exception{
        // A null list becomes an empty one, while a given list is kept by reference, so removals
        // in onCancel also change the caller's list.
        if (uploadBeans == null) {
            this.uploadBeans = new ArrayList<>();
        } else {
            this.uploadBeans = uploadBeans;
        }
        if (gridView == null) {
            throw new Exception("gridView is not null");
        }
        this.gridView = gridView;
        // 9dp converted to pixels; getView subtracts it between columns when it sizes cells.
        itemSpacing = ScreenUtil.dp2px(gridView.getContext(), 9.0f);
        this.selectPhotoUtils = selectPhotoUtils;
        if (maxCount > 1) {
            this.maxCount = maxCount;
        }
        this.uploadEnabled = uploadEnabled;
    }

    @Override
    public int getCount() {
        // With maxCount 9 and 3 beans there are 4 cells, 3 thumbnails plus the add tile; with 9
        // beans there are 9 cells and no add tile.
        return uploadBeans.size() < maxCount ? uploadBeans.size() + 1 : maxCount;
    }

    @Override
    public Object getItem(int position) {
        // The last cell is the add tile only when the count exceeds the list size by one;
        // otherwise it holds a real bean.
        if (position == getCount() - 1) {

            if (getCount() - uploadBeans.size() == 1) {
                return new UploadBean(ADD_IMAGE_KEY);
            }
        }
        return uploadBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getCount()-1) {
            // Same test as in getItem, written as position equals list size: 3 beans and 4 cells
            // put the add tile at position 3.
            if (position == uploadBeans.size()) {
                return ITEM_TYPE_ADD;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // For a grid 1000px wide with 3 columns and 27px spacing, (1000 - 2*27) / 3 gives 315, so
        // each cell is 315 by 315.
        final int itemWidth = (gridView.getWidth() - itemSpacing * (gridView.getNumColumns() - 1)) / gridView.getNumColumns();
        AbsListView.LayoutParams absLayoutParams = new AbsListView.LayoutParams(
                itemWidth,
                itemWidth
        );
        if (getItemViewType(position) == ITEM_TYPE_ADD) {
            AddImageView addImageView;
            // Only the add tile reuses a recycled view; thumbnail cells get a new UploadPhotoView
            // on every call.
            if (convertView == null || !(convertView instanceof AddImageView)) {
                addImageView = new AddImageView(gridView.getContext());
            } else {
                addImageView = (AddImageView) convertView;
            }
            convertView = addImageView;
        } else {
            convertView = new UploadPhotoView(gridView.getContext());
        }
        if (convertView instanceof AddImageView) {
            convertView.setLayoutParams(absLayoutParams);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked before any picker opens; when there is no network a
                    // short toast is shown and nothing else happens.
                    int netType = NetworkUtils.getNetworkType(v.getContext());
                    //没有联网
                    if (netType == NetworkUtils.NETWORK_NO) {
                        Toast.makeText(v.getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectPhotoUtils != null) {
                            // Limits the picker to the free slots: maxCount 9 with 3 beans allows
                            // 6 more.
                            selectPhotoUtils.setMaxSelectCount(maxCount - uploadBeans.size());
                            // Cropping is turned off for single-image grids, and this adapter does
                            // not turn it back on.
                            if (maxCount == 1) {
                                selectPhotoUtils.setCropEnabled(false);
                            }
                            // Multi mode goes straight to image selection; otherwise a source
                            // dialog opens, and it offers video only in camera mode.
                            if (!multiMode) {
                                if (cameraMode) {
                                    selectPhotoUtils.showPhotoSourceDialog();
                                } else {
                                    selectPhotoUtils.showPhotoSourceDialogWithoutVideo();
                                }
                            } else {
                                selectPhotoUtils.selectImage();
                            }
                        }
                    }

                }
            });
        } else {
            convertView.setLayoutParams(absLayoutParams);
            UploadPhotoView uploadPhotoView;
            uploadPhotoView = (UploadPhotoView) convertView;
            final UploadBean uploadBean = (UploadBean) getItem(position);
            // A disabled bean only shows its image, with no cancel button, upload or callbacks.
            if (uploadBean.isEnabled()) {
                uploadPhotoView.setCancelable(uploadBean.isVisible());
                // Only the DEFAULT state starts a task, so re-binding a cell whose upload is
                // already under way does not start it again; selected beans go through upload, all
                // others through uploadZoomed.
                if (uploadBean.getState() == UploadState.DEFAULT) {
                    if (uploadBean.isSelected()) {
                        uploadBean.getTask().upload(this.uploadEnabled);
                    } else {
                        uploadBean.getTask().uploadZoomed(this.uploadEnabled);
                    }
                }
                uploadPhotoView.setUploadState(uploadBean.getState(), showProgress);
                uploadPhotoView.setImage(uploadBean.getUrl());
                // Type 1 marks a video, which decides whether a tap opens the player or the photo
                // viewer.
                uploadPhotoView.setIsVideo(uploadBean.getType() == 1);
                uploadPhotoView.setOnViewUploadCallBack(new OnUploadViewCallBack() {
                    @Override
                    public void onImageLoaded(ImageView iv) {
                        // A video opens the player with the bean's file token as the url extra; an
                        // image opens the viewer with the url and the on-screen bounds of the
                        // tapped ImageView.
                        if (uploadBean.getType() == 1) {
                            Intent intent = new Intent(gridView.getContext(), AliVcMediaPlayerActivity.class);
                            intent.putExtra("url", uploadBean.getFileToken());
                            gridView.getContext().startActivity(intent);
                        } else {
                            PictureBean pictureBean = PictureBeanUtil.fromPath(uploadBean.getUrl(), PhotoUtil.buildViewInfo(iv));
                            ShowPhotoVideoActivity.start26(gridView.getContext(), pictureBean);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (uploadBean.isSelected()) {
                            uploadBean.getTask().upload(uploadEnabled);
                        } else {
                            uploadBean.getTask().uploadZoomed(uploadEnabled);
                        }
                    }

                    // 点击x(移除上传)按钮
                    @Override
                    public void onCancel() {
                        if (uploadBean.getTask() != null) {
                            uploadBean.getTask().cancel();
                        }
                        // After the bean leaves the shared list, notifyDataSetChanged rebuilds the
                        // grid, which can bring the add tile back.
                        uploadBeans.remove(uploadBean);
                        ImageGridAdapter.this.notifyDataSetChanged();

                        if (callbackOnCancel && uploadCallBack != null) {
                            // position is the cell index captured when this view was bound, not
                            // recomputed after the removal.
                            uploadCallBack.onItemRemoved(position);
                        }
                    }
                });

            } else {
                uploadPhotoView.setImage(uploadBean.getUrl());
            }
        }
        return convertView;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<UploadBean> getUploadBeans() {
        return uploadBeans;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isCameraMode() {
        return cameraMode;
    }

    /**
     * 上传进程是否显示
     *
     * @param showProgress true为显示，false不显示
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setMaxCount(int maxCount) {
        // Not range-checked; getCount and the free-slot count use the new value on the next
        // rebuild.
        this.maxCount = maxCount;
    }

    /**
     * 被点击x(移除)是否会有回调
     */
    public void setCallbackOnCancel(boolean callbackOnCancel) {
        this.callbackOnCancel = callbackOnCancel;
    }

    public void setUploadCallBack(OnViewUploadCallBack uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setCameraMode(boolean cameraMode) {
        this.cameraMode = cameraMode;
    }

    /**
     * Receives the cell position of a bean removed with the x button.
     */
    public interface OnViewUploadCallBack {
        void onItemRemoved(int position);
    }
}
