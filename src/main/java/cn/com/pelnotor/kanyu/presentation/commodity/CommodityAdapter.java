/*
 * Feeds products into RecyclerView rows laid out in a staggered grid. getItemViewType picks the
 * row kind: in the ALL list only position 0 becomes a full-width category row, bound from that
 * item's category product list. Every other position is a product card. Cards receive the view
 * mode and, in the draft box, click and long-click handling. onCreateViewHolder uses the same type
 * code to choose between two layouts.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.ProductsInfo;

import ptr.ptrview.HFRecyclerView;

public class CommodityAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> {
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_COMMODITY = 2;

    /**
     * The caller's list is kept by reference, so adding to it and then notifying updates the grid.
     * In the ALL list, its first element carries the category data rather than a product.
     */
    private List<ProductsInfo> products;
    private int viewMode;
    private CommodityFragment.COMMODITY_TYPE commodityType;

    public CommodityAdapter(List<ProductsInfo> products, int viewMode,CommodityFragment.COMMODITY_TYPE type) {
        this.products = products;
        this.viewMode = viewMode;
        this.commodityType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CATEGORY) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Full span lets the category row cover every column of the grid. The cast assumes the
            // RecyclerView uses StaggeredGridLayoutManager.
            layoutParams.setFullSpan(true);
            ProductsInfo info = products.get(position);
            ((ProductCategoryViewHolder) holder).bindData(info.getCategoriesProductList());
        } else {
            CommodityViewHolder commodityHolder = (CommodityViewHolder) holder;
            commodityHolder.bindData(products.get(position), viewMode);
            // The holder is told whether this is the draft box; long-click handling is added only
            // there.
            commodityHolder.setItemClickListener(commodityType == CommodityFragment.COMMODITY_TYPE.DRAFT_BOX);
            if (commodityType == CommodityFragment.COMMODITY_TYPE.DRAFT_BOX) {
                commodityHolder.setItemLongClickListener();
            }
        }
    }

    @NonNull
    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CATEGORY) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ProductCategoryViewHolder(layoutInflater.inflate(R.layout.identification_categories_item, parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_list, parent, false);
            return new CommodityViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // In the ALL list this count includes the category row, because that row takes a slot in
        // products.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other commodity type, or any position after 0, gives a product card.
        if (position == 0&&commodityType == CommodityFragment.COMMODITY_TYPE.ALL) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_COMMODITY;
        }
    }
}
