/*
 * Holds the three query values of the built-in ads request and maps them to and from JSON through
 * ProtocolFieldHelper. ctype and count are optional, and the identifier is required in both
 * directions.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoBuildInAdsRequestParameter extends JSONSerializable {

	private Integer ctype = null;
	/**
	 * Stored as nid but carried on the wire under the key "blid". A message without that key fails
	 * fromJSON, and toJSON hands nid to putRequiredField, which declares
	 * ProtocolMissingFieldException.
	 */
	private String nid = null;
	private Integer count = null;

	public Integer getCtype() {
		return ctype;
	}

	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.nid = ProtocolFieldHelper.getRequiredStringField(json, "blid");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", ctype);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putRequiredField(json, "blid", nid);
		return json;
	}
}
