/*
 * Runs RegisterOrChangPwdActivity in its three uses against the test server: registering a new
 * number, resetting a forgotten password from the login screen, and verifying a phone number from
 * the verification status screen, plus opening the agreement. In each flow the test types a
 * number, requests a code, reads the code the server stored under smscodes and types it back,
 * first a wrong one where refusal is checked. Screens are chained by building each activity from
 * the intent its caller started, and next also asserts which class that intent names. Changes to
 * the seeded account are undone in finally blocks.
 */
package com.mellatia.yaoyaole.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.GeRenRenZhengActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The phone-code screen: registering (a wrong code is refused, then the password; the new account
 * gets a session), the agreement, a forgotten password reset, a phone number verified.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterOrChangPwdActivityTest {

	/**
	 * A number not among the seeded users, so registering creates a new record for it.
	 */
	private static final String PHONE = "13900000009";

	/**
	 * True once TestServer.waitFor sees text as the latest toast.
	 */
	private static boolean toast(final String text) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void registersWithTheSmsCode() throws Exception {
		final StubServer server = TestServer.start();
		// Fixes ANDROID_ID so any read of the device id during registration gets a known value.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "test-device");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrChangPwdActivity.class);
		intent.putExtra("zhuceorwangji", 1);
		final RegisterOrChangPwdActivity code = Robolectric.buildActivity(RegisterOrChangPwdActivity.class, intent).setup().get();
		((EditText) code.findViewById(R.id.phoneNum)).setText(PHONE);
		code.findViewById(R.id.getyzm_tv).performClick();
		// The new number has no earlier code, so waiting for any entry is enough here, unlike in
		// askCode.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return server.state.find("smscodes", "phonenum", PHONE) != null;
			}
		}));
		String sent = server.state.find("smscodes", "phonenum", PHONE).getString("code");

		((EditText) code.findViewById(R.id.getyzm_et)).setText(sent.equals("000000") ? "111111" : "000000");
		code.findViewById(R.id.yzm).performClick();
		assertTrue(toast("验证码错误"));

		((EditText) code.findViewById(R.id.getyzm_et)).setText(sent);
		code.findViewById(R.id.yzm).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(code).peekNextStartedActivity() != null;
			}
		}));
		Intent next = shadowOf(code).getNextStartedActivity();
		assertEquals(MimaActivity.class.getName(), next.getComponent().getClassName());

		MimaActivity password = Robolectric.buildActivity(MimaActivity.class, next).setup().get();
		((EditText) password.findViewById(R.id.mima)).setText("abc123");
		((EditText) password.findViewById(R.id.mima_r)).setText("abc124");
		password.findViewById(R.id.ok).performClick();
		// Checked without waiting: the mismatch toast is expected straight after the click.
		assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
		((EditText) password.findViewById(R.id.mima_r)).setText("abc123");
		password.findViewById(R.id.ok).performClick();
		assertTrue(toast("注册成功"));

		JSONObject user = server.state.find("users", "phonenum", PHONE);
		assertNotNull(user);
		assertEquals("abc123", user.getString("password"));
		// Registration stores a temporary token, not the session token, and then opens the login
		// screen.
		assertFalse(TextUtils.isEmpty(App.getInstance().getTempAut()));
		assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
	}

	/** The screen its caller opened (the intent it started), set up. */
	private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
		// Takes the intent off the queue, so a second call sees the next one; the class check
		// fails at once when a different screen opened.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Types the number, asks for a code and returns the code the stand-in "sent". */
	private static String askCode(final StubServer server, RegisterOrChangPwdActivity code, final String phone)
			throws Exception {
		// Blanks a code left by an earlier request so the wait passes only once this request
		// writes a new one.
		JSONObject old = server.state.find("smscodes", "phonenum", phone);
		if (old != null) {
			old.put("code", "");
		}
		((EditText) code.findViewById(R.id.phoneNum)).setText(phone);
		code.findViewById(R.id.getyzm_tv).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				JSONObject entry = server.state.find("smscodes", "phonenum", phone);
				return entry != null && !entry.getString("code").isEmpty();
			}
		}));
		return server.state.find("smscodes", "phonenum", phone).getString("code");
	}

	/**
	 * True once the screen has started an activity; peek leaves the intent for next to take.
	 */
	private static boolean started(final android.app.Activity screen) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(screen).peekNextStartedActivity() != null;
			}
		});
	}

	@Test
	public void agreementOpensFromTheRegistrationScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrChangPwdActivity.class);
		intent.putExtra("zhuceorwangji", 1);
		RegisterOrChangPwdActivity code = Robolectric.buildActivity(RegisterOrChangPwdActivity.class, intent).setup().get();
		code.findViewById(R.id.xieyi_btn).performClick();
		RegisterProActivity agreement = next(code, RegisterProActivity.class);
		assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.include_yqz_text)).getText().toString());
	}

	@Test
	public void resetsAForgottenPassword() throws Exception {
		StubServer server = TestServer.start();
		// The login screen must open logged out, so the token is cleared.
		App.getInstance().setAut("");
		JSONObject user = server.state.find("users", "phonenum", "13800000001");
		try {
			LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
			login.findViewById(R.id.wangji).performClick();
			RegisterOrChangPwdActivity code = next(login, RegisterOrChangPwdActivity.class);
			assertEquals("忘记密码", ((TextView) code.findViewById(R.id.include_yqz_text)).getText().toString());
			// In forgot-password mode the agreement row is hidden.
			assertEquals(View.GONE, code.findViewById(R.id.xieyi_ll).getVisibility());
			((EditText) code.findViewById(R.id.getyzm_et)).setText(askCode(server, code, "13800000001"));
			code.findViewById(R.id.yzm).performClick();
			assertTrue(started(code));
			// Once the code is accepted, the code screen closes itself as it opens the password
			// screen.
			assertTrue(code.isFinishing());

			MimaActivity password = next(code, MimaActivity.class);
			assertEquals("重设密码", ((TextView) password.findViewById(R.id.include_yqz_text)).getText().toString());
			((EditText) password.findViewById(R.id.mima)).setText("new123");
			((EditText) password.findViewById(R.id.mima_r)).setText("new123");
			password.findViewById(R.id.ok).performClick();
			assertTrue(toast("密码重设成功"));
			assertEquals("new123", user.getString("password"));
			assertTrue(password.isFinishing());
			assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Restores the seeded password that other tests log in with.
			user.put("password", "123456");
		}
	}

	@Test
	public void verifiesAPhoneNumberWithItsCode() throws Exception {
		StubServer server = TestServer.start();
		JSONObject user = server.state.find("users", "phonenum", "13800000001");
		try {
			TestServer.login("13800000001", "123456");
			GeRenRenZhengActivity status = Robolectric.setupActivity(GeRenRenZhengActivity.class);
			status.findViewById(R.id.frag_geren_rz_shouji_view).performClick();
			RegisterOrChangPwdActivity code = next(status, RegisterOrChangPwdActivity.class);
			assertEquals("立即认证", ((TextView) code.findViewById(R.id.yzm)).getText().toString());
			// A number other than the account's; the server stores its code under that number.
			String sent = askCode(server, code, "13900000011");
			((EditText) code.findViewById(R.id.getyzm_et)).setText(sent.equals("000000") ? "111111" : "000000");
			code.findViewById(R.id.yzm).performClick();
			assertTrue(toast("验证码错误"));
			// optInt gives 0 when the field is absent, so a refused code must leave the status
			// unset or 0.
			assertEquals(0, user.optInt("phoneNumAuthenStatu"));

			((EditText) code.findViewById(R.id.getyzm_et)).setText(sent);
			code.findViewById(R.id.yzm).performClick();
			assertTrue(toast("手机认证成功"));
			assertEquals(1, user.getInt("phoneNumAuthenStatu"));
			assertEquals("13900000011", user.getString("authPhonenum"));
			// Passes only if the verified screen returns to the status screen.
			next(code, GeRenRenZhengActivity.class);
		} finally {
			// Removes both fields the verification added, so later tests see an unverified
			// account.
			user.remove("phoneNumAuthenStatu");
			user.remove("authPhonenum");
		}
	}
}
