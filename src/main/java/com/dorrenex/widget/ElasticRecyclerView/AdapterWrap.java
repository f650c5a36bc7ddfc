/*
 * Wraps another RecyclerView adapter and appends a single footer row after its items. For
 * positions below the wrapped item count, view type, creation, binding and recycling go to the
 * wrapped adapter. The position equal to that count gets the footer type and is inflated from
 * layout_footer. On bind, the footer receives the click listener and footerText that the owning
 * view sets.
 */
package com.dorrenex.widget.ElasticRecyclerView;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenex.widget.R;

final class AdapterWrap extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final String TAG = "AdapterWrap";
    /**
     * Returned for the footer position; any view type from the wrapped adapter equal to this value
     * would also be given a footer holder in onCreateViewHolder.
     */
    private static final int FOOTER_VIEW_TYPE = 38183;
    private View.OnClickListener footerClickListener;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Static, so the logged creation count runs across all instances.
     */
    private static int createCount;
    /**
     * The current load state's text, set by ElasticRecyclerView. Null keeps the layout's text.
     */
    String footerText;

    static class FooterViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;

        FooterViewHolder(View itemView)
        {
            super(itemView);
            textView = itemView.findViewById(R.id.footerTextView);
        }

        void setFooterText(String text)
        {
            textView.setText(text);
        }
    }


    AdapterWrap(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter)
    {
        this.adapter = adapter;
    }

    void setFooterClickListener(View.OnClickListener footerClickListener)
    {
        this.footerClickListener = footerClickListener;
    }


    @Override
    public int getItemViewType(int position)
    {
        if (position < adapter.getItemCount())
        {
            return adapter.getItemViewType(position);
        }
        else if (position == adapter.getItemCount())
        {
            return FOOTER_VIEW_TYPE;
        }
        else
        {
            // Positions past the footer fall back to the default type 0; getItemCount never
            // reports such positions.
            return super.getItemViewType(position);
        }
    }


    @Override
    public int getItemCount()
    {
        // With an empty wrapped adapter the count is 1, so the footer alone is shown.
        return adapter.getItemCount() + 1; // account for footer view
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (position < adapter.getItemCount()) //bind regular viewHolder
        {
            adapter.onBindViewHolder(holder, position);
        }
        else // bind the footer view
        {
            // Every position at or past the wrapped count lands here, and the cast relies on that
            // holder having been created for FOOTER_VIEW_TYPE.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.itemView.setOnClickListener(footerClickListener);
            if (footerText != null)
            {
                footerViewHolder.setFooterText(footerText);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Log.d(TAG, "onCreateViewHolder: " + createCount++);
        if (viewType == FOOTER_VIEW_TYPE)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.layout_footer, parent, false);
            return new FooterViewHolder(view);
        }

        return adapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
        // The footer holder was created here, not by the wrapped adapter, so it is not handed back
        // to it.
        if (!(holder instanceof FooterViewHolder))
        {
            adapter.onViewRecycled(holder);
        }
    }
}
