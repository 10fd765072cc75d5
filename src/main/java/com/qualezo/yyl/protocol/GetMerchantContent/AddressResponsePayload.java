/*
 * Holds a merchant address as three integer area ids plus street and zone text, and converts it to
 * and from a JSON object keyed province, city, county, street and zoneString. fromJSON reads every
 * key through ProtocolFieldHelper's optional getters, and toJSON writes every key back through the
 * optional put helper, so the same key names appear on both sides.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Address of the merchant by area ids, street and zone text.
 */
public class AddressResponsePayload extends JSONSerializable {
	/**
	 * All five fields start null and stay null until fromJSON or a setter fills them; no field is
	 * checked against another, so a city may be set without a province.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer county = null;
	private String street = null;
	private String zoneString = null;

	public AddressResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Each call assigns all five fields from json, so an instance reused for a second address
		// carries no value over from the first.
		province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
		city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
		county = ProtocolFieldHelper.getOptionalIntegerField(json, "county");
		street = ProtocolFieldHelper.getOptionalStringField(json, "street");
		zoneString = ProtocolFieldHelper.getOptionalStringField(json, "zoneString");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is built on every call, so changes made to the returned JSON never touch
		// this payload's fields.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "province", province);
		ProtocolFieldHelper.putOptionalField(json, "city", city);
		ProtocolFieldHelper.putOptionalField(json, "county", county);
		ProtocolFieldHelper.putOptionalField(json, "street", street);
		ProtocolFieldHelper.putOptionalField(json, "zoneString", zoneString);
		return json;
	}

	public Integer getProvince() {
		return province;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public Integer getCounty() {
		return county;
	}

	public void setCounty(Integer county) {
		this.county = county;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getZoneString() {
		return zoneString;
	}

	public void setZoneString(String zoneString) {
		this.zoneString = zoneString;
	}
}
