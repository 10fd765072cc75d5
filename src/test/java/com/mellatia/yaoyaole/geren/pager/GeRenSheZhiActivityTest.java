/*
 * Drives GeRenSheZhiActivity and the screens it opens under Robolectric against the server from
 * TestServer, checking both what the screens show and what the server's state holds afterwards.
 * setUp starts the server, logs in the seeded account and keeps its user record, and later asserts
 * read that record's fields after the screens have acted. Each flow moves from screen to screen by
 * taking the intent one screen started and building the next activity from it. The toast and
 * started helpers wait for asynchronous replies through TestServer.waitFor. Tests that change
 * shared server data put it back in finally blocks so later tests see the seeded values.
 */
package com.mellatia.yaoyaole.geren.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.login.MimaActivity;
import com.mellatia.yaoyaole.login.RegisterOrChangPwdActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Settings of a logged-in user: changing the password, logging out, the app update. */
@RunWith(RobolectricTestRunner.class)
public class GeRenSheZhiActivityTest {

	/**
	 * Handle returned by TestServer.start in setUp; tests read and change its state directly.
	 */
	private StubServer server;
	/**
	 * Seeded account's entry in the server state; the password test reads its fields after the
	 * screens have acted, relying on this being the entry the server changes.
	 */
	private JSONObject user;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		user = server.state.find("users", "phonenum", "13800000001");
		// Logs in with the seeded password; the finally in the password test restores it so this
		// login keeps working for later tests.
		TestServer.login("13800000001", "123456");
		App.getInstance().setPhonenum("13800000001");
	}

	/**
	 * True once TestServer.waitFor sees text as the latest toast; calling text.equals keeps a null
	 * toast, before any is shown, from throwing.
	 */
	private static boolean toast(final String text) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * Reports through TestServer.waitFor whether the screen has started an activity; peek leaves
	 * the intent queued so the caller can still take it with getNextStartedActivity.
	 */
	private static boolean started(final android.app.Activity screen) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(screen).peekNextStartedActivity() != null;
			}
		});
	}

	@Test
	public void changesThePasswordWithACodeSentToTheOwnNumber() throws Exception {
		try {
			GeRenSheZhiActivity settings = Robolectric.setupActivity(GeRenSheZhiActivity.class);
			settings.findViewById(R.id.frag_geren_xiugai).performClick();
			// The click started the code screen; building it from that intent passes on whatever
			// extras the settings screen set.
			Intent intent = shadowOf(settings).getNextStartedActivity();
			RegisterOrChangPwdActivity code = Robolectric.buildActivity(RegisterOrChangPwdActivity.class, intent).setup().get();
			// Changing the password works on the logged-in number, so the number field must not be
			// editable.
			assertFalse(code.findViewById(R.id.phoneNum).isEnabled());
			JSONObject old = server.state.find("smscodes", "phonenum", "13800000001");
			// Blanking an earlier code makes the wait below pass only once this request writes a
			// new, non-empty code; a code left by another test would otherwise satisfy it at once.
			if (old != null) {
				old.put("code", "");
			}
			code.findViewById(R.id.getyzm_tv).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					JSONObject entry = server.state.find("smscodes", "phonenum", "13800000001");
					return entry != null && !entry.getString("code").isEmpty();
				}
			}));
			// The code the server stored is typed back, as a user would after receiving the SMS.
			String sent = server.state.find("smscodes", "phonenum", "13800000001").getString("code");
			((EditText) code.findViewById(R.id.getyzm_et)).setText(sent);
			code.findViewById(R.id.yzm).performClick();
			assertTrue(started(code));

			// The password screen is built from the intent the code screen started once the code
			// was accepted.
			MimaActivity password = Robolectric.buildActivity(MimaActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
			((EditText) password.findViewById(R.id.mima)).setText("abc999");
			((EditText) password.findViewById(R.id.mima_r)).setText("abc999");
			password.findViewById(R.id.ok).performClick();
			assertTrue(toast("密码修改成功"));
			assertEquals("abc999", user.getString("password"));
			assertEquals(GeRenSheZhiActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Restores the password setUp logs in with, even when an assert fails, so later tests
			// can still log in.
			user.put("password", "123456");
		}
	}

	@Test
	public void logsOutAndEndsTheSession() throws Exception {
		// The token is kept before logging out so the server's session for it can be checked and
		// then replayed.
		String aut = App.getInstance().getAut();
		GeRenSheZhiActivity settings = Robolectric.setupActivity(GeRenSheZhiActivity.class);
		settings.findViewById(R.id.frag_geren_zhuxiao).performClick();
		assertTrue(toast("注销成功"));
		assertTrue(settings.isFinishing());
		assertTrue(TextUtils.isEmpty(App.getInstance().getAut()));
		// A null from userFor shows the server dropped the session, not only the app.
		assertNull(server.state.userFor(aut));

		// the old token again: the server answers 5011, the screen sends the user to log in
		App.getInstance().setAut(aut);
		// A fresh settings screen holding the dead token: its logout fails, so the token must be
		// cleared again and the login screen opened.
		settings = Robolectric.setupActivity(GeRenSheZhiActivity.class);
		settings.findViewById(R.id.frag_geren_zhuxiao).performClick();
		assertTrue(toast("登录失效，请重新登录"));
		assertTrue(TextUtils.isEmpty(App.getInstance().getAut()));
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newerVersionIsShownDownloadedAndHandedToTheInstaller() throws Exception {
		// as on a device: the app's external files lie under the external storage
		java.io.File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		// For an external files dir such as .../Android/data/<package>/files, three getParentFile
		// calls give the directory holding Android, which becomes the storage root, so the app's
		// files lie under it.
		ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
		// Reported as mounted, so code that checks the storage state before writing the download
		// can go on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final GeRenSheZhiActivity settings = Robolectric.setupActivity(GeRenSheZhiActivity.class);
		// The update marker turns visible only after the screen's version check has a reply, so
		// the test waits for it before clicking.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return settings.findViewById(R.id.gengxin).getVisibility() == View.VISIBLE;
			}
		}));
		settings.findViewById(R.id.frag_geren_gengxin).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		}));
		// Confirming the dialog starts the download; the next started activity must be the
		// installer intent, checked for ACTION_VIEW and the APK MIME type.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(started(settings));
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// latest is the server's own appUpdate object, so changing it changes what the next check
		// returns; the original code is kept for the finally.
		JSONObject latest = server.state.data.getJSONObject("appUpdate");
		int version = latest.getInt("versionCode");
		try {
			// A version code of 1 is taken to be no newer than the app's, so the check reports the
			// app as current and the marker stays GONE.
			latest.put("versionCode", 1);
			GeRenSheZhiActivity again = Robolectric.setupActivity(GeRenSheZhiActivity.class);
			again.findViewById(R.id.frag_geren_gengxin).performClick();
			assertTrue(toast("当前为最新版"));
			assertEquals(View.GONE, again.findViewById(R.id.gengxin).getVisibility());
		} finally {
			// Restored so later tests again see a newer version.
			latest.put("versionCode", version);
		}
	}
}
