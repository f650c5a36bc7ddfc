/*
 * Loads a book's detail page as a paged list. Page 0 first fetches the book, hands it to
 * OnBookResponse and to the activity's updateVoteInfo, and then fetches the first chapter page
 * with the book placed at the head as the header row. Later pages fetch only chapters. The keyword
 * set by search filters chapter requests and stays in force for later pages until it is changed.
 * Each result goes to the base class's handleLoadResultReset along with the page and the total
 * page count, and errors go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.BookChapters;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class BookDetailFragment extends BasePageableFragment<MultiItemBean> {

    private static final String EXTRA_BOOK_ID = "book_id";
    private Long bookId;
    private String keyword;
    private BookDetailActivity.OnBookResponse onBookResponse;

    /**
     * Requests 20 chapters per page. book is non-null only on the page-0 path through loadDetails.
     */
    private void loadChapters(int page, Book book) {
        Services.wikiService.getBookChapters(bookId, keyword, page, 20)
                .enqueue(new ListenerCallback<Response<Page<BookChapters>>>() {
                    @Override
                    public void onResponse(Response<Page<BookChapters>> response) {
                        Page<BookChapters> chapters = response.getPayload();
                        List<MultiItemBean> list = new ArrayList<>();
                        // Adds the header only on the first page, so the book appears once at the
                        // top and later pages only append chapters.
                        if (page == 0 && book != null) {
                            list.add(book);
                        }
                        for (BookChapters chapter : chapters.getList()) {
                            // Typed as TYPE_CHAPTER so that the adapter builds a
                            // ChaptersViewHolder for it.
                            chapter.setItemType(BookDetailAdapter.TYPE_CHAPTER);
                            list.add(chapter);
                        }
                        handleLoadResultReset(page, chapters.getTotalPages(), list);
                    }

                    @Override
                    public void onErrorResponse(InvocationError err) {
                        onLoadError(err);
                    }
                });
    }

    private void loadDetails(int page) {
        Services.wikiService.getBookDetails(bookId).enqueue(new ListenerCallback<Response<Book>>() {
            @Override
            public void onResponse(Response<Book> response) {
                Book book = response.getPayload();
                // The activity receives the book before the chapters are requested, so its menus
                // and voting work even while that second request is still pending.
                if (onBookResponse != null) {
                    onBookResponse.onBookLoaded(book);
                }
                book.setItemType(BookDetailAdapter.TYPE_DETAIL);
                if (getActivity() instanceof BookDetailActivity) {
                    ((BookDetailActivity) getActivity()).updateVoteInfo(book.getVote(), book.getViewCount());
                }
                // Chapters are requested only after the details succeed; a details error reports
                // through onLoadError and page 0 gets no chapters.
                loadChapters(page, book);
            }

            @Override
            public void onErrorResponse(InvocationError err) {
                onLoadError(err);
            }
        });
    }

    /**
     * The id travels in the arguments bundle, which the fragment keeps when it is recreated;
     * onCreate reads it back.
     */
    public static BookDetailFragment newInstance(long bookId) {
        BookDetailFragment result = new BookDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(EXTRA_BOOK_ID, bookId);
        result.setArguments(arguments);
        return result;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<MultiItemBean> data) {
        return new BookDetailAdapter(data);
    }

    public void setOnBookResponse(BookDetailActivity.OnBookResponse onBookResponse) {
        this.onBookResponse = onBookResponse;
    }

    /**
     * A null keyword clears the filter. The reload restarts at page 0, so the book details are
     * fetched again as well.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        loadData(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Defaults to 0 when the argument is missing.
        bookId = arguments.getLong(EXTRA_BOOK_ID, 0);
    }

    @Override
    protected void loadData(int page) {
        if (page == 0) {
            loadDetails(page);
        } else {
            loadChapters(page, null);
        }
    }
}
