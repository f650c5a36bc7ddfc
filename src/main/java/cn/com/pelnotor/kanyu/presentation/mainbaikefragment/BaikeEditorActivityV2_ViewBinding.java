/*
 * Connects BaikeEditorActivityV2's view fields and click handlers to the views in its layout, and
 * undoes that connection on unbind. The constructor looks up each required view by id, stores it
 * on the activity, and gives the six taxonomy rank views, the tags view and the submit button
 * click listeners that call back into the activity. Those eight clickable views are also kept in
 * this object's own fields. That lets unbind detach their listeners after it nulls the activity's
 * fields. unbind may succeed only once.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class BaikeEditorActivityV2_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled by unbind, which treats
     * null as proof that it already ran.
     */
    private BaikeEditorActivityV2 target;

    /**
     * These clickable views are held only so unbind can remove their listeners. The activity's own
     * fields for the same views are cleared separately.
     */
    private View kingdomView;
    private View phylumView;
    private View wClassView;
    private View orderView;
    private View familyView;
    private View genusView;
    private View tagsView;
    private View submitButton;

    @UiThread
    public BaikeEditorActivityV2_ViewBinding(BaikeEditorActivityV2 target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // activity window. The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeEditorActivityV2_ViewBinding(BaikeEditorActivityV2 target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent or the view
        // isn't of the requested class. The quoted text names the field in that message.
        target.baikeEditorGrid = Utils.findRequiredViewAsType(source, R.id.baike_editor_grid, "field 'baikeEditorGrid'", NestGridView.class);
        target.baikeEditorImageTitle = Utils.findRequiredViewAsType(source, R.id.baike_editor_image_title, "field 'baikeEditorImageTitle'", TextView.class);
        target.plantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'plantName'", EditText.class);
        target.latinName = Utils.findRequiredViewAsType(source, R.id.et_latin_name, "field 'latinName'", EditText.class);
        target.synonym = Utils.findRequiredViewAsType(source, R.id.et_synonym, "field 'synonym'", EditText.class);
        target.alias = Utils.findRequiredViewAsType(source, R.id.et_alias, "field 'alias'", EditText.class);
        // Each of the six rank views, kingdom through genus, is fetched once as a plain View, cast
        // for the activity field, and kept for listener removal. All six call the same
        // gotoPlantTree handler.
        view = Utils.findRequiredView(source, R.id.et_kingdom, "field 'kingdom' and method 'gotoPlantTree'");
        target.kingdom = Utils.castView(view, R.id.et_kingdom, "field 'kingdom'", TextView.class);
        kingdomView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
        // has run on the main thread, so a quick double tap does not run the handler twice. The
        // anonymous listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phylum, "field 'phylum' and method 'gotoPlantTree'");
        target.phylum = Utils.castView(view, R.id.et_phylum, "field 'phylum'", TextView.class);
        phylumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_wClass, "field 'wClass' and method 'gotoPlantTree'");
        target.wClass = Utils.castView(view, R.id.et_wClass, "field 'wClass'", TextView.class);
        wClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_order, "field 'order' and method 'gotoPlantTree'");
        target.order = Utils.castView(view, R.id.et_order, "field 'order'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_family, "field 'family' and method 'gotoPlantTree'");
        target.family = Utils.castView(view, R.id.et_family, "field 'family'", TextView.class);
        familyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_genus, "field 'genus' and method 'gotoPlantTree'");
        target.genus = Utils.castView(view, R.id.et_genus, "field 'genus'", TextView.class);
        genusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPlantTree();
            }
        });
        // The tags view follows the same pattern but calls goPlantTag.
        view = Utils.findRequiredView(source, R.id.et_tags, "field 'mTags' and method 'goPlantTag'");
        target.mTags = Utils.castView(view, R.id.et_tags, "field 'mTags'", TextView.class);
        tagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPlantTag();
            }
        });
        // From here up to mOwenRoot, views are only stored on the activity; none of them gets a
        // listener.
        target.mNotWClass = Utils.findRequiredViewAsType(source, R.id.not_wClass, "field 'mNotWClass'", TextView.class);
        target.mNotOrder = Utils.findRequiredViewAsType(source, R.id.not_order, "field 'mNotOrder'", TextView.class);
        target.mNotFamily = Utils.findRequiredViewAsType(source, R.id.not_family, "field 'mNotFamily'", TextView.class);
        target.mNotGenus = Utils.findRequiredViewAsType(source, R.id.not_genus, "field 'mNotGenus'", TextView.class);
        target.mNamingInfo = Utils.findRequiredViewAsType(source, R.id.et_naming_info, "field 'mNamingInfo'", EditText.class);
        target.mNamingRecord = Utils.findRequiredViewAsType(source, R.id.et_naming_record, "field 'mNamingRecord'", EditText.class);
        target.mNameEn = Utils.findRequiredViewAsType(source, R.id.et_name_en, "field 'mNameEn'", EditText.class);
        target.mNameJp = Utils.findRequiredViewAsType(source, R.id.et_name_jp, "field 'mNameJp'", EditText.class);
        target.mOwenRoot = Utils.findRequiredViewAsType(source, R.id.image_owen_root, "field 'mOwenRoot'", LinearLayout.class);
        // The submit button matters only for its click, so it lives in submitButton and is never
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeEditorActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baikeEditorGrid = null;
        target.baikeEditorImageTitle = null;
        target.plantName = null;
        target.latinName = null;
        target.synonym = null;
        target.alias = null;
        target.kingdom = null;
        target.phylum = null;
        target.wClass = null;
        target.order = null;
        target.family = null;
        target.genus = null;
        target.mTags = null;
        target.mNotWClass = null;
        target.mNotOrder = null;
        target.mNotFamily = null;
        target.mNotGenus = null;
        target.mNamingInfo = null;
        target.mNamingRecord = null;
        target.mNameEn = null;
        target.mNameJp = null;
        target.mOwenRoot = null;

        // Removing each listener drops the view's hold on the activity through the captured
        // target. Nulling the kept field stops this object from pinning the view.
        kingdomView.setOnClickListener(null);
        kingdomView = null;
        phylumView.setOnClickListener(null);
        phylumView = null;
        wClassView.setOnClickListener(null);
        wClassView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        familyView.setOnClickListener(null);
        familyView = null;
        genusView.setOnClickListener(null);
        genusView = null;
        tagsView.setOnClickListener(null);
        tagsView = null;
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
