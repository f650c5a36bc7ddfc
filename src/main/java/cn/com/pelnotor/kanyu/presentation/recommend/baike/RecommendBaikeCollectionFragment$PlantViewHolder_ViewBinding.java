/*
 * Connects the five views of a collection list row to the fields of
 * RecommendBaikeCollectionFragment.PlantViewHolder when constructed, and clears the same fields on
 * unbind, so those fields hold views only between the two calls.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.baike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class RecommendBaikeCollectionFragment$PlantViewHolder_ViewBinding implements Unbinder {
    private RecommendBaikeCollectionFragment.PlantViewHolder target;

    @UiThread
    public RecommendBaikeCollectionFragment$PlantViewHolder_ViewBinding(RecommendBaikeCollectionFragment.PlantViewHolder target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
        target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.item_baike_state, "field 'mState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBaikeCollectionFragment.PlantViewHolder target = this.target;
        // Copying target to a local before nulling it lets this call clear the holder once, while
        // a second unbind meets the null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.imageView = null;
        target.nameView = null;
        target.genusView = null;
        target.mState = null;
    }
}
