/*
 * Gives the comment-vote reply a body with no fields: fromJSON discards its input, and toJSON
 * returns an empty object.
 */
package com.qualezo.yyl.protocol.AgreeBaoliaoComment;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Empty payload: the reply's "ret" alone tells whether the vote was taken.
 */
public class AgreeBaoliaoCommentResponsePayload extends JSONSerializable {
	public AgreeBaoliaoCommentResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is made per call, so whatever a caller adds to it stays with that one
		// reply.
		JSONObject json = new JSONObject();
		return json;
	}
}
