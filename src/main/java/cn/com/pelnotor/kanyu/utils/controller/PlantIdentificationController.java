/*
 * Keeps a question's identification options in step with the user's vote, and sends identify or
 * cancel requests for fish and flower questions. The vote methods edit PlantIdentificationOption
 * objects in place. They move the single vote flag and its count and, in the View2 variants, the
 * option's user list, then refresh the changed rows. The send methods share one static pendingId:
 * a request whose question id equals it is dropped, it is set before enqueueing, and it is reset
 * to -1 after the listener runs. When isSelf and hasFormerVote are both true, a toast is shown and
 * nothing is sent.
 */
package cn.com.pelnotor.kanyu.utils.controller;

import android.text.TextUtils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView2;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicLong;

import zenvavik.bean.IdentifyFish;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.service.Services;

public class PlantIdentificationController {

    /**
     * Question id of the request in flight, or -1 when idle. One id serves all four request kinds,
     * so a request for another question overwrites it. A question id of -1 always matches the idle
     * value and is never sent.
     */
    private static AtomicLong pendingId = new AtomicLong(-1);

    /**
     * Puts the current AccountCenter user at the front of the option's user list, creating and
     * attaching the list when it is null.
     */
    private static void addCurrentUser(PlantIdentificationOption option) {
        List<UserDetailInfo> users = option.getUsers();
        if (users == null) {
            users = new ArrayList<>();
            option.setUsers(users);
        }
        users.add(0, AccountCenter.getInstance().getUserDetailInfo());
    }

    /**
     * Clears only the first option marked as voted, lowering its count by one and refreshing that
     * row. Unlike cancelVote, the count is not clamped at 0.
     */
    private static void clearPreviousVote(PlantIdentificationView pv, List<PlantIdentificationOption> options) {
        for (int i = 0; i < options.size(); i++) {
            PlantIdentificationOption option = options.get(i);
            if (option.isVote()) {
                option.setVote(false);
                option.setVotes(option.getVotes() - 1);
                pv.refreshItemAt(i);
                break;
            }
        }
    }

    /**
     * Same as clearPreviousVote, and also removes the current AccountCenter user from that
     * option's users.
     */
    private static void clearPreviousVote2(PlantIdentificationView2 pv, List<PlantIdentificationOption> options) {
        for (int i = 0; i < options.size(); i++) {
            PlantIdentificationOption option = options.get(i);
            if (!option.isVote()) {
                continue;
            }
            option.setVote(false);
            option.setVotes(option.getVotes() - 1);
            removeCurrentUser(option);
            pv.refreshItemAt(i);
            break;
        }
    }

    /**
     * Lowers the count with a clamp, so 0 stays 0 rather than becoming -1. currentSelection must
     * be a valid index into options.
     */
    public static void cancelVote(PlantIdentificationView pv, List<PlantIdentificationOption> options,
                                  int currentSelection) {
        PlantIdentificationOption option = options.get(currentSelection);
        option.setVote(false);
        long count = option.getVotes() - 1;
        if (count < 0) {
            count = 0;
        }
        option.setVotes(count);
        pv.refreshItemAt(currentSelection);
    }

    /**
     * cancelVote plus removal of the current user from the option's users.
     */
    public static void cancelVote2(PlantIdentificationView2 pv, List<PlantIdentificationOption> options, int currentSelection) {
        PlantIdentificationOption option = options.get(currentSelection);
        option.setVote(false);
        long count = option.getVotes() - 1;
        if (count < 0) {
            count = 0;
        }
        option.setVotes(count);
        removeCurrentUser(option);
        pv.refreshItemAt(currentSelection);
    }

    /**
     * Forwards with the arguments reordered; the flag and pending checks happen in
     * sendCancelIdentifyFish.
     */
    public static void cancelIdentifyFish(boolean isSelf, boolean hasFormerVote, long questionId, long optionId, String fishDesc,
                                          String mUserSetTitle, RemoteModule.OnRequestResultListener listener) {
        sendCancelIdentifyFish(questionId, optionId, listener, isSelf, hasFormerVote, fishDesc, mUserSetTitle);
    }

