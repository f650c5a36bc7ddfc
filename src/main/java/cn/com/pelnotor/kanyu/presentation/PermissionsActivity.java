/*
 * Asks for a set of runtime permissions and reports the outcome to the caller. onCreate requires
 * the permission extra and sets the flag so that the first onResume either requests what is
 * missing or finishes at once. On a denial, onRequestPermissionsResult clears the flag and shows a
 * dialog. The flag makes the next onResume skip one request round, because that resume follows the
 * system prompt closing. From the dialog, the user can quit with false or open app settings. When
 * the user comes back from settings, onActivityResult checks the permissions again and finishes.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.com.pelnotor.kanyu.R;

import common.tool.PermissionsTools;

/**
 * Requests the permissions passed in EXTRA_PERMISSION and always returns RESULT_OK, with
 * "cn.com.pelnotor.kanyu.permission_granted" set to true or false.
 */
@Deprecated
public class PermissionsActivity extends AppCompatActivity {
    /**
     * This is the key for the String array of permissions that the static starters put in the
     * intent. onCreate refuses any launch that lacks it.
     */
    private static final String EXTRA_PERMISSION = "extra_permission";
    private static final String PACKAGE_URI_PREFIX = "package:";

    private static final int REQUEST_CODE_PERMISSIONS = 0;
    private static final int REQUEST_CODE_SETTINGS = 1;

    /**
     * When true, onResume requests or finishes. When false, onResume only resets it, which skips
     * the resume that follows a denial.
     */
    private boolean permissionsGranted;

    /**
     * The result is written into this activity's own launch intent, and that intent is returned as
     * the result data.
     */
    private void finishWithGranted() {
        getIntent().putExtra("cn.com.pelnotor.kanyu.permission_granted", true);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private String[] getRequestedPermissions() {
        Intent intent = getIntent();
        return intent.getStringArrayExtra(EXTRA_PERMISSION);
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
    }

    private void showDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.reminder2);

        // Entries are shortened in place, so the work is done on a clone of the extra's array.
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSION).clone();
        String permissionStr = "";

        // Camera gets its localized description with no newline added. Any other name is cut to
        // the text after its last dot plus a newline, so "android.permission.RECORD_AUDIO" becomes
        // "RECORD_AUDIO\n". A name with no dot gives lastIndexOf -1, and the +1 makes it index 0,
        // so the whole name is kept.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                permissionStr += getResources().getString(R.string.permission_camera_desc);
            } else {
                permissions[i] = permissions[i].substring(permissions[i].lastIndexOf(".") + 1);
                permissionStr += permissions[i] + "\n";
            }
        }

        builder.setMessage(permissionStr);

        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getIntent().putExtra("cn.com.pelnotor.kanyu.permission_granted", false);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        builder.setPositiveButton(R.string.permission_settings, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        // With cancel disabled, back or an outside tap cannot dismiss the dialog; the user has to
        // choose quit or settings.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The bundle is passed as activity options to the launch, and the permissions are stored as
     * one String array extra.
     */
    public static void startForResultWithOptions(Activity activity, int requestCode, Bundle bundle,
                                                 String... permission) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, bundle);
    }

    public static void startForResult(Activity activity, int requestCode, String... permission) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    /**
     * A negative request code means the started activity delivers no result to the caller.
     */
    public static void start(Activity activity, String... permission) {
        startForResultWithOptions(activity, -1, null, permission);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URI_PREFIX + getPackageName());
        intent.setData(uri);
        // Coming back from app settings checks the permissions once more and finishes this screen
        // (see onActivityResult).
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from app settings is handled here; the result of other requests is
        // ignored.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // The answer is checked again from the current permission state, because the user may
            // have changed it in settings.
            boolean granted = !PermissionsTools.lacksPermissions(this, getRequestedPermissions());
            getIntent().putExtra("cn.com.pelnotor.kanyu.permission_granted", granted);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the extra throws at once instead of reaching onResume with a null
        // array.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSION)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        // Set to true so that the first onResume checks and requests.
        permissionsGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Another request code, or any result that is not granted, goes to the denial branch.
        if (requestCode == REQUEST_CODE_PERMISSIONS && PermissionsTools.isAllGranted(grantResults)) {
            permissionsGranted = true;
            finishWithGranted();
        } else {
            permissionsGranted = false;
            showDeniedDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag means this resume is not the one that follows a denial, so the permissions
        // are checked again.
        if (permissionsGranted) {
            String[] permissions = getRequestedPermissions();
            if (PermissionsTools.lacksPermissions(this, permissions)) {
                requestPermissions(permissions);
            } else {
                finishWithGranted();
            }
        } else {
            // This is the resume right after the denial dialog appeared. It only re-arms the flag,
            // so a later resume checks again.
            permissionsGranted = true;
        }
    }
}
