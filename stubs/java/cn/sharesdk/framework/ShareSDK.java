package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK, which cannot be had here: start and stop do nothing; getPlatform gives
 * the one stand-in platform of each name (QQ, Wechat, WechatMoments, SinaWeibo), null for any
 * other name.
 */
public class ShareSDK {

	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	public static synchronized Platform getPlatform(String name) {
		if (platforms.isEmpty()) {
			platforms.put(QQ.NAME, new QQ());
			platforms.put(Wechat.NAME, new Wechat());
			platforms.put(WechatMoments.NAME, new WechatMoments());
			platforms.put(SinaWeibo.NAME, new SinaWeibo());
		}
		return platforms.get(name);
	}
}
