/*
 * Gives each test a fresh backend and a freshly started app. Before the test it loads the seed
 * JSON, starts the server, points BusinessConstants.HOST at it and reruns start-up; after the test
 * it stops the server and clears HOST. Its static helpers drive the Robolectric main looper: they
 * poll conditions, wait for the shared OkHttp dispatcher to drain, tap views, find views, and run
 * one call to its reply.
 */
package cn.com.pelnotor.kanyu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import compat.ListenerCallback;
import compat.http.InvocationError;
import server.KanyuServer;
import zenvavik.bean.UserIdentityInfo;
import zenvavik.network.BusinessConstants;

/**
 * Starts the backend stand-in on a free port of this machine, seeded with the given documents, and
 * starts the app against it the way a new process does: the server setting (BusinessConstants.HOST)
 * names it and MainApplication.onCreate runs with no account or settings loaded yet.
 */
public class BackendRule extends ExternalResource {

    /**
     * Public so tests can load more documents mid-test and read what the app sent, through
     * server.load and server.documents.
     */
    public final KanyuServer server = new KanyuServer();
    private final String seed;

    public BackendRule(String seedJson) {
        seed = seedJson;
    }

    public BackendRule() {
        this("{}");
    }

    @Override
    protected void before() throws Throwable {
        // The seed is loaded before start so the very first request already sees it.
        server.load(new StringReader(seed));
        // Port 0 leaves the choice of port to the system; baseUrl then reports the port taken.
        server.start(0);
        // Set before restartApp, because the app's start-up runs with whatever HOST holds at that
        // moment.
        BusinessConstants.HOST = server.baseUrl();
        restartApp();
    }

    @Override
    protected void after() {
        server.stop();
        BusinessConstants.HOST = null;
    }

    /**
     * Robolectric keeps static state between tests; a new process starts with none.
     */
    public void restartApp() throws Exception {
        // Each singleton's private static field named instance is set to null by reflection; a
        // class without that field makes getDeclaredField throw NoSuchFieldException, which fails
        // before().
        for (Class<?> singleton : new Class<?>[] {AccountCenter.class, DataCenter.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Signs in the way a sign-in answer does, as a user the server knows by this token.
     */
    public void signIn(long userId, String token) {
        UserIdentityInfo identity = new UserIdentityInfo();
        identity.setId(userId);
        identity.setToken(token);
        // The refresh token is derived from the token, so token t7 gives refresh-t7.
        identity.setRefreshToken("refresh-" + token);
        AccountCenter.getInstance().saveUserIdentity(identity);
    }

    /**
     * Runs the main looper until the condition holds or ten seconds pass.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The condition is checked before each round. At most 1000 rounds of idle plus a 10 ms
        // sleep give about ten seconds. Running out does not throw, so callers assert afterwards.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs whatever the final round posted, even when the condition held from
        // the start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app's calls have all been answered and their answers handled.
     */
    public static void idleUntilAnswered() {
        com.squareup.okhttp.Dispatcher calls = zenvavik.service.Services.defaultClient.getDispatcher();
        // All three must hold at once: a finished call posts its answer to the main looper, so an
        // empty dispatcher alone would stop before the answer is handled.
        idleUntil(() -> calls.getRunningCallCount() == 0 && calls.getQueuedCallCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Taps a view and ends the frame: ButterKnife's click listeners take one tap a frame and let
     * the next one through from the main looper, so a tap left without it blocks later taps.
     */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first shown TextView (not a text field) under root whose text is the given text, or null.
     */
    public static android.widget.TextView shownText(android.view.View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // EditText extends TextView, so it is ruled out by type. The match is exact on
        // getText().toString(), so "Lotus " does not match "Lotus".
        if (root instanceof android.widget.TextView && !(root instanceof android.widget.EditText)
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row that holds a shown text: its nearest ancestor that holds a view with the given id.
     */
    public static android.view.View rowOf(android.view.View shown, int id) {
        android.view.View row = shown;
        // findViewById also checks the view itself, so a view holding the id is its own row. When
        // no ancestor holds the id, the walk stops at the topmost View and returns it.
        while (row.findViewById(id) == null && row.getParent() instanceof android.view.View) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /**
     * Enqueues the call and answers what its ListenerCallback got: the response or the InvocationError.
     */
    public static <T> Object answer(retrofit.Call<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new ListenerCallback<T>() {
            @Override
            public void onResponse(T response) {
                result.set(response);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                result.set(error);
            }
        });
        idleUntil(() -> result.get() != null);
        assertNotNull("no answer from the server", result.get());
        // Returned as Object, so a caller checks instanceof InvocationError or casts to the
        // expected response type.
        return result.get();
    }
}
