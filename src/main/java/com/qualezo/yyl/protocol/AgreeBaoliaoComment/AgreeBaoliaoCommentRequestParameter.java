/*
 * Has the same shape as the tip vote but targets a comment: commentID travels as "coid" and
 * isAgree as "agree", and both are required when reading and when writing.
 */
package com.qualezo.yyl.protocol.AgreeBaoliaoComment;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Comment "coid" and whether the user agrees with it ("agree").
 */
public class AgreeBaoliaoCommentRequestParameter extends JSONSerializable {
	private String commentID = null;
	/**
	 * This is Boolean rather than boolean, so an unset vote stays distinguishable from false until
	 * fromJSON or setIsAgree fills it.
	 */
	private Boolean isAgree = null;

	public AgreeBaoliaoCommentRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// commentID is read first, so a missing "agree" throws after commentID has already been
		// overwritten.
		commentID = ProtocolFieldHelper.getRequiredStringField(json, "coid");
		isAgree = ProtocolFieldHelper.getRequiredBooleanField(json, "agree");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "coid", commentID);
		ProtocolFieldHelper.putRequiredField(json, "agree", isAgree);
		return json;
	}

	public String getCommentID() {
		return commentID;
	}

	public void setCommentID(String commentID) {
		this.commentID = commentID;
	}

	public Boolean getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(Boolean isAgree) {
		this.isAgree = isAgree;
	}
}
