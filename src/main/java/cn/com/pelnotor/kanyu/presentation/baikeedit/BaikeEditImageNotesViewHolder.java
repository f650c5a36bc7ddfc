/*
 * Edits an image attribute whose pictures each carry a text note. bindValue loads the first
 * attribute entry's pictures into uploadBeans, hands them to an ImageGridAdapter and inflates one
 * description row per picture into inputLayout. addUpload appends a bean and a blank row. A
 * position reported through the adapter's upload callback drops the row at that index, so row i
 * stays paired with picture i. reset writes the pictures back into the first entry, with each
 * non-empty row's trimmed text as that picture's description.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditImageNotesBinding;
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
 * 有注释的图片控件
 */

public class BaikeEditImageNotesViewHolder extends BaikeEditImageBaseViewHolder {
    private ItemBaikeEditImageNotesBinding binding;
    private SelectPhotoUtils selectPhotoUtils;

    private ImageGridAdapter imageAdapter;
    private ArrayList<UploadBean> uploadBeans;
    /**
     * Limit passed to the grid adapter. bindValue replaces it only with a positive limit, so
     * otherwise it keeps 9 or whatever an earlier bind set.
     */
    private int maxCount = 9;

    public BaikeEditImageNotesViewHolder(ItemBaikeEditImageNotesBinding binding, SelectPhotoUtils selectPhotoUtils) {
        this.binding = binding;
        this.selectPhotoUtils = selectPhotoUtils;
    }

    @Override
    public void commitPhotos() {
    }

    @Override
    public void onUploadComplete() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isAllUploaded() {
        return UploadBeanUtil.allUploadsComplete(uploadBeans);
    }

    /**
     * Keeps the description rows aligned with the pictures that remain in the grid.
     */
    private void onImageRemoved(int position) {
        removeDescriptionView(position);
    }

    @Override
    public void reset() {
        // Nothing is written when the attribute has no entries; otherwise only the first entry
        // receives the pictures.
        List<BaikeAttributeLowest> values = binding.getAttributeValue().getValues();
        if (values != null && values.size() > 0) {
            List<PictureBaike> pictureBaikes = UploadBeanUtil.toPictureBaikesWithOwner(uploadBeans);

            // 更新图片描述内容;
            for (int i = 0; i < binding.inputLayout.getChildCount(); i++) {
                View view = binding.inputLayout.getChildAt(i);
                EditText et = view.findViewById(R.id.et_description);
                String content = et.getText().toString().trim();
                if (!TextUtils.isEmpty(content) && pictureBaikes.size() > i) {
                    pictureBaikes.get(i).setDescription(et.getText().toString().trim());
                }
            }
            values.get(0).setImages(pictureBaikes);
        }
    }

    @Override
    public void addUpload(UploadBean uploadBean) {
        // bindValue must have run first, since it creates uploadBeans and the adapter.
        uploadBeans.add(uploadBean);
        imageAdapter.notifyDataSetChanged();

        // 增加图片描述;
        addDescriptionView();
    }

    public void addDescriptionView() {
        // With a null parent the inflater returns the row unattached and without parent layout
        // params; addView then appends it after the existing rows.
        View view = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.item_baike_identification_description, null, true);
        binding.inputLayout.addView(view);
    }

    public ItemBaikeEditImageNotesBinding getBinding() {
        return binding;
    }

    public List<PictureBaike> getPictureBaikes() {
        return UploadBeanUtil.toPictureBaikesWithOwner(uploadBeans);
    }

    public SelectPhotoUtils getSelectPhotoUtils() {
        return selectPhotoUtils;
    }

    public void bindValue(BaikeAttributeValue value) {
        uploadBeans = new ArrayList<>();
        // A fresh list and an emptied inputLayout on every bind keep rows from an earlier bind
        // from piling up.
        binding.inputLayout.removeAllViews();
        if (value != null) {
            if (value.getValues() != null && !value.getValues().isEmpty()) {
                BaikeAttributeLowest lowest = value.getValues().get(0);
                if (lowest.getImages() != null) {
                    List<UploadBean> beans = UploadBeanUtil.toUploadBeans(lowest.getImages());
                    uploadBeans.addAll(beans);

                    // 添加图片描述;
                    addDescriptions(lowest.getImages());

                    if (lowest.getLimitLength() > 0) {
                        maxCount = lowest.getLimitLength();
                    }
                }
            }
        }

        try {
            imageAdapter = new ImageGridAdapter(uploadBeans, binding.gridView, selectPhotoUtils, maxCount, false);
            imageAdapter.setCallbackOnCancel(true);
            // onImageRemoved is registered as the adapter's callback, so each position it reports
            // removes the description row at that index.
            imageAdapter.setUploadCallBack(this::onImageRemoved);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.gridView.setAdapter(imageAdapter);
        // Runs after the first layout pass and then unregisters itself. It sets the grid's minimum
        // height to the width of one of three columns: with a 1080 px screen, 32 px side padding
        // and 8 px spacing, (1080 - 64 - 16) / 3 = 333 px.
        binding.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int margin = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.screen_padding_left);
                int widthCols = (ScreenUtil.getScreenRect().width() - margin * 2 - binding.gridView.getHorizontalSpacing() * 2) / 3;
                binding.gridView.setMinimumHeight(widthCols);
                binding.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 删除描述文本输入框;
     */
    public void removeDescriptionView(int pos) {
        // Only the upper bound is checked; a position at or past the row count is ignored.
        if (pos < binding.inputLayout.getChildCount()) {
            binding.inputLayout.removeViewAt(pos);
        }
    }

    public void setBinding(ItemBaikeEditImageNotesBinding binding) {
        this.binding = binding;
    }

    /**
     * 添加图片描述;
     *
     * @param images
     */
    public void addDescriptions(List<PictureBaike> images) {
        // Adds one row per picture in list order, pre-filled with its stored description, so that
        // row indices follow the picture list.
        if (images != null && !images.isEmpty()) {
            for (PictureBaike pictureBaike : images) {
                View view = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.item_baike_identification_description, null, true);
                TextView tv = view.findViewById(R.id.et_description);
                tv.setText(pictureBaike.getDescription());
                binding.inputLayout.addView(view);
            }
        }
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
        // GONE rather than INVISIBLE, so the hidden bottom view takes no space.
        binding.bottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
