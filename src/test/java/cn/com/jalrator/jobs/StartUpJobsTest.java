/*
 * Robolectric tests that drive the app's start-up flow end to end: splash to guide pages, the city
 * picker storing its filters and opening the ad or main screen, the main screen's tabs and double
 * back, the update offer and its download service, and changing city from home. Every test runs
 * between Harness.start and Harness.end. Each test checks screens through the intents recorded on
 * the shared Application, and checks stored choices through SPUtil. The nextStarted helper waits
 * for the next launch and consumes it, so each launch a test expects is read exactly once and in
 * order.
 */
package cn.com.jalrator.jobs;

import static cn.com.jalrator.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.service.DownloadApkService;
import cn.com.jalrator.ui.activity.AdvertisementActivity;
import cn.com.jalrator.ui.activity.GuideActivity;
import cn.com.jalrator.ui.activity.GuideCityActivity;
import cn.com.jalrator.ui.activity.LocationActivity;
import cn.com.jalrator.ui.activity.MainActivity;
import cn.com.jalrator.ui.activity.SplashActivity;
import cn.com.jalrator.util.SPUtil;

/** Issue 7: guide pages (J1), city picker (J2, e1), main tabs (J3), update check (J4), change city (J8). */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

	/**
	 * Shadowed to read the activities and services started by every screen a test builds, so one
	 * value serves all screens in that test.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		// The harness starts before the application is fetched, so every test sees the application
		// as the harness leaves it.
		Harness.start();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * An answer still on its way would move this test's refresh while the next test idles the looper,
	 * and a window left up would be laid out by a countdown's tick while the next test is set up.
	 */
	@After
	public void endTheTest() throws Exception {
		Harness.end();
	}

	/**
	 * Polls until an activity launch is recorded and returns it. Each call removes that intent
	 * from the queue, so two calls expect two launches. The one-element array lets the lambda hand
	 * the intent out, since a lambda cannot assign a local.
	 */
	private Intent nextStarted() throws InterruptedException {
		final Intent[] next = new Intent[1];
		Harness.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}


	@Test
	public void guidePagesStoreTheFlagAndOpenTheCityPicker() throws Exception {
		// setup() runs the activity through create, start and resume, so the launch and the finish
		// below happen during this call.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
		assertEquals(3, pager.getAdapter().getCount());
		// The go button is pressed on the last of the three pages, index 2.
		pager.setCurrentItem(2);
		guide.findViewById(R.id.btn_go).performClick();
		assertTrue(SPUtil.getBoolean("sp_isguide", false));
		assertEquals(GuideCityActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void aCityTileStoresItsFiltersThenOpensTheAdOrTheMainScreen() throws Exception {
		final GuideCityActivity picker = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		final ViewPager banners = (ViewPager) picker.findViewById(R.id.vp_banner);
		// The banner adapter is set only once the guide data arrives, so the tile is clicked only
		// after that.
		Harness.waitFor(() -> banners.getAdapter() != null);
		assertNotNull("guide banners", banners.getAdapter());

		picker.findViewById(R.id.layout_dongguan).performClick();
		Intent ad = nextStarted();
		assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());
		// The ad screen receives its IntentMapBean under the jump-mode key, with the image path
		// for city 2.
		assertEquals("ad/2.png", ((IntentMapBean) ad.getSerializableExtra("key_intent_jump_mode")).getImage());
		assertTrue(picker.isFinishing());
		// Dongguan stores city id 2 and its coordinates as strings. The loop then requires every
		// other filter key to have been written, even if empty.
		assertEquals(2, SPUtil.getInt("sp_city_id", -1));
		assertEquals("23.046237", SPUtil.getString("sp_city_lat", null));
		assertEquals("113.746262", SPUtil.getString("sp_city_log", null));
		assertTrue(SPUtil.getString("sp_tag_area_hy", "").contains("松山湖"));
		assertTrue(SPUtil.getString("sp_tag_area_dt", "").contains("2号线"));
		for (String key : new String[]{"sp_tag_area_xx", "sp_tag_type", "sp_tag_price_total", "sp_tag_price_unit", "sp_tag_more"}) {
			assertNotNull(key, SPUtil.getString(key, null));
		}

		// e1: the guide data has no ad for 珠海, so the main screen opens, and only it.
		final GuideCityActivity again = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		Harness.waitFor(() -> ((ViewPager) again.findViewById(R.id.vp_banner)).getAdapter() != null);
		again.findViewById(R.id.layout_zhuhai).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The null proves that nothing, such as an ad screen, was launched after the main screen.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(again.isFinishing());
		assertEquals(5, SPUtil.getInt("sp_city_id", -1));
	}

	@Test
	public void aFailedCityRequestShowsItsToastAndStays() throws Exception {
		// The server property is set before URLConstant.init() re-reads it, and before the picker
		// is built, so every request goes to port 1 on loopback.
		System.setProperty("jalrator.server", "http://127.0.0.1:1");
		URLConstant.init();
		GuideCityActivity picker = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		picker.findViewById(R.id.layout_shenzhen).performClick();
		Harness.waitFor(() -> toast() != null);
		assertEquals("初始化数据失败", toast());
		assertFalse(picker.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		// The -1 default shows that no city id was stored after the failure.
		assertEquals(-1, SPUtil.getInt("sp_city_id", -1));

		// This tile only shows a toast, checked right away with no wait.
		picker.findViewById(R.id.layout_coming_soon).performClick();
		assertEquals("此模块正在开发中", toast());
	}

	@Test
	public void aBadGuideAnswerStillLetsACityOpenTheMainScreen() throws Exception {
		// A guide answer that is not JSON (here a web page).
		URLConstant.GUIDE_IMAGE_URL = URLConstant.BASE_URL + "/html/ad.html";
		GuideCityActivity picker = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		// Harness.answered follows each step that sends a request: the guide fetch when the picker
		// is built, and the city fetch on the click.
		Harness.answered();
		picker.findViewById(R.id.layout_shenzhen).performClick();
		Harness.answered();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(picker.isFinishing());

		// An error answer with no data (the money list asked without a login).
		URLConstant.GUIDE_IMAGE_URL = URLConstant.MONEY_LIST;
		GuideCityActivity again = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		Harness.answered();
		again.findViewById(R.id.layout_shenzhen).performClick();
		Harness.answered();
		Intent next = nextStarted();
		// Even the error answer leaves no toast behind.
		assertNull(toast());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void eachTabShowsItsFragmentAndASecondBackExits() throws Exception {
		// The extra picks the tab shown first, so home must stay hidden.
		Intent mine = new Intent(app, MainActivity.class).putExtra("key_intent_jump_base_data", "fragment_tag_mine");
		MainActivity first = Robolectric.buildActivity(MainActivity.class, mine).setup().get();
		assertTrue(shown(first, "fragment_tag_mine"));
		assertFalse(shown(first, "fragment_tag_shouye"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(shown(main, "fragment_tag_shouye"));
		int[] tabs = {R.id.main_bottom_title_earn, R.id.main_bottom_title_consult, R.id.main_bottom_title_mine, R.id.main_bottom_title_home};
		String[] tags = {"fragment_tag_zhuanqian", "fragment_tag_zixun", "fragment_tag_mine", "fragment_tag_shouye"};
		// For each tab the click is followed by a wait until its fragment is visible, and then
		// exactly one of the four is shown. For example, at i = 0 only fragment_tag_zhuanqian may
		// be visible.
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			final String picked = tags[i];
			Harness.waitFor(() -> shown(main, picked));
			for (String tag : tags) {
				assertEquals(tag, tag.equals(tags[i]), shown(main, tag));
			}
		}

		// The first back press only shows the toast. Moving the clock 1500 ms before the second
		// press keeps both presses inside the window in which a second back exits.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("再按一次退出程序", toast());
		assertFalse(main.isFinishing());
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(main.isFinishing());
		// The exit also finishes the earlier MainActivity instance, not just the one pressed.
		assertTrue(first.isFinishing());
	}

	/** Made again as Android does on turning: one fragment a tab (and a home list), the tab that was shown still shown alone. */
	@Test
	public void turningTheMainScreenKeepsOneFragmentPerTab() throws Exception {
		// Rebuilds the screen the way Android does on rotation: saved state goes into create,
		// restoreInstanceState and postCreate, in that order.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.main_bottom_title_mine).performClick();
		// The tab switch must settle before the state is saved.
		Harness.rest();
		Bundle state = new Bundle();
		c.pause().stop().saveInstanceState(state).destroy();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).create(state).start().restoreInstanceState(state)
				.postCreate(state).resume().get();
		FragmentManager fm = again.getSupportFragmentManager();
		// Exactly one home fragment must exist: a second one would mean the restored fragment was
		// added again.
		assertEquals(1, fm.getFragments().stream().filter(f -> "fragment_tag_shouye".equals(f.getTag())).count());
		assertEquals(Arrays.asList("fragment_tag_mine"), fm.getFragments().stream().filter(f -> !f.isHidden()).map(Fragment::getTag).collect(Collectors.toList()));
		FragmentManager lists = fm.findFragmentByTag("fragment_tag_shouye").getChildFragmentManager();
		// Home's child manager must hold only the one list fragment after restore.
		assertEquals(Arrays.asList("fragment_tag_kaipanyushou"), lists.getFragments().stream().map(Fragment::getTag).collect(Collectors.toList()));
	}

	/**
	 * A fragment counts as shown only if it is found and visible. Visible requires it to be added,
	 * not hidden, and to have a view attached, so a hidden tab gives false.
	 */
	private static boolean shown(MainActivity main, String tag) {
		Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
		return f != null && f.isVisible();
	}

	@Test
	public void aNewerServerVersionOffersTheDownloadOnce() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The update dialog appears only after the version check answers, hence the wait for it to
		// be both present and showing.
		Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.tv_dialog_negative_button).performClick();
		assertEquals("新版本正在后台下载", toast());
		// Tapping the dialog button starts the download service with the package URL as its
		// base-data extra.
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getStringExtra("key_intent_jump_base_data").endsWith("/app/latest.apk"));

		ServiceController<DownloadApkService> service = Robolectric.buildService(DownloadApkService.class, download);
		Harness.rest(); // create() idles the looper: the home page's refresh must not be moving
		service.create().startCommand(0, 1);
		// While the download runs, a stored flag marks it as in progress. Because of that flag,
		// the second tap only shows a toast and starts no second service.
		assertTrue(SPUtil.getBoolean("key_update_forcing_downloading", false));
		dialog.show();
		dialog.findViewById(R.id.tv_dialog_negative_button).performClick();
		assertEquals("新版本已在后台下载", toast());
		assertNull(shadowOf(app).getNextStartedService());

		Intent install = nextStarted();
		// A true default proves the flag was written back as false once the download ended.
		assertFalse(SPUtil.getBoolean("key_update_forcing_downloading", true));
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The installer intent's data path points at the saved file, which must hold the served
		// package bytes.
		byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
		assertTrue(new String(apk, "UTF-8").startsWith("Stand-in for the update package"));
	}

	/** A download whose answer breaks off part way is not handed to the installer. */
	@Test
	public void aDownloadThatBreaksOffIsNotInstalled() throws Exception {
		// Port 0 picks a free port, backlog 1 allows the single connection, and loopback keeps the
		// server local.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket s = server.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
					// Reads request lines up to the blank line that ends the headers. A closed
					// stream makes readLine return null, and the catch below swallows that.
					while (!request.readLine().isEmpty()) {
					}
					// The server promises 100000 bytes but sends only a few. Closing the socket
					// when the try ends cuts the body short.
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\nthe first bytes".getBytes("UTF-8"));
				} catch (Exception e) {
					// the test sees no toast
				}
			}).start();
			Intent download = new Intent(app, DownloadApkService.class)
					.putExtra("key_intent_jump_base_data", "http://127.0.0.1:" + server.getLocalPort() + "/app/latest.apk");
			// The service is started directly with a hand-built intent, with no dialog involved.
			Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
			Harness.waitFor(() -> toast() != null);
			assertEquals("下载失败", toast());
			// No installer activity may follow the failed download.
			assertNull(shadowOf(app).getNextStartedActivity());
		}
	}

	@Test
	public void changingCityFromHomeStoresItAndRelabelsHome() throws Exception {
		// Preset to city 1 so the home label reads 深圳.
		SPUtil.putInt("sp_city_id", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView cityLabel = (TextView) main.findViewById(R.id.selectCityTv);
		assertEquals("深圳", cityLabel.getText().toString());
		cityLabel.performClick();
		Intent open = nextStarted();
		assertEquals(LocationActivity.class.getName(), open.getComponent().getClassName());
		// The current city's name is passed on, and the list leaves it out.
		assertEquals("深圳", open.getStringExtra("key_intent_jump_base_data"));

		Harness.rest();
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
		final ListView list = (ListView) location.findViewById(R.id.location_list);
		Harness.waitFor(() -> list.getAdapter().getCount() > 0);
		// Four other cities are listed; none of them is 深圳.
		assertEquals(4, list.getAdapter().getCount());
		int dongguan = -1;
		// Each row is rendered to find the position of 东莞 by its text.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String name = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.listview_location_item_text)).getText().toString();
			assertFalse("深圳".equals(name));
			dongguan = "东莞".equals(name) ? i : dongguan;
		}
		// Passes the position as the id as well.
		list.performItemClick(null, dongguan, dongguan);
		Harness.waitFor(location::isFinishing);
		assertTrue(location.isFinishing());
		assertEquals(2, SPUtil.getInt("sp_city_id", -1));
		assertEquals("23.046237", SPUtil.getString("sp_city_lat", null));
		assertEquals("113.746262", SPUtil.getString("sp_city_log", null));
		assertTrue(SPUtil.getString("sp_tag_area_hy", "").contains("松山湖"));
		// The home label on the still-open main screen is updated to the new city.
		assertEquals("东莞", cityLabel.getText().toString());
	}
}
