/*
 * Carries the comment list result: three optional counts and a list of comment items, each of
 * which is parsed and written through its own fromJSON and toJSON. The constructor creates an
 * empty list so parsing can append straight into it. Parsing tolerates a missing list key and
 * skips array entries that raise JSONException, so a partly bad array still yields the good items.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * 
 * 获取某一爆料（nid）的所有点评列表 输出协议payload
 */
public class GetBaoliaoAllCommentsActionResponsePayload extends
		JSONSerializable {
	private Integer total = null;
	/**
	 * Travels under the JSON key new, not newdataCount.
	 */
	private Integer newdataCount = null;
	private Integer count = null;
	private ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> resultList = null;

	public GetBaoliaoAllCommentsActionResponsePayload() {
		// fromJSON appends here without clearing, so parsing twice into one instance keeps the
		// first batch as well.
		this.resultList = new ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem>();
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getNewdataCount() {
		return newdataCount;
	}

	public void setNewdataCount(Integer newdataCount) {
		this.newdataCount = newdataCount;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> getResultList() {
		return resultList;
	}

	public void setResultList(
			ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> resultList) {
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.total = ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		this.newdataCount = ProtocolFieldHelper.getOptionalIntegerField(json,
				"new");
		this.count = ProtocolFieldHelper
				.getOptionalIntegerField(json, "count");

		JSONArray resultListArray = ProtocolFieldHelper
				.getOptionalJSONArrayField(json, "list");
		// When the list key is absent the list stays as it was, which is empty for a fresh
		// instance.
		if (resultListArray != null) {
			for (int i = 0; i < resultListArray.length(); i++) {
				try {
					JSONObject listItemObject = resultListArray
							.getJSONObject(i);
					GetBaoliaoAllCommentsActionResponsePayloadListItem listItem = new GetBaoliaoAllCommentsActionResponsePayloadListItem();
					if (listItem != null) {
						listItem.fromJSON(listItemObject);
						this.resultList.add(listItem);
					}
				} catch (JSONException e) {
					// Skips only this entry; for example, with three entries where the second
					// raises JSONException, items one and three are kept in order.
					continue;
				}
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "total", this.total);

		ProtocolFieldHelper.putOptionalField(json, "new", this.newdataCount);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		// Hands the list serialization to the helper together with the item class.
		ProtocolFieldHelper.putOptionalListToField(json, "list",
				this.resultList,
				GetBaoliaoAllCommentsActionResponsePayloadListItem.class);
		return json;
	}
}
