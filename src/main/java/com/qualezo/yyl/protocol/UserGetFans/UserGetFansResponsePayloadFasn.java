/*
 * Converts one fan entry between three String fields and a JSON object. fromJSON reads "nickName",
 * "phonenum" and "head" with the optional-string helper, and toJSON writes them back under the
 * same keys with putOptionalField.
 */
package com.qualezo.yyl.protocol.UserGetFans;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One fan of "fans": nickname, phone number and head image, all optional.
 */
public class UserGetFansResponsePayloadFasn extends JSONSerializable {

	private String nickName = null;
	/**
	 * The field name matches its key here. In the request classes the same key "phonenum" fills a
	 * field named phoneNumber.
	 */
	private String phonenum = null;
	private String head = null;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// All three fields are reassigned on each call. JSON keys are case-sensitive, so
		// "nickName" only matches that exact casing.
		this.nickName = ProtocolFieldHelper.getOptionalStringField(json, "nickName");
		this.phonenum = ProtocolFieldHelper.getOptionalStringField(json, "phonenum");
		this.head = ProtocolFieldHelper.getOptionalStringField(json, "head");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "nickName", this.nickName);
		ProtocolFieldHelper.putOptionalField(json, "phonenum", this.phonenum);
		ProtocolFieldHelper.putOptionalField(json, "head", this.head);
		return json;
	}

}
