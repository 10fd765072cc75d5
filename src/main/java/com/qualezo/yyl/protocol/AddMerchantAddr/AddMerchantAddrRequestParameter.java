/*
 * Moves a new exchange point's fields between a JSON object and Java values. fromJSON reads the
 * top-level name, phone, work day, work time and contact, then the nested address and position
 * objects. toJSON writes the same keys back in the same layout, so one instance's output fits
 * another's fromJSON. The getters and setters only hold values and check nothing.
 */
package com.qualezo.yyl.protocol.AddMerchantAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A new exchange point; address and position go in nested "address" and "position" objects, as
 * GetMerchantAddrContent returns them.
 */
public class AddMerchantAddrRequestParameter extends JSONSerializable {
	/**
	 * Only pointName and contact use the required reads and writes; every other field may stay
	 * null.
	 */
	private String pointName = null;
	private String phone = null;
	private String workday = null;
	private String worktime = null;
	private String contact = null;
	/**
	 * province, city and county travel inside the nested "address" object, not at the top level.
	 * They are Integer so that an absent key can stay null.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer county = null;
	private String street = null;
	/**
	 * lag and lng are kept as strings exactly as sent and belong to the nested "position" object.
	 */
	private String lag = null;
	private String lng = null;

	public AddMerchantAddrRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		pointName = ProtocolFieldHelper.getRequiredStringField(json, "pointName");
		phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		workday = ProtocolFieldHelper.getOptionalStringField(json, "workday");
		worktime = ProtocolFieldHelper.getOptionalStringField(json, "worktime");
		contact = ProtocolFieldHelper.getRequiredStringField(json, "contact");
		// A missing "address" object skips all four reads, so those fields keep whatever they held
		// before; on a fresh instance that is null.
		JSONObject addressJson = ProtocolFieldHelper.getOptionalJSONObjectField(json, "address");
		if (addressJson != null) {
			province = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "province");
			city = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "city");
			county = ProtocolFieldHelper.getOptionalIntegerField(addressJson, "county");
			street = ProtocolFieldHelper.getOptionalStringField(addressJson, "street");
		}
		// The same holds for "position": without it, lag and lng are left untouched rather than
		// cleared.
		JSONObject positionJson = ProtocolFieldHelper.getOptionalJSONObjectField(json, "position");
		if (positionJson != null) {
			lag = ProtocolFieldHelper.getOptionalStringField(positionJson, "lag");
			lng = ProtocolFieldHelper.getOptionalStringField(positionJson, "lng");
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "pointName", pointName);
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "workday", workday);
		ProtocolFieldHelper.putOptionalField(json, "worktime", worktime);
		ProtocolFieldHelper.putRequiredField(json, "contact", contact);
		// Both nested objects are built on every call, even when all their fields are null, and
		// are handed on as non-null values.
		JSONObject addressJson = new JSONObject();
		ProtocolFieldHelper.putOptionalField(addressJson, "province", province);
		ProtocolFieldHelper.putOptionalField(addressJson, "city", city);
		ProtocolFieldHelper.putOptionalField(addressJson, "county", county);
		ProtocolFieldHelper.putOptionalField(addressJson, "street", street);
		ProtocolFieldHelper.putOptionalField(json, "address", addressJson);
		JSONObject positionJson = new JSONObject();
		ProtocolFieldHelper.putOptionalField(positionJson, "lag", lag);
		ProtocolFieldHelper.putOptionalField(positionJson, "lng", lng);
		ProtocolFieldHelper.putOptionalField(json, "position", positionJson);
		return json;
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

	public String getWorkday() {
		return workday;
	}

	public void setWorkday(String workday) {
		this.workday = workday;
	}

	public String getWorktime() {
		return worktime;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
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
