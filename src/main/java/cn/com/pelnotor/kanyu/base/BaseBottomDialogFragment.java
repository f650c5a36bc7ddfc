/*
 * Base bottom-sheet dialog that inflates a data-binding layout, then resolves its ViewModel class
 * from the subclass's second type argument and binds it into the layout. onCreateView only
 * inflates the binding. onViewCreated then attaches the ViewModel and calls initView, so
 * subclasses can use both binding and viewModel inside initView.
 */
package cn.com.pelnotor.kanyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBottomDialogFragment<B extends ViewDataBinding,VM extends BaseViewModel> extends BottomSheetDialogFragment {

    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();
    public abstract int getVariableId();
    public abstract void initView();

    /**
     * The ViewModel is scoped to the given fragment, so repeated calls for the same fragment
     * return the same instance; a null fragment or class throws IllegalArgumentException.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        if (null == fragment || null == cls) {
            throw new IllegalArgumentException("fragment and cls cannot be null");
        }
        return new ViewModelProvider(fragment).get(cls);
    }

    private void bindViewModel() {
        // 第二个泛型参数即为ViewModel类型
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM, read only when the direct superclass is parameterized, e.g. a subclass
        // declared as extends BaseBottomDialogFragment<XBinding, XViewModel>; otherwise the
        // BaseViewModel class is requested.
        viewModel = createViewModel(this, (Class<VM>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class));
        if (null != binding) {
            binding.setVariable(getVariableId(), viewModel);
        }
        // With the dialog as lifecycle owner, LiveData bound in the layout updates the views while
        // the dialog is active.
        if (null != binding) {
            binding.setLifecycleOwner(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置布局
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // When no binding was produced, no view is returned and bindViewModel skips the layout
        // wiring.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        initView();
    }
}
