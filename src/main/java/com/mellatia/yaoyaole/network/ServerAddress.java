package com.mellatia.yaoyaole.network;

/**
 * The one place that sets where the server calls go. The screens name the server as
 * "http://203.0.113.10:8088" or "http://203.0.113.1:8088"; when the Java system property
 * "yaoyaole.server" is set (e.g. "http://127.0.0.1:8088"), it replaces that scheme, host and port.
 * Unset, a URL stays as the code wrote it. JSONRequestSender, UploadUtil and the update check use it.
 */
public final class ServerAddress {

	public static final String PROPERTY = "yaoyaole.server";

	private static final String[] NAMED = { "http://203.0.113.10:8088", "http://203.0.113.1:8088" };

	private ServerAddress() {
	}

	public static String of(String url) {
		String server = System.getProperty(PROPERTY);
		if (url == null || server == null || server.length() == 0) {
			return url;
		}
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		for (String named : NAMED) {
			if (url.startsWith(named)
					&& (url.length() == named.length() || url.charAt(named.length()) == '/')) {
				return server + url.substring(named.length());
			}
		}
		return url;
	}
}
