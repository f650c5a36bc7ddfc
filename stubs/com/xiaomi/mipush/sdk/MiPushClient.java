// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient). No push server is reached:
// every command succeeds at once, and a message handed to deliverMessage or clickMessage goes to
// the app's PushMessageReceiver (robu.dfer.mipushlib.MiPushReceiver) as a broadcast to its package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Collections;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";

    public static void registerPush(Context context, String appId, String appKey) {
        // The register result's only argument is the appId, where the real SDK gives the
        // registration id, so code reading it as a regId gets the appId.
        send(context, PushMessageReceiver.KIND_REGISTER,
                new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(appId), 0L, null));
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        command(context, COMMAND_SET_ACCOUNT, userAccount);
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        command(context, COMMAND_UNSET_ACCOUNT, userAccount);
    }

    public static void setAlias(Context context, String alias, String category) {
        command(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        command(context, COMMAND_UNSET_ALIAS, alias);
    }

    /**
     * Does nothing here: the real client stops pushes until resumed, while deliverMessage still
     * delivers.
     */
    public static void pausePush(Context context, String category) {
    }

    /** Hands a message to the app's receiver: a pass-through one as such, others as an arrived notification. */
    public static void deliverMessage(Context context, MiPushMessage message) {
        send(context, message.isPassThrough() ? PushMessageReceiver.KIND_PASS_THROUGH : PushMessageReceiver.KIND_ARRIVED, message);
    }

    /** Hands a message to the app's receiver as a notification the user tapped. */
    public static void clickMessage(Context context, MiPushMessage message) {
        send(context, PushMessageReceiver.KIND_CLICKED, message);
    }

    private static void command(Context context, String command, String argument) {
        send(context, PushMessageReceiver.KIND_COMMAND,
                new MiPushCommandMessage(command, Collections.singletonList(argument), 0L, null));
    }

    private static void send(Context context, String kind, Serializable message) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
