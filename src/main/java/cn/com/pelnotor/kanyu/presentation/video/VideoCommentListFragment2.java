/*
 * Shows a paged list of a video's top comments inside the base pageable fragment. onCreate reads
 * the video from the arguments under EXTRA_VIDEO. loadData then asks the diaries service for pages
 * of ten comments for that video's id. Each result goes to the base class's handleLoadResultReset
 * and then, if one is set, to the page listener. The empty view stays off from onCreate until
 * onActivityCreated turns it on, after making the list, state and header backgrounds transparent.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeCommentAdapter;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class VideoCommentListFragment2 extends BasePageableFragment<Comment> {

    public static final String EXTRA_VIDEO = "extra_video";
    private BaikeCommentAdapter commentAdapter;
    private MineVideoBottomBean videoBean;
    /**
     * Told about each successfully loaded page after the base class has received it. It may stay
     * null.
     */
    private VideoCommentListFragment.LoadPageSuccessListener loadPageListener;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> dataList) {
        this.commentAdapter = new BaikeCommentAdapter(dataList);
        return commentAdapter;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        loadStateView.setStateContent(LoadStateView.TYPE.EMPTY, 0, getResources().getString(R.string.no_comment), -1);
        loadStateView.setActionEnabled(false);

    }

    public void setLoadPageSuccessListener(VideoCommentListFragment.LoadPageSuccessListener loadPageSuccessListener) {
        loadPageListener = loadPageSuccessListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.transparent));
        setStateBackgroundColor(getResources().getColor(R.color.transparent));
        setHeaderBackground(getResources().getColor(R.color.transparent));
        setEmptyViewEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays off until onActivityCreated enables it, so no empty state can show before that
        // setup has run.
        setEmptyViewEnabled(false);
        if (getArguments() != null) {
            videoBean = (MineVideoBottomBean) getArguments().getSerializable(EXTRA_VIDEO);
        }
    }

    @Override
    protected void loadData(int page) {
        // Page size is fixed at 10. videoBean must have been supplied in the arguments before the
        // first load, because its id is read here.
        Call<Response<Page<Comment>>> call = Services.diariesService.getVideoTopComments(videoBean.getId(), page, 10);
        trackCall("getVideoComment(long, int, int)", call);
        call.enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> pageInfo = response.getPayload();
                handleLoadResultReset(pageInfo.getCurrentPage(), pageInfo.getTotalPages(), pageInfo.getList());
                // The listener hears about a page only after the base class has taken its current
                // page, total pages and rows.
                if(loadPageListener != null) {
                    loadPageListener.onPageLoaded(pageInfo);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Failures go to the base class's onLoadError, so the listener only ever hears
                // about successes.
                onLoadError(error);
            }
        });
    }

    public interface LoadPageSuccessListener{
        void onPageLoaded(Page<Comment> pageInfo);
    }
}
