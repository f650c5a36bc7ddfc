/*
 * Signs in as user 7 and opens MyPicActivity with two uploaded pictures on the server: Fern with
 * status 1, and Rose with status 3 and a remark. The tab fragment found under the tag discern
 * holds one child page per status, and page fetches a page's view by its exact class. Fern must
 * show only on the checking page, and Rose only on the refused page with its reason. Deleting Rose
 * asks first, then removes the row and records one delete request for picture 42.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * My pictures (users/upload-pictures by status): pictures under review and refused ones in their
 * own tabs, a refused one with the reason, deleted once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPicturesTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"users/upload-pictures\":[{\"id\":41,\"plantName\":\"Fern\",\"status\":\"1\",\"pictureInfo\":{}},"
            + "{\"id\":42,\"plantName\":\"Rose\",\"status\":\"3\",\"remark\":\"blurry\",\"pictureInfo\":{}}]}");

    @Test
    public void picturesAreSortedByReviewAndARefusedOneIsDeleted() {
        backend.signIn(7, "t1");
        MyPicActivity pictures = Robolectric.buildActivity(MyPicActivity.class).setup().get();
        MyPicFragment tabs = (MyPicFragment) pictures.getSupportFragmentManager().findFragmentByTag("discern");
        // The page views are fetched once, before their lists load, and searched again after each
        // wait.
        View checking = page(tabs, PicCheckingFragment.class);
        View refused = page(tabs, PicNotPassFragment.class);
        BackendRule.idleUntil(() -> BackendRule.shownText(checking, "Fern") != null);
        assertNull(BackendRule.shownText(checking, "Rose"));

        // Switches to the refused tab by tapping its label.
        BackendRule.tap(BackendRule.shownText(tabs.getView(), "未通过"));
        BackendRule.idleUntil(() -> BackendRule.shownText(refused, "Rose") != null);
        assertNull(BackendRule.shownText(refused, "Fern"));
        View rose = BackendRule.rowOf(BackendRule.shownText(refused, "Rose"), R.id.tv_reason);
        // The reason line is the app's format string filled with the server's remark.
        assertNotNull(BackendRule.shownText(rose, pictures.getString(R.string.baike_contribute_not_pass_reason, "blurry")));

        BackendRule.tap(rose.findViewById(R.id.iv_delete));
        BackendRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive));
        BackendRule.idleUntil(() -> BackendRule.shownText(refused, "Rose") == null);

        assertNull(BackendRule.shownText(refused, "Rose"));
        assertEquals(pictures.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.documents("users/upload-pictures/42/records/delete").size());
    }

    /**
     * Compares classes exactly, so a subclass of kind is not matched; fails if no page matches.
     */
    private static View page(MyPicFragment tabs, Class<?> kind) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page.getClass() == kind) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }
}
