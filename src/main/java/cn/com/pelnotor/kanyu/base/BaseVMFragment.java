/*
 * Base fragment that inflates a data-binding layout, resolves its ViewModel class from the
 * subclass's second type argument, and binds it into the layout. onCreateView only inflates.
 * onViewCreated then binds the ViewModel and calls initView with the saved state, so the view and
 * the ViewModel are both ready there. Unlike the dialog and activity bases, the layout observes
 * through the view lifecycle rather than the fragment's own.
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

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class   BaseVMFragment<B extends ViewDataBinding,VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();
    public abstract int getVariableId();
    public abstract void initView(@Nullable Bundle savedInstanceState);
    /**
     * The ViewModel is scoped to the fragment, so it outlives view recreation, e.g. when the
     * fragment returns from the back stack, while the binding is inflated again each time.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        if (null == fragment || null == cls) {
            throw new IllegalArgumentException("fragment and cls cannot be null");
        }
        return new ViewModelProvider(fragment).get(cls);
    }
    private void bindViewModel() {
        Type type =getClass().getGenericSuperclass();
        // Index 1 picks VM from a declaration like extends BaseVMFragment<XBinding, XViewModel>;
        // only the direct superclass is checked, and otherwise the BaseViewModel class is
        // requested.
        viewModel=createViewModel(this, (Class<VM>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class));
        if (null != binding) {
            binding.setVariable(getVariableId(), viewModel);
        }
        if (null != binding) {
            // The fragment's view lifecycle is the lifecycle owner for LiveData used in the layout.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        // When no binding was produced, no view is returned and bindViewModel skips the layout
        // wiring.
        return binding!=null?binding.getRoot():null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化binding和viewmodel
        bindViewModel();
        //初始化视图
        initView(savedInstanceState);
    }
}
