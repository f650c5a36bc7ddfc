/*
 * Wraps the data binding of a multi-line input row and exposes it through a getter and a setter,
 * with no behaviour of its own.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditMoreInputBinding;

public class BaikeEditMoreInputViewHolder {
    private ItemBaikeEditMoreInputBinding binding;

    public BaikeEditMoreInputViewHolder(ItemBaikeEditMoreInputBinding binding) {
        this.binding = binding;
    }

    public ItemBaikeEditMoreInputBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemBaikeEditMoreInputBinding binding) {
        this.binding = binding;
    }
}
