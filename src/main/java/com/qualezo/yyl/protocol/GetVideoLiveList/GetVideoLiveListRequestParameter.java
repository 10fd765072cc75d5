/*
 * Holds two optional integers, ctype and category, for the GetVideoLiveList request. fromJSON and
 * toJSON move them between a JSON object and these fields through ProtocolFieldHelper's
 * optional-field methods, using the field names as keys.
 */
package com.qualezo.yyl.protocol.GetVideoLiveList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetVideoLiveListRequestParameter extends JSONSerializable {
	
	/**
	 * Boxed so that null can mean unset; the constructor starts both at null.
	 */
	private Integer ctype;
	private Integer category;
	
	public GetVideoLiveListRequestParameter(){
		ctype = null;
		category = null;
	}
	public Integer getCtype() {
		return ctype;
	}
	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}
	public Integer getCategory() {
		return category;
	}
	public void setCategory(Integer category) {
		this.category = category;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are overwritten on every call, which replaces any values set earlier through
		// the setters.
		ctype = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "ctype");
		category = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "category");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The keys here must match those in fromJSON; a key renamed in only one place would break
		// the round trip.
		ProtocolFieldHelper.putOptionalField(json, "ctype", ctype);
		ProtocolFieldHelper.putOptionalField(json, "category", category);
		return json;
	}
}
