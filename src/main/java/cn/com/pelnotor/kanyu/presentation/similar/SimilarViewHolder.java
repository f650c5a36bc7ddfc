/*
 * Binds one comparison-species entry of the add-similar form: a grid of images plus a column of
 * description inputs that pair with the images by index. bind must run first, since it creates the
 * uploads list and grid adapter the other methods use; it loads existing pictures with their
 * descriptions, and addUpload later appends an image and an empty description together. Removing
 * an image from the grid removes the description at the same index, and saveImages zips each
 * remaining row with its upload back into the bound item. Plant selection goes to the listener and
 * deletion to the activity.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemAddSimilarBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.NumberToChineseUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.SimilarEditItem;

/**
 * This class represents a "similar plant" entry.
 */
public class SimilarViewHolder {

    /**
     * Holds the bound SimilarEditItem that saveImages, hasChineseName and the delete action read
     * and write.
     */
    private ItemAddSimilarBinding binding;

    private OnSimilarPlantItemChangeListener listener;

    private SelectPhotoUtils photoUtils;

    private ImageGridAdapter gridAdapter;

    /**
     * Rebuilt in bind; entry i is the image whose description is child i of similarInputLayout.
     */
    private ArrayList<UploadBean> uploads;

    private SimilarAddActivity activity;

    private boolean readOnly;

    public SimilarViewHolder(ItemAddSimilarBinding binding, SelectPhotoUtils photoUtils, SimilarAddActivity activity, boolean readOnly) {
        this.binding = binding;
        this.photoUtils = photoUtils;
        this.activity = activity;
        this.readOnly = readOnly;
    }

    /**
     * Called by the grid after it drops an image; removing the matching description keeps both
     * lists aligned by index.
     */
    private void onImageRemoved(int position) {
        removeDescriptionView(position);
        updateImageCount(uploads.size());
    }

    private void updateImageCount(int count) {
        // E.g. three images with a grid maximum of nine show （3/9）.
        binding.imageCountView.setText(String.format("上传物种鉴别图片（%d/%d）", count, gridAdapter.getMaxCount()));
    }

    private void onSaveClick(View view) {
        // Asks the activity to remove this entry's item; nothing happens without an activity.
        if (activity == null) {
            return;
        }
        SimilarEditItem item = binding.getItem();
        activity.removeItem(item);
    }

    private void onPlantItemClick(View view) {
        // Read-only entries and entries without a listener ignore taps on the plant selector.
        if (listener != null && !readOnly) {
            listener.onPlantItemSelected(this);
        }
    }

    public void refreshGrid() {
        gridAdapter.notifyDataSetChanged();
    }

