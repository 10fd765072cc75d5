/*
 * Holds the single oid string for a delete-orders request and maps it to and from a JSON object
 * under the key "oid". fromJSON and toJSON use the same key, so a value written by one is read
 * back by the other.
 */
package com.qualezo.yyl.protocol.DelOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 用户删除订单Req
 *
 *
 */
public class DelOrdersRequestParameter extends JSONSerializable {
private String oid;

	
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		// Goes through the required-string helper, whose declared exceptions propagate out of
		// fromJSON unchanged.
		this.oid = ProtocolFieldHelper.getRequiredStringField(jsonObject, "oid");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject jsonObject = new JSONObject();
		// putRequiredField is declared to throw ProtocolMissingFieldException, so assign oid with
		// setOid before calling toJSON.
		ProtocolFieldHelper.putRequiredField(jsonObject, "oid", this.oid);
		return jsonObject;
	}

	public DelOrdersRequestParameter() {
		super();
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
	
	
	
	
	
}
