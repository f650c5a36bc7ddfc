/*
 * Hosts the plant-identification screen: it checks runtime permissions, builds a DiscernFragmentV5
 * with a DiscernPresenter backed by the flowers repository, and hands that presenter any image
 * that arrived through start extras or a shared image intent. Building the presenter depends on
 * the camera permission. So onCreate, onRequestPermissionsResult and onActivityResult each try to
 * build it and then post loadIntentImage. The static imageIntentPending flag lets a shared image
 * reach the presenter once: whichever of onStart or takeSharedImage first sees a presenter takes
 * it, and onDestroy sets the flag again. Touch listeners registered from outside see each touch
 * before normal dispatch.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.LocaleChangeDetector;

import common.utils.LogUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DiscernActivity extends BaseActivity {

    static final int MODE_NONE = 0;
    static final int MODE_PHOTO = 1;
    static final int MODE_ALBUM = 2;
    static final int MODE_CAMERA = 3;
    private static final String EXTRA_FILE_NAME = "fileName";
    private static final String EXTRA_FILE_PATH = "filePath";
    /**
     * A single reusable dialog, built the first time it is needed and only re-shown after that.
     */
    AlertDialog permissionDialog;
    private static final String TAG = "DiscernActivity";

    /**
     * Static, so every instance of this activity shares it; it is cleared when a shared image is
     * handed over and set again in onDestroy.
     */
    static boolean imageIntentPending = true;

    /**
     * Each listener here receives every touch event in dispatchTouchEvent, in the order the
     * listeners were added.
     */
    private ArrayList<MyTouchListener> touchListeners = new ArrayList<>();

    private DiscernFragmentV5 discernFragment;
    private DiscernPresenter presenter;
    private String fileName;
    private String filePath;
    private String cropFileName;

    public static void start(Context context) {
        Intent intent = new Intent(context, DiscernActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both extras are read in onCreate; a non-empty path is later passed to the presenter by
     * loadIntentImage.
     */
    public static void startWithFile(Context context, String fileName, String filePath) {
        Intent intent = new Intent(context, DiscernActivity.class);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        context.startActivity(intent);
    }

    /**
     * If the fragment manager already holds a fragment tagged "discern", as after recreation, that
     * fragment is reused so no second copy is added to the container. A new presenter is created
     * on every call and wired to that fragment.
     */
    private void initFragmentAndPresenter() {
        FragmentManager fm = getSupportFragmentManager();
        discernFragment = (DiscernFragmentV5) fm.findFragmentByTag("discern");
        if (discernFragment == null) {
            discernFragment = DiscernFragmentV5.newInstance();
            fm.beginTransaction().add(R.id.ad_contentContainer, discernFragment, "discern").commit();
        }
        FlowersRepository repository = FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(), FlowersRemoteDataSource.getInstance());
        presenter = new DiscernPresenter(repository, discernFragment);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Does nothing while the presenter is null, which is why every path that builds the presenter
     * posts this again. The file name and path come from the startWithFile extras, and
     * cropFileName is passed as the save id.
     */
    private void loadIntentImage() {
        if (!TextUtils.isEmpty(filePath) && presenter != null) {
            presenter.onPathSelected(fileName);
            presenter.setPhotoUri(Uri.fromFile(new File(filePath)));
            presenter.setSaveId(cropFileName);
            presenter.showGalleryPicture(filePath);
        }
    }

    private Uri createCropUri() {
        cropFileName = UUID.randomUUID().toString();
        return Uri.fromFile(
                new File(FileUtils.getCropDir(), cropFileName + "_crop")
        );
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Once the dialog exists, a later call only re-shows it and the msg argument is not used, so
     * the text stays as it was first built.
     */
    private void showPermissionDialog(String msg) {
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                return;
            }
            permissionDialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(String.format(getString(R.string.string_help_text), msg));
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DiscernActivity.this.finish();
            }
        });
        // Opens the system app-details page for this package with request code 0; coming back from
        // it lands in onActivityResult, which builds the presenter if the camera permission is now
        // granted.
        builder.setPositiveButton(R.string.permission_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        });
        // The dialog can't be cancelled, so back or a tap outside doesn't dismiss it; the user
        // must quit, which finishes the activity, or open the settings page.
        builder.setCancelable(false);
        permissionDialog = builder.create();
        permissionDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (MyTouchListener listener : touchListeners) {
            listener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_fade_out_to_down);
    }

    public void addTouchListener(MyTouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(TAG, "onActivityResult: ");
        if (presenter == null && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initFragmentAndPresenter();
            takeSharedImage();
            new Handler().postDelayed(()-> loadIntentImage(), 100);
        }
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The locale is applied before super.onCreate and before the layout is inflated.
        LanguageUtil.applyLocale(this, LanguageUtil.getChineseLocale());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discern);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
            filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        }
        // Runtime permissions exist only from API 23; below that the presenter is built straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNeeds = new ArrayList<>(4);
            if (!hasPermission(Manifest.permission.CAMERA)) {
                permissionNeeds.add(Manifest.permission.CAMERA);
            }
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionNeeds.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // The camera is required and location is optional: with the camera granted and only
            // location missing, the presenter is built and no request is made. Example: camera
            // denied and location granted gives [CAMERA], so the request goes out with code 1 and
            // the presenter waits for onRequestPermissionsResult.
            if (permissionNeeds.isEmpty() || (permissionNeeds.size() == 1 && Manifest.permission.ACCESS_FINE_LOCATION
                    .equals(permissionNeeds.get(0)))) {
                initFragmentAndPresenter();
            } else {
                // Request permissions
                ActivityCompat.requestPermissions(this,
                        permissionNeeds.toArray(new String[permissionNeeds.size()]),
                        1);
            }
        } else {
            initFragmentAndPresenter();
        }
        // Posted on the main thread with a 100 ms delay; if permissions are still pending, the
        // presenter is null and this call loads nothing.
        new Handler().postDelayed(()-> loadIntentImage(), 100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared static flag again so the next instance can take a shared image.
        imageIntentPending = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With a presenter, back is consumed and passed to presenter.onCameraOpen instead of
        // closing the screen; without one, the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                presenter.onCameraOpen();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles push links and locale-change intents delivered to the running activity.
        ActivityUtils.handlePushUri(this, intent.getData());
        if (LocaleChangeDetector.wasLocaleChanged(intent) && null != discernFragment) {
            LanguageUtil.applyLocale(this, LanguageUtil.getChineseLocale());
            discernFragment.updateHistoryVisibility();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.log(TAG, "onRequestPermissionsResult: ");
        if (requestCode == 1) {
            boolean granted = true;
            String msg = "";
            for (int i = 0; i < grantResults.length; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    msg += getString(R.string.permission_camera);
                }
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    msg += getString(R.string.permission_readwrite);
                }
            }
            if (granted) {
                initFragmentAndPresenter();
                takeSharedImage();
                new Handler().postDelayed(()-> loadIntentImage(), 100);
            } else {
                showPermissionDialog(msg);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate, so on a first launch with the camera already granted, a shared
        // image reaches the presenter here.
        LogUtil.log(TAG, "onStart: ");
        Intent intent = getIntent();
        // A shared image is taken only once the presenter exists. Until then the pending flag
        // stays set, so it can be picked up once the presenter is built.
        if (intent.getType() != null && intent.getType().contains("image/") && imageIntentPending) {
            if (presenter != null) {
                imageIntentPending = false;
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                presenter.onImageUriSelected(imageUri);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.log(TAG, "onWindowFocusChanged: " + hasFocus);
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            Integer opCamera;
            Integer opWriteStorage;
            try {
                Class<?> appOpsClass = appOpsManager.getClass();
                // AppOpsManager.checkOp(int op, int uid, String packageName) is hidden, so it is called reflectively
                Method method = appOpsClass.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Object cameraO = method.invoke(appOpsManager, 26, Process.myUid(), getPackageName());
                Object writeO = method.invoke(appOpsManager, 60, Process.myUid(), getPackageName());
                opCamera = (Integer) cameraO;
                opWriteStorage = (Integer) writeO;
                if (opCamera != 0 || opWriteStorage != 0) {
                    showPermissionDialog(getString(R.string.permission_camera_and_readwrite));
                }
                return;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            }
        }
    }

    //触摸监听接口
    public interface MyTouchListener {
        /**
         * Called from dispatchTouchEvent for every touch, before the view hierarchy sees it; a
         * listener has no way to consume the event.
         */
        public void onTouchEvent(MotionEvent event);
    }

    /**
     * The list keeps a reference to each added listener until it is removed here.
     */
    public void removeTouchListener(MyTouchListener touchListener) {
        touchListeners.remove(touchListener);
    }

    /**
     * Does the same hand-over as onStart, with null checks on the intent, and is used right after
     * the presenter is built outside onCreate. The Uri comes from EXTRA_STREAM and is null if the
     * intent lacks that extra.
     */
    private void takeSharedImage() {
        Intent intent = getIntent();
        if (presenter != null && intent != null && intent.getType() != null
                && intent.getType().contains("image/") && imageIntentPending) {
            imageIntentPending = false;
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            presenter.onImageUriSelected(imageUri);
        }
    }
}
