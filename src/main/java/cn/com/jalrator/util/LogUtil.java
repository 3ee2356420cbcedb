/*
 * Wraps android.util.Log so that messages are written only while Configs.isOn is true.
 */
package cn.com.jalrator.util;

import android.util.Log;

import cn.com.jalrator.common.Configs;

/**
 * 提供统一的日志打印接口
 */
public final class LogUtil {
    /**
     * Joins the arguments with no separator and ends the result with "-". For example, ("a", 1)
     * gives "a1-". A null array gives "no mesage." instead.
     */
    private static String joinMessage(Object... args) {
        StringBuilder sBuilder = new StringBuilder();
        if (null == args) {
            sBuilder.append("no mesage.");
        } else {
            for (Object s : args) {
                sBuilder.append(s);
            }
            sBuilder.append("-");
        }
        return sBuilder.toString();
    }

    public static void logInfo(String tag, String msg) {
        if (Configs.isOn)
            Log.i(tag, msg);
    }
    public static void logError(String tag, String msg, Throwable tr) {
        if (Configs.isOn)
            Log.e(tag, msg, tr);
    }
    public static void logInfoArgs(String tag, Object... args) {
        if (Configs.isOn)
            Log.i(tag, joinMessage(args));
    }

    public static void logDebug(String tag, String msg) {
        if (Configs.isOn)
            Log.d(tag, msg);
    }
    public static void logWarnStub(String tag, String msg) {
        if (Configs.isOn) {
        }
    }
}
