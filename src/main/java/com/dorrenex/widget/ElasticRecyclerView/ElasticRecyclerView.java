/*
 * Adds load-more paging to SwipeRefreshLayout's pull-to-refresh, over a RecyclerView that it
 * creates and adds as its child. setAdapter wraps the caller's adapter in an AdapterWrap that
 * appends a footer, and relays the wrapped adapter's change notifications to that wrapper. On each
 * scroll, the state becomes STATE_LOADING and onLoadMore is called if a load listener is set, no
 * load or refresh is running, and the footer's top lies above the screen height. A click on the
 * footer does the same. The caller ends a load with setLoadState, which also updates the footer
 * text.
 */
package com.dorrenex.widget.ElasticRecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrenex.widget.R;

public class ElasticRecyclerView extends SwipeRefreshLayout
{
    private RecyclerView recyclerView;
    private AdapterWrap adapterWrap;
    private LayoutManagerWrap layoutManagerWrap;
    private OnLoadListener loadListener;

    /**
     * Starts as STATE_LOADED_ALL so the first footer sighting may trigger a load; the three state
     * constants are the distinct bits 1, 2 and 4.
     */
    private int loadState = STATE_LOADED_ALL;
    /**
     * Full display height in pixels, read once and used as the footer visibility threshold.
     */
    private int screenHeight;
    String loadingText;
    String loadedAllText;
    String loadFailedText;

    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED_ALL = STATE_LOADING << 1;
    public static final int STATE_LOAD_FAILED = STATE_LOADED_ALL << 1;



    public ElasticRecyclerView(Context context)
    {
        this(context, null);
    }

    public ElasticRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadingText = context.getString(R.string.loading);
        loadedAllText = context.getString(R.string.loaded_all);
        loadFailedText = context.getString(R.string.load_failed);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        initRecyclerView(context);
    }



    public interface OnLoadListener
    {
        void onLoadMore();
    }


    private void initRecyclerView(Context context)
    {
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                if (isFooterVisible())
                {
                    // The state is set before calling the listener, so later scroll events see
                    // isLoading and do not call onLoadMore again until setLoadState moves to
                    // another state.
                    setLoadState(STATE_LOADING);
                    loadListener.onLoadMore();
                }
            }
        });

        addView(recyclerView);
    }


    private boolean isFooterVisible()
    {
        // Loading is also held back while the swipe refresh is running.
        if (loadListener == null || !canLoadMore())
        {
            return false;
        }
        RecyclerView.ViewHolder footerViewHolder = getFooterViewHolder();
        if (footerViewHolder != null)
        {
            Rect rect = new Rect();
            footerViewHolder.itemView.getGlobalVisibleRect(rect);
            // Only the top edge is compared: with a height of 1920, a footer whose top is at 1800
            // counts as visible even if most of it lies below the screen.
            int position = rect.top;
            if (position < screenHeight)
            {
                return true;
            }
        }
        return false;
    }

    private String getStateText(int state)
    {
        switch (state)
        {
            case STATE_LOADING:
                 return loadingText;
            case STATE_LOADED_ALL:
                 return  loadedAllText;
            case STATE_LOAD_FAILED:
                return loadFailedText;
        }
         // Any value other than the three constants gives empty footer text.
         return "";
    }


    /**
     * Scans only the attached children, so this returns null when the footer is scrolled off or
     * not yet laid out.
     */
    private AdapterWrap.FooterViewHolder getFooterViewHolder()
    {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder =
                    recyclerView.findContainingViewHolder(view);
             if (holder instanceof AdapterWrap.FooterViewHolder)
             {
                 return (AdapterWrap.FooterViewHolder) holder;
             }
        }
        return null;
    }


    public void addItemDecoration(RecyclerView.ItemDecoration decoration)
    {
        recyclerView.addItemDecoration(decoration);
    }


    public boolean canLoadMore()
    {
        return !isLoading() && !isRefreshing();
    }


    public boolean isLoading()
    {
        return loadState == STATE_LOADING;
    }


    /**
     * The observer is registered before adapterWrap exists; this works because its callbacks read
     * the field only when a notification arrives. Wrapped positions match wrapper positions
     * because the footer comes last, so ranges are forwarded without shifting.
     */
    public void setAdapter(RecyclerView.Adapter adapter)
    {
        //第三方的适配器
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                adapterWrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount)
            {
                super.onItemRangeChanged(positionStart, itemCount);
                adapterWrap.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload)
            {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                adapterWrap.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount)
            {
                super.onItemRangeInserted(positionStart, itemCount);
                adapterWrap.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
            {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                adapterWrap.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount)
            {
                super.onItemRangeRemoved(positionStart, itemCount);
                adapterWrap.notifyItemRangeRemoved(positionStart, itemCount);
            }
        });

        // Each call creates a new wrapper and registers another observer on the given adapter.
        adapterWrap = new AdapterWrap(adapter);
        adapterWrap.setFooterClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View footerView)
            {
                // Unlike the scroll path, this does not check isRefreshing, so a click can start a
                // load during a refresh.
                if (!isLoading() && loadListener != null)
                {
                    // The cast requires the clicked footer item view to be a TextView.
                    TextView footerTextView = (TextView) footerView;
                    footerTextView.setText(loadingText);
                    setLoadState(STATE_LOADING);
                    loadListener.onLoadMore();
                }
            }
        });


        recyclerView.setAdapter(adapterWrap);
    }


    public void setLayoutManager(@NonNull RecyclerView.LayoutManager layout)
    {
        recyclerView.setLayoutManager(layout);
    }


    public void setLoadState(int state)
    {
        // The state is stored even when the footer is not attached. Its text is applied at once to
        // a footer holder on screen, else when the footer is next bound.
        loadState = state;
        if (adapterWrap != null)
        {
            adapterWrap.footerText = getStateText(state);
        }
        RecyclerView.ViewHolder footerViewHolder = getFooterViewHolder();
        if (footerViewHolder != null)
        {
            AdapterWrap.FooterViewHolder footerHolder = (AdapterWrap.FooterViewHolder) footerViewHolder;
            footerHolder.setFooterText(getStateText(loadState));
        }
    }

    public void setOnLoadListener(OnLoadListener listener)
    {
        this.loadListener = listener;
    }


}
