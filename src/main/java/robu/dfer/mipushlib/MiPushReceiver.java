/*
 * Receives Xiaomi push SDK callbacks and forwards each one unchanged to RobuPush.internalListener.
 * That listener handles command results itself and passes arrived and clicked notifications on to
 * the listener the app registered. Pass-through messages and register results reach the internal
 * listener but are dropped there.
 */
package robu.dfer.mipushlib;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Command results are only logged by the internal listener.
        RobuPush.internalListener.onCommandResult(context, miPushCommandMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        RobuPush.internalListener.onNotificationMessageArrived(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        RobuPush.internalListener.onNotificationMessageClicked(context, miPushMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // The SDK's pass-through callback maps to onPassThroughMessage.
        RobuPush.internalListener.onPassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        RobuPush.internalListener.onReceiveRegisterResult(context, miPushCommandMessage);
    }
}
