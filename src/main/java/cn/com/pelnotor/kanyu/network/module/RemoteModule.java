/*
 * Wraps one-shot server calls from Services behind static methods, so a screen only passes ids and
 * an optional listener. Most requests go through the two private enqueue overloads. The boolean
 * one passes errors to NetWorkErrorUtils.handleError and then calls notifyResult. The
 * OnRequestResultListener2 one hands the error text back to the caller and shows nothing. collect
 * and deleteCollectionByType build their own callbacks so they can toast on success and call
 * showError on failure. fetchAdOptions and refreshUserDetail write what the server returns into
 * the DataCenter and AccountCenter singletons, and vote changes only the Vote object it is given.
 */
package cn.com.pelnotor.kanyu.network.module;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Set;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.listener.OnADOptionListener;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.presentation.report.ReportActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import retrofit.Call;

import zenvavik.bean.ADInfo;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.WikiFollowedBean;
import zenvavik.bean.nest.Vote;
import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.MessageIds;
import zenvavik.service.Services;

/**
 * Small requests that many screens share: collect, delete, report, vote, and the ad options and
 * user details kept locally. Each tells its listener whether it succeeded; a failure also shows
 * the error.
 */
public class RemoteModule {

    /**
     * Told whether the request succeeded.
     */
    public interface OnRequestResultListener {
        /**
         * success is true whenever the call reached onResponse; the body of the response is never
         * inspected on this path.
         */
        void onResult(boolean success);
    }

    /**
     * Told whether the request succeeded, with the server's message or the error text.
     */
    public interface OnRequestResultListener2 {
        /**
         * On success msg is the response's own message; on failure it comes from
         * NetWorkErrorUtils.getErrorMessage rather than from a server body.
         */
        void onResult(boolean success, String msg);
    }

    /**
     * Told once a vote has been counted locally, before anything is sent.
     */
    public interface UpdateCallBack {
        /**
         * Runs synchronously on the caller's thread inside vote, after the vote's flag and total
         * have already been changed.
         */
        void onVoted();
    }

    /**
     * Opens the report screen for the item of the given type (Report.TYPE_*) and id.
     */
    public static void openReport(Context context, int type, long id) {
        ReportActivity.start(context, type, id);
    }

    /**
     * Collects the item and tells the user.
     */
    public static void collect(Context context, int type, long id) {
        // Passing null is allowed because notifyResult skips a null listener.
        collectWithCallback(context, type, id, null);
    }

