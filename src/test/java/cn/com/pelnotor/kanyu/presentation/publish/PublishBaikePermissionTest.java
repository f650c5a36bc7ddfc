/*
 * Checks the level gate on the publish menu's encyclopedia item. openMenuAtLevel stores user
 * details with a given score level in AccountCenter and builds a fresh MenuActivity. The test
 * clicks the item at level 6 and then at 7: at 6 no activity starts and a toast appears, and at 7
 * the started intent targets BaikeEditorActivityV2, so 7 is the lowest level that passes.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import zenvavik.bean.UserDetailInfo;

/**
 * Publishing a new encyclopedia entry from the publish menu (the recommend tab's publish button)
 * needs score level 7: below it the menu refuses, from it the entry editor opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishBaikePermissionTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

    @Test
    public void publishingAnEntryNeedsScoreLevelSeven() {
        backend.signIn(7, "t7");

        Activity menu = openMenuAtLevel(6);
        menu.findViewById(R.id.menu_publish_baike).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("您的当前权限不足", ShadowToast.getTextOfLatestToast());

        menu = openMenuAtLevel(7);
        menu.findViewById(R.id.menu_publish_baike).performClick();
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(BaikeEditorActivityV2.class.getName(), editor.getComponent().getClassName());
    }

    /**
     * The level is saved before the menu is built, and every call builds a new MenuActivity, so
     * each check sees only the level just saved.
     */
    private static Activity openMenuAtLevel(int scoreLevel) {
        UserDetailInfo user = new UserDetailInfo();
        user.setId(7L);
        user.setScoreLevel(scoreLevel);
        AccountCenter.getInstance().saveUserDetailInfo(user);
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }
}
