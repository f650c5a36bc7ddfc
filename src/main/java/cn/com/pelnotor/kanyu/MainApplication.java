/*
 * Runs setup in onCreate in a fixed order: server addresses and the network services first, then
 * stored settings and account, then push, but only with the privacy agreement. The static instance
 * set at the start of onCreate lets code without a Context reach the app and its state;
 * getAppContext fails if called before that. Everything else is in-memory state with getters and
 * setters, and it is not written anywhere by this class, so it lasts only as long as the process.
 */
package cn.com.pelnotor.kanyu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.pelnotor.kanyu.data.Manuscript;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.network.module.RemoteQueryModule;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.utils.LocaleChangeDetector;

import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import robu.dfer.mipushlib.RobuPush;

import zenvavik.bean.DiaryManuscript;
import zenvavik.bean.nest.Link;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

/**
 * The application: points the network at the server, loads the stored settings and account, and
 * keeps the app-wide state screens hand to each other (the copied link, a message waiting for the
 * next screen, input drafts, the diary draft).
 */
public class MainApplication extends Application {
    /**
     * Key of the map web service (restapi.amap.com) the address screens search with.
     */
    private static final String APP_SECRET = "YOUR_AMAP_WEB_SERVICE_KEY";

    private static MainApplication instance;

    private Link link;
    private String pendingUrl = "";
    private MainActivity mainActivity;
    // Input drafts, keyed by what they answer (a post, a comment, a user).
    private final Map<Long, Manuscript> manuscripts = new HashMap<>();
    // The new-diary draft and its pictures.
    private DiaryManuscript diaryManuscript;
    /**
     * Pictures of the diary draft, always stored and cleared together with diaryManuscript by
     * saveManuscript and clearManuscript.
     */
    private ArrayList<UploadBean> manuscriptUploadBeans;
    // Whether the splash ad was shown to each signed-in user.
    private final Map<Long, Boolean> adStates = new HashMap<>();

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so the centers and services started below can already use
        // getInstance and getAppContext.
        instance = this;
        // The server setting (ServerIpSettingFragment) keeps the host in BusinessConstants.HOST;
        // on a fresh start it is the built-in address. One host serves all three servers; only
        // the products base is stored as given, so it gets its "/rest" here.
        if (BusinessConstants.HOST == null) {
            BusinessConstants.HOST = getString(R.string.server_base_url);
        }
        // All three bases come from the one HOST, so a new HOST followed by these lines moves
        // every server at once.
        BusinessConstants.setBaseURL(BusinessConstants.HOST);
        BusinessConstants.setProductsBaseUrl(BusinessConstants.mergerUrl(BusinessConstants.HOST, "/rest"));
        BusinessConstants.setTeamBaseUrl(BusinessConstants.HOST);
        // Runs after all three bases are set, so whatever it rebuilds sees the final addresses.
        Services.resetRetrofit();

        // The stored settings and the signed-in account are loaded once, here.
        DataCenter.getInstance();
        AccountCenter.getInstance();
        LocaleChangeDetector.init(this);
        // Push starts only once the user has agreed to the privacy policy; the login screen calls
        // initApp when the agreement is given.
        if (DataCenter.getInstance().isAgreePrivacyPolicy()) {
            initApp();
        }
    }

    /**
     * Starts the services that may run only after the privacy agreement: push registration. A
     * pushed message refreshes the unread badge; a tapped one opens its target ("action" URI,
     * like a notification's) through MainActivity.
     */
    public void initApp() {
        // The logger and listener are set before registerPush, so messages arriving right after
        // registration already find the listener.
        RobuPush.initLogger(this);
        RobuPush.setPushListener(new RobuPush.PushListenerAdapter() {
            @Override
            public void onNotificationMessageArrived(Context context, MiPushMessage message) {
                RemoteQueryModule.getInstance().updateUnreadBadge(true);
            }

            @Override
            public void onNotificationMessageClicked(Context context, MiPushMessage message) {
                // The listener's context is not necessarily an activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from outside one.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The action is passed on unchanged under the key xm_action; a message without an
                // "action" extra yields a null value.
                intent.putExtra("xm_action", message.getExtra().get("action"));
                context.startActivity(intent);
            }
        });
        RobuPush.registerPush(this, false);
    }

    public String getAppSecret() {
        return APP_SECRET;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Returns null when no draft is stored for that id.
     */
    public Manuscript findManuscript(long id) {
        return manuscripts.get(id);
    }

    /**
     * A new draft with the same id replaces the earlier one, since the map is keyed on getId.
     */
    public void addManuscript(Manuscript manuscript) {
        manuscripts.put(manuscript.getId(), manuscript);
    }

    public void removeManuscript(long id) {
        manuscripts.remove(id);
    }

    /**
     * Keeps the unfinished new diary and its pictures for the next new-diary screen.
     */
    public void saveManuscript(DiaryManuscript diaryManuscript, ArrayList<UploadBean> uploadBeans) {
        // Both fields are replaced together, overwriting any earlier draft; passing a null list
        // clears the stored pictures.
        this.diaryManuscript = diaryManuscript;
        this.manuscriptUploadBeans = uploadBeans;
    }

    public DiaryManuscript getDiaryManuscript() {
        return diaryManuscript;
    }

    public ArrayList<UploadBean> getManuscriptUploadBeans() {
        return manuscriptUploadBeans;
    }

    /**
     * Drops the diary draft once the diary is published.
     */
    public void clearManuscript() {
        diaryManuscript = null;
        manuscriptUploadBeans = null;
    }

    public void updateAdState(long userId, boolean shown) {
        adStates.put(userId, shown);
    }

    /**
     * Removes the entry, so the user no longer has a recorded ad state, which differs from storing
     * false.
     */
    public void resetAdState(long userId) {
        adStates.remove(userId);
    }
}
