/*
 * Reads this app's versionCode from the package manager.
 */
package cn.com.jalrator.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerUtil {

    private static final String TAG = PackageManagerUtil.class.getSimpleName();

    /**
     * Returns -1 when the package info is not found or when it has no versionName. Otherwise it
     * returns the versionCode.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            if (versionName != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError(TAG, "", e);
        }
        return versionCode;

    }

}
