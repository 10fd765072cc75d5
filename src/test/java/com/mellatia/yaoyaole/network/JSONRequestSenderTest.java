/*
 * Sends requests built with the protocol classes through JSONRequestSender and checks the replies:
 * a login whose token then authorizes a merchant-status request, and a send to a port where
 * nothing listens, which must yield null. The second test changes the ServerAddress.PROPERTY
 * system property and puts back its earlier value, or clears it, when done.
 */
package com.mellatia.yaoyaole.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mellatia.yaoyaole.stub.TestServer;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusRequest;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequest;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequestParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class JSONRequestSenderTest {

	private static final String URL = "http://203.0.113.10:8088/Main";

	@Test
	public void sendsTheRequestAndReturnsTheReply() throws Exception {
		TestServer.start();
		UserLoginRequest login = new UserLoginRequest();
		UserLoginRequestParameter prm = new UserLoginRequestParameter();
		prm.setPhoneNumber("13800000002");
		prm.setPassword("654321");
		login.setParameter(prm);
		// The request's own JSON string is parsed into the protocol JSONObject that send takes.
		JSONObject reply = new JSONRequestSender(URL).send(new JSONObject(login.toJSONString()));
		assertEquals(0, reply.get("ret"));
		JSONObject pld = reply.getJSONObject("pld");
		assertEquals(0, pld.getInt("registState"));

		GetMerchantStatusRequest status = new GetMerchantStatusRequest();
		// The token from the login reply authorizes this request, so the two must run in this
		// order.
		status.setAuthenticationToken(pld.getString("aut"));
		reply = new JSONRequestSender(URL).send(new JSONObject(status.toJSONString()));
		assertEquals(0, reply.get("ret"));
		assertEquals(1, reply.getJSONObject("pld").getInt("status"));
	}

	@Test
	public void returnsNullWhenNothingListens() throws Exception {
		String saved = System.getProperty(ServerAddress.PROPERTY);
		// Port 0 lets the system pick a free port; closing the socket at once leaves nothing
		// listening there.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		// The test expects this property to decide where the request goes: with it naming the
		// closed port, send must return null although URL is unchanged.
		System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:" + port);
		try {
			JSONObject reply = new JSONRequestSender(URL).send(new JSONObject("{\"act\":1}"));
			assertNull(reply);
		} finally {
			// Puts the property back as it was, clearing it when it had no value, so later tests
			// see no leftover address.
			if (saved == null) {
				System.clearProperty(ServerAddress.PROPERTY);
			} else {
				System.setProperty(ServerAddress.PROPERTY, saved);
			}
		}
	}
}
