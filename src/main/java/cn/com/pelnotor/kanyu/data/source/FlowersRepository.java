/*
 * Fronts the flower data with one shared instance that passes each FlowersDataSource call to
 * either a local or a remote source. sync and loadFlowersInfo go to the remote source, and all
 * reads and writes of stored records go to the local one. When the repository is constructed and
 * DataCenter reports that data has not been restored yet, a background thread lists the crop
 * directory. The local source then imports the image files it has no row for, and the restore is
 * marked done.
 */
package cn.com.pelnotor.kanyu.data.source;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.utils.FileUtils;

import java.io.File;
import java.util.List;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.post.ImageBody;

public class FlowersRepository implements FlowersDataSource {
    /**
     * Set by the first getInstance call. clearInstance resets it to null, so the next getInstance
     * builds a new repository and runs the restore check again.
     */
    private static FlowersRepository instance;

    private final FlowersLocalDataSource megLocalDataSource;
    private final FlowersDataSource megRemoteDataSource;


    private FlowersRepository(FlowersLocalDataSource localDataSource, FlowersDataSource remoteDataSource) {

        megLocalDataSource = localDataSource;
        megRemoteDataSource = remoteDataSource;
        // The import runs on a new thread so the constructor returns at once. The restore flag
        // stays false until importFiles reports back, so a skipped import is tried again the next
        // time a repository is built.
        if (!DataCenter.getInstance().isDataAlreadyRestore()) {
            new Thread() {
                @Override
                public void run() {
                    importLocalFiles();
                }
            }.start();

        }

    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * The arguments are used only when no instance exists. Later calls return the existing
     * repository and ignore them.
     */
    public static FlowersRepository getInstance(FlowersLocalDataSource localDataSource, FlowersDataSource remoteDataSource) {
        if (null == instance) {
            instance = new FlowersRepository(localDataSource, remoteDataSource);
        }
        return instance;
    }

    private void importLocalFiles() {
        String dir = FileUtils.getCropDir();
        // Each early return leaves the restore flag unset: no crop directory, a path that is not a
        // directory, a listing that fails with null, or an empty directory.
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File f = new File(dir);
        if (!f.isDirectory()) {
            return;
        }
        String[] files = f.list();
        if (null == files) {
            return;
        }
        int size = files.length;
        if (size < 1) {
            return;
        }
        String[] absolutePaths = new String[size];
        String split = File.separator;
        for (int i = 0; i < size; i++) {
            // f.list() yields bare names, so each is joined to the directory; for example "/crop"
            // and "a.jpg" give "/crop/a.jpg". importFiles looks each such path up against stored
            // crop paths and stores it as the crop path of any new row.
            absolutePaths[i] = dir + split + files[i];
        }

        megLocalDataSource.importFiles(absolutePaths, new LoadFlowersCallback() {
            @Override
            public void onFlowersLoaded(List<FlowerInfo> flowers) {
                DataCenter.getInstance().setDataAlreadyRestore(true);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });

    }


    @Override
    public void loadFlowers(@NonNull LoadFlowersCallback callback) {
        megLocalDataSource.loadFlowers(callback);
    }



    @Override
    public void sync() {
        megRemoteDataSource.sync();
    }


    @Override
    public void updateFlower(@NonNull FlowerInfo flower) {
        megLocalDataSource.updateFlower(flower);
    }
    @Override
    public boolean hasFlowers() {
        return megLocalDataSource.hasFlowers();
    }
    @Override
    public void clearFlowers() {
        megLocalDataSource.clearFlowers();
    }
    @Override
    public void loadFlowersPage(int page, int pageSize, LoadFlowersCallback callback) {
        megLocalDataSource.loadFlowersPage(page, pageSize, callback);
    }

    @Override
    public void loadAllFlowers(@NonNull LoadFlowersCallback callback) {
        megLocalDataSource.loadAllFlowers(new LoadFlowersCallback() {
            @Override
            public void onFlowersLoaded(List<FlowerInfo> flowers) {
                callback.onFlowersLoaded(flowers);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    @Override
    public void loadFlowersInfo(@NonNull ImageBody body, LoadFlowersInfoCallback callback) {
        megRemoteDataSource.loadFlowersInfo(body, callback);
    }
    @Override
    public void replaceFlowerByCropPath(String cropUrl, @NonNull FlowerInfo flower) {
        megLocalDataSource.replaceFlowerByCropPath(cropUrl, flower);
    }

    @Override
    public void saveFlower(@NonNull FlowerInfo flowerInfo) {
        megLocalDataSource.saveFlower(flowerInfo);
    }

    @Override
    public void getFlowerById(@NonNull String entryId, @NonNull GetFlowerCallback callback) {
        megLocalDataSource.getFlowerById(entryId, callback);
    }

    @Override
    public void deleteFlower(@NonNull String entryId) {
        megLocalDataSource.deleteFlower(entryId);
    }
}
