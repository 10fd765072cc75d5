/*
 * Holds the receiving-address fields of a SetExgReceivingAddrAction request and maps them to and
 * from a JSON object whose keys match the field names. fromJSON and toJSON agree on which fields
 * are required: province, city, cunty, street, linkman and linkphone go through the required-field
 * helpers, while lag, lng, isDefault and email go through the optional ones. The getters and
 * setters give direct access to the fields between parsing and serialization.
 */
package com.qualezo.yyl.protocol.SetExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class SetExgReceivingAddrRequestParameter extends JSONSerializable {

	/**
	 * The three region fields are boxed Integers, so they start null until set or parsed.
	 */
	private Integer province;
	private Integer city;
	private Integer cunty;
	private String street;
	private String lag;
	private String lng;
	private String linkman;
	private String linkphone;
	/**
	 * fromJSON always overwrites this with the optional-string helper's result, so the "F" default
	 * applies only to objects filled through setters or left untouched.
	 */
	private String isDefault = "F";
	private String email;

	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Fields are read one after another in declaration order, so if a required read throws
		// part-way, the fields read before it are already assigned on this object.
		this.province = ProtocolFieldHelper.getRequiredIntegerField(
				paramsJSONObject, "province");
		this.city = ProtocolFieldHelper.getRequiredIntegerField(
				paramsJSONObject, "city");
		this.cunty = ProtocolFieldHelper.getRequiredIntegerField(
				paramsJSONObject, "cunty");
		this.street = ProtocolFieldHelper.getRequiredStringField(
				paramsJSONObject, "street");
		// The coordinates are optional and kept as strings; nothing here parses them into numbers.
		this.lag = ProtocolFieldHelper.getOptionalStringField(
				paramsJSONObject, "lag");
		this.lng = ProtocolFieldHelper.getOptionalStringField(
				paramsJSONObject, "lng");
		this.linkman = ProtocolFieldHelper.getRequiredStringField(
				paramsJSONObject, "linkman");
		this.linkphone = ProtocolFieldHelper.getRequiredStringField(
				paramsJSONObject, "linkphone");
		this.isDefault = ProtocolFieldHelper.getOptionalStringField(
				paramsJSONObject, "isDefault");
		this.email = ProtocolFieldHelper.getOptionalStringField(
				paramsJSONObject, "email");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();

		// Uses the same ten keys that fromJSON reads, and a new JSONObject is built on every call.
		ProtocolFieldHelper
				.putRequiredField(paramsJSONObject, "province", province);
		ProtocolFieldHelper.putRequiredField(paramsJSONObject, "city", city);
		ProtocolFieldHelper.putRequiredField(paramsJSONObject, "cunty", cunty);
		ProtocolFieldHelper
				.putRequiredField(paramsJSONObject, "street", street);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "lag", lag);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "lng", lng);
		ProtocolFieldHelper.putRequiredField(paramsJSONObject, "linkman",
				linkman);
		ProtocolFieldHelper.putRequiredField(paramsJSONObject, "linkphone",
				linkphone);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "isDefault",
				isDefault);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "email", email);

		return paramsJSONObject;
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

	public Integer getCunty() {
		return cunty;
	}

	public void setCunty(Integer cunty) {
		this.cunty = cunty;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getLinkphone() {
		return linkphone;
	}

	public void setLinkphone(String linkphone) {
		this.linkphone = linkphone;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
