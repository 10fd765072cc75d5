/*
 * Holds the response payload for built-in ads: a count and a list of ad items of mixed kinds.
 * fromJSON reads each element's "type" and maps it to one of the images, videos, webview or
 * platform item classes, then lets that item parse the rest of the element. Elements of the
 * unknown type, or of any type matching none of the constants, are dropped. toJSON goes the other
 * way, asking each held item to serialize itself in list order.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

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

public class GetNewsBuildInAdsActionResponsePayload extends JSONSerializable {
    private Integer count  = null;
    private List<QualezoBaseListItem> listItem = null;

    public GetNewsBuildInAdsActionResponsePayload(){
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
    public void fromJSON(JSONObject values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // count is stored as sent and is not compared with the number of items kept, so a payload
        // with count 3 and elements typed images, unknown and webview ends up holding 2 items.
        count = ProtocolFieldHelper.getRequiredIntegerField(values, "count");
        // A new list is made on each parse, so items from an earlier call do not carry over.
        listItem = new ArrayList<QualezoBaseListItem>();
        // The list is read as a raw array so each element's type can pick the concrete item
        // class.
        JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(values, "list");
        for(int i = 0; i < resultListArray.length(); i ++) {
            // A JSONException while reading one element only skips that element, and the loop goes
            // on with the next one.
            try {
                JSONObject listItemObject = resultListArray.getJSONObject(i);
                Integer listItemType = ProtocolFieldHelper.getRequiredIntegerField(listItemObject, "type");
                QualezoBaseListItem item =  null;

                // The unknown type leaves item null, the same as a type matching no branch, so the
                // element is not added.
                if(YYLActionConstant.BUILD_INADS_UNKNOW == listItemType){
                    //不处理
                }else if(YYLActionConstant.BUILD_INADS_IMAGES == listItemType){
                    item =  new GetNewsBuildInAdsActionResponseListItemImages();
                }else if(YYLActionConstant.BUILD_INADS_VIDEOS == listItemType){
                    item =  new GetNewsBuildInAdsActionResponseListItemVideos();
                }else if(YYLActionConstant.BUILD_INADS_WEBVIEW == listItemType){
                    item =  new GetNewsBuildInAdsActionResponseListItemWebview();
                }else if(YYLActionConstant.BUILD_INADS_PLATFORM == listItemType){
                    item =  new GetNewsBuildInAdsActionResponseListItemPlatForm();
                }
                // The item parses the whole element object, including the "type" key used to
                // choose it.
                if(listItem != null && item != null){
                    item.fromJSON(listItemObject);
                    listItem.add(item);
                }

            } catch (JSONException e) {
                //不处理
            }
        }
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject values = new JSONObject();
        ProtocolFieldHelper.putRequiredField(values, "count", count);
        JSONArray resultListArray = new JSONArray();
        // A null list is rejected here, but an empty list is written as an empty "list" array.
        if(listItem == null) {
            throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
        }
        // Each item serializes itself, so the element layout depends on the item's own toJSON.
        for(int i = 0; i < listItem.size(); i ++) {
            resultListArray.put(listItem.get(i).toJSON());
        }
        ProtocolFieldHelper.putRequiredField(values, "list", resultListArray);
        return values;
    }
}
