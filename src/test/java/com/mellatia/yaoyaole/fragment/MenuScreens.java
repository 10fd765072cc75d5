package com.mellatia.yaoyaole.fragment;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.mellatia.yaoyaole.MainActivity;

import java.util.concurrent.Callable;

/** Opens a side-menu entry of the main window and waits until its screen shows the view (a list: filled). */
final class MenuScreens {

	private MenuScreens() {
	}

	static View open(final MainActivity main, int entry, final int view) throws Exception {
		main.findViewById(entry).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View shown = main.findViewById(view);
				return shown != null && (!(shown instanceof ListView) || ((ListView) shown).getAdapter() != null);
			}
		}));
		return main.findViewById(view);
	}
}
