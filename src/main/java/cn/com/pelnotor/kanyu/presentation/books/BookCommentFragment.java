/*
 * Pages through the comments of one book, 10 per request, and shows them with BaikeCommentAdapter
 * in the pageable base fragment. newInstance puts the book id into the arguments, and onCreate
 * reads it back, preferring a saved-state value under the same key. Each response's page numbers
 * and list go to handleLoadResultReset, and errors go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.books;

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

public class BookCommentFragment extends BasePageableFragment<Comment> {
    private static final String BOOK_ID_KEY = "book_id";
    /**
     * Stays 0 when neither saved state nor arguments hold it, and that 0 is then sent with the
     * request.
     */
    private long bookId;
    private BaikeCommentAdapter commentAdapter;


    private void loadComments(int page) {
        // Pages are requested 10 comments at a time, so page 2 asks for the third block of 10.
        Services.wikiService.getBookComments(bookId, page, 10).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> payload = response.getPayload();
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static BookCommentFragment newInstance(long bookId) {
        // Passing the id through arguments keeps it when the system recreates the fragment, which
        // would lose a plain field.
        BookCommentFragment fragment = new BookCommentFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(BOOK_ID_KEY, bookId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> data) {
        commentAdapter = new BaikeCommentAdapter(data);
        return commentAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A book_id value in saved state takes precedence over the one from the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(BOOK_ID_KEY)) {
            bookId = savedInstanceState.getLong(BOOK_ID_KEY);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                bookId = arguments.getLong(BOOK_ID_KEY);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        // BookCommentActivity also calls this directly with page 0 after a send; that works
        // because both classes share a package.
        loadComments(page);
    }
}
