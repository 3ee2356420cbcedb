/*
 * Drives the house detail screens under Robolectric: the overview tab, the floor-plan and news
 * tabs, the preferential house screen, the gallery, the units-on-sale list with its filter popups,
 * and the news detail. Screens are built from house() Intents, filled by HTTP answers that
 * Harness.waitFor polls for, and checked through view texts and the extras of the next started
 * Intent. Several tests destroy and rebuild a screen from saved state, or a fragment's view by
 * detach and attach. They then check that no fragment, list header or image is doubled. One test
 * points URLConstant at an address where nothing answers and puts the property back in a finally
 * block.
 */
package cn.com.jalrator.jobs;

import static cn.com.jalrator.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZaiShouAdatper;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.manager.BannerHouseHelper;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;
import cn.com.jalrator.ui.activity.HuXingImageBrowserActivity;
import cn.com.jalrator.ui.activity.ImageBrowserActivity;
import cn.com.jalrator.ui.activity.PreferentialHouseDetailsActivity;
import cn.com.jalrator.ui.activity.ZaiShouFangYuanActivity;
import cn.com.jalrator.ui.activity.ZiXunDetailsActivity;
import cn.com.jalrator.ui.fragment.FragmentHuXing;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.view.RefreshListView;
import in.srain.cube.views.ptr.PtrFrameLayout;

