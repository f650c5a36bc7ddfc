/*
 * Tests PublishActivity with user 7 signed in and a stored region of code 110000 named Beijing,
 * which the screen shows and sends. The publishing test picks a photo through the first grid cell,
 * the album entry of the source dialog and a Matisse result. It waits until the upload has a
 * result, then publishes and reads the questions/photo request. The refusal test checks the
 * empty-text toast and then the no-photo toast, in that order, and that nothing is sent.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Before;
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
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import zenvavik.bean.UserDetailInfo;

/**
 * Asking the community to identify a plant (PublishActivity): a photo picked from the album is
 * uploaded, the user's place goes with the text, and the request is stored by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller so the publishing test can pause, stop and destroy the screen after it
     * finishes.
     */
    private org.robolectric.android.controller.ActivityController<PublishActivity> screen;
    private PublishActivity publish;

    @Before
    public void openPublishAsSignedInUserOfBeijing() {
        backend.signIn(7, "t7");
        UserDetailInfo place = new UserDetailInfo();
        place.setRegionCode("110000");
        place.setRegionFullName("Beijing");
        AccountCenter.getInstance().saveUserDetailInfo(place);
        // The storage permission is granted before setup, so the screen starts with it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(PublishActivity.class).setup();
        publish = screen.get();
    }

    @Test
    public void aPhotoWithTextAndPlaceIsPublishedForIdentification() throws Exception {
        // The location text comes from the region full name saved just before setup.
        assertEquals("Beijing", ((TextView) publish.findViewById(R.id.publish_location_tv)).getText().toString());
        GridView photos = publish.findViewById(R.id.publish_images_gv);
        // Builds the first grid cell through the adapter and clicks it, which opens the photo
        // source dialog.
        photos.getAdapter().getView(0, null, photos).performClick();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        // Position 1 of the source list is the album choice, which starts the Matisse pick intent
        // checked below.
        sources.performItemClick(null, 1, 1);
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(Matisse.ACTION_PICK, pick.getAction());
        // Answers the pick with RESULT_OK and a Matisse result holding the one JPEG written by
        // photo().
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, Matisse.result(Collections.singletonList(photo())));
        // Publishing waits until the single photo's upload bean carries a result, so the request
        // below has a picture to send.
        BackendRule.idleUntil(() -> photos.getAdapter().getCount() == 1 && photos.getAdapter().getItem(0) != null
                && ((cn.com.pelnotor.kanyu.manager.upload.UploadBean) photos.getAdapter().getItem(0)).getResult() != null);

        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("Purple flowers by the river, what is it?");
        publish.onRightClick();
        BackendRule.idleUntil(publish::isFinishing);

        assertTrue(publish.isFinishing());
        screen.pause().stop().destroy();
        JsonObject request = backend.server.documents("questions/photo").get(0);
        assertEquals("Purple flowers by the river, what is it?", request.get("description").getAsString());
        // The region code comes from the profile saved in setup, and the user id comes from the
        // sign-in.
        assertEquals("110000", request.get("regionCode").getAsString());
        String uploaded = request.getAsJsonArray("pictures").get(0).getAsString();
        // Only the .jpg ending of the uploaded picture's name is checked.
        assertTrue(uploaded.endsWith(".jpg"));
        assertEquals(7, request.get("userId").getAsLong());
    }

    @Test
    public void aRequestWithoutTextOrWithoutPhotoIsRefused() {
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("   ");
        // Whitespace-only text counts as empty, so the content toast comes before any photo check.
        publish.onRightClick();
        assertEquals(app.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("What is it?");
        publish.onRightClick();
        // With text present but no photo picked, the photo toast follows.
        assertEquals(app.getString(R.string.diary_need_photo), ShadowToast.getTextOfLatestToast());

        // The condition never holds, so this idles for the whole time idleUntil allows before
        // checking that nothing was published.
        BackendRule.idleUntil(() -> false);
        assertFalse(publish.isFinishing());
        assertTrue(backend.server.documents("questions/photo").isEmpty());
    }

    private String photo() throws Exception {
        File photo = new File(app.getCacheDir(), "flower.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap compressed as JPEG at quality 90 gives a real image file,
            // flower.jpg, in the cache directory. Its path is what the Matisse result returns.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }
}
