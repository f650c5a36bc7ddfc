/*
 * Opens SocialContactActivity on its fans list with user 7 signed in, using two seeded followers.
 * Lily has no relation flags and must offer "关注他". Tom has both relation flags and must show
 * "互相关注". Tapping Lily's follow control must post to userRelations/9/add with the signed-in user's
 * id.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * Follows and fans (SocialContactActivity's lists from userRelations/follows|followers): a fan
 * not yet followed back offers "follow him", a mutual one shows as such, and following back
 * reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsAndFansTest {

    /**
     * Lily has neither relationFollow nor relationFollower. Tom has both, which makes him a mutual
     * follow.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"userRelations/followers/simple-info\":[{\"id\":9,\"name\":\"Lily\",\"viewed\":true},"
            + "{\"id\":11,\"name\":\"Tom\",\"relationFollow\":true,\"relationFollower\":true,\"viewed\":true}]}");

    @Test
    public void aFanIsFollowedBackFromTheFansList() {
        backend.signIn(7, "t1");
        // Index 1 selects the fans list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialContactActivity.class)
                .putExtra(SocialContactActivity.EXTRA_INDEX, 1);
        SocialContactActivity fans = Robolectric.buildActivity(SocialContactActivity.class, intent).setup().get();
        View root = fans.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Lily") != null);

        // rowOf finds each person's own row, so each follow control is read and tapped inside the
        // right row.
        View lily = BackendRule.rowOf(BackendRule.shownText(root, "Lily"), R.id.user_item_concern_layout);
        View tom = BackendRule.rowOf(BackendRule.shownText(root, "Tom"), R.id.user_item_concern_layout);
        assertEquals("关注他", BackendRule.shownText(lily, "关注他").getText().toString());
        assertNotNull(BackendRule.shownText(tom, "互相关注"));

        BackendRule.tap(lily.findViewById(R.id.user_item_concern_layout));
        // The follow request is sent in the background, so the test waits until the server has
        // recorded it.
        BackendRule.idleUntil(() -> !backend.server.documents("userRelations/9/add").isEmpty());

        // The posted body names the follower, user 7, while the followed id 9 is part of the path.
        assertEquals(7, backend.server.documents("userRelations/9/add").get(0).get("userId").getAsLong());
    }
}
