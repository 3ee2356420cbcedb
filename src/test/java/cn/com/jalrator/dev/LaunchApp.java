/*
 * Walks the app from the manifest's launcher intent. It builds each screen, lets the looper and
 * clock run, prints the visible view tree, and moves on to whatever intent that screen started. It
 * stops when a screen starts nothing or after launch.hops screens, 6 by default.
 */
package cn.com.jalrator.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalrator.Harness;

/**
 * Starts the app from its manifest's launcher, follows the screens it opens and prints each screen's
 * view tree with its texts. Run by {@link AppLauncher}; surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		for (int hop = 0; intent != null && hop < Integer.getInteger("launch.hops", 6); hop++) {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Lets any refresh from the previous screen come to rest, since setup() idles the
			// looper.
			Harness.rest();
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			// The condition is never true, so this always runs the full 2000 steps, 10 s of fake
			// clock.
			Harness.waitFor(() -> false); // lets the server's answers and the screen's delays arrive
			System.out.println("== screen " + cls.getSimpleName());
			dump(a.getWindow().getDecorView(), "  ");
			// A null result ends the loop.
			intent = shadowOf(a).getNextStartedActivity();
		}
	}

	private static void dump(View v, String indent) {
		// Views that are not VISIBLE are skipped with all their children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
		if (v.getId() > 0) {
			try {
				// An id with no resource entry makes getResourceEntryName throw a
				// RuntimeException, and the line is printed without a name.
				line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (RuntimeException noName) {
				// an id made in code
			}
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			line.append(" \"").append(((TextView) v).getText()).append('"');
		}
		System.out.println(line);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
