/*
 * Holds the minimum and maximum price of the request's "priceScope" filter and copies both to and
 * from JSON as Doubles.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class PriceScopeRequestParameter extends JSONSerializable{

	/**
	 * The two bounds are independent: nothing here checks that minPrice is not above maxPrice, and
	 * either one stays null until it is set or parsed.
	 */
	private Double minPrice;
	private Double maxPrice;
	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		minPrice = ProtocolFieldHelper
				.getOptionalDoubleField(clientResponse, "minPrice");
		maxPrice = ProtocolFieldHelper
				.getOptionalDoubleField(clientResponse, "maxPrice");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "minPrice", minPrice);
		ProtocolFieldHelper.putOptionalField(json, "maxPrice", maxPrice);
		return json;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public Double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		this.maxPrice = maxPrice;
	}
	
}
