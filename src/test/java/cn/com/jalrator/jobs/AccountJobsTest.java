/*
 * Drives the account screens under Robolectric against the shared stub server. Each test builds
 * activities, types into fields and taps. It then checks the toast, the saved login and the next
 * screen started. Checks the screen makes without the network are read at once. Server answers
 * come back on OkHttp threads, so those taps wait on the looper until a toast appears. SMS codes
 * are read back from the server, and every test ends with Harness.end so no answer or window is
 * left for the next test.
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
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalrator.Harness;
import cn.com.jalrator.R;
import cn.com.jalrator.bean.LoginThreeBean;
import cn.com.jalrator.ui.activity.GetBackPasswordActivity;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.ui.activity.MainActivity;
import cn.com.jalrator.ui.activity.MineActivity;
import cn.com.jalrator.ui.activity.RegisterActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.Util;
import stubserver.StubServer;

/** Issue 12: log in (password, SMS code, QQ/WeChat), bind a phone, register, reset, profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * Kept to read back the SMS codes the server issues for each mobile.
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

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}


	/**
	 * No looper is run, so this only suits checks the screen makes without the network. The reset
	 * keeps an earlier toast from matching.
	 */
	private static void tapAndToast(Activity a, int id, String toast) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		assertEquals(toast, toast());
	}

	/** Taps the view, then runs the looper until a toast shows (the answer came) and returns it. */
	private static String tapAndWait(Activity a, int id) throws Exception {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		Harness.waitFor(() -> toast() != null);
		return toast();
	}

	/**
	 * Null when no login is saved.
	 */
	private static String savedMobile() {
		return Util.loadSavedLoginBean() == null ? null : Util.loadSavedLoginBean().getUs_mobile();
	}

	/**
	 * The password form is on the second tab; the wait makes sure its fields exist before text is
	 * typed into them.
	 */
	private static Activity passwordLogin(String mobile, String password) throws InterruptedException {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_tab_2).performClick();
		Harness.waitFor(() -> login.findViewById(R.id.et_mobile) != null);
		type(login, R.id.et_mobile, mobile);
		type(login, R.id.et_password, password);
		return login;
	}

	@Test
	public void j32_passwordLoginChecksFieldsThenStoresLoginAndCloses() throws Exception {
		Activity login = passwordLogin("", "");
		assertTrue(login.findViewById(R.id.et_mobile).isShown());
		// The checks run in order: empty mobile, then its format, then the password. Each step
		// below fixes one field to reach the next.
		tapAndToast(login, R.id.login_icon_password, "手机号码不可为空");
		// Ten digits, so it fails the format check.
		type(login, R.id.et_mobile, "2380000000");
		tapAndToast(login, R.id.login_icon_password, "手机号码格式不正确");
		type(login, R.id.et_mobile, "13800000000");
		tapAndToast(login, R.id.login_icon_password, "请输入登录密码");
		type(login, R.id.et_password, "wrong");
		// A wrong password is refused by the server and the login screen stays open.
		assertEquals("密码错误", tapAndWait(login, R.id.login_icon_password));
		assertFalse(login.isFinishing());
		type(login, R.id.et_password, "123456");
		assertEquals("登录成功", tapAndWait(login, R.id.login_icon_password));
		assertEquals("13800000000", savedMobile());
		assertTrue(login.isFinishing());
	}

	@Test
	public void j33_smsCodeLoginSendsCodeCountsDownAndLogsIn() throws Exception {
		String mobile = "13800000000";
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(login.findViewById(R.id.ed_phone).isShown());
		tapAndToast(login, R.id.tv_getcode, "请输入正确手机号码");
		type(login, R.id.ed_phone, mobile);
		// The mobile is filled in now, so the missing code is what gets reported.
		tapAndToast(login, R.id.bt_login, "请输入验证码");
		assertEquals("验证码已发送", tapAndWait(login, R.id.tv_getcode));
		// After a code is sent, the countdown disables the button.
		Harness.waitFor(() -> !login.findViewById(R.id.tv_getcode).isEnabled());
		assertFalse(login.findViewById(R.id.tv_getcode).isEnabled());
		String code = server.smsCode(mobile);
		// Picks a code that is sure to differ from the real one: 111111 if the real code is
		// 000000, otherwise 000000.
		type(login, R.id.ed_verification_code, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", tapAndWait(login, R.id.bt_login));
		// A refused code saves no login.
		assertNull(Util.loadSavedLoginBean());
		type(login, R.id.ed_verification_code, code);
		assertEquals("登录成功", tapAndWait(login, R.id.bt_login));
		assertEquals(mobile, savedMobile());
		assertTrue(login.isFinishing());
	}

	@Test
	public void j34_unboundQqLoginOpensRegisterWithItsIdentity() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_answer_qq_ll).performClick();
		Harness.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		// The register screen gets the QQ type and openid in this extra, so it can link the new
		// account to them.
		LoginThreeBean bean = (LoginThreeBean) next.getSerializableExtra("key_intent_jump_mode");
		assertEquals("qq", bean.getType());
		assertFalse(bean.getOpenid().isEmpty());
		assertNull(Util.loadSavedLoginBean());
		assertFalse(login.isFinishing());
	}

	@Test
	public void j35_bindPhoneAfterWeChatThenWeChatLogsInDirectly() throws Exception {
		// The server is shared by every test in the run, so this test binds a mobile of its own.
		String mobile = "13612120035";
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_answer_weixin_ll).performClick();
		Harness.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity bind = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		assertEquals("完善账号信息", ((TextView) bind.findViewById(R.id.txt_title)).getText().toString());
		tapAndToast(bind, R.id.sendCodeButton, "请输入正确手机号码");
		type(bind, R.id.phoneEdit, mobile);
		// The protocol image acts as the submit button here; with the mobile filled in, the
		// missing code is reported.
		tapAndToast(bind, R.id.protocolImage, "请输入短信验证码");
		assertEquals("验证码已发送", tapAndWait(bind, R.id.sendCodeButton));
		Harness.waitFor(() -> !bind.findViewById(R.id.sendCodeButton).isEnabled());
		// While counting down, the button's text contains the remaining seconds.
		assertTrue(((TextView) bind.findViewById(R.id.sendCodeButton)).getText().toString().matches(".*\\d+.*"));
		type(bind, R.id.verifyCodeEdit, server.smsCode(mobile));
		assertEquals("绑定成功", tapAndWait(bind, R.id.protocolImage));
		assertEquals(mobile, savedMobile());
		assertTrue(bind.isFinishing());
		assertTrue(login.isFinishing());

		// An empty loginbean counts as logged out, so the second WeChat login below starts without
		// a saved login.
		SPUtil.putString("loginbean", "");
		Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("登录成功", tapAndWait(again, R.id.login_answer_weixin_ll));
		assertEquals(mobile, savedMobile());
		assertTrue(again.isFinishing());
		// The phone is now bound, so the login finishes and no register screen is started.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void j36_j37_registerThenResetPasswordThenLogInWithTheNewOne() throws Exception {
		String mobile = "13612120036";
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_register_tv).performClick();
		// The intent from the register link opens this screen in register mode.
		Activity register = Robolectric.buildActivity(GetBackPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		assertEquals("注册", ((TextView) register.findViewById(R.id.tv_title)).getText().toString());
		// The invite row shows only in register mode; in reset mode it is GONE, as checked further
		// down.
		assertEquals(View.VISIBLE, register.findViewById(R.id.ll_invite).getVisibility());
		tapAndToast(register, R.id.iv_toggle, "请输入正确手机号码");
		type(register, R.id.et_phone, mobile);
		tapAndToast(register, R.id.iv_toggle, "请输入短信验证码");
		assertEquals("验证码已发送", tapAndWait(register, R.id.tv_sendcode));
		type(register, R.id.et_code, server.smsCode(mobile));
		tapAndToast(register, R.id.iv_toggle, "请输入密码");
		type(register, R.id.et_psw, "first1");
		assertEquals("注册成功", tapAndWait(register, R.id.iv_toggle));
		assertTrue(register.isFinishing());
		// Registering does not log the user in.
		assertNull(Util.loadSavedLoginBean());
		// a second registration of the same mobile is refused by the code request
		Activity twice = Robolectric.buildActivity(GetBackPasswordActivity.class, new Intent().putExtra("key_intent_jump_base_data", "register")).setup().get();
		type(twice, R.id.et_phone, mobile);
		assertEquals("该手机号已注册", tapAndWait(twice, R.id.tv_sendcode));

		Activity pwLogin = passwordLogin(mobile, "first1");
		pwLogin.findViewById(R.id.tv_forget_password).performClick();
		Intent forget = shadowOf(pwLogin).getNextStartedActivity();
		// The forgot-password link sends no mode extra, which opens the screen in reset mode.
		assertNull(forget.getStringExtra("key_intent_jump_base_data"));
		Activity reset = Robolectric.buildActivity(GetBackPasswordActivity.class, forget).setup().get();
		assertEquals("找回密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(View.GONE, reset.findViewById(R.id.ll_invite).getVisibility());
		type(reset, R.id.et_phone, mobile);
		assertEquals("验证码已发送", tapAndWait(reset, R.id.tv_sendcode));
		String code = server.smsCode(mobile);
		type(reset, R.id.et_code, code.equals("000000") ? "111111" : "000000");
		type(reset, R.id.et_psw, "second2");
		assertEquals("验证码错误", tapAndWait(reset, R.id.iv_toggle));
		type(reset, R.id.et_code, code);
		assertEquals("密码已重置", tapAndWait(reset, R.id.iv_toggle));
		assertTrue(reset.isFinishing());

		// The login screen still holds the old password first1, which the reset has made invalid.
		assertEquals("密码错误", tapAndWait(pwLogin, R.id.login_icon_password));
		type(pwLogin, R.id.et_password, "second2");
		assertEquals("登录成功", tapAndWait(pwLogin, R.id.login_icon_password));
		assertEquals(mobile, savedMobile());
	}

	@Test
	public void j39_profileShowsMaskedMobileAndLogoutClearsTheLogin() throws Exception {
		// The controller is kept so the screen can be paused and resumed after logging in
		// elsewhere.
		ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
		Activity mine = controller.get();
		TextView name = mine.findViewById(R.id.mine_item_tv_name);
		assertEquals("立即登录>", name.getText().toString());
		assertEquals(View.GONE, mine.findViewById(R.id.mine_item_iv_arrow).getVisibility());
		// The arrow is hidden, but performClick still runs its listener, which reports that no one
		// is logged in.
		tapAndToast(mine, R.id.mine_item_iv_arrow, "您还没有登录");
		mine.findViewById(R.id.mine_ll_my_money).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		name.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

		Activity login = passwordLogin("13800000000", "123456");
		assertEquals("登录成功", tapAndWait(login, R.id.login_icon_password));
		// Pausing and resuming makes the screen read the newly saved login again. The name then
		// shows the mobile with its middle four digits masked.
		controller.pause().resume();
		assertEquals("138****0000", name.getText().toString());
		// the avatar is the user's us_photo (the server's 16 px image), not the 48 px default
		ImageView avatar = mine.findViewById(R.id.mine_item_iv_name);
		// The avatar loads in the background, so the wait ends only when the server's 16 px bitmap
		// is in place.
		Harness.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 16);
		assertEquals(16, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_item_iv_arrow).getVisibility());
		mine.findViewById(R.id.mine_item_iv_arrow).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's negative button confirms the logout; afterwards the saved login is "" and
		// the screen shows the logged-out state again.
		dialog.findViewById(R.id.tv_dialog_negative_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("", SPUtil.getString("loginbean", null));
		assertEquals("立即登录>", name.getText().toString());
		assertEquals(View.GONE, mine.findViewById(R.id.mine_item_iv_arrow).getVisibility());
		mine.findViewById(R.id.universal_navigation_bar_iv_back).performClick();
		assertTrue(mine.isFinishing());

		// the same screen is the mine tab, where it has no back arrow
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_bottom_title_mine).performClick();
		View tab = main.findViewById(R.id.main_activity_content);
		Harness.waitFor(() -> tab.findViewById(R.id.mine_item_tv_name) != null);
		assertEquals("立即登录>", ((TextView) tab.findViewById(R.id.mine_item_tv_name)).getText().toString());
		assertEquals(View.GONE, tab.findViewById(R.id.universal_navigation_bar_iv_back).getVisibility());
	}
}
