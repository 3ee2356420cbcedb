/*
 * String checks that count "", null and the literal text "null" as empty.
 */
package cn.com.jalrator.util;

public class StringUtil {
	public static boolean isEmpty(String str) {
		return "".equals(str) || null == str || "null".equals(str);
	}

	/**
	 * Adds "0" to the values counted as empty. "".equals is tested first and does not fail on
	 * null.
	 */
	public static boolean isEmptyOrZero(String str) {
		return "".equals(str) || null == str || "null".equals(str) || "0".equals(str);
	}


}
