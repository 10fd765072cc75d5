/*
 * Carries the single html attribute of a webview banner item and converts it to and from a
 * JSONObject, with html handled by the required-field helpers both ways.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsTopBannerListResponseListItemWebviewAttribute extends JSONSerializable
{
    /**
     * Public as well as exposed through getHtml and setHtml, so it can be changed directly without
     * the setter.
     */
    public String html = null;
    
    public String getHtml()
    {
        return html;
    }
    
    public void setHtml(String html)
    {
        this.html = html;
    }
    
    /**
     * Overwrites html with the required html key from the given object.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // 必填属性
        // html
        html = ProtocolFieldHelper.getRequiredStringField(json, "html");
    }
    
    /**
     * Writes html under the same key fromJSON reads, into a new JSONObject per call.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject json = new JSONObject();
        
        // 必填属性
        // html
        ProtocolFieldHelper.putRequiredField(json, "html", html);
        
        return json;
    }
}
