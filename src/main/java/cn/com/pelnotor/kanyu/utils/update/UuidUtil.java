/*
 * Produces a device identifier and falls back to a random UUID that persists across runs. The UUID
 * is kept in two copies, one in internal files and one under StorageUtil's app directory, and
 * whichever copy remains restores the other. Once read, it is cached in a static field for the
 * life of the process.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.utils.PermissionsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class UuidUtil {

    private static String uuid;

    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    /**
     * 优先使用设备标识，若无则随机生成UUID（在内部存储器/data/data/目录下持久化）
     */
    public static String getDeviceId(Context context) {

        // When hasDeniedPermission reports true for READ_PHONE_STATE, ANDROID_ID is read instead
        // of calling TelephonyManager.getDeviceId.
        boolean arePermissionsAlreadyRequested = PermissionsUtils.hasDeniedPermission(context, "android.permission.READ_PHONE_STATE");

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceUniqueIdentifier;
        if (arePermissionsAlreadyRequested)
            deviceUniqueIdentifier = Settings
                    .Secure
                    .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        else
            deviceUniqueIdentifier = tm.getDeviceId();
        //todo 如果无法获取设备号该函数将永远返回uuid
        if (TextUtils.isEmpty(deviceUniqueIdentifier)) {
            deviceUniqueIdentifier = getInstallationId(context);
        }
        return deviceUniqueIdentifier;
    }

    /**
     * Synchronized together with the static cache, so concurrent first calls read or create the
     * same UUID rather than each writing a different one.
     */
    public synchronized static String getInstallationId(Context context) {
        if (uuid == null) {
            File installationFile = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            // The backup copy sits at INSTALLATION/INSTALLATION under StorageUtil.getAppDir, which
            // is on external app storage when that is mounted.
            File backUpFile = new File(StorageUtil.getAppDir(INSTALLATION_FILE_NAME), INSTALLATION_FILE_NAME);

            try {
                // Cases: no internal file but a non-empty backup restores the internal copy from
                // the backup; neither file, or an empty backup, gives a new UUID written to both.
                // An empty internal file is replaced by a new UUID in both copies, and a non-empty
                // internal file only recreates a missing backup.
                if (!installationFile.exists()) {
                    if (backUpFile.exists()) {
                        uuid = readFileText(backUpFile);
                        if (TextUtils.isEmpty(uuid)) {
                            uuid = UUID.randomUUID().toString();
                            writeFileText(installationFile, uuid);
                            writeFileText(backUpFile, uuid);
                        } else {
                            writeFileText(installationFile, uuid);
                        }
                    } else {
                        uuid = UUID.randomUUID().toString();
                        writeFileText(installationFile, uuid);
                        writeFileText(backUpFile, uuid);
                    }
                } else {
                    uuid = readFileText(installationFile);
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString();
                        writeFileText(installationFile, uuid);
                        writeFileText(backUpFile, uuid);
                    } else {
                        if (!backUpFile.exists()) {
                            writeFileText(backUpFile, uuid);
                        }
                    }
                }
            } catch (Exception e) {
                // Any I/O failure surfaces as an unchecked exception; if uuid was assigned before
                // the failure, later calls return it from the cache without retrying the writes.
                throw new RuntimeException(e);
            }
        }
        return uuid;
    }

    private static String readFileText(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Reads the whole file at once, sized by its length, and decodes it with the platform
            // default charset, which matches getBytes() in writeFileText.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    private static void writeFileText(File file, String content) throws IOException {
        // Opening the stream truncates any existing content, so each write replaces the whole
        // file.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            byte[] textBytes = content.getBytes();
            stream.write(textBytes);
        } finally {
            stream.close();
        }
    }

}
