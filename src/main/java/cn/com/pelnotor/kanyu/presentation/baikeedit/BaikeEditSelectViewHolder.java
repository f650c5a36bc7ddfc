/*
 * Multi-select row that points the base class's valueText and rootLayout at this layout's views;
 * the selection handling lives in BaikeBaseSelectViewHolder.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditSelectBinding;

import zenvavik.bean.BaikeAttributeValue;

/**
 * 多选编辑控件;
 */

public class BaikeEditSelectViewHolder extends BaikeBaseSelectViewHolder {

    private ItemBaikeEditSelectBinding binding;


    public BaikeEditSelectViewHolder(ItemBaikeEditSelectBinding binding, BaikeAttributeValue attributeValue) {
        // Leaves SelectItemUtils null; FishingRodViewHolder creates its select rows this way.
        this(binding, attributeValue, null);
    }

    public BaikeEditSelectViewHolder(ItemBaikeEditSelectBinding binding, BaikeAttributeValue attributeValue, SelectItemUtils selectItemUtils) {
        this.binding = binding;
        this.attributeValue = attributeValue;
        this.selectItemUtils = selectItemUtils;

        // Runs in the constructor so that the base fields refer to this binding's views before the
        // holder is used.
        initViews();
    }

    private void initViews() {
        valueText = binding.valueText;
        rootLayout = binding.baikeEditSelected;
    }

    public ItemBaikeEditSelectBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemBaikeEditSelectBinding binding) {
        this.binding = binding;
    }
}
