/*
 * Runs one APK download per start command and ends with either the installer or a failure toast.
 * onStartCommand sets the downloading flag and enqueues a GET on the shared client. OkHttp's
 * callback thread writes the body to the file and passes the result to finishDownload.
 * finishDownload posts to the main thread, clears the flag and stops the service.
 */
package cn.com.jalrator.service;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import cn.com.jalrator.base.BaseService;
import cn.com.jalrator.manager.net.OkHttpClientWrap;
import cn.com.jalrator.util.FileUtil;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StorageUtil;
import cn.com.jalrator.util.UIUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update APK named by extra "key_intent_jump_base_data" into the app dir, then hands
 * it to the installer. SP "key_update_forcing_downloading" stays true while the download runs, so
 * MainActivity does not start a second one.
 */
public class DownloadApkService extends BaseService {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// A null intent and a missing extra both stop the service before the flag is set.
		String url = intent == null ? null : intent.getStringExtra("key_intent_jump_base_data");
		if (url == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		SPUtil.putBoolean("key_update_forcing_downloading", true);
		final String path = StorageUtil.getAppDirPath(this) + "update.apk";
		Request request = new Request.Builder().url(url).build();
		OkHttpClientWrap.getInstance().getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				finishDownload(null);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Runs on OkHttp's thread. A non-2xx response gives a null file, which leads to
				// the failure path in finishDownload.
				File file = response.isSuccessful() ? FileUtil.writeStreamToFile(response.body().byteStream(), path) : null;
				response.close();
				finishDownload(file);
			}
		});
		// With START_NOT_STICKY, the system does not recreate the service to resume the download
		// if the process is killed.
		return START_NOT_STICKY;
	}

	/** Runs on the main thread: clears the flag, opens the installer when the file is there, stops. */
	private void finishDownload(final File file) {
		UIUtil.post(new Runnable() {
			@Override
			public void run() {
				SPUtil.putBoolean("key_update_forcing_downloading", false);
				if (file != null && file.exists()) {
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					// Needed because the installer is started from a service, which has no task of
					// its own.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} else {
					UIUtil.showToast("下载失败");
				}
				// The service stops after either outcome, so each start command ends it once the
				// download is handled.
				stopSelf();
			}
		});
	}
}
