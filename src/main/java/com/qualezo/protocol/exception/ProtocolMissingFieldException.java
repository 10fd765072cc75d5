package com.qualezo.protocol.exception;

/**
 * 协议丢失字段异常: a required field is absent, or is null when written.
 */
public class ProtocolMissingFieldException extends Exception {
	private static final long serialVersionUID = 1L;

	public ProtocolMissingFieldException(String message) {
		super(message);
	}
}
