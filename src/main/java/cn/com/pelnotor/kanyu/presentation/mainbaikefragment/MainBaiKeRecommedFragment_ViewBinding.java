/*
 * Binds a MainBaiKeRecommedFragment to its inflated layout. The constructor looks up five required
 * views and writes them into the fragment's fields. It then finds ten clickable views, keeps each
 * one in its own field, and gives each a DebouncingOnClickListener that calls a navigation method
 * on the fragment. unbind reverses this: it drops the fragment reference, nulls the injected
 * fields, detaches every listener and releases the held views. unbind works once per binding; a
 * second call finds target null and throws.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

/**
 * MainBaiKeRecommedFragment的ViewBinding类，用于绑定视图和点击事件
 */
public class MainBaiKeRecommedFragment_ViewBinding implements Unbinder {
    
    /**
     * Kept so unbind can clear the same fragment's fields; null once unbind has run, and that null
     * is what makes a repeated unbind throw.
     */
    private MainBaiKeRecommedFragment target;
    /**
     * Each of these view fields exists only so that unbind can remove the listener the constructor
     * attached to it.
     */
    private View plantTreeView;
    private View contributeView;
    private View contributingMoreView;
    private View publishWikiView;
    private View publishClassificationView;
    private View plantClassificationView;
    private View bookView;
    private View bookMoreView;
    private View addPlantMoreView;
    private View addClassificationMoreView;
    
    @UiThread
    public MainBaiKeRecommedFragment_ViewBinding(MainBaiKeRecommedFragment target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class; the quoted description is used only in that error message.
        target.hotPlantList = Utils.findRequiredViewAsType(source, R.id.hot_plant_list, "field 'hotPlantList'", RecyclerView.class);
        target.mClassificationRv = Utils.findRequiredViewAsType(source, R.id.classification_list, "field 'mClassificationRv'", RecyclerView.class);
        target.contributingList = Utils.findRequiredViewAsType(source, R.id.contributing_gallery_list, "field 'contributingList'", RecyclerView.class);
        target.mBookListView = Utils.findRequiredViewAsType(source, R.id.series_books_list, "field 'mBookListView'", RecyclerView.class);
        target.hotPlantTitle = Utils.findRequiredViewAsType(source, R.id.hot_plant_title, "field 'hotPlantTitle'", TextView.class);
        
        // 点击监听器
        View view;
        // The "method" string only labels the error raised when the view is missing; the click is
        // dispatched by the listener below, not by that name.
        view = Utils.findRequiredView(source, R.id.rl_planttree, "method 'gotoPlantTree'");
        plantTreeView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap runs gotoPlantTree
        // only once. The anonymous class captures the constructor parameter target, not
        // this.target, so nulling this.target alone would not stop it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPlantTree();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_contribute, "method 'gotoContribute'");
        contributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoContribute();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.contributing_gallery_more, "method 'gotoContributeMore'");
        contributingMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoContributeMore();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_publish_wiki, "method 'gotoPublishWiki'");
        publishWikiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPublishWiki();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.publish_classification, "method 'gotoPublishClassification'");
        publishClassificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPublishClassification();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_plant_classification, "method 'gotoClassification'");
        plantClassificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoClassification();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_book, "method 'gotoBook'");
        bookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoBook();
            }
        });
        
        // book_more and rl_book both lead to gotoBook but get separate listener instances and
        // separate fields, so each must be detached on its own in unbind.
        view = Utils.findRequiredView(source, R.id.book_more, "method 'gotoBook'");
        bookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoBook();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.add_plant_more, "method 'gotoAddPlant'");
        addPlantMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoAddPlant();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.add_classification_more, "method 'gotoAddClassification'");
        addClassificationMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoAddClassification();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first because this.target is cleared on the next lines, while the
        // fields below still have to be nulled on the fragment.
        MainBaiKeRecommedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling the injected fields stops the fragment from holding views of a layout it no
        // longer shows.
        target.hotPlantList = null;
        target.mClassificationRv = null;
        target.contributingList = null;
        target.mBookListView = null;
        target.hotPlantTitle = null;
        
        // 点击监听器解绑
        plantTreeView.setOnClickListener(null);
        plantTreeView = null;
        // Each pair removes the listener before dropping the view reference; nulling the field
        // alone would leave the view still calling the captured fragment.
        contributeView.setOnClickListener(null);
        contributeView = null;
        contributingMoreView.setOnClickListener(null);
        contributingMoreView = null;
        publishWikiView.setOnClickListener(null);
        publishWikiView = null;
        publishClassificationView.setOnClickListener(null);
        publishClassificationView = null;
        plantClassificationView.setOnClickListener(null);
        plantClassificationView = null;
        bookView.setOnClickListener(null);
        bookView = null;
        bookMoreView.setOnClickListener(null);
        bookMoreView = null;
        addPlantMoreView.setOnClickListener(null);
        addPlantMoreView = null;
        addClassificationMoreView.setOnClickListener(null);
        addClassificationMoreView = null;
    }
}
