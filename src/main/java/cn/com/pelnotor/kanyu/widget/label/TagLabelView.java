/*
 * Shows DiaryTag items as labels built from the item_tag_label layout. Each new view is inflated
 * unattached and sized to its content. On binding it gets the tag's plant name and an icon tint
 * from the tag's colour.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;

import cn.com.pelnotor.kanyu.databinding.ItemTagLabelBinding;

import zenvavik.bean.DiaryTag;

/**
 * Wrapping row of plant tags of a diary or product: a small tag icon tinted with the tag's colour,
 * then the plant name.
 */
public class TagLabelView extends BaseLabelView<DiaryTag> {

    public TagLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLabelView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        // Inflated without a parent, so the layout params come from createItemLayoutParams rather
        // than the XML root.
        return ItemTagLabelBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View view, DiaryTag tag) {
        // Binding again on every call finds the name and image views inside the given root;
        // nothing is cached per view.
        ItemTagLabelBinding binding = ItemTagLabelBinding.bind(view);
        binding.tagLabelName.setText(tag.getPlantName());
        // A colour of 0 keeps the icon's own colour.
        ImageViewCompat.setImageTintList(binding.tagLabelImage,
                tag.getColor() != 0 ? ColorStateList.valueOf(tag.getColor()) : null);
    }
}
