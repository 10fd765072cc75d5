/*
 * Holds the body of one reply under a tip comment as two required strings, the author's name and
 * the reply text, using the same keys for reading and writing.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of a reply to a tip comment: who wrote it ("name") and what ("content").
 */
public class GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute extends JSONSerializable {
	private String name = null;
	private String content = null;

	public GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Name is read before content; both go through the required getter, so an absent name or
		// content is treated as missing rather than left null the way the optional lookups in
		// other payloads leave their fields.
		name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		content = ProtocolFieldHelper.getRequiredStringField(json, "content");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "name", name);
		ProtocolFieldHelper.putRequiredField(json, "content", content);
		return json;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
