/*
 * Holds a by-status response payload: a merchant id, three integer counters and a list of
 * GoodsContentResponsePayload entries. fromJSON reads the same five keys that toJSON writes, so
 * key names match in both directions. No import names GoodsContentResponsePayload, so it resolves
 * from this package.
 */
package com.qualezo.yyl.protocol.GetMerchantProductByStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetMerchantProductByStatusResponsePayload extends JSONSerializable {

	private String merid;
	private int total = 0;
	private int newdate = 0;
	private int count = 0;
	private List<GoodsContentResponsePayload> list;

	public GetMerchantProductByStatusResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// The three counters are primitive ints and cannot hold a missing value, so each read
		// passes 0 as the fallback; a message without these keys parses them as 0.
		total = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "total", 0);
		newdate = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "newdate", 0);
		count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count", 0);
		// merid and list get no fallback argument, so when the key is absent they take whatever
		// the helper returns; callers of getMerid and getList should allow for that.
		merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid");
		list = ProtocolFieldHelper.getOptionalListField(jsonObject, "list", GoodsContentResponsePayload.class);
	}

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

	public List<GoodsContentResponsePayload> getList() {
		return list;
	}

	public void setList(List<GoodsContentResponsePayload> list) {
		this.list = list;
	}
}
