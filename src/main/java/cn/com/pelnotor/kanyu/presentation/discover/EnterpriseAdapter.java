/*
 * Adapts a list of Enterprise beans to a two-column staggered grid with two kinds of row. A bean
 * whose getViewType() is 1 becomes a full-width placeholder row, and any other bean becomes an
 * enterprise card. The adapter is also the OnDataSetChangeCallback its card holders receive, so
 * their callbacks come back into onItemRemoved and onItemChanged. The list passed in is held, not
 * copied, and onItemRemoved changes it in place.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import java.util.List;

import zenvavik.bean.Enterprise;

import ptr.ptrview.HFRecyclerView;

public class EnterpriseAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {
	/**
	 * VIEW_TYPE_EMPTY has to equal the value that beans set through setViewType for placeholder
	 * rows; getItemViewType compares against it directly.
	 */
	private static final int VIEW_TYPE_EMPTY = 1;
	private static final int VIEW_TYPE_ENTERPRISE = 2;
	private List<Enterprise> enterprises;
	private int columnWidth;
	/**
	 * Passed to each card holder as its collection mode on every bind.
	 */
	private boolean commentEnabled;

	@Override
	public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
		int itemType = getItemViewType(position);
		if (itemType == VIEW_TYPE_EMPTY) {
			// The cast assumes a StaggeredGridLayoutManager. Setting full span makes the
			// placeholder cover both columns instead of sitting in one.
			StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			layoutParams1.setFullSpan(true);
			Enterprise diary = enterprises.get(position);
			EnterpriseEmptyViewHolder viewHolder = (EnterpriseEmptyViewHolder) holder;
			viewHolder.setEnterprise(diary);

		} else {
			if (enterprises != null) {
				// Only the last position gets a 15dp bottom margin. Other rows get fresh params
				// without one, so a recycled holder does not keep a margin from an earlier
				// last-row bind.
				if (position == enterprises.size() - 1) {
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
							.WRAP_CONTENT);
					layoutParams.bottomMargin = ScreenUtil.dp2px(holder.itemView.getContext(), 15);
					holder.itemView.setLayoutParams(layoutParams);
				} else {
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
							.WRAP_CONTENT);
					holder.itemView.setLayoutParams(layoutParams);

				}
				Enterprise enterprise = enterprises.get(position);
				EnterpriseViewHolder viewHolder = (EnterpriseViewHolder) holder;
				viewHolder.bind(enterprise, position, columnWidth);
				// Hands this adapter to the holder as its OnDataSetChangeCallback.
				viewHolder.bindLongClick(enterprise, this);
				viewHolder.setCollectionMode(commentEnabled);
			}
		}

	}

	@Override
	@NonNull
	public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Any viewType other than VIEW_TYPE_ENTERPRISE inflates the placeholder layout.
		if (viewType == VIEW_TYPE_ENTERPRISE) {
			return new EnterpriseViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.enterprise_item, parent, false));

		}
		return new EnterpriseEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_empty, parent, false));
	}

	public EnterpriseAdapter(List<Enterprise> enterprises, int columnWidth) {
		this.enterprises = enterprises;
		this.columnWidth = columnWidth;
	}

	public void setCommentEnabled(boolean follow) {
		this.commentEnabled = follow;
	}

	@Override
	public void onDataSetChanged() {
		notifyDataSetChanged();
	}

	@Override
	public void onItemRemoved(int position) {
		// Indexes outside 0..size-1 or a null list are ignored. Otherwise the row is removed from
		// the shared list, and notifyItemRemoved shifts the rows after it.
		if (position >= 0 && enterprises != null && position < enterprises.size()) {
			enterprises.remove(position);
			notifyItemRemoved(position);
		}
	}

	@Override
	public void onItemChanged(int position) {
		notifyItemChanged(position);
	}

	@Override
	public int getItemCount() {
		return enterprises == null ? 0 : enterprises.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The result depends only on the bean's own view type, not on its position.
		if (enterprises.get(position).getViewType() == VIEW_TYPE_EMPTY) {
			return VIEW_TYPE_EMPTY;
		}
		return VIEW_TYPE_ENTERPRISE;
	}
}
