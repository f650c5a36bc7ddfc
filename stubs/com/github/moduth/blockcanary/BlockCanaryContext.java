// Stand-in for BlockCanary's settings (com.github.moduth.blockcanary.BlockCanaryContext), with the
// library's default answers. BlockCanary itself (the main-thread block monitor) is not installed here.
package com.github.moduth.blockcanary;

import android.content.Context;

import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BlockCanaryContext {

    public String provideQualifier() {
        return "unknown";
    }

    public String provideUid() {
        return "uid";
    }

    public String provideNetworkType() {
        return "unknown";
    }

    public int provideMonitorDuration() {
        return -1;
    }

    public int provideBlockThreshold() {
        return 1000;
    }

    public int provideDumpInterval() {
        return provideBlockThreshold();
    }

    public String providePath() {
        return "/blockcanary/";
    }

    public boolean displayNotification() {
        return true;
    }

    public boolean zip(File[] src, File dest) {
        return false;
    }

    /**
     * Does nothing in this stub, while BlockCanary's own default upload throws
     * UnsupportedOperationException unless a subclass overrides it.
     */
    public void upload(File zippedFile) {
    }

    public List<String> concernPackages() {
        return null;
    }

    public boolean filterNonConcernStack() {
        return false;
    }

    public List<String> provideWhiteList() {
        List<String> whiteList = new ArrayList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    public boolean deleteFilesInWhiteList() {
        return true;
    }

    public void onBlock(Context context, BlockInfo blockInfo) {
    }

    public boolean stopWhenDebugging() {
        return true;
    }

    /** BlockCanary is not installed, so it was given no context. */
    public Context provideContext() {
        return null;
    }
}
