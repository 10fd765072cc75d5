/*
 * Holds the optional keyword used to filter the list query. It is parsed from and written to the
 * filter sub-object under the key keyword.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoListRequestParameterFilter extends JSONSerializable {
	// Optional
	private String filterKeyword = null;

	public String getFilterKeyword() {
		return filterKeyword;
	}

	public void setFilterKeyword(String filterKeyword) {
		this.filterKeyword = filterKeyword;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The wire key is keyword while the field is filterKeyword. GetBaoliaoListRequestParameter
		// passes this method the filter sub-object, not the whole parameter.
		this.filterKeyword = ProtocolFieldHelper.getOptionalStringField(json, "keyword");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "keyword", this.filterKeyword);
		return json;
	}
	
}
