/*
 * Configuration for the BlockCanary main-thread block detector. Every method overrides a
 * BlockCanaryContext hook and only returns or calls the superclass version. The detector therefore
 * runs with the library's default threshold, paths, filters, notification and upload behavior.
 * Each override is the single place to change one of those settings.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.List;

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int provideDumpInterval() {
        return super.provideDumpInterval();
    }

    @Override
    public List<String> concernPackages() {
        return super.concernPackages();
    }

    @Override
    public boolean deleteFilesInWhiteList() {
        return super.deleteFilesInWhiteList();
    }

    @Override
    public boolean displayNotification() {
        return super.displayNotification();
    }

    @Override
    public boolean filterNonConcernStack() {
        return super.filterNonConcernStack();
    }

    /**
     * Called for each detected block. Delegating keeps the library's default handling of the block
     * report.
     */
    @Override
    public void onBlock(Context context, BlockInfo info) {
        super.onBlock(context, info);
    }

    /**
     * The threshold the library compares main-thread stalls against before it reports a block.
     */
    @Override
    public int provideBlockThreshold() {
        return super.provideBlockThreshold();
    }

    @Override
    public Context provideContext() {
        return super.provideContext();
    }

    @Override
    public int provideMonitorDuration() {
        return super.provideMonitorDuration();
    }

    @Override
    public String provideNetworkType() {
        return super.provideNetworkType();
    }

    @Override
    public String providePath() {
        return super.providePath();
    }

    @Override
    public String provideQualifier() {
        return super.provideQualifier();
    }

    @Override
    public String provideUid() {
        return super.provideUid();
    }

    @Override
    public List<String> provideWhiteList() {
        return super.provideWhiteList();
    }

    @Override
    public boolean stopWhenDebugging() {
        return super.stopWhenDebugging();
    }

    /**
     * upload and zip keep the library defaults for what happens to saved block logs.
     */
    @Override
    public void upload(File file) {
        super.upload(file);
    }

    @Override
    public boolean zip(File[] files, File file) {
        return super.zip(files, file);
    }
}
