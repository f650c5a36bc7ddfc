/*
 * Holds a topic row's text view and layout, and hides the layout as soon as the holder is built.
 * Neither the click listener nor bind changes any view afterwards.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.Diary;

import ptr.ptrview.HFRecyclerView;

public class DiaryTopicViewHolder extends HFRecyclerView.HFViewHolder {
    private TextView contentTextView;
    private LinearLayout topicItemLayout;
    public DiaryTopicViewHolder(View itemView) {
        super(itemView);
        contentTextView = itemView.findViewById(R.id.tv_topic_content);
        topicItemLayout = itemView.findViewById(R.id.ll_topic_item);
        // INVISIBLE rather than GONE keeps the row's space in the layout while hiding it.
        topicItemLayout.setVisibility(View.INVISIBLE);
        topicItemLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }
        );
    }

    public void bind(Diary diary) {
    }
}
