/*
 * Row view holder that embeds a two-column grid of books inside a header-and-footer list. The grid
 * and its adapter are built once in the constructor. setBooks swaps in a new list and redraws all
 * cells.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.books.BookAdapter;

import java.util.List;

import zenvavik.bean.Book;

import ptr.ptrview.HFRecyclerView;

public class BaikeBookVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final BookAdapter adapter;

    public BaikeBookVH(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.series_books_list);
        // The adapter starts empty until setBooks supplies data.
        adapter = new BookAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),2));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    public void setBooks(List<Book> books) {
        adapter.setBooks(books);
        adapter.notifyDataSetChanged();
    }
}
