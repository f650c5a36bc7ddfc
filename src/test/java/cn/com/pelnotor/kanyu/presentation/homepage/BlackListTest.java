/*
 * Opens the black list screen for signed-in user 7, whose list on the server holds user 9, and
 * removes that user. The row is found through its shown nickname, and the delete icon only opens a
 * confirmation dialog. Only the dialog's OK button makes the app post userBlacklists/9/delete;
 * confirmDialog pulls that dialog out of the activity's fragment manager.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * The black list (account and security → black list) lists userBlacklists/users; removing a user
 * asks first and then tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"userBlacklists/users\":[{\"userInfo\":{\"id\":9,\"nickname\":\"Lily\"}}]}");

    @Test
    public void aUserIsTakenOffTheBlackListAfterConfirming() {
        backend.signIn(7, "t1");
        UserBlackListActivity blackList = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        View root = blackList.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Lily") != null);
        // The nickname's parent view is taken as the row, so the delete icon is looked up inside
        // that row only.
        View lily = (View) BackendRule.shownText(root, "Lily").getParent();

        BackendRule.tap(lily.findViewById(R.id.user_item_delete));
        // Nothing may reach the server before the user confirms.
        assertTrue(backend.server.documents("userBlacklists/9/delete").isEmpty());
        BackendRule.tap(confirmDialog(blackList).getDialog().findViewById(R.id.button_ok));
        BackendRule.idleUntil(() -> !backend.server.documents("userBlacklists/9/delete").isEmpty());

        // The delete request carries the signed-in user's id, 7.
        assertEquals(7, backend.server.documents("userBlacklists/9/delete").get(0).get("userId").getAsLong());
    }

    /**
     * Returns the first DialogFragment the activity holds and fails the test if there is none.
     */
    private static DialogFragment confirmDialog(UserBlackListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no confirmation asked");
    }
}
