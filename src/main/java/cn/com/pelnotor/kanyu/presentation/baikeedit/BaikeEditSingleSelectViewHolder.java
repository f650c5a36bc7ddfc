/*
 * Single-select row that also edits river lists. bindValue shows the first entry's stored value
 * and, for eight attribute names, hides the bottom view and records the name as the entry's bound
 * list. For four of those names the stored value is JSON for a list of River, which is parsed and
 * shown as parent-child pairs. saveRivers works the other way: it stamps types on the chosen
 * rivers, shows them and stores them back as JSON in the first entry.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ItemBaikeEditSingleSelectBinding;

import com.google.gson.Gson;

import compat.json.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;
import zenvavik.bean.River;

public class BaikeEditSingleSelectViewHolder extends BaikeBaseSelectViewHolder {
    private ItemBaikeEditSingleSelectBinding binding;

    public BaikeEditSingleSelectViewHolder(ItemBaikeEditSingleSelectBinding binding, BaikeAttributeValue attributeValue, SelectItemUtils selectItemUtils) {
        this.binding = binding;
        this.attributeValue = attributeValue;
        this.selectItemUtils = selectItemUtils;

        initViews();
    }

    private void initViews() {
        valueText = binding.baikeEditSelectedTv;
        rootLayout = binding.baikeEditSelected;
    }

    public ItemBaikeEditSingleSelectBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemBaikeEditSingleSelectBinding binding) {
        this.binding = binding;
    }

    /**
     * A null list leaves the text untouched. Only children are listed, each as parent-child,
     * joined by "、", and a river without children adds nothing. Example: A with children b and c
     * plus D with child e gives "A-b、A-c、D-e".
     */
    public void setRiverText(List<River> selectedItems) {
        if (selectedItems != null) {
            StringBuilder sb = new StringBuilder();

            boolean isFirstRiver = true; // 第一条数据的标记值，避免在开头先append“、”;
            for (int i = 0; i < selectedItems.size(); i++) {
                River river = selectedItems.get(i);
                List<River> children = river.getChildren();
                if (children != null && !children.isEmpty()) {
                    for (int j = 0; j < children.size(); j++) {
                        River child = children.get(j);
                        if (!isFirstRiver) {
                            sb.append("、");
                        } else {
                            isFirstRiver = false;
                        }

                        sb.append(river.getName());
                        sb.append("-");
                        sb.append(child.getName());
                    }
                }
            }
            binding.baikeEditSelectedTv.setText(sb.toString());
        }
    }

    public void bindValue(BaikeAttributeValue value) {
        List<BaikeAttributeLowest> lowest = value.getValues();
        if (lowest != null && !lowest.isEmpty()) {
            BaikeAttributeLowest item = lowest.get(0);
            // The raw value is shown first; for the river names the joined text below replaces it.
            binding.baikeEditSelectedTv.setText(item.getValue());
            if (!TextUtils.isEmpty(value.getName())) {
                if (value.getName().equals("gnds") || value.getName().equals("sjds") || value.getName().equals("gnhy") || value.getName().equals("sjhy")) {
                    setPanelVisible(false);

                    Gson gson = new Gson();

                    // 转换River;
                    Type type = new TypeToken<List<River>>() {
                    }.getType();
                    // Gson returns null for a null or empty value, and setRiverText then keeps the
                    // raw text.
                    List<River> rivers = gson.fromJson(item.getValue(), type);

                    // 处理结构，回显拼接字符串;
                    setRiverText(rivers);
                    item.setBoundList(value.getName());
                }

                if (value.getName().equals("sgd") || value.getName().equals("hgd") || value.getName().equals("lyd") || value.getName().equals("qtd")) {
                    setPanelVisible(false);
                    item.setBoundList(value.getName());
                }
            }
        }
    }

    /**
     * Types are set before serialising so that they end up in the stored JSON. The attribute is
     * read from binding.getValue(), not from the attributeValue field.
     */
    public void saveRivers(List<River> selectedItems) {
        BaikeAttributeValue value = binding.getValue();
        if (!TextUtils.isEmpty(value.getName())) {
            for (River river : selectedItems) {
                river.setType(getTypeForName(value.getName()));

                List<River> children = river.getChildren();
                if (children != null && !children.isEmpty()) {
                    for (River child : children) {
                        child.setType(getTypeForName(value.getName()));
                    }
                }
            }
        }

        setRiverText(selectedItems);

        Gson gson = new Gson();
        // Nothing is stored when the attribute has no entries.
        List<BaikeAttributeLowest> values = binding.getValue().getValues();
        if (values != null) {
            if (!values.isEmpty()) {
                values.get(0).setValue(gson.toJson(selectedItems));
            }
        }
    }

    /**
     * GONE, so the hidden view leaves no gap.
     */
    public void setPanelVisible(boolean visible) {
        binding.bottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
