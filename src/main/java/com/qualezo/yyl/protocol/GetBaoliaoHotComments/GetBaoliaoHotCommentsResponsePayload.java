/*
 * Carries the body of a hot-comments response: optional count and total integers and a list of
 * comment items, mapped to the JSON keys count, total and list. Each list entry is a
 * GetBaoliaoHotCommentsResponseListItem. The class literal passed to both list helpers tells them
 * which item type to build when reading and to expect when writing.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GetBaoliaoHotCommentsResponsePayload extends JSONSerializable {
	// Optional
	private Integer count = null;
	// Optional
	private Integer total = null;
	// Optional
	private List<GetBaoliaoHotCommentsResponseListItem> resultList = null;
	
	public GetBaoliaoHotCommentsResponsePayload(){
		super();
		// The list starts empty rather than null, so callers can add items before serializing
		// without creating it first.
		this.resultList = new ArrayList<GetBaoliaoHotCommentsResponseListItem>();
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<GetBaoliaoHotCommentsResponseListItem> getResultList() {
		return resultList;
	}

	public void setResultList(List<GetBaoliaoHotCommentsResponseListItem> resultList) {
		this.resultList = resultList;
	}
	
	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.total = ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		// This replaces the constructor's list with whatever the optional list getter returns.
		// After parsing, the list held here may therefore not be the one created in the
		// constructor, and references taken earlier go stale.
		this.resultList = ProtocolFieldHelper.getOptionalListField(json, "list", GetBaoliaoHotCommentsResponseListItem.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "total", this.total);
		ProtocolFieldHelper.putOptionalListToField(json, "list", this.resultList, GetBaoliaoHotCommentsResponseListItem.class);
		return json;
	}	
}
