/*
 * Runs the app's start as a person would, against a seeded local server. It launches
 * SplashActivity through StartFlow, agrees to the consent, pages through the guide and signs in by
 * phone. It then visits the four MainActivity tabs. Every stop calls show, which waits briefly,
 * prints the visible texts and writes a numbered PNG of the window to target/tour. phone() runs
 * before the test to prepare the device state and the output folder.
 */
package cn.com.pelnotor.kanyu.presentation.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;

/**
 * The README's start command (not part of the normal test run, see pom.xml): starts the backend
 * stand-in on this machine, launches SplashActivity under Robolectric and walks the start as a
 * person does (agree, first-start guide, sign in by phone and SMS code) to MainActivity and its
 * four tabs. For each screen it prints the texts shown and writes a PNG to target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    /**
     * A relative path, so it resolves against the working directory of the run.
     */
    private static final File OUT = new File("target/tour");

    @Rule
    public final BackendRule backend = new BackendRule(StartFlow.SEED);

    /**
     * Screen counter. show increments it before use, so the first picture is numbered 1.
     */
    private int screens;

    @Before
    public void phone() {
        StartFlow.phone();
        // QQ and WeChat are on the phone, so the login offers them.
        for (String app : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Creates target/tour if missing, because the PNG streams would fail without the folder.
        OUT.mkdirs();
    }

    @Test
    public void tour() throws IOException {
        System.out.println("Backend stand-in: " + backend.server.baseUrl() + "/rest");
        SplashActivity splash = StartFlow.launch();
        StartFlow.waitFor(1000);
        show("splash, privacy consent", splash);

        Activity guide = StartFlow.agree(splash);
        show("guide, first page", guide);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        // Jumps straight to the last guide page. Passing false skips the scroll animation.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        show("guide, last page", guide);

        Activity login = StartFlow.finishGuide(guide);
        show("phone login", login);

        Activity main = StartFlow.signIn(login, "13800000000", backend.server);
        // The message includes the activity that was reached, to show where the start stopped.
        assertTrue("the start did not reach the main screen: " + main, main instanceof MainActivity);
        View screen = main.getWindow().getDecorView();
        // Waits for a seeded text on the recommend tab, so the picture shows loaded content.
        StartFlow.waitUntil(() -> StartFlow.visibleTexts(screen).contains("Lotus ponds of the West Lake"));
        show("main, tab 1: recommend (featured)", main);

        // Tab indices count from 0: 1 is nearby, 2 is find and 3 is mine.
        StartFlow.tapMainTab(main, 1);
        StartFlow.allowLocation(main);
        StartFlow.waitFor(2000);
        show("main, tab 2: nearby", main);
        System.out.println("   map marks (the map stand-in draws no map): " + StartFlow.mapMarks((MainActivity) main));

        StartFlow.tapMainTab(main, 2);
        // The products entry is tapped by its label text.
        StartFlow.tapText(screen, main.getString(R.string.prodect));
        StartFlow.waitUntil(() -> StartFlow.visibleTexts(screen).contains("Lotus seeds"));
        show("main, tab 3: find (products)", main);

        StartFlow.tapMainTab(main, 3);
        StartFlow.waitFor(2000);
        show("main, tab 4: mine", main);
    }

    /** Prints the screen's shown texts and writes its picture. */
    private void show(String title, Activity activity) throws IOException {
        // Gives pending layout and loading 300 ms before the window is read.
        StartFlow.waitFor(300);
        View root = activity.getWindow().getDecorView();
        // Names look like "1-SplashActivity.png": the counter, then the activity's class name.
        File png = new File(OUT, ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        // createBitmap rejects a zero width or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Starts from white, so areas the views leave transparent show white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println();
        System.out.println("== " + screens + ". " + title + " (" + activity.getClass().getSimpleName() + ") -> " + png);
        for (String text : StartFlow.visibleTexts(root)) {
            // Newlines are flattened so each shown text prints on one indented line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
