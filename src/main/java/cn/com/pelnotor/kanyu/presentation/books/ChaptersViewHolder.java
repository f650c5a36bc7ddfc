/*
 * Shows one chapter row, with its name and summary joined by a space and a thumbnail, and opens
 * the chapter's target when tapped. Taps route by targetType: 1 goes to ArticleActivity2, 2 to
 * DiaryDetailsActivity2, and any other value to IdentificationDetailActivity3 in a new task. bind
 * must run before any tap, because the click handler reads the chapters field that bind sets.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.BookChapters;

public class ChaptersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.chapters_name)
    TextView mName;
    @BindView(R.id.chapters_iv)
    RoundRectImageView mIv;
    private Context context;
    private BookChapters chapters;

    public ChaptersViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Any targetType other than 1 or 2, including values not known here, falls through to
     * IdentificationDetailActivity3.
     */
    private void onItemClick(View v) {
        if (chapters.getTargetType() == 1) {
            ArticleActivity2.start3(context, chapters.getTargetId());
        } else if (chapters.getTargetType() == 2) {
            DiaryDetailsActivity2.startById(context, chapters.getTargetId());
        } else {
            IdentificationDetailActivity3.startNewTask(context, chapters.getTargetId());
        }
    }

    /**
     * Uses a method reference on this holder, so calling it again just replaces the same listener.
     */
    public void bindClick() {
        itemView.setOnClickListener(this::onItemClick);
    }

    public void bind(BookChapters chapters) {
        this.chapters = chapters;
        mName.setText(chapters.getName() + " " + chapters.getSummary());
        // Glide loads the thumbnail into the view asynchronously.
        NbzGlide.with(context)
                .load(chapters.getThumbnailUrl())
                .into(mIv);
    }

}
