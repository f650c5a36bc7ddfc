/*
 * Shows a "current/total" counter text and a progress bar for a batch restore. setTotal must run
 * first: it sets the bar maximum and resets the count to zero. Each increaseProgress then adds one
 * and updates both the text and the bar, with no check against the total.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

public class HistoryOnekeyRestoreView extends FrameLayout {
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.pb_restore)
    ProgressBar mPbRestore;

    private int total;
    private int current;

    public HistoryOnekeyRestoreView(Context context) {
        super(context);
        initView();
    }

    public HistoryOnekeyRestoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistoryOnekeyRestoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_onkey_restore_history, null);
        ButterKnife.bind(this, view);
        // An empty click listener makes the inflated layout clickable, so taps on it are consumed
        // instead of reaching views beneath it.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        addView(view);
    }


    public void setTotal(int Total) {
        this.total = Total;
        current = 0;
        mPbRestore.setMax(Total);
        // Example: setTotal(5) shows "0/5"; after two increaseProgress calls the text reads "2/5"
        // and the bar sits at 2 of 5.
        mTvCount.setText(current + "/" + total);
        mPbRestore.setProgress(current);
    }

    public void increaseProgress() {
        current++;
        mTvCount.setText(current + "/" + total);
        mPbRestore.setProgress(current);
    }

}