    public void addDescriptionView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_baike_identification_description, null, true);
        binding.similarInputLayout.addView(view);
    }

    public ItemAddSimilarBinding getBinding() {
        return binding;
    }

    public OnSimilarPlantItemChangeListener getListener() {
        return listener;
    }

    public SelectPhotoUtils getPhotoUtils() {
        return photoUtils;
    }

    public void bind(SimilarEditItem item) {
        uploads = new ArrayList<>();

        // Existing pictures become upload beans, and each gets a description row pre-filled with
        // its text, in the same order.
        if (item != null && item.getImages() != null && !item.getImages().isEmpty()) {
            List<PictureBaike> remotes = item.getImages();
            List<UploadBean> locals = UploadBeanUtil.toUploadBeans(remotes);
            uploads.addAll(locals);
            addDescriptions(remotes);
        }

        try {
            // Grid holds at most 9 images; exceptions from building the adapter are printed, not
            // rethrown.
            gridAdapter = new ImageGridAdapter(uploads, binding.baikeEditGrid, photoUtils, 9, false);
            gridAdapter.setCallbackOnCancel(true);
            gridAdapter.setUploadCallBack(position -> onImageRemoved(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.baikeEditGrid.setAdapter(gridAdapter);

        binding.baikeEditGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Minimum height of one cell: screen width minus both side paddings and two column
                // gaps, divided by three, e.g. (1080 - 2*48 - 2*12) / 3 = 320.
                int value = (ScreenUtil.getScreenRect().width() - binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.baikeEditGrid.getHorizontalSpacing() * 2) / 3;
                binding.baikeEditGrid.setMinimumHeight(value);
                // Removed after the first layout so the height is set once.
                binding.baikeEditGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        updateImageCount(uploads.size());

        if (readOnly) {
            binding.similarTitleLayout.setVisibility(View.GONE);
            binding.topView.setVisibility(View.GONE);
        }
        // The entry title numbers the comparison by the photo helper's caller id, written in
        // Chinese numerals.
        setComparisonTitle("比较物种" + NumberToChineseUtils.toChinese(photoUtils.getCallerId()));
    }

    public void setupClickListeners() {
        binding.deleteLayout.setOnClickListener(v -> onSaveClick(v));
        binding.similarSelectedLayout.setOnClickListener(v -> onPlantItemClick(v));
    }

    public boolean hasChineseName() {
        return !TextUtils.isEmpty(binding.getItem().getNameCn());
    }

    public boolean isAllUploaded() {
        return UploadBeanUtil.allUploadsComplete(uploads);
    }

    public void removeDescriptionView(int position) {
        // Positions with no description row are ignored.
        if (position < binding.similarInputLayout.getChildCount()) {
            binding.similarInputLayout.removeViewAt(position);
        }
    }

    public void setBinding(ItemAddSimilarBinding binding) {
        this.binding = binding;
    }

    public void addDescriptions(List<PictureBaike> baikes) {
        if (baikes != null && !baikes.isEmpty()) {
            for (PictureBaike baike : baikes) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_baike_identification_description, null, true);
                TextView editText = view.findViewById(R.id.et_description);
                editText.setText(baike.getDescription());
                binding.similarInputLayout.addView(view);
            }
        }
    }

    public void setListener(OnSimilarPlantItemChangeListener listener) {
        this.listener = listener;
    }

    public void setNameText(String text) {
        binding.nameCnView.setText(text);
    }

    public void setComparisonTitle(String text) {
        binding.similarTitleView.setText(text);
    }

    public void setPhotoUtils(SelectPhotoUtils photoUtils) {
        this.photoUtils = photoUtils;
    }

    public void saveImages() {
        List<PictureBaike> images = new ArrayList<>();
        // Walks the description rows and pairs row j with upload j; rows without an upload are
        // skipped.
        for (int j = 0; j < binding.similarInputLayout.getChildCount(); j++) {
            View view = binding.similarInputLayout.getChildAt(j);
            EditText editText = view.findViewById(R.id.et_description);
            if (uploads.size() > j) {
                PictureBaike baike = new PictureBaike();
                baike.setDescription(editText.getText().toString().trim());
                // Reads the upload result, so every paired upload must already have one when this
                // runs.
                baike.setFileName(uploads.get(j).getResult().getFileName());
                if (uploads.get(j).getUploader() != null) {
                    baike.setUploader(uploads.get(j).getUploader());
                }
                if (uploads.get(j).getOwner() != null) {
                    baike.setOwner(uploads.get(j).getOwner());
                }
                images.add(baike);
            }
        }
        // Replaces the item's whole image list with the rebuilt one.
        binding.getItem().setImages(images);
    }

    public void addUpload(UploadBean uploadBean) {
        // Adds the image, its empty description row and the new count together so the indices stay
        // paired.
        uploads.add(uploadBean);
        gridAdapter.notifyDataSetChanged();
        addDescriptionView();
        updateImageCount(uploads.size());
    }

    /**
     * Implemented by the owner to react when the user taps an editable entry's plant selector.
     */
    public interface OnSimilarPlantItemChangeListener {
        /**
         * Called when a plant item was chosen
         *
         * @param viewHolder view holder of the plant item
         */
        void onPlantItemSelected(SimilarViewHolder viewHolder);
    }
}
