package cn.com.jalrator.common;

import cn.com.jalrator.util.UIUtil;

/** 系统环境的配置 **/
public final class Configs {
	public static String token = null;
	/** 外部存储上的应用目录名 **/
	public static final String appDirName = "jalrator";
	/**
	 * 调试模式：<br>
	 * 0、正式环境配置<br>
	 * 1、测试环境配置
	 */
	public static int state = 0;

	/** 由 state 决定的开关(state 为 0 时开启) **/
	public static boolean isOn = false;

	static {
		// Runs once at class load, so isOn reflects only the initial value of state.
		if (state == 0) { // 正式环境配置
			isOn = true;
		} else if (1 == state) {// 测试环境配置

			isOn = false;
		} else {
			throw new RuntimeException("STATE is wrong!!!");
		}

	}
	/**
	 * Needs the app context to be ready when Configs is first loaded.
	 */
	public static final String packagePath = "/"+ UIUtil.getAppContext().getPackageName() + "/";

}
