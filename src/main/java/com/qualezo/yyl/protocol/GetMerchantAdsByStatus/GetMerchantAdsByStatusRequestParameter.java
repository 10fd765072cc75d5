/*
 * Builds the query for one page of the merchant's ads in a given state. "state" goes through the
 * required-field helpers, while "index" and "count" use the optional ones, under the same keys in
 * fromJSON and toJSON.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsByStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Page ("index", "count") of the merchant's ads in one "state".
 */
public class GetMerchantAdsByStatusRequestParameter extends JSONSerializable {
	/**
	 * All three are boxed Integers starting null; unboxing one that is still null throws
	 * NullPointerException, so check before using it as an int.
	 */
	private Integer state = null;
	private Integer index = null;
	private Integer count = null;

	public GetMerchantAdsByStatusRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		state = ProtocolFieldHelper.getRequiredIntegerField(json, "state");
		index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// state is the only field on the required helper, so it is treated differently from the
		// optional paging pair.
		ProtocolFieldHelper.putRequiredField(json, "state", state);
		ProtocolFieldHelper.putOptionalField(json, "index", index);
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		return json;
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
}
