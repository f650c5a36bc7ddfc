/*
 * Lists exclusive products for one identification. Each row shows the product through data
 * binding, plus its owner's avatar. A tap opens the product's detail screen, carrying this
 * adapter's identification id along.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemExclusiveCommodityBinding;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import java.util.List;

import zenvavik.bean.ExclusiveProduct;

public class ExclusiveCommodityAdapter extends BaseRecyclerAdapter<ExclusiveProduct, ExclusiveCommodityAdapter.ExclusiveCommodityViewHolder> {

    /**
     * Carried unchanged into each detail screen launch. It stays null when the no-argument
     * constructor is used.
     */
    private Long identificationId;

    public ExclusiveCommodityAdapter() {
    }

    public ExclusiveCommodityAdapter(List<ExclusiveProduct> data, Long identificationId) {
        setData(data);
        this.identificationId = identificationId;
    }

    private void onItemClicked(ExclusiveCommodityViewHolder holder, ExclusiveProduct product, View v) {
        CommodityDetailActivity.startWithIdentification(holder.itemView.getContext(), product.getProductId(), identificationId);
    }

    @Override
    public void bindItem(ExclusiveCommodityViewHolder holder, int position) {
        ExclusiveProduct product = getData().get(position);
        // Null entries are skipped: the row is neither bound nor given a click listener.
        if (product != null) {
            holder.getBinding().setProduct(product);
            // Loads the owner's avatar into the row image, keyed by both the avatar and the user
            // id.
            UserUtils.loadAvatarAndUserId(holder.getBinding().image, product.getUser().getAvatar(), product.getUser().getUserId());
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, product, v));
        }
    }

    @Override
    public ExclusiveCommodityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the layout is a data-binding layout generating
        // ItemExclusiveCommodityBinding.
        return new ExclusiveCommodityViewHolder((ItemExclusiveCommodityBinding) inflateBinding(parent, R.layout.item_exclusive_commodity));
    }

    public class ExclusiveCommodityViewHolder extends BaseRecyclerViewHolder<ItemExclusiveCommodityBinding> {
        public ExclusiveCommodityViewHolder(ItemExclusiveCommodityBinding binding) {
            super(binding);
        }
    }
}