    /**
     * The toast is shown before the listener runs; on failure showError toasts only when the error
     * text is not empty, and the listener then hears false.
     */
    public static void collectWithCallback(final Context context, int type, long id,
                                           final OnRequestResultListener listener) {
        Services.collectService.collect(type, id).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                notifyResult(listener, true);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                showError(context, error);
                notifyResult(listener, false);
            }
        });
    }

    /**
     * Removes the collection of the item of the given type and id, and tells the user.
     */
    public static void deleteCollectionByType(final Context context, int type, long id,
                                              final OnRequestResultListener listener) {
        // The response body is ignored; reaching onResponse alone counts as success, so the toast
        // and the listener fire together.
        Services.collectService.deleteCollectionByType(type, id).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                notifyResult(listener, true);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                showError(context, error);
                notifyResult(listener, false);
            }
        });
    }

    /**
     * Removes a collection by its own id.
     */
    public static void deleteCollectionById(long collectionId, OnRequestResultListener listener) {
        // Unlike deleteCollectionByType, no toast is shown on success; failures go through
        // NetWorkErrorUtils.handleError inside enqueue.
        enqueue(Services.collectService.deleteCollectionById(collectionId), listener);
    }

    /**
     * The delete helpers from here on all take the same path: no success message, errors handed to
     * NetWorkErrorUtils.handleError, and a listener that may be null.
     */
    public static void deleteQuestion(long questionId, OnRequestResultListener listener) {
        enqueue(Services.questionService.deleteQuestion(questionId), listener);
    }

    public static void deleteAnswer(long answerId, OnRequestResultListener listener) {
        enqueue(Services.questionService.deleteAnswer(answerId), listener);
    }

    public static void deleteArticle(long articleId, OnRequestResultListener listener) {
        enqueue(Services.articleService.deleteArticle(articleId), listener);
    }

    public static void deleteDiary(long diaryId, OnRequestResultListener listener) {
        enqueue(Services.diariesService.deleteDiary(diaryId), listener);
    }

    public static void deleteVideo(long videoId, OnRequestResultListener listener) {
        enqueue(Services.diariesService.deleteVideo(videoId), listener);
    }

    public static void deleteOrgs(long orgId, OnRequestResultListener listener) {
        enqueue(Services.enterpriseService.deleteOrgs(orgId), listener);
    }

    /**
     * Deletes one record of the user's identification history.
     */
    public static void deleteMyClassify(long recordId, OnRequestResultListener listener) {
        enqueue(Services.userService.deleteMyClassify(recordId), listener);
    }

    /**
     * Votes for one identification option of a question.
     */
    public static void voteIdentification(long questionId, long optionId, OnRequestResultListener listener) {
        // optionId picks the candidate being voted for; the listener only learns whether the
        // request went through.
        enqueue(Services.questionService.identifyFlower(questionId, optionId), listener);
    }

    /**
     * Takes back the user's identification vote on a question.
     */
    public static void cancelIdentificationVote(long questionId, OnRequestResultListener listener) {
        enqueue(Services.questionService.cancelIdentifyFlower(questionId), listener);
    }

    /**
     * Follows the wiki entry at url.
     */
    public static void favoriteWiki(Context context, String url, OnRequestResultListener listener) {
        // The url travels inside a WikiFollowedBean body rather than as a plain parameter;
        // unfollowWiki sends the same body shape to a different endpoint.
        WikiFollowedBean bean = new WikiFollowedBean();
        bean.setInfoUrl(url);
        enqueue(Services.diariesService.wikiFollowed(bean), listener);
    }

    public static void unfollowWiki(Context context, String url, OnRequestResultListener listener) {
        WikiFollowedBean bean = new WikiFollowedBean();
        bean.setInfoUrl(url);
        enqueue(Services.diariesService.wikiFollowedDelete(bean), listener);
    }

    /**
     * Clears the private conversation with a user.
     */
    public static void deletePrivateChat(long userId, OnRequestResultListener2 listener) {
        // Uses the OnRequestResultListener2 overload, so nothing is shown to the user here; the
        // caller gets the server message or the error text and decides what to display.
        enqueue(Services.messageService.deleteNoifiesMessage(userId), listener);
    }

    /**
     * Clears the conversation with a user about one product.
     */
    public static void deleteProductChat(long userId, long productId, OnRequestResultListener2 listener) {
        enqueue(Services.messageService.deleteNoifiesProductMessage(userId, productId), listener);
    }

    public static void deleteNotifications(Set<Long> ids, OnRequestResultListener2 listener) {
        // The whole set is wrapped in one MessageIds body and deleted in a single request; the set
        // is passed on without any check, even when it is empty.
        enqueue(Services.messageService.deleteNoifies(new MessageIds(ids)), listener);
    }

    /**
     * Counts a vote up locally and tells callBack, which sends it. An item already voted on only
     * shows a toast. userId is the owner of the item.
     */
    public static void vote(long userId, Vote vote, UpdateCallBack callBack) {
        // A null vote is ignored silently and callBack is never called.
        if (vote == null) {
            return;
        }
        // Repeat votes are blocked on the client by the vote's own flag; the toast uses the
        // application instance, so no screen context is needed.
        if (vote.isVoted()) {
            Toast.makeText(MainApplication.getInstance(), R.string.already_voted, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag and the count change before callBack runs, so a view that redraws in onVoted
        // already shows the new state; for example totalPoints 4 becomes 5.
        vote.setVoted(true);
        vote.setTotalPoints(vote.getTotalPoints() + 1);
        callBack.onVoted();
    }

    /**
     * Fetches the splash ad options and keeps them in DataCenter for the next start; listener
     * may be null.
     */
    public static void fetchAdOptions(final OnADOptionListener listener) {
        Services.adService.getADOptions().enqueue(new ListenerCallback<Response<ADInfo>>() {
            @Override
            public void onResponse(Response<ADInfo> response) {
                // The payload may be null, and it is handed to the listener even then.
                ADInfo info = response.getPayload();
                DataCenter dataCenter = DataCenter.getInstance();
                // The fetch time is stored before the null check, so it is updated even when the
                // payload is empty.
                dataCenter.setLastGetADOptionTime(System.currentTimeMillis());
                // With a null payload every stored ad field keeps its previous value.
                if (info != null) {
                    dataCenter.setImageUrl(info.getImageUrl());
                    dataCenter.setMaxRequestPerDay(info.getMaxRequestPerDay());
                    dataCenter.setMinRequestIntervalInSecond(info.getMinRequestIntervalInSecond());
                    dataCenter.setAdWebUrl(info.getPageUrl());
                    dataCenter.setAdWebTitle(info.getShareTitle());
                    dataCenter.setAdWebDesc(info.getShareDesc());
                    dataCenter.setAdWebShareImageUrl(info.getShareImage());
                    Advertising.Goods goods = info.getGoods();
                    // The goods flag is always written, but the goods fields are written only when
                    // goods exist, so with no goods the older goods values stay stored and only
                    // the flag says whether they belong to the current ad.
                    dataCenter.setAdSplashIsHaveGoods(goods != null);
                    if (goods != null) {
                        dataCenter.setAdSplashOpenType(goods.getOpenType());
                        dataCenter.setAdSplashSourceType(goods.getSourceType());
                        dataCenter.setAdSplashType(goods.getType());
                        dataCenter.setAdSplashSourceUrl(goods.getSourceUrl());
                        dataCenter.setAdSplashThirdShopId(goods.getThirdShopId());
                    }
                }
                // The listener runs after DataCenter has been updated, so it can read the new
                // values from there.
                if (listener != null) {
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On failure nothing is stored and no error is shown; the listener alone decides
                // what to do.
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * Fetches the signed-in user's details and keeps them in AccountCenter.
     */
    public static void refreshUserDetail(final OnCacheUserDetailListener listener) {
        // Unlike the other methods here, the listener is called without a null check, so callers
        // pass one.
        Services.userService.getUserDetailInfo().enqueue(new ListenerCallback<Response<UserDetailInfo>>() {
            @Override
            public void onResponse(Response<UserDetailInfo> response) {
                // A null payload leaves the stored details unchanged but still reports success.
                if (response.getPayload() != null) {
                    AccountCenter.getInstance().saveUserDetailInfo(response.getPayload());
                }
                listener.onSuccess();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Shared path for the boolean listeners: the error goes to NetWorkErrorUtils.handleError
     * first, then the listener hears false.
     */
    private static <T> void enqueue(Call<Response<T>> call, final OnRequestResultListener listener) {
        call.enqueue(new ListenerCallback<Response<T>>() {
            @Override
            public void onResponse(Response<T> response) {
                notifyResult(listener, true);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                notifyResult(listener, false);
            }
        });
    }

    /**
     * Shared path for the message listeners: no error handling happens here, the text goes back to
     * the caller, and a null listener is skipped.
     */
    private static <T> void enqueue(Call<Response<T>> call, final OnRequestResultListener2 listener) {
        call.enqueue(new ListenerCallback<Response<T>>() {
            @Override
            public void onResponse(Response<T> response) {
                if (listener != null) {
                    listener.onResult(true, response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (listener != null) {
                    listener.onResult(false, NetWorkErrorUtils.getErrorMessage(error));
                }
            }
        });
    }

    /**
     * Central null check, so every boolean path accepts a null listener.
     */
    private static void notifyResult(OnRequestResultListener listener, boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
    }

    /**
     * Empty error text shows nothing, so a failure with no message passes without a toast.
     */
    private static void showError(Context context, InvocationError error) {
        String text = NetWorkErrorUtils.getErrorMessage(error);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
