/*
 * Runs the user home page under Robolectric against a fake backend that serves two home-page
 * documents, for user 7 and user 9. Before each test, user 7 is signed in and also saved as the
 * account's user details. A page opened with a userId extra of 9 shows another user. A page opened
 * with no extra shows the signed-in user's own page, so the title, bottom bar and menu differ
 * between the two cases.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import zenvavik.bean.UserDetailInfo;

/**
 * A user's home page (HomePageActivityV2) from homePage/{id}: another user's with following and
 * the black list, and the signed-in user's own.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

    /**
     * User 9's document carries 3 followers and 4 follows, the numbers the first test expects on
     * screen.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"homePage\":[{\"id\":7,\"nickname\":\"Me\",\"relationFollowCount\":1},"
            + "{\"id\":9,\"nickname\":\"Lily\",\"gender\":2,\"signature\":\"Ferns\","
            + "\"relationFollowerCount\":3,\"relationFollowCount\":4,\"identifies\":5,\"observes\":6}]}");

    @Before
    public void signIn() {
        backend.signIn(7, "t1");
        // Also saves user 7 as the local account details, so the page opened with no id can show
        // the signed-in user.
        UserDetailInfo me = new UserDetailInfo();
        me.setId(7L);
        me.setNickname("Me");
        AccountCenter.getInstance().saveUserDetailInfo(me);
    }

    @Test
    public void anotherUsersHomePageShowsThemAndFollowsThem() {
        HomePageActivityV2 page = open(9L);

        // relationFollowerCount 3 fills the follower count, and relationFollowCount 4 fills the
        // follow count.
        assertEquals("3", text(page, R.id.home_page_user_fen_si_num));
        assertEquals("4", text(page, R.id.home_page_user_attention_num));
        assertEquals("Ferns", text(page, R.id.home_page_user_signature));
        assertEquals("Lily的主页", text(page, R.id.title_name_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.home_page_bottom_layout).getVisibility());
        assertEquals(page.getString(R.string.attention), text(page, R.id.home_page_concern_tv));

        BackendRule.tap(page.findViewById(R.id.home_page_concern_layout));
        // The follow answer arrives asynchronously, so the test idles until the success toast
        // shows.
        BackendRule.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // One follow document for user 9 is posted, and its userId is the signed-in user 7.
        assertEquals(1, backend.server.documents("userRelations/9/add").size());
        assertEquals(7, backend.server.documents("userRelations/9/add").get(0).get("userId").getAsLong());
    }

    @Test
    public void theAvatarLoadIsClearedWhenItsViewLeavesTheWindow() {
        HomePageActivityV2 page = open(9L);
        ImageView avatar = page.findViewById(R.id.home_page_user_head_image);

        ((ViewGroup) avatar.getParent()).removeView(avatar);

        // The Glide request kept on the avatar view must be cleared once the view leaves the
        // window.
        assertTrue(new DrawableImageViewTarget(avatar).getRequest().isCleared());
    }

    @Test
    public void myOwnHomePageOffersNoFollowMessageOrBlackList() {
        // With no userId extra the page shows the signed-in user, so it waits for the nickname
        // saved in signIn.
        HomePageActivityV2 page = Robolectric.buildActivity(HomePageActivityV2.class).setup().get();
        BackendRule.idleUntil(() -> "Me".equals(text(page, R.id.home_page_user_name)));

        assertEquals("我的主页", text(page, R.id.title_name_tv));
        assertEquals(View.GONE, page.findViewById(R.id.home_page_bottom_layout).getVisibility());
        // On the user's own page both the bottom bar and the menu button are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.title_detailMenu).getVisibility());
    }

    @Test
    public void anotherUserIsPutOnTheBlackListFromTheMenu() {
        HomePageActivityV2 page = open(9L);

        BackendRule.tap(page.findViewById(R.id.title_detailMenu));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("加入黑名单", ((TextView) menu.getContentView().findViewById(R.id.user_black_tv)).getText().toString());
        // Tapping the popup's content view puts the user on the black list; the posted document
        // carries userId 7.
        BackendRule.tap(menu.getContentView());
        BackendRule.idleUntil(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(7, backend.server.documents("userBlacklists/9/add").get(0).get("userId").getAsLong());
    }

    private HomePageActivityV2 open(long userId) {
        // The id goes in as a long extra under "userId", and the method polls until user 9's
        // nickname shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivityV2.class).putExtra("userId", userId);
        HomePageActivityV2 page = Robolectric.buildActivity(HomePageActivityV2.class, intent).setup().get();
        BackendRule.idleUntil(() -> "Lily".equals(text(page, R.id.home_page_user_name)));
        assertEquals("Lily", text(page, R.id.home_page_user_name));
        return page;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must belong to one.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
