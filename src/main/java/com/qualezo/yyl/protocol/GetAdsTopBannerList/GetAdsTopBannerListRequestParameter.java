/*
 * Holds the client type and banner count for a GetAdsTopBannerList request and converts them to
 * and from a JSONObject. Both fields start null and both are handled by the optional helpers, so
 * neither key has to be present when reading.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsTopBannerListRequestParameter extends JSONSerializable
{
    private Integer clientType     = null;
    private Integer topBannerCount = null;
    
    public Integer getClientType()
    {
        return clientType;
    }
    
    public void setClientType(Integer clientType)
    {
        this.clientType = clientType;
    }
    
    public Integer getTopBannerCount()
    {
        return topBannerCount;
    }
    
    public void setTopBannerCount(Integer topBannerCount)
    {
        this.topBannerCount = topBannerCount;
    }
    
    /**
     * The Java field clientType maps to the JSON key ctype and topBannerCount maps to count.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // 可选属性
        // ctype
        clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
        
        // 可选属性
        // count
        topBannerCount = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
    }
    
    /**
     * Writes the same two keys that fromJSON reads, each through putOptionalField, into a new
     * JSONObject per call.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject json = new JSONObject();
        
        // 可选属性
        // ctype
        ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
        
        // 可选属性
        // count
        ProtocolFieldHelper.putOptionalField(json, "count", topBannerCount);
        
        return json;
    }
}
