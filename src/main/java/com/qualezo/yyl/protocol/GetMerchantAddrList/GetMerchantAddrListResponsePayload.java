/*
 * Holds the body of the merchant address list response: a count and a list of
 * ConvertPointResponsePayload entries. fromJSON reads both keys through the optional getters.
 * toJSON writes both through putRequiredField, so reading is looser than writing.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 获取商家地址列表回应实体
 * 
 */
public class GetMerchantAddrListResponsePayload extends JSONSerializable {
	/**
	 * A primitive int, so it always holds a number and needs no null check. It is 0 on a fresh
	 * instance.
	 */
	private int count;
	/**
	 * Elements are ConvertPointResponsePayload, which is not imported and so resolves from this
	 * package. The list is null on a fresh instance until setList or fromJSON assigns it.
	 */
	private List<ConvertPointResponsePayload> list;

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Passes 0 as the fallback value, matching the field's starting value.
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count", 0);
		list = ProtocolFieldHelper.getOptionalListField(json, "list",
				ConvertPointResponsePayload.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		ProtocolFieldHelper.putRequiredField(json, "list", list);
		return json;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<ConvertPointResponsePayload> getList() {
		return list;
	}

	public void setList(List<ConvertPointResponsePayload> list) {
		this.list = list;
	}
	
}
