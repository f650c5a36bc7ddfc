/*
 * Binds BaikeEditorActivityV2 fields and click handlers much like
 * BaikeEditorActivityV2_ViewBinding, but without the naming, English name, Japanese name and
 * mOwenRoot views. Each view is found by id and stored on the activity. The six rank views, the
 * tags view and the submit button get debounced listeners that call the activity. unbind clears
 * the fields, detaches those listeners and may succeed only once.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class BaikeEditorActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; a null value here marks a finished unbind.
     */
    private BaikeEditorActivityV2 target;

    /**
     * Kept only so unbind can clear the listeners these views carry.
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
    public BaikeEditorActivity_ViewBinding(BaikeEditorActivityV2 target) {
        // Searches the whole window's decor view, so the activity's content view must be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeEditorActivity_ViewBinding(BaikeEditorActivityV2 target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view class makes the lookup throw IllegalStateException with the
        // quoted field name.
        target.baikeEditorGrid = Utils.findRequiredViewAsType(source, R.id.baike_editor_grid, "field 'baikeEditorGrid'", NestGridView.class);
        target.baikeEditorImageTitle = Utils.findRequiredViewAsType(source, R.id.baike_editor_image_title, "field 'baikeEditorImageTitle'", TextView.class);
        target.plantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'plantName'", EditText.class);
        target.latinName = Utils.findRequiredViewAsType(source, R.id.et_latin_name, "field 'latinName'", EditText.class);
        target.synonym = Utils.findRequiredViewAsType(source, R.id.et_synonym, "field 'synonym'", EditText.class);
        target.alias = Utils.findRequiredViewAsType(source, R.id.et_alias, "field 'alias'", EditText.class);
        // All six rank views, kingdom to genus, route to gotoPlantTree, and each is cast for its
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.et_kingdom, "field 'kingdom' and method 'gotoPlantTree'");
        target.kingdom = Utils.castView(view, R.id.et_kingdom, "field 'kingdom'", TextView.class);
        kingdomView = view;
        // Repeat taps arriving before the debounce resets on the main thread are ignored. The
        // listener captures target, so it holds the activity until it is removed.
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
        // Same pattern for tags, calling goPlantTag instead.
        view = Utils.findRequiredView(source, R.id.et_tags, "field 'mTags' and method 'goPlantTag'");
        target.mTags = Utils.castView(view, R.id.et_tags, "field 'mTags'", TextView.class);
        tagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPlantTag();
            }
        });
        // These four views are stored only; they get no handler.
        target.mNotWClass = Utils.findRequiredViewAsType(source, R.id.not_wClass, "field 'mNotWClass'", TextView.class);
        target.mNotOrder = Utils.findRequiredViewAsType(source, R.id.not_order, "field 'mNotOrder'", TextView.class);
        target.mNotFamily = Utils.findRequiredViewAsType(source, R.id.not_family, "field 'mNotFamily'", TextView.class);
        target.mNotGenus = Utils.findRequiredViewAsType(source, R.id.not_genus, "field 'mNotGenus'", TextView.class);
        // The submit view has no activity field; it is kept here only to clear its listener later.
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
        // Clearing this.target first makes a second unbind throw rather than run twice over null
        // fields.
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

        // Detaching listeners releases the activity reference captured by each anonymous listener.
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
