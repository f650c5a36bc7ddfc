/*
 * Pairs a source and a destination path for one copy. Both are fixed at construction, and the
 * class is Serializable so both strings can be written with Java serialization.
 */
package cn.com.pelnotor.kanyu.data;

import java.io.Serializable;

/**
 * A file to copy: from srcPath (a local path or a URL) to destPath.
 */
public class CopyFileBean implements Serializable {
    private final String srcPath;
    private final String destPath;

    public CopyFileBean(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getDestPath() {
        return destPath;
    }
}
