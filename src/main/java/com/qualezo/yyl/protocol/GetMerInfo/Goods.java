/*
 * Converts one goods item of a merchant between JSON and fields: a required "gid" plus optional
 * title, price and homeImage. fromJSON and toJSON read and write them under the same keys.
 */
package com.qualezo.yyl.protocol.GetMerInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One goods item of the merchant: id, title, price and home image URL.
 */
public class Goods extends JSONSerializable {
	private String gid = null;
	private String title = null;
	/**
	 * price is a boxed Double that starts null; check it for null before unboxing, since unboxing
	 * null throws NullPointerException.
	 */
	private Double price = null;
	private String homeImage = null;

	public Goods() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// gid is the only field on the required helpers, here and in toJSON; the other three use
		// the optional ones.
		gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
		title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		price = ProtocolFieldHelper.getOptionalDoubleField(json, "price");
		homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "gid", gid);
		ProtocolFieldHelper.putOptionalField(json, "title", title);
		ProtocolFieldHelper.putOptionalField(json, "price", price);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", homeImage);
		return json;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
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

	public String getHomeImage() {
		return homeImage;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}
}
