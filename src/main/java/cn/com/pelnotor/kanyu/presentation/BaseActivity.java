/*
 * Adds a status-bar switch on top of BaseActivity3 through the window's fullscreen flag. A
 * subclass opts in by overriding isFullScreenPage, and setClosing then brings the bar back while
 * that page closes.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.view.WindowManager;

/**
 * Base of the app's screens (SplashActivity, TitledActivity, BaseFragmentActivity, BaseActivity2
 * and the others). Everything they rely on is BaseActivity3's: page names for analytics, the
 * status bar colour, the pending and global messages (showGlobalToast), share results and the
 * AppManager registration. This class adds the full-screen switch of the photo viewers.
 */
public class BaseActivity extends BaseActivity3 {

    /**
     * Hides the status bar (true) or shows it again (false).
     */
    public void setFullScreen(boolean fullScreen) {
        // The flag is set on this activity's window only, so each screen switches its own status
        // bar.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Photo viewers answer true: they run without the status bar.
     */
    public boolean isFullScreenPage() {
        return false;
    }

    /**
     * A full-screen page shows the status bar again while it closes.
     */
    public void setClosing(boolean closing) {
        // Pages that are not full screen ignore setClosing; for a full-screen page, closing true
        // shows the bar and false hides it again.
        if (isFullScreenPage()) {
            setFullScreen(!closing);
        }
    }
}
