/*
 * Holds the reply body of a comment vote; both keys go through the optional helpers, so a reply
 * missing either one leaves the matching field null instead of failing.
 */
package com.qualezo.yyl.protocol.AgreeNewsComment;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The comment voted on and its agree count after the vote.
 */
public class AgreeNewsCommentResponsePayload extends JSONSerializable {
	private String commentID = null;
	private Integer totalAgreeCount = null;

	public AgreeNewsCommentResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		commentID = ProtocolFieldHelper.getOptionalStringField(json, "coid");
		// The reply reuses the key "agree" for an integer count, while the request sends a boolean
		// under that same key; for example the request carries true and the reply may carry 12.
		totalAgreeCount = ProtocolFieldHelper.getOptionalIntegerField(json, "agree");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "coid", commentID);
		ProtocolFieldHelper.putOptionalField(json, "agree", totalAgreeCount);
		return json;
	}

	public String getCommentID() {
		return commentID;
	}

	public void setCommentID(String commentID) {
		this.commentID = commentID;
	}

	public Integer getTotalAgreeCount() {
		return totalAgreeCount;
	}

	public void setTotalAgreeCount(Integer totalAgreeCount) {
		this.totalAgreeCount = totalAgreeCount;
	}
}
