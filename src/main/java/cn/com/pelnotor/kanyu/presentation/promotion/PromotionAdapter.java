/*
 * Binds a list of PromotionInfo records to rows inflated from item_promotion_list. Each row's
 * content is filled by PromotionViewHolder.bindPromotion.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.PromotionInfo;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionViewHolder> {

    /**
     * This is the reference passed to the constructor, stored without copying. The item count and
     * the bound rows follow whatever that list holds at the time RecyclerView asks.
     */
    private List<PromotionInfo> promotions;

    public PromotionAdapter(List<PromotionInfo> promotions) {
        this.promotions = promotions;
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        PromotionInfo promotion = promotions.get(position);
        holder.bindPromotion(promotion);
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_list, parent, false);
        return new PromotionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }
}
