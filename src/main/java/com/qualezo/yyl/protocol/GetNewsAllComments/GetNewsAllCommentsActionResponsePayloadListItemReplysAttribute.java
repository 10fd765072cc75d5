/*
 * Converts a reply under a news comment between JSON and two string fields, name and content, both
 * passed to the required helpers in each direction.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One reply under a news comment: the replier's name and the reply text, both required.
 */
public class GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute extends JSONSerializable {

	/**
	 * Neither field has a default; both stay null until fromJSON or a setter assigns them.
	 */
	private String name = null;
	private String content = null;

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// name is read before content, so a reply missing only content leaves name updated and
		// content unchanged when the required getter throws.
		this.name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The keys match those fromJSON reads, so a reply parsed from the server serializes back
		// under the same two keys.
		ProtocolFieldHelper.putRequiredField(json, "name", this.name);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		return json;
	}

}
