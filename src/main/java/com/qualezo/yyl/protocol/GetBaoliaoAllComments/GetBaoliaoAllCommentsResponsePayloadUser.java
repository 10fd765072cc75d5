/*
 * Maps the author of a tip comment to and from a JSON object with the keys "head" and "name".
 * fromJSON and toJSON use the same two keys, so a parsed object writes back the same fields.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The user who wrote a tip comment: name and optional head image URL.
 */
public class GetBaoliaoAllCommentsResponsePayloadUser extends JSONSerializable {
	private String head = null;
	private String name = null;

	public GetBaoliaoAllCommentsResponsePayloadUser() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// name uses the required-field helpers on both read and write, while head uses the
		// optional ones; keep this pairing matched in toJSON if either rule changes.
		head = ProtocolFieldHelper.getOptionalStringField(json, "head");
		name = ProtocolFieldHelper.getRequiredStringField(json, "name");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "head", head);
		ProtocolFieldHelper.putRequiredField(json, "name", name);
		return json;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
