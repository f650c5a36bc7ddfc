/*
 * Edits a plain image attribute through a grid. bindValue converts the first entry's stored
 * pictures into upload beans and gives them, with maxCount, to an ImageGridAdapter on
 * nestGridView. addUpload appends beans, and isAllUploaded delegates to
 * UploadBeanUtil.allUploadsComplete. commitPhotos and reset both overwrite the first entry's
 * images: commitPhotos uses the URL conversion and reset the owner conversion.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.view.View;
import android.view.ViewTreeObserver;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditImageBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;
import zenvavik.bean.PictureBaike;

/**
 * 图片编辑控件
 */

public class BaikeEditImageViewHolder extends BaikeEditImageBaseViewHolder {
    private ItemBaikeEditImageBinding binding;
    private SelectPhotoUtils selectPhotoUtils;

    private ImageGridAdapter imageAdapter;
    private ArrayList<UploadBean> uploadBeans;
    /**
     * Limit for the grid. Only a positive limit from bindValue replaces it, and it is not restored
     * between binds.
     */
    private int maxCount = 9;

    public BaikeEditImageViewHolder(ItemBaikeEditImageBinding binding, SelectPhotoUtils selectPhotoUtils) {
        this.binding = binding;
        this.selectPhotoUtils = selectPhotoUtils;
    }

    @Override
    public void commitPhotos() {
        // An attribute with no entries is left unchanged.
        List<BaikeAttributeLowest> values = binding.getAttributeValue().getValues();
        if (values != null && values.size() > 0) {
            values.get(0).setImages(UploadBeanUtil.toPictureBaikesWithUrls(uploadBeans));
        }
    }

    @Override
    public void onUploadComplete() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isAllUploaded() {
        return UploadBeanUtil.allUploadsComplete(uploadBeans);
    }

    @Override
    public void reset() {
        List<BaikeAttributeLowest> values = binding.getAttributeValue().getValues();
        if (values != null && values.size() > 0) {
            values.get(0).setImages(UploadBeanUtil.toPictureBaikesWithOwner(uploadBeans));
        }
    }

    @Override
    public void addUpload(UploadBean uploadBean) {
        // bindValue must have run first, because it creates both uploadBeans and the adapter.
        uploadBeans.add(uploadBean);
        imageAdapter.notifyDataSetChanged();
    }

    public ItemBaikeEditImageBinding getBinding() {
        return binding;
    }

    public List<PictureBaike> getPictureBaikes() {
        return UploadBeanUtil.toPictureBaikesWithOwner(uploadBeans);
    }

    public SelectPhotoUtils getSelectPhotoUtils() {
        return selectPhotoUtils;
    }

    public void bindValue(BaikeAttributeValue value) {
        // A new list is created on every bind, so beans from an earlier bind are dropped.
        uploadBeans = new ArrayList<>();
        if (value != null) {
            if (value.getValues() != null && !value.getValues().isEmpty()) {
                BaikeAttributeLowest lowest = value.getValues().get(0);
                if (lowest.getImages() != null) {
                    List<UploadBean> beans = UploadBeanUtil.toUploadBeans(lowest.getImages());
                    uploadBeans.addAll(beans);

                    if (lowest.getLimitLength() > 0) {
                        maxCount = lowest.getLimitLength();
                    }
                }
            }
        }

        try {
            imageAdapter = new ImageGridAdapter(uploadBeans, binding.nestGridView, selectPhotoUtils, maxCount, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.nestGridView.setAdapter(imageAdapter);
        // One-shot layout listener that sets the minimum height to one of three column widths and
        // then removes itself. Example: (720 - 2×24 - 2×10) / 3 = 217 px.
        binding.nestGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int margin = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.screen_padding_left);
                int widthCols = (ScreenUtil.getScreenRect().width() - margin * 2 - binding.nestGridView.getHorizontalSpacing() * 2) / 3;
                binding.nestGridView.setMinimumHeight(widthCols);
                binding.nestGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setBinding(ItemBaikeEditImageBinding binding) {
        this.binding = binding;
    }

    public void setSelectPhotoUtils(SelectPhotoUtils selectPhotoUtils) {
        this.selectPhotoUtils = selectPhotoUtils;
    }

    /**
     * 控制底部视图的显隐性;
     *
     * @param visible
     */
    public void setPanelVisible(boolean visible) {
        // GONE, so the hidden placeholder leaves no gap.
        binding.placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
