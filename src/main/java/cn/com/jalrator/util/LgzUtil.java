/*
 * Maps city names to numeric codes 1 to 5 and back.
 */
package cn.com.jalrator.util;

public class LgzUtil {

	private static final String TAG = LgzUtil.class.getSimpleName();

	/**
	 * str must not be null. Any name not listed gets 1, which codeToCity turns into "深圳", so an
	 * unknown name comes back as that city.
	 */
	public static int cityToCode(String str) {
		if (str.equals("东莞")) {
			return 2;
		} else if (str.equals("惠州")) {
			return 3;
		} else if (str.equals("中山")) {
			return 4;
		} else if (str.equals("珠海")) {
			return 5;
		} else {
			return 1;
		}
	}

	/**
	 * Codes outside 1 to 5 give an empty string.
	 */
	public static String codeToCity(int code) {
		String city = "";
		if (code == 1) {
			city = "深圳";
		} else if (code == 2) {
			city = "东莞";
		} else if (code == 3) {
			city = "惠州";
		} else if (code == 4) {
			city = "中山";
		} else if (code == 5) {
			city = "珠海";
		}
		return city;
	}

}
