/*
 * Parses and writes the payload of the built-in ads response: a "count" integer plus a "list"
 * array whose entries become typed list items. fromJSON reads each entry's integer "type", picks
 * the matching ListItem subclass and lets that item parse the same JSON object. Entries with the
 * UNKNOW type or a type matching no constant are dropped. toJSON walks the stored items in order
 * and delegates to each one's toJSON.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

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

/**
 * YYL内置广告请求返回负载
 */
public class GetAdsHomeBuildInAdsResponsePayload extends JSONSerializable {
	/**
	 * The default of 1 is not tied to the list size; count is read and written as its own field,
	 * so callers keep it consistent with listItem themselves.
	 */
	private Integer count = 1;
	private List<QualezoBaseListItem> listItem = null;
	
	public GetAdsHomeBuildInAdsResponsePayload() {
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
	public void fromJSON(JSONObject json) 
									throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
		// A fresh list is created on each parse, so items from an earlier parse are dropped and a
		// null set through setListItem is replaced.
		listItem = new ArrayList<QualezoBaseListItem>();
		
		// The "list" array is read here to build typed items from each entry's integer
		// "type" tag.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			try {
				JSONObject listItemObject = resultListArray.getJSONObject(i);
				Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
				
				// Stays null unless the type matches one of the four known kinds, which is how
				// unsupported entries are skipped.
				QualezoBaseListItem item = null;
				
				// For example, a list holding an images entry, an UNKNOW entry and an entry whose
				// type matches no constant yields a listItem with one element.
				if (YYLActionConstant.BUILD_INADS_UNKNOW == listItemType){
					//UNKNOW
				}else{
					if (YYLActionConstant.BUILD_INADS_IMAGES == listItemType){
						item = new GetAdsHomeBuildInAdsResponseListItemImages();
					}
					else if (YYLActionConstant.BUILD_INADS_VIDEOS == listItemType){
						item = new GetAdsHomeBuildInAdsResponseListItemVideos();
					}
					else if (YYLActionConstant.BUILD_INADS_WEBVIEW == listItemType){
						item = new GetAdsHomeBuildInAdsResponseListItemWebview();
					}
					else if (YYLActionConstant.BUILD_INADS_PLATFORM == listItemType){
						item = new GetAdsHomeBuildInAdsResponseListItemPlatForm();
					}
				}
				if (listItem != null && item != null) {
					// The item parses the whole entry object, including the "type" key that was
					// already used to choose its class.
					item.fromJSON(listItemObject);
					listItem.add(item);
				}
				
			} catch (JSONException e) {
				// DO NOTHING
			} 
		}
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// count is written before the null check below, but a null listItem still aborts the whole
		// call with ProtocolMissingFieldException.
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		JSONArray resultListArray = new JSONArray();
		if (listItem == null) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < listItem.size(); i++) {
			// Each item serializes itself, so the array keeps the list's order and every entry's
			// own type and attribute fields.
			resultListArray.put(listItem.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		return json;
	}
}
