/*
 * Shows a list of Book items as rows from item_book_layout, each with cover, name, author and
 * formatted view count. A tap on a row opens BookDetailActivity for that book. The adapter keeps
 * the caller's list reference, and setBooks can swap it. onBindViewHolder fills the holder with
 * the book at that position and then sets its click listener. ButterKnife finds the holder's views
 * in the holder's constructor.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import java.util.List;

import zenvavik.bean.Book;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    private List<Book> books;

    public BookAdapter(List<Book> books) {
        // The list is stored by reference, so later changes by the caller show up on the next
        // bind.
        this.books = books;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        holder.bindData(books.get(position));
        holder.bindClickListener();
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_layout, parent, false);
        return new BookViewHolder(itemView);
    }


    public void setBooks(List<Book> books) {
        // Only swaps the reference; nothing here notifies the RecyclerView, so a refresh has to be
        // triggered separately.
        this.books = books;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so zero rows are shown until a list is supplied.
        if (books == null) {
            return 0;
        }
        return books.size();
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_book_cover)
        RoundRectImageView mCover;
        @BindView(R.id.item_book_name)
        TextView mName;
        @BindView(R.id.item_book_author)
        TextView mAuthor;
        @BindView(R.id.tv_question_see_count)
        TextView mSeeCount;

        /**
         * The item view's context, used both for image loading and for starting the detail screen.
         */
        private Context context;

        /**
         * The book last bound to this holder. openDetail reads its id when clicked, so a recycled
         * holder opens the book it shows now.
         */
        private Book book;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void openDetail(View view) {
            BookDetailActivity.start(context, book.getId());
        }

        public void bindClickListener() {
            itemView.setOnClickListener(this::openDetail);
        }

        public void bindData(Book book) {
            this.book = book;
            // A null or empty cover URL skips the image request entirely.
            if (!TextUtils.isEmpty(book.getCoverUrl())) {
                NbzGlide.with(context)
                        .load(book.getCoverUrl())
                        .placeholder(R.drawable.ic_default_no_image_2)
                        .into(mCover);
            }
            mName.setText(book.getName());
            mAuthor.setText(book.getAuthor());
            // The raw view count goes through NumFormatUtils.formatLong before it is displayed.
            mSeeCount.setText(NumFormatUtils.formatLong(book.getViewCount()));
        }

    }
}
