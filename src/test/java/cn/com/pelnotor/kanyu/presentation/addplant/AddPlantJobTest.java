/*
 * Checks two lists of added plants served by BackendRule. AddPlantActivity is fed by the
 * add-plants edits, and AddPlantActivity2 is reached through a type 6 headline and fed by the
 * plant edits. Each test waits for a row's text, climbs to the row with item, taps it, and checks
 * that BaikeDetailActivity is started.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;

/**
 * The list of newly added plants with their photos; a tap opens the plant's page. The new species
 * a headline opens, each opening its edit for review.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPlantJobTest {

    /**
     * viewCount 1200 is shown as 1k+ and the nickname with a leading @. Of the two plant edits,
     * only 61 has addMethod add; 62, with modify, must stay out of AddPlantActivity2.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"wiki/edit/add-plants\":[{\"id\":51,\"type\":\"add\","
            + "\"stdName\":\"月季\",\"viewCount\":1200,\"creationTime\":1714500000000,\"userInfo\":{\"id\":3,\"nickname\":\"Ann\"},"
            + "\"pictureInfos\":[{\"picSmall\":\"small.jpg\",\"picBig\":\"big.jpg\"}]}],"
            + "\"wiki/attributes/data/plant/edits\":[{\"id\":61,\"nameStd\":\"玉兰\",\"addMethod\":\"add\",\"viewCount\":5},"
            + "{\"id\":62,\"nameStd\":\"牡丹\",\"addMethod\":\"modify\"}]}");

    @Test
    public void browseAddedPlantsAndOpenOne() {
        AddPlantActivity screen = Robolectric.buildActivity(AddPlantActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "月季") != null);
        assertEquals("1k+", BackendRule.shownText(root, "1k+").getText().toString());
        assertEquals("@Ann", BackendRule.shownText(root, "@Ann").getText().toString());
        BackendRule.tap(item(BackendRule.shownText(root, "月季")));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaikeDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aHeadlineOpensTheNewSpeciesAndOneOpensForReview() {
        // A headline with only type 6 set is enough for openHeadline to start AddPlantActivity2.
        // The feed activity is built without setup and used only as the starting context.
        zenvavik.bean.Headline headline = new com.google.gson.Gson().fromJson("{\"type\":6}", zenvavik.bean.Headline.class);
        android.app.Activity feed = Robolectric.buildActivity(android.app.Activity.class).get();
        cn.com.pelnotor.kanyu.utils.HeadLineUtils.openHeadline(feed, headline);
        Intent started = shadowOf(feed).getNextStartedActivity();
        AddPlantActivity2 screen = Robolectric.buildActivity(AddPlantActivity2.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "玉兰") != null);
        assertNull("a modified plant among the new ones", BackendRule.shownText(root, "牡丹"));
        BackendRule.tap(item(BackendRule.shownText(root, "玉兰")));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaikeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes its edit id under edit_id; 0 is the default when the extra is missing, so
        // a missing id fails the comparison with 61.
        assertEquals(61L, opened.getLongExtra("edit_id", 0));
    }

    /**
     * Walks up from a text view to the direct child of the RecyclerView, which is the row whose
     * click opens the plant. Without a RecyclerView above it, the walk reaches a null parent and
     * throws NullPointerException.
     */
    private static View item(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
