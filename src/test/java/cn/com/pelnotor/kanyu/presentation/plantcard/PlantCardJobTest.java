/*
 * Walks the plant card screens under Robolectric against a fake backend seeded below. The open
 * helper builds each next screen from the Intent the previous one started. The first test goes
 * from the first screen through plant choice, text recognition, template, text and preview to the
 * result screen, and then to the history list. The other tests start the result screen directly
 * with makeCards to check cards without a picture, deletion, saving and the end screen. What the
 * screens sent is read back from the server's documents by path.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import zenvavik.bean.Plant;

/**
 * A plant card run: species searched and found in pasted text, template, card text, its preview, the card request, and the past runs listed; the
 * made cards, deleting one, saving the rest and the end screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantCardJobTest {

    /**
     * Seeds user 7, template 4 sized 1080 by 1920, and one past run whose introduction the history
     * screen should list. It also seeds the answer to the plants-in-text lookup, which returns
     * Lily with her alias. Tests that need a card with a picture load a /plantCard answer of their
     * own.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "plantCard/template": [{"id": 4, "name": "Green", "width": 1080, "height": 1920, "borderRadius": 30,
                                     "exampleInfo": {"url": "/files/green.png", "mediumUrl": "/files/green-m.png"},
                                     "orgExampleInfo": {"url": "/files/green-o.png"}}],
             "plantCard": [{"introduction": "Last spring", "createTime": 1714500000000,
                            "details": [{"pictureInfo": {"url": "/files/card1.png"}}]}],
             "/plantCard/plants": {"百合": [{"id": 13, "name": "Lily", "alias": "Tiger lily"}]}}
            """);

    @Test
    public void aCardRunSendsThePlantTemplateAndTextAndThePastRunsAreListed() {
        backend.signIn(7, "t7");
        PlantCardOneActivity one = Robolectric.buildActivity(PlantCardOneActivity.class).setup().get();
        BackendRule.tap(one.findViewById(R.id.jump_plant_card_two));
        PlantCardTwoActivity two = (PlantCardTwoActivity) open(one, PlantCardTwoActivity.class);

        BackendRule.tap(two.findViewById(R.id.activity_plant_card_two_search_ly));
        // The search screen is started for a result, and the test answers it with a chosen plant
        // list under choosePlants.
        Intent search = shadowOf(two).getNextStartedActivityForResult().intent;
        Plant rose = new Gson().fromJson("{\"id\": 12, \"name\": \"Rose\"}", Plant.class);
        ArrayList<Plant> chosen = new ArrayList<>(List.of(rose));
        shadowOf(two).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("choosePlants", chosen));
        // The counter shows 1 once Rose is chosen.
        assertEquals("1", text(two, R.id.activity_plant_card_two_shi_bie));
        BackendRule.tap(two.findViewById(R.id.activity_plant_card_two_paste_edit_gone));
        PlantCardThreeActivity three = (PlantCardThreeActivity) open(two, PlantCardThreeActivity.class);
        // The text is placed on the system clipboard before the paste button is tapped, so the
        // paste has something to read.
        three.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "Lilies by the pond"));
        BackendRule.tap(three.findViewById(R.id.activity_plant_card_three_paste_edit_gone));
        BackendRule.tap(three.findViewById(R.id.activity_plant_card_three_shi_bie));
        BackendRule.idleUntil(() -> BackendRule.shownText(three.getWindow().getDecorView(), "Lily(Tiger lily)") != null);
        assertEquals("识别出1个物种", text(three, R.id.activity_plant_card_three_shi_bie_tv));
        // The pasted text is what reached plantCard/plants as content.
        assertEquals("Lilies by the pond", backend.server.documents("plantCard/plants").get(0).get("content").getAsString());
        BackendRule.tap(three.findViewById(R.id.activity_plant_card_three_choose));
        // Choosing finishes the third screen and adds Lily to Rose, so the second screen's count
        // goes from 1 to 2.
        assertTrue(three.isFinishing());
        assertEquals("2", text(two, R.id.activity_plant_card_two_shi_bie));
        BackendRule.tap(two.findViewById(R.id.jump_plant_card_choose));

        PlantCardFourActivity four = (PlantCardFourActivity) open(two, PlantCardFourActivity.class);
        // The size text is filled only once the template answer arrives, so the wait keys on 1080.
        BackendRule.idleUntil(() -> text(four, R.id.top_des).contains("1080"));
        assertEquals("我们将为您生成1080*1920px大小的图片", text(four, R.id.top_des));
        BackendRule.tap(four.findViewById(R.id.jump_next));

        PlantCardFiveActivity five = (PlantCardFiveActivity) open(four, PlantCardFiveActivity.class);
        ((TextView) five.findViewById(R.id.edit_name)).setText("Rose garden");
        BackendRule.tap(five.findViewById(R.id.activity_plant_card_five_review));
        // Preview opens the review screen, and its request to plantCard/sample carries the text
        // typed on the fifth screen.
        open(five, PlantCardReviewActivity.class);
        BackendRule.idleUntil(() -> !backend.server.documents("plantCard/sample").isEmpty());
        assertEquals("Rose garden", backend.server.documents("plantCard/sample").get(0).get("introduction").getAsString());
        BackendRule.tap(five.findViewById(R.id.activity_plant_card_five_next));

        PlantCardSixActivity six = (PlantCardSixActivity) open(five, PlantCardSixActivity.class);
        // The seeded past run is the first plantCard document, so a size of 3 means one request
        // for each chosen plant. Their order is not fixed, hence the set comparison of plant ids.
        BackendRule.idleUntil(() -> backend.server.documents("plantCard").size() == 3);
        JsonObject sent = backend.server.documents("plantCard").get(1);
        assertEquals(Set.of(12L, 13L), Set.of(sent.get("plantId").getAsLong(),
                backend.server.documents("plantCard").get(2).get("plantId").getAsLong()));
        assertEquals(4, sent.get("templateId").getAsInt());
        assertEquals("Rose garden", sent.get("introduction").getAsString());

        // The first screen's right title text opens the history list. The seeded run's
        // introduction and its count line with one detail must then show.
        one.getRightTextView().performClick();
        PlantCardHistoryActivity history = (PlantCardHistoryActivity) open(one, PlantCardHistoryActivity.class);
        BackendRule.idleUntil(() -> BackendRule.shownText(history.getWindow().getDecorView(), "Last spring") != null);
        assertNotNull(BackendRule.shownText(history.getWindow().getDecorView(), "Last spring"));
        assertNotNull(BackendRule.shownText(history.getWindow().getDecorView(), "共1张"));
    }

    /**
     * One plant gives one card request on top of the seeded run. The answer carries no picture, so
     * the top line reads 0/1 and save only shows a toast without starting a screen. Refresh sends
     * the request again, raising the count to 3.
     */
    @Test
    public void aCardAnsweredWithoutAPictureIsNotSavedAndRefreshAsksAgain() {
        backend.signIn(7, "t7");
        PlantCardSixActivity six = makeCards("{\"id\": 12, \"name\": \"Rose\"}");
        BackendRule.idleUntil(() -> backend.server.documents("plantCard").size() == 2);
        BackendRule.idleUntil(() -> text(six, R.id.activity_plant_card_six_top_tv).startsWith("已生成"));
        assertEquals("已生成0/1张物种名片", text(six, R.id.activity_plant_card_six_top_tv));

        BackendRule.tap(six.findViewById(R.id.activity_plant_card_six_save));
        assertEquals("名片还没有生成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(six).getNextStartedActivity());

        BackendRule.tap(six.findViewById(R.id.activity_plant_card_six_refresh_tv));
        BackendRule.idleUntil(() -> backend.server.documents("plantCard").size() == 3);
        assertEquals(3, backend.server.documents("plantCard").size());
    }

    @Test
    public void madeCardsCanBeDeletedTheRestAreSavedAndTheEndScreenStartsAnotherRun() throws IOException {
        backend.signIn(7, "t7");
        // A real PNG is written to the cache and served as the card picture, so saving has actual
        // bytes to copy.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            // A 4 by 4 ARGB bitmap compressed at quality 100 is enough for a readable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The /plantCard answer gives card 90 a file: URI picture. plantCard/detail holds card 90,
        // so the delete shows up as that document's removal.
        backend.server.load(new StringReader("{\"/plantCard\": {\"id\": 90, \"pictureInfo\": {\"url\": \"" + card.toURI() + "\"}},"
                + "\"plantCard/detail\": [{\"id\": 90}]}"));
        PlantCardSixActivity six = makeCards("{\"id\": 12, \"name\": \"Rose\"}", "{\"id\": 13, \"name\": \"Lily\"}");
        // Two plants give two cards with pictures, so the top line reaches 2/2.
        BackendRule.idleUntil(() -> text(six, R.id.activity_plant_card_six_top_tv).equals("已生成2/2张物种名片"));
        RecyclerView grid = six.findViewById(R.id.activity_plant_card_six_top_rcy);
        // Deleting the first grid item must remove its view and the detail document.
        BackendRule.tap(grid.getChildAt(0).findViewById(R.id.create_plant_result_item_delete));
        BackendRule.idleUntil(() -> grid.getChildCount() == 1);
        assertTrue(backend.server.documents("plantCard/detail").isEmpty());

        BackendRule.tap(six.findViewById(R.id.activity_plant_card_six_save));
        Dialog saving = ShadowDialog.getLatestDialog();
        // The dialog's state text marks the end of saving. Exactly one file in DCIM/Camera then
        // shows that only the remaining card was written.
        BackendRule.idleUntil(() -> "保存完成".equals(((TextView) saving.findViewById(R.id.save_states)).getText().toString()));
        assertEquals("the card lands in the camera folder", 1,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").list().length);
        BackendRule.tap(saving.findViewById(R.id.close));
        assertTrue("the steps stay open", six.isFinishing());
        PlantCardEndActivity end = (PlantCardEndActivity) open(six, PlantCardEndActivity.class);
        // The end screen counts the one saved card.
        assertEquals("看鱼为您生成了1张物种名片", text(end, R.id.save_photo_num));
        BackendRule.tap(end.findViewById(R.id.cotinue_create));
        // Continue starts the first screen again and finishes the end screen.
        open(end, PlantCardOneActivity.class);
        assertTrue(end.isFinishing());
    }

    @Test
    public void aCardWhosePictureCannotBeFetchedIsReportedAsNotSaved() {
        backend.signIn(7, "t7");
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        backend.server.load(new StringReader("{\"/plantCard\": {\"id\": 90, \"pictureInfo\": {\"url\": \"" + missing.toURI() + "\"}}}"));
        PlantCardSixActivity six = makeCards("{\"id\": 12, \"name\": \"Rose\"}");
        BackendRule.idleUntil(() -> text(six, R.id.activity_plant_card_six_top_tv).equals("已生成1/1张物种名片"));

        BackendRule.tap(six.findViewById(R.id.activity_plant_card_six_save));
        Dialog saving = ShadowDialog.getLatestDialog();
        BackendRule.idleUntil(() -> saving.findViewById(R.id.bottom_ly).getVisibility() == View.VISIBLE);
        assertEquals("保存失败", ((TextView) saving.findViewById(R.id.save_states)).getText().toString());
    }

    /** The result step, started as PlantCardFiveActivity starts it, making one card per plant. */
    private static PlantCardSixActivity makeCards(String... plants) {
        // Each JSON string becomes a Plant through Gson.
        ArrayList<Plant> chosen = new ArrayList<>();
        for (String plant : plants) {
            chosen.add(new Gson().fromJson(plant, Plant.class));
        }
        // The extras are the list, template 4, an empty image name and the introduction. setup
        // runs the whole lifecycle before the tests wait on the card requests.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PlantCardSixActivity.class).putExtra("list", chosen)
                .putExtra("templateId", 4).putExtra("imageName", "").putExtra("introduction", "Rose garden");
        return Robolectric.buildActivity(PlantCardSixActivity.class, start).setup().get();
    }

    private static Activity open(Activity from, Class<? extends Activity> screen) {
        // Consumes the next started Intent of from, so each call moves one step along that
        // activity's queue.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when the started screen is not the expected class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The view must exist and be a TextView; otherwise this throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
