/*
 * Holds one page of a merchant's ads filtered by status: the merchant id, the overall total, the
 * count of new ads, the count returned in this page, and the ads themselves. fromJSON reads all
 * five keys through the optional getters. toJSON writes all five with putOptionalField.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsByStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 根据状态分页获取商家广告列表回应实体
 * 
 */
public class GetMerchantAdsByStatusResponsePayload extends JSONSerializable {
	
	private String merid;	//商家唯一标识	
	/**
	 * total, newData and count are boxed Integer fields read without a fallback argument, unlike
	 * other payloads here that pass 0. Going by the field comments, a page that returns ten of
	 * twenty-five ads would carry total 25 and count 10.
	 */
	private Integer total; //广告总数
	private Integer newData;	//新增广告数目
	private Integer count;	//此次返回的广告数量
	/**
	 * Elements are the AdsResponsePayload of the GetMerchantAdsList package. The full name is
	 * needed because this package declares its own AdsResponsePayload, which a plain simple name
	 * here would select instead.
	 */
	private List<com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload> adslist;
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
		total = ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		newData = ProtocolFieldHelper.getOptionalIntegerField(json, "newData");
		// The class literal must name the same GetMerchantAdsList type as the field, or the
		// decoded list would not match adslist's element type.
		adslist = ProtocolFieldHelper.getOptionalListField(json, "adslist", 
				com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "total", total);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putOptionalField(json, "newData", newData);
		ProtocolFieldHelper.putOptionalField(json, "adslist", adslist);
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

	public List<com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload> getAdslist() {
		return adslist;
	}

	public void setAdslist(List<com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload> adslist) {
		this.adslist = adslist;
	}
	
}
