/*
 * Holds two optional integers, index and count, for the GetUserFavorGoodsList request. fromJSON
 * and toJSON move them between a JSON object and these fields through ProtocolFieldHelper's
 * optional-field methods.
 */
package com.qualezo.yyl.protocol.GetUserFavorGoodsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetUserFavorGoodsListRequestParameter extends JSONSerializable {
	
	/**
	 * Boxed so that null can mean unset; the constructor starts both at null.
	 */
	private Integer index;
	private Integer count;
	
	public GetUserFavorGoodsListRequestParameter(){
		index = null;
		count = null;
	}
	
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are overwritten on every call, which replaces any values set earlier through
		// the setters.
		index = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "index");
		count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Uses the same keys that fromJSON reads, so a key renamed here must be renamed there too.
		ProtocolFieldHelper.putOptionalField(json,"index",index);
		ProtocolFieldHelper.putOptionalField(json,"count",count);
		return json;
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
