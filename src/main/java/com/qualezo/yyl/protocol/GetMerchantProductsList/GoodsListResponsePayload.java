/*
 * Describes one product entry in a list response: id, state, name, price, home image, image list
 * and a reason string. fromJSON and toJSON use the same seven keys. No constructor is declared, so
 * the default one leaves state at 0, price at 0.0 and the rest null until fromJSON or the setters
 * fill them.
 */
package com.qualezo.yyl.protocol.GetMerchantProductsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GoodsImagePayload;

import java.util.List;

public class GoodsListResponsePayload extends JSONSerializable {

	private String gid;
	private int state = 0;
	private String name;
	private Double price = 0.0;
	private String homeImage;
	private List<GoodsImagePayload> images;
	private String reason;

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// state is a primitive int, so its read supplies 0 as the fallback. price, by contrast, is
		// read without one.
		state = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "state", 0);
		gid = ProtocolFieldHelper
				.getOptionalStringField(jsonObject, "gid");
		name = ProtocolFieldHelper
				.getOptionalStringField(jsonObject, "name");
		// No fallback argument is passed, so the 0.0 initializer on price is replaced by whatever
		// the helper returns. A parsed item's price therefore need not be 0.0 when the key is
		// absent.
		price = ProtocolFieldHelper
				.getOptionalDoubleField(jsonObject, "price");
		homeImage = ProtocolFieldHelper
				.getOptionalStringField(jsonObject, "homeImage");
		// images uses the GoodsImagePayload imported from the status package, not a class of that
		// name from this package.
		images = ProtocolFieldHelper
				.getOptionalListField(jsonObject, "images", GoodsImagePayload.class);
		reason = ProtocolFieldHelper
				.getOptionalStringField(jsonObject, "reason");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "state", state);
		ProtocolFieldHelper.putOptionalField(json, "gid", gid);
		ProtocolFieldHelper.putOptionalField(json, "name", name);
		ProtocolFieldHelper.putOptionalField(json, "price", price);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", homeImage);
		ProtocolFieldHelper.putOptionalField(json, "images", images);
		ProtocolFieldHelper.putOptionalField(json, "reason", reason);
		return json;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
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

	public List<GoodsImagePayload> getImages() {
		return images;
	}

	public void setImages(List<GoodsImagePayload> images) {
		this.images = images;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
