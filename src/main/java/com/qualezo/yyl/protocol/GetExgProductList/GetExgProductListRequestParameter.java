/*
 * Holds the paging and filter parameters of the product list request and converts them to and from
 * JSON. Three paging numbers and two strings are flat fields. Position, address and priceScope are
 * nested objects handled by their own fromJSON and toJSON. Both directions create empty nested
 * objects when these fields are null, so toJSON always hands the helper an object for each of the
 * three nested keys.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetExgProductListRequestParameter extends JSONSerializable {

	/**
	 * The defaults 1, 20 and 0 only help requests built in code; fromJSON overwrites all three
	 * with the helper's result, so a parsed request never falls back to them.
	 */
	private Integer index = 1;//开始页
	private Integer count = 20;//每页条数
	private Integer arrow = 0;//请求方向
	private PositionRequestParameter position;
	private String convertWay;
	private AdressRequestParameter address;
	private String type;
	private PriceScopeRequestParameter priceScope;
	
	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		index = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "index");
		count = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "count");
		arrow = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "arrow");
		
		JSONObject pst = ProtocolFieldHelper.getOptionalJSONObjectField(
				clientResponse, "position");
		
		// The empty position is created even when the key is missing, so getPosition() is non-null
		// after fromJSON; an existing position is refilled in place, and keeps its old values if
		// "position" is absent.
		if (position == null) {
			position = new PositionRequestParameter();
		}
		
		if (pst != null) {
			this.position.fromJSON(pst);
		}
		
		convertWay = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"convertWay");
		JSONObject adr = ProtocolFieldHelper.getOptionalJSONObjectField(
				clientResponse, "address");
		
		// Address follows the same rule as position: it is created if null, and only refilled when
		// the "address" key holds an object.
		if (address == null) {
			address = new AdressRequestParameter();
		}
		
		if (adr != null) {
			this.address.fromJSON(adr);
		}
		
		type = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"type");
		
		JSONObject psc = ProtocolFieldHelper.getOptionalJSONObjectField(
				clientResponse, "priceScope");
		
		// Same for priceScope: a request without it still gets an empty
		// PriceScopeRequestParameter, whose bounds are left at their initial values.
		if (priceScope == null) {
			priceScope = new PriceScopeRequestParameter();
		}
		
		if (psc != null) {
			this.priceScope.fromJSON(psc);
		}
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "index", index);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putOptionalField(json, "arrow", arrow);
		
		// toJSON assigns new empty objects to null nested fields, so a serialization after
		// setPosition(null), setAddress(null) or setPriceScope(null) leaves those fields non-null.
		if (position == null) {
			position = new PositionRequestParameter();
		}
		ProtocolFieldHelper
				.putOptionalField(json, "position", position.toJSON());
		
		ProtocolFieldHelper.putOptionalField(json, "convertWay", convertWay);
		
		if (address == null) {
			address = new AdressRequestParameter();
		}
		ProtocolFieldHelper
				.putOptionalField(json, "address", address.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "type", type);
		
		if (priceScope == null) {
			priceScope = new PriceScopeRequestParameter();
		}
		ProtocolFieldHelper.putOptionalField(json, "priceScope", priceScope.toJSON());
		
		return json;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getArrow() {
		return arrow;
	}

	public void setArrow(Integer arrow) {
		this.arrow = arrow;
	}

	public PositionRequestParameter getPosition() {
		return position;
	}

	public void setPosition(PositionRequestParameter position) {
		this.position = position;
	}

	public String getConvertWay() {
		return convertWay;
	}

	public void setConvertWay(String convertWay) {
		this.convertWay = convertWay;
	}

	public AdressRequestParameter getAddress() {
		return address;
	}

	public void setAddress(AdressRequestParameter address) {
		this.address = address;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public PriceScopeRequestParameter getPriceScope() {
		return priceScope;
	}

	/**
	 * Accepts null; the next fromJSON or toJSON then replaces it with an empty price scope.
	 */
	public void setPriceScope(PriceScopeRequestParameter priceScope) {
		this.priceScope = priceScope;
	}
}
