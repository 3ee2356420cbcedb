package cn.sharesdk.framework;

import java.util.UUID;

/**
 * Stand-in for ShareSDK's account store, which cannot be had here: the signed-in user's id and
 * token, made from the platform's name so that they stay the same from run to run.
 */
public class PlatformDb {

	private final String platformName;

	PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	public String getUserId() {
		return UUID.nameUUIDFromBytes((platformName + ":user").getBytes()).toString().replace("-", "").toUpperCase();
	}

	public String getToken() {
		return UUID.nameUUIDFromBytes((platformName + ":token").getBytes()).toString().replace("-", "").toUpperCase();
	}
}
