/*
 * Opens the base-data editor for the entry Rose as the detail page would, with a WikiEdit2 built
 * by rose(), then changes the alias and submits. With a valid session, the edit is recorded on the
 * server under EDITS and the editor finishes. The recorded edit carries the untouched fields from
 * rose() along with the new alias. With a token the server does not know, nothing is recorded, and
 * the editor stays open with the typed alias and a toast that is not the success message.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import zenvavik.bean.post.WikiEdit2;

/**
 * The editor of an entry's base data, opened the way the detail page opens it with the entry the
 * server sent: a change is sent to the server, and a change the server turns down stays in the
 * editor with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BaikeEditorTest {

    /**
     * The path holds the entry name, so it must match the name passed to startEditWithItem.
     */
    private static final String EDITS = "wiki/attributes/data/plant/Rose/edit";

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

    @Test
    public void editOfTheBaseDataIsSentToTheServer() {
        backend.signIn(7, "t7");
        BaikeEditorActivityV2 editor = openEditor();

        ((TextView) editor.findViewById(R.id.et_alias)).setText("Japanese rose");
        editor.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(editor::isFinishing);

        assertTrue(editor.isFinishing());
        List<JsonObject> edits = backend.server.documents(EDITS);
        assertEquals(1, edits.size());
        // Fields the test did not touch come back as rose() set them, so the editor sends what it
        // was given along with the change.
        JsonObject baseInfo = edits.get(0).getAsJsonObject("baseInfo");
        assertEquals("Japanese rose", baseInfo.get("alias").getAsString());
        assertEquals("Rosa rugosa", baseInfo.get("nameLt").getAsString());
        assertEquals("Rosa", edits.get(0).getAsJsonObject("classification").get("genusCn").getAsString());
    }

    @Test
    public void editTheServerTurnsDownStaysInTheEditor() {
        // a session the server no longer knows, and signing in again is refused
        backend.signIn(7, "expired");
        BaikeEditorActivityV2 editor = openEditor();

        ((TextView) editor.findViewById(R.id.et_alias)).setText("Japanese rose");
        // Clears earlier toasts so the wait below stops only on a toast raised by this submit.
        ShadowToast.reset();
        editor.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(editor.isFinishing());
        String message = ShadowToast.getTextOfLatestToast();
        assertNotNull("the server's answer is not shown", message);
        // Whatever the toast says, it must not be the success message.
        assertNotEquals(editor.getString(R.string.submit_success), message);
        assertEquals("Japanese rose", ((TextView) editor.findViewById(R.id.et_alias)).getText().toString());
        // The turned-down edit leaves no record on the server.
        assertTrue(backend.server.documents(EDITS).isEmpty());
    }

    /** The editor as BaikeDetailActivity.openEditor starts it for the entry the server sent. */
    private static BaikeEditorActivityV2 openEditor() {
        // A plain activity serves as the launcher; only the intent startEditWithItem starts from
        // it is used to build the editor.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        BaikeEditorActivityV2.startEditWithItem(detail, "Rose", "", rose());
        return Robolectric.buildActivity(BaikeEditorActivityV2.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * The entry as the server would send it: names, a full classification and an empty, non-null
     * tag list.
     */
    private static WikiEdit2 rose() {
        WikiEdit2.WikiEditBaseInfo baseInfo = new WikiEdit2.WikiEditBaseInfo();
        baseInfo.setNameStd("Rose");
        baseInfo.setNameLt("Rosa rugosa");
        WikiEdit2.Classification classification = new WikiEdit2.Classification();
        classification.setKingdomCn("Plantae");
        classification.setPhylumCn("Tracheophyta");
        classification.setClassCn("Magnoliopsida");
        classification.setOrderCn("Rosales");
        classification.setFamilyCn("Rosaceae");
        classification.setGenusCn("Rosa");
        WikiEdit2 rose = new WikiEdit2();
        rose.setBaseInfo(baseInfo);
        rose.setClassification(classification);
        rose.setTags(new ArrayList<>());
        return rose;
    }
}
