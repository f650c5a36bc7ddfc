/*
 * Hosts the history list: onCreate sets the activity layout and places a HistoryFragment3 in its
 * content container, and the title comes from getTitleResId.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;

public class HistoryActivity extends TitledActivity {
    private static final long BACK_PRESS_INTERVAL_MS = 2000L;
    private static final int EXIT_PRESS_COUNT = 3;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    private HistoryFragment3 fragment;
    private HistoryPresenter presenter;

    private long lastBackPressTime;
    private int pageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation, the fragment manager has already restored the fragment, so it is
        // looked up first and added only when absent; adding it every time would stack a second
        // copy. The cast requires that whatever sits in ah_contentContainer is a HistoryFragment3.
        fragment = (HistoryFragment3) manager.findFragmentById(R.id.ah_contentContainer);
        if (fragment == null) {
            fragment = HistoryFragment3.newInstance();
            manager.beginTransaction()
                   .add(R.id.ah_contentContainer, fragment)
                   .commit();
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.grope_history;
    }
}
