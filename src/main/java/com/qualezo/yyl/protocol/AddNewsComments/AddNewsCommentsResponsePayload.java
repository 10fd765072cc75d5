/*
 * Gives the add-comment reply a body with no fields: fromJSON ignores whatever object it gets, and
 * toJSON returns an empty one.
 */
package com.qualezo.yyl.protocol.AddNewsComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Empty payload: the reply's "ret" alone tells whether the comment was added.
 */
public class AddNewsCommentsResponsePayload extends JSONSerializable {
	public AddNewsCommentsResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is made on each call, so nothing a caller adds to it is shared with other
		// replies.
		JSONObject json = new JSONObject();
		return json;
	}
}
