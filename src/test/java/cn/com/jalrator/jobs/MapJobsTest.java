/*
 * Drives the map screens under Robolectric: the house map in search and school modes, a house's
 * location tab and the surroundings list. Each test builds an activity from intent extras, polls
 * the Harness until markers or list rows appear, then taps markers, filters and buttons and checks
 * the resulting text, visibility, camera and started intents. Markers are picked by their period
 * value and by the text in their icon views, and taps and camera reads go through private AMap
 * fields by reflection. setUp must store a city before any screen is built, and every test that
 * sets the amap.location property clears it in a finally block.
 */
package cn.com.jalrator.jobs;

import static cn.com.jalrator.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.ui.activity.GuideCityActivity;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HouseMapActivity;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;
import cn.com.jalrator.ui.activity.SurroundingActivity;

/** Issue 10: map search (J12), school map (J13), a house's location tab (J25), surroundings (J26). */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

	@Before
	public void setUp() throws Exception {
		// The harness is started before any activity is built; endTheTest calls Harness.end as its
		// counterpart after every test.
		Harness.start();
		// 深圳 picked on the city screen, which stores the city, its centre and the filter tags
		GuideCityActivity city = Robolectric.buildActivity(GuideCityActivity.class).setup().get();
		// Tapping the city makes the screen store its choice and start the next screen, which is
		// what the wait below detects.
		city.findViewById(R.id.layout_shenzhen).performClick();
		// getNextStartedActivity removes the intent it returns, so once this wait is over, the
		// tests read only intents started by their own screens.
		Harness.waitFor(() -> shadowOf(city).getNextStartedActivity() != null);
	}

	/**
	 * An answer still on its way would move this test's refresh while the next test idles the looper,
	 * and a window left up would be laid out by a countdown's tick while the next test is set up.
	 */
	@After
	public void endTheTest() throws Exception {
		// JUnit runs this method even when the test fails, so a pending answer or an open window
		// never carries into the next test.
		Harness.end();
	}

	private static AMap map(View root, int id) {
		// The cast assumes the id names a MapView in the given tree; any other view throws
		// ClassCastException, and a missing id gives a NullPointerException.
		return ((MapView) root.findViewById(id)).getMap();
	}

	/**
	 * Returns a new list, empty when no marker matches, so callers poll its size instead of
	 * checking for null.
	 */
	private static List<Marker> markers(AMap map, int period) {
		List<Marker> found = new ArrayList<>();
		// The on-screen markers are read afresh on every call, so a waitFor condition built on
		// this method sees markers added after the wait began.
		for (Marker m : map.getMapScreenMarkers()) {
			if (m.getPeriod() == period) {
				found.add(m);
			}
		}
		return found;
	}

	/** The text of a marker's icon view, by view id. */
	private static String text(Marker m, int id) {
		// A marker whose icon layout lacks the id reads as empty text instead of throwing, so
		// marker() can scan markers with different layouts in the same period.
		TextView t = (TextView) m.getOptions().getIcon().getView().findViewById(id);
		return t == null ? "" : t.getText().toString();
	}


	/**
	 * Returns the first marker in the period whose text under textId equals text exactly; with
	 * duplicates, the order of getMapScreenMarkers decides which one is returned.
	 */
	private static Marker marker(AMap map, int period, int textId, String text) {
		for (Marker m : markers(map, period)) {
			if (text(m, textId).equals(text)) {
				return m;
			}
		}
		// fail throws an AssertionError, so a missing marker ends the test here with the text it
		// looked for.
		fail("no marker " + text);
		// This line is never reached at run time; the method needs it because it has a return
		// type.
		return null;
	}

	/** Taps a marker as AMap reports it (the stand-in map fires no clicks itself). */
	private static void tap(AMap map, Marker m) throws Exception {
		// The field name must match the declared field in AMap, or NoSuchFieldException ends the
		// test. If the screen has not set a listener yet, the call below throws a
		// NullPointerException.
		Field f = AMap.class.getDeclaredField("onMarkerClickListener");
		f.setAccessible(true);
		((AMap.OnMarkerClickListener) f.get(map)).onMarkerClick(m);
	}

	/** The stand-in map's camera: "target" or "zoom". */
	private static Object camera(AMap map, String field) throws Exception {
		// Returns the field's value boxed as an Object, so callers compare snapshots with equals
		// or toString.
		Field f = AMap.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(map);
	}

	/**
	 * Throws a NullPointerException if the activity's current layout has no view with this id.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens a filter and taps one row of the popup's list. */
	private static void choose(Activity a, int filter, int list, int position) {
		// The click must open the popup first, because the latest popup window is read right after
		// it.
		a.findViewById(filter).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView rows = (ListView) popup.getContentView().findViewById(list);
		// The position doubles as the row id, and no row view is passed, so the list's item-click
		// listener gets a null view.
		rows.performItemClick(null, position, position);
	}

	private static HouseMapActivity openMap(boolean school) throws Exception {
		IntentMapBean bean = new IntentMapBean();
		// Search and school modes are set as opposites, so each screen opens in exactly one mode.
		bean.setSeach(!school);
		bean.setSchool(school);
		// setup() runs the activity through create, start and resume, so markers can begin loading
		// before the first wait.
		return Robolectric.buildActivity(HouseMapActivity.class,
				new Intent().putExtra("key_intent_jump_mode", bean)).setup().get();
	}

	@Test
	public void mapSearchZoomsFromCitiesToAHouseCard() throws Exception {
		HouseMapActivity a = openMap(false);
		AMap map = map(a.getWindow().getDecorView(), R.id.map);
		// The wait gives the async load time to finish; the assertion below repeats the count so
		// that a wait ending on timeout is reported as a plain mismatch.
		Harness.waitFor(() -> markers(map, 100).size() == 2);
		assertEquals(2, markers(map, 100).size()); // 南山区, 福田区

		// Tapping a district marker makes the next group of markers appear; the wait is for any of
		// them, and the exact count is asserted after it.
		tap(map, marker(map, 100, R.id.tv_loupan_shu_name, "南山区"));
		Harness.waitFor(() -> markers(map, 101).size() > 0);
		assertEquals(4, markers(map, 101).size()); // the city's areas with houses
		tap(map, markers(map, 101).get(0));
		Harness.waitFor(() -> markers(map, 103).size() > 0);
		Marker house = marker(map, 103, R.id.tv_loupan_name, "海岸花园");
		assertEquals("65000元/平", text(house, R.id.tv_loupan_jiage));
		assertEquals("赚5000", text(house, R.id.tv_loupan_zhuanqian));
		// This marker is found through a different text id because its icon shows only a name.
		Marker shop = marker(map, 103, R.id.tv_choselouping_name, "车公庙中心商铺"); // no price: name only

		// The card's plan list fills asynchronously, so the checks wait until it has rows.
		tap(map, house);
		ListView plans = (ListView) a.findViewById(R.id.lv_hs_order);
		Harness.waitFor(() -> plans.getCount() > 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_loupan_details).getVisibility());
		assertEquals("海岸花园", text(a, R.id.tv_loupain_name));
		assertEquals("均价：65000元/㎡", text(a, R.id.tv_loupan_price)); // e7: the marker's unit
		assertEquals("   二居   三居   四居", text(a, R.id.tv_huxing_type));
		assertEquals(3, plans.getCount());
		// The first row opens the plan screen; the started intent is read at once because the
		// click starts it without waiting.
		plans.performItemClick(null, 0, 0);
		Intent plan = shadowOf(a).getNextStartedActivity();
		assertEquals(HuXingDetailsActivity.class.getName(), plan.getComponent().getClassName());
		a.findViewById(R.id.layout_loupain_jj).performClick();
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The house id is sent as a string extra, here "1" for 海岸花园.
		assertEquals("1", details.getStringExtra("key_intent_jump_base_data"));

		// back closes the card first, then the screen
		a.findViewById(R.id.iv_top_bar_left).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.layout_loupan_details).getVisibility());
		assertFalse(a.isFinishing());

		// a house without an average price opens the single-house panel
		tap(map, shop);
		Harness.waitFor(() -> text(a, R.id.tv_single_house_name).equals("车公庙中心商铺"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_house_profile).getVisibility());
		a.findViewById(R.id.layout_house_profile).performClick();
		assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra("key_intent_jump_base_data"));
	}

	@Test
	public void mapWithoutItsModeClosesWithAToast() throws Exception {
		// as Android does for a screen finished in onCreate: no start or resume, then destroy
		ActivityController<HouseMapActivity> c = Robolectric.buildActivity(HouseMapActivity.class, new Intent()).create();
		assertEquals("系统错误", toast());
		assertTrue(c.get().isFinishing());
		// Destroying the screen completes its lifecycle so nothing from it is left running into
		// endTheTest.
		c.destroy();
	}

	@Test
	public void mapFiltersReloadAndLocateMe() throws Exception {
		HouseMapActivity a = openMap(false);
		AMap map = map(a.getWindow().getDecorView(), R.id.map);
		Harness.waitFor(() -> markers(map, 100).size() == 2);

		// Row 4 of the price list narrows the houses, so only one district keeps a marker, showing
		// "2项目".
		choose(a, R.id.layout_filter_price, R.id.probe_more_item_listView, 4); // 5-8万: 海岸花园, 蛇口港湾公寓
		Harness.waitFor(() -> markers(map, 100).size() == 1);
		assertEquals("2项目", text(marker(map, 100, R.id.tv_loupan_shu_name, "南山区"), R.id.tv_loupan_shu_new));
		// Row 0 clears the price filter; the wait for two markers shows that clearing it reloads
		// the map too.
		choose(a, R.id.layout_filter_price, R.id.probe_more_item_listView, 0); // 全部 (e6: reloads too)
		Harness.waitFor(() -> markers(map, 100).size() == 2);
		assertEquals(2, markers(map, 100).size());

		choose(a, R.id.layout_filter_type, R.id.listview, 1); // 住宅: 海岸花园, 香蜜湖壹号
		// The type filter keeps both districts, so the wait is on the text of one label, because
		// the marker count stays at 2.
		Harness.waitFor(() -> text(marker(map, 100, R.id.tv_loupan_shu_name, "南山区"), R.id.tv_loupan_shu_new).equals("1项目"));
		assertEquals(2, markers(map, 100).size());
		assertEquals("住宅", text(a, R.id.tv_filter_type));
		a.findViewById(R.id.layout_filter_more).performClick();
		PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView groups = (ListView) more.getContentView().findViewById(R.id.listView);
		// getView builds the third group's row without attaching it, and the grid click inside it
		// records the choice before confirm applies it.
		View decorate = groups.getAdapter().getView(2, null, groups);
		((GridView) decorate.findViewById(R.id.gridView)).performItemClick(null, 1, 1); // 装修 简装
		// Nothing reloads until confirm, and "更多(1)" then counts the one extra condition chosen.
		more.getContentView().findViewById(R.id.confirmView).performClick();
		Harness.waitFor(() -> markers(map, 100).size() == 1);
		assertEquals("1项目", text(marker(map, 100, R.id.tv_loupan_shu_name, "福田区"), R.id.tv_loupan_shu_new));
		assertEquals("更多(1)", text(a, R.id.tv_filter_more));

		// The location comes from this property, and the finally block clears it so a later test
		// never receives the same position.
		System.setProperty("amap.location", "22.55,114.05");
		try {
			a.findViewById(R.id.iv_locate).performClick();
			Harness.waitFor(() -> markers(map, 99).size() == 1);
		} finally {
			System.clearProperty("amap.location");
		}
		// A tolerance of 1e-9 needs the marker to sit exactly at the given coordinates after the
		// double round-trip.
		assertEquals(22.55, markers(map, 99).get(0).getPosition().latitude, 1e-9);
		assertEquals(114.05, markers(map, 99).get(0).getPosition().longitude, 1e-9);

		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the locate button shows its toast at once, without any location
		// attempt, so no wait is needed.
		shadowOf(cm).setActiveNetworkInfo(null);
		a.findViewById(R.id.iv_locate).performClick();
		assertEquals("定位失败，网络出现问题", toast());
	}

	@Test
	public void aFailedFixIsNotShownAsMyPlace() throws Exception {
		HouseMapActivity a = openMap(false);
		AMap map = map(a.getWindow().getDecorView(), R.id.map);
		Harness.waitFor(() -> markers(map, 100).size() == 2);
		// An empty property makes the location attempt fail with no coordinates.
		System.setProperty("amap.location", ""); // the attempt fails: AMap's error 12, no coordinates
		try {
			a.findViewById(R.id.iv_locate).performClick();
			// The wait stops on either outcome so a wrong marker fails the assertions below
			// instead of stalling until timeout.
			Harness.waitFor(() -> "定位失败,点击重试".equals(toast()) || markers(map, 99).size() > 0);
		} finally {
			System.clearProperty("amap.location");
		}
		assertEquals(0, markers(map, 99).size());
		assertEquals("定位失败,点击重试", toast());
	}

	@Test
	public void schoolMapListsASchoolsHouses() throws Exception {
		HouseMapActivity a = openMap(true);
		AMap map = map(a.getWindow().getDecorView(), R.id.map);
		// In school mode only school markers load; one school is expected with no level chosen.
		Harness.waitFor(() -> markers(map, 102).size() > 0);
		assertEquals(1, markers(map, 102).size());
		Marker school = marker(map, 102, R.id.btn_marker_name, "福田实验幼儿园");

		tap(map, school);
		Harness.waitFor(() -> markers(map, 103).size() > 0);
		assertEquals("福田实验幼儿园", text(a, R.id.tv_page_title));
		assertEquals("福田区香蜜湖路8号", text(a, R.id.tv_address));
		// The count line shows the number of houses found for the tapped school, here 1.
		assertEquals("共找到1个楼盘", text(a, R.id.tv_count));
		Marker house = marker(map, 103, R.id.tv_loupan_name, "香蜜湖壹号");
		tap(map, house);
		Harness.waitFor(() -> text(a, R.id.tv_loupain_name).equals("香蜜湖壹号"));
		assertEquals("均价：98000元/㎡", text(a, R.id.tv_loupan_price));

		// Choosing primary schools replaces the school markers, which is why the wait is for
		// exactly two.
		a.findViewById(R.id.iv_official_primary).performClick();
		Harness.waitFor(() -> markers(map, 102).size() == 2);
		assertNotNull(marker(map, 102, R.id.btn_marker_name, "南山实验小学"));
		assertNotNull(marker(map, 102, R.id.btn_marker_name, "福田小学"));
	}

	@Test
	public void backFromASchoolsListRestoresTheCamera() throws Exception {
		HouseMapActivity a = openMap(true);
		AMap map = map(a.getWindow().getDecorView(), R.id.map);
		Harness.waitFor(() -> markers(map, 102).size() > 0);
		Marker school = marker(map, 102, R.id.btn_marker_name, "福田实验幼儿园");
		// The zoom is read before the tap only to wait on the school list; what is compared after
		// back is the camera the tap left.
		Object zoom = camera(map, "zoom");
		tap(map, school);
		Harness.waitFor(() -> markers(map, 103).size() > 0);

		// back from the list: the camera the school tap left, not zoom 0
		a.findViewById(R.id.iv_top_bar_left).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.layout_loupan_page).getVisibility());
		// Boxed values are compared with equals, so the zoom must match exactly, with no
		// tolerance.
		assertEquals(zoom, camera(map, "zoom"));
		// Positions are compared through toString, so latitude and longitude must print the same.
		assertEquals(school.getPosition().toString(), camera(map, "target").toString());
	}

	@Test
	public void locationTabShowsTheHouseNavigatesAndFindsNearbyPlaces() throws Exception {
		HouseDetailsActivity a = Robolectric.buildActivity(HouseDetailsActivity.class,
				new Intent().putExtra("key_intent_jump_base_data", "2")).setup().get();
		a.findViewById(R.id.tv_tab_mine).performClick();
		// The tab's map view is added after the click, so the test waits for it to exist before
		// looking it up.
		Harness.waitFor(() -> a.findViewById(R.id.map_view) != null);
		AMap map = map(a.getWindow().getDecorView(), R.id.map_view);
		Harness.waitFor(() -> markers(map, 101).size() == 1);
		Marker house = markers(map, 101).get(0);
		assertEquals("香蜜湖壹号", text(house, R.id.title_tx));
		assertEquals("香蜜湖路1号", text(house, R.id.add_tx));

		a.findViewById(R.id.fragment_weizhi_daohang).performClick();
		// Without the navigation app installed, the button shows only a toast and starts nothing.
		assertEquals("手机未安装高德地图，无法导航", toast());
		PackageInfo amapApp = new PackageInfo();
		amapApp.packageName = "com.autonavi.minimap";
		// Once a package with that name is installed, the same button starts a view intent aimed
		// at that package.
		shadowOf(a.getPackageManager()).installPackage(amapApp);
		a.findViewById(R.id.fragment_weizhi_daohang).performClick();
		Intent navi = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navi.getAction());
		assertEquals("com.autonavi.minimap", navi.getPackage());
		// The data string is the failure message, so a mismatch prints the whole URI.
		assertTrue(navi.getDataString(), navi.getDataString().startsWith("androidamap://navi?sourceApplication="));
		assertTrue(navi.getDataString(), navi.getDataString().endsWith("&lat=22.5482&lon=114.0362&dev=0"));

		a.findViewById(R.id.fragment_weizhi_location).performClick();
		Harness.waitFor(() -> markers(map, 100).size() == 1);
		// The locate marker sits at its own latitude, 22.543, apart from the house marker at
		// 22.5482.
		assertEquals(22.543, markers(map, 100).get(0).getPosition().latitude, 1e-9);

		// 附近: each category with its own icon (e2)
		// {popup row, icon, places within 2 km of the house}: 地铁 皇岗站; 美食 three restaurants
		int[][] choices = {{0, R.drawable.icon_metro, 1}, {3, R.drawable.icon_restaruant, 3}};
		for (int[] choice : choices) {
			a.findViewById(R.id.fragment_weizhi_fujin).performClick();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			((ListView) popup.getContentView().findViewById(R.id.listView)).performItemClick(null, choice[0], choice[0]);
			// The wait also checks the first marker's icon resource, because the previous
			// category's markers stay in place until the new search replaces them.
			Harness.waitFor(() -> markers(map, 106).size() > 0
					&& shadowOf(((ImageView) markers(map, 106).get(0).getOptions().getIcon().getView()
					.findViewById(R.id.map_icon_image)).getDrawable()).getCreatedFromResId() == choice[1]);
			assertEquals(choice[2], markers(map, 106).size());
			for (Marker m : markers(map, 106)) {
				ImageView icon = (ImageView) m.getOptions().getIcon().getView().findViewById(R.id.map_icon_image);
				assertEquals(choice[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
			}
		}
		assertNotNull(marker(map, 106, R.id.map_icon_title, "莲花茶餐厅"));
	}

	/**
	 * Opens the location tab and waits until its map view has been added, then returns that map.
	 */
	private static AMap locationTab(HouseDetailsActivity a) throws InterruptedException {
		a.findViewById(R.id.tv_tab_mine).performClick();
		Harness.waitFor(() -> a.findViewById(R.id.map_view) != null);
		return map(a.getWindow().getDecorView(), R.id.map_view);
	}

	@Test
	public void locationTabReportsAFailedLocate() throws Exception {
		HouseDetailsActivity a = Robolectric.buildActivity(HouseDetailsActivity.class,
				new Intent().putExtra("key_intent_jump_base_data", "2")).setup().get();
		AMap map = locationTab(a);
		// With an empty property the locate attempt fails, so the screen must show the retry toast
		// and no location marker.
		System.setProperty("amap.location", ""); // the attempt fails
		try {
			a.findViewById(R.id.fragment_weizhi_location).performClick();
			// Either outcome ends the wait, so a marker placed in error is caught by the
			// assertions below.
			Harness.waitFor(() -> "定位失败,点击重试".equals(toast()) || markers(map, 100).size() > 0);
		} finally {
			System.clearProperty("amap.location");
		}
		assertEquals("定位失败,点击重试", toast());
		assertEquals(0, markers(map, 100).size());
	}

	@Test
	public void locationTabWithoutTheHousePositionSearchesNothingNearby() throws Exception {
		// an unknown house: its position never comes
		HouseDetailsActivity a = Robolectric.buildActivity(HouseDetailsActivity.class,
				new Intent().putExtra("key_intent_jump_base_data", "999")).setup().get();
		// With the unknown id "999" no house position arrives, so choosing a nearby category finds
		// no place to search around.
		AMap map = locationTab(a);
		a.findViewById(R.id.fragment_weizhi_fujin).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
		// The toast is checked at once, because the screen shows it as soon as a category is
		// chosen.
		assertEquals("获取位置失败", toast());
		assertEquals(0, markers(map, 106).size());
	}

	@Test
	public void surroundingsFoldAndExpandEachCategory() throws Exception {
		// a point where 银行 has 3 results within 5 km, 公交 1 and 商城 none
		SurroundingActivity a = Robolectric.buildActivity(SurroundingActivity.class, new Intent()
				.putExtra("key_intent_jump_base_data", "22.543").putExtra("key_intent_jump_mode", "114.008")).setup().get();
		ListView banks = (ListView) a.findViewById(R.id.bank_list);
		// Of the three banks, two rows show while the list is folded, and the toggle expands it to
		// all three.
		Harness.waitFor(() -> banks.getCount() == 2);
		assertEquals("楼盘周边", text(a, R.id.titleBarTitle));
		assertEquals(2, banks.getCount());
		View row = banks.getAdapter().getView(0, null, banks);
		// The distance is whole meters followed by "m".
		assertTrue(((TextView) row.findViewById(R.id.distance)).getText().toString().matches("\\d+m"));

		// isShown is true only when the view and all its ancestors are visible.
		assertTrue("the 银行 toggle shows", a.findViewById(R.id.bankContainer).isShown());
		a.findViewById(R.id.bankContainer).performClick();
		assertEquals("收起", text(a, R.id.bankToggleText));
		assertEquals(3, banks.getCount());
		a.findViewById(R.id.bankContainer).performClick();
		assertEquals("查看更多", text(a, R.id.bankToggleText));
		assertEquals(2, banks.getCount());

		// fewer than two results fold and expand without a crash (e15)
		ListView buses = (ListView) a.findViewById(R.id.bus_list);
		// With one result, folding and expanding keep the list at its single row.
		assertEquals(1, buses.getCount());
		a.findViewById(R.id.busContainer).performClick();
		a.findViewById(R.id.busContainer).performClick();
		assertEquals(1, buses.getCount());
		// a recycled row shows no distance for an item without one (e16)
		ListView malls = (ListView) a.findViewById(R.id.mall_list);
		// The bank row serves as convertView, so the mall adapter must overwrite the distance it
		// carries.
		View recycled = malls.getAdapter().getView(0, row, malls);
		assertEquals("暂无", ((TextView) recycled.findViewById(R.id.name)).getText());
		// An item with no distance must leave the recycled row's distance text empty rather than
		// showing the bank's value.
		assertEquals("", ((TextView) recycled.findViewById(R.id.distance)).getText());
		a.findViewById(R.id.mallContainer).performClick();
		a.findViewById(R.id.mallContainer).performClick();
		// Two taps fold and expand the empty mall list, so its toggle again reads "收起".
		assertEquals("收起", text(a, R.id.mallToggleText));
	}
}
