/*
 * Query parameters for the spot-order lookup: an order state plus page number, page size and sort
 * direction, mapped to and from JSON under keys state, index, count and arrow. State goes through
 * the required-field helpers in both directions, while the other three use the optional ones.
 */
package com.qualezo.yyl.protocol.LookUpSpotOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class LookUpSpotOrdersRequestParameter extends JSONSerializable {
	//状态 1:已支付 2：已发货 3：已收货，必填，默认1
	private Integer state = 1;
	//页码，非必填，默认1
	private Integer index = 1;
	//每页条数，非必填，默认20
	private Integer count = 20;
	//0：降序 1：升序，非必填，默认0
	private Integer arrow = 0;

	@Override
	public void fromJSON(JSONObject data)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// All four fields are reassigned unconditionally. The initializer defaults therefore apply
		// only to objects built in code, and a parsed object holds whatever the helpers return for
		// each key.
		state = ProtocolFieldHelper.getRequiredIntegerField(data, "state");
		index = ProtocolFieldHelper.getOptionalIntegerField(data, "index");
		count = ProtocolFieldHelper.getOptionalIntegerField(data, "count");
		arrow = ProtocolFieldHelper.getOptionalIntegerField(data, "arrow");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject data = new JSONObject();
		// With the defaults untouched, this writes state 1, index 1, count 20 and arrow 0.
		ProtocolFieldHelper.putRequiredField(data, "state", state);
		ProtocolFieldHelper.putOptionalField(data, "index", index);
		ProtocolFieldHelper.putOptionalField(data, "count", count);
		ProtocolFieldHelper.putOptionalField(data, "arrow", arrow);
		return data;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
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
	
	

}
