/*
 * Carries the body of a spot order request as JSON in both directions: toJSON builds it from five
 * fields, and fromJSON fills them from a received object. Every key, namely gid, merid, count,
 * price and payway, uses the required getter and putter.
 */
package com.qualezo.yyl.protocol.ToGenerateSpotOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Body of a spot (pick-up) order: goods, merchant, count, price and pay way, all required.
 */
public class ToGenerateSpotOrdersRequestParameter extends JSONSerializable {

	private String gid = null;
	private String merid = null;
	/**
	 * Boxed, so an unset value stays null. No check here ties count to price or limits either one
	 * to a range.
	 */
	private Integer count = null;
	private Double price = null;
	private String payway = null;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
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

	public String getPayway() {
		return payway;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// All five keys are required and read in order. If one read throws, the fields read before
		// it keep their new values and the later ones keep their old ones.
		this.gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
		this.merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
		this.count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
		this.price = ProtocolFieldHelper.getRequiredDoubleField(json, "price");
		this.payway = ProtocolFieldHelper.getRequiredStringField(json, "payway");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "gid", this.gid);
		ProtocolFieldHelper.putRequiredField(json, "merid", this.merid);
		ProtocolFieldHelper.putRequiredField(json, "count", this.count);
		ProtocolFieldHelper.putRequiredField(json, "price", this.price);
		ProtocolFieldHelper.putRequiredField(json, "payway", this.payway);
		return json;
	}

}
