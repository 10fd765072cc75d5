package com.mellatia.yaoyaole.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The personal tab of a logged-in user refreshes the profile and balances from the server. */
@RunWith(RobolectricTestRunner.class)
public class GeRenFragmentTest {

	@Test
	public void showsTheServersBalances() throws Exception {
		StubServer server = TestServer.start();
		JSONObject user = server.state.find("users", "phonenum", "13800000001");
		user.put("yinyuan", 12.5);
		user.put("jinbi", 3);
		user.put("vipLevel", "9");
		try {
			TestServer.login("13800000001", "123456");
			final MainActivity main = Robolectric.setupActivity(MainActivity.class);
			main.findViewById(R.id.radiobutton_select_geren).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					TextView fudou = (TextView) main.findViewById(R.id.frag_geren_yinyuan_num);
					return fudou != null && "12.5".equals(fudou.getText().toString());
				}
			}));
			assertEquals(View.VISIBLE, main.findViewById(R.id.frag_geren_yidenglu).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.frag_geren_denglu).getVisibility());
			assertEquals("3.0", ((TextView) main.findViewById(R.id.frag_geren_jinbi_num)).getText().toString());
			assertEquals("9", App.getInstance().getVipLevel());
		} finally {
			user.remove("yinyuan");
			user.remove("jinbi");
			user.remove("vipLevel");
		}
	}
}
