/*
 * Shows books in a two-column grid, 20 per request, optionally filtered by a keyword. Each
 * response goes to handleLoadResultReset with the current page and total page count the server
 * reports, and errors go to onLoadError. setKeyword restarts from page 0 with the new filter, and
 * the keyword stays in effect for the pages that follow.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class BookFragment extends BasePageableFragment<Book> {

    private String keyword;
    /**
     * Holds the adapter created in createAdapter.
     */
    private BookAdapter adapter;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Book> data) {
        setListBackgroundColor(Color.WHITE);
        adapter = new BookAdapter(data);
        return adapter;
    }

    private void loadBooks(int page) {
        Services.wikiService.getBooks(page, 20, keyword, true)
                .enqueue(new ListenerCallback<Response<Page<Book>>>() {
                    @Override
                    public void onResponse(Response<Page<Book>> response) {
                        Page<Book> books = response.getPayload();
                        // Passes the page number from the response rather than the requested one.
                        handleLoadResultReset(books.getCurrentPage(), books.getTotalPages(), books.getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError err) {
                        onLoadError(err);
                    }
                });
    }

    public static BookFragment newInstance() {
        return new BookFragment();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
    }

    /**
     * A null keyword drops the filter; either way the list restarts at page 0.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(0);
    }

    @Override
    protected void loadData(int page) {
        loadBooks(page);
    }
}
