/*
 * Connects seven views of a plant search row to the fields of
 * RecommendBaikeFragment.PlantViewHolder: the constructor looks each one up in source by id, and
 * unbind nulls each field and drops the holder. The row layout must therefore contain all seven
 * ids, including the serial number and training views, or construction throws.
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

public class RecommendBaikeFragment$PlantViewHolder_ViewBinding implements Unbinder {
    private RecommendBaikeFragment.PlantViewHolder target;

    @UiThread
    public RecommendBaikeFragment$PlantViewHolder_ViewBinding(RecommendBaikeFragment.PlantViewHolder target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
        target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
        target.serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'serialNumber'", TextView.class);
        target.trainingNum = Utils.findRequiredViewAsType(source, R.id.tv_training_num, "field 'trainingNum'", TextView.class);
        target.trainingResults = Utils.findRequiredViewAsType(source, R.id.tv_training_results, "field 'trainingResults'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBaikeFragment.PlantViewHolder target = this.target;
        // A second unbind throws here, so the fields are cleared only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.imageView = null;
        target.nameView = null;
        target.genusView = null;
        target.serialNumber = null;
        target.trainingNum = null;
        target.trainingResults = null;
    }
}
