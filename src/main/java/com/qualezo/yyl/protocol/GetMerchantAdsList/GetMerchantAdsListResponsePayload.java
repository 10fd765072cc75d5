/*
 * Carries the body of a merchant ad list response: merchant id, three Integer counters and a list
 * of AdsResponsePayload entries. All of these are read and written as optional keys, so the
 * payload accepts partial or empty objects. Each list entry is parsed and written according to
 * AdsResponsePayload.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerchantAdsListResponsePayload extends JSONSerializable {
	private String merid; //商户id
	private Integer total; //广告总数
	private Integer count; //广告数量
	/**
	 * Read and written independently of total and count; nothing here relates the three counters
	 * to each other or to the size of adslist.
	 */
	private Integer newData; //新广告
	private List<AdsResponsePayload> adslist;//广告列表
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// No key is required, so even an empty JSON object parses without an exception, and each
		// field takes whatever the helper returns for an absent key.
		this.merid=ProtocolFieldHelper.getOptionalStringField(json, "merid");
		this.total=ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		this.count=ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.newData=ProtocolFieldHelper.getOptionalIntegerField(json, "newData");
		// List elements are decoded with AdsResponsePayload as the element type, so every entry
		// follows that class's all-optional rules.
		this.adslist=ProtocolFieldHelper.getOptionalListField(json, "adslist", AdsResponsePayload.class);
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json=new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
		ProtocolFieldHelper.putOptionalField(json, "total", this.total);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "newData", this.newData);
		// The list is passed to the helper as it is, and each entry's JSON form comes from
		// AdsResponsePayload.
		ProtocolFieldHelper.putOptionalField(json, "adslist", this.adslist);
		return json;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getNewData() {
		return newData;
	}

	public void setNewData(Integer newData) {
		this.newData = newData;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<AdsResponsePayload> getAdslist() {
		return adslist;
	}

	public void setAdslist(List<AdsResponsePayload> adslist) {
		this.adslist = adslist;
	}

}
