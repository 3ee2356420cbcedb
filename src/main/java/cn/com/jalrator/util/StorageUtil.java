/*
 * Chooses a base folder, which is external storage when it is mounted and the app cache folder
 * otherwise. It creates named subfolders under it and builds path strings ending in a separator.
 * clearTempDir uses the same temp folder as getTempDirPath.
 */
package cn.com.jalrator.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.jalrator.common.Configs;

import java.io.File;

/**
 * 提供和文件存储操作相关的方法
 *
 */
public class StorageUtil {
    private static final String TAG = StorageUtil.class.getSimpleName();

    /**
     * 获取external storage目录
     */
    public static File getExternalStorage() {
        // Any state other than mounted, such as read-only, gives null, and getBaseDir then falls
        // back.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * The folder is created on demand, so callers get a File under the base folder even if it did
     * not exist.
     */
    public static File getNamedDir(Context context, String name) {
        File dir = new File(getBaseDir(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes only the direct entries of the temp folder. A subfolder that is not empty stays,
     * because File.delete does not remove it.
     */
    public static void clearTempDir(Context context) {
        String tempDir = getTempDirPath(context);
        File fileDir = new File(tempDir);
        File[] files = fileDir.listFiles();
        // listFiles gives null when the path is not a readable folder, so there is nothing to
        // clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * 获取基础存储路径
     * 1.external storage
     * 2.internal storage
     */
    public static File getBaseDir(Context context) {
        // External storage comes first. The internal cache folder is used only when external
        // storage is not mounted.
        File dir = getExternalStorage();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static File getAppDir(Context context) {
        return getNamedDir(context, Configs.appDirName);
    }

    /**
     * 获取应用存储路径
     */
    public static String getAppDirPath(Context context) {
        String path = getAppDir(context).getPath();

        // A trailing separator is added so that callers can append a file name directly. For
        // example, "/x/app" becomes "/x/app/".
        if (!TextUtils.isEmpty(path) && !path.endsWith(File.separator)) {
            path += File.separator;
        }
        return path;
    }

    public static File getTempDir(Context context) {
        return getNamedDir(context, "/temp/");
    }

    public static String getTempDirPath(Context context) {
        String path = getTempDir(context).getAbsolutePath();

        if (!TextUtils.isEmpty(path) && !path.endsWith(File.separator)) {
            path += File.separator;
        }
        return path;
    }
}
