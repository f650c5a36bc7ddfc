/*
 * Checks that BusinessConstants builds its REST, share and agreement links from the base URLs it
 * is given, and that its business headers carry the token only when one is given.
 */
package zenvavik.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessConstantsTest {

    @Test
    public void baseUrlSetsServerAndPageLinks() {
        BusinessConstants.setBaseURL("http://localhost:8080");
        BusinessConstants.setTeamBaseUrl("http://localhost:8081");

        assertEquals("http://localhost:8080/rest", BusinessConstants.FLOWER_BASE_URL);
        assertEquals("http://localhost:8080/m", BusinessConstants.SHARE_URL);
        assertEquals("http://localhost:8080/mobile/user_agreement.html", BusinessConstants.USER_PROTOCAL_URL);
        assertEquals("http://localhost:8081/rest", BusinessConstants.TEAM_BASE_URL);
    }

    @Test
    public void businessHeadersCarryTokenOnlyWhenSignedIn() {
        Map<String, String> headers = BusinessConstants.getBusinessHeaders("t0k", "zh", "android");
        assertEquals("t0k", headers.get("token"));
        assertEquals(BusinessConstants.API_VERSION, headers.get(BusinessConstants.API_VERSION_KEY));
        assertEquals("zh", headers.get(BusinessConstants.LANGUAGE_KEY));

        // An empty token is treated as signed out: the token header is left out, not sent empty.
        assertFalse(BusinessConstants.getBusinessHeaders("", "zh", "android").containsKey("token"));
    }
}
