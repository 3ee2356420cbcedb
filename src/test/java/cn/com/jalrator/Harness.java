package cn.com.jalrator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.helper.SHistoryOpenDbHelper;
import cn.com.jalrator.util.SPUtil;
import stubserver.StubServer;

/** What the Robolectric tests share: the server replacement, and a fresh start for the app's statics. */
public final class Harness {

	private static StubServer server;

	private Harness() {
	}

	/**
	 * Starts the server replacement once (on a free loopback port), points the app at it and drops
	 * the statics that would carry one test's preferences and database into the next.
	 */
	public static StubServer start() throws Exception {
		if (server == null) {
			server = new StubServer(0);
			server.start();
		}
		System.setProperty("jalrator.server", "http://127.0.0.1:" + server.port());
		URLConstant.init();
		forget(SPUtil.class, "sharedPrefs");
		forget(SHistoryOpenDbHelper.SHistoryDbHelper.class, "instance");
		return server;
	}

	private static void forget(Class<?> owner, String staticField) throws Exception {
		Field f = owner.getDeclaredField(staticField);
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Runs the main looper until the condition holds (answers arrive on OkHttp's threads), at most 10 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
