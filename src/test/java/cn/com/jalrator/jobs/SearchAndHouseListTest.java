/*
 * Tests the search screen and its history, the house list, the preferential list, the themed lists
 * and a few screens reached by no route, under Robolectric against the server that Harness starts
 * for each test. Every screen is built through open(), which waits for Harness.rest() and keeps
 * its controller in started, so closeAll() can pause, stop and destroy them all before
 * Harness.end(). Most list tests first pick a city through city(), because the lists send the city
 * id and filter tags that the city screen stores. Failures are brought about by pointing the
 * "jalrator.server" system property at a port nothing listens on and calling URLConstant.init();
 * the property is restored afterwards with another init().
 */
package cn.com.jalrator.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.event.SearchListRefreshEvent;
import cn.com.jalrator.manager.BannerOtherHelper;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.view.RefreshListView;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.helper.SHistoryOpenDbHelper;
import cn.com.jalrator.ui.activity.CommonWebPageActivity;
import cn.com.jalrator.ui.activity.GuideCityActivity;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HouseListActivity;
import cn.com.jalrator.ui.activity.LandscapeActivity;
import cn.com.jalrator.ui.activity.MustHouseActivity;
import cn.com.jalrator.ui.activity.OtherHouseActivity;
import cn.com.jalrator.ui.activity.PreferenceHouseActivity;
import cn.com.jalrator.ui.activity.PreferentialHouseDetailsActivity;
import cn.com.jalrator.ui.activity.SchoolHouseActivity;
import cn.com.jalrator.ui.activity.SeachActivity;
import cn.com.jalrator.util.SPUtil;
import stubserver.StubServer;

