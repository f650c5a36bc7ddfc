/*
 * Feeds a list of Question objects to a staggered-grid RecyclerView and picks one of three row
 * layouts per position: a full-width categories header, an advertisement card, or a normal
 * plant-identification card. getItemViewType chooses the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back and fills it. Normal holders receive
 * this adapter through bindLongClick as their OnDataSetChangeCallback, so they can report removals
 * and changes back here. A removal also drops the same index from the QuestionModel that
 * ModelManager holds under modelId, keeping both lists in step.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.model.ModelManager;
import cn.com.pelnotor.kanyu.model.PageableModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import java.util.List;

import zenvavik.bean.Question;

import ptr.ptrview.HFRecyclerView;

public class PlantIdentificationAdapter2 extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder>  implements OnDataSetChangeCallback {
    private List<Question> questions;


    /**
     * Filled by setSelectionParams and forwarded to the categories holder on bind; an offsetType
     * of 0 means nothing has been set.
     */
    private int offsetType;
    private double offsetX;
    private double offsetY;
    private double scaleX;
    private double scaleY;

    private int modelId;

    /**
     * When a row meets both the categories and the advertising conditions, TYPE_AD wins because
     * getItemViewType checks it last.
     */
    private static final int TYPE_NORMAL = 1;

    private static final int TYPE_AD = 11;
    private static final  int TYPE_CATEGORIES = 12;

    private int source;


    /**
     * This constructor leaves commentClickListener null, and that null is still passed to every
     * normal holder in onCreateViewHolder.
     */
    public PlantIdentificationAdapter2(List<Question> questions, int source) {
        this.questions = questions;
        this.source = source;
    }


    private PlantIdentificationViewHolder.CommentClickListener commentClickListener;

    public PlantIdentificationAdapter2(List<Question> questions, int source,PlantIdentificationViewHolder.CommentClickListener commentClickListener) {
        this.questions = questions;
        this.source = source;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public void onBindViewHolder(HFRecyclerView.HFViewHolder holder, int position) {
        if (questions != null) {
            // The categories header is marked full-span so it stretches across all columns of the
            // staggered grid.
            if(TYPE_CATEGORIES == getItemViewType(position)){
                ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(true);
                // bindData categories
                IdentifiCategoriesViewHolder vh = (IdentifiCategoriesViewHolder) holder;
                vh.setCategories(questions.get(position).getmCategoriesList());
                if(offsetType != 0){
                    vh.setSelectionParams(offsetType,offsetX,offsetY,scaleX,scaleY);
                }
            }else{
                // Only the last row gets a 15dp bottom margin. Every other row gets fresh params
                // with no margin, so a recycled view that was last shown at the end does not keep
                // that margin.
                if (position == (this.questions.size() - 1)) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = ScreenUtil.dp2px(holder.itemView.getContext(), 15f);
                    holder.itemView.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(params);
                }
                Question item = this.questions.get(position);

                // The type already stored in the holder is used here rather than being worked out
                // again.
                if(holder.getItemViewType() == TYPE_AD){
                    ((AdPlantIdentificationViewHolder)holder).bind(item,this.source);
                }else{
                    ((PlantIdentificationViewHolder)holder).bindDataAtPosition(item,position,this.source);
                    ((PlantIdentificationViewHolder)holder).bindLongClick(this);
                    ((PlantIdentificationViewHolder)holder).setPosition(modelId);
                }
            }


        }
    }

    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_AD){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ad_plant_identification, parent, false);
            return new AdPlantIdentificationViewHolder(view);
        } else if(viewType == TYPE_CATEGORIES){
            return new IdentifiCategoriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.identification_categories_item, parent, false));
        }
        else{
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_plant_identification, parent, false);
            PlantIdentificationViewHolder holder = new PlantIdentificationViewHolder(view);
            holder.setCommentClickListener(commentClickListener);
            return holder;

        }
    }

    @Override
    public void onViewDetachedFromWindow(HFRecyclerView.HFViewHolder holder) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Images are cleared only for views that scroll off while still in the adapter, not for
        // views being animated out after a removal.
        if (!lp.isItemRemoved()) {
            if(holder instanceof PlantIdentificationViewHolder){
                ((PlantIdentificationViewHolder)holder).clearImage();
            }

        }
    }


    public void setSelectionParams(int offsetType, double offsetX, double offsetY, double scaleX, double scaleY){
        this.offsetType = offsetType;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }


    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Out-of-range or null input is ignored, so a stale position from a holder cannot throw.
        if (position < 0 || this.questions == null || position >= this.questions.size()){
            return;
        }
        this.questions.remove(position);
        // notifyItemChanged at the same index rebinds the row that slid into this slot, so its
        // holder gets its new position.
        notifyItemRemoved(position);
        notifyItemChanged(position);
        // For example, removing position 3 from 10 questions leaves 9. Index 3 is then removed
        // from the model's items only if that list has at least 4 entries, so a shorter model list
        // is tolerated.
        PageableModel model = (QuestionModel) ModelManager.getInstance().getModel(this.modelId);
        if(model != null){
            List items = model.getItems();
            if(items.size() > position ){
                items.remove(position);
            }
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the binding and view-type methods are never called for
        // it.
        return questions==null?0:questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_NORMAL;

        Question question = questions.get(position);
        // Only the first row can be the header, and only when its category list is non-empty. For
        // example, a first question with 5 categories becomes TYPE_CATEGORIES, unless it also
        // shows advertising.
        if(position == 0 && question.getmCategoriesList() != null && question.getmCategoriesList().size() != 0){
            viewType = TYPE_CATEGORIES;
        }
        if(question.isShowAdvertising()){
            viewType = TYPE_AD;
        }

        return  viewType;
    }

    /**
     * This picks the model that onItemRemoved trims. It is also the value that normal holders
     * receive through setPosition.
     */
    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
