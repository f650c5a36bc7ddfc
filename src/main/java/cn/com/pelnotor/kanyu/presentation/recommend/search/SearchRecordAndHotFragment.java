/*
 * Builds the idle state of the search screen: a row of past search keywords and a row of hot
 * keywords fetched from the search service. Both rows are label views whose item clicks turn the
 * tapped position into its keyword and pass it to the registered OnSearchClickListener through
 * notifyKeywordClicked. Views are looked up in onActivityCreated, after onCreateView has inflated
 * the layout, and refreshRecordLabels relies on that having run. The host calls
 * refreshRecordLabels again each time it switches back to this fragment. The delete button wipes
 * the stored history and hides the history row.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.SearchRecordUtils;
import cn.com.pelnotor.kanyu.widget.label.BaseLabelView;
import cn.com.pelnotor.kanyu.widget.label.SearchItemView;

import java.util.ArrayList;
import java.util.List;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.SearchInfo;
import zenvavik.service.Services;

/**
 *
 * 搜索界面_记录热搜界面
 */

public class SearchRecordAndHotFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * 历史记录标签的父容器
     */
    private LinearLayout recordLayout;
    /**
     * 热搜的父容器
     */
    LinearLayout hotLayout;
    /**
     * 热搜标签控件
     */
    SearchItemView hotLabelView;
    /**
     * 历史记录标签控件
     */
    private SearchItemView recordLabelView;
    /**
     * 删除历史记录按钮
     */
    private ImageView clearRecordButton;
    /**
     * 点击标签item的监听器
     */
    private OnSearchClickListener searchClickListener;

    /**
     * Silently drops the click when no listener has been set.
     */
    final void notifyKeywordClicked(String keyword) {
        if (searchClickListener != null) {
            searchClickListener.onSearch( keyword );
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initViews looks up its children later, in onActivityCreated.
        rootView = inflater.inflate( R.layout.fragment_search_record_hot, container, false );
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        // Order matters: initViews fills the view fields that both loaders below write to.
        initViews();
        refreshRecordLabels();
        loadHotKeywords();
    }
    private void initViews(){
        recordLayout = (LinearLayout) rootView.findViewById( R.id.ll_search_record );
        hotLayout = (LinearLayout) rootView.findViewById( R.id.ll_search_hot );
        hotLabelView = (SearchItemView)rootView.findViewById( R.id.siv_hot );
        recordLabelView = (SearchItemView)rootView.findViewById( R.id.siv_record );
        clearRecordButton = (ImageView) rootView.findViewById( R.id.iv_search_record_delete );
        clearRecordButton.setOnClickListener( this );
    }


    private void loadHotKeywords(){
        // Filled inside the callback and captured by the click listener, so a label position maps
        // to the keyword at the same index.
        final List<String> keywords = new ArrayList<>();
        Services.searchService.searchHot( "",0,10,0L )
                .enqueue( new ListenerCallback<Response<Page<SearchInfo>>>() {
                    @Override
                    public void onResponse(Response<Page<SearchInfo>> response) {
                        Page<SearchInfo> page = response.getPayload();
                        List<SearchInfo> searchInfoList = page.getList();
                        // A null or empty list hides the whole hot section instead of leaving an
                        // empty row.
                        if (searchInfoList==null||searchInfoList.size()==0){
                            hotLayout.setVisibility( View.GONE );
                        }else{
                            hotLayout.setVisibility( View.VISIBLE );
                            int size = searchInfoList.size();
                            for (int i = 0; i < size; i++) {
                                keywords.add( searchInfoList.get( i ).getKeyword() );
                            }
                            hotLabelView.setLabels( keywords );
                            hotLabelView.setOnItemClickListener( new BaseLabelView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v,int position) {
                                    notifyKeywordClicked( keywords.get( position ) );
                                }
                            } );
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError err) {
                        // A failed request hides the hot section the same way an empty response
                        // does.
                        hotLayout.setVisibility( View.GONE );
                    }
                } );
    }
    public void refreshRecordLabels(){
        // History is read fresh on every call, so the labels include records added by the host
        // through SearchRecordUtils.addSearchRecord.
        final List<String> history = SearchRecordUtils.getSearchHistory();
        if (history!=null&&history.size()>0){
            recordLayout.setVisibility( View.VISIBLE );
            recordLabelView.setLabels( history );
            // The listener is replaced on each refresh and indexes into this call's own snapshot
            // of the history.
            recordLabelView.setOnItemClickListener( new BaseLabelView.OnItemClickListener() {
                @Override
                public void onItemClick(View v,int position) {
                    notifyKeywordClicked( history.get( position ) );
                }
            } );
        }else{
            // No stored history hides the row; its old labels are left in place.
            recordLayout.setVisibility( View.GONE );
        }

    }

    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public interface OnSearchClickListener{
        /**
         * Receives the tapped keyword text, whatever the parameter name says.
         */
        void onSearch(String interestName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search_record_delete:
                // Clears the stored history and hides the row right away, without waiting for a
                // refresh.
                SearchRecordUtils.clearSearchHistory();
                recordLayout.setVisibility( View.GONE );
                break;
            default:
                break;
        }

    }
}
