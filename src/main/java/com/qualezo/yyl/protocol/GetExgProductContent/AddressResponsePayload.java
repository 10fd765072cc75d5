/*
 * Maps the exchange point's address between JSON and four string fields. All four are read and
 * written only through the optional-field helpers, so each one is held to the same presence rule.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Address of the exchange point by area names, as the receiving addresses name them.
 */
public class AddressResponsePayload extends JSONSerializable {
	private String provinceName = null;
	private String cityName = null;
	private String countyName = null;
	private String street = null;

	public AddressResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		provinceName = ProtocolFieldHelper.getOptionalStringField(json, "provinceName");
		cityName = ProtocolFieldHelper.getOptionalStringField(json, "cityName");
		// The wire key is "cuntyName", as it stands, while the field is countyName; toJSON writes
		// the same key, so changing it in one method only would break round trips.
		countyName = ProtocolFieldHelper.getOptionalStringField(json, "cuntyName");
		street = ProtocolFieldHelper.getOptionalStringField(json, "street");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Keys are written with the same names fromJSON reads, including "cuntyName", so a
		// read-then-write copy carries the same four keys.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "provinceName", provinceName);
		ProtocolFieldHelper.putOptionalField(json, "cityName", cityName);
		ProtocolFieldHelper.putOptionalField(json, "cuntyName", countyName);
		ProtocolFieldHelper.putOptionalField(json, "street", street);
		return json;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
