/*
 * Checks the posts tab of the collection screen for user 7. A seeded follow with a post shows that
 * post's text and author, while follow 62 has no target and is shown as a row with a cancel
 * button. Tapping that button must send follows/62/delete and remove exactly that row, leaving the
 * other post in place.
 */
package cn.com.pelnotor.kanyu.presentation.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * My collection's posts tab (follows?type=2): a collected post is listed; one whose post is gone
 * shows an empty row whose button drops it from the collection (follows/{id}/delete).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"follows\":[{\"id\":61,\"type\":2,\"targetInfo\":{\"id\":3,\"contents\":\"Ferns by the river\","
            + "\"pictureInfos\":[],\"userId\":9,\"user\":{\"id\":9,\"nickname\":\"Lily\"},\"vote\":{}}},"
            + "{\"id\":62,\"type\":2}]}");

    @Test
    public void collectedPostsAreListedAndAGoneOneIsDropped() {
        backend.signIn(7, "t1");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View root = collection.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Ferns by the river") != null);
        assertNotNull(BackendRule.shownText(root, "Lily"));

        View gone = root.findViewById(R.id.cancle_collection);
        // The button's grandparent is taken as the list, so its child count can be compared before
        // and after the drop.
        ViewGroup list = (ViewGroup) ((View) gone.getParent()).getParent();
        int rows = list.getChildCount();
        BackendRule.tap(gone);
        // The cancel button vanishing shows that the empty row was removed once the server
        // answered.
        BackendRule.idleUntil(() -> root.findViewById(R.id.cancle_collection) == null);

        assertEquals(1, backend.server.documents("follows/62/delete").size());
        // Exactly one row goes, and the other collected post stays listed.
        assertEquals(rows - 1, list.getChildCount());
        assertNotNull(BackendRule.shownText(root, "Ferns by the river"));
    }
}
