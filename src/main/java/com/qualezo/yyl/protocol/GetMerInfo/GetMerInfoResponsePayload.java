/*
 * Holds a merchant profile for the merchant-information response: identity and contact strings,
 * four Integer fields, a home image, and lists of Ads and Goods. fromJSON reads every key as
 * optional through ProtocolFieldHelper, and toJSON writes the same twelve keys back with
 * putOptionalField. GetMerInfoResponse attaches an empty instance as its payload. Each Ads entry
 * is itself a JSONSerializable with its own fromJSON and toJSON.
 */
package com.qualezo.yyl.protocol.GetMerInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerInfoResponsePayload extends JSONSerializable {

	private String merid;
	private String name;
	/**
	 * vip, silver and golden start at 1 and saled at 100. These values only reach toJSON on
	 * instances never passed through fromJSON, which overwrites all four.
	 */
	private Integer vip = 1;
	private Integer silver = 1;
	private Integer golden = 1;
	private Integer saled = 100;
	private String desc;
	private String phone;
	private String address;
	private String homeImage;

	private List<Ads> ads;
	private List<Goods> goods;

	/**
	 * Assigns every field unconditionally from the helper's result, so values set earlier through
	 * setters or initialisers are replaced even when the JSON lacks the key.
	 */
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		this.merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
		this.name = ProtocolFieldHelper.getOptionalStringField(json, "name");
		this.desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		this.phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		this.address = ProtocolFieldHelper.getOptionalStringField(json, "address");
		this.homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
		
		// Ads.class and Goods.class match the declared element types of the two list fields.
		this.ads = ProtocolFieldHelper.getOptionalListField(json, "ads", Ads.class);
		this.goods = ProtocolFieldHelper.getOptionalListField(json, "goods", Goods.class);

		
		this.vip = ProtocolFieldHelper.getOptionalIntegerField(json, "vip");
		this.silver = ProtocolFieldHelper.getOptionalIntegerField(json, "silver");
		this.golden = ProtocolFieldHelper.getOptionalIntegerField(json, "golden");
		this.saled = ProtocolFieldHelper.getOptionalIntegerField(json, "saled");

	}

	/**
	 * Creates a new JSONObject on each call and adds keys in a different order from fromJSON. The
	 * key set is the same, so a round trip keeps the key names.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "name", name);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "address", address);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", homeImage);
		
		// The ads and goods lists are passed to putOptionalField as lists, with no per-element
		// toJSON call here.
		ProtocolFieldHelper.putOptionalField(json, "ads", ads);
		ProtocolFieldHelper.putOptionalField(json, "goods", goods);

		ProtocolFieldHelper.putOptionalField(json, "vip", vip);
		ProtocolFieldHelper.putOptionalField(json, "silver", silver);
		ProtocolFieldHelper.putOptionalField(json, "golden", golden);
		ProtocolFieldHelper.putOptionalField(json, "saled", saled);

		return json;
	}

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

	public Integer getSaled() {
		return saled;
	}

	public void setSaled(Integer saled) {
		this.saled = saled;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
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

	public List<Ads> getAds() {
		return ads;
	}

	public void setAds(List<Ads> ads) {
		this.ads = ads;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list appear in the next toJSON.
	 */
	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	public String getHomeImage() {
		return homeImage;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}

}
