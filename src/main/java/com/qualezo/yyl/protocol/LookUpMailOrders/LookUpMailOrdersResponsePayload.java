/*
 * One page of mail-order results: a list of OrdersResponsePayload entries plus page number, page
 * size and total, mapped to and from JSON under keys ordersList, index, showCount and total. Every
 * key is read and written through the optional helpers. No field has an initializer, so an object
 * built in code starts with all four fields null.
 */
package com.qualezo.yyl.protocol.LookUpMailOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class LookUpMailOrdersResponsePayload extends JSONSerializable {
	/**
	 * OrdersResponsePayload is not imported, so it resolves to the class in this same package. The
	 * spot-order payload uses its own class of that name from its own package.
	 */
	private List<OrdersResponsePayload> ordersList;
	private Integer index;// 第几页
	private Integer showCount;//总每页条目 
	private Integer total;//总数/页码
	
	@Override
	public void fromJSON(JSONObject data)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Each field is overwritten on every call, whether or not its key is present in the data.
		index = ProtocolFieldHelper.getOptionalIntegerField(data, "index");
		showCount = ProtocolFieldHelper.getOptionalIntegerField(data, "showCount");
		total = ProtocolFieldHelper.getOptionalIntegerField(data, "total");
		// The element class is passed to the helper so that each list entry is decoded as an
		// OrdersResponsePayload.
		ordersList = ProtocolFieldHelper.getOptionalListField(data, "ordersList", OrdersResponsePayload.class);
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject data = new JSONObject();
		ProtocolFieldHelper.putOptionalField(data, "index", index);
		ProtocolFieldHelper.putOptionalField(data, "showCount", showCount);
		ProtocolFieldHelper.putOptionalField(data, "total", total);
		// The list is handed to the writer as is, and converting its entries is left to that
		// helper.
		ProtocolFieldHelper.putOptionalField(data, "ordersList", ordersList);
		return data;
	}



	/**
	 * The getter and setter return and store the list reference itself, with no copy.
	 */
	public List<OrdersResponsePayload> getOrdersList() {
		return ordersList;
	}

	public void setOrdersList(List<OrdersResponsePayload> ordersList) {
		this.ordersList = ordersList;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getShowCount() {
		return showCount;
	}

	public void setShowCount(Integer showCount) {
		this.showCount = showCount;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	
	
}
