/*
 * Declares one Retrofit endpoint that posts a FeedbackBody to feedbacks, with the reply payload
 * typed as Object.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.post.FeedbackBody;

import retrofit.http.Body;
import retrofit.http.POST;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 意见反馈
 */

public interface FeedbackService {
    @POST("feedbacks")
    AutoLoginCall<Response<Object>> postFeedbackMessage(@Body FeedbackBody feedbackBody);
}
