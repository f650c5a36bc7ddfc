/*
 * Feeds a list of SpeciesClassify records into RecyclerView rows inflated from
 * item_classification_edit, and MyClassificationViewHolder fills each row. The list passed to the
 * constructor is kept as is, with no copy, and a null list shows as empty.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.SpeciesClassify;

public class MyClassificationAdapter extends RecyclerView.Adapter<MyClassificationViewHolder> {

    private List<SpeciesClassify> classifications;

    public MyClassificationAdapter(List<SpeciesClassify> classifications) {
        this.classifications = classifications;
    }

    @Override
    public void onBindViewHolder(@NonNull MyClassificationViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie within the list size reported by
        // getItemCount.
        final SpeciesClassify classification = classifications.get(position);
        holder.bind(classification);
    }

    @NonNull
    @Override
    public MyClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is used only for layout params; passing false lets RecyclerView attach the
        // row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classification_edit, parent, false);
        return new MyClassificationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classifications == null ? 0 : classifications.size();
    }
}
