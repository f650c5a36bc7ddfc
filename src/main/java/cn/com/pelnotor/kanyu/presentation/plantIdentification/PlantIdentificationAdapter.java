/*
 * A RecyclerView adapter for Question items that uses an ad layout or a normal layout depending on
 * each item's isShowAdvertising flag. Binding gives the last row a bottom margin and passes mode
 * through to the holders. Normal holders get this adapter as their callback through bindLongClick,
 * so a removal they report deletes the row both here and, at the same index, in the QuestionModel
 * found under modelId. setModelId should therefore be called before rows can be removed, since
 * modelId is 0 until then.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.model.ModelManager;
import cn.com.pelnotor.kanyu.model.PageableModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import java.util.List;

import zenvavik.bean.Question;

import ptr.ptrview.HFRecyclerView;

public class PlantIdentificationAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {
    /**
     * The ad and normal item view types just need to be distinct.
     */
    private static final int VIEW_TYPE_AD = 11;
    private static final int VIEW_TYPE_ITEM = 1;
    private List<Question> items;
    private int mode;
    /**
     * Identifies the QuestionModel in ModelManager that is kept in step on removal. It is also
     * handed to each normal holder.
     */
    private int modelId;
    /**
     * Null when the two-argument constructor is used. It is set on each normal holder once, when
     * the holder is created.
     */
    private PlantIdentificationViewHolder.CommentClickListener commentClickListener;


    public PlantIdentificationAdapter(List<Question> items, int mode) {
        this.items = items;
        this.mode = mode;
    }


    public PlantIdentificationAdapter(List<Question> items, int mode, PlantIdentificationViewHolder.CommentClickListener commentClickListener) {
        this.items = items;
        this.mode = mode;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public void onBindViewHolder(HFRecyclerView.HFViewHolder holder, int position) {
        // With no list, nothing is bound.
        if (items == null) {
            return;
        }
        // Only the last index gets a margin. With 5 items, position 4 gets a 15 dp bottom margin
        // converted to pixels.
        if (position == items.size() - 1) {
            // 最后一项留出底部边距
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtil.dp2px(holder.itemView.getContext(), 15.0F);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // Other rows get fresh params with no margin. This is needed because a recycled holder
            // may still carry the last row's margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
        }
        Question item = items.get(position);

        // Ad holders get only the item and mode, with no long-click callback or model id.
        if (holder.getItemViewType() == VIEW_TYPE_AD) {
            ((AdPlantIdentificationViewHolder) holder).bind(item, mode);
            return;
        }
        ((PlantIdentificationViewHolder) holder).bindDataAtPosition(item,position, mode);
        ((PlantIdentificationViewHolder) holder).bindLongClick(this);
        ((PlantIdentificationViewHolder) holder).setPosition(modelId);

    }

    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chosen by getItemViewType, which reads the item's advertising flag.
        if (viewType == VIEW_TYPE_AD) {
            View commonTeamView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_plant_identification, parent, false);
            return new AdPlantIdentificationViewHolder(commonTeamView);
        } else {
            // The comment listener is attached once at creation, not on each bind.
            View commonTeamView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plant_identification, parent, false);
            PlantIdentificationViewHolder holder = new PlantIdentificationViewHolder(commonTeamView);
            holder.setCommentClickListener(commentClickListener);
            return holder;
        }

    }

    @Override
    public void onViewRecycled(HFRecyclerView.HFViewHolder holder) {
        // Images are only cleared on holders whose item was not removed, and only normal holders
        // have an image to clear.
        if (!((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
            if (holder instanceof PlantIdentificationViewHolder) {
                ((PlantIdentificationViewHolder) holder).clearImage();
            }
        }
    }

    /**
     * Should be set before rows are bound or removed, because both use this id.
     */
    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Out-of-range positions and a null list are ignored.
        if (position >= 0 && items != null && position < items.size()) {
            // After the row is removed, notifyItemChanged rebinds the row that moved into this
            // slot. For example, when index 2 of 5 is removed, the former index 3 is rebound at
            // index 2 with its new position.
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemChanged(position);
            // A model may not exist for modelId, in which case only this adapter's list changes.
            PageableModel pageableModel = (QuestionModel) ModelManager.getInstance().getModel(modelId);
            if (pageableModel != null) {
                List pageableModelItems = pageableModel.getItems();
                // The same index is removed from the model's list only if that list is long
                // enough, so both lists stay index-aligned when they started aligned.
                if (pageableModelItems.size() > position) {
                    pageableModelItems.remove(position);
                }
            }
        }
    }

    @Override
    public void onItemChanged(int position) {
        // Redraws a single row in place.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the binding methods are not called for any position.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Requires a non-null list. The item's advertising flag alone decides the layout.
        if (items.get(position).isShowAdvertising()) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }
}
