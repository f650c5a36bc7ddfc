/*
 * Wraps every screen that extends it in a shared title bar, and the rest of its code depends on
 * onCreate having run first. onCreate sets the base layout, caches the title-bar views, makes this
 * activity their single click listener and shows the title from getTitleResId. The setContentView
 * overloads then put a subclass's own layout into the content container under the title bar, and
 * the fragment helpers use that same container. onClick routes taps by view id to goBack or to
 * empty hooks that subclasses override. A subclass must call super.onCreate before setContentView
 * or any title setter, because the view fields are only assigned there.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NoDoubleClickUtils;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

import common.ui.widget.StateNPSImageView;

public abstract class TitledActivityV2 extends BaseFragmentActivity implements View.OnClickListener {
    private ViewGroup contentContainer;
    private RelativeLayout titleLayout;
    private LinearLayout leftLayout;
    private TextView leftText;
    private TextView rightText;
    private TextView titleNameText;
    private StateNPSImageView leftImage;
    private StateNPSImageView rightImage;
    private StateNPSImageView rightAddImage;
    private StateNPSImageView detailMenu;
    private View titleLine;
    private FrameLayout customContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtils.initSystemBar(this, false);

        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView on purpose: this class's own overloads add to
        // contentContainer, which is still null at this point, so calling them here would throw.
        super.setContentView(R.layout.activity_titled_base);

        // This container holds both the inflated subclass content and the fragments added by
        // replaceFragment and addFragment, since both use R.id.content.
        contentContainer = (ViewGroup) findViewById(R.id.content);
        titleLayout = (RelativeLayout) findViewById(R.id.main_title_rl);
        leftLayout = (LinearLayout) findViewById(R.id.title_left_ll);
        leftText = (TextView) findViewById(R.id.title_left_tv);
        titleNameText = (TextView) findViewById(R.id.title_name_tv);
        rightText = (TextView) findViewById(R.id.title_right_tv);
        leftImage = (StateNPSImageView) findViewById(R.id.title_left_iv);
        rightImage = (StateNPSImageView) findViewById(R.id.title_right_iv);
        rightAddImage = (StateNPSImageView) findViewById(R.id.title_right_iv_add);
        detailMenu = (StateNPSImageView) findViewById(R.id.title_detailMenu);
        titleLine = findViewById(R.id.title_line);
        customContainer = (FrameLayout) findViewById(R.id.title_customContainer);

        // Eight title views share this activity as their listener, and onClick tells them apart by
        // id.
        leftLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        detailMenu.setOnClickListener(this);
        rightAddImage.setOnClickListener(this);
        leftText.setOnClickListener(this);
        titleLayout.setOnClickListener(this);

        // getTitleResId is overridable, so a subclass's override takes effect here, and a subclass
        // that does not override it shows R.string.default_value until it calls setTitleText.
        titleNameText.setText(getString(getTitleResId()));
    }

    protected void setTitleText(String name) {
        titleNameText.setText(name);
    }

    protected void setTitleBarVisible(boolean visible) {
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showDetailMenu() {
        detailMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the left icon, sets its drawable and tint, and returns it so the caller can adjust it
     * further; showRightImage and showRightAddImage do the same for their views.
     */
    protected ImageView showLeftImage(@DrawableRes int resId, int normalColor) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setDrawable(resId);
        leftImage.setColorStateList(normalColor);
        return leftImage;
    }

    protected ImageView showRightImage(@DrawableRes int resId, int normalColor) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setDrawable(resId);
        rightImage.setColorStateList(normalColor);

        return rightImage;
    }

    protected ImageView showRightAddImage(@DrawableRes int resId, int normalColor) {
        rightAddImage.setVisibility(View.VISIBLE);
        rightAddImage.setDrawable(resId);
        rightAddImage.setColorStateList(normalColor);

        return rightAddImage;
    }

    /**
     * 如果要显示复杂的自定义标题、比如多出 editetText 那么直接添加 View 到 title bar
     */
    public void addCustomTitleView(View customTitleView) {
        customContainer.setVisibility(View.VISIBLE);
        customContainer.addView(customTitleView);
    }

    /**
     * 获取自定义标题view容器
     */
    public ViewGroup getCustomContainer() {
        return customContainer;
    }

    protected StateNPSImageView getDetailMenu() {
        return detailMenu;
    }

    public ViewGroup getBackView() {
        return (ViewGroup) findViewById(R.id.acticity_title_back);
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public TextView getTitleNameView() {
        return titleNameText;
    }

    /**
     * Unlike showDetailMenu, this also sets the icon and tint before making the menu visible.
     */
    protected void setDetailMenuIcon(@DrawableRes int resId, int normalColor) {
        detailMenu.setDrawable(resId);
        detailMenu.setColorStateList(normalColor);
        detailMenu.setVisibility(View.VISIBLE);
    }

    protected void hideLeftImage() {
        leftImage.setVisibility(View.GONE);
    }

    protected void hideRightImage() {
        rightImage.setVisibility(View.GONE);
    }

    public void setTitleLineVisibility(int visibility) {
        titleLine.setVisibility(visibility);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through
     * getResources().getColor.
     */
    protected void setTitleBackgroundColor(int resId) {
        titleLayout.setBackgroundColor(getResources().getColor(resId));
    }

    /**
     * These click hooks do nothing by default; onClick calls them and subclasses override the ones
     * they need.
     */
    protected void onDetailMenuClick() {
    }

    protected void onTitleClick() {
    }

    public void onRightClick() {
    }

    public void onRightAddClick() {
    }

    protected void onLeftTextClick() {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Passes the new title to setPageName with true; AboutActivity calls this and then calls
        // setPageName again with false.
        setPageName(title.toString(), true);
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with attachToRoot set to true, so the layout becomes a child of the content
        // container below the title bar instead of replacing the whole window.
        getLayoutInflater().inflate(layoutResID, this.contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        this.contentContainer.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.contentContainer.addView(view, params);
    }

    public int getTitleResId() {
        return R.string.default_value;
    }

    /**
     * Replaces whatever fragment is in the content container; commit only schedules the
     * transaction, so the fragment is not attached when this method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment on top of any already in the container; the tag lets the fragment be found
     * again later.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content, fragment, tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
            case R.id.title_left_iv:
                goBack();
                break;
            case R.id.main_title_rl:
                // Only taps on the title bar go through the fast-click check, so a quick second
                // tap does not call onTitleClick twice; the other buttons have no such filter.
                if (!NoDoubleClickUtils.isFastClickView(v)) {
                    onTitleClick();
                }
                break;
            // The right text and the right icon share the same handler.
            case R.id.title_right_tv:
            case R.id.title_right_iv:
                onRightClick();
                break;
            case R.id.title_right_iv_add:
                onRightAddClick();
                break;
            case R.id.title_left_tv:
                onLeftTextClick();
                break;
            case R.id.title_detailMenu:
                onDetailMenuClick();
                break;
            default:
                break;
        }
    }
}
