/*
 * Handles the confirm click for adopting an answer. It reads the holder's current question and
 * answer, asks the question service to adopt that answer, and passes both objects to an
 * AdoptResponseCallback.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.view.View;

import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;
import zenvavik.service.Services;

class AdoptClickListener implements View.OnClickListener {
    final AnswerViewHolder holder;
    final OnDataSetChangeCallback callback;

    AdoptClickListener(AnswerViewHolder viewHolder, OnDataSetChangeCallback callback) {
        holder = viewHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Question question = holder.question;
        Answer answer = holder.answer;

        // The answer and question are read from the holder when the click happens, not when the
        // listener is built, so the request uses whatever the row holds at that moment.
        Services.questionService.adoptAnswer(answer.getId())
                .enqueue(
                        new AdoptResponseCallback(
                                AdoptClickListener.this,
                                question,
                                answer
                        )
                );
    }
}