    public static void cancelIdentifyFlower(boolean isSelf, boolean hasFormerVote, long questionId, RemoteModule.OnRequestResultListener listener) {
        sendCancelIdentifyFlower(questionId, listener, isSelf, hasFormerVote);
    }

    /**
     * 投票
     */
    public static void voteFishWithUser(PlantIdentificationView2 pv, List<PlantIdentificationOption> options, int currentSelection) {
        // Clearing first keeps at most one option voted. Example: with A voted at 5 and B at 3,
        // choosing B leaves A unvoted at 4 and B voted at 4, and moves the user from A's list to
        // the front of B's. Re-choosing the voted option lowers then raises its count, leaving it
        // unchanged.
        clearPreviousVote2(pv, options);
        PlantIdentificationOption option = options.get(currentSelection);
        option.setVote(true);
        option.setVotes(option.getVotes() + 1);
        addCurrentUser(option);
        pv.refreshItemAt(currentSelection);
    }

    /**
     * 选择Item
     *
     * @param pv               识别选项视图
     * @param currentSelection 当前选择
     */
    public static void voteFish(PlantIdentificationView pv, List<PlantIdentificationOption> options, int currentSelection) {
        // Like voteFishWithUser, but user lists are left untouched.
        clearPreviousVote(pv, options);
        PlantIdentificationOption option = options.get(currentSelection);
        option.setVote(true);
        option.setVotes(option.getVotes() + 1);
        pv.refreshItemAt(currentSelection);
    }

    /**
     * 选择Item
     *
     * @param pv               植物花卉图片识别Item
     * @param currentSelection 当前选择
     */
    public static void voteFlower(PlantIdentificationView pv, List<PlantIdentificationOption> options, int currentSelection) {
        clearPreviousVote(pv, options);
        PlantIdentificationOption item = options.get(currentSelection);
        item.setVote(true);
        item.setVotes(item.getVotes() + 1);
        // Only the flower vote sets the flag, and clearing a previous vote does not reset it.
        item.setFlag((byte) 2);
        pv.refreshItemAt(currentSelection);
    }

    public static void identifyFish(boolean isSelf, boolean hasFormerVote, long questionId, long id, String fishDesc, String mUserSetTitle, RemoteModule.OnRequestResultListener listener) {
        sendIdentifyFish(questionId, id, listener, isSelf, hasFormerVote, fishDesc, mUserSetTitle);
    }

    public static void identifyFlower(boolean isSelf, boolean hasFormerVote, long questionId, long id, RemoteModule.OnRequestResultListener listener) {
        sendIdentifyFlower(questionId, id, listener, isSelf, hasFormerVote);
    }

