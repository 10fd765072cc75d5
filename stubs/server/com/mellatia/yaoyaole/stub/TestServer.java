package com.mellatia.yaoyaole.stub;

import com.mellatia.yaoyaole.network.ServerAddress;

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
}
