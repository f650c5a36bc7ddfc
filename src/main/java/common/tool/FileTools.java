/*
 * Static helpers over java.io.File: path-string parsing that splits only on '/', and recursive
 * walks that delete, list or total the size of a tree. The walks treat a null from listFiles as an
 * empty folder. Streams are closed quietly through close.
 */
package common.tool;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers: names and extensions of paths, copying, deleting, listing and sizing.
 */
public class FileTools {

    /**
     * The extension with its dot (".jpg"), or null when the last path segment has none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        // Example: "a/b.tar.gz" gives ".gz" and "a/b/" gives null (empty name); a name ending in a
        // dot gives null, while ".hidden" gives ".hidden".
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        return name.substring(dot);
    }

    /**
     * Same result as getExtension.
     */
    public static String getFileExtension(String path) {
        return getExtension(path);
    }

    /**
     * The last path segment: "a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * The last path segment without its extension: "a/b/c.jpg" gives "c".
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        // dot <= 0 keeps whole a name with no dot or whose last dot is its first character:
        // ".hidden" stays ".hidden", while "c.tar.gz" gives "c.tar".
        return dot <= 0 ? name : name.substring(0, dot);
    }

    /**
     * Deletes a file, or a directory with everything under it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are emptied first because File.delete fails on a non-empty folder;
                    // their results are ignored, so a failure below shows up only as a false from
                    // the final delete.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Copies src to dest, creating dest's folder. Returns false if anything fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the output throws and the
            // method returns false.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dest is truncated and overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed on every path, including after the return true.
            close(in);
            close(out);
        }
    }

    /**
     * Paths of the files under dir that the filter accepts (all when it is null), descending into
     * sub-folders when recursive. Null when dir is not a folder.
     */
    public static List<String> listFilePaths(String dir, FileFilter filter, boolean recursive) {
        File folder = new File(dir);
        if (!folder.isDirectory()) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        collectFilePaths(folder, filter, recursive, paths);
        return paths;
    }

    private static void collectFilePaths(File folder, FileFilter filter, boolean recursive, List<String> paths) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    // Folders are never added themselves; the filter is applied only to files.
                    collectFilePaths(file, filter, true, paths);
                }
            } else if (filter == null || filter.accept(file)) {
                // Paths are built from dir as given, so a relative dir yields relative paths.
                paths.add(file.getPath());
            }
        }
    }

    /**
     * Total size in bytes of the files under path; 0 when it does not exist.
     */
    public static long getFolderSize(String path) {
        // A plain file at path gives its own length.
        return getSize(new File(path));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Folders add nothing of their own, only the sum of their contents.
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * The least recently modified file directly inside dir, or null when there is none.
     */
    public static String getOldestFilePath(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        File oldest = null;
        for (File file : files) {
            // The strict < keeps the first listed of several equally old files; sub-folders are
            // not considered.
            if (file.isFile() && (oldest == null || file.lastModified() < oldest.lastModified())) {
                oldest = file;
            }
        }
        return oldest == null ? null : oldest.getPath();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are swallowed so a failing close cannot replace the method's
                // result.
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
