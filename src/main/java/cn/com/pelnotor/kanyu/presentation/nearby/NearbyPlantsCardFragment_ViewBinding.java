/*
 * Connects NearbyPlantsCardFragment's fields and handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id, assigns the fragment's fields
 * and attaches listeners that forward to the fragment's annotated methods. It keeps its own
 * references to the four views that get listeners, so unbind can detach them. unbind may run only
 * once: it clears the target first, then nulls every bound field and removes the listeners.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NearbyPlantsCardFragment_ViewBinding implements Unbinder {
    private NearbyPlantsCardFragment target;

    private View plantsCardImageView;

    private View plantsCardViewbaikeView;

    private View plantsOriginalImageView;

    private View closeView;

    @UiThread
    public NearbyPlantsCardFragment_ViewBinding(final NearbyPlantsCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView fails if the view has the wrong type, so a layout change shows up here at
        // bind time.
        view = Utils.findRequiredView(source, R.id.plants_card_image, "field 'plantsCardImage' and method 'onImageLongClicked'");
        target.plantsCardImage = Utils.castView(view, R.id.plants_card_image, "field 'plantsCardImage'", ImageView.class);
        plantsCardImageView = view;
        // The long-click listener returns the handler's result, so false from onImageLongClicked
        // lets the event fall through to other handling.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onImageLongClicked();
            }
        });
        target.plantsCardName = Utils.findRequiredViewAsType(source, R.id.plants_card_name, "field 'plantsCardName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plants_card_viewbaike, "field 'plantsCardViewbaike' and method 'onViewBaikeClick'");
        target.plantsCardViewbaike = Utils.castView(view, R.id.plants_card_viewbaike, "field 'plantsCardViewbaike'", TextView.class);
        plantsCardViewbaikeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewBaikeClick();
            }
        });
        target.plantsCardDate = Utils.findRequiredViewAsType(source, R.id.plants_card_date, "field 'plantsCardDate'", TextView.class);
        target.plantsCardLocation = Utils.findRequiredViewAsType(source, R.id.plants_card_location, "field 'plantsCardLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plants_original_image, "field 'plantsOriginalImage' and method 'onImageClicked'");
        target.plantsOriginalImage = Utils.castView(view, R.id.plants_original_image, "field 'plantsOriginalImage'", AppCompatImageView.class);
        plantsOriginalImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClicked();
            }
        });
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.plants_card_user_avatar, "field 'userAvatar'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.plants_card_user_name, "field 'userName'", TextView.class);
        // The close button is bound only for its click handler, so no fragment field is assigned
        // and only the local reference is kept.
        view = Utils.findRequiredView(source, R.id.nearby_plants_card_close, "method 'onCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyPlantsCardFragment target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of touching
        // views that are already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.plantsCardImage = null;
        target.plantsCardName = null;
        target.plantsCardViewbaike = null;
        target.plantsCardDate = null;
        target.plantsCardLocation = null;
        target.plantsOriginalImage = null;
        target.userAvatar = null;
        target.userName = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        plantsCardImageView.setOnLongClickListener(null);
        plantsCardImageView = null;
        plantsCardViewbaikeView.setOnClickListener(null);
        plantsCardViewbaikeView = null;
        plantsOriginalImageView.setOnClickListener(null);
        plantsOriginalImageView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
