/*
 * Maps the order object inside a spot order's content between JSON and seven typed fields.
 * fromJSON reads oid, orderCode, title, price, count, state and createDate, and toJSON writes them
 * back under the same keys. oid and state use the required getter and putter; the other five use
 * the optional ones.
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The "order" object of a spot order's content: id, state (required), order code, title, price,
 * count and creation time.
 */
public class OrdersResponsePayload extends JSONSerializable {

	private String oid = null;
	/**
	 * A separate text code held next to oid; the class does not relate the two.
	 */
	private String orderCode = null;
	private String title = null;
	private Double price = null;
	/**
	 * count and price are stored independently; nothing here multiplies them into a total.
	 */
	private Integer count = null;
	/**
	 * A raw Integer with no meaning attached in this class, and no range check is made on it.
	 */
	private Integer state = null;
	private String createDate = null;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// oid is read first and state sixth, so if the state read throws, the five fields before
		// it have already been overwritten on this instance.
		this.oid = ProtocolFieldHelper.getRequiredStringField(json, "oid");
		this.orderCode = ProtocolFieldHelper.getOptionalStringField(json, "orderCode");
		this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		this.price = ProtocolFieldHelper.getOptionalDoubleField(json, "price");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.state = ProtocolFieldHelper.getRequiredIntegerField(json, "state");
		this.createDate = ProtocolFieldHelper.getOptionalStringField(json, "createDate");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A fresh object is built per call from the seven fields as they stand.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "oid", this.oid);
		ProtocolFieldHelper.putOptionalField(json, "orderCode", this.orderCode);
		ProtocolFieldHelper.putOptionalField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "price", this.price);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putRequiredField(json, "state", this.state);
		ProtocolFieldHelper.putOptionalField(json, "createDate", this.createDate);
		return json;
	}

}
