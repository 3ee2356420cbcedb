/*
 * Tests the money-code, invite, share, call and YiYuan screens under Robolectric, against the
 * StubServer that Harness.start() brings up before each test and Harness.end() stops after it.
 * Tests log in by calling the app's own NetHelper directly and storing the answer as SPUtil's
 * "loginbean", so the screens find a user without going through the login screens. Screens are
 * built with open() or follow(), which first let Harness.rest() bring earlier screens' refreshes
 * to rest. Checks read list rows through the adapter, toasts through Harness.toast(), and the
 * latest Dialog or PopupWindow through Robolectric's shadows. Failure paths point one static
 * URLConstant field at a port that can't be reached, and then call URLConstant.init() so the next
 * step talks to the server again.
 */
package cn.com.jalrator.jobs;

import static cn.com.jalrator.Harness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.ui.activity.MainActivity;
import cn.com.jalrator.ui.activity.MineActivity;
import cn.com.jalrator.ui.activity.MyMomeyActivity;
import cn.com.jalrator.ui.activity.MyMomeyCodeActivity;
import cn.com.jalrator.ui.activity.MyMoneycodeEditActivity;
import cn.com.jalrator.ui.activity.MyMoneycodeReadActivity;
import cn.com.jalrator.ui.activity.RecommendActivity;
import cn.com.jalrator.ui.activity.YiYuanActivity;
import cn.com.jalrator.util.SPUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.StubServer;

/** Issue 13: subsidy and money codes (J40-J43), invite (J44), share (J27, e14), call (J28), YiYuan (J29). */
@RunWith(RobolectricTestRunner.class)
public class MoneyInviteShareTest {

	/**
	 * Intent extra key under which these screens take their one argument, such as a buy code or an
	 * order number; the tests both write it and read it back from started intents.
	 */
	private static final String BASE_DATA = "key_intent_jump_base_data";
	/**
	 * Kept so tests can read back the SMS codes the server recorded for a mobile; a new server is
	 * set for each test.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = Harness.start();
	}

	/**
	 * An answer still on its way would move this test's refresh while the next test idles the looper,
	 * and a window left up would be laid out by a countdown's tick while the next test is set up.
	 */
	@After
	public void endTheTest() throws Exception {
		Harness.end();
	}

	/** Calls the server through the app's NetHelper and waits for the answer. */
	private static JSONObject call(String url, Map<String, String> params, boolean post) throws Exception {
		// A one-slot array lets the anonymous callback hand back its result; null means no answer
		// yet, which is the condition waitFor polls on.
		final String[] answer = new String[1];
		IRequestCallback<String> cb = new IRequestCallback<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				answer[0] = result;
			}

