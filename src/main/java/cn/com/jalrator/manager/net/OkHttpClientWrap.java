/*
 * Keeps one OkHttpClient for the whole app, built lazily with a 15 s connect timeout and 20 s read
 * and write timeouts.
 */
package cn.com.jalrator.manager.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** 全局共用的 OkHttpClient **/
public class OkHttpClientWrap {

	private static final OkHttpClientWrap instance = new OkHttpClientWrap();

	private OkHttpClient client;

	public static OkHttpClientWrap getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that concurrent first calls build only one client; later calls do nothing.
	 */
	public synchronized void init() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.build();
		}
	}

	public OkHttpClient getClient() {
		// Callers need not call init first, because the client is built here on first use.
		init();
		return client;
	}
}
