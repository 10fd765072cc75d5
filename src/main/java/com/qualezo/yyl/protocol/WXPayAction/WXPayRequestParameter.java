/*
 * Carries the body and attch strings of the WXPayAction request and maps each to a JSON key of the
 * same name.
 */
package com.qualezo.yyl.protocol.WXPayAction;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class WXPayRequestParameter  extends JSONSerializable{

	private String      body 			= null;
	private String      attch 			= null;
	/**
	 * @return the attch
	 */
	public String getAttch() {
		return attch;
	}

	/**
	 * @param attch the attch to set
	 */
	public void setAttch(String attch) {
		this.attch = attch;
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)throws ProtocolInvalidMessageException,ProtocolMissingFieldException {
	
		// Both keys are read through the optional-field helper, so neither is demanded by this
		// class; the key keeps the spelling attch, like the field.
		this.body				= ProtocolFieldHelper.getOptionalStringField(jsonObject, "body");
		this.attch				= ProtocolFieldHelper.getOptionalStringField(jsonObject, "attch");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject jsonObject = new JSONObject();
        
		
		// Written through the optional-field helper too, so a null body or attch is handed to it
		// rather than checked here; keys match those read in fromJSON.
		ProtocolFieldHelper.putOptionalField(jsonObject, "body", this.body);
		ProtocolFieldHelper.putOptionalField(jsonObject, "attch", this.attch);
		
		
		return jsonObject;
	}
	
}
