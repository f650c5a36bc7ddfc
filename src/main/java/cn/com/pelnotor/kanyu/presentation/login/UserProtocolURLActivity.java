/*
 * Web screen that shows one of four policy documents, chosen by an int type in the launching
 * intent. start stores the type under a private extra key. getUrl and getTitleResId each read that
 * extra again and map it to a BusinessConstants URL and a string resource title. A missing type,
 * or one not handled by a method's switch, falls back to the user protocol URL and title.
 */
package cn.com.pelnotor.kanyu.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;

import zenvavik.network.BusinessConstants;

public class UserProtocolURLActivity extends WebActivity {
    /**
     * 用户协议
     */
    public static final int TYPE_USER_PROTOCOL = 1;
    /**
     * 隐私政策
     */
    public static final int TYPE_PRIVACY_POLICY = 2;
    /**
     * 出售笔记条例
     */
    public static final int TYPE_SELL_NOTES = 3;
    /**
     * 购买笔记条例
     */
    public static final int TYPE_BUY_NOTES = 4;

    /**
     * Private key for the type extra; only start writes it and only this class reads it.
     */
    private static final String EXTRA_TYPE_KEY = "UserProtocolActivity";
    /**
     * Cached copy of the type extra. Each getter refreshes it before use.
     */
    int type;

    /**
     * type should be one of the TYPE_ constants; any other value opens the user protocol page.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UserProtocolURLActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        context.startActivity(intent);

    }

    @Override
    protected String getUrl() {
        String url = BusinessConstants.USER_PROTOCAL_URL;
        // Reads the extra directly, so the result does not depend on whether onCreate has already
        // set the field.
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_USER_PROTOCOL);
        // Example: type 3 selects PRODUCT_SELL_NOTES_URL. Type 7 matches no case and keeps the
        // user protocol URL set above.
        switch (type) {
            case TYPE_USER_PROTOCOL:
                url = BusinessConstants.USER_PROTOCAL_URL;
                break;
            case TYPE_PRIVACY_POLICY:
                url = BusinessConstants.PRIVACY_POLICY_URL;
                break;
            case TYPE_SELL_NOTES:
                url = BusinessConstants.PRODUCT_SELL_NOTES_URL;
                break;
            case TYPE_BUY_NOTES:
                url = BusinessConstants.PRODUCT_BUY_NOTES_URL;
                break;
        }
        return url;
    }

    @Override
    public int getTitleResId() {
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_USER_PROTOCOL);
        int res = R.string.user_protocol_text;
        // There is no TYPE_USER_PROTOCOL case because res already starts at the user protocol
        // title.
        switch (type) {
            case TYPE_PRIVACY_POLICY:
                res = R.string.privacy_policy_text;
                break;
            case TYPE_SELL_NOTES:
                res = R.string.sell_notes_text;
                break;
            case TYPE_BUY_NOTES:
                res = R.string.buy_notes_text;
                break;
        }
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_USER_PROTOCOL);
    }
}
