/*
 * Runs the app's Services calls against a BackendRule seeded with one user and two articles, each
 * call being answered through BackendRule.answer, which gives back either the parsed Response or
 * the InvocationError the call ended in. The tests cover a list call parsed into a Page, an
 * unknown article id turned into a business error, a call made with the token "expired" that still
 * gets its list and leaves another token in AccountCenter, and a signed-in account surviving
 * backend.restartApp.
 */
package zenvavik.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;
import zenvavik.bean.Article;
import zenvavik.bean.Page;

/**
 * The app's own Services against the backend stand-in: pages, business errors, re-login on an
 * expired token, and the account kept for the next start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * setRefreshToken below stores the same id 7 and refresh token "r1" as this seeded user.
     */
    @Rule
    public final BackendRule backend = new BackendRule(
            "{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                    + "\"features/articles\":[{\"title\":\"Rose\"},{\"title\":\"Lotus\"}]}");

    @Test
    @SuppressWarnings("unchecked")
    public void listCallIsParsedIntoPageOfBeans() {
        Response<Page<Article>> page = (Response<Page<Article>>) BackendRule.answer(
                Services.articleService.getArticles(false, 0, 10, 0));
        assertEquals(2, page.getPayload().getList().size());
        // The two seeded articles fit in one page, so the payload holds both and reports a single
        // page.
        assertEquals(1, page.getPayload().getTotalPages());
    }

    @Test
    public void businessErrorReachesOnErrorResponseWithItsMessage() {
        InvocationError error = (InvocationError) BackendRule.answer(Services.articleService.getArticleDetail(404L));
        assertEquals(ErrorType.BUSINESS_ERROR, error.getErrorType());
        assertNotNull(error.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void expiredTokenIsAnsweredByReLoginAndTheCallIsRetried() {
        setRefreshToken("r1");

        Response<Page<Article>> page = (Response<Page<Article>>) BackendRule.answer(
                Services.articleService.getArticles(false, 0, 10, 0));

        assertEquals(2, page.getPayload().getList().size());
        // The token must differ from the "expired" one that setRefreshToken saved, which shows
        // AccountCenter now holds a token other than the one the call started with.
        assertNotEquals("expired", AccountCenter.getInstance().getToken());
    }

    @Test
    public void signedInAccountIsKeptForTheNextStart() throws Exception {
        backend.signIn(7, "t1");

        backend.restartApp();

        assertEquals(7, AccountCenter.getInstance().getUserId());
        assertEquals("t1", AccountCenter.getInstance().getToken());
    }

    private static void setRefreshToken(String refreshToken) {
        zenvavik.bean.UserIdentityInfo identity = new zenvavik.bean.UserIdentityInfo();
        identity.setId(7);
        identity.setToken("expired");
        identity.setRefreshToken(refreshToken);
        AccountCenter.getInstance().saveUserIdentity(identity);
    }
}
