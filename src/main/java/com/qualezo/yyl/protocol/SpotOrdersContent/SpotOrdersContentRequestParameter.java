/*
 * Carries the one oid value of the spot order content request and converts it to and from a JSON
 * object under the key "oid".
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class SpotOrdersContentRequestParameter extends JSONSerializable {
	
	private String oid ;
	
	/**
	 * Constructs SpotOrdersContentRequestParameter
	 */
	public SpotOrdersContentRequestParameter() {}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both directions go through the required-field helpers, so oid is treated as mandatory on
		// read and on write; each parse overwrites any oid set earlier.
		this.oid = ProtocolFieldHelper.getRequiredStringField(json, "oid") ;
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject json = new JSONObject() ;
		
		ProtocolFieldHelper.putRequiredField(json, "oid", this.oid) ;
		
		return json ;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
	
	

}
