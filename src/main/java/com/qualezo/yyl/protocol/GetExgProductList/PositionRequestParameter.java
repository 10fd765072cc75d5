/*
 * Holds the two string fields, lag and lng, that the product list request nests under "position",
 * and copies them to and from JSON.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class PositionRequestParameter extends JSONSerializable{

	/**
	 * Both values stay strings; no numeric parsing or range check happens in this class.
	 */
	private String lag;
	private String lng;

	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		lag = ProtocolFieldHelper
				.getOptionalStringField(clientResponse, "lag");
		lng = ProtocolFieldHelper
				.getOptionalStringField(clientResponse, "lng");
		
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "lag", lag);
		ProtocolFieldHelper.putOptionalField(json, "lng", lng);
	
		
		return json;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
	
	
}
