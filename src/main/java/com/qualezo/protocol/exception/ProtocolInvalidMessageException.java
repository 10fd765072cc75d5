package com.qualezo.protocol.exception;

/**
 * 协议无效的消息异常: a field is present but of the wrong type, or the message can't be parsed.
 */
public class ProtocolInvalidMessageException extends Exception {
	private static final long serialVersionUID = 1L;

	public ProtocolInvalidMessageException(String message) {
		super(message);
	}
}
