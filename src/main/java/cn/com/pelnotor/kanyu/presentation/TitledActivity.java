/*
 * Base screen with a title bar. onCreate installs the bar layout through the parent's
 * setContentView. The setContentView overrides then put each subclass layout into the content
 * container below the bar. The title starts from getTitleResId and follows onTitleChanged. The
 * back, title, right-text and menu-icon clicks go to onBackPressed, onTitleClick and onMenuClick.
 * Subclasses must call setContentView after super.onCreate, because the container is only found
 * there.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

public abstract class TitledActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TitledActivity";

    private TextView titleView;
    private ViewGroup contentContainer;
    private TextView titleRightView;
    private ImageView menuView;
    private RelativeLayout baseTopLayout;

    public ImageView getMenuView() {
        return menuView;
    }

    public TextView getTitleRightView() {
        return titleRightView;
    }

    public RelativeLayout getBaseTopLayout() {
        return baseTopLayout;
    }

    /**
     * commit, unlike commitAllowingStateLoss, throws if it is called after the activity's state
     * has been saved.
     */
    public void replaceContent(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    protected void showMenu() {
        menuView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backView:
                onBackPressed();
                break;
            // The right-hand text and the menu icon both lead to onMenuClick.
            case R.id.title_right_tv:
            case R.id.menuView:
                onMenuClick();
                break;
            case R.id.titleView:
                onTitleClick();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The system bar is set up before super.onCreate runs.
        SystemBarUtils.initSystemBar(this, false);
        super.onCreate(savedInstanceState);
        // super is used so that this class's own override, which adds views to contentContainer,
        // is bypassed while that field is still null.
        super.setContentView(R.layout.activity_action_bar);
        baseTopLayout = (RelativeLayout) findViewById(R.id.base_top_layout);
        contentContainer = (ViewGroup) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.titleView);
        titleRightView = (TextView) findViewById(R.id.title_right_tv);
        menuView = (ImageView) findViewById(R.id.menuView);
        findViewById(R.id.backView).setOnClickListener(this);

        titleRightView.setOnClickListener(this);
        menuView.setOnClickListener(this);
        // Subclasses override getTitleResId to set the first title; the default is
        // R.string.default_value.
        titleView.setText(getString(getTitleResId()));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // An empty or null title is ignored, so the bar keeps its previous text and the page name
        // does not change.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            setPageName(title.toString(), true);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        int childCount = contentContainer.getChildCount();
        // Passing a View replaces what the container already holds, whereas the layout-id version
        // below adds to it.
        if (childCount > 0) contentContainer.removeAllViews();
        contentContainer.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated straight into the container, and any children already there are
        // kept.
        getLayoutInflater().inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        // A view passed without params fills the container in both directions.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public int getTitleResId() {
        return R.string.default_value;
    }

    protected void onTitleClick() {
        //进子类进行实现
    }

    public void onMenuClick() {
        /**
         * 提供子类进行重写
         */
    }

}