/** Issue 11: house details, floor plans, units on sale, gallery (J18-J24). */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsJobsTest {

	@Before
	public void setUp() throws Exception {
		// Harness.start runs before every test; all its state is set up here and taken down by
		// Harness.end.
		Harness.start();
	}

	/**
	 * An answer still on its way would move this test's refresh while the next test idles the looper,
	 * and a window left up would be laid out by a countdown's tick while the next test is set up.
	 */
	@After
	public void endTheTest() throws Exception {
		Harness.end();
	}

	private static Intent house(Class<?> screen, String id, boolean promotion) {
		// The house id travels as a String and the promotion flag as a boolean. The same mode key
		// carries a String for the news detail, as latestNewsAndOneItem shows.
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("key_intent_jump_base_data", id).putExtra("key_intent_jump_mode", promotion);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** The rows a list shows (headers and footers left out). */
	private static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// Unwraps the adapter when headers or footers are present, so counts and items cover data
		// rows only.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	private static void tapRow(ListView list, int row) {
		// Header rows come before the data, so data row 1 under one header is list position 2; the
		// same value is passed as both position and id.
		int position = list.getHeaderViewsCount() + row;
		// The row view is built fresh from the adapter, so a row that is off screen can be tapped
		// as well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static View item(final RecyclerView rv, final int position) throws InterruptedException {
		// A RecyclerView has a holder only for laid-out positions, so this waits until the layout
		// reaches the one asked for.
		Harness.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	private static Intent next(Activity a) {
		// Unlike the other file's helper, this returns null when nothing was started, which the
		// "nothing opened" checks use.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Starts the screen asked for, once the refreshes of those already shown have come to rest (setup() idles the looper). */
	private static Activity open(Intent intent) throws InterruptedException {
		// Pending refreshes must settle first, because setup() idles the looper and an animation
		// still running would keep it busy.
		Harness.rest();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			// A missing class fails the test, and this way open needs to declare only
			// InterruptedException.
			throw new AssertionError(e);
		}
	}

	@Test
	public void overviewShowsTheHouseAndLeadsToItsParts() throws Exception {
		final Activity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get();
		Harness.waitFor(() -> "海岸花园".equals(text(a, R.id.tv_frag_lp_name)));
		assertEquals("均价：65000", text(a, R.id.tv_frag_lp_price));
		assertEquals("元/㎡", text(a, R.id.tv_frag_lp_diQu));
		assertEquals("南山区 科技园", text(a, R.id.tv_frag_lp_area));
		// The share title joins district, house name and price with two spaces between parts.
		assertEquals("南山区  海岸花园  均价：65000", SPUtil.getString("sp_tag_share_title", ""));

		View expand = a.findViewById(R.id.btn_fragment_lp_expand);
		expand.performClick();
		// Expanding shows the extra block and hides the expand button; collapsing hides the block
		// again.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_fragment_lp_expand).getVisibility());
		assertEquals(View.GONE, expand.getVisibility());
		a.findViewById(R.id.btn_fragment_lp_collapse).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.ll_fragment_lp_expand).getVisibility());
		assertEquals("3.20", text(a, R.id.tv_frag_lp_volume_rate));

		// on sale: the plans with units left, a row opens its details with type "0"
		ListView onSell = (ListView) a.findViewById(R.id.lv_fragment_lp);
		assertEquals(2, rows(onSell).getCount());
		// Row 1 of the on-sale list is plan 12, and rows opened from this list carry type "0".
		tapRow(onSell, 1);
		Intent plan = next(a);
		assertEquals(HuXingDetailsActivity.class.getName(), plan.getComponent().getClassName());
		assertEquals(12, plan.getIntExtra("id", 0));
		assertEquals("0", plan.getStringExtra("type"));
		a.findViewById(R.id.ll_fragment_lp_onsell).performClick();
		Intent units = next(a);
		assertEquals(ZaiShouFangYuanActivity.class.getName(), units.getComponent().getClassName());
		assertEquals("1", units.getStringExtra("id"));
		assertEquals("海岸花园", units.getStringExtra("name"));

		// house types: all plans, a tap opens one with type "1"
		assertEquals("主力户型", text(a, R.id.tv_fragment_lp_title));
		// Position 2 of the house-type list is plan 13, and this list opens plans with type "1",
		// unlike the on-sale rows.
		item((RecyclerView) a.findViewById(R.id.rv_fragment_lp), 2).performClick();
		plan = next(a);
		assertEquals(13, plan.getIntExtra("id", 0));
		assertEquals("1", plan.getStringExtra("type"));

		ListView dynamics = (ListView) a.findViewById(R.id.lv_group_order_new);
		assertEquals(2, rows(dynamics).getCount());

		// the banner opens the gallery
		ViewPager banner = (ViewPager) a.findViewById(R.id.fl_frag_lp_banner).findViewById(R.id.viewPager);
		Harness.waitFor(() -> banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		assertEquals(ImageBrowserActivity.class.getName(), next(a).getComponent().getClassName());

		// "more" rows switch the host's tab
		FragmentActivity host = (FragmentActivity) a;
		a.findViewById(R.id.ll_fragment_lp_sale).performClick();
		Harness.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian") != null);
		// The "more" row must switch the host to the floor-plan tab and hide the overview.
		assertTrue(host.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian").isVisible());
		assertFalse(host.getSupportFragmentManager().findFragmentByTag("fragment_atag_shouye").isVisible());
	}

	@Test
	public void overviewBeforeItsDetailsSaysTheLocationIsMissing() throws Exception {
		// an unknown house: its details never come
		final Activity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "999", false)).setup().get();
		a.findViewById(R.id.ll_fragment_lp_ws).performClick();
		assertEquals("获取位置失败", toast());
		// Besides the toast, no map screen may start.
		assertNull(next(a));
	}

	@Test
	public void overviewShowsAnEmptyOrMissingRateAsNone() throws Exception {
		// House 47's answer has its rates empty or absent, and both must show the placeholder
		// text.
		final Activity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "47", false)).setup().get();
		Harness.waitFor(() -> "华柏花园".equals(text(a, R.id.tv_frag_lp_name)));
		assertEquals("暂无", text(a, R.id.tv_frag_lp_volume_rate));
		assertEquals("暂无", text(a, R.id.tv_frag_lp_estate_expenses));
	}

	/** Destroys a fragment's view and makes it again, as a back-stack return does. */
	private static void remake(FragmentManager fm, Fragment f) {
		// commitNow applies each step at once; detach destroys the view and attach builds it again
		// on the same fragment instance.
		fm.beginTransaction().detach(f).commitNow();
		fm.beginTransaction().attach(f).commitNow();
	}

	@Test
	public void overviewsBannerLetsTheClosedScreenGo() throws Exception {
		ActivityController<HouseDetailsActivity> c = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup();
		Harness.waitFor(() -> "海岸花园".equals(text(c.get(), R.id.tv_frag_lp_name)));
		Harness.rest();
		c.pause().stop().destroy();
		// After destroy, BannerHouseHelper must hold no reference to the closed screen.
		assertNull(Harness.heldScreen(BannerHouseHelper.class));
	}

	@Test
	public void turningTheScreenKeepsOneFragmentPerTab() throws Exception {
		// Both screens share the tab tags but use their own tab ids and intents, so one helper
		// checks both.
		turnWithTheNewsTabShown(HouseDetailsActivity.class, R.id.tv_tab_zixun, house(HouseDetailsActivity.class, "1", false));
		turnWithTheNewsTabShown(PreferentialHouseDetailsActivity.class, R.id.activity_rush_purchase_details_rdogrp_2,
				house(PreferentialHouseDetailsActivity.class, "3", true));
	}

	private static void turnWithTheNewsTabShown(Class<? extends FragmentActivity> screen, int newsTab, Intent intent) throws Exception {
		ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(screen, intent).setup();
		c.get().findViewById(newsTab).performClick();
		Harness.waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun") != null);
		// A refresh left running would be cut off by the destroy below.
		Harness.rest();
		// made again as Android does on turning; not shown, so no refresh animates while idling
		Bundle state = new Bundle();
		c.pause().stop().saveInstanceState(state).destroy();
		FragmentActivity again = Robolectric.buildActivity(screen, intent)
				.create(state).start().restoreInstanceState(state).postCreate(state).resume().get();
		FragmentManager fm = again.getSupportFragmentManager();
		for (String tag : new String[] {"fragment_atag_shouye", "fragment_tag_zixun"}) {
			// Each tag must appear exactly once; the screen name and tag in the message show which
			// case failed.
			assertEquals(screen.getSimpleName() + " " + tag, 1, fm.getFragments().stream().filter(f -> tag.equals(f.getTag())).count());
		}
		// After the rebuild, the overview is shown and the news tab hidden, even though news was
		// showing before.
		assertFalse(fm.findFragmentByTag("fragment_atag_shouye").isHidden());
		assertTrue(fm.findFragmentByTag("fragment_tag_zixun").isHidden());
	}

	@Test
	public void galleryBrowsesByCategory() throws Exception {
		final Activity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "2", false)).setup().get();
		ViewPager banner = (ViewPager) a.findViewById(R.id.fl_frag_lp_banner).findViewById(R.id.viewPager);
		Harness.waitFor(() -> banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		final Activity g = open(next(a));
		// House 2 has 12 images in 6 categories, and the indicator counts from 1.
		assertEquals("1/12", text(g, R.id.txt_indicator));
		RecyclerView tags = (RecyclerView) g.findViewById(R.id.rc_imagebrowser);
		assertEquals(6, tags.getAdapter().getItemCount());
		item(tags, 2).performClick();
		// Category 2 starts at the fifth image, so the indicator jumps straight to 5/12.
		assertEquals("5/12", text(g, R.id.txt_indicator));
		((ViewPager) g.findViewById(R.id.image_browser_pager)).setCurrentItem(11);
		// Page index 11 is the last image and shows as 12/12.
		assertEquals("12/12", text(g, R.id.txt_indicator));
	}

	@Test
	public void galleryOfAnOverviewMadeAgainShowsEachImageOnce() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get();
		Harness.waitFor(() -> rows((ListView) a.findViewById(R.id.lv_fragment_lp)).getCount() == 2);
		// Rebuilding the view loads the overview a second time on the same fragment instance.
		remake(a.getSupportFragmentManager(), a.getSupportFragmentManager().findFragmentByTag("fragment_atag_shouye"));
		Harness.waitFor(() -> rows((ListView) a.findViewById(R.id.lv_fragment_lp)).getCount() == 2);
		ViewPager banner = (ViewPager) a.findViewById(R.id.fl_frag_lp_banner).findViewById(R.id.viewPager);
		Harness.waitFor(() -> banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		final Activity g = open(next(a));
		// The gallery must still show 12 images in 6 categories, not a list doubled by the second
		// load.
		assertEquals("1/12", text(g, R.id.txt_indicator));
		assertEquals(6, ((RecyclerView) g.findViewById(R.id.rc_imagebrowser)).getAdapter().getItemCount());
	}

	@Test
	public void preferentialHouseShowsItsPromotionPlans() throws Exception {
		final Activity a = Robolectric.buildActivity(PreferentialHouseDetailsActivity.class,
				house(PreferentialHouseDetailsActivity.class, "3", true)).setup().get();
		Harness.waitFor(() -> "蛇口港湾公寓".equals(text(a, R.id.house_name)));
		assertEquals("特惠房源", text(a, R.id.list_title));
		View first = item((RecyclerView) a.findViewById(R.id.hu_xing_list), 0);
		assertEquals("198万元/套", text(first, R.id.id_hu_xing_list_item_price_view));
		first.performClick();
		Intent plan = next(a);
		// Plan 31 is opened in promotion mode, flagged by isTeHui.
		assertEquals(31, plan.getIntExtra("id", 0));
		assertTrue(plan.getBooleanExtra("isTeHui", false));
	}

	@Test
	public void preferentialHouseBeforeItsDetailsSaysTheLocationIsMissing() throws Exception {
		final Activity a = Robolectric.buildActivity(PreferentialHouseDetailsActivity.class,
				house(PreferentialHouseDetailsActivity.class, "999", true)).setup().get();
		a.findViewById(R.id.surrounding_layout).performClick();
		assertEquals("获取位置失败", toast());
		assertNull(next(a));
	}

	@Test
	public void floorPlansByRoomCountStartAgainAtTheFirstPage() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get();
		a.findViewById(R.id.tv_tab_zhuanqian).performClick();
		Harness.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian") != null);
		final FragmentHuXing f = (FragmentHuXing) a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian");
		final ListView list = (ListView) f.getView().findViewById(R.id.listview_refresh_listview);
		Harness.waitFor(() -> rows(list).getCount() == 3);
		RecyclerView tags = (RecyclerView) f.getView().findViewById(R.id.hx_tag_recycler_view);
		// Four tags exist, and tag 1 reads "2居（1）": two rooms, one plan.
		assertEquals(4, tags.getAdapter().getItemCount());
		assertEquals("2居（1）", text(item(tags, 1), R.id.id_tag_text_view));

		// e11: after a load more (an empty second page), a tag starts at the first page again
		Harness.rest();
		f.onLoadMore();
		Harness.rest();
		// Tag 2 must ask for page 1; if the page counter stayed at 2 after the load more, the list
		// would come back empty.
		item(tags, 2).performClick();
		Harness.waitFor(() -> rows(list).getCount() == 1);
		assertEquals(1, rows(list).getCount());
		View row = rows(list).getView(0, null, list);
		assertEquals("B户型", text(row, R.id.id_housing_listview_item_name_view));
		assertEquals("640", text(row, R.id.id_housing_listview_item_promo_price_view));
		row.performClick();
		// This row's start is read from the application's shadow, because that is where it lands,
		// not on the activity.
		Intent plan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(12, plan.getIntExtra("id", 0));
		assertEquals("1", plan.getStringExtra("type"));
		// The default passed is true, so a false result proves that the extra was sent as false.
		assertFalse(plan.getBooleanExtra("isTeHui", true));
	}

	/** The floor-plan tab of a house, once its first page is shown. */
	private static FragmentHuXing floorPlans(FragmentActivity a, int rows) throws InterruptedException {
		a.findViewById(R.id.tv_tab_zhuanqian).performClick();
		Harness.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian") != null);
		final FragmentHuXing f = (FragmentHuXing) a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zhuanqian");
		// The rows parameter is the first-page size each caller expects, and the rest after it
		// makes sure no refresh is still running when callers trigger a load more.
		Harness.waitFor(() -> rows(list(f)).getCount() == rows);
		Harness.rest();
		return f;
	}

	private static ListView list(FragmentHuXing f) {
		return (ListView) f.getView().findViewById(R.id.listview_refresh_listview);
	}

	@Test
	public void floorPlansPastTheLastPageKeepTheirRows() throws Exception {
		final FragmentHuXing f = floorPlans(Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get(), 3);
		// An empty second page must neither show the empty layout nor clear the rows already
		// shown.
		f.onLoadMore(); // the second page is empty
		Harness.rest();
		assertEquals(View.GONE, f.getView().findViewById(R.id.layout_empty).getVisibility());
		assertEquals(3, rows(list(f)).getCount());
	}

	@Test
	public void floorPlansRefreshFromTheFirstPageAfterAFailedLoadMore() throws Exception {
		// 利和花园 has 11 plans: 10 on the first page
		final FragmentHuXing f = floorPlans(Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "48", false)).setup().get(), 10);
		// The old value is kept so it can be restored. URLConstant.init() re-reads the property,
		// so the change and the restore both take effect only through it.
		String server = System.getProperty("jalrator.server");
		System.setProperty("jalrator.server", "http://127.0.0.1:1"); // nothing answers there
		URLConstant.init();
		try {
			f.onLoadMore();
			Harness.rest();
		} finally {
			System.setProperty("jalrator.server", server);
			URLConstant.init();
		}
		((PtrFrameLayout) f.getView().findViewById(R.id.listview_refresh_parent_layout)).autoRefresh();
		Harness.rest();
		assertEquals(10, rows(list(f)).getCount());
	}

	@Test
	public void floorPlansMadeAgainKeepOneHeader() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get();
		final FragmentHuXing f = floorPlans(a, 3);
		int headers = list(f).getHeaderViewsCount();
		remake(a.getSupportFragmentManager(), f);
		Harness.waitFor(() -> rows(list(f)).getCount() == 3);
		// Each rebuild of the view must not add another header to the list.
		assertEquals(headers, list(f).getHeaderViewsCount());
	}

	@Test
	public void promotionFloorPlanOpensWithItsPromotionPrice() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(PreferentialHouseDetailsActivity.class,
				house(PreferentialHouseDetailsActivity.class, "3", true)).setup().get();
		// rdogrp_1 is this screen's floor-plan tab; the fragment is found by type because the
		// waits use no tag here.
		a.findViewById(R.id.activity_rush_purchase_details_rdogrp_1).performClick();
		Harness.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof FragmentHuXing && x.getView() != null));
		final FragmentHuXing f = (FragmentHuXing) a.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof FragmentHuXing).findFirst().get();
		final ListView list = (ListView) f.getView().findViewById(R.id.listview_refresh_listview);
		Harness.waitFor(() -> rows(list).getCount() == 2);
		View row = rows(list).getView(0, null, list);
		// A promotion row shows the original price as text and the promotion price separately.
		assertEquals("原价：220万/套", text(row, R.id.id_housing_listview_item_price_view));
		assertEquals("198", text(row, R.id.id_housing_listview_item_promo_price_view));
		row.performClick();
		// e12: the details open in promotion mode
		final Activity d = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The details started from that row must show the promotion price and, unlike a normal
		// plan, keep the original price visible.
		Harness.waitFor(() -> "198".equals(text(d, R.id.text_price)));
		assertEquals("198", text(d, R.id.text_price));
		assertEquals("原价：220万/套", text(d, R.id.text_original_price));
		assertEquals(View.VISIBLE, d.findViewById(R.id.text_original_price).getVisibility());
	}

	@Test
	public void floorPlanDetailsAndItsImages() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuXingDetailsActivity.class)
				.putExtra("id", 12).putExtra("name", "B户型").putExtra("type", "1");
		final Activity d = Robolectric.buildActivity(HuXingDetailsActivity.class, intent).setup().get();
		Harness.waitFor(() -> "海岸花园".equals(text(d, R.id.text_house_details)));
		assertEquals("B户型", text(d, R.id.text_title));
		assertEquals("2栋", text(d, R.id.text_building));
		assertEquals("640", text(d, R.id.text_price));
		assertEquals("98㎡", text(d, R.id.text_area));
		// A plan opened with type "1" and no promotion hides the original price.
		assertEquals(View.GONE, d.findViewById(R.id.text_original_price).getVisibility());

		d.findViewById(R.id.img_house_details).performClick();
		// Plan 12 has two images, so the browser starts at 1/2.
		Activity b = open(next(d));
		assertEquals("1/2", text(b, R.id.txt_indicator));
		((ViewPager) b.findViewById(R.id.image_browser_pager)).setCurrentItem(1);
		assertEquals("2/2", text(b, R.id.txt_indicator));

		// An empty list only toasts and starts nothing.
		HuXingImageBrowserActivity.startBrowser(d, new ArrayList<String>(), 0, false);
		assertEquals("无图片可展示", toast());
		// Index 1 is past the end of a one-image list, so this must also end in a toast.
		HuXingImageBrowserActivity.startBrowser(d, Arrays.asList("a.png"), 1, false);
		assertEquals("数据出错，请联系客服", toast());
		// The image browser Intent was already taken by next(d) above, so null here means neither
		// bad call started a screen.
		assertNull(next(d));
	}

	@Test
	public void floorPlanImagesStayOnTurningTheScreen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuXingDetailsActivity.class)
				.putExtra("id", 12).putExtra("name", "B户型").putExtra("type", "1");
		final Activity d = Robolectric.buildActivity(HuXingDetailsActivity.class, intent).setup().get();
		Harness.waitFor(() -> "海岸花园".equals(text(d, R.id.text_house_details)));
		d.findViewById(R.id.img_house_details).performClick();
		Harness.rest();
		ActivityController<HuXingImageBrowserActivity> b = Robolectric.buildActivity(HuXingImageBrowserActivity.class, next(d)).setup();
		((ViewPager) b.get().findViewById(R.id.image_browser_pager)).setCurrentItem(1);
		// recreate() goes through save and restore, so the page shown must survive as 2/2.
		b.recreate();
		assertEquals("2/2", text(b.get(), R.id.txt_indicator));
	}


	/** Taps a row of the filter popup the screen has just opened. */
	private static void pick(int row) {
		// The filter opens as a PopupWindow, which the application's shadow records as the latest
		// one.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) p.getContentView().findViewById(R.id.listview);
		// The popup list has no headers, so the row index is also its position and id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	@Test
	public void unitsOnSaleNarrowByTheChosenFilters() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZaiShouFangYuanActivity.class)
				.putExtra("id", "1").putExtra("name", "海岸花园");
		final Activity a = Robolectric.buildActivity(ZaiShouFangYuanActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.activity_zaishou_list);
		Harness.waitFor(() -> rows(list).getCount() == 2);
		assertEquals("海岸花园", text(a, R.id.activity_title_tv));
		assertEquals(2, rows(list).getCount());

		// e3: status 已售 asks for the sold-out plans only
		a.findViewById(R.id.activity_filter_layout_zaishou_status).performClick();
		// Status row 3 is 已售, leaving only the sold-out plan C.
		pick(3);
		Harness.waitFor(() -> rows(list).getCount() == 1);
		assertEquals("已售", text(a, R.id.activity_filter_tv_layout_zaishou_status));
		assertEquals(1, rows(list).getCount());
		assertEquals("C户型", ((ZaiShouAdatper) rows(list)).getItemAt(0).getLya_name());

		// back to all statuses, then a layout (2 rooms) and a floor band (15-22) that miss each other
		a.findViewById(R.id.activity_filter_layout_zaishou_status).performClick();
		// Row 0 clears the status filter, bringing back both plans.
		pick(0);
		Harness.waitFor(() -> rows(list).getCount() == 2);
		a.findViewById(R.id.activity_filter_layout_zaishou).performClick();
		// Layout row 2 is two rooms, which leaves plan A, id 11.
		pick(2);
		Harness.waitFor(() -> rows(list).getCount() == 1);
		ZaiShouAdatper units = (ZaiShouAdatper) rows(list);
		assertEquals("A户型", units.getItemAt(0).getLya_name());
		tapRow(list, 0);
		Intent plan = next(a);
		assertEquals(11, plan.getIntExtra("id", 0));
		assertEquals("0", plan.getStringExtra("type"));
		a.findViewById(R.id.activity_filter_layout_zaishou_floor).performClick();
		// Floor row 3 is the 15-22 band, which no two-room unit matches, so the empty area shows.
		pick(3);
		Harness.waitFor(() -> a.findViewById(R.id.hooting_empty_area).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.hooting_empty_area).getVisibility());
	}

	@Test
	public void unitsOnSaleFilterAfterLoadMoreStartsAtTheFirstPage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZaiShouFangYuanActivity.class)
				.putExtra("id", "1").putExtra("name", "海岸花园");
		final ZaiShouFangYuanActivity a = Robolectric.buildActivity(ZaiShouFangYuanActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.activity_zaishou_list);
		Harness.waitFor(() -> rows(list).getCount() == 2);
		// The empty second page leaves the page counter past 1.
		a.onLoadMore(); // an empty second page
		// The loading dialog must close first, so the filter tap does not race the load more.
		Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

		a.findViewById(R.id.activity_filter_layout_zaishou_status).performClick();
		pick(3);
		Harness.waitFor(() -> rows(list).getCount() == 1);
		// The filter must restart at page 1: plan C shows and the empty area stays hidden.
		assertEquals(View.GONE, a.findViewById(R.id.hooting_empty_area).getVisibility());
		assertEquals("C户型", ((ZaiShouAdatper) rows(list)).getItemAt(0).getLya_name());
	}

	@Test
	public void latestNewsAndOneItem() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "1", false)).setup().get();
		Harness.waitFor(() -> "海岸花园".equals(text(a, R.id.tv_frag_lp_name)));
		a.findViewById(R.id.ll_fragment_lp_refresh).performClick();
		Harness.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun") != null
				&& a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun").getView() != null);
		View news = a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun").getView();
		final ListView list = (ListView) news.findViewById(R.id.list_table);
		Harness.waitFor(() -> rows(list).getCount() == 2);
		tapRow(list, 0);
		Intent item = next(a);
		assertEquals(ZiXunDetailsActivity.class.getName(), item.getComponent().getClassName());
		assertEquals("1", item.getStringExtra("key_intent_jump_base_data"));
		// The mode extra is a String here, marking the item as a latest-news entry.
		assertEquals("zuixindongtai", item.getStringExtra("key_intent_jump_mode"));
		// created only: a shown WebView page keeps the paused looper busy under Robolectric
		Activity d = Robolectric.buildActivity(ZiXunDetailsActivity.class, item).create().get();
		assertEquals("动态详情", text(d, R.id.tag1_title_tv_title));
		// The detail opened in this mode shows its own title and hides the right image.
		assertEquals(View.GONE, d.findViewById(R.id.tag1_title_tv_right_img).getVisibility());
		// Items opened in this mode load the dynamic page for their id, 1.
		assertTrue(shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/dynamic/1"));
	}

	@Test
	public void latestNewsLoadsItsNextPageAtTheEnd() throws Exception {
		final FragmentActivity a = Robolectric.buildActivity(HouseDetailsActivity.class, house(HouseDetailsActivity.class, "11", false)).setup().get();
		Harness.waitFor(() -> "兴中名都".equals(text(a, R.id.tv_frag_lp_name)));
		a.findViewById(R.id.ll_fragment_lp_refresh).performClick();
		Harness.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun") != null
				&& a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun").getView() != null);
		final RefreshListView list = (RefreshListView) a.getSupportFragmentManager().findFragmentByTag("fragment_tag_zixun").getView().findViewById(R.id.list_table);
		// House 11 has more than one page of news, so a full first page of 10 shows.
		Harness.waitFor(() -> rows(list).getCount() == 10);
		// Reporting the last three rows as visible asks for the next page, which adds the 11th
		// item.
		list.onScroll(list, list.getCount() - 3, 3, list.getCount());
		Harness.waitFor(() -> rows(list).getCount() == 11);
		assertEquals(11, rows(list).getCount());
	}
}
