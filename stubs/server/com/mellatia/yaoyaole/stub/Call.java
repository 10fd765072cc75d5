package com.mellatia.yaoyaole.stub;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.json.JSONObject;

/**
 * Server stand-in (test class path): one request as an action sees it: the login token ("aut"),
 * the parameter ("prm") and the stand-in's state.
 */
public final class Call {

	/** Thrown by {@link #user()} when the token names no logged-in user; the reply is ret 5011. */
	public static final class NotLoggedIn extends Exception {
	}

	public final StubState state;
	public final String aut;
	public final JSONObject prm;

	Call(StubState state, String aut, JSONObject prm) {
		this.state = state;
		this.aut = aut;
		this.prm = prm;
	}

	/** Fills the action's own request parameter class from "prm" and returns it. */
	public <T extends JSONSerializable> T param(T parameter) throws Exception {
		parameter.fromJSON(prm);
		return parameter;
	}

	/** The logged-in user (an entry of "users" in the data file); ret 5011 when there is none. */
	public org.json.JSONObject user() throws NotLoggedIn {
		org.json.JSONObject user = state.userFor(aut);
		if (user == null) {
			throw new NotLoggedIn();
		}
		return user;
	}
}
