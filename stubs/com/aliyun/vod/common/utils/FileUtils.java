/*
 * Stand-in for the file helper of Alibaba Cloud's VOD SDK (not served by any registry): only the
 * member the app calls, copying a file.
 */
package com.aliyun.vod.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    public static void copyFile(File srcFile, File destFile) throws IOException {
        File parent = destFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(srcFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
