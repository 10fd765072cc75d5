/*
 * Holds the hot-comments request arguments and maps them to and from JSON under the short keys
 * ctype, count and blid. Only blid goes through the required getter and putter; the other two use
 * the optional helpers. The same three keys are used in both directions, so a parsed parameter
 * serializes back under the names it was read from.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoHotCommentsRequestParameter extends JSONSerializable {
	// Optional
	private Integer clientType = null;
	// Optional
	private Integer count = null;
	// Required
	private String newsID = null;

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getNewsID() {
		return newsID;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		// The wire key blid carries the value stored in newsID, so that pairing must stay the same
		// here and in toJSON.
		this.newsID = ProtocolFieldHelper.getRequiredStringField(json, "blid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", this.clientType);
		// Lookups go by key, so putting blid between ctype and count, unlike the read order above,
		// does not affect what fromJSON later reads back.
		ProtocolFieldHelper.putRequiredField(json, "blid", this.newsID);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		return json;
	}

}
