/*
 * Shows a list of upload items as a grid of square 90dp UploadPhotoView cells, building on
 * ImageGridAdapter's shared list from getUploadBeans(). Each enabled item starts its upload when
 * still in the default state, shows its current state and image, and gets callbacks to retry,
 * cancel or preview. Cancelling removes the item from the shared list and refreshes the grid.
 * Tapping a loaded image opens a full-screen preview of every item, starting at the tapped one.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadViewCallBack;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.widget.UploadPhotoView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;

public class BottomInputImageGridAdapter extends ImageGridAdapter {


    public BottomInputImageGridAdapter(List<UploadBean> list, GridView gridView, SelectPhotoUtils selectPhotoUtils, int maxSelect, boolean isShowLoadMoreButton) throws Exception {
        super(list, gridView, selectPhotoUtils, maxSelect, isShowLoadMoreButton);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing rather than failing.
        return getUploadBeans() == null ? 0 : getUploadBeans().size();
    }

    @Override
    public Object getItem(int position) {
        return getUploadBeans().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell is the same UploadPhotoView kind, so a single view type is reported.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 90dp converted to pixels for the current screen, used for both width and height to keep
        // cells square.
        int size = ScreenUtil.dp2px(parent.getContext(), 90.0F);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
        if (convertView != null && convertView instanceof UploadPhotoView) {

        }

        // A fresh view is built on each call, so state and callbacks are set from the item every
        // time.
        UploadPhotoView uploadView = new UploadPhotoView(parent.getContext());
        uploadView.setLayoutParams(layoutParams);

        UploadBean uploadBean = (UploadBean) getItem(position);
        // Disabled items only show their image, with no upload state and no callbacks.
        if (uploadBean.isEnabled()) {

            // Items still in the default state start their upload.
            if (uploadBean.getState() == UploadState.DEFAULT) {
                uploadBean.getTask().uploadZoomed(false);

            }
            uploadView.setUploadState(uploadBean.getState(), true);
            uploadView.setImage(uploadBean.getUrl());
            uploadView.setOnViewUploadCallBack(new OnUploadViewCallBack() {
                @Override
                public void onConfirm() {
                    // Confirming runs the same upload call on the item's task again.
                    uploadBean.getTask().uploadZoomed(false);

                }


                @Override
                public void onCancel() {
                    // The task is null-checked before cancelling; the item is then removed from
                    // the shared list and the grid redrawn, so getCount drops by one.
                    if (uploadBean.getTask() != null) {
                        uploadBean.getTask().cancel();
                    }
                    getUploadBeans().remove(uploadBean);
                    notifyDataSetChanged();
                }

                @Override
                public void onImageLoaded(ImageView imageView) {
                    if (getUploadBeans() != null) {
                        ArrayList<PictureInfo> list = new ArrayList<>();
                        new ArrayList<>();

                        // The preview list holds every item's URL in list order, so index position opens
                        // the tapped image.
                        for (int j = 0; j < getUploadBeans().size(); j ++) {
                            PictureInfo picture = new PictureInfo();
                            picture.setLargeUrl(getUploadBeans().get(j).getUrl());
                            list.add(picture);
                        }
                        // The tapped ImageView's view info is passed along, and the preview opens
                        // at this cell's position in the list.
                        ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithType(
                                list, PhotoUtil.buildViewInfo(imageView), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
                        ShowPhotoVideoActivity.start(imageView.getContext(), pictureBeans, position, -1, -1L);
              }
          }
            });
        } else {
            uploadView.setImage(uploadBean.getUrl());
        }
        return uploadView;
    }
}
