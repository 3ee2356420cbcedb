package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's action listener, which cannot be had here: hears how a share or a
 * sign-in went.
 */
public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
