package reactnative.util;

import android.content.Context;

import common.tool.FileTools;

import java.io.File;

/**
 * Where the React Native game bundle lives: a downloaded zip, a staging folder it is unpacked
 * into, and the folder the game runs from. All three sit in one folder under the app's files.
 */
public class RNFileUtils {

    private static final String ROOT_DIR = "reactnative";
    private static final String GAME_DIR = "game";
    private static final String GAME_NO_RUN_DIR = "game_no_run";
    private static final String GAME_ZIP = "game.zip";

    private static File getRootDir(Context context) {
        return new File(context.getFilesDir(), ROOT_DIR);
    }

    /**
     * The folder the installed game runs from.
     */
    public static File getGameDir(Context context) {
        return new File(getRootDir(context), GAME_DIR);
    }

    /**
     * The staging folder a downloaded game is unpacked into before it is installed.
     */
    public static File getGameNoRunDir(Context context) {
        return new File(getRootDir(context), GAME_NO_RUN_DIR);
    }

    public static String getGameZipFilePath(Context context) {
        return new File(getRootDir(context), GAME_ZIP).getPath();
    }

    public static void ensureDirs(Context context) {
        getGameDir(context).mkdirs();
        getGameNoRunDir(context).mkdirs();
    }

    /**
     * Makes the unpacked folder the running game: the game folder beside it is replaced by it.
     */
    public static void installGameDir(File unpackedDir) {
        File gameDir = new File(unpackedDir.getParentFile(), GAME_DIR);
        FileTools.deleteFile(gameDir);
        unpackedDir.renameTo(gameDir);
    }
}
