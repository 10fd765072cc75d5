package com.mellatia.yaoyaole.stub;

/**
 * Server stand-in (test class path): one server action. Each action is a small class in
 * stub.action, registered by its action name in {@link Actions}.
 */
public interface Action {
	/** Answers one request; an exception becomes ret 500, {@link Call#user()} without login ret 5011. */
	Reply handle(Call call) throws Exception;
}
