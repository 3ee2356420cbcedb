/*
 * Drives the app's reusable widgets directly on a Robolectric activity, one rule per test, with no
 * server involved. RefreshListView gets scroll positions by hand to check when it asks for more.
 * The price and more popups read their choices from JSON put into SPUtil beforehand and report
 * taps through their listeners. Popups are shown against the activity's content view, and tests
 * that depend on posted work idle the main looper before asserting.
 */
package cn.com.jalrator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ItemFragmentPagerAdapter;
import cn.com.jalrator.bean.TagMoreBean;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.MorePopupwindow;
import cn.com.jalrator.view.popupwindow.PricePopupwindow;

/** The rules the list, filter and dialog building blocks give the screens. */
@RunWith(RobolectricTestRunner.class)
public class BuildingBlocksTest {

	private Activity activity;
	private View anchor;

	@Before
	public void setUp() throws Exception {
		Harness.start();
		// setup() takes the activity through create, start and resume, so its content view exists
		// to anchor the popups.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		anchor = activity.findViewById(android.R.id.content);
	}

	@Test
	public void loadMoreAsksOnceAtTheEndAndNotWhileLoadingOrDisabled() {
		RefreshListView list = new RefreshListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
		final int[] asked = {0};
		list.setOnRefreshListener(() -> asked[0]++);

		// The arguments are first visible row, visible count and total count: 0 + 2 = 2 is short
		// of the total 4 (three rows plus the footer).
		list.onScroll(list, 0, 2, 4); // the last row not yet in view
		assertEquals(0, asked[0]);
		list.onScroll(list, 0, 4, 4); // the last row (and the footer) come into view
		// A second report at the end must not ask again, because the first one put the list into
		// loading.
		list.onScroll(list, 0, 4, 4);
		assertEquals(1, asked[0]);

		list.onScroll(list, 0, 2, 4); // still loading: scrolling back and forth asks nothing
		list.onScroll(list, 0, 4, 4);
		assertEquals(1, asked[0]);

		// stopLoadMore() ends loading, so the next arrival at the end asks again, making 2.
		list.stopLoadMore();
		list.onScroll(list, 0, 2, 4);
		list.onScroll(list, 0, 4, 4);
		assertEquals(2, asked[0]);

		list.stopLoadMore();
		// Once disabled, the list stays silent at the end even though loading has been stopped.
		list.setLoadMoreEnable(false);
		list.onScroll(list, 0, 2, 4);
		list.onScroll(list, 0, 4, 4);
		assertEquals(2, asked[0]);
	}

	@Test
	public void priceChoiceReportsItsTabAndLabel() {
		// The popup's rows come from these stored lists; "全部" (id -1) is row 0, so position 1 is
		// the first real choice.
		SPUtil.putString("sp_tag_price_unit", "{\"item\":[{\"id\":-1,\"item_name\":\"全部\"},{\"id\":11,\"item_name\":\"2万以下\"}]}");
		SPUtil.putString("sp_tag_price_total", "{\"item\":[{\"id\":-1,\"item_name\":\"全部\"},{\"id\":21,\"item_name\":\"200万以下\"}]}");
		final List<Object> chosen = new ArrayList<>();
		PricePopupwindow.StateChangeListener listener = new PricePopupwindow.StateChangeListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onSelected(int type, int id, String name, String key) {
				chosen.addAll(Arrays.asList(type, id, name));
			}
		};

		PricePopupwindow unit = new PricePopupwindow(activity, 0, false);
		unit.setStateChangeListener(listener);
		unit.showFromAnchor(anchor);
		((ListView) unit.getContentView().findViewById(R.id.probe_more_item_listView)).performItemClick(null, 1, 1);
		// The unit tab reports type 0 with the tapped item's stored id and name.
		assertEquals(Arrays.<Object>asList(0, 11, "2万以下"), chosen);

