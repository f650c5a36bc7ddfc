/*
 * Shows a multiple-choice list fetched for a type name, pre-checks the values passed in, and
 * returns the checked items as a parcelable list on confirm. onCreate picks one of two requests by
 * type name. The first entry of the reply becomes BaikeSelected rows, and showItems creates the
 * adapter only then. Until a reply arrives the adapter is null, which the confirm handler checks.
 * The checked flags live on the row objects, so confirming reads them straight from the adapter's
 * data.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.BaikeSelected;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.SelectedHabitatItem;
import zenvavik.bean.SelectedItem;
import zenvavik.service.Services;

public class MoreSelectedActivity extends TitledActivityV2 {

    public static final String EXTRA_TYPE_NAME = "typeName";
    private RecyclerView recyclerView;
    private MoreSelectedAdapter adapter;
    private String selectedValue;

    public static final String EXTRA_SELECTED_VALUE = "selected_value";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_selected);

        // The type name is required, because the equals calls below fail without it.
        String typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
        // An optional comma-separated string of values to pre-check. start does not set it, so
        // screens opened that way begin with nothing checked.
        selectedValue = getIntent().getStringExtra(EXTRA_SELECTED_VALUE);
        recyclerView = findViewById(R.id.more_selected_rv);

        TextView tvOk = findViewById(R.id.more_selected_ok);

        // These two names use the request that returns name-value pairs. Every other name gets a
        // plain list of strings, where the shown text is also the value.
        if (typeName.equals("areaList") || typeName.equals("fishingMethodList")) {
            loadHabitatSelectedList(typeName);
        } else {
            loadSelectedList(typeName);
        }
        tvOk.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Returns null for a null or empty list. A string is pre-checked only when it exactly matches
     * one of the preset values.
     */
    private List<BaikeSelected> toSelectedItems(List<String> list) {
        if (list != null && !list.isEmpty()) {
            List<BaikeSelected> items = new ArrayList<>();
            List<String> selectedValues = getSelectedValues();
            for (int i = 0; i < list.size(); i++) {
                BaikeSelected item = new BaikeSelected();
                item.setValue(list.get(i));
                if (selectedValues != null && selectedValues.contains(list.get(i))) {
                    item.setSelected(true);
                }
                items.add(item);
            }
            return items;
        }
        return null;
    }

    /**
     * Each row keeps a display name and a separate value, and pre-checking matches on the value,
     * not the name.
     */
    private List<BaikeSelected> toKeyValueItems(List<SelectedHabitatItem.KeyValue> keyValues) {
        if (keyValues != null && !keyValues.isEmpty()) {
            List<BaikeSelected> list = new ArrayList<>();
            List<String> selectedValues = getSelectedValues();
            for (int i = 0; i < keyValues.size(); i++) {
                BaikeSelected item = new BaikeSelected();
                SelectedHabitatItem.KeyValue keyValue = keyValues.get(i);
                item.setName(keyValue.getName());
                item.setValue(keyValue.getValue());
                if (selectedValues != null && selectedValues.contains(keyValue.getValue())) {
                    item.setSelected(true);
                }
                list.add(item);
            }
            return list;
        }
        return null;
    }

    private void loadHabitatSelectedList(String typeName) {
        Services.wikiService.getHabitatSelectedList(typeName)
                .enqueue(new ListenerCallback<Response<List<SelectedHabitatItem>>>() {
                    @Override
                    public void onResponse(Response<List<SelectedHabitatItem>> response) {
                        List<SelectedHabitatItem> items = response.getPayload();
                        if (items != null && !items.isEmpty()) {
                            // Only the first group in the reply is shown. A null or empty payload
                            // leaves the screen with no list.
                            SelectedHabitatItem habitatItem = items.get(0);
                            showItems(toKeyValueItems(habitatItem.getKeyValues()));
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        NetWorkErrorUtils.handleError(e);
                    }
                });
    }

    private void loadSelectedList(String typeName) {
        Services.wikiService.getSelectedList(typeName)
                .enqueue(new ListenerCallback<Response<List<SelectedItem>>>() {
                    @Override
                    public void onResponse(Response<List<SelectedItem>> response) {
                        List<SelectedItem> payload = response.getPayload();
                        if (payload != null && !payload.isEmpty()) {
                            SelectedItem item = payload.get(0);
                            showItems(toSelectedItems(item.getValues()));
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        NetWorkErrorUtils.handleError(e);
                    }
                });
    }

    /**
     * Keeps the adapter's order and returns an ArrayList, which the cast in the result intent
     * relies on.
     */
    private List<BaikeSelected> getCheckedItems() {
        List<BaikeSelected> data = adapter.getData();
        List<BaikeSelected> items = new ArrayList<>();
        for (BaikeSelected item : data) {
            if (item.isSelected()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 初次加载默认选择项
     */
    private List<String> getSelectedValues() {
        // Values are not trimmed, so "a, b" yields "a" and " b". A string of commas alone, such as
        // ",", splits to an empty array and returns null.
        if (!TextUtils.isEmpty(selectedValue)) {
            String[] split = selectedValue.split(",");
            if (split.length > 0) {
                return Arrays.asList(split);
            }
        }
        return null;
    }

    /**
     * Each reply replaces the adapter outright, so any earlier checks are dropped.
     */
    private void showItems(List<BaikeSelected> list) {
        adapter = new MoreSelectedAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onConfirmClicked(View v1) {
        // Before the list has loaded there is nothing to confirm: the screen closes without a
        // result, so the caller keeps its selection.
        if (adapter == null) {
            finish();
            return;
        }
        List<BaikeSelected> checkedItems = getCheckedItems();
        // 回传选中的数据
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(
                EXTRA_MORE_SELECTED_RESULT,
                (ArrayList<? extends Parcelable>) checkedItems
        ));
        finish();
    }

    public static final String EXTRA_MORE_SELECTED_RESULT = "more_selected_result";

    /**
     * Launches without asking for a result and without preset values.
     */
    public static void start(Context context, String typeName) {
        Intent intent = new Intent(context, MoreSelectedActivity.class);
        intent.putExtra(EXTRA_TYPE_NAME, typeName);
        context.startActivity(intent);
    }
}
