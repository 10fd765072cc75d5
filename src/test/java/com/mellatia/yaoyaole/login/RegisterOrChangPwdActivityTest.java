package com.mellatia.yaoyaole.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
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

/** Registering: SMS code (a wrong one is refused), then the password; the new account gets a session. */
@RunWith(RobolectricTestRunner.class)
public class RegisterOrChangPwdActivityTest {

	private static final String PHONE = "13900000009";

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
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "test-device");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterOrChangPwdActivity.class);
		intent.putExtra("zhuceorwangji", 1);
		final RegisterOrChangPwdActivity code = Robolectric.buildActivity(RegisterOrChangPwdActivity.class, intent).setup().get();
		((EditText) code.findViewById(R.id.phoneNum)).setText(PHONE);
		code.findViewById(R.id.getyzm_tv).performClick();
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
		assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
		((EditText) password.findViewById(R.id.mima_r)).setText("abc123");
		password.findViewById(R.id.ok).performClick();
		assertTrue(toast("注册成功"));

		JSONObject user = server.state.find("users", "phonenum", PHONE);
		assertNotNull(user);
		assertEquals("abc123", user.getString("password"));
		assertFalse(TextUtils.isEmpty(App.getInstance().getTempAut()));
		assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
	}
}
