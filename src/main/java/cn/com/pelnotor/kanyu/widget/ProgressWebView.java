/*
 * A WebView that paints its own load bar. A WebChromeClient writes each progress value into a
 * field and invalidates the view. onDraw then draws a main-colour strip whose width is that
 * percentage of the view. At 100 nothing is drawn, so the bar disappears once a page has loaded.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * WebView that draws a thin loading bar along its top edge while a page loads. JavaScript and DOM
 * storage are on, since the app's pages script against the bridges the screens add.
 */
public class ProgressWebView extends WebView {

    private final Paint progressPaint = new Paint();
    private final int barHeight;
    /**
     * Starts at 100, so no bar shows before the first load begins; any value below 100 means a
     * load is in progress.
     */
    private int progress = 100;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        // Two density-independent pixels, truncated to whole pixels; for example, density 2.75
        // gives 5.5, which becomes 5 px.
        barHeight = (int) (2 * getResources().getDisplayMetrics().density);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress = newProgress;
                // invalidate makes onDraw run with the new value; without it the bar would only
                // change on the next unrelated redraw.
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            // Canvas coordinates follow scrolling, so offsetting by scrollX and scrollY keeps the
            // bar on the visible top edge, not the top of the content. A 1080 px wide view at
            // progress 40 gets a bar 432 px wide.
            int top = getScrollY();
            canvas.drawRect(getScrollX(), top, getScrollX() + getWidth() * progress / 100f, top + barHeight, progressPaint);
        }
    }
}
