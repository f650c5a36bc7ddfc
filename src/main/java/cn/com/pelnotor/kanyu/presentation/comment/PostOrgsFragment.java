/*
 * Pageable list of comments on one enterprise entry, fetched 20 per page through
 * enterpriseService's getOrgsCommentList and shown with the shared PostAdapter. The id comes from
 * the fragment arguments written by newInstance under the key articleId, and maxId carries a value
 * from each response into the next page request. Asking for page 0 resets maxId to 0, so the
 * refresh from PostOrgsActivity starts a new sequence; results and failures are passed to the base
 * class through handleLoadResultReset and onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DecorationUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class PostOrgsFragment extends BasePageableFragment<Comment> {
    private static final String TAG = PostOrgsFragment.class.getName();

    /**
     * Starts at 0 and is reset to 0 for page 0; otherwise holds the maxId returned with the
     * previous page.
     */
    private long maxId;

    public static PostOrgsFragment newInstance(long articleId) {
        Bundle bundle = new Bundle();
        bundle.putLong("articleId", articleId);
        PostOrgsFragment fragment = new PostOrgsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshOnUserChange(true);
        // The divider is added only when the list view exists and the fragment is attached to a
        // context.
        if (recyclerView != null && getContext() != null) {
            recyclerView.addItemDecoration(DecorationUtils.createZoneLineDecoration(getContext()));
        }
    }

    @Override
    public void loadData(int page) {
        if (page == 0) {
            maxId = 0;
        }
        // Relies on the arguments set by newInstance; the key must match the one written there.
        long articleId = getArguments().getLong("articleId");
        Call pageCall = Services.enterpriseService
                .getOrgsCommentList(articleId, page, 20, maxId);
        trackCall("getArticleCommentList(String,long,int,int,long)", pageCall);
        // The request is sent only when the service returned a call.
        if (pageCall != null) {
            pageCall.enqueue(new ListenerCallback<Response<Page<Comment>>>() {
                @Override
                public void onResponse(Response<Page<Comment>> response) {
                    Page<Comment> page = response.getPayload();
                    List<Comment> comments = page.getList();
                    // Saved for the next loadData call, which sends it with the following page
                    // number; getMaxId is unboxed, so the response must carry it.
                    maxId = page.getMaxId().longValue();
                    handleLoadResultReset(page.getCurrentPage(), page.getTotalPages(), comments);
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    onLoadError(error);
                }
            });
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> comments) {
        // Reuses the article comment adapter, so these comments are drawn with the same row layout
        // and actions.
        return new PostAdapter(comments);
    }
}
