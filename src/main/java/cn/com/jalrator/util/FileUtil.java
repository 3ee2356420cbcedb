/*
 * Copies an input stream into a file at a given path, creating missing parent folders first. It
 * returns the file on success and null on a read or write failure.
 */
package cn.com.jalrator.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 提供文件读写与处理的相关方法
 *
 */
public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 将inputStream中的数据写入到path文件中
     *
     * @param inputStream 数据流
     * @param path        文件的路径
     * @return the file, or null when reading or writing failed part way
     */
    public static File writeStreamToFile(InputStream inputStream, String path) {
        File file = new File(path);
        // Only the parent chain is created. The file itself is made or truncated by
        // FileOutputStream.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int length;
            byte[] buffer = new byte[1024 * 4];
            // Copies in 4 KB chunks. The loop ends when read returns 0 or -1.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "writeInputStream fail, cause ：" + e.getMessage());
            e.printStackTrace();
            // A file written part way is left on disk when null is returned.
            return null;
        } finally {
            // Both streams are closed on every path, including the caller's input stream, so the
            // caller must not use it afterwards.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "IOException ：" + e.getMessage());
            }
        }
        return file;
    }


}