		chosen.clear();
		PricePopupwindow total = new PricePopupwindow(activity, 0, false);
		total.setStateChangeListener(listener);
		total.showFromAnchor(anchor);
		total.getContentView().findViewById(R.id.ll_unit).performClick(); // the total-price tab
		((ListView) total.getContentView().findViewById(R.id.probe_more_item_listView)).performItemClick(null, 1, 1);
		// On the total-price tab the type becomes 1, and the id and name come from the other
		// stored list.
		assertEquals(Arrays.<Object>asList(1, 21, "200万以下"), chosen);
	}

	@Test
	public void priceTabWithoutStoredDataShowsNoRows() {
		// Only the unit list is stored here; the total-price tab must come up empty rather than
		// fail.
		SPUtil.putString("sp_tag_price_unit", "{\"item\":[{\"id\":-1,\"item_name\":\"全部\"},{\"id\":11,\"item_name\":\"2万以下\"}]}");
		PricePopupwindow price = new PricePopupwindow(activity, 0, false);
		price.showFromAnchor(anchor);
		ListView list = (ListView) price.getContentView().findViewById(R.id.probe_more_item_listView);
		// Two rows: "全部" and the one real price band.
		assertEquals(2, list.getAdapter().getCount());
		price.getContentView().findViewById(R.id.ll_unit).performClick(); // the total-price tab: nothing stored
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void moreChoiceReportsEachGroup() {
		StringBuilder groups = new StringBuilder("{\"data\":[");
		// Five groups g0 to g4, each with two items: id g*10+1 with text "t<g>a" and id g*10+2
		// with "t<g>b", so group 2's second item is 22 and group 3's is 32.
		for (int g = 0; g < 5; g++) {
			groups.append(g == 0 ? "" : ",").append("{\"name\":\"g").append(g).append("\",\"item\":[")
					.append("{\"id\":").append(g * 10 + 1).append(",\"text\":\"t").append(g).append("a\"},")
					.append("{\"id\":").append(g * 10 + 2).append(",\"text\":\"t").append(g).append("b\"}]}");
		}
		SPUtil.putString("sp_tag_more", groups.append("]}").toString());
		final TagMoreBean[] result = {null};
		MorePopupwindow more = new MorePopupwindow(activity, -1);
		more.setStateChangeListener(new MorePopupwindow.StateChangeListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onDismissed(int checkedCount, String resultText, TagMoreBean tagResult) {
				// 4 = both items of group 0, plus one of group 2, plus one of group 3, where the
				// later tap replaced the earlier.
				assertEquals(4, checkedCount);
				result[0] = tagResult;
			}
		});
		more.showAnchored(anchor);
		ListView groupList = (ListView) more.getContentView().findViewById(R.id.listView);
		tap(groupList, 0, 0);
		tap(groupList, 0, 1); // multi-choice: both stay
		tap(groupList, 2, 1);
		tap(groupList, 3, 0);
		tap(groupList, 3, 1); // single choice: the second replaces the first
		// Confirm must reach onDismissed; otherwise result[0] stays null and the next line throws.
		more.getContentView().findViewById(R.id.confirmView).performClick();

		// The groups map in order to acreage, habitable, decorate, feature and order: group 0
		// reports its texts joined by a comma, groups 2 and 3 report ids, and the untouched groups
		// 1 and 4 report an empty string.
		assertEquals("t0a,t0b", result[0].getAcreage());
		assertEquals("", result[0].getHabitable());
		assertEquals("22", result[0].getDecorate());
		assertEquals("32", result[0].getFeature());
		assertEquals("", result[0].getOrder());
	}

	@Test
	public void moreChoiceWithFewerThanFiveGroupsReportsTheGroupsThereAre() {
		// With a single group, the fields for groups that are not there must come back empty
		// rather than throw.
		SPUtil.putString("sp_tag_more", "{\"data\":[{\"name\":\"g0\",\"item\":[{\"id\":1,\"text\":\"t0a\"},{\"id\":2,\"text\":\"t0b\"}]}]}");
		final List<Object> reported = new ArrayList<>();
		MorePopupwindow more = new MorePopupwindow(activity, -1);
		more.setStateChangeListener(new MorePopupwindow.StateChangeListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onDismissed(int checkedCount, String resultText, TagMoreBean tagResult) {
				reported.addAll(Arrays.asList(checkedCount, tagResult.getAcreage(), tagResult.getOrder()));
			}
		});
		more.showAnchored(anchor);
		tap((ListView) more.getContentView().findViewById(R.id.listView), 0, 1);
		more.getContentView().findViewById(R.id.confirmView).performClick();
		// One tap counted, its text "t0b" as acreage, and an empty order.
		assertEquals(Arrays.<Object>asList(1, "t0b", ""), reported);
	}

	@Test
	public void aFragmentPutInAnothersPlaceIsShown() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ViewPager pager = new ViewPager(host);
		// A view made in code has no id until it is given one, and fragments are placed into their
		// container by its view id.
		pager.setId(View.generateViewId());
		host.setContentView(pager);
		ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
		pager.setAdapter(new ItemFragmentPagerAdapter(host.getSupportFragmentManager(), fragments));
		// Fragment transactions run through the main looper, so without idling isAdded() would
		// still be false.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fragments.get(0).isAdded());

		Fragment replacement = new Fragment();
		fragments.set(0, replacement);
		pager.getAdapter().notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(replacement.isAdded());
	}

	/**
	 * getView with a null convertView builds a fresh row for the group, so a tap does not depend
	 * on the ListView having laid out its rows. The choice must therefore be kept outside this row
	 * view to reach the popup's result.
	 */
	private static void tap(ListView groups, int group, int item) {
		View row = groups.getAdapter().getView(group, null, groups);
		((MyGridView) row.findViewById(R.id.gridView)).performItemClick(null, item, item);
	}

	@Test
	public void dialogShowsItsTextsAndCallsTheTappedButtonsListener() {
		final List<Integer> clicks = new ArrayList<>();
		// The positive listener only records which; the negative one records and dismisses, so any
		// dismissal seen later comes from a listener.
		DialogInterface.OnClickListener yes = (d, which) -> clicks.add(which);
		DialogInterface.OnClickListener no = (d, which) -> {
			clicks.add(which);
			d.dismiss();
		};
		CustomDialog dialog = new CustomDialog.AlertBuilder(activity).setTitle("提示").setMessage("确定要退出登录吗？")
				.setPositiveButton("取消", yes).setNegativeButton("退出", no).create();
		dialog.show();
		assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
		assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
		assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_dialog_positive_button)).getText().toString());

		dialog.findViewById(R.id.tv_dialog_positive_button).performClick();
		// A button tap does not close the dialog by itself; it stays open until a listener
		// dismisses it.
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.tv_dialog_negative_button).performClick();
		// which carries the dialog constants in tap order, BUTTON_POSITIVE then BUTTON_NEGATIVE.
		assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
		assertFalse(dialog.isShowing());
	}
}
