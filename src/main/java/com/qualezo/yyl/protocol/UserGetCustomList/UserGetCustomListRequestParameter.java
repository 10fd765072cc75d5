/*
 * Carries the paging pair for the customer-service list. fromJSON reads "index" and "count" with
 * the required-integer helper, and toJSON writes them back under the same keys with the required
 * put helper.
 */
package com.qualezo.yyl.protocol.UserGetCustomList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Paging of the customer-service list: index and count, both required.
 */
public class UserGetCustomListRequestParameter extends JSONSerializable {

	/**
	 * Boxed Integers that start as null, so a fresh instance has no paging values until both
	 * setters or fromJSON run.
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
		this.index = ProtocolFieldHelper.getRequiredIntegerField(json, "index");
		this.count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Index is written before count, matching the order in which fromJSON reads them.
		ProtocolFieldHelper.putRequiredField(json, "index", this.index);
		ProtocolFieldHelper.putRequiredField(json, "count", this.count);
		return json;
	}

}
