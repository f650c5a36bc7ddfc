package zenvavik.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import compat.ListenerCallback;
import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;
import server.KanyuServer;
import zenvavik.bean.Article;
import zenvavik.bean.Page;
import zenvavik.bean.UserIdentityInfo;
import zenvavik.network.BusinessConstants;

/**
 * The app's own Services against the backend stand-in: pages, business errors, re-login on an
 * expired token, and the account kept for the next start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private KanyuServer server;

    @Before
    public void startServer() throws Exception {
        server = new KanyuServer();
        server.load(new StringReader("{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                + "\"features/articles\":[{\"title\":\"Rose\"},{\"title\":\"Lotus\"}]}"));
        server.start(0);
        BusinessConstants.setBaseURL(server.baseUrl());
        BusinessConstants.setTeamBaseUrl(server.baseUrl());
        BusinessConstants.setProductsBaseUrl(server.baseUrl() + "/rest");
        Services.resetRetrofit();
        startNewProcess();
        AccountCenter.getInstance().clear();
    }

    /**
     * Robolectric keeps static state from test to test; a new process starts with no account
     * loaded, as AccountCenter's first use after a start does.
     */
    private static void startNewProcess() throws Exception {
        java.lang.reflect.Field instance = AccountCenter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listCallIsParsedIntoPageOfBeans() {
        Response<Page<Article>> page = awaitResponse(Services.articleService.getArticles(false, 0, 10, 0));
        assertEquals(2, page.getPayload().getList().size());
        assertEquals(1, page.getPayload().getTotalPages());
    }

    @Test
    public void businessErrorReachesOnErrorResponseWithItsMessage() {
        InvocationError error = awaitError(Services.articleService.getArticleDetail(404L));
        assertEquals(ErrorType.BUSINESS_ERROR, error.getErrorType());
        assertNotNull(error.getMessage());
    }

    @Test
    public void expiredTokenIsAnsweredByReLoginAndTheCallIsRetried() {
        UserIdentityInfo expired = new UserIdentityInfo();
        expired.setId(7);
        expired.setToken("expired");
        expired.setRefreshToken("r1");
        AccountCenter.getInstance().saveUserIdentity(expired);

        Response<Page<Article>> page = awaitResponse(Services.articleService.getArticles(false, 0, 10, 0));

        assertEquals(2, page.getPayload().getList().size());
        assertNotEquals("expired", AccountCenter.getInstance().getToken());
    }

    @Test
    public void signedInAccountIsKeptForTheNextStart() throws Exception {
        UserIdentityInfo identity = new UserIdentityInfo();
        identity.setId(7);
        identity.setToken("t1");
        identity.setRefreshToken("r1");
        AccountCenter.getInstance().saveUserIdentity(identity);

        startNewProcess();
        assertEquals(7, AccountCenter.getInstance().getUserId());
        assertEquals("t1", AccountCenter.getInstance().getToken());
    }

    private static <T> T awaitResponse(retrofit.Call<T> call) {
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
        Object answer = await(result);
        if (answer instanceof InvocationError) {
            throw new AssertionError("error: " + ((InvocationError) answer).getMessage());
        }
        @SuppressWarnings("unchecked") T response = (T) answer;
        return response;
    }

    private static <T> InvocationError awaitError(retrofit.Call<T> call) {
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
        return (InvocationError) await(result);
    }

    private static Object await(AtomicReference<Object> result) {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("no answer from the server", result.get());
        return result.get();
    }
}
