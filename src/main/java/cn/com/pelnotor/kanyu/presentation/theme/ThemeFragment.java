/*
 * Pages through diary topics from the theme service, filtered by a category id or a keyword, and
 * shows them in a ThemeAdapter. The base class drives loading through loadData, which requests ten
 * items per page and hands each response back through handleLoadResultReset. Once
 * setSelectedTopics has been called, the fragment is in selection mode: the adapter is switched to
 * it, and each newly loaded page is marked against the selected topics by id. setCategoryId and
 * setKeyword change the filter and reload from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class ThemeFragment extends BasePageableFragment<DiaryTopic> {

    private ThemeAdapter adapter;

    private ThemeActivity.OnItemClickListener itemClickListener;

    private Long categoryId;
    private String keyword;

    private boolean selectionEnabled = false;
    private List<DiaryTopic> selectedTopics;

    private void requestPage(int page) {
        Services.diariesService.getTheme(page, 10, categoryId, keyword).enqueue(new ListenerCallback<Response<Page<DiaryTopic>>>() {
            @Override
            public void onResponse(Response<Page<DiaryTopic>> response) {
                Page<DiaryTopic> payload = response.getPayload();
                List<DiaryTopic> list = payload.getList();
                if (selectionEnabled) {
                    // 此时选中新增的
                    list = markSelectedTopics(list);
                }
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), list);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    private static final String CATEGORY_ID_ARG = "category_id";

    public static ThemeFragment newInstance(Long categoryId) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle args = new Bundle();
        args.putLong(CATEGORY_ID_ARG, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks topics whose id matches a selected topic, changing the items in place and returning
     * the same list. With no list, or nothing selected, the input comes back unchanged. For
     * example, selected ids {3, 7} and a page with ids 1, 3, 5 mark only topic 3.
     */
    private List<DiaryTopic> markSelectedTopics(List<DiaryTopic> list) {
        if (list == null || selectedTopics == null || selectedTopics.isEmpty()) {
            return list;
        }
        Set<Long> ids = selectedTopics.stream().map(DiaryTopic::getId).collect(Collectors.toSet());
        list.stream().filter(topic -> ids.contains(topic.getId())).forEach(topic -> topic.setSelected(true));
        return list;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<DiaryTopic> list) {
        setListBackgroundColor(Color.WHITE);
        adapter = new ThemeAdapter(list);
        // The listener reaches the adapter only here, so setItemClickListener must be called
        // before the adapter is created.
        adapter.setListener(itemClickListener);
        adapter.setSelectionMode(selectionEnabled);
        return adapter;
    }

    public List<DiaryTopic> getSelectedTopics() {
        return selectedTopics;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved category id takes priority over the one passed to newInstance; if the arguments
        // lack the key, the id becomes -1.
        if (savedInstanceState != null && savedInstanceState.containsKey(CATEGORY_ID_ARG)) {
            categoryId = savedInstanceState.getLong(CATEGORY_ID_ARG, -1);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                categoryId = arguments.getLong(CATEGORY_ID_ARG, -1);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        requestPage(page);
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
        loadData(0);
    }

    public void setItemClickListener(ThemeActivity.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A keyword search drops the category filter, so the request carries a null category id.
        this.categoryId = null;
        loadData(0);
    }

    public void setSelectedTopics(List<DiaryTopic> selectedTopics) {
        this.selectionEnabled = true;
        if (this.adapter != null) {
            adapter.setSelectionMode(true);
        }
        this.selectedTopics = selectedTopics;
    }
}
