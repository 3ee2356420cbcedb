/*
 * Shared setup for the Robolectric tests. It makes one stub server per JVM and points the app's
 * base URL at it. It clears static singletons so each test starts empty, and drives the main
 * looper with a fake clock until conditions hold. Network answers come back on OkHttp threads, so
 * the waiting helpers first poll OkHttp's dispatcher in real time. Only then do they step the
 * looper, and rest or end must run before anything that idles the looper.
 */
package cn.com.jalrator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.helper.SHistoryOpenDbHelper;
import cn.com.jalrator.manager.net.OkHttpClientWrap;
import cn.com.jalrator.util.SPUtil;
import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.Dispatcher;
import stubserver.StubServer;

/** What the Robolectric tests share: the server replacement, and a fresh start for the app's statics. */
public final class Harness {

	/**
	 * One server for every test in the JVM; data a test stores on it is seen by later tests.
	 */
	private static StubServer server;

	private Harness() {
	}

	/**
	 * Starts the server replacement once (on a free loopback port), points the app at it and drops
	 * the statics that would carry one test's preferences and database into the next.
	 */
	public static StubServer start() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port; server.port() reports the one chosen.
			server = new StubServer(0);
			server.start();
		}
		System.setProperty("jalrator.server", "http://127.0.0.1:" + server.port());
		URLConstant.init();
		forget(SPUtil.class, "sharedPrefs");
		forget(SHistoryOpenDbHelper.SHistoryDbHelper.class, "instance");
		return server;
	}

	/** The latest toast's text, or null. */
	public static String toast() {
		return toast(ShadowToast.getLatestToast());
	}

	/** A toast's text: the app's own toasts carry it in a view of their own. */
	public static String toast(Toast t) {
		// Falls back to ShadowToast's latest text when there is no toast or the toast has no
		// custom view; that text is null if nothing was shown.
		if (t == null || t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		View v = t.getView();
		// Follows the first child at each level down to a leaf, which must be a TextView or the
		// cast below throws.
		while (v instanceof ViewGroup) {
			v = ((ViewGroup) v).getChildAt(0);
		}
		return ((TextView) v).getText().toString();
	}

	/** What a banner helper (a process-wide singleton) still holds of a screen: its activity, else its bound view. */
	public static Object heldScreen(Class<?> helper) throws Exception {
		Field activity = helper.getDeclaredField("activity");
		Field instance = helper.getDeclaredField("instance");
		Field root = helper.getDeclaredField("rootView");
		activity.setAccessible(true);
		instance.setAccessible(true);
		root.setAccessible(true);
		// When the static activity is null, the instance field must hold an object, because
		// rootView is read from it.
		return activity.get(null) != null ? activity.get(null) : root.get(instance.get(null));
	}

	/**
	 * Sets a static field to null by reflection; a field name that does not exist throws
	 * NoSuchFieldException out of start().
	 */
	private static void forget(Class<?> owner, String staticField) throws Exception {
		Field f = owner.getDeclaredField(staticField);
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * Waits, as waitFor does, until every pull-to-refresh of the windows shown is back at rest. Call
	 * it before anything that idles the main looper (setup(), visible(), a service's create()): its
	 * scroll animation posts itself again at once, and while idling the clock stands still, so a
	 * refresh still moving would never end. First it waits until no call of the app is on its way, so
	 * no answer of this test reaches the next test's main looper.
	 */
	public static void rest() throws InterruptedException {
		callsEnded();
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		waitFor(() -> {
			for (String name : windows.getViewRootNames()) {
				// Any one window still refreshing keeps the wait going.
				if (moving(windows.getRootView(name))) {
					return false;
				}
			}
			return true;
		});
	}

	/**
	 * Ends a test: rest(), then takes down every window still shown. A countdown's timer goes on
	 * ticking on its own thread for up to a minute; once its screen's window is down, a tick that
	 * sets a label lays nothing out, where a window left up would have a layout pass run while
	 * Robolectric sets up the next test, before that test's application exists.
	 */
	public static void end() throws InterruptedException {
		rest();
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			// The second argument removes each window at once, so no removal is left queued on the
			// looper.
			windows.removeView(windows.getRootView(name), true);
		}
	}

	/** Waits until no call of the app is on its way, then runs the main looper until it is idle. */
	public static void answered() throws InterruptedException {
		callsEnded();
		waitFor(() -> shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Waits in real time (10 s at most) until no call of the app is on its way. */
	private static void callsEnded() throws InterruptedException {
		Dispatcher calls = OkHttpClientWrap.getInstance().getClient().dispatcher();
		// Polls every 10 ms for at most 1000 rounds, 10 s in all. When that runs out it returns
		// without failing, so the caller's own assertion reports the problem.
		for (int i = 0; i < 1000 && calls.runningCallsCount() > 0; i++) {
			Thread.sleep(10);
		}
	}

	private static boolean moving(View v) {
		if (v instanceof PtrFrameLayout) {
			try {
				Field status = PtrFrameLayout.class.getDeclaredField("mStatus");
				status.setAccessible(true);
				// Any status other than the initial one counts as moving, which includes prepare,
				// loading and complete.
				if (status.getByte(v) != PtrFrameLayout.PTR_STATUS_INIT) {
					return true;
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		// Depth-first search; the first moving view found ends the search.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (moving(((ViewGroup) v).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the main looper one task at a time until the condition holds, moving the clock on 5 ms a
	 * step (at most 10 s of it), so animations that post themselves again (pull-to-refresh) end, and
	 * waiting a little whenever nothing is due (answers arrive on OkHttp's threads).
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Gives up after 2000 steps without failing, so callers assert afterwards. Each step moves
		// the clock 5 ms, 10 s of clock in all. Idle steps also sleep 2 ms of real time so OkHttp
		// threads can post their answers.
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			if (main.isIdle()) {
				Thread.sleep(2);
			} else {
				main.runOneTask();
			}
			// The clock moves on every step, including steps that ran a task, so delayed tasks
			// become due.
			ShadowSystemClock.advanceBy(Duration.ofMillis(5));
		}
	}
}
