/*
 * Binds one editable attribute row whose value is chosen either from a wheel dialog or on another
 * screen. A click on rootLayout reads the first lowest entry of type 2 or 3. Type 2 opens a wheel
 * dialog listing the values of the habitat item whose name equals that entry's bound list. Type 3
 * starts MoreSelectedActivity, or RiverTreeActivity when the bound list's name has a non-zero type
 * in the "areaList" item. A chosen value is written to valueText and to every type 2 or 3 entry.
 * attributeValue, valueText, rootLayout and habitatItems must be set before bindClickListener is
 * called and the row is clicked.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.BaikeSelected;
import cn.com.pelnotor.kanyu.presentation.rivertree.RiverTreeActivity;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.google.gson.Gson;

import compat.json.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;
import zenvavik.bean.River;
import zenvavik.bean.SelectedHabitatItem;

public class BaikeBaseSelectViewHolder {
    /**
     * Request codes passed to selectItemUtils.startPhotoPick, so a result can be matched to the
     * multi-select screen or the river tree screen.
     */
    public static final int REQUEST_MORE_SELECTED = 1809;
    public static final int REQUEST_RIVER_TREE = 1810;
    public BaikeAttributeValue attributeValue;
    public TextView valueText;
    public LinearLayout rootLayout;
    public List<SelectedHabitatItem> habitatItems;
    public SelectItemUtils selectItemUtils;

    /**
     * Scans in the same order as getSelectedType and getSelectedValue, so all three read the same
     * entry: the first one of type 2 or 3. Returns empty when there is no such entry.
     */
    private String getSelectedBoundList() {
        for (BaikeAttributeLowest lowest : attributeValue.getValues()) {
            if (lowest.getType() == 2 || lowest.getType() == 3) {
                return lowest.getBoundList();
            }
        }
        return "";
    }

    private int getSelectedType() {
        for (BaikeAttributeLowest lowest : attributeValue.getValues()) {
            if (lowest.getType() == 2 || lowest.getType() == 3) {
                return lowest.getType();
            }
        }
        // When no entry has type 2 or 3, the click takes the wheel dialog path. That path stops at
        // once because the bound list is empty and getOptionValues returns null.
        return 2;
    }

    /**
     * Returns null when the bound list is empty or no habitat item has that name; otherwise it
     * returns the value strings of that item's key values, in list order.
     */
    private List<String> getOptionValues() {
        String strName = getSelectedBoundList();
        if (TextUtils.isEmpty(strName)) {
            return null;
        }
        for (SelectedHabitatItem item : habitatItems) {
            if (item.getName().equals(strName)) {
                return extractKeyValueStrings(item.getKeyValues());
            }
        }
        return null;
    }

    @NonNull
    private List<String> extractKeyValueStrings(List<SelectedHabitatItem.KeyValue> keyValues) {
        List<String> values = new ArrayList<>();
        for (SelectedHabitatItem.KeyValue kv : keyValues) {
            values.add(kv.getValue());
        }
        return values;
    }

    private String getSelectedValue() {
        for (BaikeAttributeLowest lowest : attributeValue.getValues()) {
            if (lowest.getType() == 2 || lowest.getType() == 3) {
                return lowest.getValue();
            }
        }
        return "";
    }

    /**
     * Returns null when habitatItems is null or empty, or when no item is named "areaList".
     */
    private List<SelectedHabitatItem.KeyValue> findAreaKeyValues() {
        if (habitatItems == null || habitatItems.isEmpty()) return null;
        for (SelectedHabitatItem item : habitatItems) {
            if (item.getName().equals("areaList")) {
                return item.getKeyValues();
            }
        }
        return null;
    }

    /**
     * Returns 0 when there is no area list or no key value with this name. onValueClicked reads 0
     * as "open the multi-select screen" and any other value as the river tree type.
     */
    public int getTypeForName(String strName) {
        List<SelectedHabitatItem.KeyValue> keyValues = findAreaKeyValues();
        if (keyValues == null || keyValues.isEmpty()) {
            return 0;
        }
        for (SelectedHabitatItem.KeyValue kv : keyValues) {
            if (kv.getName().equals(strName)) {
                return kv.getType();
            }
        }
        return 0;
    }

    /**
     * Parses the value of the first lowest entry, not the type 2 or 3 entry, as a JSON array of
     * River. Returns null when the list or that value is empty.
     */
    public List<River> getRiverList() {
        List<BaikeAttributeLowest> list = attributeValue.getValues();
        if (list == null || list.isEmpty()) {
            return null;
        }
        BaikeAttributeLowest baikeAttributeLowest = list.get(0);
        if (TextUtils.isEmpty(baikeAttributeLowest.getValue())) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(baikeAttributeLowest.getValue(), new TypeToken<List<River>>() {
        }.getType());
    }

    private void onValueClicked(View view) {
        String typeName = getSelectedBoundList();
        int selectType = getSelectedType();
        if (selectType == 2) {
            //下拉框
            showWheelDialog();
        } else {
            // A type 3 entry with no bound list has nowhere to go, so the click is ignored.
            if (TextUtils.isEmpty(typeName)) {
                return;
            }
            int type = getTypeForName(typeName);
            if (type == 0) {
                Intent intent = new Intent(rootLayout.getContext(), MoreSelectedActivity.class);
                String value = getSelectedValue();
                intent.putExtra("typeName", typeName);
                intent.putExtra("selected_value", value);
                // Neither launch happens unless a SelectItemUtils has been assigned.
                if (selectItemUtils != null) {
                    selectItemUtils.startPhotoPick(intent, REQUEST_MORE_SELECTED);
                }
            } else {
                Intent intent = createRiverTreeIntent(type);
                if (selectItemUtils != null) {
                    selectItemUtils.startPhotoPick(intent, REQUEST_RIVER_TREE);
                }
            }
        }
    }

    @NonNull
    private Intent createRiverTreeIntent(int type) {
        List<River> rivers = getRiverList();
        Intent intent = new Intent(rootLayout.getContext(), RiverTreeActivity.class);
        intent.putExtra("type", type);
        if (rivers != null && !rivers.isEmpty()) {
            // The parsed rivers become the children of a new, otherwise empty River, so one object
            // carries the whole list. The extra is left out when nothing was parsed.
            River root = new River();
            root.setChildren(rivers);
            intent.putExtra("value", root);
        }
        return intent;
    }

    /**
     * Called by the wheel dialog with the chosen option. It updates the label and every type 2 or
     * 3 entry, so the shown value and the stored value stay the same.
     */
    private void applySelectedValue(String value) {
        valueText.setText(value);
        List<BaikeAttributeLowest> perValueList = attributeValue.getValues();
        for (BaikeAttributeLowest per : perValueList) {
            if (per.getType() == 2 || per.getType() == 3) {
                per.setValue(value);
            }
        }
    }

    /**
     * Joins the names with commas and no spaces: names A, B, C give "A,B,C". A null or empty list
     * leaves both the label and the stored values unchanged.
     */
    public void showSelectedItems(List<BaikeSelected> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        StringBuilder selectStr = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            BaikeSelected item = items.get(i);
            selectStr.append(item.getName());
            if (i != items.size() - 1) {
                selectStr.append(",");
            }
        }
        valueText.setText(selectStr.toString());
        List<BaikeAttributeLowest> valueList = attributeValue.getValues();
        for (BaikeAttributeLowest value : valueList) {
            if (value.getType() == 2 || value.getType() == 3) {
                value.setValue(selectStr.toString());
            }
        }
    }

    private void showWheelDialog() {
        List<String> options = getOptionValues();
        if (options == null || options.isEmpty()) {
            return;
        }
        String originalName = getSelectedValue();
        // Stays 0 when nothing is stored yet. indexOf returns -1 when the stored value is not one
        // of the options, and that -1 is passed to the dialog as it is.
        int originalOptionIndex = 0;
        if (!TextUtils.isEmpty(originalName)) {
            originalOptionIndex = options.indexOf(originalName);
        }
        new BottomWheelDialog(rootLayout.getContext(), options, originalOptionIndex, (BottomWheelDialog.OnSelectedListener) this::applySelectedValue).showDialog();
    }

    public void setHabitatItems(List<SelectedHabitatItem> habitatItems) {
        this.habitatItems = habitatItems;
    }

    /**
     * Needs rootLayout to be set; the listener calls onValueClicked on each tap.
     */
    public void bindClickListener() {
        rootLayout.setOnClickListener(this::onValueClicked);
    }
}
