/*
 * Follows or unfollows a user through the user service's asynchronous calls and reports the
 * outcome to a listener. On success it also posts a SocialContactTopNum event on the default
 * EventBus: true after a follow and false after an unfollow. On failure only the listener is told.
 */
package cn.com.pelnotor.kanyu.utils;

import cn.com.pelnotor.kanyu.events.SocialContactTopNum;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.service.Services;

public class UserAttetionUtil {

    public interface OnAttentionListner {

        void onSuccess();

        void onFailure();
    }

    /**
     * The listener must be non-null, since both callbacks call it without checking. onSuccess runs
     * before the event is posted, so the caller's own handling happens first.
     */
    public static void addAttention(long userId, final OnAttentionListner onAttentionListner) {

        Services.userService.addUserAttention(userId).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {

                onAttentionListner.onSuccess();
                EventBus.getDefault().post(new SocialContactTopNum(true));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onAttentionListner.onFailure();
            }
        });
    }

    /**
     * Mirrors addAttention, but calls the remove endpoint and posts false, so subscribers can tell
     * an unfollow from a follow.
     */
    public static void removeAttention(long userId, final OnAttentionListner onAttentionListner) {

        Services.userService.removeUserAttention(userId).enqueue((new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                onAttentionListner.onSuccess();
                EventBus.getDefault().post(new SocialContactTopNum(false));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onAttentionListner.onFailure();
            }
        }));
    }
}
