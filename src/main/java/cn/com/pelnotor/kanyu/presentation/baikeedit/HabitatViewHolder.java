/*
 * Binds one habitat entry of an edit form: it fills a three-column image grid from the habitat's
 * pictures, shows the chosen river systems as text, and opens a river picker through the supplied
 * launcher. setHabitat must run before addImage, notifyDataChanged, isUploadValid or saveImages,
 * because it creates the image list and the grid adapter. When the picker returns, the caller
 * passes its list to setRivers and then calls applyRivers, which writes it onto the bound habitat.
 * saveImages copies the grid's current images back onto that habitat.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditLysxBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.rivertree.RiverTreeActivity;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Habitat;
import zenvavik.bean.River;

public class HabitatViewHolder {
    private ItemBaikeEditLysxBinding binding;
    private SelectPhotoUtils photoUtils;
    private List<River> rivers;
    private ImageGridAdapter adapter;
    private ArrayList<UploadBean> uploadBeans;
    private ActivityResultLauncher<Intent> launcher;

    public HabitatViewHolder(ItemBaikeEditLysxBinding binding,
                             SelectPhotoUtils photoUtils, ActivityResultLauncher<Intent> launcher) {
        this.binding = binding;
        this.photoUtils = photoUtils;
        this.launcher = launcher;
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public ItemBaikeEditLysxBinding getBinding() {
        return binding;
    }

    public SelectPhotoUtils getPhotoUtils() {
        return photoUtils;
    }

    /**
     * A habitat must already be bound, or getType fails. Its type is sent as the "type" extra so
     * the picker can open the matching set of waters.
     */
    private void openRiverTree(View view) {
        photoUtils.hideLoading();
        Habitat habitat = binding.getHabitat();
        int type = habitat.getType();
        Intent intent = new Intent(binding.getRoot().getContext(), RiverTreeActivity.class);
        intent.putExtra("type", type);
        launcher.launch(intent);
    }

    public void setHabitat(Habitat habitat) {
        // 数据回显
        uploadBeans = new ArrayList<>();
        if (habitat != null && habitat.getImages() != null) {
            List<UploadBean> list = UploadBeanUtil.toUploadBeans(habitat.getImages());
            uploadBeans.addAll(list);
        }
        try {
            adapter = new ImageGridAdapter(
                    uploadBeans, binding.gridView, photoUtils, 3,
                    false
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.gridView.setAdapter(adapter);
        // The listener runs after the first layout pass and then removes itself, so later layouts
        // do not reset the height.
        binding.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenWidth = ScreenUtil.getScreenRect().width();
                int dx = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.screen_padding_left);
                int horizontalSpacing = binding.gridView.getHorizontalSpacing();
                // This is the width of one column in three columns with two gaps, and it becomes
                // the grid's minimum height so one row of space is kept. For example, width 1080,
                // padding 48 and spacing 12 give (1080 - 96 - 24) / 3 = 320.
                int columnWidth = (screenWidth - dx * 2 - horizontalSpacing * 2) / 3;
                binding.gridView.setMinimumHeight(columnWidth);
                binding.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        showRiverNames(habitat);
        // A null habitat gets an empty title, and so does any type outside 1 to 4.
        String title = habitat != null ? getTypeTitle(habitat.getType()) : "";
        binding.titleText.setText(title);
    }

    public void setupClickListener() {
        binding.selectedLayout.setOnClickListener(v -> {
            openRiverTree(v);
        });
    }

    /**
     * Nothing happens until setRivers has given a list. The plain names joined by "、" are shown
     * first. When a habitat is bound, the list is stored on it and showRiverNames replaces that
     * text with parent-child pairs.
     */
    public void applyRivers() {
        if (rivers != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rivers.size(); i++) {
                River river = rivers.get(i);
                sb.append(river.getName());
                if (i != rivers.size() - 1) {
                    sb.append("、");
                }
            }
            binding.selectedText.setText(sb.toString());
            Habitat habitat = binding.getHabitat();
            if (habitat != null) {
                habitat.setRiverList(rivers);
                showRiverNames(habitat);
            }
        }
    }

    /**
     * Checks the grid's current images, including any appended through addImage.
     */
    public boolean isUploadValid() {
        return UploadBeanUtil.allUploadsComplete(uploadBeans);
    }

    public String getTypeTitle(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "国内淡水-选择流域水系（多选）";
                break;
            case 2:
                title = "世界淡水-选择流域水系（多选）";
                break;
            case 3:
                title = "世界海域-选择流域水系（多选）";
                break;
            case 4:
                title = "国内海域-选择流域水系（多选）";
                break;
        }
        return title;
    }

    public void setBinding(ItemBaikeEditLysxBinding binding) {
        this.binding = binding;
    }

    public void setRivers(List<River> rivers) {
        this.rivers = rivers;
    }

    public void setPhotoUtils(SelectPhotoUtils photoUtils) {
        this.photoUtils = photoUtils;
    }

    /**
     * 显示"父流域-子流域"形式的水系名称，以"、"分隔
     */
    private void showRiverNames(Habitat habitat) {
        // A null habitat or an empty river list leaves the current text as it is.
        if (habitat != null && habitat.getRiverList() != null && !habitat.getRiverList().isEmpty()) {
            List<River> rivers = habitat.getRiverList();
            StringBuilder sb = new StringBuilder();
            // Stays true until the first pair is written, so "、" goes only between pairs. A river
            // with no children adds nothing: A with children a1 and a2 plus B with none gives
            // "A-a1、A-a2".
            boolean borrow = true;
            for (int i = 0; i < rivers.size(); i++) {
                River river = rivers.get(i);
                List<River> children = river.getChildren();
                if (children != null && !children.isEmpty()) {
                    for (int j = 0; j < children.size(); j++) {
                        River childRiver = children.get(j);
                        if (!borrow) {
                            sb.append("、");
                        } else {
                            borrow = false;
                        }
                        sb.append(river.getName()).append("-").append(childRiver.getName());
                    }
                }
            }
            binding.selectedText.setText(sb.toString());
        }
    }

    public void saveImages() {
        // Requires a bound habitat, and the grid's images replace whatever list the habitat held.
        binding.getHabitat().setImages(UploadBeanUtil.toPictureBaikesWithOwner(uploadBeans));
    }

    public void addImage(UploadBean bean) {
        // Requires setHabitat first. The image is appended after the existing ones and the grid is
        // redrawn.
        uploadBeans.add(bean);
        adapter.notifyDataSetChanged();
    }
}
