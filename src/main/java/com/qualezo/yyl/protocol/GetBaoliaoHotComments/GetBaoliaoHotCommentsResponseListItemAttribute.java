/*
 * Holds one hot comment and converts it to and from JSON. The fields are the id under key coid,
 * time, an agree count, content, an optional uagree string and a nested user object. The user
 * object is created in the constructor and kept: fromJSON fills it in place, and toJSON embeds its
 * own JSON output.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoHotCommentsResponseListItemAttribute extends JSONSerializable {
	// Required
	private String countId = null;
	// Required
	private String time = null;
	// Required
	private Integer agree = null;
	// Required
	private String content = null;
	// Optional
	private String uagree = null;
	
	// Required
	private GetBaoliaoHotCommentsResponsePayloadUser user = null;
	
	public GetBaoliaoHotCommentsResponseListItemAttribute(){
		super();
		// Creating user here is what lets fromJSON and toJSON call into it without a null check. A
		// caller that passes null to setUser makes both methods throw NullPointerException.
		user = new GetBaoliaoHotCommentsResponsePayloadUser();
	}

	public String getCountId() {
		return countId;
	}

	public void setCountId(String countId) {
		this.countId = countId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Integer getAgree() {
		return agree;
	}

	public void setAgree(Integer agree) {
		this.agree = agree;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public GetBaoliaoHotCommentsResponsePayloadUser getUser() {
		return user;
	}

	public void setUser(GetBaoliaoHotCommentsResponsePayloadUser user) {
		this.user = user;
	}

	public String getUagree() {
		return uagree;
	}

	public void setUagree(String uagree) {
		this.uagree = uagree;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.countId = ProtocolFieldHelper.getRequiredStringField(json, "coid");
		this.time = ProtocolFieldHelper.getRequiredStringField(json, "time");
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(json, "agree");
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
		this.uagree = ProtocolFieldHelper.getOptionalStringField(json, "uagree");
		// The object under key user is read with the required getter and handed to the existing
		// user's fromJSON, so its contents overwrite that instance rather than replacing it. The
		// scalar fields above are already assigned if this step throws.
		this.user.fromJSON(ProtocolFieldHelper.getRequiredJSONObjectField(json, "user"));
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "coid", this.countId);
		ProtocolFieldHelper.putRequiredField(json, "time", this.time);
		ProtocolFieldHelper.putRequiredField(json, "agree", this.agree);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		// The user is serialized before the optional uagree is added, so an exception from the
		// nested toJSON propagates with uagree not yet written.
		ProtocolFieldHelper.putRequiredField(json, "user", this.user.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "uagree", this.uagree);
		return json;
	}
}
