/*
 * Drives the home screen, its banner, news line and lists, the news tab and several web-page
 * screens under Robolectric, and checks what they show and which screens they start. Each test
 * builds its screen fresh and polls with Harness.waitFor until the HTTP answers have filled the
 * views. It then feeds clicks or hand-made MotionEvent sequences and reads the started Intent back
 * through shadowOf. The stored city id in SPUtil is shared state: setUp writes 1 before every
 * test, and some tests write another id just before a pull, event or scroll so that the next
 * request goes to that city. served() fetches a WebView's last URL over HTTP, so a page counts
 * only if it is really answered.
 */
package cn.com.jalrator.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.manager.BannerHelper;
import cn.com.jalrator.event.MainSYRefreshEvent;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.ui.activity.AboutActivity;
import cn.com.jalrator.ui.activity.CommonWebPageActivity;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HuXingImageBrowserActivity;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.ui.activity.MainActivity;
import cn.com.jalrator.ui.activity.SchoolDistrictActivity;
import cn.com.jalrator.ui.activity.ZhuanQianActivity;
import cn.com.jalrator.ui.activity.ZiXunActivity;
import cn.com.jalrator.ui.activity.ZiXunDetailsActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.RefreshListView;

/** Issue 8: home page and its lists, news, and the web pages (J5-J7, J16, J17, J30, J31, J38, J45, J46, e10). */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsPagesTest {

	/**
	 * Extra key under which these screens pass their main argument, such as an id or a page URL;
	 * tests read it back from started Intents.
	 */
	private static final String DATA = "key_intent_jump_base_data";

	@Before
	public void setUp() throws Exception {
		Harness.start();
		// Every test starts on city 1; the expected city name, hot titles, banner count and first
		// news title all rest on it.
		SPUtil.putInt("sp_city_id", 1);
	}

	/**
	 * An answer still on its way would move this test's refresh while the next test idles the looper,
	 * and a window left up would be laid out by a countdown's tick while the next test is set up.
	 */
	@After
	public void endTheTest() throws Exception {
		Harness.end();
	}

	/** MainActivity on its home tab, once the home data has arrived. */
	private static MainActivity home() throws Exception {
		// setup() runs the whole create-to-resume sequence and idles the looper once, but the
		// banner and the list still fill later.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both conditions must hold, so callers get a page whose banner dots and recommend rows
		// are already present.
		Harness.waitFor(() -> ((ViewGroup) a.findViewById(R.id.schome_banner_indicator)).getChildCount() > 0
				&& ((ListView) a.findViewById(R.id.listView)).getCount() > 0);
		return a;
	}

	/** Another screen started while the home page runs (setup() would idle the looper, which its animations keep busy). */
	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).create().start().resume().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent next(Activity a, Class<?> cls) {
		// getNextStartedActivity removes the Intent it returns, so successive calls see successive
		// starts, and an earlier start is never seen twice.
		Intent i = shadowOf(a).getNextStartedActivity();
		// Fails the test when nothing was started, rather than handing back null.
		assertNotNull(i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}

	/** The page a WebView of this screen loaded, checked to be served (its text returned). */
	private static String served(WebView web) throws Exception {
		String url = shadowOf(web).getLastLoadedUrl();
		// Only pages under BASE_URL are accepted, so a page from any other host fails here before
		// any request is made.
		assertTrue(url, url.startsWith(URLConstant.BASE_URL + "/"));
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		// The "\A" delimiter makes the whole body a single token, so next() returns the full page
		// text; an empty body makes next() throw.
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
			return s.useDelimiter("\\A").next();
		}
	}

	/** The banner page showing an entry with this a_status (the city's houses come first, the web page last). */
	private static View banner(Activity a, int status) throws InterruptedException {
		// The pager is cast by its full name because this file imports no ViewPager.
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.schome_banner);
		// A one-element array lets the polling lambda hand its find back out, since the lambda
		// cannot assign a local variable.
		View[] found = new View[1];
		Harness.waitFor(() -> {
			// Houses come first and the single web page last, so with four entries index 3 shows
			// the web page and index 0 a house. The item is set again on every poll because the
			// banner keeps turning by itself.
			pager.setCurrentItem(status == 3 ? 3 : 0, false);
			// The pager holds only some pages as children, so the search runs over whatever is
			// attached after the jump; if more than one matches, the last one wins.
			for (int i = 0; i < pager.getChildCount(); i++) {
				HouseBannerBean.BannerEntity e = (HouseBannerBean.BannerEntity) pager.getChildAt(i).getTag(2131558982);
				if (e != null && e.getA_status() == status) {
					found[0] = pager.getChildAt(i);
				}
			}
			return found[0] != null;
		});
		assertNotNull(found[0]);
		return found[0];
	}

	/** A drag that ends at the bottom of the home page (the load-more gesture). */
	private static void dragToBottom(Activity a) {
		View scroll = a.findViewById(R.id.main_scrollView);
		// Scrolls by the full height of the content, which leaves the view at its lowest position.
		scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getMeasuredHeight());
		long t = SystemClock.uptimeMillis();
		// No DOWN is sent: the MOVE at y 300 and the UP at y 200 form a 100 px upward drag that
		// ends at the bottom.
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 200, 0));
	}

	/** A finger pulled down 600 px from (100, 100) of this pull-to-refresh layout. */
	private static void pull(View refresh) {
		long t = SystemClock.uptimeMillis();
		// 30 MOVE events, 20 px apart from y 120 to 700, follow the DOWN. Each one is timed at t +
		// y, so the times rise with the finger, and the UP comes at t + 800, after the last move.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 120; y <= 700; y += 20) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
	}

	/** A finger pulled down 600 px from (100, top) of this pull-to-refresh layout. */
	private static void pullFrom(View refresh, int top) {
		long t = SystemClock.uptimeMillis();
		// Same gesture as pull(), moved down by top. The UP is timed at t + top + 700 so that it
		// stays after the last MOVE at t + top + 600. With top 300, for example, the moves run
		// from y 320 to 900 and the UP is at t + 1000.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, top, 0));
		for (int y = top + 20; y <= top + 600; y += 20) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + top + 700, MotionEvent.ACTION_UP, 100, top + 600, 0));
	}

	/** Whether the scrolling news line has this title in view (either of its two text rows). */
	private static boolean ticker(Activity a, String title) {
		ViewGroup ticker = (ViewGroup) a.findViewById(R.id.news_text_view);
		// A TextSwitcher swaps between two children, so the title may sit in either one, depending
		// on which is showing.
		return title.equals(((TextView) ticker.getChildAt(0)).getText().toString())
				|| title.equals(((TextView) ticker.getChildAt(1)).getText().toString());
	}

	@Test
	public void homePageShowsTheCitysBannerHotHousesAndNewsAndRefreshes() throws Exception {
		MainActivity a = home();
		assertEquals("深圳", text(a, R.id.selectCityTv));
		assertEquals("地图找房", text(a, R.id.hotTitle0));
		assertEquals("近地铁", text(a, R.id.hotTitle7));
		// three of the city's houses and one web page
		assertEquals(4, ((ViewGroup) a.findViewById(R.id.schome_banner_indicator)).getChildCount());
		Harness.waitFor(() -> ticker(a, "南山片区二手房挂牌量上升"));
		assertTrue(ticker(a, "南山片区二手房挂牌量上升"));

		// pulled down on the banner, the page loads again, for the city stored now
		SPUtil.putInt("sp_city_id", 5);
		pull(a.findViewById(R.id.refresh_layout));
		// The title bar is hidden as soon as the pull releases and comes back once the refresh has
		// finished.
		assertEquals(View.GONE, a.findViewById(R.id.titleBar).getVisibility());
		Harness.waitFor(() -> ticker(a, "五月楼市成交回暖"));
		assertTrue(ticker(a, "五月楼市成交回暖"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.titleBar).getVisibility());
	}

	@Test
	public void homePullsToRefreshBelowTheBannerAlsoAfterThePageWasDragged() throws Exception {
		MainActivity a = home();
		View refresh = a.findViewById(R.id.refresh_layout);
		View titleBar = a.findViewById(R.id.titleBar);
		// Touch point 40 px past the banner's height, so the gesture starts in the area below it.
		int below = a.findViewById(R.id.banner).getHeight() + 40;
		// Lets earlier refresh work settle, so the gesture starts from a page at rest.
		Harness.rest();
		pullFrom(refresh, below);
		assertEquals(View.GONE, titleBar.getVisibility());
		// This waits for the first refresh to end before the drag, so the second pull cannot land
		// during a refresh that is still running.
		Harness.waitFor(() -> titleBar.getVisibility() == View.VISIBLE);
		Harness.rest();

		// a drag up the page, which the scroll view takes; then the page is back at its top
		long t = SystemClock.uptimeMillis();
		// A 100 px upward drag whose last MOVE is held in place for almost a second, so the scroll
		// view gets no velocity to fling with.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, below + 100, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, below, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 990, MotionEvent.ACTION_MOVE, 100, below, 0)); // held: no fling
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, below, 0));
		// Puts the page back at its top, so the second pull begins where the first one did; it
		// must still start a refresh.
		a.findViewById(R.id.main_scrollView).scrollTo(0, 0);
		pullFrom(refresh, below);
		assertEquals(View.GONE, titleBar.getVisibility());
	}

	@Test
	public void homeBannersAndNewsLineOpenTheHouseTheWebPageAndTheArticle() throws Exception {
		MainActivity a = home();
		View house = banner(a, 2);
		house.performClick();
		// A house banner passes its entity's a_content on as the screen's argument.
		assertEquals(((HouseBannerBean.BannerEntity) house.getTag(2131558982)).getA_content(),
				next(a, HouseDetailsActivity.class).getStringExtra(DATA));

		// J46: a banner with a_status 3 opens its page
		banner(a, 3).performClick();
		Intent page = next(a, CommonWebPageActivity.class);
		assertEquals(URLConstant.BASE_URL + "/html/ad.html", page.getStringExtra(DATA));
		CommonWebPageActivity web = open(CommonWebPageActivity.class, page);
		assertTrue(served((WebView) web.findViewById(R.id.cust_webview)).contains("新盘推荐"));

		// the news line opens the article in view, its share link stored
		Harness.waitFor(() -> ticker(a, "南山片区二手房挂牌量上升"));
		((ViewGroup) a.findViewById(R.id.news_text_view)).getChildAt(1).performClick();
		// The child clicked is whichever row is child 1, and the test expects the article in view,
		// id 7, together with its share URL built from ZIXUN_DETAILS_URL and that id.
		assertEquals("7", next(a, ZiXunDetailsActivity.class).getStringExtra(DATA));
		assertEquals(URLConstant.ZIXUN_DETAILS_URL + 7, SPUtil.getString("sp_tag_share_url", null));
	}

	@Test
	public void homeBannerTurnsOnAfterATouchThatEndsInACancel() throws Exception {
		MainActivity a = home();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.schome_banner);
		// A DOWN stops the banner; the test checks that a CANCEL ending the touch starts it again,
		// so the next turn lands exactly one page on.
		int shown = pager.getCurrentItem();
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 100, 100, 0));
		Harness.waitFor(() -> pager.getCurrentItem() != shown);
		assertEquals(shown + 1, pager.getCurrentItem());
	}

	@Test
	public void homeBannerLetsTheClosedScreenGo() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// Only the banner is awaited here, because this test builds the controller itself so that
		// it can destroy the screen.
		Harness.waitFor(() -> ((ViewGroup) c.get().findViewById(R.id.schome_banner_indicator)).getChildCount() > 0);
		Harness.rest();
		c.pause().stop().destroy();
		// After destroy, BannerHelper must hold no reference to the closed screen, as
		// Harness.heldScreen reports.
		assertNull(Harness.heldScreen(BannerHelper.class));
	}

	@Test
	public void newsLineKeepsOpeningItsTitlesWhenARefreshBringsNoNews() throws Exception {
		MainActivity a = home();
		Harness.waitFor(() -> ticker(a, "南山片区二手房挂牌量上升"));
		// 惠州 has no news: the line keeps its titles, and a tap opens the one in view
		SPUtil.putInt("sp_city_id", 3);
		pull(a.findViewById(R.id.refresh_layout));
		Harness.waitFor(() -> a.findViewById(R.id.titleBar).getVisibility() == View.VISIBLE);
		// The ticker keeps moving after the refresh; resting first means the tap and the read of
		// the current view see the same title.
		Harness.rest();
		TextSwitcher ticker = (TextSwitcher) a.findViewById(R.id.news_text_view);
		ticker.getChildAt(1).performClick();
		next(a, ZiXunDetailsActivity.class);
		// The stored share content must be the title showing at the moment of the tap.
		assertEquals(((TextView) ticker.getCurrentView()).getText().toString(), SPUtil.getString("sp_tag_share_content", null));
	}

	@Test
	public void recommendListOpensAHouseAndAsksForMoreAtTheBottom() throws Exception {
		MainActivity a = home();
		ListView list = (ListView) a.findViewById(R.id.listView);
		assertEquals(2, list.getCount());
		assertEquals("海岸花园", ((TextView) list.getChildAt(0).findViewById(R.id.item_remen_item_name)).getText().toString());
		// Position 1 is the second house, and the house id "3" must come from that row, not from
		// the first.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("3", next(a, HouseDetailsActivity.class).getStringExtra(DATA));

		// the city has no second page: the footer says so, the list stays
		TextView footer = (TextView) a.findViewById(R.id.listFuter);
		dragToBottom(a);
		// The footer appears as soon as the drag ends, before the answer for the second page
		// arrives.
		assertEquals(View.VISIBLE, footer.getVisibility());
		Harness.waitFor(() -> footer.getText().toString().equals("-----没有了-----"));
		assertEquals("-----没有了-----", footer.getText().toString());
		// An empty next page changes only the footer text; the two rows stay.
		assertEquals(2, list.getCount());
	}

	@Test
	public void openingTabIsHighlightedShowsItsGridAndAsksForMore() throws Exception {
		MainActivity a = home();
		TextView recommend = (TextView) a.findViewById(R.id.tv_recommend);
		TextView opening = (TextView) a.findViewById(R.id.tv_opening);
		// Colours are read through UIUtil.getColor, so the comparison uses the same resolved int
		// values as the screen.
		int white = UIUtil.getColor(R.color.main_white);
		int gray = UIUtil.getColor(R.color.main_font_gray);
		opening.performClick();
		// e10: the tapped tab is the highlighted one
		assertEquals(white, opening.getCurrentTextColor());
		assertEquals(gray, recommend.getCurrentTextColor());
		// The grid view is inflated only after the tab is tapped, so the poll checks for its
		// existence before it counts children.
		Harness.waitFor(() -> a.findViewById(R.id.grid_view) != null && ((AbsListView) a.findViewById(R.id.grid_view)).getChildCount() == 2);
		AbsListView grid = (AbsListView) a.findViewById(R.id.grid_view);
		assertEquals("2017-08-18开盘", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("3", next(a, HouseDetailsActivity.class).getStringExtra(DATA));

		TextView footer = (TextView) a.findViewById(R.id.listFuter);
		// Before any drag the footer already shows the loading text on this tab.
		assertEquals("正在加载...", footer.getText().toString());
		dragToBottom(a);
		Harness.waitFor(() -> footer.getText().toString().equals("-----没有了-----"));
		assertEquals("-----没有了-----", footer.getText().toString());

		recommend.performClick();
		assertEquals(white, recommend.getCurrentTextColor());
		assertEquals(gray, opening.getCurrentTextColor());
		// The grid hides later than the tab colours change, so this waits for it.
		Harness.waitFor(() -> !grid.isShown());
		assertTrue(a.findViewById(R.id.listView).isShown());
		assertTrue(!grid.isShown());
	}

	@Test
	public void anotherCityReloadsTheRecommendListAndTheOpeningGrid() throws Exception {
		MainActivity a = home();
		ListView list = (ListView) a.findViewById(R.id.listView);
		a.findViewById(R.id.tv_opening).performClick();
		// getCount is polled here instead of getChildCount, since the city change below replaces
		// the data and not only the laid-out children.
		Harness.waitFor(() -> a.findViewById(R.id.grid_view) != null && ((AbsListView) a.findViewById(R.id.grid_view)).getCount() == 2);
		AbsListView grid = (AbsListView) a.findViewById(R.id.grid_view);
		// what the city screen sends once 中山 is stored (J8)
		SPUtil.putInt("sp_city_id", 4);
		// Posting MainSYRefreshEvent with city 4 already stored makes the home page reload both
		// lists for that city.
		EventHelper.post(new MainSYRefreshEvent(0));
		Harness.waitFor(() -> name(list, 0, R.id.item_remen_item_name).equals("兴中名都"));
		assertEquals("兴中名都", name(list, 0, R.id.item_remen_item_name));
		assertEquals(1, list.getAdapter().getCount());
		// Ten rows make a full first page of openings for this city, so the load-more button has a
		// second page to fetch.
		Harness.waitFor(() -> grid.getAdapter().getCount() == 10);
		assertEquals("兴中名都", name(grid, 0, R.id.tv_name));
		// the load-more button adds the next page
		a.findViewById(R.id.load_more_layout).performClick();
		Harness.waitFor(() -> grid.getAdapter().getCount() == 11);
		// The 11th item, index 10, is the first item of the second page.
		assertEquals("利和花园", name(grid, 10, R.id.tv_name));
	}

	private static String name(AbsListView list, int position, int id) {
		// A fresh row view is built from the adapter, so positions that are not laid out on
		// screen, such as 10, can be read too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void loginTabsHighlightTheTappedTab() {
		// Tapping a tab must colour it green and the other one gray, in both directions.
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		TextView phone = (TextView) l.findViewById(R.id.login_tab_1);
		TextView password = (TextView) l.findViewById(R.id.login_tab_2);
		int green = UIUtil.getColor(R.color.green);
		int gray = UIUtil.getColor(R.color.black_text_777777);
		password.performClick();
		assertEquals(green, password.getCurrentTextColor());
		assertEquals(gray, phone.getCurrentTextColor());
		phone.performClick();
		assertEquals(green, phone.getCurrentTextColor());
		assertEquals(gray, password.getCurrentTextColor());
	}

	/** Made again as Android does on turning: one form a tab, the phone form shown. */
	@Test
	public void turningTheLoginScreenKeepsOneFormPerTab() {
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		c.get().findViewById(R.id.login_tab_2).performClick();
		Bundle state = new Bundle();
		// Recreation is simulated: state saved, screen destroyed, then a new screen built from the
		// same Bundle in the order Android uses.
		c.pause().stop().saveInstanceState(state).destroy();
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).create(state).start().restoreInstanceState(state)
				.postCreate(state).resume().get();
		FragmentManager fm = again.getSupportFragmentManager();
		// Exactly two fragments must come back; duplicates would mean the restored ones were added
		// again.
		assertEquals(2, fm.getFragments().size());
		assertFalse(fm.findFragmentByTag("fragment_tag_kaipanyushou").isHidden());
		assertTrue(fm.findFragmentByTag("fragment_tag_rementuiji").isHidden());
	}

	@Test
	public void subsidyEarnAgreementAndAboutPagesLoadTheirServerPages() throws Exception {
		MainActivity a = home();
		// J16 from the home page
		a.findViewById(R.id.otherLayout9).performClick();
		SchoolDistrictActivity subsidy = open(SchoolDistrictActivity.class, next(a, SchoolDistrictActivity.class));
		assertTrue(served((WebView) subsidy.findViewById(R.id.webview)).contains("购房补贴流程"));
		// J17: the earn tab and the earn screen
		a.findViewById(R.id.main_bottom_title_earn).performClick();
		// The earn tab's WebView exists only once its fragment has been added.
		Harness.waitFor(() -> a.findViewById(R.id.webview) != null);
		assertTrue(served((WebView) a.findViewById(R.id.webview)).contains("购房补贴流程"));
		// The earn screen needs no extras, so an empty Intent is enough.
		ZhuanQianActivity earn = open(ZhuanQianActivity.class, new Intent());
		assertTrue(served((WebView) earn.findViewById(R.id.activity_zhuanqian_view)).contains("购房补贴流程"));
		// J45 from the mine tab
		a.findViewById(R.id.main_bottom_title_mine).performClick();
		// The mine tab's about row exists only once that tab's fragment has been added.
		Harness.waitFor(() -> a.findViewById(R.id.mine_ll_about) != null);
		a.findViewById(R.id.mine_ll_about).performClick();
		AboutActivity about = open(AboutActivity.class, next(a, AboutActivity.class));
		assertTrue(served((WebView) about.findViewById(R.id.about_web)).contains("关于我们"));
		// J38 from the login screen
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.login_content_tv).performClick();
		CommonWebPageActivity agreement = open(CommonWebPageActivity.class, next(login, CommonWebPageActivity.class));
		// The agreement screen takes its title from the Intent it was started with.
		assertEquals("用户协议", text(agreement, R.id.title_text));
		assertTrue(served((WebView) agreement.findViewById(R.id.cust_webview)).contains("使用本应用"));
	}

	@Test
	public void newsArticleLoadsItsPageAndItsImagesOpenTheBrowser() throws Exception {
		Intent intent = new Intent().putExtra(DATA, "2");
		ZiXunDetailsActivity d = Robolectric.buildActivity(ZiXunDetailsActivity.class, intent).setup().get();
		WebView web = (WebView) d.findViewById(R.id.webView);
		// The article URL is ZIXUN_DETAILS_URL followed by the id string from the extra.
		assertEquals(URLConstant.ZIXUN_DETAILS_URL + "2", shadowOf(web).getLastLoadedUrl());
		String page = served(web);
		assertTrue(page.contains("深圳南山新盘入市"));
		assertEquals("资讯详情", text(d, R.id.tag1_title_tv_title));

		// once loaded, the page's images are given the bridge's tap
		shadowOf(web).getWebViewClient().onPageFinished(web, URLConstant.ZIXUN_DETAILS_URL + "2");
		// The hook loads a javascript: URL that wires each image's tap to the bridge registered
		// under "imagelistner".
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		ZiXunDetailsActivity.AndroidJavaScript bridge =
				(ZiXunDetailsActivity.AndroidJavaScript) shadowOf(web).getJavascriptInterface("imagelistner");
		String image = URLConstant.BASE_URL + "/img/news/2.png";
		assertTrue(page.contains(image));
		// An empty image source must start nothing, while an image URL opens the image browser.
		bridge.openImage("");
		assertNull(shadowOf(d).getNextStartedActivity());
		bridge.openImage(image);
		next(d, HuXingImageBrowserActivity.class);

		// no article id: the screen closes
		assertTrue(Robolectric.buildActivity(ZiXunDetailsActivity.class).setup().get().isFinishing());
	}

	/** The news list on this page of the news tab's pager. */
	private static ListView newsList(Activity a, int page) {
		ViewGroup pager = (ViewGroup) a.findViewById(R.id.mViewPager);
		if (pager == null) {
			return null;
		}
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pager pages are laid out side by side, so page n starts at n times the pager's
			// width; with a width of 1080, page 1 is the child whose left is 1080. This returns
			// null when that page is not laid out yet.
			if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
				return (ListView) pager.getChildAt(i).findViewById(R.id.listview_refresh_listview);
			}
		}
		return null;
	}

	private static int rows(ListView list) {
		// Yields 0 while the pager, list or adapter is missing, so a poll can call it early. The
		// cast relies on ListView wrapping its adapter in HeaderViewListAdapter once headers or
		// footers are added.
		return list == null || list.getAdapter() == null ? 0 : ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String row(ListView list, int position) {
		return ((cn.com.jalrator.adapter.ZiXunAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter())
				.getWrappedAdapter()).getItemAt(position).getIn_name();
	}

	@Test
	public void newsTabListsACategoryWithLoadMoreAndOtherCategories() throws Exception {
		MainActivity a = home();
		a.findViewById(R.id.main_bottom_title_consult).performClick();
		Harness.waitFor(() -> rows(newsList(a, 0)) == 10);
		ListView list = newsList(a, 0);
		assertEquals(10, rows(list));
		assertEquals("南山片区二手房挂牌量上升", row(list, 0));

		// the last row coming into view asks for the next page
		((RefreshListView) list).onScroll(list, list.getCount() - 3, 3, list.getCount());
		Harness.waitFor(() -> rows(list) == 11);
		assertEquals("深圳南山新盘入市", row(list, 10));

		// the last row, at the position the list gives it under its header rows, opens its own article
		list.performItemClick(null, list.getHeaderViewsCount() + 10, 10);
		assertEquals("2", next(a, ZiXunDetailsActivity.class).getStringExtra(DATA));
		assertEquals(URLConstant.ZIXUN_DETAILS_URL + 2, SPUtil.getString("sp_tag_share_url", null));
		assertEquals("深圳南山新盘入市", SPUtil.getString("sp_tag_share_title", null));

		// the second category
		((ViewGroup) a.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
		Harness.waitFor(() -> rows(newsList(a, 1)) > 0);
		assertEquals("公积金政策调整", row(newsList(a, 1), 0));
	}

	@Test
	public void newsLoadMoreThatFailsAsksForTheSamePageNextTime() throws Exception {
		MainActivity a = home();
		a.findViewById(R.id.main_bottom_title_consult).performClick();
		Harness.waitFor(() -> rows(newsList(a, 0)) == 10);
		RefreshListView list = (RefreshListView) newsList(a, 0);
		// the next page fails (a city the server does not know), then the last row comes into view again
		SPUtil.putInt("sp_city_id", 9);
		list.onScroll(list, list.getCount() - 3, 3, list.getCount());
		// The right city goes back before the retry, so only the first attempt fails.
		SPUtil.putInt("sp_city_id", 1);
		Harness.waitFor(() -> {
			// Scrolling back to the top and then to the end again re-arms the list's end trigger.
			// This repeats until the retried page lands, and its first row must be the same one a
			// successful first attempt would have added.
			list.onScroll(list, 0, 3, list.getCount());
			list.onScroll(list, list.getCount() - 3, 3, list.getCount());
			return rows(list) == 11;
		});
		assertEquals("深圳南山新盘入市", row(list, 10));
	}

	@Test
	public void newsScreenFromTheTabBarsIsTheSameNewsList() throws Exception {
		// Started on its own, without MainActivity, it must still show the same first category.
		ZiXunActivity a = Robolectric.buildActivity(ZiXunActivity.class).setup().get();
		Harness.waitFor(() -> rows(newsList(a, 0)) == 10);
		assertEquals("南山片区二手房挂牌量上升", row(newsList(a, 0), 0));
	}
}
