/*
 * Serializes the single order id of a cancel request under "oid"; reading and writing both go
 * through the required-field helpers, so the id has no default.
 */
package com.qualezo.yyl.protocol.CancelOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The order to cancel ("oid").
 */
public class CancelOrdersRequestParameter extends JSONSerializable {
	/**
	 * Stays null until setOid or fromJSON fills it, so set it before calling toJSON, which passes
	 * it straight to putRequiredField.
	 */
	private String oid = null;

	public CancelOrdersRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		oid = ProtocolFieldHelper.getRequiredStringField(json, "oid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "oid", oid);
		return json;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
}
