/*
 * Tests the launch path. The launcher activity is read from the manifest and set up, the looper
 * runs until it starts a screen, and the test checks that screen. Which screen starts depends on
 * the sp_isguide preference. Other tests cover the splash screen's enter animation and LgzApp's
 * list of weak references to open activities.
 */
package cn.com.jalrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalrator.ui.activity.GuideActivity;
import cn.com.jalrator.ui.activity.GuideCityActivity;
import cn.com.jalrator.ui.activity.SplashActivity;
import cn.com.jalrator.util.SPUtil;

/** The start job: the manifest's launcher through LgzApp, then the guide pages or the city picker. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Harness.start();
	}

	private String nextScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof LgzApp);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so any delayed start is posted by the time the
		// wait below begins.
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Harness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		// getNextStartedActivity removes the intent it returns, unlike the peek used in the wait.
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstRunShowsTheGuide() throws Exception {
		assertEquals(GuideActivity.class.getName(), nextScreen());
	}

	@Test
	public void laterRunsGoToTheCityPicker() throws Exception {
		// Harness.start cleared the preferences, so without this line the first-run branch is
		// taken.
		SPUtil.putBoolean("sp_isguide", true);
		assertEquals(GuideCityActivity.class.getName(), nextScreen());
	}

	@Test
	public void aScreenSlidesInAsItOpens() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		assertEquals(R.anim.push_right_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(0, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
	}

	/** An entry whose screen is already collected is passed over when screens are finished. */
	@Test
	public void finishingScreensPassesOverCollectedEntries() {
		LgzApp app = (LgzApp) RuntimeEnvironment.getApplication();
		// A reference with no activity is pushed first, so both finish methods below must get past
		// it before reaching the real screens.
		app.pushActivity(new WeakReference<Activity>(null));
		Activity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
		app.finishActivitiesOf(GuideActivity.class);
		assertTrue(guide.isFinishing());
		Activity other = Robolectric.buildActivity(GuideActivity.class).create().get();
		app.finishAllActivities();
		assertTrue(other.isFinishing());
	}
}