/** J9, J10, J11, J14, J15, J47: search with its history, the house lists and their filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndHouseListTest {

	/**
	 * Intent extra key that carries each screen's argument: a keyword, a house id, a title or a
	 * web page URL.
	 */
	private static final String DATA = "key_intent_jump_base_data";
	/**
	 * Controllers of the screens open() built, in the order they were built; closeAll() tears them
	 * all down and empties the list, so it can also be called in the middle of a test.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The server is reached only through Harness and the system property here, so the returned
		// server isn't kept.
		Harness.start();
	}

	@After
	public void closeAll() throws Exception {
		// screens left open would stay on the app's event bus (and the shared banner) for what follows,
		// and an answer still on its way would move their refresh while the next test idles the looper
		Harness.rest();
		// Each controller is taken through pause, stop and destroy in that order, as the activity
		// lifecycle requires.
		for (ActivityController<?> c : started) {
			c.pause().stop().destroy();
		}
		started.clear();
		Harness.end();
	}

	/** Picks a city on the city screen, which stores the city and its filter tags from the server. */
	private void city(int tile) throws Exception {
		// The city screen needs no argument, so it gets an empty intent.
		GuideCityActivity city = open(GuideCityActivity.class, new Intent());
		city.findViewById(tile).performClick();
		// The city screen starts its next screen only once it has dealt with the tapped city, so a
		// started intent means the city and its tags are stored.
		Harness.waitFor(() -> shadowOf(city).getNextStartedActivity() != null);
	}

	/** Starts a screen, once the refreshes of those already shown have come to rest (setup() idles the looper). */
	private <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		Harness.rest();
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		// Recorded before the screen is returned, so closeAll() destroys it even when the test
		// fails after this point.
		started.add(c);
		return c.get();
	}

	private <T extends Activity> T open(Class<T> type, String data) throws InterruptedException {
		// The string goes in as the DATA extra; passing null gives an extra that reads back as
		// null.
		return open(type, new Intent().putExtra(DATA, data));
	}

	/** The house names the list shows, row by row. */
	private static List<String> shown(ListView list) {
		List<String> names = new ArrayList<>();
		ListAdapter a = list.getAdapter();
		// Only data rows are read: with one header, four houses and one footer the count is 6 and
		// i runs from 1 to 4.
		for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
			names.add(((TextView) a.getView(i, null, list).findViewById(R.id.tv_title_name)).getText().toString());
		}
		return names;
	}

	private static List<String> expectRows(ListView list, String... names) throws InterruptedException {
		List<String> want = Arrays.asList(names);
		// The wait is for the exact names in order; the assert after it turns a timeout into a
		// failure that shows both lists.
		Harness.waitFor(() -> shown(list).equals(want));
		assertEquals(want, shown(list));
		return want;
	}

	private static View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// A popup that has already been dismissed fails here, not on a later lookup in its views.
		assertTrue(p.isShowing());
		return p.getContentView();
	}

	private static void tapRow(View root, int listId, int position) {
		ListView list = root.findViewById(listId);
		// getView builds the row itself, and it is handed to performItemClick together with the
		// same position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Checks the given options of the "more" popup (group, option pairs) and confirms. */
	private static void more(View tab, int... groupOption) {
		tab.performClick();
		View root = popup();
		ListView groups = root.findViewById(R.id.listView);
		// The varargs are read in pairs: more(tab, 0, 0, 1, 4) ticks option 0 of group 0 and
		// option 4 of group 1; an odd count throws on the missing option.
		for (int i = 0; i < groupOption.length; i += 2) {
			// Each group row is built from the group list's adapter, and the click goes to the
			// grid inside that row.
			AdapterView<?> grid = groups.getAdapter().getView(groupOption[i], null, groups).findViewById(R.id.gridView);
			grid.performItemClick(null, groupOption[i + 1], groupOption[i + 1]);
		}
		// Nothing reaches the list until confirm is tapped, so all the pairs apply in one request.
		root.findViewById(R.id.confirmView).performClick();
	}

	/** The text of the latest toast (the app's toasts are a text view in a layout), once it is shown. */
	private static String toast() throws InterruptedException {
		// Some toasts appear only when an answer arrives, so the test waits until one exists
		// before reading it.
		Harness.waitFor(() -> ShadowToast.getLatestToast() != null);
		return Harness.toast();
	}

	private static Intent next(Activity a, Class<?> type) {
		// Takes the oldest started intent not yet taken, so checks made one after another see the
		// starts in their order.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return i;
	}

	private static List<String> history(SeachActivity s) {
		ListView list = s.findViewById(R.id.resultList);
		List<String> texts = new ArrayList<>();
		// The history list has no header rows, so every adapter position is a row to read.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_title)).getText().toString());
		}
		return texts;
	}

	/** Scrolls the list to its bottom (a load more), as a fling would. */
	private static void bottom(RefreshListView rows) {
		rows.onScroll(rows, 0, 1, rows.getAdapter().getCount()); // away from the bottom first
		// With the first visible row at 0 and the visible count equal to the total, the last row
		// is in view, which the list reads as reaching the bottom.
		rows.onScroll(rows, 0, rows.getAdapter().getCount(), rows.getAdapter().getCount());
	}

	/** A load more while the server can't be reached, then another once it can. */
	private static void loadMoreFailsThenAgain(RefreshListView rows) throws Exception {
		// The current server address is saved so it can be put back once the failure has happened.
		String server = System.getProperty("jalrator.server");
		// The socket is opened only to get a free port number and is closed at once, so nothing
		// listens on that port afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("jalrator.server", "http://127.0.0.1:" + socket.getLocalPort());
		}
		// init() rebuilds the URLs from the property, so the next request goes to the closed port.
		URLConstant.init();
		bottom(rows);
		// The loading dialog closing means the failed request has finished; only then is the
		// address restored.
		Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		System.setProperty("jalrator.server", server);
		URLConstant.init();
		// The second bottom must ask for the same page again, which the callers check through the
		// eleventh house.
		bottom(rows);
	}

	@Test
	public void searchShowsResultsStoresChoicesAndOpensTheList() throws Exception {
		// Every search test opens the screen with this same argument, "isFrist*".
		SeachActivity s = open(SeachActivity.class, "isFrist*");
		EditText edit = s.findViewById(R.id.searchEdit);
		ListView list = s.findViewById(R.id.resultList);
		edit.setText("公寓");
		// Typing alone starts a search; its results arrive asynchronously.
		Harness.waitFor(() -> list.getAdapter().getCount() > 0);
		// The history block is hidden while results are shown.
		assertEquals(View.GONE, s.findViewById(R.id.historyLayout).getVisibility());
		assertEquals("蛇口港湾公寓", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_name)).getText().toString());
		list.performItemClick(null, 0, 0);
		// The first result opens the details of house "3".
		assertEquals("3", next(s, HouseDetailsActivity.class).getStringExtra(DATA));

		// The keyword is trimmed before the list is opened.
		edit.setText(" 福田 ");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("福田", next(s, HouseListActivity.class).getStringExtra(DATA));
		// The same keyword searched a second time is stored only once, as the history check below
		// shows.
		edit.setText("福田");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		next(s, HouseListActivity.class);
		edit.setText("  ");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A blank keyword still opens the list, but with no keyword extra.
		assertNull(next(s, HouseListActivity.class).getStringExtra(DATA));
		assertFalse(s.isFinishing());

		// stored once each: a keyword reruns the search, a house opens its details
		SeachActivity again = open(SeachActivity.class, "isFrist*");
		// The history holds the opened house and the keyword, each once, in the order they were
		// first used.
		assertEquals(Arrays.asList("蛇口港湾公寓", "福田"), history(again));
		ListView rows = again.findViewById(R.id.resultList);
		rows.performItemClick(null, 1, 1);
		assertEquals("福田", next(again, HouseListActivity.class).getStringExtra(DATA));
		rows.performItemClick(null, 0, 0);
		assertEquals("3", next(again, HouseDetailsActivity.class).getStringExtra(DATA));
	}

	@Test
	public void searchButtonOpensTheListOnFirstLaunch() throws Exception {
		SeachActivity s = open(SeachActivity.class, "isFrist*");
		((EditText) s.findViewById(R.id.searchEdit)).setText("福田");
		s.findViewById(R.id.searchButton).performClick();
		assertEquals("福田", next(s, HouseListActivity.class).getStringExtra(DATA));
		assertFalse(s.isFinishing());
	}

	@Test
	public void searchFailuresAreToldAsSuch() throws Exception {
		// City 9 is one the server doesn't know, so the search answer carries an error that the
		// screen shows as a toast.
		SPUtil.putInt("sp_city_id", 9);
		SeachActivity s = open(SeachActivity.class, "isFrist*");
		EditText edit = s.findViewById(R.id.searchEdit);
		edit.setText("海");
		assertEquals("城市不存在", toast());

		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			// Only the number of a closed port is kept; nothing listens there once the socket is
			// closed.
			closed = socket.getLocalPort();
		}
		System.setProperty("jalrator.server", "http://127.0.0.1:" + closed);
		URLConstant.init();
		// The reset keeps the earlier toast from being read as the answer to the second keyword.
		ShadowToast.reset();
		edit.setText("海岸");
		assertEquals("搜索失败", toast());
	}

	@Test
	public void aLateAnswerForAnEarlierKeywordIsDropped() throws Exception {
		SeachActivity s = open(SeachActivity.class, "isFrist*");
		EditText edit = s.findViewById(R.id.searchEdit);
		ListView list = s.findViewById(R.id.resultList);
		String server = System.getProperty("jalrator.server");
		// A second server on a free port; holding its monitor in the block below holds back its
		// answers.
		StubServer slow = new StubServer(0);
		slow.start();
		try {
			synchronized (slow) { // it answers only once this ends
				System.setProperty("jalrator.server", "http://127.0.0.1:" + slow.port());
				URLConstant.init();
				// The first keyword goes to the held-back server, and the address is switched back
				// before the second keyword.
				edit.setText("公");
				System.setProperty("jalrator.server", server);
				URLConstant.init();
				edit.setText("公寓");
				// The answer for the second keyword arrives while the first is still held back, so
				// the two answers come in the opposite order to the keywords.
				Harness.waitFor(() -> list.getAdapter().getCount() > 0);
			}
			// Leaving the block lets the late answer go out; waitFor returns after its timeout
			// without failing, so this only gives that answer time to arrive, and the list must
			// still show one row.
			Harness.waitFor(() -> list.getAdapter().getCount() > 1);
			assertEquals(1, list.getAdapter().getCount());
			assertEquals("蛇口港湾公寓", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_name)).getText().toString());
		} finally {
			// The held-back server is stopped even when an assert fails.
			slow.stop();
		}
	}

	@Test
	public void historyRowsAreDeletedOneByOneOrAllAtOnce() throws Exception {
		// A single helper instance is shared with the screen, so rows inserted here show up in its
		// history.
		SHistoryOpenDbHelper.SHistoryDbHelper db = SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(RuntimeEnvironment.getApplication());
		// The two keywords are stored with -1 and the house name with 1; the history lists them in
		// insertion order.
		db.insertHistory("福田", -1);
		db.insertHistory("海岸花园", 1);
		db.insertHistory("南山", -1);
		SeachActivity s = open(SeachActivity.class, "isFrist*");
		ListView list = s.findViewById(R.id.resultList);
		View clear = s.findViewById(R.id.clearHistoryButton);
		assertEquals(Arrays.asList("福田", "海岸花园", "南山"), history(s));
		assertEquals(View.VISIBLE, clear.getVisibility());

		// Each row's delete button removes only its own entry from the list.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_delete).performClick();
		assertEquals(Arrays.asList("福田", "南山"), history(s));
		clear.performClick();
		assertEquals(Collections.emptyList(), history(s));
		// The clear button hides itself once the history is empty.
		assertEquals(View.GONE, clear.getVisibility());

		// A row inserted after the clear shows that the clear emptied the stored history and not
		// just the list shown.
		db.insertHistory("南山", -1);
		SeachActivity again = open(SeachActivity.class, "isFrist*");
		assertEquals(Arrays.asList("南山"), history(again));
		ListView rows = again.findViewById(R.id.resultList);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_delete).performClick();
		assertEquals(Collections.emptyList(), history(again));
		// A fresh screen reads the store again, so this checks that the last delete reached the
		// database.
		assertEquals(Collections.emptyList(), history(open(SeachActivity.class, "isFrist*")));
	}

	@Test
	public void houseListPagesAndANewKeywordStartsAtTheFirstPage() throws Exception {
		// The zhongshan city has more than ten houses: the first page has 10, and page two starts
		// with the eleventh.
		city(R.id.layout_zhongshan);
		HouseListActivity a = open(HouseListActivity.class, new Intent());
		RefreshListView rows = a.findViewById(R.id.seach_result_refresh_list);
		Harness.waitFor(() -> shown(rows).size() == 10);
		assertEquals(10, shown(rows).size());
		// The first scroll already reports the bottom, since the list has just been filled.
		rows.onScroll(rows, 0, rows.getAdapter().getCount(), rows.getAdapter().getCount()); // the bottom
		Harness.waitFor(() -> shown(rows).size() == 11);
		assertEquals("利和花园", shown(rows).get(10));

		// The event is posted on the app's bus, and the open list restarts its search with that
		// keyword.
		EventHelper.post(new SearchListRefreshEvent("岐江")); // what the search screen sends back (e8)
		// Only the matching house is shown, not added to the eleven rows loaded earlier, so the
		// new keyword started at page one.
		expectRows(rows, "岐江花园");
	}

	@Test
	public void houseListLoadMoreThatFailsAsksForThatPageAgain() throws Exception {
		city(R.id.layout_zhongshan);
		HouseListActivity a = open(HouseListActivity.class, new Intent());
		RefreshListView rows = a.findViewById(R.id.seach_result_refresh_list);
		Harness.waitFor(() -> shown(rows).size() == 10);
		loadMoreFailsThenAgain(rows);
		Harness.waitFor(() -> shown(rows).size() == 11);
		assertEquals("利和花园", shown(rows).get(shown(rows).size() - 1));
	}

	@Test
	public void houseListLoadMoreTheServerRefusesLeavesTheNextSearchWhole() throws Exception {
		city(R.id.layout_zhongshan);
		// The city id is saved to be put back after the refused page; 1 is only the default if
		// none is stored.
		int city = SPUtil.getInt("sp_city_id", 1);
		HouseListActivity a = open(HouseListActivity.class, new Intent());
		RefreshListView rows = a.findViewById(R.id.seach_result_refresh_list);
		Harness.waitFor(() -> shown(rows).size() == 10);
		SPUtil.putInt("sp_city_id", 9); // a city the server doesn't know: it answers error_code 1
		ShadowToast.reset();
		bottom(rows);
		// The refusal is shown with the server's message as a toast.
		assertEquals("城市不存在", toast());
		SPUtil.putInt("sp_city_id", city);
		EventHelper.post(new SearchListRefreshEvent("岐江"));
		// A single row: the refused page left no page count behind that would have skipped the new
		// keyword's first page.
		expectRows(rows, "岐江花园");
	}

	@Test
	public void houseListFiltersNarrowTheServersAnswer() throws Exception {
		city(R.id.layout_shenzhen);
		HouseListActivity a = open(HouseListActivity.class, new Intent());
		ListView rows = a.findViewById(R.id.seach_result_refresh_list);
		// Shenzhen has four houses; every filter below either narrows them or, at position 0,
		// brings all four back.
		expectRows(rows, "海岸花园", "香蜜湖壹号", "蛇口港湾公寓", "车公庙中心商铺");
		// Position 1 is the first house (the list has one header row), whose id is "1".
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		assertEquals("1", next(a, HouseDetailsActivity.class).getStringExtra(DATA));

		View area = a.findViewById(R.id.seach_area_layout);
		area.performClick();
		// An area is picked in two steps, a primary row and then a sub row, and the pick is
		// applied after the second tap.
		tapRow(popup(), R.id.view_primary_list, 1);
		tapRow(popup(), R.id.view_sub_list, 0);
		expectRows(rows, "香蜜湖壹号", "车公庙中心商铺");
		assertEquals("福田区", ((TextView) a.findViewById(R.id.seach_area_txt)).getText().toString());
		area.performClick();
		// The metro and school tabs use the same two lists, filled with their own data.
		popup().findViewById(R.id.layout_metro_tab).performClick();
		tapRow(popup(), R.id.view_primary_list, 1);
		tapRow(popup(), R.id.view_sub_list, 2);
		expectRows(rows, "海岸花园");
		area.performClick();
		popup().findViewById(R.id.layout_school_tab).performClick();
		tapRow(popup(), R.id.view_primary_list, 2);
		tapRow(popup(), R.id.view_sub_list, 1);
		expectRows(rows, "海岸花园", "蛇口港湾公寓");
		area.performClick();
		// Primary row 0 clears the area filter without a sub pick.
		tapRow(popup(), R.id.view_primary_list, 0);
		expectRows(rows, "海岸花园", "香蜜湖壹号", "蛇口港湾公寓", "车公庙中心商铺");

		View type = a.findViewById(R.id.seach_type_layout);
		type.performClick();
		// Type row 2 leaves one house; row 0 clears the type filter.
		tapRow(popup(), R.id.listview, 2);
		expectRows(rows, "蛇口港湾公寓");
		type.performClick();
		tapRow(popup(), R.id.listview, 0);
		expectRows(rows, "海岸花园", "香蜜湖壹号", "蛇口港湾公寓", "车公庙中心商铺");

		View price = a.findViewById(R.id.seach_price_layout);
		price.performClick();
		tapRow(popup(), R.id.probe_more_item_listView, 4);
		expectRows(rows, "海岸花园", "蛇口港湾公寓");
		price.performClick();
		// ll_unit switches the popup's price list, and row 4 there leaves one house; the label
		// shows the picked range.
		popup().findViewById(R.id.ll_unit).performClick();
		tapRow(popup(), R.id.probe_more_item_listView, 4);
		expectRows(rows, "蛇口港湾公寓");
		assertEquals("300-500万", ((TextView) a.findViewById(R.id.seach_price_txt)).getText().toString());
		price.performClick();
		tapRow(popup(), R.id.probe_more_item_listView, 0);
		expectRows(rows, "海岸花园", "香蜜湖壹号", "蛇口港湾公寓", "车公庙中心商铺");

		// more: area, rooms, decoration, feature one at a time (a second tap unchecks), then order
		View more = a.findViewById(R.id.seach_more_layout);
		// The label counts the checked options: one gives "更多(1)".
		more(more, 0, 0);
		expectRows(rows, "蛇口港湾公寓", "车公庙中心商铺");
		assertEquals("更多(1)", ((TextView) a.findViewById(R.id.seach_more_txt)).getText().toString());
		// Each call first taps the previous option again, which unchecks it, so only one option is
		// checked at a time.
		more(more, 0, 0, 1, 4);
		expectRows(rows, "香蜜湖壹号");
		more(more, 1, 4, 2, 0);
		expectRows(rows, "蛇口港湾公寓");
		more(more, 2, 0, 3, 2);
		expectRows(rows, "香蜜湖壹号");
		// The last group sets the order, so all four houses come back in a new order.
		more(more, 3, 2, 4, 1);
		expectRows(rows, "香蜜湖壹号", "海岸花园", "蛇口港湾公寓", "车公庙中心商铺");
	}

	@Test
	public void areaPopupWithoutMetroOrSchoolDataAndItsActiveTabTappedAgain() throws Exception {
		city(R.id.layout_shenzhen);
		// Empty stored metro and school data: the metro tab is hidden and the school tab has no
		// rows.
		SPUtil.putString("sp_tag_area_dt", "");
		SPUtil.putString("sp_tag_area_xx", "");
		HouseListActivity a = open(HouseListActivity.class, new Intent());
		ListView rows = a.findViewById(R.id.seach_result_refresh_list);
		expectRows(rows, "海岸花园", "香蜜湖壹号", "蛇口港湾公寓", "车公庙中心商铺");

		a.findViewById(R.id.seach_area_layout).performClick();
		assertEquals(View.GONE, popup().findViewById(R.id.layout_metro_tab).getVisibility());
		popup().findViewById(R.id.layout_school_tab).performClick();
		assertEquals(0, ((ListView) popup().findViewById(R.id.view_primary_list)).getAdapter().getCount());
		popup().findViewById(R.id.layout_district_tab).performClick();
		tapRow(popup(), R.id.view_primary_list, 1);
		// Tapping the active district tab again keeps the primary row just picked, so the sub pick
		// still applies to it.
		popup().findViewById(R.id.layout_district_tab).performClick();
		tapRow(popup(), R.id.view_sub_list, 0);
		expectRows(rows, "香蜜湖壹号", "车公庙中心商铺");
		assertEquals("福田区", ((TextView) a.findViewById(R.id.seach_area_txt)).getText().toString());
	}

	@Test
	public void preferentialHousesWithBannerAndTotalPrice() throws Exception {
		city(R.id.layout_shenzhen);
		PreferenceHouseActivity p = open(PreferenceHouseActivity.class, new Intent());
		ListView rows = p.findViewById(R.id.ph_list_view);
		expectRows(rows, "蛇口港湾公寓");
		// Position 1 is the first house past the header; the details get its id and true under the
		// mode key.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		Intent details = next(p, PreferentialHouseDetailsActivity.class);
		assertEquals("3", details.getStringExtra(DATA));
		assertTrue(details.getBooleanExtra("key_intent_jump_mode", false));
		ViewGroup pager = p.findViewById(R.id.viewPager);
		// The banner pager fills from a request, so the test waits for a page before tapping it.
		Harness.waitFor(() -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		assertEquals("3", next(p, PreferentialHouseDetailsActivity.class).getStringExtra(DATA));

		// the price popup offers total prices only, and they are sent as total prices
		View price = p.findViewById(R.id.pl_price);
		price.performClick();
		// The total/unit switch is hidden here, so the popup offers only total prices.
		assertEquals(View.GONE, popup().findViewById(R.id.lay_total_unit).getVisibility());
		tapRow(popup(), R.id.probe_more_item_listView, 1);
		// Range 1 matches no house, which empties the list and shows the placeholder.
		expectRows(rows);
		assertEquals(View.VISIBLE, p.findViewById(R.id.placeholder_layout).getVisibility());
		price.performClick();
		tapRow(popup(), R.id.probe_more_item_listView, 3);
		expectRows(rows, "蛇口港湾公寓");
		assertEquals("200-300万", ((TextView) p.findViewById(R.id.pt_price)).getText().toString());
	}

	@Test
	public void preferentialHousesLoadMoreThatFailsAsksForThatPageAgain() throws Exception {
		city(R.id.layout_zhongshan);
		PreferenceHouseActivity p = open(PreferenceHouseActivity.class, new Intent());
		RefreshListView rows = p.findViewById(R.id.ph_list_view);
		Harness.waitFor(() -> shown(rows).size() == 10);
		loadMoreFailsThenAgain(rows);
		Harness.waitFor(() -> shown(rows).size() == 11);
		assertEquals("利和花园", shown(rows).get(shown(rows).size() - 1));
	}

	@Test
	public void preferentialListsBannerLetsTheClosedScreenGo() throws Exception {
		city(R.id.layout_shenzhen);
		PreferenceHouseActivity p = open(PreferenceHouseActivity.class, new Intent());
		ViewGroup pager = p.findViewById(R.id.viewPager);
		Harness.waitFor(() -> pager.getChildCount() > 0);
		// Lets pending work finish before the teardown, so nothing posted afterwards refers to the
		// screen.
		Harness.rest();
		// The controller is removed from started so closeAll() doesn't destroy this screen a
		// second time.
		started.remove(started.size() - 1).pause().stop().destroy();
		// After the destroy, Harness finds no screen held through BannerOtherHelper.
		assertNull(Harness.heldScreen(BannerOtherHelper.class));
	}

	@Test
	public void themedListsFollowTheirTitle() throws Exception {
		city(R.id.layout_shenzhen);
		// A blank title still gives a list, with one house for this city.
		OtherHouseActivity o = open(OtherHouseActivity.class, "  ");
		ListView rows = o.findViewById(R.id.houseListView);
		expectRows(rows, "海岸花园");
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		assertEquals("1", next(o, HouseDetailsActivity.class).getStringExtra(DATA));
		ViewGroup pager = o.findViewById(R.id.viewPager);
		Harness.waitFor(() -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		assertEquals("1", next(o, HouseDetailsActivity.class).getStringExtra(DATA));
		o.findViewById(R.id.mainFilterTypeLayout).performClick();
		tapRow(popup(), R.id.listview, 2);
		// Type row 2 leaves this list with no houses.
		expectRows(rows);

		// closeAll() takes the first screen off the event bus and the banner before the next one
		// is opened.
		closeAll();
		OtherHouseActivity school = open(OtherHouseActivity.class, "学区房源");
		assertEquals("学区房源", ((TextView) school.findViewById(R.id.common_base_toolbar_titleText)).getText().toString());
		ListView schoolRows = school.findViewById(R.id.houseListView);
		expectRows(schoolRows, "香蜜湖壹号");
		ViewGroup schoolPager = school.findViewById(R.id.viewPager);
		Harness.waitFor(() -> schoolPager.getChildCount() > 0);
		schoolPager.getChildAt(0).performClick();
		// The school list's banner opens a web page under the server's base URL instead of a
		// house.
		assertEquals(URLConstant.BASE_URL + "/html/buteiliucen.html",
				next(school, CommonWebPageActivity.class).getStringExtra(DATA));

		closeAll();
		// A title the screen doesn't know brings up the error toast and finishes the screen.
		OtherHouseActivity unknown = open(OtherHouseActivity.class, "别的");
		assertEquals("系统错误", toast());
		assertTrue(unknown.isFinishing());
	}

	@Test
	public void themedListLoadMoreThatFailsAsksForThatPageAgain() throws Exception {
		city(R.id.layout_zhongshan);
		// This title's list has more than ten houses in zhongshan, so it takes the same load-more
		// path as the house list.
		OtherHouseActivity o = open(OtherHouseActivity.class, "宜租好房");
		RefreshListView rows = o.findViewById(R.id.houseListView);
		Harness.waitFor(() -> shown(rows).size() == 10);
		loadMoreFailsThenAgain(rows);
		Harness.waitFor(() -> shown(rows).size() == 11);
		assertEquals("利和花园", shown(rows).get(shown(rows).size() - 1));
	}

	@Test
	public void screensNoRouteOpens() throws Exception {
		LandscapeActivity l = open(LandscapeActivity.class, new Intent());
		TextView first = l.findViewById(R.id.text_mine_land_breaks);
		TextView second = l.findViewById(R.id.text_land_breaks_again);
		// The second tab is gray until tapped; the tap turns it red and leaves the first tab gray.
		assertEquals(l.getColor(R.color.gray_787577), second.getCurrentTextColor());
		second.performClick();
		assertEquals(l.getColor(R.color.red_d60b02), second.getCurrentTextColor());
		assertEquals(l.getColor(R.color.gray_787577), first.getCurrentTextColor());
		ListView list = l.findViewById(R.id.list);
		// Tapping a row shows a toast with that row's position.
		list.performItemClick(null, 3, 3);
		assertEquals("----3", toast());
		// The search icon here closes the screen and starts no other.
		l.findViewById(R.id.iv_l_search).performClick();
		assertTrue(l.isFinishing());

		SchoolHouseActivity school = open(SchoolHouseActivity.class, new Intent());
		school.findViewById(R.id.back_image).performClick();
		assertTrue(school.isFinishing());
		MustHouseActivity must = open(MustHouseActivity.class, new Intent());
		must.findViewById(R.id.universal_navigation_bar_iv_back).performClick();
		assertTrue(must.isFinishing());
	}
}
