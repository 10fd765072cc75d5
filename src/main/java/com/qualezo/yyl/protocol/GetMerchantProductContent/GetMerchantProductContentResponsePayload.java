/*
 * Holds one product's content from the content action as sixteen fields. fromJSON reads each field
 * from the key of the same name, and toJSON writes the same sixteen keys in the same order. Adding
 * a field therefore means touching its declaration, both methods and a getter/setter pair. Every
 * field goes through the optional helpers on both sides, unlike gid in the request parameter.
 */
package com.qualezo.yyl.protocol.GetMerchantProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerchantProductContentResponsePayload extends JSONSerializable {

	private String title;
	private String homeImage;
	private List<GoodsImagePayload> imgs;
	private String intro;
	private String desc;
	private String norms;
	private String merid;
	private String key;
	/**
	 * The numeric fields are boxed Integer and Double rather than primitives, so they can hold
	 * null. Unlike the int counters in the list payloads, the reads below pass no fallback value.
	 */
	private Integer count;
	private Double price;
	private Integer dayLimit;
	private Integer allLimit;
	private String convertWay;
	private String gid;
	/**
	 * The initial values 1.0 for discount and 1 for isavaible hold only for instances built with
	 * the constructor and setters. fromJSON assigns both from the message without a fallback
	 * argument, which replaces these defaults with whatever the helper returns for the key.
	 */
	private Double discount = 1.0;
	private Integer isavaible = 1;

	public GetMerchantProductContentResponsePayload() {
		super();
	}

	/**
	 * Each line assigns its field unconditionally. Calling fromJSON on a reused instance therefore
	 * discards every earlier value, including values set through setters.
	 */
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		title = ProtocolFieldHelper.getOptionalStringField(jsonObject, "title");
		homeImage = ProtocolFieldHelper.getOptionalStringField(jsonObject, "homeImage");
		// No import names GoodsImagePayload here, so it resolves from this package.
		// GoodsListResponsePayload imports a class of the same simple name from the status
		// package, and the two are distinct types.
		imgs = ProtocolFieldHelper.getOptionalListField(jsonObject, "imgs", GoodsImagePayload.class);
		intro = ProtocolFieldHelper.getOptionalStringField(jsonObject, "intro");
		desc = ProtocolFieldHelper.getOptionalStringField(jsonObject, "desc");
		norms = ProtocolFieldHelper.getOptionalStringField(jsonObject, "norms");
		merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid");
		key = ProtocolFieldHelper.getOptionalStringField(jsonObject, "key");
		count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count");
		price = ProtocolFieldHelper.getOptionalDoubleField(jsonObject, "price");
		dayLimit = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "dayLimit");
		allLimit = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "allLimit");
		convertWay = ProtocolFieldHelper.getOptionalStringField(jsonObject, "convertWay");
		gid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "gid");
		isavaible = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "isavaible");
		discount = ProtocolFieldHelper.getOptionalDoubleField(jsonObject, "discount");
	}

	/**
	 * Every field is written with putOptionalField. None goes through putRequiredField, unlike gid
	 * in the request parameter's toJSON.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "title", title);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", homeImage);
		ProtocolFieldHelper.putOptionalField(json, "imgs", imgs);
		ProtocolFieldHelper.putOptionalField(json, "intro", intro);
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		ProtocolFieldHelper.putOptionalField(json, "norms", norms);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "key", key);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putOptionalField(json, "price", price);
		ProtocolFieldHelper.putOptionalField(json, "dayLimit", dayLimit);
		ProtocolFieldHelper.putOptionalField(json, "allLimit", allLimit);
		ProtocolFieldHelper.putOptionalField(json, "convertWay", convertWay);
		ProtocolFieldHelper.putOptionalField(json, "gid", gid);
		ProtocolFieldHelper.putOptionalField(json, "isavaible", isavaible);
		ProtocolFieldHelper.putOptionalField(json, "discount", discount);
		return json;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHomeImage() {
		return homeImage;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}

	public List<GoodsImagePayload> getImgs() {
		return imgs;
	}

	public void setImgs(List<GoodsImagePayload> imgs) {
		this.imgs = imgs;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getDayLimit() {
		return dayLimit;
	}

	public void setDayLimit(Integer dayLimit) {
		this.dayLimit = dayLimit;
	}

	public Integer getAllLimit() {
		return allLimit;
	}

	public void setAllLimit(Integer allLimit) {
		this.allLimit = allLimit;
	}

	public String getConvertWay() {
		return convertWay;
	}

	public void setConvertWay(String convertWay) {
		this.convertWay = convertWay;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Integer getIsavaible() {
		return isavaible;
	}

	public void setIsavaible(Integer isavaible) {
		this.isavaible = isavaible;
	}
}
