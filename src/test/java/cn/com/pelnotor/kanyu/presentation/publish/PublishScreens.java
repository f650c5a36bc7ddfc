package cn.com.pelnotor.kanyu.presentation.publish;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.okhttp.Dispatcher;
import com.zhihu.matisse.Matisse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.UploadPhotoView;
import zenvavik.service.Services;

/**
 * What a person does on the publish screens: open one from the publish menu, add a photo from the
 * gallery or a recorded video to a picture grid, and look at what a screen shows.
 */
final class PublishScreens {

    private PublishScreens() {
    }

    /** Opens the publish menu, taps the item and starts the screen it opens. */
    static <T extends Activity> T openFromMenu(int item) throws ClassNotFoundException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(item).performClick();
        return start(shadowOf(menu).getNextStartedActivity());
    }

    /** Starts the screen an intent names, as the system does, once its first answers are in. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until the app's calls to the server have all been answered. */
    static void settle() {
        Dispatcher calls = Services.defaultClient.getDispatcher();
        BackendRule.idleUntil(() -> calls.getRunningCallCount() == 0 && calls.getQueuedCallCount() == 0);
    }

    /** Taps the grid's add cell, chooses the gallery and picks a new JPEG of that name. */
    static void pickPhoto(Activity screen, GridView grid, String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog before = ShadowDialog.getLatestDialog();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        if (source != before && source.isShowing()) {
            ListView items = source.findViewById(R.id.dialog_select_list);
            items.performItemClick(null, 1, 1);
        }
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                Matisse.result(Collections.singletonList(photo.getPath())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's add cell, chooses video and hands back a new recording of that name, whose frame makes its cover. */
    static void pickVideo(Activity screen, GridView grid, String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 1000000,
                Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list)).performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult record = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(video.getPath())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid's first photo has finished uploading. */
    static boolean uploaded(GridView grid) {
        View cell = grid.getChildAt(0);
        return cell instanceof UploadPhotoView
                && cell.findViewById(R.id.uploading_pb).getVisibility() == View.GONE
                && cell.findViewById(R.id.upload_fail).getVisibility() == View.GONE;
    }

    /** The grid's first photo shows that its upload failed. */
    static boolean uploadFailed(GridView grid) {
        View cell = grid.getChildAt(0);
        return cell instanceof UploadPhotoView && cell.findViewById(R.id.upload_fail).getVisibility() == View.VISIBLE;
    }

    /** Some text view under root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Some list under root has a row that, bound as the list binds it, shows the text. */
    static boolean listShows(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row;
                try {
                    row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                } catch (IllegalStateException headerOrFooter) {
                    continue; // a row that is a view already in the list, not one of its items
                }
                adapter.bindViewHolder(row, i);
                if (shows(row.itemView, text)) {
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (listShows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
