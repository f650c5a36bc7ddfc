/*
 * Exercises plant identification against fixed detect-classify and recognize answers and one user
 * log, checking request bodies the server recorded, the local FlowerInfo history and the screens
 * reached. Before each test, the flower repository and its data sources are cleared as a new
 * process would have them, user 7 is signed in and the camera, storage and location permissions
 * are granted. Photos come from takePicture or a faked gallery pick. Failure paths either stop the
 * server or load empty answers and end in saysFailedAndOffersTheCropOnce. localHistory returns
 * only what the repository delivered by the time it returns, so callers poll it with idleUntil.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmenix.iflowercamera.SimpleCamera;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.detail.DetailActivity2;
import cn.com.pelnotor.kanyu.presentation.discernment.crop.CropActivity;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.widget.TabPageIndicator;
import zenvavik.bean.FlowerInfo;

/**
 * Identifying a plant from a photo: from MainActivity's identify button, the photo taken on the
 * camera screen goes to the backend stand-in as a signed detect-classify request and is kept in the
 * local history; its candidates are shown, the crop is recognized again (classify/recognize), a
 * candidate's encyclopedia page opens and the pick is recorded (classify/select); the identification
 * history lists the user's records, opens one and deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscernJobTest {

    /**
     * detect-classify answers with log 41 and one candidate. recognize answers with log 42 and two
     * ordered candidates, so a pick on the second page sends "Tea plant". Log 5 feeds the history
     * screen a single Camellia record.
     */
    @Rule
    public final BackendRule backend = new BackendRule(
            "{\"users\":[{\"id\":7,\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                    + "\"classify/user/logs\":[{\"id\":5,\"image\":\"\",\"address\":\"West Lake\","
                    + "\"creationTime\":1700000000000,\"list\":[{\"name\":\"Camellia\",\"alias\":\"Shancha\","
                    + "\"latin\":\"Camellia japonica\",\"score\":90.5}]}],"
                    + "\"/classify/detect-classify\":[{\"classifyLogId\":41,\"bbox\":[0.1,0.1,0.9,0.9],"
                    + "\"recognizeList\":[{\"name\":\"Rose\",\"nameLt\":\"Rosa\",\"score\":88}]}],"
                    + "\"/classify/recognize\":{\"id\":42,\"list\":[{\"name\":\"Sasanqua\",\"score\":80},"
                    + "{\"name\":\"Tea plant\",\"score\":40}]}}");

    @Before
    public void signInWithCamera() throws Exception {
        // Singletons left by an earlier test would hold an old application's database and
        // callbacks, so they are cleared before anything uses them.
        resetFlowerSources();
        backend.signIn(7, "t1");
        // Granted up front so no screen stops to ask for these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void photoFromMainActivityIsSentCroppedItsCandidateOpenedAndPickedAndItsHistoryListedOpenedAndDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.tap(main.findViewById(R.id.main_showDiscernView));
        // Advances the main looper 100 ms so whatever the tap posted has run before the started
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DiscernActivity discern = launch(main, DiscernActivity.class);

        takePicture(discern);

        BackendRule.idleUntil(() -> !backend.server.documents("classify/detect-classify").isEmpty());
        JsonObject sent = backend.server.documents("classify/detect-classify").get(0);
        // 2 is what a camera shot sends; the gallery test expects 3.
        assertEquals(2, sent.get("imageOrigin").getAsInt());
        assertFalse(sent.get("image").getAsString().isEmpty());
        // The shot is also written to the local history, and its crop file exists on disk.
        BackendRule.idleUntil(() -> !localHistory().isEmpty());
        assertTrue(new File(localHistory().get(0).cropUrl).exists());

        ViewPager candidates = discern.findViewById(R.id.response_viewpager);
        BackendRule.idleUntil(() -> BackendRule.shownText(candidates, "Rose") != null);
        // The crop screen's result makes the screen send classify/recognize, whose first candidate
        // replaces the shown one.
        BackendRule.tap(discern.findViewById(R.id.crop_layout));
        submitCrop(discern, shadowOf(discern).getNextStartedActivity());
        BackendRule.idleUntil(() -> BackendRule.shownText(candidates, "Sasanqua") != null);
        // The first page's info area opens the encyclopedia screen with that page's candidate
        // name.
        candidates.getChildAt(0).findViewById(R.id.discern_info_layout).performClick();
        assertEquals("Sasanqua", launch(discern, BaikeDetailActivity.class).getIntent().getStringExtra("name"));
        // The person swipes to the second candidate and picks it.
        candidates.setCurrentItem(1);
        // The pick carries recognize's log id 42 and the name of the page in view, which was moved
        // to 1 above.
        BackendRule.tap(discern.findViewById(R.id.action_layout_3));
        BackendRule.idleUntil(() -> !backend.server.documents("classify/select").isEmpty());
        JsonObject pick = backend.server.documents("classify/select").get(0);
        assertEquals(42, pick.get("classifyLogId").getAsLong());
        assertEquals("Tea plant", pick.get("name").getAsString());

        // Tab 3 of the indicator holds the identification history entry.
        BackendRule.tap(((TabPageIndicator) main.findViewById(R.id.main_indicator)).getTabView(3));
        BackendRule.tap(main.findViewById(R.id.mine_fragment_shi_bie_ly));
        HistoryActivity history = launch(main, HistoryActivity.class);
        View row = historyRow(history);
        assertEquals("Camellia", ((TextView) row.findViewById(R.id.ih_titleView)).getText().toString());
        row.findViewById(R.id.ih_contentContainer).performClick();
        DetailActivity2 detail = launch(history, DetailActivity2.class);
        assertEquals("Camellia", ((TextView) detail.findViewById(R.id.dri_name)).getText().toString());

        RecyclerView list = history.findViewById(R.id.fh_recyclerView);
        // The count is taken before deleting, so the wait ends only when confirming the dialog has
        // removed a row.
        int rows = list.getAdapter().getItemCount();
        row.findViewById(R.id.ih_deleteView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() < rows);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void failedRecognitionSaysSoAndOffersTheCropOnce() throws Exception {
        DiscernActivity discern = Robolectric.buildActivity(DiscernActivity.class).setup().get();
        // With the server stopped, the request fails. The finally block restarts it even if an
        // assertion throws, and port 0 lets the system pick a free port.
        backend.server.stop();
        try {
            takePicture(discern);
            saysFailedAndOffersTheCropOnce(discern);
        } finally {
            backend.server.start(0);
        }
    }

    @Test
    public void emptyResultShowsNoCandidatesSaysSoAndOffersTheCropOnce() {
        // Both requests now return no candidates, so recognition ends as failed rather than
        // erroring.
        backend.server.load(new StringReader("{\"/classify/detect-classify\":[],\"/classify/recognize\":{\"id\":43,\"list\":[]}}"));
        DiscernActivity discern = Robolectric.buildActivity(DiscernActivity.class).setup().get();
        takePicture(discern);
        saysFailedAndOffersTheCropOnce(discern);
        // With no candidates, the candidate area stays hidden.
        assertEquals(View.GONE, discern.findViewById(R.id.responseInfoContainer).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start command draws: the photo decodes there too
    public void photoPickedFromTheGalleryIsSentAsAGalleryPhoto() throws Exception {
        DiscernActivity discern = Robolectric.buildActivity(DiscernActivity.class).setup().get();
        // A real 120x120 JPEG is written so the picked path decodes as a photo.
        File photo = new File(discern.getCacheDir(), "rose.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        BackendRule.tap(discern.findViewById(R.id.gallery));
        // The gallery button starts a Matisse pick for a result; the test answers it with the
        // file's path as the picker would.
        Intent pick = shadowOf(discern).getNextStartedActivityForResult().intent;
        assertEquals(Matisse.ACTION_PICK, pick.getAction());
        shadowOf(discern).receiveResult(pick, Activity.RESULT_OK, Matisse.result(Collections.singletonList(photo.getPath())));

        BackendRule.idleUntil(() -> !backend.server.documents("classify/detect-classify").isEmpty());
        // 3 is what a gallery photo sends, against 2 for a camera shot.
        assertEquals(3, backend.server.documents("classify/detect-classify").get(0).get("imageOrigin").getAsInt());
    }

    @Test
    public void historyIsKeptAcrossARestart() throws Exception {
        takePicture(Robolectric.buildActivity(DiscernActivity.class).setup().get());
        BackendRule.idleUntil(() -> !localHistory().isEmpty());
        FlowerInfo kept = localHistory().get(0);

        // restartApp and the cleared sources leave only what was persisted. Building the activity
        // triggers DataCenter's restore, and isDataAlreadyRestore tells when it has finished.
        backend.restartApp();
        resetFlowerSources();
        Robolectric.buildActivity(DiscernActivity.class).setup();
        BackendRule.idleUntil(() -> DataCenter.getInstance().isDataAlreadyRestore());

        List<FlowerInfo> after = localHistory();
        // Exactly one record survives, with the same crop path and with its source file still on
        // disk.
        assertEquals(1, after.size());
        assertEquals(kept.cropUrl, after.get(0).cropUrl);
        assertTrue(new File(after.get(0).srcPath).exists());
    }

    /** The screen says the recognition failed and offers the crop; a recognition of the crop that fails too says so again. */
    private static void saysFailedAndOffersTheCropOnce(DiscernActivity discern) {
        // The failure text comes from resources, so the check holds under any locale.
        String failed = discern.getString(R.string.discern_fail);
        TextView step = discern.findViewById(R.id.showStep);
        BackendRule.idleUntil(() -> failed.contentEquals(step.getText()));
        assertEquals(failed, step.getText().toString());

        // After a failure the screen starts the crop itself, with crop type 1.
        Intent cropIntent = shadowOf(discern).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(1, cropIntent.getIntExtra(CropActivity.EXTRA_CROP_TYPE, 0));
        submitCrop(discern, cropIntent);
        // Clearing the label lets the second wait see a new failure message and not the first one.
        step.setText("");
        BackendRule.idleUntil(() -> failed.contentEquals(step.getText()));

        assertEquals(failed, step.getText().toString());
        // No second crop screen is started: the crop is offered once per photo.
        assertNull(shadowOf(discern).getNextStartedActivity());
    }

    /** Submits the crop screen the discern screen started and hands its result back. */
    private static void submitCrop(DiscernActivity discern, Intent cropIntent) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.btn_submit).performClick();
        // The crop screen's own result code and Intent are handed back, as the framework would
        // deliver them.
        shadowOf(discern).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Starts the camera preview the way the window's surface does, then presses the shutter. */
    private static void takePicture(DiscernActivity discern) {
        SimpleCamera camera = discern.findViewById(R.id.simpleCamera);
        // Under Robolectric the surface is never created by a window, so each holder callback's
        // surfaceCreated is called by hand to start the preview before the shutter is pressed.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        BackendRule.tap(discern.findViewById(R.id.take_pic));
    }

    private static <T extends Activity> T launch(Activity from, Class<T> screen) {
        // Pops the started Intent, asserts it targets the given screen, and builds that screen
        // from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first record row of the history list once the server's records are in. */
    private static View historyRow(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.fh_recyclerView);
        // Waits for more than one adapter item, then finds the record row by its
        // ih_contentContainer rather than by position.
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // Without a measure and layout the RecyclerView creates no children, and getChildCount
        // would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ih_contentContainer) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no record row in the history");
    }

    private static List<FlowerInfo> localHistory() {
        // Holds whatever the callback delivered before return; an empty list means nothing has
        // arrived yet.
        List<FlowerInfo> flowers = new ArrayList<>();
        FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(), FlowersRemoteDataSource.getInstance())
                .loadAllFlowers(new FlowersDataSource.LoadFlowersCallback() {
                    @Override
                    public void onFlowersLoaded(List<FlowerInfo> loaded) {
                        flowers.addAll(loaded);
                    }

                    @Override
                    public void onDataNotAvailable() {
                    }
                });
        return flowers;
    }

    /** A new process starts with no repository and no open database. */
    private static void resetFlowerSources() throws Exception {
        // clearInstance drops the repository. The data sources' static instance fields are nulled
        // by reflection, so the next getInstance builds new ones.
        FlowersRepository.clearInstance();
        for (Class<?> source : new Class<?>[] {FlowersLocalDataSource.class, FlowersRemoteDataSource.class}) {
            Field instance = source.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
