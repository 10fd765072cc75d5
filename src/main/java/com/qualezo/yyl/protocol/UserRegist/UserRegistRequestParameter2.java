/*
 * Holds the phone number, machine code and password sent in the second registration step, and
 * converts them to and from a JSONObject through ProtocolFieldHelper. All three keys go through
 * the required-field helpers in both directions. fromJSON and toJSON share the same keys, so a
 * toJSON result reads back through fromJSON.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserRegistRequestParameter2 extends JSONSerializable {

	private String phoneNumber = null;
	private String machinecode = null;
	private String password = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public String getMachinecode() {
		return machinecode;
	}

	public void setMachinecode(String machinecode) {
		this.machinecode = machinecode;
	}
	
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,ProtocolMissingFieldException {
		
		// Reads proceed in order, so if a later required read throws, the fields already assigned
		// keep their new values and the rest keep their old ones.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json,"phonenum");
		
		// machinecode is required here, unlike in UserRegistRequestParameter1, where the same key
		// is optional.
		this.machinecode = ProtocolFieldHelper.getRequiredStringField(json,"machinecode");
		
		this.password = ProtocolFieldHelper.getRequiredStringField(json,"password");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();
		
		// The keys must stay identical to those in fromJSON, including "phonenum" for the
		// phoneNumber field.
		ProtocolFieldHelper.putRequiredField(json,"phonenum", this.phoneNumber);
		
		ProtocolFieldHelper.putRequiredField(json,"machinecode", this.machinecode);
		
		ProtocolFieldHelper.putRequiredField(json,"password", this.password);
		
		return json;
	}
	
}
