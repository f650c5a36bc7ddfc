/*
 * Handles the result of an adopt request. On success it marks the local question and answer as
 * adopted, refreshes the list through the click listener's callback and shows a success toast. On
 * failure it shows the server's message for business errors, or a fixed failure text for any other
 * error.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;

class AdoptResponseCallback extends ListenerCallback<Response<String>> {
    final Question question;
    final Answer answer;
    final AdoptClickListener outer;

    AdoptResponseCallback(AdoptClickListener outer, Question question, Answer answer) {
        this.outer = outer;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void onResponse(Response<String> response) {
        // The question may be null; the answer's own adopted flag is still set, so the row's
        // adopted icon can update.
        if (question != null) {
            question.setAdoptedAnswerId(answer.getId());
        }

        answer.setAdopted(true);

        // only refresh if the holder still shows the adopted answer
        if (outer.callback != null
                && ((long) outer.holder.itemView.getTag()) == outer.holder.answer.getId()) {
            outer.callback.onDataSetChanged();
        }

        ToastUtils.showShort(R.string.adopt_success);
    }

    @Override
    public void onErrorResponse(InvocationError error) {
        // Business errors carry a message that is shown as is; every other error type falls back
        // to a fixed string.
        if (error.getErrorType() == ErrorType.BUSINESS_ERROR) {
            ToastUtils.showText(error.getMessage());
        } else {
            ToastUtils.showShort(R.string.adopt_fail);
        }
    }
}
