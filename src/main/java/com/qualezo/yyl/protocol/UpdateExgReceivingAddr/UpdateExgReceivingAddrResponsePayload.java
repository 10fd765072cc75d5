/*
 * Response payload for the address update that carries one boolean under the key "flag". It is
 * read with the optional boolean helper and written with the optional put helper.
 */
package com.qualezo.yyl.protocol.UpdateExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UpdateExgReceivingAddrResponsePayload extends JSONSerializable {
	
	/**
	 * As a primitive, flag starts as false and can never hold null.
	 */
	private boolean flag;
	

	public UpdateExgReceivingAddrResponsePayload() {
		
	}

	public void fromJSON(JSONObject jsonObject) 
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException 
	{				
		this.flag = ProtocolFieldHelper.getOptionalBooleanField(jsonObject, "flag");
	}

	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();				
			// Because flag is a primitive, a value, false unless set, is always handed to
			// putOptionalField.
			ProtocolFieldHelper.putOptionalField(jsonObject, "flag", this.flag);
		return jsonObject;
	}
	
	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
