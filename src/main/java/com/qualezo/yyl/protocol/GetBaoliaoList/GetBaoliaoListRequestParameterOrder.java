/*
 * Holds the optional sort settings for the list query: two integers stored under the keys type and
 * method inside the order sub-object. The parent parameter object creates one instance, fills it
 * in its fromJSON and embeds this object's toJSON result.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoListRequestParameterOrder extends JSONSerializable {
	// Optional
	private Integer orderType = null;
	// Optional
	private Integer orderMethod = null;
	
	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Integer getOrderMethod() {
		return orderMethod;
	}

	public void setOrderMethod(Integer orderMethod) {
		this.orderMethod = orderMethod;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Field names differ from the keys: orderType maps to type and orderMethod to method.
		// toJSON below must use the same pairs for values to round-trip.
		this.orderType = ProtocolFieldHelper.getOptionalIntegerField(json, "type");
		this.orderMethod = ProtocolFieldHelper.getOptionalIntegerField(json, "method");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "type", this.orderType);
		ProtocolFieldHelper.putOptionalField(json, "method", this.orderMethod);
		return json;
	}
	
}
