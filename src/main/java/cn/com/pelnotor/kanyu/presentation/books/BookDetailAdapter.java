/*
 * Adapter for the detail list, where the items mix one Book header with BookChapters rows. Each
 * item's getItemType picks its view type. onCreateViewHolder and onBindViewHolder treat
 * TYPE_DETAIL as the header and every other value as a chapter. Items must therefore be a Book
 * when typed TYPE_DETAIL and a BookChapters otherwise, or the casts throw. The list is kept by
 * reference, so the owner's changes show once the adapter is notified.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.BookChapters;
import zenvavik.bean.MultiItemBean;

public class BookDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * BookDetailFragment stamps these onto each item before it enters the list.
     */
    public static final int TYPE_DETAIL = 123;
    public static final int TYPE_CHAPTER = 124;

    private List<MultiItemBean> items;

    public BookDetailAdapter(List<MultiItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_DETAIL) {
            Book book = (Book) items.get(position);
            BookDetailViewHolder viewHolder = (BookDetailViewHolder) holder;
            viewHolder.bind(book);

        } else {
            BookChapters bookChapters = (BookChapters) items.get(position);
            ChaptersViewHolder viewHolder = (ChaptersViewHolder) holder;
            viewHolder.bind(bookChapters);
            // The listener is set again on every bind, and it reads the holder's current chapters,
            // so a recycled holder opens the row it now shows.
            viewHolder.bindClick();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DETAIL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_book_details, parent, false);
            return new BookDetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chapters_layout, parent, false);
            return new ChaptersViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position)
                .getItemType();
    }
}