    /**
     * A null or empty list gives false.
     */
    public static boolean hasPublishBefore(List<PlantIdentificationOption> options) {
        if (options == null) {
            return false;
        }
        for (PlantIdentificationOption o : options) {
            if (o.isPublishBefore()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first user whose id equals AccountCenter's user id; a null or empty list is
     * left as is.
     */
    private static void removeCurrentUser(PlantIdentificationOption option) {
        List<UserDetailInfo> options = option.getUsers();
        if (options == null || options.size() == 0) {
            return;
        }
        ListIterator<UserDetailInfo> iterator = options.listIterator();
        while (iterator.hasNext()) {
            UserDetailInfo user = iterator.next();
            if (user.getId() == AccountCenter.getInstance().getUserId()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Sends an IdentifyFish body carrying the question id, option id, description and name.
     */
    private static void sendCancelIdentifyFish(long questionId, long id, RemoteModule.OnRequestResultListener listener, boolean isSelf, boolean hasFormerVote, String fishDesc, String mUserSetTitle) {
        // Returns without calling the listener.
        if (isSelf && hasFormerVote) {
            ToastUtils.showToast(R.string.invalid_identification);
            return;
        }
        // A repeat for the question already in flight is dropped silently, and the listener is not
        // called.
        if (pendingId.get() == questionId) {
            return;
        }
        // Set before enqueueing, so a second call made before the reply is caught by the check
        // above.
        pendingId.set(questionId);
        IdentifyFish identifyFish = new IdentifyFish();
        identifyFish.setQuestionId(questionId);
        identifyFish.setPlantIdentifyId(id);
        identifyFish.setDescription(fishDesc);
        identifyFish.setPlantName(mUserSetTitle);
        Services.questionService.cancelIdentifyFish(questionId, identifyFish).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // The listener runs before pendingId is reset, so a request for the same question
                // issued from inside it is dropped.
                if (listener != null) {
                    listener.onResult(true);
                }
                pendingId.set(-1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (listener != null) {
                    listener.onResult(false);
                }
                // Errors report false, go to NetWorkErrorUtils, and then free the pending slot.
                NetWorkErrorUtils.handleError(error);
                pendingId.set(-1);
            }
        });
    }

    /**
     * Same flow as sendCancelIdentifyFish, but only the question id is sent.
     */
    private static void sendCancelIdentifyFlower(long questionId, RemoteModule.OnRequestResultListener listener,
                                                 boolean isSelf, boolean hasFormerVote) {
        if (isSelf && hasFormerVote) {
            ToastUtils.showToast(R.string.invalid_identification);
            return;
        }
        if (pendingId.get() == questionId) {
            return;
        }
        pendingId.set(questionId);
        Services.questionService.cancelIdentifyFlower(questionId).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                if (listener != null) {
                    listener.onResult(true);
                }
                pendingId.set(-1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (listener != null) {
                    listener.onResult(false);
                }
                NetWorkErrorUtils.handleError(error);
                pendingId.set(-1);
            }
        });
    }


    /**
     * Success reports true, shows a confirmation toast when isSelf, frees the pending slot, and
     * then shows any non-empty extra text from the response.
     */
    public static void sendIdentifyFish(long questionId, long id, RemoteModule.OnRequestResultListener listener,
                                        boolean isSelf, boolean hasFormerVote, String fishDesc, String mUserSetTitle) {
        if (isSelf && hasFormerVote) {
            ToastUtils.showToast(R.string.invalid_identification);
            return;
        }
        if (pendingId.get() == questionId) {
            return;
        }
        pendingId.set(questionId);
        IdentifyFish identifyFish = new IdentifyFish();

        identifyFish.setPlantIdentifyId(id);
        identifyFish.setQuestionId(questionId);
        identifyFish.setDescription(fishDesc);
        identifyFish.setPlantName(mUserSetTitle);

        Services.questionService.identifyFish(questionId, identifyFish).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                if (listener != null) {
                    listener.onResult(true);
                }
                if (isSelf) {
                    ToastUtils.showToast(R.string.identification_ok_refs);
                }
                pendingId.set(-1);

                // 显示服务端返回的附加提示
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (listener != null) {
                    listener.onResult(false);
                }
                NetWorkErrorUtils.handleError(error);
                pendingId.set(-1);
            }
        });
    }

    /**
     * Same flow as sendIdentifyFish, sending the question and option ids without a body object.
     */
    private static void sendIdentifyFlower(long questionId, long id, RemoteModule.OnRequestResultListener listener,
                                           boolean isSelf, boolean hasFormerVote) {
        if (isSelf && hasFormerVote) {
            ToastUtils.showToast(R.string.invalid_identification);
            return;
        }
        if (pendingId.get() == questionId) {
            return;
        }
        pendingId.set(questionId);
        Services.questionService.identifyFlower(questionId, id).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                if (listener != null) {
                    listener.onResult(true);
                }
                if (isSelf) {
                    ToastUtils.showToast(R.string.identification_ok_refs);
                }
                pendingId.set(-1);

                // 显示服务端返回的附加提示
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (listener != null) {
                    listener.onResult(false);
                }
                NetWorkErrorUtils.handleError(error);
                pendingId.set(-1);
            }
        });
    }
}
