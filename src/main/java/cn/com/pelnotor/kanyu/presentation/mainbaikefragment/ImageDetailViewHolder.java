/*
 * Wraps an ItemImageDetailBinding and reads or writes the text of its detail view. getText trims,
 * so after setText(" a ") it returns "a".
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import cn.com.pelnotor.kanyu.databinding.ItemImageDetailBinding;

public class ImageDetailViewHolder {
    private ItemImageDetailBinding binding;

    public ImageDetailViewHolder(ItemImageDetailBinding binding) {
        this.binding = binding;
    }

    public ItemImageDetailBinding getBinding() {
        return binding;
    }

    public String getText(){
        return binding.detail.getText().toString().trim();
    }

    public void setText(String text){
        binding.detail.setText(text);
    }
}
