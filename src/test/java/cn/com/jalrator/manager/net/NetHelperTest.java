/*
 * Runs NetHelper.request against a StubServer that each test starts on a port the system picks and
 * stops afterwards. All requests share one callback that appends "start", then either the answer
 * string or the exception, to results, so a finished call leaves two entries. answer() waits for
 * both while draining the main looper, where the callbacks arrive, and returns the second. The
 * cases are a filtered list, a login refused by error code, and a server that no longer listens.
 */
package cn.com.jalrator.manager.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import stubserver.StubServer;

/** NetHelper against the server replacement, started in this JVM on a free port. */
@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {

	private StubServer server;
	private final List<Object> results = new ArrayList<>();
	private final IRequestCallback<String> callback = new IRequestCallback<String>() {
		@Override
		public void onStart() {
			results.add("start");
		}

		@Override
		public void onSuccess(String result) {
			results.add(result);
		}

		@Override
		public void onError(Exception e) {
			results.add(e);
		}
	};

	@Before
	public void startServer() throws IOException {
		server = new StubServer(0);
		server.start();
		// Order matters: the property naming this run's port is set before URLConstant.init() is
		// called.
		System.setProperty("jalrator.server", "http://127.0.0.1:" + server.port());
		URLConstant.init();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Waits for OkHttp's thread, then runs the main looper so the callback is delivered. */
	private Object answer() throws InterruptedException {
		// The wait is at most 500 rounds of 20 ms, about ten seconds; with fewer than two entries
		// by then, get(0) or get(1) throws and the test fails.
		for (int i = 0; i < 500 && results.size() < 2; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("start", results.get(0));
		return results.get(1);
	}

	@Test
	public void houseListKeepsOnlyTheChosenDistrict() throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("city_id", "1");
		params.put("page", "0");
		params.put("district", "440305");
		NetHelper.request(URLConstant.HOUSE_LIST, params, callback);

		JSONObject body = JSON.parseObject((String) answer());
		assertEquals(0, body.getIntValue("error_code"));
		JSONArray houses = body.getJSONArray("data");
		assertEquals(2, houses.size());
		for (int i = 0; i < houses.size(); i++) {
			assertEquals("南山区", houses.getJSONObject(i).getString("area_name"));
		}
	}

	@Test
	public void wrongPasswordAnswersCodeOneWithMessage() throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("type", "mobilepassword");
		params.put("mobile", "13800000000");
		params.put("password", "wrong");
		NetHelper.request(URLConstant.LOGIN_URL, params, callback);

		// The cast requires the outcome to be the onSuccess string: an error code in the body
		// still arrives through onSuccess, not onError.
		JSONObject body = JSON.parseObject((String) answer());
		assertEquals(1, body.getIntValue("error_code"));
		assertEquals("密码错误", body.getString("msg"));
	}

	@Test
	public void refusedConnectionReachesOnError() throws Exception {
		// Stopping first leaves nothing listening on the port, so the connection is refused, yet
		// onStart must still come first, as answer() checks.
		server.stop();
		NetHelper.request(URLConstant.CITY_LIST, callback);

		assertTrue(answer() instanceof IOException);
	}
}
