/*
 * Holds an address as three int fields (province, city and county) plus a street and a zone
 * string, serialised under the same five keys in both directions.
 * GetMerchantAddrContentResponsePayload builds one from its nested address object.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * CHN Address Info Response
 */
public class AddressResponsePayload extends JSONSerializable {

	
	/**
	 * These are primitive ints, so they are never null. fromJSON reads them with the
	 * three-argument getter given 0, while street and zoneString use the plain optional getter.
	 */
	private int province;

	private int city;

	private int county;

	private String street;

	/**
	 * The explicit null has the same effect as Java's default for a String field.
	 */
	private String zoneString = null;
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, 
			ProtocolMissingFieldException 
	{
		this.province = ProtocolFieldHelper.getOptionalIntegerField(json, "province", 0);
		this.city = ProtocolFieldHelper.getOptionalIntegerField(json, "city", 0);
		this.county = ProtocolFieldHelper.getOptionalIntegerField(json, "county", 0);
		this.street = ProtocolFieldHelper.getOptionalStringField(json, "street");
		this.zoneString = ProtocolFieldHelper.getOptionalStringField(json, "zoneString");
	}

	/**
	 * province, city and county are boxed when passed to putOptionalField, so each call receives a
	 * non-null Integer even when the value is 0.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException 
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "province", province);
		ProtocolFieldHelper.putOptionalField(json, "city", city);
		ProtocolFieldHelper.putOptionalField(json, "county", county);
		ProtocolFieldHelper.putOptionalField(json, "street", street);
		ProtocolFieldHelper.putOptionalField(json, "zoneString", zoneString);
		return json;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public int getCounty() {
		return county;
	}

	public void setCounty(int county) {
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
