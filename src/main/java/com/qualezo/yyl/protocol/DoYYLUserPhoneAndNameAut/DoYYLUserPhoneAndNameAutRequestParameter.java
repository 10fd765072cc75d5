/*
 * Carries the body of a combined phone-and-name request: an optional autType plus two nested
 * objects, phoneAut and nameAut, each with its own fromJSON and toJSON. The constructor creates
 * both nested objects up front. fromJSON fills those same instances in place rather than replacing
 * them, and toJSON embeds their JSON output under the phoneAut and nameAut keys.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoYYLUserPhoneAndNameAutRequestParameter extends JSONSerializable {

	private Integer autType = null;
	private DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut phoneAut = null; 
	private DoYYLUserPhoneAndNameAutResponsePayloadNameAut nameAut = null;
	/**
	 * Both nested objects must stay non-null, because fromJSON and toJSON call methods on them
	 * directly. Passing null to a setter would make the next of those calls fail.
	 */
	public DoYYLUserPhoneAndNameAutRequestParameter() {
		this.phoneAut = new DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut();
		this.nameAut = new DoYYLUserPhoneAndNameAutResponsePayloadNameAut();
	}
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.autType = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "autType");
		// phoneAut is filled in place, so a reference obtained earlier from getPhoneAut sees the
		// parsed phonenum.
		JSONObject phoneAutobj = ProtocolFieldHelper.getOptionalJSONObjectField(jsonObject, "phoneAut");
		this.phoneAut.fromJSON(phoneAutobj);
		
		JSONObject nameAutobj = ProtocolFieldHelper.getOptionalJSONObjectField(jsonObject, "nameAut");
		this.nameAut.fromJSON(nameAutobj);
	}
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "autType", this.autType);
		ProtocolFieldHelper.putOptionalField(json, "phoneAut", this.phoneAut.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "nameAut", this.nameAut.toJSON());
		return json;
	}
	public Integer getAutType() {
		return autType;
	}
	public void setAutType(Integer autType) {
		this.autType = autType;
	}
	public DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut getPhoneAut() {
		return phoneAut;
	}
	public void setPhoneAut(
			DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut phoneAut) {
		this.phoneAut = phoneAut;
	}
	public DoYYLUserPhoneAndNameAutResponsePayloadNameAut getNameAut() {
		return nameAut;
	}
	public void setNameAut(
			DoYYLUserPhoneAndNameAutResponsePayloadNameAut nameAut) {
		this.nameAut = nameAut;
	}
}
