/*
 * Paged comment list for one video, driven by BasePageableFragment. It reads the video from its
 * arguments, fetches 10 comments per page from the server, and feeds each result to the base
 * class. After every successful load it reports the Page to an optional listener, which
 * VideoCommentDialog uses to refresh its count. Backgrounds are made transparent so the list
 * blends into the sheet that hosts it.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.video.comment.VideoCommentAdapter;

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

/**
 * 视频评论列表
 */
public class VideoCommentListFragment extends BasePageableFragment<Comment> {
    public static final String EXTRA_VIDEO = "extra_video";
    private MineVideoBottomBean video;
    private LoadPageSuccessListener loadListener;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List list) {
        // Deleting a comment here triggers no reload or count change, because the listener body is
        // empty.
        VideoCommentAdapter adapter = new VideoCommentAdapter(list);
        adapter.setDeleteCommentListener(new VideoCommentAdapter.OnDeleteCommentListener() {
            @Override
            public void onCommentDeleted(int position) {
            }
        });
        return adapter;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // Shows the no-comment text with an action-disabled state view, so the empty state offers
        // no retry action.
        loadStateView.setStateInfo(LoadStateView.TYPE.EMPTY, 0, getResources().getString(R.string.no_comment), -1);
        loadStateView.setActionEnabled(false);
    }

    //评论页加载成功回调
    public interface LoadPageSuccessListener{
        void onPageLoaded(Page<Comment> page);
    }

    //监听器设置
    public void setLoadPageSuccessListener(LoadPageSuccessListener listener){
        this.loadListener=listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置透明背景色
        setListBackgroundColor(getResources().getColor(R.color.transparent));
        setStateBackgroundColor(getResources().getColor(R.color.transparent));
        setHeaderBackground(getResources().getColor(R.color.transparent));
        // onCreate runs before onActivityCreated, so this re-enabling wins and the empty view ends
        // up enabled.
        setEmptyViewEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEmptyViewEnabled(false);  // 设置空状态视图为不可用

        if(getArguments()!= null){
            video=(MineVideoBottomBean) getArguments().getSerializable(EXTRA_VIDEO);
        }
    }

    /**
     * Requires video to have been supplied through EXTRA_VIDEO. The call is tracked under a fixed
     * label before it is enqueued.
     */
    @Override
    protected void loadData(int page) {
        Call<Response<Page<Comment>>> videoComment = Services.diariesService.getVideoComments(video.getId(), page, 10);
        trackCall("getVideoComment(long, int, int)",videoComment);
        videoComment.enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> pageData = response.getPayload();
                // The page number, page count and items go to the base class before the listener
                // runs, so the list is already updated when the count label changes.
                handleLoadResultReset(
                        pageData.getCurrentPage(),
                        pageData.getTotalPages(),
                        pageData.getList()
                );
                if (loadListener != null) {
                    loadListener.onPageLoaded(pageData);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Errors go to the base class's error handling. The listener is not called.
                onLoadError(error);
            }
        });
    }

}
