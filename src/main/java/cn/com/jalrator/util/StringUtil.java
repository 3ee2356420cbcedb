package cn.com.jalrator.util;

public class StringUtil {
	public static String formatString(String pattern, Object... stringOrNumbers) {
		return String.format(pattern, stringOrNumbers);
	}

	/**
	 * The literal text "null" counts as empty, the same as null and "".
	 */
	public static boolean isEmpty(String pattern) {
		return "".equals(pattern) || null == pattern || "null".equals(pattern);
	}

	/**
	 * Like isEmpty, but "0" also counts as empty.
	 */
	public static boolean isEmptyOrZero(String pattern) {
		return "".equals(pattern) || null == pattern || "null".equals(pattern) || "0".equals(pattern);
	}


}
