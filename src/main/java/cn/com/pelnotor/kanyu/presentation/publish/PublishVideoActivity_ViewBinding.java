/*
 * Connects a PublishVideoActivity to its views. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. Four views (delete, play, location row and root
 * layout) also get debounced click listeners, and each listener forwards to the activity's single
 * onViewClicked handler. Those four views are kept in fields here so that unbind can detach their
 * listeners later. unbind clears everything, and a second call throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

public class PublishVideoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets this to null, which is how a
     * repeated unbind is detected.
     */
    private PublishVideoActivity target;

    /**
     * Kept only so unbind can remove the click listener. The next three fields follow the same
     * pattern.
     */
    private View ivDeleteView;

    private View ivPlayView;

    private View publishLocationLlView;

    private View llRootView;

    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity publishVideoActivity) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(publishVideoActivity, publishVideoActivity.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity publishVideoActivity, View view) {
        this.target = publishVideoActivity;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // description string names the field in the error. Layout ids and field types must
        // therefore change together.
        publishVideoActivity.publishVideoTitle = Utils.findRequiredViewAsType(view, R.id.publish_video_title, "field 'publishVideoTitle'", PasteFormatEditText.class);
        publishVideoActivity.publishVideoDes = Utils.findRequiredViewAsType(view, R.id.publish_video_des, "field 'publishVideoDes'", PasteFormatEditText.class);
        publishVideoActivity.publishVideoImage = Utils.findRequiredViewAsType(view, R.id.publish_video_image, "field 'publishVideoImage'", ImageView.class);
        // Looked up once as a plain View so one object serves both the typed field and the
        // listener. The description names both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        publishVideoActivity.ivDelete = Utils.castView(findRequiredView, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        this.ivDeleteView = findRequiredView;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All four listeners pass the clicked view to the same handler, so onViewClicked
                // must tell them apart by the view's id.
                publishVideoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        publishVideoActivity.ivPlay = Utils.castView(findRequiredView2, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishVideoActivity.onViewClicked(view2);
            }
        });
        publishVideoActivity.mShareLocation = Utils.findRequiredViewAsType(view, R.id.tv_share_location, "field 'mShareLocation'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'onViewClicked'");
        publishVideoActivity.mPublishLocationLl = Utils.castView(findRequiredView3, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
        this.publishLocationLlView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishVideoActivity.onViewClicked(view2);
            }
        });
        // The root layout is clickable too, so taps outside the inputs also reach onViewClicked.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
        publishVideoActivity.llRoot = Utils.castView(findRequiredView4, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        this.llRootView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishVideoActivity.onViewClicked(view2);
            }
        });
        publishVideoActivity.publishVideoCount = Utils.findRequiredViewAsType(view, R.id.publish_video_count, "field 'publishVideoCount'", TextView.class);
        publishVideoActivity.publishVideoDesCount = Utils.findRequiredViewAsType(view, R.id.publish_video_des_count, "field 'publishVideoDesCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVideoActivity publishVideoActivity = this.target;
        // A null target means the bindings were already cleared, and control falls through to the
        // exception below.
        if (publishVideoActivity != null) {
            this.target = null;
            publishVideoActivity.publishVideoTitle = null;
            publishVideoActivity.publishVideoDes = null;
            publishVideoActivity.publishVideoImage = null;
            publishVideoActivity.ivDelete = null;
            publishVideoActivity.ivPlay = null;
            publishVideoActivity.mShareLocation = null;
            publishVideoActivity.mPublishLocationLl = null;
            publishVideoActivity.llRoot = null;
            publishVideoActivity.publishVideoCount = null;
            publishVideoActivity.publishVideoDesCount = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // anonymous classes that reference the activity.
            this.ivDeleteView.setOnClickListener(null);
            this.ivDeleteView = null;
            this.ivPlayView.setOnClickListener(null);
            this.ivPlayView = null;
            this.publishLocationLlView.setOnClickListener(null);
            this.publishLocationLlView = null;
            this.llRootView.setOnClickListener(null);
            this.llRootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
