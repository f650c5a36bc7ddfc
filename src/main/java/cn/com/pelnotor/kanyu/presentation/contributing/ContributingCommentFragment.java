/*
 * Loads comments for one id in pages of ten and shows them with BaikeCommentAdapter. The paging
 * base class calls loadData with a page number, and the request runs asynchronously. The returned
 * page's current page, total pages and list go to handleLoadResultReset, while errors go to
 * onLoadError. The id arrives through the arguments Bundle from newInstance and is written back in
 * onSaveInstanceState, so a recreated fragment restores it from saved state first.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeCommentAdapter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class ContributingCommentFragment extends BasePageableFragment<Comment> {

    private static final String EXTRA_BOOK_ID = "book_id";

    private long bookId;


    private BaikeCommentAdapter commentAdapter;

    private void loadComments(final int page) {
        // The page size is fixed at 10, and the page number comes straight from loadData.
        Services.wikiService.getContributingComments(bookId, page, 10).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> responsePage = response.getPayload();
                handleLoadResultReset(responsePage.getCurrentPage(), responsePage.getTotalPages(), responsePage.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static ContributingCommentFragment newInstance(long bookId) {
        ContributingCommentFragment fragment = new ContributingCommentFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(EXTRA_BOOK_ID, bookId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> dataList) {
        commentAdapter = new BaikeCommentAdapter(dataList);
        return commentAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments; with neither present, the id stays 0.
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getLong(EXTRA_BOOK_ID);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                bookId = args.getLong(EXTRA_BOOK_ID);
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_BOOK_ID, bookId);
    }

    @Override
    protected void loadData(int page) {
        loadComments(page);
    }
}
