/*
 * Shows an update prompt for the ApkVersion passed in its intent, downloads the APK through the
 * system DownloadManager and hands the finished file to the installer. The current download ID and
 * the version it belongs to are kept in DataCenter, so a reopened screen can tell whether that
 * version is downloaded, in progress or absent, and the completion broadcast can be matched to it.
 * The view moves between three states: choose, downloading and install. Optional updates can be
 * dismissed; forced updates hide the cancel button and send back presses through the double-press
 * exit.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import zenvavik.bean.ApkVersion;

public class VersionUpdateActivity extends BaseActivity {
    // 应用版本的部分信息
    @BindView(R.id.update_code_value) TextView mCodeTv;
    @BindView(R.id.update_content_value) TextView mContentTv;
    // 版本更新选择界面
    @BindView(R.id.update_ok) TextView mOkTv;
    @BindView(R.id.update_cancel) TextView mCancelTv;
    @BindView(R.id.update_select_ll) LinearLayout mUpdateLl;
    // 版本下载进度条
    @BindView(R.id.update_loading_ll) LinearLayout mDownLoadingLl;
    @BindView(R.id.update_install) TextView mInstallTv;
    @BindView(R.id.update_force_msg) TextView mTvForceMsg;
    // Intent extras
    private static final String EXTRA_APK_VERSION = "cn.com.pelnotor.kanyu.utils.update.VersionUpdateActivity.apkVersion";

    private static final String APK_FILE_PREFIX = "kanyu_";
    private static final String APK_FILE_SUFFIX = ".apk";

    /**
     * Request codes matched in onActivityResult; only a RESULT_OK return from the unknown-sources
     * screen goes on to installation.
     */
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 110; //android8.0以上权限开启requestCode
    private static final int REQUEST_CODE_APP_SETTINGS = 120;        //android6.0以上权限引导开启requestCode

    private static final String DOWNLOAD_DIR_TYPE = Environment.DIRECTORY_DOWNLOADS;

    private DownloadManager downloadManager;

    private ApkVersion apkVersion;
    /**
     * Set true only for status 2; any other status leaves it false, which sends back presses to
     * the double-press exit.
     */
    private boolean optionalUpdate = false;

    /**
     * Receives every download completion on the device, so it compares the ID with the stored one
     * before touching the UI; success shows the install state, and any other outcome returns to
     * the choice state.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (DataCenter.getInstance().getApkDownloadId() == downloadApkId) {
                showState(getDownloadStatus(downloadApkId) == DownloadManager.STATUS_SUCCESSFUL ? 3 : 1);
            }
        }
    };

    // android8.0以上提醒开启安装权限
    private void checkInstallPermission() {
        /*
            1、判断是否是AndroidO以上系统，如果是继续，否则不做处理
            2、未允许安装未知应用时，跳转设置界面打开未知来源开关，否则直接安装
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above the app must be allowed to install unknown apps; without that
            // permission the user is sent to its settings page, and installation resumes from
            // onActivityResult.
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                openUnknownSourcesSettings();
            } else {
                installApk();
            }
        }
    }

    /**
     * 在安装新版本之前把之前版本的所有安装包全部先删除掉（将下载文件夹内旧的apk另行删除）
     */
    private void deleteOldApkFiles() {
        // Matches names such as kanyu_42.apk; list returns null when the directory is missing or
        // unreadable, hence the null check below.
        String[] apkNames = getDownloadDir().list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(APK_FILE_SUFFIX) && name.contains(APK_FILE_PREFIX);
            }
        });
        if (apkNames != null) {
            for (int i = 0; i < apkNames.length; i++) {
                File localApkFile = new File(getDownloadDir().getPath() + File.separator + apkNames[i]);
                localApkFile.delete();
            }
        }
    }

    private void startDownload(String downloadUrl) {

        try {
            // 删除旧的安装文件
            deleteOldApkFiles();

            // 一款应用在一台设备上同一时刻只需要一次下载
            final long downloadApkId = DataCenter.getInstance().getApkDownloadId();
            // -1 means no earlier download was recorded; otherwise the old entry is removed before
            // a new one is queued.
            if (downloadApkId != -1) {
                downloadManager.remove(downloadApkId);
            }

            // 从已知Url中计算出相应的MimeType
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
            // Only a URL whose extension maps to the APK MIME type is queued; an unknown extension
            // yields a null MIME type, which throws here and is shown as a toast by the catch.
            if (mimeType.equals("application/vnd.android.package-archive")) {

                Uri uri = Uri.parse(downloadUrl);

                DownloadManager.Request request = new DownloadManager.Request(uri);
                // only download via WIFI or Mobile data
                // 设置可用的网络类型
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                // 设置文件的MIME类型
                request.setMimeType(mimeType);
                // 设置常规下载速度下的提示是否显示
                request.setShowRunningNotification(true);
                // 允许该记录在下载管理界面可见
                request.setVisibleInDownloadsUi(true);
                // 允许媒体扫描器扫描下载的文件
                request.allowScanningByMediaScanner();

                // 设置下载到的目录
                if (StorageUtil.isExternalStorageMounted()) {
                    // The destination follows the same mounted check as getDownloadDir, so
                    // deleteOldApkFiles looks in the folder the downloads are written to.
                    request.setDestinationInExternalPublicDir(DOWNLOAD_DIR_TYPE, getApkFileName());
                } else {
                    request.setDestinationInExternalFilesDir(this, DOWNLOAD_DIR_TYPE, getApkFileName());
                }

                // 设置Notification的标题
                request.setTitle(getResources().getString(R.string.app_name));


                // The returned ID is what the broadcast receiver, getDownloadStatus and installApk
                // all look up later.
                final long downloadId = downloadManager.enqueue(request);

                // 保存当前版本的DownloadId
                DataCenter.getInstance().setApkOnlineVersionCode(apkVersion.getLatestVersion());
                // Storing the version alongside this ID lets isApkDownloaded reject a file left
                // over from an older version.
                DataCenter.getInstance().setApkDownloadId(downloadId);
            }
        } catch (Exception e) {
            ToastUtils.showToast(e.toString());
        }
    }

    /**
     * 获取存储器中用于apk下载的存储目录
     */
    private File getDownloadDir() {
        return StorageUtil.isExternalStorageMounted() ?
                Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR_TYPE) : getExternalFilesDir(DOWNLOAD_DIR_TYPE);
    }

    /**
     * 获取存储器中Apk文件的名字
     */
    private String getApkFileName() {
        // For example, latest version 42 gives kanyu_42.apk.
        return APK_FILE_PREFIX + apkVersion.getLatestVersion() + APK_FILE_SUFFIX;
    }

    private int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        // 默认是Pending
        int queryStatus = DownloadManager.STATUS_PENDING;
        Cursor cursor = null;
        // An ID with no row, such as -1 or a removed download, leaves the PENDING default as the
        // result.
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                queryStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return queryStatus;
    }

    /**
     * 检查指定的apk是否已经下载
     */
    private boolean isApkDownloaded() {
        try {
            // True only when the stored download belongs to this latest version and
            // DownloadManager can open its file; a missing file throws FileNotFoundException and
            // counts as not downloaded.
            return (DataCenter.getInstance().getApkOnlineVersionCode() == apkVersion.getLatestVersion()) &&
                    downloadManager.openDownloadedFile(DataCenter.getInstance().getApkDownloadId())
                            .getFileDescriptor()
                            .valid();
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    private void initWithIntent(Intent intent) {

        // Also runs from onNewIntent, so the views are rebound and the state is recomputed for the
        // new intent.
        ButterKnife.bind(this);
        if (intent != null) {
            // With a null intent apkVersion keeps its previous value; updateView does nothing
            // while it is null.
            apkVersion = intent.getParcelableExtra(EXTRA_APK_VERSION);
        }
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        updateView();
    }

    /**
     * 安装已下载完成的apk
     */
    private void installApk() {

        DownloadManager.Query query = new DownloadManager.Query();
        // Scans all successful downloads for the stored ID instead of querying by ID, and takes
        // that download's local URI; with no match nothing is installed.
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

        Cursor c = downloadManager.query(query);
        String filepath = null;
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)) == DataCenter.getInstance().getApkDownloadId()) {
                    filepath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    break;
                }
                c.moveToNext();
            }
            c.close();
        }
        if(!TextUtils.isEmpty(filepath))ApkUtil.installApk(Uri.parse(filepath),this);
    }

    /**
     * Entry point used by ApkVersionManager; the version is passed as a Parcelable extra.
     */
    public static void start(Context context, ApkVersion apkVersion) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        intent.putExtra(EXTRA_APK_VERSION, apkVersion);
        context.startActivity(intent);
    }

    /**
     * 应用版本状态：
     * 1:未更新
     * 2:下载中
     * 3:下载完毕
     */
    private void showState(int state){
        // Exactly one of the three panels is visible for states 1 to 3; any other value hides all
        // of them.
        mUpdateLl.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mDownLoadingLl.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mInstallTv.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.reminder2));
        // The permission name string is substituted into the format placeholder of the help text.
        builder.setMessage(String.format(getString(R.string.string_help_text2), getResources().getString(R.string.permission_readwrite_download)));
        builder.setNegativeButton(R.string.quit,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.permission_settings,new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
            }
        });
        // The dialog cannot be cancelled, so the user must either quit the screen or open the
        // app's settings page.
        builder.setCancelable(false);
        builder.show();
    }

    // 跳转到开启未知应用安装权限设置界面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
    }

    private void updateView() {
        if (apkVersion != null) {

            mCodeTv.setText(apkVersion.getVersionName());
            mContentTv.setText(apkVersion.getDescription());

            // Status 2 shows cancel and uses the right-hand button background; status 3 hides
            // cancel, uses the full-width background and shows the forced-update message.
            if (apkVersion.getStatus() == ApkVersionManager.STATUS_OPTIONAL_UPDATE) {
                mCancelTv.setVisibility(View.VISIBLE);
                mOkTv.setBackgroundResource(R.drawable.dialog_button_right_selector);
                optionalUpdate = true;
            } else if (apkVersion.getStatus() == ApkVersionManager.STATUS_FORCE_UPDATE) {
                mCancelTv.setVisibility(View.GONE);
                mOkTv.setBackgroundResource(R.drawable.dialog_button_all_selector);
                mTvForceMsg.setVisibility(View.VISIBLE);
                optionalUpdate = false;
            }

            if (isApkDownloaded()) {
                // Status is looked up by the stored ID: successful shows install, pending or
                // running shows downloading, and anything else falls back to the choice state.
                if (getDownloadStatus(DataCenter.getInstance().getApkDownloadId()) == DownloadManager.STATUS_SUCCESSFUL) {
                    showState(3);
                } else if (getDownloadStatus(DataCenter.getInstance().getApkDownloadId()) == DownloadManager.STATUS_PENDING
                        || getDownloadStatus(DataCenter.getInstance().getApkDownloadId()) == DownloadManager.STATUS_RUNNING) {
                    showState(2);
                } else {
                    showState(1);
                }
            } else {
                showState(1);
            }
        }
    }

    @OnClick(R.id.update_ok) void toLoad(){
        if (!isDownloadAllowed()) {
            return;
        }
        showState(2);
        if (TextUtils.isEmpty(apkVersion.getUpdateUrl())) {
            return;
        }
        // startDownload also deletes old APK files and removes any earlier download before queuing
        // this one.
        startDownload(apkVersion.getUpdateUrl());
    }

    @OnClick(R.id.update_cancel) void toFinish(){ finish(); }

    @OnClick(R.id.update_install) void toInstall(){
        // 26 is Android O, the level from which checkInstallPermission applies; older versions
        // install directly.
        if (Build.VERSION.SDK_INT >= 26) {
            checkInstallPermission();
        }
        else {
            installApk();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
    private ExitBackPressedUtil exitBackPressedUtil;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required: returning from the unknown-sources page with RESULT_OK
        // installs, and any other result waits for the install button to be pressed again.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_INSTALL_PERMISSION){
            installApk();
        }
        if(requestCode == REQUEST_CODE_APP_SETTINGS){
            isDownloadAllowed();
        }
    }

    @Override
    public void onBackPressed() {
        // For optional updates, back closes the screen unless the stored download is running;
        // forced updates need two presses within five seconds and then finish every tracked
        // Activity.
        if (optionalUpdate) {
            //没有下载 + 下载成功，都可以点击back按键
            if (getDownloadStatus(DataCenter.getInstance().getApkDownloadId()) != DownloadManager.STATUS_RUNNING)
                finish();
        } else {
            exitBackPressedUtil.handleBackPress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SystemBarUtils.initSystemBar(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        // Created before initWithIntent and the first back press, so onBackPressed always finds it
        // set.
        exitBackPressedUtil = new ExitBackPressedUtil();
        initWithIntent(getIntent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDownloadAllowed();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initWithIntent.
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initWithIntent(intent);
    }

    public String encodeUrl(String url) {
        String[] temp = url.split("/");
        for (int i = 1; i < temp.length; i++) {
            try {
                temp[i] = URLEncoder.encode(temp[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            temp[0] = temp[0] + "/" + temp[i];
        }
        temp[0] = temp[0].replaceAll("\\+", "%20");
        return temp[0];
    }


    // 目前总是允许下载
    private boolean isDownloadAllowed(){
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial opens the dialog that leads to the app
        // settings page.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showPermissionDialog();
        }
    }
}
