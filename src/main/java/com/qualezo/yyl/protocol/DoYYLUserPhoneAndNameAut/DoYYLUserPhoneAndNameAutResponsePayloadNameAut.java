/*
 * Maps a user's real-name data, the name, ID card number and the addresses of the two card photos,
 * to and from a JSON object whose keys match the field names. Every key is optional on both read
 * and write, and fromJSON accepts a null object by leaving the fields as they were.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Nested real-name object of DoYYLUserPhoneAndNameAutRequestParameter: name, ID number and the two
 * ID card photos.
 */
public class DoYYLUserPhoneAndNameAutResponsePayloadNameAut extends JSONSerializable {
	private String realName = null;
	private String idCardNum = null;
	private String idCardPositiveUrl = null;
	private String idCardNegativeUrl = null;

	public DoYYLUserPhoneAndNameAutResponsePayloadNameAut() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The parent passes its optional sub-object as it is, so an absent one arrives as null.
		if (json == null) {
			// Returning here keeps existing values: a fresh instance stays all null, while a
			// reused one keeps what an earlier call or setter stored.
			return;
		}
		// Each key is read independently; no key depends on another being present.
		realName = ProtocolFieldHelper.getOptionalStringField(json, "realName");
		idCardNum = ProtocolFieldHelper.getOptionalStringField(json, "idCardNum");
		idCardPositiveUrl = ProtocolFieldHelper.getOptionalStringField(json, "idCardPositiveUrl");
		idCardNegativeUrl = ProtocolFieldHelper.getOptionalStringField(json, "idCardNegativeUrl");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// toJSON writes the same four keys fromJSON reads, through the matching optional helper,
		// so a parsed value goes back out under the identical name.
		ProtocolFieldHelper.putOptionalField(json, "realName", realName);
		ProtocolFieldHelper.putOptionalField(json, "idCardNum", idCardNum);
		ProtocolFieldHelper.putOptionalField(json, "idCardPositiveUrl", idCardPositiveUrl);
		ProtocolFieldHelper.putOptionalField(json, "idCardNegativeUrl", idCardNegativeUrl);
		return json;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCardNum() {
		return idCardNum;
	}

	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}

	public String getIdCardPositiveUrl() {
		return idCardPositiveUrl;
	}

	public void setIdCardPositiveUrl(String idCardPositiveUrl) {
		this.idCardPositiveUrl = idCardPositiveUrl;
	}

	public String getIdCardNegativeUrl() {
		return idCardNegativeUrl;
	}

	public void setIdCardNegativeUrl(String idCardNegativeUrl) {
		this.idCardNegativeUrl = idCardNegativeUrl;
	}
}
