/*
 * Carries the built-in ads result: a required count and a list of typed entries. fromJSON reads
 * each element of "list", picks the entry class from its integer "type" (images, videos, webview
 * or platform), lets that entry parse itself and keeps it. toJSON writes the count and then each
 * kept entry's own JSON in list order. count is stored as sent and never recomputed from the list,
 * so after entries are skipped it can differ from the list's size.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.YYLActionConstant;

import java.util.ArrayList;
import java.util.List;

public class GetBaoliaoBuildInAdsResponsePayload extends JSONSerializable {

	private Integer count = null;
	private List<QualezoBaseListItem> listItem = null;

	public GetBaoliaoBuildInAdsResponsePayload() {
		listItem = new ArrayList<QualezoBaseListItem>();
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<QualezoBaseListItem> getListItem() {
		return listItem;
	}

	public void setListItem(List<QualezoBaseListItem> listItem) {
		this.listItem = listItem;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
		// A fresh list replaces any earlier one, so a second parse never mixes in items from a
		// previous call or from setListItem, and a list passed to setListItem is not modified.
		this.listItem = new ArrayList<QualezoBaseListItem>();

		// The "list" array is read so each entry can be built as the item class chosen by
		// its own "type" field.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			// A JSONException while handling one entry skips just that entry, and the loop moves
			// on to the next index.
			try {
				JSONObject listItemObject = resultListArray.getJSONObject(i);
				// Each entry must carry an integer "type"; its value alone chooses the class
				// below.
				Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
				QualezoBaseListItem item = null;
				// An entry typed BUILD_INADS_UNKNOW, or with any type not matched below, leaves
				// item null and is dropped. For example, entries typed images, unknown and webview
				// yield a two-item list.
				if (YYLActionConstant.BUILD_INADS_UNKNOW != listItemType) {
					if (YYLActionConstant.BUILD_INADS_IMAGES == listItemType) {
						item = new GetBaoliaoBuildInAdsResponseListItemImages();
					} else if (YYLActionConstant.BUILD_INADS_VIDEOS == listItemType) {
						item = new GetBaoliaoBuildInAdsResponseListItemVideos();
					} else if (YYLActionConstant.BUILD_INADS_WEBVIEW == listItemType) {
						item = new GetBaoliaoBuildInAdsResponseListItemWebview();
					} else if (YYLActionConstant.BUILD_INADS_PLATFORM == listItemType) {
						item = new GetBaoliaoBuildInAdsResponseListItemPlatForm();
					}
				}
				if (null != item) {
					item.fromJSON(listItemObject);
					listItem.add(item);
				}
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// count is written before the list check, and a null count is passed to putRequiredField
		// just as the list is.
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		JSONArray resultListArray = new JSONArray();
		// A null list is rejected here with ProtocolMissingFieldException. An empty list is
		// allowed and writes an empty array.
		if (null == listItem) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < listItem.size(); i++) {
			resultListArray.put(listItem.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		return json;
	}
}
