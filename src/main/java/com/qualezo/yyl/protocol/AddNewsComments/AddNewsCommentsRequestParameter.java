/*
 * Maps a news comment between JSON and fields whose names differ from their keys: clientType is
 * "ctype", newsID is "nid", commentContent is "content" and commentID is "coid". Both directions
 * use these four keys, with nid and content required and the other two optional.
 */
package com.qualezo.yyl.protocol.AddNewsComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A comment on news "nid"; "coid" names the comment it replies to and is absent for a new one.
 */
public class AddNewsCommentsRequestParameter extends JSONSerializable {
	private Integer clientType = null;
	private String newsID = null;
	private String commentContent = null;
	private String commentID = null;

	public AddNewsCommentsRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// A missing "ctype" leaves clientType null rather than zero, and its value is not
		// range-checked here.
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		newsID = ProtocolFieldHelper.getRequiredStringField(json, "nid");
		commentContent = ProtocolFieldHelper.getRequiredStringField(json, "content");
		commentID = ProtocolFieldHelper.getOptionalStringField(json, "coid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// These keys must match those in fromJSON. Renaming a field leaves its key alone, but
		// changing a string literal on one side only breaks the round trip.
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		ProtocolFieldHelper.putRequiredField(json, "nid", newsID);
		ProtocolFieldHelper.putRequiredField(json, "content", commentContent);
		ProtocolFieldHelper.putOptionalField(json, "coid", commentID);
		return json;
	}

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public String getNewsID() {
		return newsID;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public String getCommentID() {
		return commentID;
	}

	public void setCommentID(String commentID) {
		this.commentID = commentID;
	}
}
