/*
 * Checks that the user search screen, on the keyboard's search action, switches from its
 * followed-users list to users found on the network, and that tapping one opens that user's home
 * page with their id. The test signs in, types text, lets the local filtering settle, fires the
 * search action, and then reads the started intent back from the activity's shadow.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;

/**
 * Searching users: the search action turns the followed-users list into a network search
 * (users/user-type-info with the text), and a found user opens their home page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUsersTest {

    /**
     * Only users and user-type-info are seeded, so the row for Lily (id 9) can only come from the
     * network search.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"users/user-type-info\":[{\"id\":9,\"name\":\"Lily\"}]}");

    @Test
    public void aSearchFindsUsersOnTheNetworkAndOpensTheirPage() {
        backend.signIn(7, "t1");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        EditText text = search.findViewById(R.id.search_user_et);
        text.setText("Lily");
        // the followed users matching the text come first
        BackendRule.idleUntilAnswered();
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search answer arrives asynchronously, so the looper is idled until some view shows
        // the text Lily.
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Lily") != null);

        // After a search, the title layout is shown and the search input layout is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_title_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        View lily = BackendRule.rowOf(BackendRule.shownText(root, "Lily"), R.id.user_item_layout);
        // The tap goes to the row's user_item_layout, not to the name text inside it.
        BackendRule.tap(lily.findViewById(R.id.user_item_layout));

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HomePageActivityV2.class.getName(), next.getComponent().getClassName());
        // The found user's id 9 travels as a long extra; a missing extra would read as the default
        // 0 and fail.
        assertEquals(9L, next.getLongExtra("userId", 0));
    }
}
