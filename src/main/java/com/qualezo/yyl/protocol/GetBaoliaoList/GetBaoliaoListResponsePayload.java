/*
 * Parses a page of tips from JSON: the optional "count" and each entry of the required "list"
 * array, which is turned into a list item according to its "type" key. fromJSON appends parsed
 * items to the list the constructor created. toJSON writes the count and the kept items back, so
 * entries dropped or skipped while reading are absent from its output.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.YYLActionConstant;

import java.util.ArrayList;

/**
 * A page of tips: each entry of "list" becomes the item class its "type" names; entries of another
 * type are dropped.
 */
public class GetBaoliaoListResponsePayload extends JSONSerializable {
	private Integer count = null;
	private ArrayList<QualezoBaseListItem> list = null;

	public GetBaoliaoListResponsePayload() {
		super();
		// fromJSON adds to this list without clearing it, so a second call keeps the first call's
		// items.
		list = new ArrayList<QualezoBaseListItem>();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			try {
				JSONObject listItemObject = resultListArray.getJSONObject(i);
				// Only JSONException is caught below, so any other exception thrown by this read
				// or by item.fromJSON leaves the loop and ends the whole parse.
				Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
				QualezoBaseListItem item = null;
				// Only an entry whose type equals BAOLIAO_ITEM_TYPE_IMAGE_TEXT gets an item; for
				// any other type, item stays null and the entry is dropped. For example, entries
				// of that type, then another type, then that type again, yield a list of two.
				if (YYLActionConstant.BAOLIAO_ITEM_TYPE_IMAGE_TEXT == listItemType) {
					item = new GetBaoliaoListResponsePayloadListItemImageText();
				}
				if (item != null) {
					item.fromJSON(listItemObject);
					list.add(item);
				}
			} catch (JSONException e) {
				// An entry that is not an object is skipped.
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putRequiredListToField(json, "list", list, QualezoBaseListItem.class);
		return json;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public ArrayList<QualezoBaseListItem> getList() {
		return list;
	}

	public void setList(ArrayList<QualezoBaseListItem> list) {
		this.list = list;
	}
}
