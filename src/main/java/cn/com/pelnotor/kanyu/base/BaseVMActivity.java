/*
 * Base activity that sets a data-binding layout as its content, resolves the ViewModel class from
 * the subclass's second type argument, and binds it into the layout. onCreate runs the steps in a
 * fixed order: binding and ViewModel setup, then the content view, then initView, so initView can
 * rely on both fields. The binding is unbound in onDestroy.
 */
package cn.com.pelnotor.kanyu.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.pelnotor.kanyu.presentation.BaseActivity3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public  abstract  class BaseVMActivity<B extends ViewDataBinding,VM extends BaseViewModel>   extends BaseActivity3{
    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();
    public abstract int getVariableId();
    public abstract void initView();
    /**
     * The ViewModel is scoped to the activity, so the same instance is returned across
     * configuration changes; a null activity or class throws IllegalArgumentException.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        if (null == activity || null == cls) {
            throw new IllegalArgumentException("activity and cls cannot be null");
        }
        return new ViewModelProvider(activity).get(cls);
    }
    public void initBindingAndViewModel(){
        //初始化binding
        binding= DataBindingUtil.setContentView(this,getLayoutId());
        Type type =getClass().getGenericSuperclass();
        // Index 1 picks VM from a declaration like extends BaseVMActivity<XBinding, XViewModel>;
        // only the direct superclass is checked, and otherwise the BaseViewModel class is
        // requested.
        viewModel=createViewModel(this, (Class<VM>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class));
        if (null != binding) {
            binding.setVariable(getVariableId(), viewModel);
        }
        if (null != binding) {
            // With the activity as lifecycle owner, LiveData bound in the layout updates the views
            // while the activity is active.
            binding.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化binding和viewmodel
        initBindingAndViewModel();
        //初始化视图
        setContentView(binding!=null?binding.getRoot():null);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind detaches the binding from its views when the activity ends; it is skipped when no
        // binding was created.
        if(null!=binding){
            binding.unbind();
        }
    }


}
