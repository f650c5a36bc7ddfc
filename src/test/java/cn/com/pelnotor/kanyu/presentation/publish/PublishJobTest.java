package cn.com.pelnotor.kanyu.presentation.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;

/**
 * From the main screen a person opens the publish menu, writes a diary with a photo and a category, publishes it, and
 * the app returns to the diary list, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    @Rule
    public final BackendRule backend = new BackendRule(
            "{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                    + "\"diary-category\":[{\"id\":3,\"title\":\"Orchids\"}]}");

    @Test
    public void diaryPublishedFromTheMenuShowsInTheDiaryList() throws Exception {
        backend.signIn(7, "t1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.fab_publish).performClick();
        MenuActivity menu = PublishScreens.start(shadowOf(main.get()).getNextStartedActivity());
        menu.findViewById(R.id.menu_publish_flower_ll).performClick();
        PublishActivityV2 diary = PublishScreens.start(shadowOf(menu).getNextStartedActivity());
        ((EditText) diary.findViewById(R.id.publish_content_et)).setText("First orchid of spring");
        diary.findViewById(R.id.publish_diary_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        PublishScreens.pickPhoto(diary, diary.findViewById(R.id.publish_images_gv), "orchid.jpg");
        BackendRule.idleUntil(() -> PublishScreens.uploaded(diary.findViewById(R.id.publish_images_gv)));

        diary.findViewById(R.id.title_right_tv).performClick();
        BackendRule.idleUntil(diary::isFinishing);

        List<JsonObject> diaries = backend.server.documents("diaries");
        assertEquals(1, diaries.size());
        assertEquals(3, diaries.get(0).get("categoryId").getAsInt());
        assertEquals(1, diaries.get(0).getAsJsonArray("pictures").size());
        // The stand-in keeps a posted diary as it came; the backend answers diaries with their
        // author, votes and picture infos, which the list reads: add them as it would.
        JsonObject stored = diaries.get(0);
        stored.add("user", JsonParser.parseString("{\"id\":7,\"nickname\":\"Lin\"}"));
        stored.add("vote", new JsonObject());
        stored.add("voteUsers", new JsonArray());
        stored.add("pictureInfos", JsonParser.parseString("[{\"fileName\":"
                + stored.getAsJsonArray("pictures").get(0) + ",\"extraType\":\"PICTURE\"}]"));
        main.newIntent(shadowOf(diary).getNextStartedActivity());
        View list = main.get().getWindow().getDecorView();
        BackendRule.idleUntil(() -> PublishScreens.listShows(list, "First orchid of spring"));
        assertTrue(PublishScreens.listShows(list, "First orchid of spring"));
    }
}
