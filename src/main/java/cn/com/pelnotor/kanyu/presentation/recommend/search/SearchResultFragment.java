/*
 * Shows keyword suggestions for a typed search term as a list, fetched from the search service.
 * Each call to search records the term, cancels the previous call, empties the shared results list
 * and enqueues a new request. Its callback appends entries not yet present and refreshes the
 * adapter, or shows an empty state on error. The adapter reads results and keyword from the
 * fragment, putting a header row that repeats the term above the entries whenever the term is
 * non-empty. Tapping a row opens a search for its keyword, scoped to a user when userId is
 * positive, and saves a search record. search and resetResults use the adapter made in
 * onActivityCreated, so they must come after it.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.CallUtils;
import cn.com.pelnotor.kanyu.utils.SearchRecordUtils;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.SearchInfo;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

import dorrenex.http.retrofit.AutoLoginCall;

public class SearchResultFragment extends BaseFragment {
	private static final String TAG = SearchResultFragment.class.getName();
	/**
	 * 大于0时按该用户搜索
	 */
	public static final String ARG_USER_ID = "user_id";
	private View rootView;
	private HFRecyclerView recyclerView;
	private LoadStateView loadStateView;
	/**
	 * Backing list for the item rows; it is cleared and filled in place and never replaced, so the
	 * adapter always reads this one instance.
	 */
	private List<SearchInfo> results = new ArrayList<>();
	/**
	 * A non-empty value adds the header row, which shifts every item position by one.
	 */
	private String keyword;
	private KeywordsAdapter keywordsAdapter;
	/**
	 * 默认0，不生效
	 */
	private long userId;
	/**
	 * Kept so the next search can cancel it.
	 */
	private AutoLoginCall<Response<Page<SearchInfo>>> searchCall;

	/**
	 * keyword stays as it is, so with a non-empty keyword the header remains and the count drops
	 * to 1.
	 */
	public void resetResults() {
		results.clear();
		keywordsAdapter.notifyDataSetChanged();
	}

	public void search(String keyword) {
		this.keyword = keyword;
		// Only the newest call stays in searchCall once the older one is cancelled.
		if (searchCall != null) {
			CallUtils.cancelQuietly(searchCall);
		}
		// The list is emptied here and the adapter is notified at once.
		results.clear();
		keywordsAdapter.notifyDataSetChanged();
		searchCall = Services.searchService.searchHot(keyword, 0, 20, 0);
		searchCall.enqueue(new ListenerCallback<Response<Page<SearchInfo>>>() {
			@Override
			public void onResponse(Response<Page<SearchInfo>> response) {
				// A reply hides the load-state view even when no entry comes back, leaving only
				// the header row if a keyword is set.
				loadStateView.setVisibility(View.GONE);
				List<SearchInfo> list = response.getPayload().getList();
				// Entries are added in reply order, skipping any that results already contains by
				// equals; a reply of A, B, A adds A and B only.
				for (int i = 0; i < list.size(); i++) {
					if (!results.contains(list.get(i))) {
						results.add(list.get(i));
					}
				}
				keywordsAdapter.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				Log.d(TAG, "error" + error.getMessage());
				// The empty state shows over a list that was already cleared when the search
				// started.
				loadStateView.setVisibility(View.VISIBLE);
				loadStateView.showState(LoadStateView.TYPE.EMPTY);
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews needs rootView, which onCreateView has set by now.
		initViews();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// Missing arguments leave userId at 0.
			userId = args.getLong(ARG_USER_ID, 0);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
		return rootView;
	}

	private void initViews() {
		recyclerView = (HFRecyclerView) rootView.findViewById(R.id.rv_search_result);
		loadStateView = (LoadStateView) rootView.findViewById(R.id.lsv_search);
		recyclerView.setPullDownRefreshEnable(false);
		keywordsAdapter = new KeywordsAdapter();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(keywordsAdapter);
	}

	/**
	 * When a keyword is set, position 0 is the header and item rows are offset by one into results.
	 */
	class KeywordsAdapter extends RecyclerView.Adapter {
		/**
		 * The header type is used only at position 0 and only with a non-empty keyword.
		 */
		private static final int TYPE_HEADER = 0;
		private static final int TYPE_ITEM = 1;

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (getItemViewType(position) == TYPE_HEADER) {
				((KeywordsHeaderViewHolder) holder).bindHeader();
			} else {
				// Subtract one when the header takes position 0.
				SearchInfo info = results.get(position - (TextUtils.isEmpty(keyword) ? 0 : 1));
				((KeywordsItemViewHolder) holder).bindKeyword(info.getKeyword());
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The view type from getItemViewType picks the layout and holder class, which
			// onBindViewHolder then casts back.
			if (viewType == TYPE_HEADER) {
				View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search_keywords, parent, false);
				return new KeywordsHeaderViewHolder(headerView);
			} else {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_search, parent, false);
				return new KeywordsItemViewHolder(itemView);
			}
		}

		@Override
		public int getItemCount() {
			// Three results with a keyword give 4 rows, with the header at 0 and results 0 to 2 at
			// positions 1 to 3; with an empty keyword the same results fill positions 0 to 2.
			return results.size() + (TextUtils.isEmpty(keyword) ? 0 : 1);
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0 && !TextUtils.isEmpty(keyword)) {
				return TYPE_HEADER;
			} else {
				return TYPE_ITEM;
			}
		}
	}

	class KeywordsItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_recommend_search)
		TextView tvRecommendSearch;

		public KeywordsItemViewHolder(View itemView) {
			super(itemView);
			// Fills tvRecommendSearch through this holder's binding class.
			ButterKnife.bind(this, itemView);
		}

		public void bindKeyword(String keyword) {
			tvRecommendSearch.setText(keyword);
			// Each bind sets a new listener, so a recycled row opens the keyword it now shows.
			tvRecommendSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both searches and the saved record use this row's keyword.
					if (userId > 0) {
						SearchUserDiaryActivity.start(getContext(), keyword, userId);
					} else {
						RecommendSearchTabActivity.startWithKeyword(getContext(), keyword);
					}
					SearchRecordUtils.addSearchRecord(keyword);
				}
			});
		}
	}

	class KeywordsHeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_baike_search_keywords_text)
		TextView itemBaikeSearchKeywordsText;

		public KeywordsHeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindHeader() {
			// The click handler reads the fragment's keyword when tapped, not when bound.
			itemBaikeSearchKeywordsText.setText(getString(R.string.baike_search_item_search_format, keyword));
			itemBaikeSearchKeywordsText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (userId > 0) {
						SearchUserDiaryActivity.start(getContext(), keyword, userId);
					} else {
						RecommendSearchTabActivity.startWithKeyword(getContext(), keyword);
					}
					SearchRecordUtils.addSearchRecord(keyword);
				}
			});
		}
	}

	/**
	 * onCreate reads userId back from these arguments; pass 0 to search without a user.
	 */
	public static SearchResultFragment newInstance(long userId) {
		SearchResultFragment searchResultFragment = new SearchResultFragment();
		Bundle args = new Bundle();
		args.putLong(ARG_USER_ID, userId);
		searchResultFragment.setArguments(args);
		return searchResultFragment;
	}
}
