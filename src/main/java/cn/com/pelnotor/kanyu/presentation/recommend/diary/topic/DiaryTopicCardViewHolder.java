/*
 * Binds one DiaryTopic into a card row. It shows a topic line whose leading type name is bold and
 * coloured, then the author's avatar and nickname, the creation time, the introduction and a count
 * line. A null topic leaves the card untouched. A topic without a user sets only the topic line.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

import zenvavik.bean.DiaryTopic;

import ptr.ptrview.HFRecyclerView;

public class DiaryTopicCardViewHolder extends HFRecyclerView.HFViewHolder {

    private Context context;

    private CircleImageView avatar;
    private EmojiTextView userName, content;
    private TextView time, viewCount, topicContent;

    public DiaryTopicCardViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        avatar = itemView.findViewById(R.id.civ_diary_avatar);
        userName = itemView.findViewById(R.id.etv_diary_user_name);
        content = itemView.findViewById(R.id.etv_diary_content);
        time = itemView.findViewById(R.id.tv_diary_time);
        viewCount = itemView.findViewById(R.id.tv_diary_viewCount);

        topicContent = itemView.findViewById(R.id.tv_topic_content);

        itemView.setBackground(null);
    }

    public void bind(DiaryTopic diaryTopic) {
        if (diaryTopic == null) return;

        // Two spaces separate the type name from the title, and the span lengths below count them.
        String text = diaryTopic.getTypeName() + "  " + diaryTopic.getTitle();
        // 设置指定话题内容显示的字体颜色
        SpannableString spanText = new SpannableString(text);
        // Both spans cover the type name plus the two spaces. For the type name "Daily" (5 chars)
        // they run over indices 0 to 7, so the title starts unstyled at index 7.
        spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_selected_color)),
                0, diaryTopic.getTypeName().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, diaryTopic.getTypeName().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topicContent.setText(spanText);

        // Without a user, this call does not set the avatar, name, time, introduction or counts.
        if (diaryTopic.getUser() == null) return;

        UserUtils.bindAvatarAndUserId(avatar, diaryTopic.getUser().getAvatar(), diaryTopic.getUser().getId());
        UserUtils.bindNicknameAndUserId(userName, diaryTopic.getUser().getNickname(), diaryTopic.getUser().getId());
        time.setText(TimeFormatUtils.formatTime(diaryTopic.getCreationTime()));
        String description = diaryTopic.getIntroduction();

        // Next, the view and participant counts are joined with fixed labels into one line. Counts
        // of 120 and 8 give "120人已浏览  8人已参与话题".
        content.setText(description);

        //已浏览 已参与话题
        viewCount.setText(diaryTopic.getViewCount() + "人已浏览  " + diaryTopic.getParticipantCount() + "人已参与话题");
    }
}
