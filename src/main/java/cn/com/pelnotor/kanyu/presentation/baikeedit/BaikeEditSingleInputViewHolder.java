/*
 * Keeps the data binding of a single-line input row, so callers can reach its views and variables
 * through getBinding; it adds no logic.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditSingleInputBinding;

public class BaikeEditSingleInputViewHolder {
    private ItemBaikeEditSingleInputBinding binding;

    public BaikeEditSingleInputViewHolder(ItemBaikeEditSingleInputBinding binding) {
        this.binding = binding;
    }

    public ItemBaikeEditSingleInputBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemBaikeEditSingleInputBinding binding) {
        this.binding = binding;
    }
}
