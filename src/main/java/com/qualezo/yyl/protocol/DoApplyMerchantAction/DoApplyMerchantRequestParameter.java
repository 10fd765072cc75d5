/*
 * Serializes a merchant application as JSON: flat text fields at the top level, an integer list
 * under "trades", and two nested objects, "address" with province, city, county and street and
 * "position" with lag and lng. fromJSON flattens those nested objects into plain fields and toJSON
 * rebuilds them, so callers deal only with getters and setters. Only "name" goes through the
 * required-field helpers; every other key is optional in both directions.
 */
package com.qualezo.yyl.protocol.DoApplyMerchantAction;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * A merchant application, under the keys GetMerchantContent returns the merchant with; address and
 * position go in nested objects.
 */
public class DoApplyMerchantRequestParameter extends JSONSerializable {
	private String name = null;
	private String key = null;
	private String phone = null;
	private String contact = null;
	/**
	 * Integer trade codes, kept as the list reference given by the setter or built by the list
	 * helper; toJSON writes its elements as integers under "trades".
	 */
	private List<Integer> trades = null;
	private String desc = null;
	private String feature = null;
	private String service = null;
	private String logo = null;
	private String licpic = null;
	private String licode = null;
	private String taxpic = null;
	private String orgpic = null;
	/**
	 * The three region levels are integer codes while street is free text; all four live in the
	 * nested "address" object rather than at the top level of the JSON.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer county = null;
	private String street = null;
	/**
	 * Both coordinates are kept as strings, not numbers, and are read from and written to the
	 * nested "position" object under these exact keys.
	 */
	private String lag = null;
	private String lng = null;

	public DoApplyMerchantRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The one required key; the other top-level reads below use the optional helpers and leave
		// their field null when the key is absent.
		name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		key = ProtocolFieldHelper.getOptionalStringField(json, "key");
		phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		contact = ProtocolFieldHelper.getOptionalStringField(json, "contact");
		trades = ProtocolFieldHelper.getOptionalListField(json, "trades", Integer.class);
		desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		feature = ProtocolFieldHelper.getOptionalStringField(json, "feature");
		service = ProtocolFieldHelper.getOptionalStringField(json, "service");
		logo = ProtocolFieldHelper.getOptionalStringField(json, "logo");
		licpic = ProtocolFieldHelper.getOptionalStringField(json, "licpic");
		licode = ProtocolFieldHelper.getOptionalStringField(json, "licode");
		taxpic = ProtocolFieldHelper.getOptionalStringField(json, "taxpic");
		orgpic = ProtocolFieldHelper.getOptionalStringField(json, "orgpic");
		// When "address" is absent the four address fields are not touched, so on a fresh instance
		// they stay null, but on a reused instance they keep values from an earlier call or
		// setter.
		JSONObject addressJson = ProtocolFieldHelper.getOptionalJSONObjectField(json, "address");
		if (addressJson != null) {
			province = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "province");
			city = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "city");
			county = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "county");
			street = ProtocolFieldHelper.getOptionalStringField(addressJson, "street");
		}
		// Same rule as the address block: without "position", lag and lng keep whatever they held
		// before this call.
		JSONObject positionJson = ProtocolFieldHelper.getOptionalJSONObjectField(json, "position");
		if (positionJson != null) {
			lag = ProtocolFieldHelper.getOptionalStringField(positionJson, "lag");
			lng = ProtocolFieldHelper.getOptionalStringField(positionJson, "lng");
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Uses the required helper, unlike every other put in this method.
		ProtocolFieldHelper.putRequiredField(json, "name", name);
		ProtocolFieldHelper.putOptionalField(json, "key", key);
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "contact", contact);
		ProtocolFieldHelper.putOptionalListToField(json, "trades", trades, Integer.class);
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		ProtocolFieldHelper.putOptionalField(json, "feature", feature);
		ProtocolFieldHelper.putOptionalField(json, "service", service);
		ProtocolFieldHelper.putOptionalField(json, "logo", logo);
		ProtocolFieldHelper.putOptionalField(json, "licpic", licpic);
		ProtocolFieldHelper.putOptionalField(json, "licode", licode);
		ProtocolFieldHelper.putOptionalField(json, "taxpic", taxpic);
		ProtocolFieldHelper.putOptionalField(json, "orgpic", orgpic);
		// Built on every call, even when all four address fields are null, so the putOptionalField
		// call for "address" always gets a non-null object whether or not any of its fields were
		// set.
		JSONObject addressJson = new JSONObject();
		ProtocolFieldHelper.putOptionalField(addressJson, "province", province);
		ProtocolFieldHelper.putOptionalField(addressJson, "city", city);
		ProtocolFieldHelper.putOptionalField(addressJson, "county", county);
		ProtocolFieldHelper.putOptionalField(addressJson, "street", street);
		ProtocolFieldHelper.putOptionalField(json, "address", addressJson);
		// Built the same way as the address object: created unconditionally, then passed to
		// putOptionalField under "position" even when lag and lng are both null.
		JSONObject positionJson = new JSONObject();
		ProtocolFieldHelper.putOptionalField(positionJson, "lag", lag);
		ProtocolFieldHelper.putOptionalField(positionJson, "lng", lng);
		ProtocolFieldHelper.putOptionalField(json, "position", positionJson);
		return json;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public List<Integer> getTrades() {
		return trades;
	}

	public void setTrades(List<Integer> trades) {
		this.trades = trades;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLicpic() {
		return licpic;
	}

	public void setLicpic(String licpic) {
		this.licpic = licpic;
	}

	public String getLicode() {
		return licode;
	}

	public void setLicode(String licode) {
		this.licode = licode;
	}

	public String getTaxpic() {
		return taxpic;
	}

	public void setTaxpic(String taxpic) {
		this.taxpic = taxpic;
	}

	public String getOrgpic() {
		return orgpic;
	}

	public void setOrgpic(String orgpic) {
		this.orgpic = orgpic;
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
}
