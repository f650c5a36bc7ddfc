/*
 * Streams a zip archive entry by entry into a folder, reporting start, per-entry progress and
 * completion to an optional listener. Progress counts the compressed bytes pulled from the archive
 * file by a counting filter under ZipInputStream, measured against the file's length. Any
 * IOException ends the work silently, without onFinish, after the stream is closed.
 */
package common.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacking of zip archives.
 */
public class DecompressionTools {

    public interface OnUnZipListener {
        void onStart();

        /**
         * @param progress bytes of the archive read so far
         * @param max      size of the archive in bytes
         */
        void onProgress(int progress, int max);

        /**
         * @param unzipPath the archive that was unpacked
         * @param newPath   the folder it was unpacked into
         */
        void onFinish(String unzipPath, String newPath);
    }

    /**
     * Unpacks the archive zipPath into outDir on the calling thread. Entry names are read in
     * charsetName (UTF-8 when null). onFinish is called only when every entry was written; entries
     * that would land outside outDir are skipped.
     */
    public static void unZip(String zipPath, String outDir, String charsetName, OnUnZipListener listener) {
        File zipFile = new File(zipPath);
        File target = new File(outDir);
        // An unknown charsetName throws from Charset.forName here, before onStart is called.
        Charset charset = charsetName == null ? Charset.forName("UTF-8") : Charset.forName(charsetName);
        if (listener != null) {
            listener.onStart();
        }
        // The archive's size on disk is the denominator for onProgress.
        int max = (int) zipFile.length();
        ZipInputStream zis = null;
        try {
            CountingInputStream counting = new CountingInputStream(new FileInputStream(zipFile));
            zis = new ZipInputStream(counting, charset);
            // The trailing separator keeps a sibling such as /data/out2 from matching /data/out.
            // Example: with outDir /data/out, an entry named ../x resolves to /data/x and is
            // skipped.
            String targetPath = target.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    // Skipped entries also get no onProgress call.
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // Entries can arrive without their own directory entries, so parent
                        // folders are made here.
                        parent.mkdirs();
                    }
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        // zis.read returns -1 at the end of the current entry, not of the archive;
                        // an existing file at that path is overwritten.
                        while ((len = zis.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                }
                if (listener != null) {
                    listener.onProgress((int) counting.count, max);
                }
            }
        } catch (IOException e) {
            // The finally block still closes the stream before this return takes effect.
            return;
        } finally {
            if (zis != null) {
                try {
                    // Closing the zip stream also closes the counting stream and the file stream
                    // beneath it.
                    zis.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (listener != null) {
            listener.onFinish(zipPath, outDir);
        }
    }

    private static class CountingInputStream extends java.io.FilterInputStream {
        long count;

        CountingInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b != -1) {
                count++;
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) {
                count += n;
            }
            return n;
        }
    }
}
