/*
 * Holds a product-list response payload: a merchant id, three integer counters and a list of
 * GoodsListResponsePayload items. It reads and writes the same five keys as the by-status response
 * payload; only the element type of list differs.
 */
package com.qualezo.yyl.protocol.GetMerchantProductsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerchantProductsListResponsePayload extends JSONSerializable {

	private String merid;
	private int total = 0;
	private int newdate = 0;
	private int count = 0;
	private List<GoodsListResponsePayload> list;

	public GetMerchantProductsListResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// total, newdate and count are primitive ints, so each read supplies 0 as the fallback; a
		// message without these keys parses them as 0.
		total = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "total", 0);
		newdate = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "newdate", 0);
		count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count", 0);
		merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid");
		// The class token passed here tells the helper to build GoodsListResponsePayload elements.
		// merid and list get no fallback, so they take whatever the helper returns when absent.
		list = ProtocolFieldHelper.getOptionalListField(jsonObject, "list", GoodsListResponsePayload.class);
	}

	/**
	 * Writes the same five keys that fromJSON reads, so a parsed payload can be written back with
	 * matching key names.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "total", total);
		ProtocolFieldHelper.putOptionalField(json, "newdate", newdate);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "list", list);
		return json;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getNewdate() {
		return newdate;
	}

	public void setNewdate(int newdate) {
		this.newdate = newdate;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<GoodsListResponsePayload> getList() {
		return list;
	}

	public void setList(List<GoodsListResponsePayload> list) {
		this.list = list;
	}
}
