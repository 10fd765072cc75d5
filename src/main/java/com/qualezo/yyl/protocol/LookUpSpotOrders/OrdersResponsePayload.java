/*
 * Maps one spot order entry between a JSON object and five fields. fromJSON reads oid, title,
 * goodsImageUrl, price and updateDate, and toJSON writes them back under the same keys. Only oid
 * uses the required getter and putter, and unlike the mail order payload there is no state key.
 */
package com.qualezo.yyl.protocol.LookUpSpotOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One spot order of "ordersList": id (required), title, goods image, price and last update time.
 */
public class OrdersResponsePayload extends JSONSerializable {

	private String oid = null;
	private String title = null;
	private String goodsImageUrl = null;
	/**
	 * Read without a default, so an absent price takes whatever the optional getter returns for a
	 * missing key.
	 */
	private Double price = null;
	/**
	 * Held as the text received; no date parsing happens here.
	 */
	private String updateDate = null;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGoodsImageUrl() {
		return goodsImageUrl;
	}

	public void setGoodsImageUrl(String goodsImageUrl) {
		this.goodsImageUrl = goodsImageUrl;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// oid is read first, so if its required read throws, the call has changed no field of this
		// instance.
		this.oid = ProtocolFieldHelper.getRequiredStringField(json, "oid");
		this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		this.goodsImageUrl = ProtocolFieldHelper.getOptionalStringField(json, "goodsImageUrl");
		this.price = ProtocolFieldHelper.getOptionalDoubleField(json, "price");
		this.updateDate = ProtocolFieldHelper.getOptionalStringField(json, "updateDate");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "oid", this.oid);
		ProtocolFieldHelper.putOptionalField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "goodsImageUrl", this.goodsImageUrl);
		ProtocolFieldHelper.putOptionalField(json, "price", this.price);
		ProtocolFieldHelper.putOptionalField(json, "updateDate", this.updateDate);
		return json;
	}

}
