package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's platform, which cannot be had here (it talks to QQ, WeChat and Weibo):
 * the client always counts as installed; share() and showUser() succeed at once and tell the
 * listener (onComplete with ACTION_SHARE or ACTION_USER_INFOR); showUser() also signs the user
 * in (isValid() true, getDb() gives the id and token) until removeAccount(). The constants have
 * ShareSDK's values.
 */
public abstract class Platform {

	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;
	public static final int SHARE_WEBPAGE = 4;

	public static class ShareParams {
		public String title;
		public String text;
		public String imageUrl;
		public int shareType;
		private String url;
		private String titleUrl;
		private Bitmap imageData;

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}
	}

	private PlatformActionListener listener;
	private boolean valid;
	private ShareParams lastShared;

	public abstract String getName();

	public boolean isClientValid() {
		return true;
	}

	public boolean isValid() {
		return valid;
	}

	public void removeAccount() {
		valid = false;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		lastShared = params;
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/**
	 * account is ignored and the map stays empty in this stub, whereas ShareSDK fetches that
	 * account's profile (the signed-in user's for null) and passes its fields in the map.
	 */
	public void showUser(String account) {
		valid = true;
		if (listener != null) {
			listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
		}
	}

	/** What the last share() was given (kept so that a test can read what was shared). */
	public ShareParams getLastShared() {
		return lastShared;
	}

	public PlatformDb getDb() {
		return new PlatformDb(getName());
	}
}
