/*
 * Carries the paging values of a not-bound goods request as a JSON object in both directions:
 * toJSON builds the object for sending, and fromJSON fills the two fields back from a received
 * one.
 */
package com.qualezo.yyl.protocol.GetNotBoundGoods;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Request body for the goods not yet bound to an ad. Both index and count are optional.
 */
public class GetNotBoundGoodsRequestParameter extends JSONSerializable {

	/**
	 * Both fields are boxed and start as null, so an unset value can be told apart from 0 before
	 * it reaches putOptionalField.
	 */
	private Integer index = null;
	private Integer count = null;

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both keys are read with the optional getter, matching the optional puts in toJSON, so a
		// change to either side should be made on the other as well.
		this.index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "index", this.index);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		return json;
	}

}
