/*
 * Base activity that wraps a subclass's data-binding layout in a shared title-bar frame. The frame
 * layout is set first, and the subclass content then goes into the frame's content container.
 * setContentView is overridden so that every form targets that container instead of replacing the
 * frame, which is why the frame is set through super.setContentView and the container is looked up
 * before any other setContentView call. Clicks on the back view, right text and menu icon reach
 * one handler that either finishes the activity or calls overridable hooks. The ViewModel is
 * resolved from the second type argument, as in the other bases.
 */
package cn.com.pelnotor.kanyu.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseActivity3;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TitledBaseVMActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity3 implements View.OnClickListener {
    private static final String TAG = "TitledActivity";
    private RelativeLayout topLayout;
    private ViewGroup contentContainer;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView menuImageView;

    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();

    public int getDefaultTitleRes() {
        return R.string.default_value;
    }

    public abstract int getVariableId();

    public abstract void initView();

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        if (null == activity || null == cls) {
            throw new IllegalArgumentException("activity and cls cannot be null");
        }
        // The ViewModel is scoped to the activity, so the same instance is returned across
        // configuration changes; a null activity or class throws IllegalArgumentException.
        return new ViewModelProvider(activity).get(cls);
    }

    public ImageView getMenuImageView() {
        return menuImageView;
    }


    public TextView getRightTextView() {
        return rightTextView;
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public void initBindingAndViewModel() {
        //初始化binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), contentContainer, false);
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM; a subclass not declared directly with type arguments gets the
        // BaseViewModel class instead.
        viewModel = createViewModel(this, (Class<VM>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class));
        if (null != binding) {
            binding.setVariable(getVariableId(), viewModel);
        }
        if (null != binding) {
            binding.setLifecycleOwner(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.titleView:
                onTitleClick();
                break;
            // The menu icon and the right-hand text share one hook, onMenuClick.
            case R.id.menuView:
            case R.id.title_right_tv:
                onMenuClick();
                break;
            default:
                break;
        }

    }

    protected void showMenuImage() {
        menuImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtils.initSystemBar(this, false);
        super.onCreate(savedInstanceState);
        //设置标题栏的布局
        super.setContentView(R.layout.activity_action_bar);
        topLayout = findViewById(R.id.base_top_layout);
        contentContainer = findViewById(R.id.content);
        titleView = findViewById(R.id.titleView);
        rightTextView = findViewById(R.id.title_right_tv);
        menuImageView = findViewById(R.id.menuView);
        // Only the back view, right text and menu icon are registered, so onTitleClick is reached
        // only if a subclass attaches this listener to titleView.
        findViewById(R.id.backView).setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        menuImageView.setOnClickListener(this);
        //初始化binding和viewmodel
        initBindingAndViewModel();
        //初始化视图
        setContentView(binding != null ? binding.getRoot() : null);
        // By now the binding root has been placed in contentContainer through the overridden
        // setContentView, replacing any earlier child.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is unbound after super.onDestroy; this is skipped when no binding was
        // created.
        if (null != binding) {
            binding.unbind();
        }
    }

    /**
     * Called when the activity title changes, e.g. through setTitle; a null or empty title leaves
     * the current text, and the color is not applied.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Replaces whatever is in the content container, including the bound layout, with the
     * fragment; commit is asynchronous and throws if called after the state is saved.
     */
    public void addFragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, f);
        transaction.commit();
    }

    protected void onTitleClick() {

    }

    public void onMenuClick() {

    }

    /**
     * Sets the text directly, unlike onTitleChanged, so an empty string does clear the title.
     */
    public void setTitle2(String title) {
        titleView.setText(title);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Only one content view is kept: any earlier child is removed before the new view is
        // added.
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        contentContainer.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates into contentContainer and attaches, without removing earlier children as the
        // View overloads do.
        getLayoutInflater().inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        // By default the content fills the container on both axes.
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
