/*
 * Holds the data binding of one link input row. FishingRodViewHolder creates one per link-type
 * value and sets the value on the binding itself.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditLinkBinding;

public class BaikeEditLinkViewHolder {
    private ItemBaikeEditLinkBinding binding;

    public BaikeEditLinkViewHolder(ItemBaikeEditLinkBinding binding) {
        this.binding = binding;
    }

    public ItemBaikeEditLinkBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemBaikeEditLinkBinding binding) {
        this.binding = binding;
    }
}
