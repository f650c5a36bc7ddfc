/*
 * Watches the SMS content provider. When the newest message since register() contains two fixed
 * keywords, it extracts a 4-to-6 digit code and posts it to the caller's Handler as a Message
 * whose what is -50 and whose obj is the code string. register() starts watching and unregister()
 * stops it. release() drops the Context, after which registering, unregistering and reading all do
 * nothing.
 */
package cn.com.pelnotor.kanyu.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信变化
 */

public class SmsReceiverManager {
    private Context context;
    private SmsObserver smsObserver;
    private static final Uri SMS_URI = Uri.parse("content://sms");
    private Handler handler;
    private long registerTime;

    public SmsReceiverManager(Context mContext, Handler mHandler) {
        context = mContext;
        handler = mHandler;
        // With a null Handler, onChange runs on the thread that delivers the notification; the
        // code reaches the caller only through the handler passed in.
        smsObserver = new SmsObserver(context, null);
    }

    public void release() {
        context = null;
    }

    public void register() {
        registerTime = System.currentTimeMillis();
        if (context != null && smsObserver != null) {
            context.getContentResolver().registerContentObserver(SMS_URI, true, smsObserver);
        }
    }

    /**
     * Call this before release(), because release() nulls the context and this method then skips
     * unregistering.
     */
    public void unregister() {
        if (context != null && smsObserver != null) {
            context.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    private class SmsObserver extends ContentObserver {
        public SmsObserver(Context mContext, Handler handler) {
            super(handler);
            context = mContext;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            readVerificationCode();
        }

        private void readVerificationCode() {
            if (context == null) {
                return;
            }
            // Only messages dated at or after registerTime are returned, newest first, and only
            // the first row is examined.
            Cursor cursor = context.getContentResolver().query(SMS_URI, null, "date" + ">=?", new String[]{registerTime + ""}, "date desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    if (!TextUtils.isEmpty(body) && body.contains("看鱼") && body.contains("验证码")) {
                        Pattern pattern = Pattern.compile("(\\d{4,6})");
                        Matcher matcher = pattern.matcher(body);
                        // find() takes the first run of 4 to 6 digits: a body with 12 and then
                        // 4821 yields 4821, and 1234567 yields 123456.
                        if (matcher.find()) {
                            String msgCode = matcher.group(0);
                            Message message = new Message();
                            message.what = -50;
                            message.obj = msgCode;
                            handler.sendMessage(message);
                        }
                    }
                }
                cursor.close();
            }
        }
    }
}
