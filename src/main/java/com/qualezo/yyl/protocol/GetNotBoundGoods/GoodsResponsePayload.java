/*
 * Maps one goods entry between a JSON object and typed fields. fromJSON reads the keys gid, name,
 * price and homeImage into the fields, and toJSON writes the same fields back under the same keys.
 * Only gid uses the required getter and putter; the other three use the optional ones.
 */
package com.qualezo.yyl.protocol.GetNotBoundGoods;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One row of the not-bound goods list: id, name, price and home image. price reads 0.0 when
 * absent, since callers add it up.
 */
public class GoodsResponsePayload extends JSONSerializable {

	private String gid = null;
	private String name = null;
	/**
	 * Boxed, so null can stand for unset. After fromJSON it holds the parsed value or the 0.0
	 * default, but the setter can still store null here.
	 */
	private Double price = null;
	private String homeImage = null;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// gid is read first with the required getter, so if that read throws, no later field is
		// assigned by this call.
		this.gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
		this.name = ProtocolFieldHelper.getOptionalStringField(json, "name");
		this.price = ProtocolFieldHelper.getOptionalDoubleField(json, "price", 0.0);
		this.homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "gid", this.gid);
		ProtocolFieldHelper.putOptionalField(json, "name", this.name);
		ProtocolFieldHelper.putOptionalField(json, "price", this.price);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", this.homeImage);
		return json;
	}

}
