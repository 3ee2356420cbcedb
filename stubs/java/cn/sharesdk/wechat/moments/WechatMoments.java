package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat(朋友圈) platform, which cannot be had here: see {@link Platform}.
 */
public class WechatMoments extends Platform {

	public static final String NAME = "WechatMoments";

	public static class ShareParams extends Platform.ShareParams {
	}

	@Override
	public String getName() {
		return NAME;
	}
}
