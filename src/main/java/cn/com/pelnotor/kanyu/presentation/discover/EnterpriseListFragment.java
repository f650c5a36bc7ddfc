/*
 * Shows a paged list of enterprises in a two-column staggered grid through EnterpriseAdapter.
 * loadData sends a search when a keyword is set, and otherwise chooses the request by the list
 * type from the fragment arguments. Each response fills a new enterprises list and passes it to
 * the base class's handleLoadResultReset with the page numbers. Errors go to onLoadError. While
 * its view exists, the fragment listens on EventBus for follow changes and placeholder deletions,
 * and removes matching rows from the followed list.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.MyColletionOrgsBean;
import cn.com.pelnotor.kanyu.events.MyColletionOrgsEmptyBean;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Enterprise;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

import dorrenex.http.retrofit.AutoLoginCall;

public class EnterpriseListFragment extends BasePageableFragment<Enterprise> {
	/**
	 * Used both as the grid's column count and as the divisor for each card's column width.
	 */
	private static final int SPAN_COUNT = 2;
	private static String ARG_CATEGORY = "category";
	private static String ARG_TYPE = "TYPE";
	/**
	 * Defaults to -1 when no category argument is given. List type 5 also passes this value, as a
	 * long, to getOtherEnterprise.
	 */
	private int categoryId = -1;
	//ARG_TYPE的值：1全部 2分类列表 3 我关注的 4我发布的 5其他发布的
	private int listType = 0;

	private String keyword;
	private List<Enterprise> enterprises;
	/**
	 * clear() calls finishSearchActivity only when this is false.
	 */
	private boolean closeOnClear = true;
	private EnterpriseAdapter enterpriseAdapter;

	/**
	 * This hides the search screen's empty-result view rather than finishing the activity. The
	 * cast expects the host to be an EnterpriseSearchActivity.
	 */
	private void finishSearchActivity() {
		EnterpriseSearchActivity searchActivity = (EnterpriseSearchActivity) getActivity();
		if (searchActivity != null) {
			searchActivity.hideEmptyResult();
		}
	}


	/**
	 * Shared by every loader except the followed list. It copies the page's list into enterprises,
	 * turns the adapter's comment mode off, and reports the current and total page numbers to the
	 * base class.
	 */
	private void requestEnterprises(AutoLoginCall<Response<Page<Enterprise>>> call) {
		call.enqueue(new ListenerCallback<Response<Page<Enterprise>>>() {
			@Override
			public void onResponse(Response<Page<Enterprise>> response) {
				Page<Enterprise> page = response.getPayload();
				List<Enterprise> enterpriseList = page.getList();
				enterprises.clear();
				enterprises.addAll(enterpriseList);
				enterpriseAdapter.setCommentEnabled(false);
				handleLoadResultReset(page.getCurrentPage(), page.getTotalPages(), enterprises);
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				onLoadError(error);
			}
		});
	}

	private void loadByCategory(int pageIndex) {
		enterprises = new ArrayList<>();
		// The arguments are keyword, category, page index and a page size of 15; this loader fills
		// only the category.
		AutoLoginCall<Response<Page<Enterprise>>> call = Services.enterpriseService.getEnterprise(null, categoryId, pageIndex, 15);
		requestEnterprises(call);
	}

	private void loadAll(int pageIndex) {
		enterprises = new ArrayList<>();
		AutoLoginCall<Response<Page<Enterprise>>> call = Services.enterpriseService.getEnterprise(null, null, pageIndex, 15);
		requestEnterprises(call);
	}

	private void loadByKeyword(int pageIndex) {
		enterprises = new ArrayList<>();
		AutoLoginCall<Response<Page<Enterprise>>> call = Services.enterpriseService.getEnterprise(keyword, null, pageIndex, 15);
		requestEnterprises(call);
	}

	private void loadFollowedOrgs(int pageIndex) {

		enterprises = new ArrayList<>();
		// Uses the same page size of 15. The payload wraps each enterprise in a MyCollectionBean,
		// so it cannot go through requestEnterprises.
		Services.diariesService.getMyFollowOrg(6, pageIndex, 15).enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Enterprise>>>>() {
			@Override
			public void onResponse(Response<Page<MyCollectionBean<Enterprise>>> response) {
				Page<MyCollectionBean<Enterprise>> page = response.getPayload();
				List<MyCollectionBean<Enterprise>> list = page.getList();
				enterprises.clear();
				for (MyCollectionBean<Enterprise> collectionBean : list) {
					Enterprise enterprise = collectionBean.getTargetInfo();

					// A collection with no target info becomes a placeholder. The new bean takes
					// the collection's id and view type 1, which EnterpriseAdapter draws as the
					// empty row, and that row's cancel button deletes the collection by the same
					// id.
					if(enterprise !=null){
						enterprises.add(enterprise);
					}else {
						Enterprise enter = new Enterprise();
						enter.setId(collectionBean.getId());
						enter.setViewType(1);
						enterprises.add(enter);
					}

				}
				// Comment mode is enabled only for the followed list.
				enterpriseAdapter.setCommentEnabled(true);
				handleLoadResultReset(page.getCurrentPage(), page.getTotalPages(), enterprises);
			}

			@Override
			public void onErrorResponse(InvocationError error) {
				onLoadError(error);
			}
		});
	}

	private void loadMyEnterprises(int pageIndex) {
		enterprises = new ArrayList<>();
		AutoLoginCall<Response<Page<Enterprise>>> call = Services.enterpriseService.getMyEnterprise(pageIndex, 15);
		requestEnterprises(call);
	}

	private void loadOtherEnterprises(int pageIndex) {
		enterprises = new ArrayList<>();
		AutoLoginCall<Response<Page<Enterprise>>> call = Services.enterpriseService.getOtherEnterprise((long) categoryId, pageIndex, 15);
		requestEnterprises(call);
	}

	public static EnterpriseListFragment newInstance(int type) {
		Bundle args = new Bundle();
		EnterpriseListFragment fragment = new EnterpriseListFragment();
		args.putInt(ARG_TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}

	public static EnterpriseListFragment newInstanceWithCategory(int categoryId, int listType) {
		Bundle args = new Bundle();
		EnterpriseListFragment fragment = new EnterpriseListFragment();
		args.putInt(ARG_CATEGORY, categoryId);
		args.putInt(ARG_TYPE, listType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected RecyclerView.Adapter createAdapter(Context context, List<Enterprise> dataList) {
		final int white = 0xFFFFFFFF;
		setListBackgroundColor(white);
		// Screen width minus the padding, split across the columns. For example, a 1080px screen
		// with 40px of padding gives (1080 - 40) / 2 = 520px per column.
		int columnWidth = (SystemTools.getScreenBounds(MainApplication.getInstance()).width() - (int) getResources().getDimension(R.dimen.item_padding_spaceTB)) / SPAN_COUNT;
		EnterpriseAdapter adapter = new EnterpriseAdapter(dataList, columnWidth);
		return enterpriseAdapter = adapter;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
		// This gap strategy lets the layout manager move items between the two columns to fill
		// gaps left by uneven card heights.
		staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		return staggeredGridLayoutManager;
	}

	public void clear() {
		// Clearing the keyword makes the next loadData fall back to the list type instead of
		// searching.
		this.keyword = null;
		clearList();
		if (!closeOnClear) {
			finishSearchActivity();
		}
	}

	public void setCloseOnClear(boolean closeOnClear) {
		this.closeOnClear = closeOnClear;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final int padding = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
		setPageSizeFixed(false);
		if (recyclerView != null && getContext() != null) {
			// Horizontal padding on both sides, with none at the top or bottom; the item
			// decoration adds spacing between cards.
			recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
			recyclerView.addItemDecoration(new SpacesItemDecoration(padding));
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Missing arguments leave listType at 0. Type 0 matches no case in loadData, so
			// nothing loads unless a keyword is set.
			categoryId = getArguments().getInt(ARG_CATEGORY, -1);
			listType = getArguments().getInt(ARG_TYPE, 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registration is paired with onDestroyView, where isRegistered guards against
		// unregistering twice.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Acts only on the followed list (type 3). The first row with the same id as the event's
	 * enterprise is removed when that enterprise is no longer followed, and the loop then stops.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshMyCollectionDiary(MyColletionOrgsBean bean){
		if(listType == 3){
			List<Enterprise> list = getItems();
			for (int i = 0; i < list.size(); i++) {
				if(list.get(i).getId() == bean.getEnterprise().getId()){

					if(!bean.getEnterprise().getVote().isFollowed()){
						getItems().remove(i);
						removeItemAt(i);
						break;
					}
				}

			}

		}


	}

	/**
	 * A new keyword immediately reloads from page 0.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
		loadData(0);
	}

	@Override
	protected void loadData(int pageIndex) {

		// A keyword takes priority over the list type.
		if (keyword != null) {
			loadByKeyword(pageIndex);
		} else {
			switch (listType) {
				case 1:
					loadAll(pageIndex);
					break;
				case 2:
					loadByCategory(pageIndex);
					break;
				case 3:
					loadFollowedOrgs(pageIndex);
					break;
				case 4:
					loadMyEnterprises(pageIndex);
					break;
				case 5:
					loadOtherEnterprises(pageIndex);
					break;

			}

		}
	}

	/**
	 * Acts only on the followed list. It removes the first row that both matches the deleted
	 * collection's id and is a placeholder (view type 1), so a real card with the same id is left
	 * alone.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshMyCollectionDiary(MyColletionOrgsEmptyBean bean){
		if(listType == 3){
			List<Enterprise> list = getItems();
			for (int i = 0; i < list.size(); i++) {
				Enterprise enterprise = list.get(i);
				if(enterprise.getId() == bean.getEnterprise().getId() && enterprise.getViewType()==1){
					getItems().remove(i);
					removeItemAt(i);
					break;
				}

			}

		}


	}

}
