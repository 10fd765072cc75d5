/*
 * Turns the top-banner reply body into a typed list: fromJSON walks the "list" array and, for each
 * entry, picks one of four item classes by its integer "type", lets that item parse the entry, and
 * appends it to resultList. toJSON writes resultList back out together with the separately stored
 * count.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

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
import java.util.List;

/**
 * Top banners of the ads page: each entry of "list" becomes the item class its "type" names;
 * entries of another type are dropped.
 */
public class GetAdsTopBannerListResponsePayload extends JSONSerializable {
	private Integer count = null;
	private List<QualezoBaseListItem> resultList = null;

	public GetAdsTopBannerListResponsePayload() {
		super();
		// Created here, not in fromJSON, so a second fromJSON call on the same instance appends to
		// the entries already present instead of replacing them.
		resultList = new ArrayList<QualezoBaseListItem>();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		// Kept entries keep their array order; for example types image, an unmatched value, then
		// video give a two-item list with the image first.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			try {
				JSONObject listItemObject = resultListArray.getJSONObject(i);
				// A missing "type" goes through the required helper, and only JSONException is
				// caught below, so unless that helper's exception is a JSONException it ends the
				// whole parse rather than skipping the entry.
				Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
				QualezoBaseListItem item = null;
				if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_IMAGE == listItemType) {
					item = new GetAdsTopBannerListResponsePayloadListItemImage();
				} else if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_VIDEO == listItemType) {
					item = new GetAdsTopBannerListResponsePayloadListItemVideo();
				} else if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_WEBVIEW == listItemType) {
					item = new GetAdsTopBannerListResponseListItemWebview();
				} else if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_ADS == listItemType) {
					item = new GetAdsTopBannerListResponseListItemPlatForm();
				}
				if (item != null) {
					item.fromJSON(listItemObject);
					resultList.add(item);
				}
			} catch (JSONException e) {
				// An entry that is not an object is skipped.
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Count is written as stored, not recomputed from resultList, so it can differ from the
		// number of items written under "list".
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		ProtocolFieldHelper.putRequiredListToField(json, "list", resultList, QualezoBaseListItem.class);
		return json;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<QualezoBaseListItem> getResultList() {
		return resultList;
	}

	public void setResultList(List<QualezoBaseListItem> resultList) {
		this.resultList = resultList;
	}
}
