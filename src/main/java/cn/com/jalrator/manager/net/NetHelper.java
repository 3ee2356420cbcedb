/*
 * Sends HTTP requests through the shared OkHttp client and reports the outcome on the main thread.
 * request and post only build a Request, a GET with query parameters or a POST with a form body.
 * Both pass it to send, which calls onStart, enqueues the call and posts either the response text
 * or an IOException to the main looper's handler.
 */
package cn.com.jalrator.manager.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import cn.com.jalrator.interf.IRequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求。先在调用线程回调 onStart()，再在主线程回调 onSuccess(返回的文本) 或 onError(e)。
 * request 以 GET 发送参数，post 以表单发送。
 */
public class NetHelper {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void request(String url, IRequestCallback<String> cb) {
		request(url, null, cb);
	}

	public static void request(String url, Map<String, String> params, IRequestCallback<String> cb) {
		// HttpUrl.get throws on a malformed url before onStart is called. The parameters are
		// encoded and appended after any query already in the url.
		HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				builder.addQueryParameter(e.getKey(), e.getValue());
			}
		}
		send(new Request.Builder().url(builder.build()).build(), cb);
	}

	public static void post(String url, Map<String, String> params, IRequestCallback<String> cb) {
		FormBody.Builder body = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				body.add(e.getKey(), e.getValue());
			}
		}
		// With null params the body is an empty form, and the request is still sent as a POST.
		send(new Request.Builder().url(url).post(body.build()).build(), cb);
	}

	private static void send(Request request, final IRequestCallback<String> cb) {
		cb.onStart();
		OkHttpClientWrap.getInstance().getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cb.onError(e);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					// A non-2xx status, for example 404, becomes IOException("HTTP 404") and
					// reaches onError instead of onSuccess.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// The body is read here on OkHttp's thread; only the finished string crosses
					// to the main thread.
					final String body = response.body().string();
					handler.post(new Runnable() {
						@Override
						public void run() {
							cb.onSuccess(body);
						}
					});
				} catch (IOException e) {
					// Read errors and status errors go through onFailure, so they are also posted
					// to the main thread.
					onFailure(call, e);
				} finally {
					response.close();
				}
			}
		});
	}
}
