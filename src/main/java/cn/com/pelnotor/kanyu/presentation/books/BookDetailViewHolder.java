/*
 * Fills the header row with the book's name, author, publisher and summary. The summary gets a
 * label prefix and hides entirely when empty. Prefixed summaries longer than 35 characters start
 * truncated, with a toggle that swaps between the full text and the truncated text. The toggle's
 * own label text holds the expanded or collapsed state.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.Book;

public class BookDetailViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.book_detail_name)
    TextView mName;
    @BindView(R.id.book_detail_author)
    TextView mAuthor;
    @BindView(R.id.book_detail_publisher)
    TextView mPublisher;
    @BindView(R.id.book_detail_summary)
    TextView mSummary;
    @BindView(R.id.detail_switch_tv)
    TextView mSwitchTv;
    @BindView(R.id.detail_switch_iv)
    AppCompatImageView mSwitchIv;
    @BindView(R.id.detail_switch)
    LinearLayout mSwitchTvLayout;
    @BindView(R.id.book_detail_summary_layout)
    LinearLayout mSummaryLayout;
    private Context context;

    public BookDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads the state from the label: when it reads 展开, the full summary and the up arrow are
     * shown; otherwise the truncated text and the down arrow return.
     */
    private void toggleSummary(String summary, String ellipse, View v) {
        if (mSwitchTv.getText().toString().equals("展开")) {
            mSwitchTv.setText("收起");
            mSummary.setText(summary);
            mSwitchIv.setImageResource(R.mipmap.jiantoushang2);
        } else {
            mSwitchTv.setText("展开");
            mSwitchIv.setImageResource(R.mipmap.jiantouxia2);
            mSummary.setText(ellipse);
        }
    }

    public void bind(Book book) {
        mName.setText(book.getName());
        mAuthor.setText(String.format("作者：%s", book.getAuthor()));
        mPublisher.setText(String.format("出版单位：%s", book.getPublisher()));
        String summary = book.getSummary();
        if (TextUtils.isEmpty(summary)) {
            mSummaryLayout.setVisibility(View.GONE);
        } else {
            mSummaryLayout.setVisibility(View.VISIBLE);
            summary = "内容简介：" + summary;
            // The length counts the prefix. For example, a 36-character prefixed summary shows its
            // first 34 characters plus "...". Summaries of 35 characters or fewer show whole, with
            // the toggle hidden.
            if (summary.length() > 35) {
                String ellipse = summary.substring(0, 34) + "...";
                mSummary.setText(ellipse);
                // The lambda needs an effectively final copy, because summary was reassigned
                // above.
                String finalSummary = summary;
                mSwitchTvLayout.setVisibility(View.VISIBLE);
                mSwitchTvLayout.setOnClickListener(v -> toggleSummary(finalSummary, ellipse, v));
            } else {
                mSummary.setText(summary);
                mSwitchTvLayout.setVisibility(View.GONE);
            }
        }
    }

}
