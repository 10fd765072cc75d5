/*
 * Carries one page of product list results: three counters and a list of product entries. The
 * helper builds each entry as a GetExgProductResponsePayload from the "productlist" array. Unlike
 * the request's nested objects, nothing here is created when null, so each getter can return null
 * before fromJSON runs or after a setter receives null.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetExgProductListResponsePayload extends JSONSerializable {

	private Integer total;
	private Integer newData;
	private Integer count;
	private List<GetExgProductResponsePayload> productlist;
	
	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		total = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "total");
		count = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "count");
		newData = ProtocolFieldHelper
				.getOptionalIntegerField(clientResponse, "newData");
		
		// The element class tells the helper which type to build for each array item.
		productlist = ProtocolFieldHelper.getOptionalListField(
				clientResponse, "productlist",
				GetExgProductResponsePayload.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "total", total);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putOptionalField(json, "newData", newData);
		// The list is handed to the helper as it stands, with no null check or empty-list
		// substitute.
		ProtocolFieldHelper.putOptionalField(json, "productlist", productlist);
		return json;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getNewData() {
		return newData;
	}

	public void setNewData(Integer newData) {
		this.newData = newData;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<GetExgProductResponsePayload> getProductlist() {
		return productlist;
	}

	/**
	 * The given list is stored by reference, so later changes the caller makes to it appear in the
	 * next toJSON output.
	 */
	public void setProductlist(List<GetExgProductResponsePayload> productlist) {
		this.productlist = productlist;
	}
}
