/*
 * Static get and put helpers over one private SharedPreferences file named "LGZAJ", opened lazily
 * from the application context.
 */
package cn.com.jalrator.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class SPUtil {

	/**
	 * Set on first use by getPrefs and reused by every later call.
	 */
	private static SharedPreferences sharedPrefs;

	
    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    private static SharedPreferences getPrefs() {
        if (sharedPrefs == null) {
            // Needs UIUtil.getAppContext() to return the application instance already.
            sharedPrefs = UIUtil.getAppContext().getSharedPreferences("LGZAJ", Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }
    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        // commit writes to storage before returning, so the value is saved when the call ends.
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

}
