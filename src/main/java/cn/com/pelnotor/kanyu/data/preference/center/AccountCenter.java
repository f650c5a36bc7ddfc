/*
 * Central access to the signed-in account, built once on the application context. Signing in
 * stores the identity, applies the store, raises DataCenter's login flag and posts a LoginEvent;
 * clear undoes all three in the same order. Each getter reads AccountStore again and turns a
 * missing identity into -1 or "", so only getUserDetailInfo can hand back null. refresh reloads
 * the store after something else has changed it.
 */
package cn.com.pelnotor.kanyu.data.preference.center;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.preference.AccountStore;
import cn.com.pelnotor.kanyu.events.LoginEvent;
import cn.com.pelnotor.kanyu.events.UserInfoEvent;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;

import de.greenrobot.event.EventBus;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.UserIdentityInfo;

/**
 * The signed-in account: its identity (id and tokens) and its details, kept in AccountStore so
 * they survive a restart. DataCenter's login flag follows sign-in and sign-out.
 */
public class AccountCenter {
    private static AccountCenter instance;
    private final Context context;
    private final AccountStore store;

    private AccountCenter(Context context) {
        this.context = context;
        store = new AccountStore(context);
    }

    /**
     * Built on first use from MainApplication, which must exist by then.
     */
    public static synchronized AccountCenter getInstance() {
        if (instance == null) {
            instance = new AccountCenter(MainApplication.getInstance());
        }
        return instance;
    }

    /**
     * Keeps the identity a sign-in answered with and marks the user as logged in.
     */
    public void saveUserIdentity(UserIdentityInfo identityInfo) {
        // The identity is stored and applied before the flag is set and LoginEvent is posted, so
        // listeners reacting to the event already find it through getToken and getUserId.
        store.setIdentityInfo(identityInfo);
        store.apply();
        DataCenter.getInstance().setLogin(true);
        EventBus.getDefault().post(new LoginEvent(true));
    }

    public void saveUserDetailInfo(UserDetailInfo detailInfo) {
        // Passes null as the key, meaning any stored detail may have changed.
        saveUserDetailInfo(detailInfo, null);
    }

    /**
     * Keeps the details; key names the stored value that changed, or null when all may have.
     */
    public void saveUserDetailInfo(UserDetailInfo detailInfo, String key) {
        store.setDetailInfo(detailInfo);
        store.apply();
        // Posted only after the store is applied, so a listener reading getUserDetailInfo in
        // response sees the new details.
        EventBus.getDefault().post(new UserInfoEvent(key));
    }

    /**
     * The signed-in user's details, or null after clear.
     */
    public UserDetailInfo getUserDetailInfo() {
        return store.getDetailInfo();
    }

    /**
     * The signed-in user's id, -1 when no one is signed in.
     */
    public long getUserId() {
        UserIdentityInfo identity = store.getIdentityInfo();
        // An id of 0 or below counts as no identity. For example, id 0 gives -1 and id 42 gives
        // 42.
        return identity != null && identity.getId() > 0 ? identity.getId() : -1;
    }

    /**
     * The access token, "" when no one is signed in.
     */
    public String getToken() {
        UserIdentityInfo identity = store.getIdentityInfo();
        return identity != null && identity.getToken() != null ? identity.getToken() : "";
    }

    /**
     * The token that signs in again once the access token has expired, "" when there is none.
     */
    public String getRefreshToken() {
        UserIdentityInfo identity = store.getIdentityInfo();
        return identity != null && identity.getRefreshToken() != null ? identity.getRefreshToken() : "";
    }

    public boolean isLoggedIn() {
        // Needs both a positive id and a non-empty token, so an identity saved without a token
        // still reads as logged out.
        return getUserId() > 0 && !TextUtils.isEmpty(getToken());
    }

    /**
     * True when the signed-in user has passed real-name verification.
     */
    public boolean isRealNamed() {
        UserDetailInfo detail = store.getDetailInfo();
        // Missing details, as after clear, count as not verified.
        return detail != null && detail.isAuthenticated();
    }

    /**
     * Reads the stored account again.
     */
    public void refresh() {
        store.load();
    }

    /**
     * Opens the login screen.
     */
    public void login() {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        intent.putExtra(MobileLoginActivity.EXTRA_LOGIN_TYPE, MobileLoginActivity.TYPE.LOGIN);
        // NEW_TASK is required because context is the application rather than an activity, and
        // starting an activity from a non-activity context needs it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Signs out: forgets the stored account and clears the login flag.
     */
    public void clear() {
        // Store first, then flag, then event, mirroring saveUserIdentity so that LoginEvent(false)
        // listeners already see no account.
        store.clear();
        DataCenter.getInstance().setLogin(false);
        EventBus.getDefault().post(new LoginEvent(false));
    }
}