			@Override
			public void onError(Exception e) {
				// A failed call fills the slot with an empty object instead of leaving it null, so
				// waitFor still ends; a caller that then reads "data" or "error_code" from it
				// throws, and the test fails rather than hanging.
				answer[0] = "{}";
			}
		};
		// Registration goes through NetHelper.post and login through NetHelper.request, matching
		// how the callers below pass the flag.
		if (post) {
			NetHelper.post(url, params, cb);
		} else {
			NetHelper.request(url, params, cb);
		}
		// Blocks until one of the two callbacks has set the slot; the length of the wait is set by
		// Harness.
		Harness.waitFor(() -> answer[0] != null);
		return new JSONObject(answer[0]);
	}

	/** Logs in through LOGIN_URL and stores the answer's data as SP "loginbean", as FragmentLoginPassWord does. */
	private static JSONObject login(String mobile, String password) throws Exception {
		Map<String, String> p = new HashMap<>();
		p.put("type", "mobilepassword");
		p.put("mobile", mobile);
		p.put("password", password);
		// getJSONObject throws when the login failed, because call() then returns "{}" with no
		// "data".
		JSONObject data = call(URLConstant.LOGIN_URL, p, false).getJSONObject("data");
		SPUtil.putString("loginbean", data.toString());
		return data;
	}

	/** Registers a fresh mobile (no buy codes, its own invite code) and logs it in. */
	private JSONObject loginFreshUser(String mobile) throws Exception {
		Map<String, String> p = new HashMap<>();
		p.put("mobile", mobile);
		// Asks the server to send a registration code; the answer isn't checked, because the code
		// the server recorded is read back through smsCode on the next lines.
		call(URLConstant.REGISTER_CODE, p, true);
		p.clear();
		p.put("username", mobile);
		p.put("verify_code", server.smsCode(mobile));
		p.put("password", "pw1234");
		// An empty invite code registers the mobile without an inviter, so the new user only has
		// its own code.
		p.put("invite_code", "");
		// Any error_code other than 0 fails the test here, before a login with the new password is
		// tried.
		assertEquals(0, call(URLConstant.REGISTER, p, true).getInt("error_code"));
		return login(mobile, "pw1234");
	}

	/** Starts a screen, once the refreshes of those already shown have come to rest (setup() idles the looper). */
	private static <T extends Activity> T open(Class<T> cls, String baseData) throws InterruptedException {
		Harness.rest();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// With baseData null the extra is left off; j41 and j43 use this to check that a screen
		// finishes when its argument is missing.
		if (baseData != null) {
			intent.putExtra(BASE_DATA, baseData);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the activity the given one asked for, after checking its class. */
	private static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
		// getNextStartedActivity hands back the oldest intent not yet taken and returns null when
		// none is left, so a missing start fails here with a NullPointerException.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		Harness.rest();
		// The new screen is built from the very intent that was captured, so its extras reach it
		// as the earlier screen set them.
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}



	/** Taps submit and checks that it is refused with this toast. */
	private static void refuses(View submit, String toast) {
		// The reset makes toast() read the toast of this click and not one left over from an
		// earlier step.
		ShadowToast.reset();
		submit.performClick();
		assertEquals(toast, toast());
	}

	private static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** How many rows of data a list shows (without its header and footer rows). */
	private static int rows(ListView list) {
		// The adapter of a list with headers counts them too: one header, no footer and a count of
		// 3 give 2 data rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The row a list shows for an adapter index (the list's header rows come first). */
	private static View row(ListView list, int index) {
		// The index is shifted past the headers, so with one header index 0 is adapter position 1;
		// a null convertView makes getView build a fresh row each time.
		return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
	}

	/** Waits (at most 10 s) until no call of the app is on its way, then runs what the answers posted until all is at rest. */
	private static void settle() throws InterruptedException {
		Harness.answered();
		Harness.rest();
	}

	/**
	 * The share parameters that the named ShareSDK platform last recorded, read by the share tests
	 * after a share button is tapped.
	 */
	private static Platform.ShareParams lastShared(String platform) {
		return ShareSDK.getPlatform(platform).getLastShared();
	}

	@Test
	public void j40_myBuyCodesOpenTheMoneyCodesOfOne() throws Exception {
		// This seeded user has the two buy codes BC0001 and BC0002 on the server.
		login("13800000000", "123456");
		MineActivity mine = open(MineActivity.class, null);
		mine.findViewById(R.id.mine_ll_my_money).performClick();
		MyMomeyActivity money = follow(mine, MyMomeyActivity.class);
		ListView list = (ListView) money.findViewById(R.id.activity_my_message_list_view);
		// The list fills from an asynchronous request, so the test polls for the row count before
		// reading any row.
		Harness.waitFor(() -> rows(list) == 2);
		View first = row(list, 0);
		assertEquals("BC0001", text(first, R.id.money_code_edit_buy_code_et));
		assertEquals("BC0002", text(row(list, 1), R.id.money_code_edit_buy_code_et));

		// Passing the header count as the position makes the click land on data row 0; the intent
		// it starts carries that row's buy code.
		list.performItemClick(first, list.getHeaderViewsCount(), 0);
		Intent codes = shadowOf(money).getNextStartedActivity();
		assertEquals(MyMomeyCodeActivity.class.getName(), codes.getComponent().getClassName());
		assertEquals("BC0001", codes.getStringExtra(BASE_DATA));
	}

	@Test
	public void j40_needsALoginAndSaysWhenThereAreNoCodes() throws Exception {
		// No user is stored yet, so the tap must show the register dialog and start no screen.
		MineActivity mine = open(MineActivity.class, null);
		mine.findViewById(R.id.mine_ll_my_money).performClick();
		assertNull(shadowOf(mine).getNextStartedActivity());
		assertTrue(latestDialog().isShowing());
		assertEquals("为了您更好的体验APP\n请您先进行注册", text(latestDialog().getWindow().getDecorView(), R.id.tv_dialog_message));

		// A freshly registered user has no buy codes, which brings up the empty view.
		loginFreshUser("13713130001");
		MyMomeyActivity money = open(MyMomeyActivity.class, null);
		View empty = money.findViewById(R.id.lay_rl_fragment_program);
		// The empty view is visible while the request is still running but shows the loading text,
		// so the wait also requires that text to have been replaced.
		Harness.waitFor(() -> empty.getVisibility() == View.VISIBLE && !"正在加载...".equals(text(empty, R.id.loadingTV)));
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, money.findViewById(R.id.activity_my_message_refresh_layout).getVisibility());
		assertEquals("您还没有补贴码，快去购买吧~", text(empty, R.id.loadingTV));
		assertTrue(empty.findViewById(R.id.loadingTV).isShown());
	}

	@Test
	public void j40_aRefreshAfterMorePagesShowsTheFirstPageOnce() throws Exception {
		login("13800000000", "123456");
		MyMomeyActivity money = open(MyMomeyActivity.class, null);
		ListView list = (ListView) money.findViewById(R.id.activity_my_message_list_view);
		PtrFrameLayout refresh = (PtrFrameLayout) money.findViewById(R.id.activity_my_message_refresh_layout);
		Harness.waitFor(() -> rows(list) == 2);

		// a further page (empty here), then a pull: the first page again
		money.onLoadMore();
		// settle() waits for the page's answer and the work it posts before the pull starts, so
		// the two answers can't interleave.
		settle();
		refresh.autoRefresh();
		settle();
		// Still 2 rows: the pull replaced the list with page one instead of appending page one to
		// what was shown.
		assertEquals(2, rows(list));

		// a further page that fails, then a pull: the first page once, not added to the list shown
		URLConstant.MONEY_LIST = "http://127.0.0.1:1/api/money/buycodes";
		money.onLoadMore();
		settle();
		// The URLs are restored before the pull, so only the load more fails and the refresh gets
		// a real first page.
		URLConstant.init();
		refresh.autoRefresh();
		settle();
		assertEquals(2, rows(list));
	}

	@Test
	public void j41_moneyCodesOfOnePurchaseByStatus() throws Exception {
		login("13800000000", "123456");
		// BC0001 has four money codes in different statuses on the server.
		MyMomeyCodeActivity codes = open(MyMomeyCodeActivity.class, "BC0001");
		ListView list = (ListView) codes.findViewById(R.id.listview);
		Harness.waitFor(() -> rows(list) == 4);
		assertEquals(4, rows(list));

		codes.findViewById(R.id.title_btn).performClick();
		ListView statuses = (ListView) latestPopup().getContentView().findViewById(R.id.listView);
		// The status popup offers 8 entries.
		assertEquals(8, statuses.getAdapter().getCount());
		// Position 1 picks the second entry; the title button then shows its name and the list
		// reloads with only that status's codes.
		statuses.performItemClick(null, 1, 1);
		assertEquals("待提现", text(codes.getWindow().getDecorView(), R.id.title_btn));
		Harness.waitFor(() -> rows(list) == 1);
		View only = row(list, 0);
		assertEquals("OD0001", text(only, R.id.item_money_code_order_no_tv));
		assertEquals("楼盘信息：海岸花园", text(only, R.id.item_money_code_house_info_tv));
		assertEquals("有效期至：2018-05-01", text(only, R.id.item_money_code_overdue_tv));
		// A code in this status offers the action that opens the edit screen.
		assertEquals("立即领钱", text(only, R.id.item_money_code_action_tv));

		only.findViewById(R.id.item_money_code_action_tv).performClick();
		Intent edit = shadowOf(codes).getNextStartedActivity();
		assertEquals(MyMoneycodeEditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("OD0001", edit.getStringExtra(BASE_DATA));
		// The edit screen gets the order number as its argument, and "12" under the mode key.
		assertEquals("12", edit.getStringExtra("key_intent_jump_mode"));

		// Opened without a buy code, the codes screen finishes itself during setup.
		assertTrue(open(MyMomeyCodeActivity.class, null).isFinishing());
	}

	@Test
	public void j41_aStatusPickedAfterAFailedLoadMoreShowsOnlyItsCodes() throws Exception {
		login("13800000000", "123456");
		MyMomeyCodeActivity codes = open(MyMomeyCodeActivity.class, "BC0001");
		ListView list = (ListView) codes.findViewById(R.id.listview);
		Harness.waitFor(() -> rows(list) == 4);

		// Makes only the following load more fail; init() then restores the URL before the status
		// pick.
		URLConstant.MY_MONEY_CODE_LIST = "http://127.0.0.1:1/api/money/orders";
		codes.onLoadMore();
		settle();
		URLConstant.init();
		codes.findViewById(R.id.title_btn).performClick();
		((ListView) latestPopup().getContentView().findViewById(R.id.listView)).performItemClick(null, 1, 1);
		// The status pick starts its own request; settle() waits for it and for the list update it
		// posts.
		settle();
		// One row, not the four loaded earlier plus one: the status pick after the failed page
		// starts the list afresh.
		assertEquals(1, rows(list));
	}

	@Test
	public void j42_submitAMoneyCodeRefusesEachEmptyFieldInOrder() throws Exception {
		login("13800000000", "123456");
		// OD0004 is an order whose money code can still be submitted; the screen loads its details
		// first.
		MyMoneycodeEditActivity edit = open(MyMoneycodeEditActivity.class, "OD0004");
		Harness.waitFor(() -> !text(edit.getWindow().getDecorView(), R.id.tv_order_item_hs_name).isEmpty());
		assertEquals("鸿福名苑", text(edit.getWindow().getDecorView(), R.id.tv_order_item_hs_name));
		assertEquals("2000元", text(edit.getWindow().getDecorView(), R.id.tv_order_item_markop));

		// Submit checks the fields in a fixed order with one toast each, so filling them one at a
		// time walks through every check.
		View submit = edit.findViewById(R.id.linear_submit);
		refuses(submit, "请填写合同号");
		type(edit, R.id.et_hs_contract_number, "HT2017");
		refuses(submit, "请选择银行");
		// The bank field is picked from a popup list; position 4 gives the bank the next line
		// checks.
		edit.findViewById(R.id.area_arrow).performClick();
		((ListView) latestPopup().getContentView().findViewById(R.id.listView)).performItemClick(null, 4, 4);
		assertEquals("工商银行", text(edit.getWindow().getDecorView(), R.id.tv_bank_name));
		refuses(submit, "请填写支行名称");
		type(edit, R.id.et_bank_branch_name, "福田支行");
		refuses(submit, "请填写开户人");
		type(edit, R.id.et_bank_account_name, "李四");
		refuses(submit, "请填写您的身份证号码");
		type(edit, R.id.et_bank_id_num, "440301199001019999");
		refuses(submit, "请填写银行卡号");
		type(edit, R.id.et_bank_card_num, "6216601111111111111");
		refuses(submit, "输入您手机号码");
		type(edit, R.id.et_bank_mobile, "13800000000");
		refuses(submit, "输入您手机获取的验证码");

		// A mobile that is too short is refused before any code is sent, with its own toast.
		type(edit, R.id.et_bank_mobile, "1380000");
		edit.findViewById(R.id.tv_bank_send_code).performClick();
		assertEquals("请输入正确手机号码", toast());
		type(edit, R.id.et_bank_mobile, "13800000000");
		String earlier = server.smsCode("13800000000"); // another test may have asked for one already
		edit.findViewById(R.id.tv_bank_send_code).performClick();
		// A new value for this mobile shows that the send request reached the server; the code is
		// then typed in as a user would.
		Harness.waitFor(() -> server.smsCode("13800000000") != null && !server.smsCode("13800000000").equals(earlier));
		type(edit, R.id.et_verify_code, server.smsCode("13800000000"));
		submit.performClick();
		// The result dialog appears only after the submit answer arrives, so the test waits until
		// its message view exists.
		Harness.waitFor(() -> latestDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_message) != null);
		assertEquals("提交成功", text(latestDialog().getWindow().getDecorView(), R.id.tv_dialog_message));

		// The dialog's negative button both finishes the edit screen and starts the read screen
		// for the same order.
		latestDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_negative_button).performClick();
		assertTrue(edit.isFinishing());
		MyMoneycodeReadActivity read = follow(edit, MyMoneycodeReadActivity.class);
		View shown = read.getWindow().getDecorView();
		// The read screen fills its fields from a request; an empty status text means the answer
		// hasn't arrived yet.
		Harness.waitFor(() -> !text(shown, R.id.tv_moneycodeInfo_statusText).isEmpty());
		assertEquals("提现待审核", text(shown, R.id.tv_moneycodeInfo_statusText));
		assertEquals("HT2017", text(shown, R.id.tv_moneycodeInfo_contractNumber));
		assertEquals("工商银行", text(shown, R.id.tv_moneycodeInfo_bankName));
	}

	@Test
	public void j43_aSubmittedCodesInfo() throws Exception {
		login("13800000000", "123456");
		// OD0005 is an order already submitted and completed, so every field of the read screen is
		// filled from the server.
		View shown = open(MyMoneycodeReadActivity.class, "OD0005").getWindow().getDecorView();
		Harness.waitFor(() -> !text(shown, R.id.tv_moneycodeInfo_statusText).isEmpty());
		assertEquals("江北华府", text(shown, R.id.tv_item_readmycode_houseName));
		assertEquals("2室2厅1卫", text(shown, R.id.tv_item_readmycode_houseKind));
		assertEquals("2000元", text(shown, R.id.tv_item_readmycode_makeMoney));
		assertEquals("HT2017030002", text(shown, R.id.tv_moneycodeInfo_contractNumber));
		assertEquals("建设银行", text(shown, R.id.tv_moneycodeInfo_bankName));
		assertEquals("惠州江北支行", text(shown, R.id.tv_moneycodeInfo_bankBranchName));
		assertEquals("张三", text(shown, R.id.tv_moneycodeInfo_bankAccountName));
		assertEquals("440301199001011234", text(shown, R.id.tv_moneycodeInfo_idNumber));
		assertEquals("13800000000", text(shown, R.id.tv_moneycodeInfo_mobile));
		assertEquals("已完成", text(shown, R.id.tv_moneycodeInfo_statusText));

		ShadowToast.reset();
		MyMoneycodeReadActivity none = open(MyMoneycodeReadActivity.class, null);
		// The first toast shown since the reset is read, not the latest one, and the screen must
		// have finished itself.
		assertEquals("系统错误", toast(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(0)));
		assertTrue(none.isFinishing());
	}

	@Test
	public void j44_inviteSharesTheUsersOwnLink() throws Exception {
		// The login data holds the new user's own invite code, which both the screen and the
		// shared link must carry.
		String code = loginFreshUser("13713130002").getString("us_invite_code");
		MineActivity mine = open(MineActivity.class, null);
		mine.findViewById(R.id.mine_ll_recommend).performClick();
		RecommendActivity invite = follow(mine, RecommendActivity.class);
		assertEquals(code, text(invite.getWindow().getDecorView(), R.id.activity_recommend_income_comeCode));

		invite.findViewById(R.id.activity_recommend_income_wechat).performClick();
		assertEquals("分享成功", toast());
		// The WeChat share carries a link built from INVITE_URL_PREFIX and the user's code.
		assertEquals(URLConstant.INVITE_URL_PREFIX + code, lastShared(Wechat.NAME).getUrl());
		invite.findViewById(R.id.activity_recommend_income_weibo).performClick();
		// The Weibo share puts the same link at the end of its text, right after the closing
		// bracket "】".
		assertTrue(lastShared(SinaWeibo.NAME).text.endsWith("】" + URLConstant.INVITE_URL_PREFIX + code));
	}

	@Test
	public void j27_aShareCarriesTheLinkTheScreenStored() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuXingDetailsActivity.class)
				.putExtra("id", 11).putExtra("name", "A户型");
		// Built directly and not through open(), because the screen needs "id" and "name" extras
		// rather than the base data key.
		HuXingDetailsActivity huXing = Robolectric.buildActivity(HuXingDetailsActivity.class, intent).setup().get();
		huXing.findViewById(R.id.linear_tail_share_tail_bar).performClick();
		// Without a user, the share tap opens the login screen instead of sharing.
		assertEquals(LoginActivity.class.getName(), shadowOf(huXing).getNextStartedActivity().getComponent().getClassName());

		login("13800000000", "123456");
		huXing.findViewById(R.id.linear_tail_share_tail_bar).performClick();
		// After login the same button stores the link under "sp_tag_share_url" before showing the
		// share popup; the test reads it from there.
		String link = SPUtil.getString("sp_tag_share_url", null);
		// The link ends in the invite code the server gives this user, not in anything from the
		// floor plan screen.
		assertEquals(URLConstant.INVITE_URL_PREFIX + "VZULBG", link);
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.share_wechat).performClick();
		assertEquals(link, lastShared(Wechat.NAME).getUrl());
		// Sharing also closes the popup.
		assertFalse(popup.isShowing());

		// a house shared after an article read carries the house's own link, not the article's
		SPUtil.putString("sp_tag_share_url", URLConstant.ZIXUN_DETAILS_URL + 7);
		// An article link is stored first, so this checks that the house's share replaces the
		// stored link with its own.
		Activity house = open(HouseDetailsActivity.class, "1");
		Harness.waitFor(() -> "海岸花园".equals(text(house.getWindow().getDecorView(), R.id.tv_frag_lp_name)));
		house.findViewById(R.id.ll_share).performClick();
		latestPopup().getContentView().findViewById(R.id.share_wechat).performClick();
		assertEquals(URLConstant.INVITE_URL_PREFIX + "VZULBG", lastShared(Wechat.NAME).getUrl());
	}

	@Test
	public void j28_callTheSalesLine() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuXingDetailsActivity.class).putExtra("id", 11);
		HuXingDetailsActivity huXing = Robolectric.buildActivity(HuXingDetailsActivity.class, intent).setup().get();
		// The sales line tap asks before calling; the dialog's message and the call's tel: URI
		// both use the string with this resource id.
		huXing.findViewById(R.id.linear_util_tail_bar).performClick();
		View dialog = latestDialog().getWindow().getDecorView();
		assertEquals(huXing.getString(0x7f07001b), text(dialog, R.id.tv_dialog_message));
		assertEquals("拨打", text(dialog, R.id.tv_dialog_negative_button));
		dialog.findViewById(R.id.tv_dialog_negative_button).performClick();
		Intent call = shadowOf(huXing).getNextStartedActivity();
		// The negative button starts an ACTION_CALL intent, not just a dialer screen.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + huXing.getString(0x7f07001b), call.getDataString());

		login("13800000000", "123456");
		// The edit screen's help icon calls the customer service number through the same kind of
		// dialog.
		MyMoneycodeEditActivity edit = open(MyMoneycodeEditActivity.class, "OD0001");
		edit.findViewById(R.id.icon_help).performClick();
		latestDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_negative_button).performClick();
		call = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + edit.getString(R.string.max_customer_service_phone), call.getDataString());
	}

	@Test
	public void j29_yiYuanWhenLoggedInTheRegisterDialogOtherwise() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv_main_yiyuan).performClick();
		// Without a user, the YiYuan tap starts nothing and shows the register dialog, whose
		// negative button leads to login.
		assertNull(shadowOf(main).getNextStartedActivity());
		latestDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_negative_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		login("13800000000", "123456");
		// The same MainActivity, now with a stored user, starts YiYuan on the same tap.
		main.findViewById(R.id.iv_main_yiyuan).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(YiYuanActivity.class.getName(), next.getComponent().getClassName());
		// not setup(): its visible() would idle the looper while the home page's refresh animates
		YiYuanActivity yiYuan = Robolectric.buildActivity(YiYuanActivity.class, next).create().start().resume().get();
		// YiYuan is told it came from the main screen through the base data key.
		assertEquals("main", yiYuan.getIntent().getStringExtra(BASE_DATA));
		// The phone line masks the middle four digits of the logged-in mobile: 13800000000 shows
		// as 138****0000.
		assertEquals("当前账号：138****0000", text(yiYuan.getWindow().getDecorView(), R.id.tv_yiyuan_phone));
	}
}
