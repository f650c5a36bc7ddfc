/*
 * RecyclerView adapter for ProductEvaluation rows; each row is inflated from the evaluation item
 * layout and filled through the holder's bindEvaluation. The showActions flag decides whether
 * holders get their click listener, which is set only when the flag is false. The given list is
 * stored by reference, so count and items are read from it live.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.ProductEvaluation;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationViewHolder> {

    private List<ProductEvaluation> evaluations;

    private boolean showActions;

    public EvaluationAdapter(List<ProductEvaluation> evaluations,boolean showActions) {
        this.evaluations=evaluations;
        this.showActions=showActions;
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationViewHolder holder, int position) {
        ProductEvaluation evaluation = evaluations.get(position);
        holder.bindEvaluation(evaluation);
        // The flag is inverted: EvaluationFragment passes false and its rows get the listener,
        // while EvaluationDetailActivity passes true and its rows get none.
        if(!this.showActions){
            holder.setupClickListener();
        }
    }

    @NonNull
    @Override
    public EvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_layout,parent,false);
        return new EvaluationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }
}
