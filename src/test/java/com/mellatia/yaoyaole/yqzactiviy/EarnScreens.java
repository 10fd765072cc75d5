package com.mellatia.yaoyaole.yqzactiviy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.view.GridViewWithHeaderAndFooter;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the earn tab's tests share: a list's own rows, waiting for them, a view's text. */
final class EarnScreens {

	private EarnScreens() {
	}

	/** The list's own rows (an XListView wraps them between its header and footer). */
	static ListAdapter rows(AbsListView list) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		return adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Cells before the rows: the mall's grid puts its banner first, one row of cells wide. */
	private static int headerCells(AbsListView list) {
		return list instanceof GridViewWithHeaderAndFooter ? ((GridView) list).getNumColumns() : 0;
	}

	static int count(AbsListView list) {
		return rows(list) == null ? 0 : rows(list).getCount() - headerCells(list);
	}

	static View row(AbsListView list, int position) {
		return rows(list).getView(position + headerCells(list), null, list);
	}

	/** Lets a list's refresh (asked a second after the screen starts) run, then waits for at least n rows. */
	static boolean filled(final AbsListView list, final int n) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && count(list) >= n;
			}
		});
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
