/*
 * Parses and builds a news list reply whose entries come in several kinds. fromJSON reads the
 * optional count, then walks the "list" array, picks a concrete item class for each entry by
 * comparing its integer type with YYLActionConstant values, lets that item parse the whole entry,
 * and appends it; toJSON serializes each held item in order. count is carried separately and is
 * never derived from or checked against the list size.
 */
package com.qualezo.yyl.protocol.GetNewsList;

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
 * 获取新闻列表响应结构的Payload: an optional count and the required "list", whose entries are
 * told apart by their "type". The result list is never null.
 */
public class GetNewsListResponsePayload extends JSONSerializable
{
	private Integer count = null;
	/**
	 * Typed as an ArrayList of the base item so that entries of different concrete kinds share one
	 * list in arrival order.
	 */
	private ArrayList<QualezoBaseListItem> resultList = null;

	public GetNewsListResponsePayload()
	{
		// Starts empty so getResultList returns a usable list before any fromJSON call.
		resultList = new ArrayList<QualezoBaseListItem>();
	}

	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public ArrayList<QualezoBaseListItem> getResultList()
	{
		return resultList;
	}

	public void setResultList(ArrayList<QualezoBaseListItem> resultList)
	{
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		// A fresh list replaces the old one, so calling fromJSON twice does not append the second
		// reply's entries to the first's.
		resultList = new ArrayList<QualezoBaseListItem>();
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		for (int i = 0; i < resultListArray.length(); i++)
		{
			// A JSONException skips only that entry; an entry of an unknown type is dropped.
			try
			{
				JSONObject listItemObject = resultListArray.getJSONObject(i);
				// The type is read from the entry itself, and the whole entry, type included, is
				// then handed to the chosen item's fromJSON.
				Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
				QualezoBaseListItem item = null;
				// For entries typed text-image, an unrecognised value and highlight-text, in that
				// order, resultList ends with two items: the text-image item, then the
				// highlight-text item.
				if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == listItemType)
				{
					item = new GetNewsListResponsePayloadListItemTextImage();
				}
				else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == listItemType)
				{
					item = new GetNewsListResponsePayloadListItemImagesNews();
				}
				else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == listItemType)
				{
					item = new GetNewsListResponsePayloadListItemHilightText();
				}
				// item stays null when the type matches none of the three constants. The catch
				// names only JSONException, so other exception types raised inside the loop leave
				// fromJSON.
				if (item != null)
				{
					item.fromJSON(listItemObject);
					resultList.add(item);
				}
			}
			catch (JSONException e)
			{
				// 跳过无法解析的元素
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "count", count);
		if (resultList == null)
		{
			// Reached only when setResultList was given null; an empty list still produces an
			// empty "list" array.
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		JSONArray resultListArray = new JSONArray();
		for (int i = 0; i < resultList.size(); i++)
		{
			// Items are serialized in list order; a ProtocolMissingFieldException from any item
			// stops toJSON, and no partial object is returned.
			resultListArray.put(resultList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		return json;
	}
}
