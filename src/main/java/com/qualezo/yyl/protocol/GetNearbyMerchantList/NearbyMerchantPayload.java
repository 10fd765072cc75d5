/*
 * Maps one nearby merchant to and from JSON: merid and name go through the required helpers, url,
 * cityName, countyName and distance through the optional ones, and the three tier flags through an
 * optional integer read that takes a default. toJSON writes the same nine keys in the same order
 * fromJSON reads them.
 */
package com.qualezo.yyl.protocol.GetNearbyMerchantList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One merchant of "merchantList". vip, silver and golden read 0 when absent, since callers
 * compare them with 1.
 */
public class NearbyMerchantPayload extends JSONSerializable {

	/**
	 * merid and name are the only fields passed to the required helpers, in both fromJSON and
	 * toJSON.
	 */
	private String merid = null;
	private String name = null;
	private String url = null;
	private String cityName = null;
	private String countyName = null;
	/**
	 * distance is a Double read with the optional double getter; no unit conversion or rounding is
	 * done here.
	 */
	private Double distance = null;
	/**
	 * The three flags are Integer rather than boolean, so callers test them against a number;
	 * fromJSON supplies a default for them, but a setter can still store null.
	 */
	private Integer vip = null;
	private Integer silver = null;
	private Integer golden = null;

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Integer getVip() {
		return vip;
	}

	public void setVip(Integer vip) {
		this.vip = vip;
	}

	public Integer getSilver() {
		return silver;
	}

	public void setSilver(Integer silver) {
		this.silver = silver;
	}

	public Integer getGolden() {
		return golden;
	}

	public void setGolden(Integer golden) {
		this.golden = golden;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// merid is read first, then name; if either required read throws, every field read after
		// it keeps its earlier value.
		this.merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
		this.name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
		this.cityName = ProtocolFieldHelper.getOptionalStringField(json, "cityName");
		this.countyName = ProtocolFieldHelper.getOptionalStringField(json, "countyName");
		this.distance = ProtocolFieldHelper.getOptionalDoubleField(json, "distance");
		// The third argument is the default used when the key is absent; for example, input with
		// only merid, name and golden 1 gives vip 0, silver 0 and golden 1.
		this.vip = ProtocolFieldHelper.getOptionalIntegerField(json, "vip", 0);
		this.silver = ProtocolFieldHelper.getOptionalIntegerField(json, "silver", 0);
		this.golden = ProtocolFieldHelper.getOptionalIntegerField(json, "golden", 0);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Written in the same order as fromJSON reads them, with the required helper used for
		// exactly the two keys fromJSON requires.
		ProtocolFieldHelper.putRequiredField(json, "merid", this.merid);
		ProtocolFieldHelper.putRequiredField(json, "name", this.name);
		ProtocolFieldHelper.putOptionalField(json, "url", this.url);
		ProtocolFieldHelper.putOptionalField(json, "cityName", this.cityName);
		ProtocolFieldHelper.putOptionalField(json, "countyName", this.countyName);
		ProtocolFieldHelper.putOptionalField(json, "distance", this.distance);
		ProtocolFieldHelper.putOptionalField(json, "vip", this.vip);
		ProtocolFieldHelper.putOptionalField(json, "silver", this.silver);
		ProtocolFieldHelper.putOptionalField(json, "golden", this.golden);
		return json;
	}

}
