/*
 * A FrameLayout that only inflates the view_question_topic layout into itself; it keeps no
 * reference to the binding and adds no behaviour of its own.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.com.pelnotor.kanyu.databinding.ViewQuestionTopicBinding;

/**
 * Header of a question topic page (layout view_question_topic): photo, title, question count and
 * the follow button, under a title bar.
 */
public class QuestionTopicView extends FrameLayout {

    public QuestionTopicView(Context context) {
        this(context, null);
    }

    public QuestionTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent set to true, the inflated layout is added as a child of this view.
        ViewQuestionTopicBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
