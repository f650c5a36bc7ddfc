/*
 * Builds the fishing-method block of an edit form inside fishingRodLayout. At construction it
 * keeps the item's first value as the multi-select attribute when that value's title matches a
 * fixed string, and it turns each later value into a child view by type: a select row, a link row
 * or an image editor added through the hosting BaikeEditBaseActivity. Each time selections are
 * shown, the values and views beyond the recorded base counts are removed. Then, for every
 * selected title, a select entry, a link entry and an image entry are appended to the item and
 * rendered.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.BaikeSelected;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditFishingRodBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditLinkBinding;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditSelectBinding;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.BaikeAttributeItem;
import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;

public class FishingRodViewHolder extends BaikeBaseSelectViewHolder {
    private Activity activity;
    private ItemBaikeEditFishingRodBinding binding;
    private BaikeAttributeItem attributeItem;
    /**
     * Number of fishingRodLayout children that existed before any value views were added; views
     * past this index count as added by this holder.
     */
    private int baseChildCount;
    /**
     * Either 0 or 1: the number of leading item values that survive when the added methods are
     * cleared.
     */
    private int baseValueCount;

    public FishingRodViewHolder(ItemBaikeEditFishingRodBinding binding, BaikeAttributeItem attributeItem, SelectItemUtils selectItemUtils, Activity activity) {
        this.binding = binding;
        this.attributeItem = attributeItem;
        this.selectItemUtils = selectItemUtils;
        this.activity = activity;

        initialize();
    }

    /**
     * Maps an entry list to a view kind. One entry gives its own type. Two entries are scanned in
     * order: the first with type 2 or 3 gives 2, and the first with type 5 or 6 gives 3. Any other
     * size, or a pair with none of those types, gives 0, which dispatchValue ignores. Example:
     * addFishingMethod's select entries (types 2 and 1) give 2, its link pair starting with type 5
     * gives 3, and its single type-4 image entry gives 4.
     */
    private int resolveType(List<BaikeAttributeLowest> values) {
        if (values != null) {
            if (values.size() == 1) {
                BaikeAttributeLowest lowest = values.get(0);
                return lowest.getType();
            } else if (values.size() == 2) {
                for (BaikeAttributeLowest lowest : values) {
                    if (lowest.getType() == 2 || lowest.getType() == 3) {
                        return 2;
                    } else if (lowest.getType() == 5 || lowest.getType() == 6) {
                        return 3;
                    }
                }
            }
        }

        return 0;
    }

    private void initialize() {
        valueText = binding.baikeEditSelectedTv;
        rootLayout = binding.baikeEditSelected;
        // Counted before the values are dispatched, so views created during construction also lie
        // past baseChildCount and are removed on the first showSelectedItems.
        baseChildCount = binding.fishingRodLayout.getChildCount();

        if (attributeItem != null) {
            List<BaikeAttributeValue> values = attributeItem.getValues();
            baseValueCount = values == null ? 0 : Math.min(values.size(), 1);

            if (values != null && !values.isEmpty()) {
                BaikeAttributeValue value = values.get(0);
                // Only a first value with exactly this title becomes attributeValue; otherwise it
                // is not assigned here.
                if ("\u9493\u83b7\u65b9\u5f0f\uff08\u591a\u9009\uff09".equals(value.getTitle())) {
                    this.attributeValue = value;
                }
            }

            if (values != null && values.size() > 1) {
                // Index 0 is the multi-select itself, so rendering starts at 1.
                for (int i = 1; i < values.size(); i++) {
                    BaikeAttributeValue value = values.get(i);
                    dispatchValue(value);
                }
            }
        }

        onInitialized();
    }

    /**
     * 当添加任意的其它方法时，将其直接添加到集合中;
     *
     * @param text
     */
    private void addFishingMethod(String text) {
        // Builds three values in order: the method's select entry, whose bound list is the method
        // code; a link entry; and a single-entry image value.
        List<BaikeAttributeValue> list = new ArrayList<>();

        BaikeAttributeValue attributeValue = new BaikeAttributeValue();
        attributeValue.setTitle(text);
        List<BaikeAttributeLowest> lowestList = new ArrayList<>();
        BaikeAttributeLowest lowest = new BaikeAttributeLowest();
        lowest.setType(2);
        lowest.setBoundList(getFishingCode(text));
        BaikeAttributeLowest lowestEmpty = new BaikeAttributeLowest();
        lowestEmpty.setType(1);
        lowestList.add(lowest);
        lowestList.add(lowestEmpty);
        attributeValue.setValues(lowestList);
        list.add(attributeValue);

        BaikeAttributeValue linkValue = new BaikeAttributeValue();
        linkValue.setTitle("\u8865\u5145\u94fe\u63a5\uff08\u9009\u586b\uff09");
        List<BaikeAttributeLowest> values = new ArrayList<>();
        BaikeAttributeLowest linkLowest = new BaikeAttributeLowest();
        linkLowest.setType(0);
        BaikeAttributeLowest emptyLowest = new BaikeAttributeLowest();
        linkLowest.setType(5);
        values.add(linkLowest);
        values.add(emptyLowest);
        linkValue.setValues(values);
        list.add(linkValue);

        BaikeAttributeValue imageValue = new BaikeAttributeValue();
        imageValue.setTitle("\u4e0a\u4f20\u56fe\u7247\uff08\u9009\u586b\uff09");
        List<BaikeAttributeLowest> lowestList3 = new ArrayList<>();
        BaikeAttributeLowest lowest3 = new BaikeAttributeLowest();
        lowest3.setType(4);
        lowestList3.add(lowest3);
        imageValue.setValues(lowestList3);
        list.add(imageValue);

        // 直接将其添加到BaikeAttributeItem中;
        attributeItem.getValues().addAll(list);

        processValues(list);
    }

    private void openEditor(BaikeAttributeValue value) {
        // Only a BaikeEditBaseActivity can add the image editor; with any other host, type-4
        // values produce no view.
        if (activity != null && activity instanceof BaikeEditBaseActivity) {
            BaikeEditBaseActivity baseActivity = (BaikeEditBaseActivity) activity;
            baseActivity.addImageViewTo(value, binding.fishingRodLayout);
        }
    }

    private void processValues(List<BaikeAttributeValue> values) {
        if (values != null && !values.isEmpty()) {
            for (BaikeAttributeValue value : values) {
                dispatchValue(value);
            }
        }
    }

    private void dispatchValue(BaikeAttributeValue value) {
        if (value.getValues() != null && !value.getValues().isEmpty()) {
            int type = resolveType(value.getValues());
            switch (type) {
                case 2:
                    addSelectView(value);
                    break;
                case 3:
                    addLinkView(value);
                    break;
                case 4:
                    openEditor(value);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showSelectedItems(List<BaikeSelected> selectedItems) {
        // Base display comes first. Each call replaces the earlier method values and views with
        // a fresh set per selected title.
        super.showSelectedItems(selectedItems);

        removeAddedMethods();
        addSelectedMethods(selectedItems);
    }

    private void removeAddedMethods() {
        // With a host other than BaikeEditBaseActivity nothing is trimmed, and addSelectedMethods
        // adds nothing either.
        if (!(activity instanceof BaikeEditBaseActivity) || attributeItem == null) {
            return;
        }
        List<BaikeAttributeValue> values = attributeItem.getValues();
        if (values != null && values.size() > baseValueCount) {
            // Clearing the subList removes those elements from the item's own list. Example: with
            // 7 values and baseValueCount 1, indices 1 to 6 are dropped.
            values.subList(baseValueCount, values.size()).clear();
        }
        ViewGroup layout = binding.fishingRodLayout;
        if (layout.getChildCount() > baseChildCount) {
            // removeViews takes a start index and a count, so every child from baseChildCount to
            // the end is dropped.
            layout.removeViews(baseChildCount, layout.getChildCount() - baseChildCount);
        }
    }

    private void addSelectedMethods(List<BaikeSelected> selectedItems) {
        if (selectedItems != null && !selectedItems.isEmpty()) {
            if (activity != null && activity instanceof BaikeEditBaseActivity) {
                for (BaikeSelected s : selectedItems) {
                    addFishingMethod(s.getTitle());
                }
            }
        }
    }

    private void addLinkView(BaikeAttributeValue value) {
        // The binding is inflated unattached, so its root is added to the layout explicitly before
        // the value is set.
        BaikeEditLinkViewHolder linkViewHolder = new BaikeEditLinkViewHolder(inflateBinding(binding.fishingRodLayout, R.layout.item_baike_edit_link));
        binding.fishingRodLayout.addView(linkViewHolder.getBinding().getRoot());
        linkViewHolder.getBinding().setAttributeValue(value);
    }

    private void addSelectView(BaikeAttributeValue value) {
        BaikeEditSelectViewHolder selectViewHolder = new BaikeEditSelectViewHolder(inflateBinding(binding.fishingRodLayout, R.layout.item_baike_edit_select), value);
        binding.fishingRodLayout.addView(selectViewHolder.getBinding().getRoot());
        selectViewHolder.getBinding().setAttributeValue(value);
        selectViewHolder.bindClickListener();
    }

    private <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int layoutId) {
        // Because attachToParent is false, the parent only supplies layout params and callers add
        // the root themselves.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }

    private void onInitialized() {
    }

    /**
     * Maps four fixed method titles to codes such as shoudiaogan or qitadiao; any other title
     * returns an empty string, which addFishingMethod stores as the bound list.
     */
    public String getFishingCode(String fishingMethod) {
        switch (fishingMethod) {
            case "\u624b\u7aff\u9493":
                return "shoudiaogan";
            case "\u6d77\u7aff\u9493":
                return "haidiaogan";
            case "\u8def\u4e9a\u9493":
                return "luyadiao";
            case "\u5176\u4ed6\u9493\u6cd5":
                return "qitadiao";
            default:
                return "";
        }
    }

    public void setBinding(ItemBaikeEditFishingRodBinding binding) {
        this.binding = binding;
    }

    public ItemBaikeEditFishingRodBinding getBinding() {
        return binding;
    }
}
