package com.mellatia.yaoyaole.stub;

import android.os.Looper;

import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.network.ServerAddress;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequest;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequestParameter;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Server stand-in (test class path): the one place tests start it. start() starts the stand-in
 * once (per class loader) and points the "yaoyaole.server" property at it, so every
 * JSONRequestSender / UploadUtil call reaches 127.0.0.1.
 */
public final class TestServer {

	private static StubServer server;

	private TestServer() {
	}

	public static synchronized StubServer start() throws Exception {
		if (server == null) {
			server = new StubServer();
		}
		System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
		return server;
	}

	/** Logs the seeded user in through UserLoginAction and keeps the token where the app keeps it. */
	public static void login(String phonenum, String password) throws Exception {
		UserLoginRequest request = new UserLoginRequest();
		UserLoginRequestParameter parameter = new UserLoginRequestParameter();
		parameter.setPhoneNumber(phonenum);
		parameter.setPassword(password);
		request.setParameter(parameter);
		JSONObject reply = new JSONRequestSender("http://203.0.113.10:8088/Main").send(new JSONObject(request.toJSONString()));
		App.getInstance().setAut(reply.getJSONObject("pld").getString("aut"));
	}

	/**
	 * Runs the main looper, letting the screens' worker threads answer in between, until the
	 * condition holds; false when it still doesn't after ten seconds.
	 */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
