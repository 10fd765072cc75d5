/*
 * Converts one exchange point entry between a JSON object and nine string fields. fromJSON reads
 * provinceName, cityName, countyName, street, lag, lng, phone, workday and worktime, and toJSON
 * writes the current values back under the same keys. Every key uses the optional getter and
 * putter, so no key is checked as required in either direction.
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One exchange point of "points": its address by names, position, phone and working hours. All
 * optional.
 */
public class OrderCovertPointResponsePayload extends JSONSerializable {

	/**
	 * The place names are held as the text given, not as codes; the profile update request uses
	 * Integer province, city and district instead.
	 */
	private String provinceName = null;
	private String cityName = null;
	private String countyName = null;
	private String street = null;
	/**
	 * lag and lng are kept as strings, so this class does no number parsing or range check; a
	 * caller that needs numbers must convert them itself.
	 */
	private String lag = null;
	private String lng = null;
	/**
	 * phone, workday and worktime are also plain strings, with no format check here.
	 */
	private String phone = null;
	private String workday = null;
	private String worktime = null;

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// These are nine independent optional reads, and no read depends on an earlier field, so
		// their order does not affect the result.
		this.provinceName = ProtocolFieldHelper.getOptionalStringField(json, "provinceName");
		this.cityName = ProtocolFieldHelper.getOptionalStringField(json, "cityName");
		this.countyName = ProtocolFieldHelper.getOptionalStringField(json, "countyName");
		this.street = ProtocolFieldHelper.getOptionalStringField(json, "street");
		this.lag = ProtocolFieldHelper.getOptionalStringField(json, "lag");
		this.lng = ProtocolFieldHelper.getOptionalStringField(json, "lng");
		this.phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		this.workday = ProtocolFieldHelper.getOptionalStringField(json, "workday");
		this.worktime = ProtocolFieldHelper.getOptionalStringField(json, "worktime");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is built on each call, and each of the nine fields is passed to
		// putOptionalField under the key it was read from.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "provinceName", this.provinceName);
		ProtocolFieldHelper.putOptionalField(json, "cityName", this.cityName);
		ProtocolFieldHelper.putOptionalField(json, "countyName", this.countyName);
		ProtocolFieldHelper.putOptionalField(json, "street", this.street);
		ProtocolFieldHelper.putOptionalField(json, "lag", this.lag);
		ProtocolFieldHelper.putOptionalField(json, "lng", this.lng);
		ProtocolFieldHelper.putOptionalField(json, "phone", this.phone);
		ProtocolFieldHelper.putOptionalField(json, "workday", this.workday);
		ProtocolFieldHelper.putOptionalField(json, "worktime", this.worktime);
		return json;
	}

}
