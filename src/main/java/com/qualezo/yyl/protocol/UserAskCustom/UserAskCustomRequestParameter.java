/*
 * Converts a customer-service question between its two fields and JSON under the keys "title" and
 * "content". fromJSON and toJSON both use only the required-field helpers.
 */
package com.qualezo.yyl.protocol.UserAskCustom;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A question to customer service: its title and content, both required.
 */
public class UserAskCustomRequestParameter extends JSONSerializable {

	private String title = null;
	private String content = null;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Title is read before content, the same order in which toJSON writes them, and both
		// fields are replaced on every call.
		this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Each call builds a new JSONObject, so later changes to the returned object do not reach
		// this instance.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "title", this.title);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		return json;
	}

}
