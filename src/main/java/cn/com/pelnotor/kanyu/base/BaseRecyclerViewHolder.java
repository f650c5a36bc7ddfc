/*
 * View holder that keeps the data binding whose root view it wraps, so subclasses reach item views
 * through the binding.
 */
package cn.com.pelnotor.kanyu.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder{
    protected B binding;

    public BaseRecyclerViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Replacing the binding does not change itemView, which stays the root passed to the
     * constructor.
     */
    public void setBinding(B binding) {
        this.binding = binding;
    }
}
