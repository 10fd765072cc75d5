/*
 * Logs in through LoginActivity against the test server with the seeded number, once with a wrong
 * and once with the right password, checking the toast, whether the screen closes, and App's token
 * and nickname. setUp clears the token so the wrong-password test can show that nothing was
 * stored.
 */
package com.mellatia.yaoyaole.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.EditText;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.stub.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Logging in: a wrong password is refused; the right one stores the session and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// An empty token keeps a session stored by an earlier test from making the failed login
		// look as if it left one.
		App.getInstance().setAut("");
	}

	/**
	 * Fills number and password, presses login and waits for any toast, so the caller can assert
	 * on the latest toast's text.
	 */
	private LoginActivity logIn(String password) throws Exception {
		LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
		((EditText) screen.findViewById(R.id.edityonghuming)).setText("13800000001");
		((EditText) screen.findViewById(R.id.editmima)).setText(password);
		screen.findViewById(R.id.denglu).performClick();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return screen;
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		LoginActivity screen = logIn("000000");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertTrue(TextUtils.isEmpty(App.getInstance().getAut()));
	}

	@Test
	public void rightPasswordLogsIn() throws Exception {
		LoginActivity screen = logIn("123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertFalse(TextUtils.isEmpty(App.getInstance().getAut()));
		// The nickname comes from the seeded account's record on the server.
		assertEquals("测试用户", App.getInstance().getNickname());
	}
}
