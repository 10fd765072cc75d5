/*
 * Drives MainActivity under Robolectric against the server that TestServer starts. Before each
 * test it logs user 13800000001 in. It checks which fragment sits in R.id.content_frame after tab
 * and menu clicks, and how a double back press ends the activity. Fragment swaps and server
 * answers can land after a click returns, so those checks poll through TestServer.waitFor instead
 * of asserting at once. content() is the one lookup they share.
 */
package com.mellatia.yaoyaole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.KeFuFragment;
import com.mellatia.yaoyaole.fragment.home.FaGuangGaoFragment;
import com.mellatia.yaoyaole.fragment.home.GeRenFragment;
import com.mellatia.yaoyaole.fragment.home.HomeFragment;
import com.mellatia.yaoyaole.fragment.home.YouQianZhuanFragment;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start: the home tab, the bottom tabs, the sliding menu, the merchant status and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A new activity for each test, built in setUp only after the server runs and the login is
	 * stored.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// The server and the login come first, so the activity is created with both already in
		// place.
		TestServer.start();
		TestServer.login("13800000001", "123456");
		main = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * The fragment the activity shows in its content frame right now, or null if none has been
	 * added yet.
	 */
	private Fragment content() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Clicks the tab view, then polls until the content frame holds an instance of screen; the
	 * test fails if TestServer.waitFor gives up first. screen is final so the anonymous Callable
	 * can read it.
	 */
	private void openTab(int id, final Class<?> screen) throws Exception {
		main.findViewById(id).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isInstance(content());
			}
		}));
	}

	@Test
	public void startsOnHomeAndEachBottomTabOpensItsScreen() throws Exception {
		// Checked at once, with no wait: the home fragment is expected in place as soon as
		// setupActivity returns.
		assertTrue(content() instanceof HomeFragment);
		// The stand-in says this user is no merchant: the advertise tab shows the status screen.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return App.getInstance().getShangJia() == 0;
			}
		}));
		// The tabs end back on home, so the last step proves the home fragment comes back after
		// the others replaced it.
		openTab(R.id.radiobutton_select_youqianzhuan, YouQianZhuanFragment.class);
		openTab(R.id.radiobutton_select_faguanggao, FaGuangGaoFragment.class);
		openTab(R.id.radiobutton_select_geren, GeRenFragment.class);
		openTab(R.id.radiobutton_select_home, HomeFragment.class);
	}

	@Test
	public void menuTogglesAndBackTwiceLeaves() throws Exception {
		// The top button toggles the sliding menu: the first click opens it and the second closes
		// it.
		main.findViewById(R.id.topButton).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.topButton).performClick();
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// A screen picked in the menu replaces the content, and the menu closes.
		main.findViewById(R.id.topButton).performClick();
		main.findViewById(R.id.tvkefu).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return content() instanceof KeFuFragment;
			}
		}));
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// The first back press only shows a toast and leaves the activity running.
		main.onBackPressed();
		assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The second back within two seconds finishes and ends the process: catch the exit here.
		SecurityManager before = System.getSecurityManager();
		// checkExit throws, so the exit becomes a catchable exception that carries its status.
		// checkPermission is empty, so every other permission check still passes while this
		// manager is installed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission permission) {
			}
		});
		try {
			main.onBackPressed();
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The earlier manager is put back in finally, so this one does not stay installed for
			// later tests in the same JVM.
			System.setSecurityManager(before);
		}
		// Checked after the catch: finish() is expected to have run before the exit call that
		// threw.
		assertTrue(main.isFinishing());
	}
}
