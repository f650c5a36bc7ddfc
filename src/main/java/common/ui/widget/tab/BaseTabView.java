/*
 * Fills a TabLayout with one custom-view tab per item returned by loadItems, during construction.
 * Each tab is tagged with its item. Subclasses supply the items and views, and onBeforeInit runs
 * before loading.
 */
package common.ui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TAB 封装类
 */

public abstract class BaseTabView<T> extends TabLayout {
    /**
     * 加载Tab数据项
     */
    public abstract List<T> loadItems();

    public abstract View createTabView(T t);

    protected List<T> tabItems;

    public BaseTabView(Context context) {
        this(context, null);
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs before a subclass constructor returns from super, so onBeforeInit, loadItems
        // and createTabView run before the subclass's field initializers and constructor body.
        initTabs();
    }

    protected void onBeforeInit() {

    }

    private void initTabs() {
        onBeforeInit();
        tabItems = loadItems();
        addTabItems();
    }

    private void addTabItems() {
        if (tabItems != null && tabItems.size() > 0) {
            for (T item : tabItems) {
                addTab(newTab().setCustomView(createTabView(item)).setTag(item));
            }
        }
    }

    public void selectFirstTab() {
        if (getTabAt(0) != null) {
            getTabAt(0).select();
        }
    }

}
