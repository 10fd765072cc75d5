/*
 * Holds the fields of the merchant-content response payload and converts them to and from JSON.
 * fromJSON reads each key with ProtocolFieldHelper's optional getters and hands the nested address
 * and position objects to AddressResponsePayload and PositionResponsePayload. toJSON writes the
 * same keys back with the optional putter. The remaining members are getters and setters that read
 * and store the fields with no checks, so whichever of fromJSON or a setter runs last decides what
 * toJSON writes.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerchantContentResponsePayload extends JSONSerializable {
	
	private String uid;
	private String name;
	private String key;
	/**
	 * Both start null. fromJSON creates each one if it is still null, and the setters may store
	 * null again.
	 */
	private AddressResponsePayload address;
	private PositionResponsePayload position;
	private String phone;
	private String contact;
	private List<Integer> trades;
	private String desc;
	private String feature;
	private String service;
	private String logo;
	private String licpic;
	private String licode;
	private String taxpic;
	private String orgpic;
	private String merid;
	/**
	 * isavailable, isactivate and the five counts start at 0, and vip, silver and golden start at
	 * 1. toJSON writes these values on a new instance, but fromJSON overwrites every one of them.
	 */
	private Integer isavailable = 0;
	private Integer isactivate = 0;
	private String filingDate;
	private String bcDate;
	private Integer vip = 1;
	private Integer silver = 1;
	private Integer golden = 1;
	private Integer adsCount = 0;
	private Integer pdCount = 0;
	private Integer biddingCount = 0;
	private Integer spotOrderCount = 0;
	private Integer mailOrderCount = 0;

	/**
	 * Each scalar field is assigned unconditionally from its key. Any earlier value, including an
	 * initial default, is replaced by whatever the optional getter returns for that key.
	 */
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
		this.uid = ProtocolFieldHelper.getOptionalStringField(json, "uid");
		this.name = ProtocolFieldHelper.getOptionalStringField(json, "name");
		this.key = ProtocolFieldHelper.getOptionalStringField(json, "key");

		// address is filled in place: a null field is first replaced by a new instance, which is
		// then filled only when the key yields an object. If the key is absent, an existing
		// address keeps its earlier content. On normal return, address is never null.
		JSONObject adr = ProtocolFieldHelper.getOptionalJSONObjectField(json, "address");
		if(address == null){
			address = new AddressResponsePayload();
		}
		if(adr != null){
			this.address.fromJSON(adr);
		}

		// Same pattern as address, so on normal return position is never null either.
		JSONObject obj = ProtocolFieldHelper.getOptionalJSONObjectField(json, "position");
		if(position == null){
			position = new PositionResponsePayload();
		}
		if(obj != null){
			this.position.fromJSON(obj);
		}		
		this.phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		this.contact = ProtocolFieldHelper.getOptionalStringField(json, "contact");
		// trades is read as a list whose elements are requested as Integer.
		this.trades = ProtocolFieldHelper.getOptionalListField(json, "trades",Integer.class);

		this.desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		this.feature = ProtocolFieldHelper.getOptionalStringField(json, "feature");
		this.service = ProtocolFieldHelper.getOptionalStringField(json, "service");
		this.logo = ProtocolFieldHelper.getOptionalStringField(json, "logo");
		this.licpic = ProtocolFieldHelper.getOptionalStringField(json, "licpic");
		this.licode = ProtocolFieldHelper.getOptionalStringField(json, "licode");
		this.taxpic = ProtocolFieldHelper.getOptionalStringField(json, "taxpic");
		this.orgpic = ProtocolFieldHelper.getOptionalStringField(json, "orgpic");
		this.isavailable = ProtocolFieldHelper.getOptionalIntegerField(json, "isavailable");
		this.isactivate = ProtocolFieldHelper.getOptionalIntegerField(json, "isactivate");
		this.filingDate = ProtocolFieldHelper.getOptionalStringField(json, "filingDate");
		this.bcDate = ProtocolFieldHelper.getOptionalStringField(json, "bcDate");
		// vip loses its initial 1 here whether or not the key is present. silver and golden below
		// behave the same way.
		this.vip = ProtocolFieldHelper.getOptionalIntegerField(json, "vip");
		this.silver = ProtocolFieldHelper.getOptionalIntegerField(json, "silver");
		this.golden = ProtocolFieldHelper.getOptionalIntegerField(json, "golden");
		this.adsCount = ProtocolFieldHelper.getOptionalIntegerField(json, "adsCount");
		this.pdCount = ProtocolFieldHelper.getOptionalIntegerField(json, "pdCount");
		this.biddingCount = ProtocolFieldHelper.getOptionalIntegerField(json, "biddingCount");
		this.spotOrderCount = ProtocolFieldHelper.getOptionalIntegerField(json, "spotOrderCount");
		this.mailOrderCount = ProtocolFieldHelper.getOptionalIntegerField(json, "mailOrderCount");
	}

	/**
	 * Writes every field under the key fromJSON reads. A null address or position, as on a new
	 * instance or after a null is passed to their setters, is written as absent.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "uid", uid);
		ProtocolFieldHelper.putOptionalField(json, "name", name);
		ProtocolFieldHelper.putOptionalField(json, "key", key);
		ProtocolFieldHelper.putOptionalField(json, "address", address == null ? null : address.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "position", position == null ? null : position.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "contact", contact);
		// The held list itself is passed. If a caller changes a list after handing it to
		// setTrades, toJSON writes the list as it stands at this call.
		ProtocolFieldHelper.putOptionalField(json, "trades", trades);
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		ProtocolFieldHelper.putOptionalField(json, "feature", feature);
		ProtocolFieldHelper.putOptionalField(json, "service", service);
		ProtocolFieldHelper.putOptionalField(json, "logo", logo);
		ProtocolFieldHelper.putOptionalField(json, "licpic", licpic);
		ProtocolFieldHelper.putOptionalField(json, "licode", licode);
		ProtocolFieldHelper.putOptionalField(json, "taxpic", taxpic);
		ProtocolFieldHelper.putOptionalField(json, "orgpic", orgpic);
		ProtocolFieldHelper.putOptionalField(json, "isavailable", isavailable);
		ProtocolFieldHelper.putOptionalField(json, "isactivate", isactivate);
		ProtocolFieldHelper.putOptionalField(json, "filingDate", filingDate);
		ProtocolFieldHelper.putOptionalField(json, "bcDate", bcDate);
		ProtocolFieldHelper.putOptionalField(json, "vip", vip);
		ProtocolFieldHelper.putOptionalField(json, "silver", silver);
		ProtocolFieldHelper.putOptionalField(json, "golden", golden);
		ProtocolFieldHelper.putOptionalField(json, "adsCount", adsCount);
		ProtocolFieldHelper.putOptionalField(json, "pdCount", pdCount);
		ProtocolFieldHelper.putOptionalField(json, "biddingCount", biddingCount);
		ProtocolFieldHelper.putOptionalField(json, "spotOrderCount", spotOrderCount);
		ProtocolFieldHelper.putOptionalField(json, "mailOrderCount", mailOrderCount);
		return json;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	/**
	 * Returns the held list, not a copy, so changes made through it appear in later toJSON output.
	 */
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

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	/**
	 * Holds the value fromJSON read for isavailable, replacing the initial 0, or the value last
	 * passed to setIsavailable.
	 */
	public Integer getIsavailable() {
		return isavailable;
	}

	public void setIsavailable(Integer isavailable) {
		this.isavailable = isavailable;
	}

	public Integer getIsactivate() {
		return isactivate;
	}

	public void setIsactivate(Integer isactivate) {
		this.isactivate = isactivate;
	}

	public String getFilingDate() {
		return filingDate;
	}

	public void setFilingDate(String filingDate) {
		this.filingDate = filingDate;
	}

	public String getBcDate() {
		return bcDate;
	}

	public void setBcDate(String bcDate) {
		this.bcDate = bcDate;
	}

	/**
	 * Null on a new instance until fromJSON or setAddress runs. After fromJSON it holds an
	 * instance even if the JSON had no address.
	 */
	public AddressResponsePayload getAddress() {
		return address;
	}

	/**
	 * A null set here leaves address out of toJSON.
	 */
	public void setAddress(AddressResponsePayload address) {
		this.address = address;
	}

	/**
	 * Same as getAddress, for position.
	 */
	public PositionResponsePayload getPosition() {
		return position;
	}

	/**
	 * Same behaviour as setAddress, here for position.
	 */
	public void setPosition(PositionResponsePayload position) {
		this.position = position;
	}

	/**
	 * Returns 1 on a new instance, until fromJSON or setVip replaces it.
	 */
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

	/**
	 * Returns 0 on a new instance, until fromJSON or setAdsCount replaces it. The other count
	 * getters below follow the same rule.
	 */
	public Integer getAdsCount() {
		return adsCount;
	}

	public void setAdsCount(Integer adsCount) {
		this.adsCount = adsCount;
	}

	public Integer getPdCount() {
		return pdCount;
	}

	public void setPdCount(Integer pdCount) {
		this.pdCount = pdCount;
	}

	public Integer getBiddingCount() {
		return biddingCount;
	}

	public void setBiddingCount(Integer biddingCount) {
		this.biddingCount = biddingCount;
	}

	public Integer getSpotOrderCount() {
		return spotOrderCount;
	}

	public void setSpotOrderCount(Integer spotOrderCount) {
		this.spotOrderCount = spotOrderCount;
	}

	/**
	 * Returns 0 only until fromJSON or setMailOrderCount stores a value. That value is then
	 * written by toJSON under mailOrderCount.
	 */
	public Integer getMailOrderCount() {
		return mailOrderCount;
	}

	public void setMailOrderCount(Integer mailOrderCount) {
		this.mailOrderCount = mailOrderCount;
	}

	
}
