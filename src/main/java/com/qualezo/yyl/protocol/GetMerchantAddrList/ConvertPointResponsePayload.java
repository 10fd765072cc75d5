/*
 * Converts one exchange point of a merchant between JSON and four string fields. "pointId" uses
 * the required-field helpers and the rest use the optional ones, under the same keys in both
 * directions.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One exchange point of the merchant: id, name, phone and the address as one line of text.
 */
public class ConvertPointResponsePayload extends JSONSerializable {
	private String pointId = null;
	private String pointName = null;
	private String phone = null;
	/**
	 * The address is a single string here, not split into province, city and county fields as in
	 * AddressResponsePayload.
	 */
	private String address = null;

	public ConvertPointResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// pointId is the only field using the required helpers, both here and in toJSON; the other
		// three use the optional ones in both methods.
		pointId = ProtocolFieldHelper.getRequiredStringField(json, "pointId");
		pointName = ProtocolFieldHelper.getOptionalStringField(json, "pointName");
		phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		address = ProtocolFieldHelper.getOptionalStringField(json, "address");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Keys are written with the same spelling fromJSON reads, so a parsed object written back
		// keeps the same four keys.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "pointId", pointId);
		ProtocolFieldHelper.putOptionalField(json, "pointName", pointName);
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "address", address);
		return json;
	}

	public String getPointId() {
		return pointId;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
