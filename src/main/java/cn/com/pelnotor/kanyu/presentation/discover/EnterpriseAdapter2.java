/*
 * Adapts a list of Enterprise beans to a staggered grid whose first entry is a full-width
 * categories header and whose remaining entries are enterprise cards. The row type comes purely
 * from position: 0 is the header, the final index is the last card, and everything else is a
 * normal card. The header holder gets its categories from the first bean's getmList(). Card
 * holders receive an optional comment click listener when created, and this adapter as their
 * data-change callback when bound.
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

public class EnterpriseAdapter2 extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {
	/**
	 * Row roles are positional. With five beans, position 0 is CATEGORIES, 1 to 3 are ENTERPRISE,
	 * and 4 is LAST_ENTERPRISE.
	 */
	private static final int VIEW_TYPE_CATEGORIES = 0;
	private static final int VIEW_TYPE_LAST_ENTERPRISE = 1;
	private static final int VIEW_TYPE_ENTERPRISE = 2;
	private List<Enterprise> enterprises;
	private EnterpriseViewHolder.CommentClickListener commentClickListener;
	private int columnWidth;

	@Override
	public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
		if (enterprises != null) {
			int itemType = getItemViewType(position);
			// The header spans both columns, and binding stops after filling the header.
			if (itemType == VIEW_TYPE_CATEGORIES) {
				StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
				layoutParams1.setFullSpan(true);
				CategoriesViewHolder viewHolder = (CategoriesViewHolder) holder;
				viewHolder.setCategories(enterprises.get(position).getmList());
				return;
			} else {
				// The last card gets a 15dp bottom margin. Other cards get new params without one,
				// so recycled holders lose any earlier margin.
				if (VIEW_TYPE_LAST_ENTERPRISE == getItemViewType(position)) {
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
				viewHolder.bindLongClick(enterprise, this);
			}
		}
	}


	@Override
	@NonNull
	public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// LAST_ENTERPRISE and ENTERPRISE share one layout and holder class; only the margin set in
		// onBindViewHolder differs.
		if (viewType == VIEW_TYPE_CATEGORIES) {
			return new CategoriesViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.categories_item, parent, false));

		}
		EnterpriseViewHolder viewHolder = new EnterpriseViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.enterprise_item, parent, false));
		// Set once per created holder. It is null when the two-argument constructor was used.
		viewHolder.setCommentClickListener(commentClickListener);
		return viewHolder;
	}

	public EnterpriseAdapter2(List<Enterprise> enterprises, int columnWidth) {
		this.enterprises = enterprises;
		this.columnWidth = columnWidth;
	}

	/**
	 * Same as the two-argument constructor, but card holders created later also get clickListener
	 * for comment taps.
	 */
	public EnterpriseAdapter2(List<Enterprise> enterprises, int columnWidth, EnterpriseViewHolder.CommentClickListener clickListener) {
		this.enterprises = enterprises;
		this.columnWidth = columnWidth;
		this.commentClickListener = clickListener;
	}


	@Override
	public void onDataSetChanged() {
		notifyDataSetChanged();
	}

	@Override
	public void onItemRemoved(int position) {
		if (position >= 0 && enterprises != null && position < enterprises.size()) {
			enterprises.remove(position);
			// A full refresh follows the removal because deleting a row can change which position
			// is last, and that row's margin and type must be rebound.
			notifyDataSetChanged();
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
		// Position 0 is tested first, so a one-bean list shows only the header. Calling this with
		// a null list throws, even though getItemCount reports 0 in that case.
		if (position == 0) {
			return VIEW_TYPE_CATEGORIES;
		} else if (position == enterprises.size() - 1) {
			return VIEW_TYPE_LAST_ENTERPRISE;
		} else {
			return VIEW_TYPE_ENTERPRISE;
		}
	}
}
